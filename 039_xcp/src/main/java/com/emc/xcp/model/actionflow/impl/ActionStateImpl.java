package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.dataservice.DataAction;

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
 *   <li>{@link com.emc.xcp.model.actionflow.impl.ActionStateImpl#getDataAction <em>Data Action</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ActionStateImpl extends StateImpl implements ActionState
{
	/**
	 * The cached value of the '{@link #getDataAction() <em>Data Action</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDataAction()
	 * @generated
	 * @ordered
	 */
	protected DataAction	dataAction;

	protected ActionStateImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ActionFlowPackage.Literals.ACTION_STATE;
	}

	@Override
	public DataAction getDataAction()
	{
		if (dataAction != null && dataAction.eIsProxy())
		{
			InternalEObject oldDataAction = (InternalEObject) dataAction;
			dataAction = (DataAction) eResolveProxy(oldDataAction);
			if (dataAction != oldDataAction)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActionFlowPackage.ACTION_STATE__DATA_ACTION, oldDataAction, dataAction));
			}
		}
		return dataAction;
	}

	public DataAction basicGetDataAction()
	{
		return dataAction;
	}

	public void setDataAction(DataAction newDataAction)
	{
		DataAction oldDataAction = dataAction;
		dataAction = newDataAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.ACTION_STATE__DATA_ACTION, oldDataAction, dataAction));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ActionFlowPackage.ACTION_STATE__DATA_ACTION:
				if (resolve)
					return getDataAction();
				return basicGetDataAction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ActionFlowPackage.ACTION_STATE__DATA_ACTION:
				setDataAction((DataAction) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ActionFlowPackage.ACTION_STATE__DATA_ACTION:
				setDataAction((DataAction) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ActionFlowPackage.ACTION_STATE__DATA_ACTION:
				return dataAction != null;
		}
		return super.eIsSet(featureID);
	}

} // ActionStateImpl
