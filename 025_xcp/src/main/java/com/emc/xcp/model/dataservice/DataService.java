package com.emc.xcp.model.dataservice;

import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Service</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.dataservice.DataService#isInvokeOnChange <em>Invoke On Change</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservice.DataService#isInvokeOnPageLoad <em>Invoke On Page Load</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.dataservice.DataservicePackage#getDataService()
 * @model abstract="true"
 * @generated
 */
public interface DataService extends ActionInstance {
	/**
	 * Returns the value of the '<em><b>Invoke On Change</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Invoke On Change</em>' attribute.
	 * @see #setInvokeOnChange(boolean)
	 * @see com.emc.xcp.model.dataservice.DataservicePackage#getDataService_InvokeOnChange()
	 * @model default="false" required="true"
	 * @generated
	 */
	boolean isInvokeOnChange();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.dataservice.DataService#isInvokeOnChange <em>Invoke On Change</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Invoke On Change</em>' attribute.
	 * @see #isInvokeOnChange()
	 * @generated
	 */
	void setInvokeOnChange(boolean value);

	/**
	 * Returns the value of the '<em><b>Invoke On Page Load</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Invoke On Page Load</em>' attribute.
	 * @see #setInvokeOnPageLoad(boolean)
	 * @see com.emc.xcp.model.dataservice.DataservicePackage#getDataService_InvokeOnPageLoad()
	 * @model default="false" required="true"
	 * @generated
	 */
	boolean isInvokeOnPageLoad();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.dataservice.DataService#isInvokeOnPageLoad <em>Invoke On Page Load</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Invoke On Page Load</em>' attribute.
	 * @see #isInvokeOnPageLoad()
	 * @generated
	 */
	void setInvokeOnPageLoad(boolean value);

	ReferenceElement getResourceRoot();

	/**
	 * Returns the value of the '<em><b>Data Service Contract</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Service Contract</em>' reference.
	 * @generated
	 */
	DataServiceContract getDataServiceContract();

} // DataService
