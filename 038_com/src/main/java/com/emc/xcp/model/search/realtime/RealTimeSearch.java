package com.emc.xcp.model.search.realtime;

import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.search.DataTypeSearch;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Real Time Search</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.realtime.RealTimeSearch#getResultOrientation <em>Result Orientation</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.search.realtime.RealtimePackage#getRealTimeSearch()
 * @model
 * @generated
 */
public interface RealTimeSearch extends DataTypeSearch<DataType> {
	/**
	 * Returns the value of the '<em><b>Result Orientation</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Result Orientation</em>' containment reference.
	 * @see #setResultOrientation(ContextSelection)
	 * @see com.emc.xcp.model.search.realtime.RealtimePackage#getRealTimeSearch_ResultOrientation()
	 * @model containment="true"
	 * @generated
	 */
	ContextSelection getResultOrientation();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.search.realtime.RealTimeSearch#getResultOrientation <em>Result Orientation</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Result Orientation</em>' containment reference.
	 * @see #getResultOrientation()
	 * @generated
	 */
	void setResultOrientation(ContextSelection value);

} // RealTimeSearch
