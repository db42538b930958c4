package com.emc.xcp.model.dataservice.impl;

import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Base class for setting properties of a data service
 *
 */
public abstract class DataServiceImpl extends ActionInstanceImpl implements DataService {
	/**
	 * The default value of the '{@link #isInvokeOnChange() <em>Invoke On Change</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInvokeOnChange()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INVOKE_ON_CHANGE_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isInvokeOnChange() <em>Invoke On Change</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInvokeOnChange()
	 * @generated
	 * @ordered
	 */
	protected boolean invokeOnChange = INVOKE_ON_CHANGE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInvokeOnPageLoad() <em>Invoke On Page Load</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInvokeOnPageLoad()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INVOKE_ON_PAGE_LOAD_EDEFAULT = true;
	/**
	 * The cached value of the '{@link #isInvokeOnPageLoad() <em>Invoke On Page Load</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInvokeOnPageLoad()
	 * @generated
	 * @ordered
	 */
	protected boolean invokeOnPageLoad = INVOKE_ON_PAGE_LOAD_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataServiceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataservicePackage.Literals.DATA_SERVICE;
	}

	/**
	 * Returns the value of the '<em><b>Invoke On Change</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Indicates whether updated data will be provided after a page input field is updated.
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Invoke On Change</em>' attribute.
	 * @see #setInvokeOnChange(boolean)
	 * @see com.emc.xcp.model.dataservice.DataservicePackage#getDataService_InvokeOnChange()
	 * @model default="false"
	 * @generated
	 */
	@Override
	public boolean isInvokeOnChange() {
		return invokeOnChange;
	}
	
	/**
	 * Sets the value of the '{@link com.emc.xcp.model.dataservice.DataService#isInvokeOnChange <em>Invoke On Change</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newInvokeOnChange the new value of the '<em>Invoke On Change</em>' attribute.
	 * @see #isInvokeOnChange()
	 * @generated
	 */
	@Override
	public void setInvokeOnChange(boolean newInvokeOnChange) {
		boolean oldInvokeOnChange = invokeOnChange;
		invokeOnChange = newInvokeOnChange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldInvokeOnChange, invokeOnChange));
	}

	/**
	 * Returns the value of the '<em><b>Invoke On Page Load</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Indicates whether updated data will be provided after a page is loaded.
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Invoke On Page Load</em>' attribute.
	 * @see #setInvokeOnPageLoad(boolean)
	 * @see com.emc.xcp.model.dataservice.DataservicePackage#getDataService_InvokeOnPageLoad()
	 * @model default="true"
	 * @generated
	 */
	@Override
	public boolean isInvokeOnPageLoad() {
		return invokeOnPageLoad;
	}

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.dataservice.DataService#isInvokeOnPageLoad <em>Invoke On Page Load</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newInvokeOnPageLoad the new value of the '<em>Invoke On Page Load</em>' attribute.
	 * @see #isInvokeOnPageLoad()
	 * @generated
	 */
	@Override
	public void setInvokeOnPageLoad(boolean newInvokeOnPageLoad) {
		boolean oldInvokeOnPageLoad = invokeOnPageLoad;
		invokeOnPageLoad = newInvokeOnPageLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldInvokeOnPageLoad, invokeOnPageLoad));
	}

	@Override
	public ReferenceElement getResourceRoot() {
		return getContract() != null ? getContract().getPrimaryElement() : null;
	}
	
	@Override
	public DataServiceContract getDataServiceContract() {
		return (DataServiceContract) super.getContract();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataservicePackage.DATA_SERVICE__INVOKE_ON_CHANGE:
				return isInvokeOnChange();
			case DataservicePackage.DATA_SERVICE__INVOKE_ON_PAGE_LOAD:
				return isInvokeOnPageLoad();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataservicePackage.DATA_SERVICE__INVOKE_ON_CHANGE:
				setInvokeOnChange((Boolean)newValue);
				return;
			case DataservicePackage.DATA_SERVICE__INVOKE_ON_PAGE_LOAD:
				setInvokeOnPageLoad((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DataservicePackage.DATA_SERVICE__INVOKE_ON_CHANGE:
				setInvokeOnChange(INVOKE_ON_CHANGE_EDEFAULT);
				return;
			case DataservicePackage.DATA_SERVICE__INVOKE_ON_PAGE_LOAD:
				setInvokeOnPageLoad(INVOKE_ON_PAGE_LOAD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DataservicePackage.DATA_SERVICE__INVOKE_ON_CHANGE:
				return invokeOnChange != INVOKE_ON_CHANGE_EDEFAULT;
			case DataservicePackage.DATA_SERVICE__INVOKE_ON_PAGE_LOAD:
				return invokeOnPageLoad != INVOKE_ON_PAGE_LOAD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (invokeOnChange: ");
		result.append(invokeOnChange);
		result.append(", invokeOnPageLoad: ");
		result.append(invokeOnPageLoad);
		result.append(')');
		return result.toString();
	}

}
