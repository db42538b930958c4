package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.common.ValueArity;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Previous Activity Perfomer Resolution Config</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.common.impl.PreviousActivityPerfomerResolutionConfigImpl#getValueArity
 * <em>Value Arity</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.common.impl.PreviousActivityPerfomerResolutionConfigImpl#getActivity
 * <em>Activity</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.common.impl.PreviousActivityPerfomerResolutionConfigImpl#isAssignToAllPerformers
 * <em>Assign To All Performers</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class PreviousActivityPerfomerResolutionConfigImpl extends EObjectImpl
		implements PreviousActivityPerfomerResolutionConfig
{
	/**
	 * The default value of the '{@link #getValueArity() <em>Value Arity</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueArity()
	 * @generated
	 * @ordered
	 */
	protected static final ValueArity VALUE_ARITY_EDEFAULT = ValueArity.UNKNOWN;
	/**
	 * The cached value of the '{@link #getValueArity() <em>Value Arity</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueArity()
	 * @generated
	 * @ordered
	 */
	protected ValueArity valueArity = VALUE_ARITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getActivity() <em>Activity</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getActivity()
	 * @generated
	 * @ordered
	 */
	protected Activity activity;

	/**
	 * The default value of the '{@link #isAssignToAllPerformers() <em>Assign To All Performers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAssignToAllPerformers()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ASSIGN_TO_ALL_PERFORMERS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAssignToAllPerformers() <em>Assign To All Performers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAssignToAllPerformers()
	 * @generated
	 * @ordered
	 */
	protected boolean assignToAllPerformers = ASSIGN_TO_ALL_PERFORMERS_EDEFAULT;

	protected PreviousActivityPerfomerResolutionConfigImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return CommonPackage.Literals.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG;
	}

	@Override
	public ValueArity getValueArity()
	{
		return valueArity;
	}

	@Override
	public void setValueArity(ValueArity newValueArity)
	{
		ValueArity oldValueArity = valueArity;
		valueArity = newValueArity == null ? VALUE_ARITY_EDEFAULT
				: newValueArity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__VALUE_ARITY,
					oldValueArity, valueArity));
	}

	@Override
	public Activity getActivity()
	{
		if (activity != null && activity.eIsProxy())
		{
			InternalEObject oldActivity = (InternalEObject) activity;
			activity = (Activity) eResolveProxy(oldActivity);
			if (activity != oldActivity)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ACTIVITY,
							oldActivity, activity));
			}
		}
		return activity;
	}

	public Activity basicGetActivity()
	{
		return activity;
	}

	@Override
	public void setActivity(Activity newActivity)
	{
		Activity oldActivity = activity;
		activity = newActivity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ACTIVITY,
					oldActivity, activity));
	}

	@Override
	public boolean isAssignToAllPerformers()
	{
		return assignToAllPerformers;
	}

	@Override
	public void setAssignToAllPerformers(boolean newAssignToAllPerformers)
	{
		boolean oldAssignToAllPerformers = assignToAllPerformers;
		assignToAllPerformers = newAssignToAllPerformers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ASSIGN_TO_ALL_PERFORMERS,
					oldAssignToAllPerformers, assignToAllPerformers));
	}

	/**
	 * Returns the name of the referenced activity.
	 */
	@Override
	public String getValue_2()
	{
		Activity resolvedActivity = getActivity();
		return resolvedActivity == null ? null : resolvedActivity.getName();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__VALUE_ARITY:
				return getValueArity();
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ACTIVITY:
				if (resolve)
					return getActivity();
				return basicGetActivity();
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ASSIGN_TO_ALL_PERFORMERS:
				return isAssignToAllPerformers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity((ValueArity) newValue);
				return;
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ACTIVITY:
				setActivity((Activity) newValue);
				return;
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ASSIGN_TO_ALL_PERFORMERS:
				setAssignToAllPerformers((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity(VALUE_ARITY_EDEFAULT);
				return;
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ACTIVITY:
				setActivity((Activity) null);
				return;
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ASSIGN_TO_ALL_PERFORMERS:
				setAssignToAllPerformers(ASSIGN_TO_ALL_PERFORMERS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__VALUE_ARITY:
				return valueArity != VALUE_ARITY_EDEFAULT;
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ACTIVITY:
				return activity != null;
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ASSIGN_TO_ALL_PERFORMERS:
				return assignToAllPerformers != ASSIGN_TO_ALL_PERFORMERS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueArity: ");
		result.append(valueArity);
		result.append(", assignToAllPerformers: ");
		result.append(assignToAllPerformers);
		result.append(')');
		return result.toString();
	}

} //PreviousActivityPerfomerResolutionConfigImpl
