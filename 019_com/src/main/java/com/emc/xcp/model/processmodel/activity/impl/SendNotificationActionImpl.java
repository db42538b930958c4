package com.emc.xcp.model.processmodel.activity.impl;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.SendNotificationAction;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Send Notification Action</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.SendNotificationActionImpl#getUsers <em>Users</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.SendNotificationActionImpl#getEmailTemplate
 * <em>Email Template</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class SendNotificationActionImpl extends EObjectImpl implements
		SendNotificationAction {
	/**
	 * The cached value of the '{@link #getUsers() <em>Users</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUsers()
	 * @generated
	 * @ordered
	 */
	protected EList<Performer> users;

	/**
	 * The default value of the '{@link #getEmailTemplate()
	 * <em>Email Template</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getEmailTemplate()
	 * @generated
	 * @ordered
	 */
	protected static final ServiceDefinition EMAIL_TEMPLATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmailTemplate()
	 * <em>Email Template</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getEmailTemplate()
	 * @generated
	 * @ordered
	 */
	protected ServiceDefinition emailTemplate = EMAIL_TEMPLATE_EDEFAULT;

	protected SendNotificationActionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.SEND_NOTIFICATION_ACTION;
	}

	@Override
	public List<Performer> getUsers() {
		if (users == null) {
			users = new EObjectContainmentEList<Performer>(Performer.class,
					this, ActivityPackage.SEND_NOTIFICATION_ACTION__USERS);
		}
		return users;
	}

	@Override
	public ServiceDefinition getEmailTemplate() {
		return emailTemplate;
	}

	@Override
	public void setEmailTemplate(ServiceDefinition newEmailTemplate) {
		ServiceDefinition oldEmailTemplate = emailTemplate;
		emailTemplate = newEmailTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ActivityPackage.SEND_NOTIFICATION_ACTION__EMAIL_TEMPLATE,
					oldEmailTemplate, emailTemplate));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.SEND_NOTIFICATION_ACTION__USERS:
			return ((InternalEList<?>) getUsers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.SEND_NOTIFICATION_ACTION__USERS:
			return getUsers();
		case ActivityPackage.SEND_NOTIFICATION_ACTION__EMAIL_TEMPLATE:
			return getEmailTemplate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.SEND_NOTIFICATION_ACTION__USERS:
			getUsers().clear();
			getUsers().addAll((Collection<? extends Performer>) newValue);
			return;
		case ActivityPackage.SEND_NOTIFICATION_ACTION__EMAIL_TEMPLATE:
			setEmailTemplate((ServiceDefinition)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.SEND_NOTIFICATION_ACTION__USERS:
			getUsers().clear();
			return;
		case ActivityPackage.SEND_NOTIFICATION_ACTION__EMAIL_TEMPLATE:
			setEmailTemplate(EMAIL_TEMPLATE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.SEND_NOTIFICATION_ACTION__USERS:
			return users != null && !users.isEmpty();
		case ActivityPackage.SEND_NOTIFICATION_ACTION__EMAIL_TEMPLATE:
			return EMAIL_TEMPLATE_EDEFAULT == null ? emailTemplate != null
					: !EMAIL_TEMPLATE_EDEFAULT.equals(emailTemplate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (emailTemplate: "); //$NON-NLS-1$
		result.append(emailTemplate);
		result.append(')');
		return result.toString();
	}

} // SendNotificationActionImpl
