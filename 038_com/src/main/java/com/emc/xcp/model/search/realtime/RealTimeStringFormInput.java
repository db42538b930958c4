package com.emc.xcp.model.search.realtime;

import com.emc.xcp.model.common.FormInput;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Real Time String Form Input</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.realtime.RealTimeStringFormInput#isIsCaseInsensitive <em>Is Case Insensitive</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.search.realtime.RealtimePackage#getRealTimeStringFormInput()
 * @model
 * @generated
 */
public interface RealTimeStringFormInput extends FormInput {
	/**
	 * Returns the value of the '<em><b>Is Case Insensitive</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Case Insensitive</em>' attribute.
	 * @see #setIsCaseInsensitive(boolean)
	 * @see com.emc.xcp.model.search.realtime.RealtimePackage#getRealTimeStringFormInput_IsCaseInsensitive()
	 * @model default="false"
	 * @generated
	 */
	boolean isIsCaseInsensitive();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.search.realtime.RealTimeStringFormInput#isIsCaseInsensitive <em>Is Case Insensitive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Case Insensitive</em>' attribute.
	 * @see #isIsCaseInsensitive()
	 * @generated
	 */
	void setIsCaseInsensitive(boolean value);

} // RealTimeStringFormInput
