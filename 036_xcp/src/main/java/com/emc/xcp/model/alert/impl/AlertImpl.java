package com.emc.xcp.model.alert.impl;

import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.AlertAction;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.alert.AlertSeverity;
import com.emc.xcp.model.alert.AlertSourceDataModel;
import com.emc.xcp.model.common.Expression;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class AlertImpl extends BaseAlertImpl implements Alert {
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
	 * The cached value of the '{@link #getAlertExpression() <em>Alert Expression</em>}' containment reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getAlertExpression()
	 * @generated
	 * @ordered
	 */
	protected Expression alertExpression;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getSource()
	 * @generated
	 * @ordered
	 */
	protected AlertSourceDataModel source;

	/**
	 * The cached value of the '{@link #getAlertActions() <em>Alert Actions</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getAlertActions()
	 * @generated
	 * @ordered
	 */
	protected EList<AlertAction> alertActions;

	/**
	 * The default value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getSeverity()
	 * @generated
	 * @ordered
	 */
	protected static final AlertSeverity SEVERITY_EDEFAULT = AlertSeverity.LOW;

	/**
	 * The cached value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getSeverity()
	 * @generated
	 * @ordered
	 */
	protected AlertSeverity severity = SEVERITY_EDEFAULT;

	/**
	 * The default value of the '{@link #isTriggerOnUpdate() <em>Trigger On Update</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #isTriggerOnUpdate()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TRIGGER_ON_UPDATE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTriggerOnUpdate() <em>Trigger On Update</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #isTriggerOnUpdate()
	 * @generated
	 * @ordered
	 */
	protected boolean triggerOnUpdate = TRIGGER_ON_UPDATE_EDEFAULT;

	protected AlertImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AlertPackage.Literals.ALERT;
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
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT__DESCRIPTION, oldDescription, description));
	}

	@Override
	public Expression getAlertExpression() {
		return alertExpression;
	}

	public NotificationChain basicSetAlertExpression(Expression newAlertExpression, NotificationChain msgs) {
		Expression oldAlertExpression = alertExpression;
		alertExpression = newAlertExpression;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT__ALERT_EXPRESSION, oldAlertExpression, newAlertExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAlertExpression(Expression newAlertExpression) {
		if (newAlertExpression != alertExpression)
		{
			NotificationChain msgs = null;
			if (alertExpression != null)
				msgs = ((InternalEObject)alertExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AlertPackage.ALERT__ALERT_EXPRESSION, null, msgs);
			if (newAlertExpression != null)
				msgs = ((InternalEObject)newAlertExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AlertPackage.ALERT__ALERT_EXPRESSION, null, msgs);
			msgs = basicSetAlertExpression(newAlertExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT__ALERT_EXPRESSION, newAlertExpression, newAlertExpression));
	}

	@Override
	public AlertSourceDataModel getSource() {
		if (source != null && source.eIsProxy())
		{
			InternalEObject oldSource = (InternalEObject)source;
			source = (AlertSourceDataModel)eResolveProxy(oldSource);
			if (source != oldSource)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AlertPackage.ALERT__SOURCE, oldSource, source));
			}
		}
		return source;
	}

	public AlertSourceDataModel basicGetSource() {
		return source;
	}

	@Override
	public void setSource(AlertSourceDataModel newSource) {
		AlertSourceDataModel oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT__SOURCE, oldSource, source));
	}

	@Override
	public EList<AlertAction> getAlertActions() {
		if (alertActions == null)
		{
			alertActions = new EObjectContainmentEList<AlertAction>(AlertAction.class, this, AlertPackage.ALERT__ALERT_ACTIONS);
		}
		return alertActions;
	}

	@Override
	public AlertSeverity getSeverity() {
		return severity;
	}

	@Override
	public void setSeverity(AlertSeverity newSeverity) {
		AlertSeverity oldSeverity = severity;
		severity = newSeverity == null ? SEVERITY_EDEFAULT : newSeverity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT__SEVERITY, oldSeverity, severity));
	}

	@Override
	public boolean isTriggerOnUpdate() {
		return triggerOnUpdate;
	}

	@Override
	public void setTriggerOnUpdate(boolean newTriggerOnUpdate) {
		boolean oldTriggerOnUpdate = triggerOnUpdate;
		triggerOnUpdate = newTriggerOnUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.ALERT__TRIGGER_ON_UPDATE, oldTriggerOnUpdate, triggerOnUpdate));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID)
		{
			case AlertPackage.ALERT__ALERT_EXPRESSION:
				return basicSetAlertExpression(null, msgs);
			case AlertPackage.ALERT__ALERT_ACTIONS:
				return ((InternalEList<?>)getAlertActions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID)
		{
			case AlertPackage.ALERT__DESCRIPTION:
				return getDescription();
			case AlertPackage.ALERT__ALERT_EXPRESSION:
				return getAlertExpression();
			case AlertPackage.ALERT__SOURCE:
				if (resolve) return getSource();
				return basicGetSource();
			case AlertPackage.ALERT__ALERT_ACTIONS:
				return getAlertActions();
			case AlertPackage.ALERT__SEVERITY:
				return getSeverity();
			case AlertPackage.ALERT__TRIGGER_ON_UPDATE:
				return isTriggerOnUpdate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID)
		{
			case AlertPackage.ALERT__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case AlertPackage.ALERT__ALERT_EXPRESSION:
				setAlertExpression((Expression)newValue);
				return;
			case AlertPackage.ALERT__SOURCE:
				setSource((AlertSourceDataModel)newValue);
				return;
			case AlertPackage.ALERT__ALERT_ACTIONS:
				getAlertActions().clear();
				getAlertActions().addAll((Collection<? extends AlertAction>)newValue);
				return;
			case AlertPackage.ALERT__SEVERITY:
				setSeverity((AlertSeverity)newValue);
				return;
			case AlertPackage.ALERT__TRIGGER_ON_UPDATE:
				setTriggerOnUpdate((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID)
		{
			case AlertPackage.ALERT__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case AlertPackage.ALERT__ALERT_EXPRESSION:
				setAlertExpression((Expression)null);
				return;
			case AlertPackage.ALERT__SOURCE:
				setSource((AlertSourceDataModel)null);
				return;
			case AlertPackage.ALERT__ALERT_ACTIONS:
				getAlertActions().clear();
				return;
			case AlertPackage.ALERT__SEVERITY:
				setSeverity(SEVERITY_EDEFAULT);
				return;
			case AlertPackage.ALERT__TRIGGER_ON_UPDATE:
				setTriggerOnUpdate(TRIGGER_ON_UPDATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID)
		{
			case AlertPackage.ALERT__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case AlertPackage.ALERT__ALERT_EXPRESSION:
				return alertExpression != null;
			case AlertPackage.ALERT__SOURCE:
				return source != null;
			case AlertPackage.ALERT__ALERT_ACTIONS:
				return alertActions != null && !alertActions.isEmpty();
			case AlertPackage.ALERT__SEVERITY:
				return severity != SEVERITY_EDEFAULT;
			case AlertPackage.ALERT__TRIGGER_ON_UPDATE:
				return triggerOnUpdate != TRIGGER_ON_UPDATE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", severity: ");
		result.append(severity);
		result.append(", triggerOnUpdate: ");
		result.append(triggerOnUpdate);
		result.append(')');
		return result.toString();
	}

} //AlertImpl
