package com.emc.xcp.model.alert.impl;

import com.emc.xcp.model.alert.AlertAction;
import com.emc.xcp.model.alert.AlertActionType;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.common.ServiceBinding;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class AlertActionImpl extends EObjectImpl implements AlertAction {
	/**
	 * The cached value of the '{@link #getServiceBinding()
	 * <em>Service Binding</em>}' containment reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getServiceBinding()
	 * @generated
	 * @ordered
	 */
	protected ServiceBinding serviceBinding;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getActionType() <em>Action Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getActionType()
	 * @generated
	 * @ordered
	 */
	protected static final AlertActionType ACTION_TYPE_EDEFAULT = AlertActionType.NONE;

	/**
	 * The cached value of the '{@link #getActionType() <em>Action Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getActionType()
	 * @generated
	 * @ordered
	 */
	protected AlertActionType actionType = ACTION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getActionName() <em>Action Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getActionName()
	 * @generated
	 * @ordered
	 */
	protected static final String ACTION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getActionName() <em>Action Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getActionName()
	 * @generated
	 * @ordered
	 */
	protected String actionName = ACTION_NAME_EDEFAULT;

	protected AlertActionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AlertPackage.Literals.ALERT_ACTION;
	}

	@Override
	public ServiceBinding getServiceBinding() {
		return serviceBinding;
	}

	public NotificationChain basicSetServiceBinding(ServiceBinding newServiceBinding, NotificationChain msgs) {
		ServiceBinding oldServiceBinding = serviceBinding;
		serviceBinding = newServiceBinding;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT_ACTION__SERVICE_BINDING, oldServiceBinding, newServiceBinding);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setServiceBinding(ServiceBinding newServiceBinding) {
		if (newServiceBinding != serviceBinding)
		{
			NotificationChain msgs = null;
			if (serviceBinding != null)
				msgs = ((InternalEObject)serviceBinding).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AlertPackage.ALERT_ACTION__SERVICE_BINDING, null, msgs);
			if (newServiceBinding != null)
				msgs = ((InternalEObject)newServiceBinding).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AlertPackage.ALERT_ACTION__SERVICE_BINDING, null, msgs);
			msgs = basicSetServiceBinding(newServiceBinding, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT_ACTION__SERVICE_BINDING, newServiceBinding, newServiceBinding));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT_ACTION__NAME, oldName, name));
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT_ACTION__LABEL, oldLabel, label));
	}

	@Override
	public AlertActionType getActionType() {
		return actionType;
	}

	@Override
	public void setActionType(AlertActionType newActionType) {
		AlertActionType oldActionType = actionType;
		actionType = newActionType == null ? ACTION_TYPE_EDEFAULT : newActionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT_ACTION__ACTION_TYPE, oldActionType, actionType));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT_ACTION__DESCRIPTION, oldDescription, description));
	}

	@Override
	public String getActionName() {
		return actionName;
	}

	@Override
	public void setActionName(String newActionName) {
		String oldActionName = actionName;
		actionName = newActionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT_ACTION__ACTION_NAME, oldActionName, actionName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID)
		{
			case AlertPackage.ALERT_ACTION__SERVICE_BINDING:
				return basicSetServiceBinding(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID)
		{
			case AlertPackage.ALERT_ACTION__SERVICE_BINDING:
				return getServiceBinding();
			case AlertPackage.ALERT_ACTION__NAME:
				return getName();
			case AlertPackage.ALERT_ACTION__LABEL:
				return getLabel();
			case AlertPackage.ALERT_ACTION__ACTION_TYPE:
				return getActionType();
			case AlertPackage.ALERT_ACTION__DESCRIPTION:
				return getDescription();
			case AlertPackage.ALERT_ACTION__ACTION_NAME:
				return getActionName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID)
		{
			case AlertPackage.ALERT_ACTION__SERVICE_BINDING:
				setServiceBinding((ServiceBinding)newValue);
				return;
			case AlertPackage.ALERT_ACTION__NAME:
				setName((String)newValue);
				return;
			case AlertPackage.ALERT_ACTION__LABEL:
				setLabel((String)newValue);
				return;
			case AlertPackage.ALERT_ACTION__ACTION_TYPE:
				setActionType((AlertActionType)newValue);
				return;
			case AlertPackage.ALERT_ACTION__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case AlertPackage.ALERT_ACTION__ACTION_NAME:
				setActionName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID)
		{
			case AlertPackage.ALERT_ACTION__SERVICE_BINDING:
				setServiceBinding((ServiceBinding)null);
				return;
			case AlertPackage.ALERT_ACTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case AlertPackage.ALERT_ACTION__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case AlertPackage.ALERT_ACTION__ACTION_TYPE:
				setActionType(ACTION_TYPE_EDEFAULT);
				return;
			case AlertPackage.ALERT_ACTION__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case AlertPackage.ALERT_ACTION__ACTION_NAME:
				setActionName(ACTION_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID)
		{
			case AlertPackage.ALERT_ACTION__SERVICE_BINDING:
				return serviceBinding != null;
			case AlertPackage.ALERT_ACTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case AlertPackage.ALERT_ACTION__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case AlertPackage.ALERT_ACTION__ACTION_TYPE:
				return actionType != ACTION_TYPE_EDEFAULT;
			case AlertPackage.ALERT_ACTION__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case AlertPackage.ALERT_ACTION__ACTION_NAME:
				return ACTION_NAME_EDEFAULT == null ? actionName != null : !ACTION_NAME_EDEFAULT.equals(actionName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", label: ");
		result.append(label);
		result.append(", actionType: ");
		result.append(actionType);
		result.append(", description: ");
		result.append(description);
		result.append(", actionName: ");
		result.append(actionName);
		result.append(')');
		return result.toString();
	}

} //AlertActionImpl
