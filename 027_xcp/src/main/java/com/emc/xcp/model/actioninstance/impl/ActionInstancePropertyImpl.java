package com.emc.xcp.model.actioninstance.impl;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.dataservice.ActionInstance;
import java.util.Collection;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ActionInstanceProperty</b></em>': its own features are actionInstance, invokeOnChange, invokeOnPageLoad and eventBasedInvocations.
 * <!-- end-user-doc -->
 * @generated
 */
public class ActionInstancePropertyImpl extends EObjectImpl implements ActionInstanceProperty {
	protected ActionInstance actionInstance;

	protected static final boolean INVOKE_ON_CHANGE_EDEFAULT = false;

	protected boolean invokeOnChange = INVOKE_ON_CHANGE_EDEFAULT;

	protected static final boolean INVOKE_ON_PAGE_LOAD_EDEFAULT = true;

	protected boolean invokeOnPageLoad = INVOKE_ON_PAGE_LOAD_EDEFAULT;

	protected EList<UIEventBasedExpression> eventBasedInvocations;

	/** @generated */
	protected ActionInstancePropertyImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActionInstancePackage.Literals.ACTION_INSTANCE_PROPERTY;
	}

	/** @generated */
	@Override
	public ActionInstance getActionInstance() {
		if (actionInstance != null && actionInstance.eIsProxy()) {
			InternalEObject oldActionInstance = (InternalEObject)actionInstance;
			actionInstance = (ActionInstance)eResolveProxy(oldActionInstance);
			if (actionInstance != oldActionInstance) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActionInstancePackage.ACTION_INSTANCE_PROPERTY__ACTION_INSTANCE, oldActionInstance, actionInstance));
			}
		}
		return actionInstance;
	}

	/** @generated */
	public ActionInstance basicGetActionInstance() {
		return actionInstance;
	}

	/** @generated */
	@Override
	public void setActionInstance(ActionInstance newActionInstance) {
		ActionInstance oldActionInstance = actionInstance;
		actionInstance = newActionInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionInstancePackage.ACTION_INSTANCE_PROPERTY__ACTION_INSTANCE, oldActionInstance, actionInstance));
	}

	/** @generated */
	@Override
	public boolean isInvokeOnChange() {
		return invokeOnChange;
	}

	/** @generated */
	@Override
	public void setInvokeOnChange(boolean newInvokeOnChange) {
		boolean oldInvokeOnChange = invokeOnChange;
		invokeOnChange = newInvokeOnChange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_CHANGE, oldInvokeOnChange, invokeOnChange));
	}

	/** @generated */
	@Override
	public boolean isInvokeOnPageLoad() {
		return invokeOnPageLoad;
	}

	/** @generated */
	@Override
	public void setInvokeOnPageLoad(boolean newInvokeOnPageLoad) {
		boolean oldInvokeOnPageLoad = invokeOnPageLoad;
		invokeOnPageLoad = newInvokeOnPageLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_PAGE_LOAD, oldInvokeOnPageLoad, invokeOnPageLoad));
	}

	/** @generated */
	@Override
	public EList<UIEventBasedExpression> getEventBasedInvocations() {
		if (eventBasedInvocations == null) {
			eventBasedInvocations = new EObjectContainmentEList<UIEventBasedExpression>(UIEventBasedExpression.class, this, ActionInstancePackage.ACTION_INSTANCE_PROPERTY__EVENT_BASED_INVOCATIONS);
		}
		return eventBasedInvocations;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__EVENT_BASED_INVOCATIONS:
			return ((InternalEList<?>)getEventBasedInvocations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__ACTION_INSTANCE:
			if (resolve) return getActionInstance();
			return basicGetActionInstance();
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_CHANGE:
			return isInvokeOnChange();
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_PAGE_LOAD:
			return isInvokeOnPageLoad();
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__EVENT_BASED_INVOCATIONS:
			return getEventBasedInvocations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__ACTION_INSTANCE:
			setActionInstance((ActionInstance)newValue);
			return;
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_CHANGE:
			setInvokeOnChange((Boolean)newValue);
			return;
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_PAGE_LOAD:
			setInvokeOnPageLoad((Boolean)newValue);
			return;
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__EVENT_BASED_INVOCATIONS:
			getEventBasedInvocations().clear();
			getEventBasedInvocations().addAll((Collection<? extends UIEventBasedExpression>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__ACTION_INSTANCE:
			setActionInstance((ActionInstance)null);
			return;
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_CHANGE:
			setInvokeOnChange(INVOKE_ON_CHANGE_EDEFAULT);
			return;
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_PAGE_LOAD:
			setInvokeOnPageLoad(INVOKE_ON_PAGE_LOAD_EDEFAULT);
			return;
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__EVENT_BASED_INVOCATIONS:
			getEventBasedInvocations().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__ACTION_INSTANCE:
			return actionInstance != null;
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_CHANGE:
			return invokeOnChange != INVOKE_ON_CHANGE_EDEFAULT;
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__INVOKE_ON_PAGE_LOAD:
			return invokeOnPageLoad != INVOKE_ON_PAGE_LOAD_EDEFAULT;
		case ActionInstancePackage.ACTION_INSTANCE_PROPERTY__EVENT_BASED_INVOCATIONS:
			return eventBasedInvocations != null && !eventBasedInvocations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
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

} //ActionInstancePropertyImpl
