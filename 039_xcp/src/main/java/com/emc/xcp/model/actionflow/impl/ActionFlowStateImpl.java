package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actionflow.ActionFlowState;
import com.emc.xcp.model.dataservice.ActionInstance;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>State</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.actionflow.impl.ActionFlowStateImpl#getActionInstance <em>Action Instance</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ActionFlowStateImpl extends ActionStateImpl implements ActionFlowState
{
	/**
	 * The cached value of the '{@link #getActionInstance() <em>Action Instance</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getActionInstance()
	 * @generated
	 * @ordered
	 */
	protected ActionInstance	actionInstance;

	protected ActionFlowStateImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ActionFlowPackage.Literals.ACTION_FLOW_STATE;
	}

	@Override
	public ActionInstance getActionInstance()
	{
		if (actionInstance != null && actionInstance.eIsProxy())
		{
			InternalEObject oldActionInstance = (InternalEObject) actionInstance;
			actionInstance = (ActionInstance) eResolveProxy(oldActionInstance);
			if (actionInstance != oldActionInstance)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActionFlowPackage.ACTION_FLOW_STATE__ACTION_INSTANCE, oldActionInstance, actionInstance));
			}
		}
		return actionInstance;
	}

	public ActionInstance basicGetActionInstance()
	{
		return actionInstance;
	}

	public void setActionInstance(ActionInstance newActionInstance)
	{
		ActionInstance oldActionInstance = actionInstance;
		actionInstance = newActionInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.ACTION_FLOW_STATE__ACTION_INSTANCE, oldActionInstance, actionInstance));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ActionFlowPackage.ACTION_FLOW_STATE__ACTION_INSTANCE:
				if (resolve)
					return getActionInstance();
				return basicGetActionInstance();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ActionFlowPackage.ACTION_FLOW_STATE__ACTION_INSTANCE:
				setActionInstance((ActionInstance) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ActionFlowPackage.ACTION_FLOW_STATE__ACTION_INSTANCE:
				setActionInstance((ActionInstance) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ActionFlowPackage.ACTION_FLOW_STATE__ACTION_INSTANCE:
				return actionInstance != null;
		}
		return super.eIsSet(featureID);
	}

} // ActionFlowStateImpl
