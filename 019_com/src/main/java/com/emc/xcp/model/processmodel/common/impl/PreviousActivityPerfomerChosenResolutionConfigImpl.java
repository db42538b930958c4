package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.impl.DataResolutionConfigImpl;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig;
import java.util.Collection;
import java.util.List;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PreviousActivityPerfomerChosenResolutionConfig</b></em>': its own features are activity and selectableGroups.
 * <!-- end-user-doc -->
 * @generated
 */
public class PreviousActivityPerfomerChosenResolutionConfigImpl extends DataResolutionConfigImpl implements PreviousActivityPerfomerChosenResolutionConfig {
	protected Activity activity;

	protected EList<DataResolutionConfig> selectableGroups;

	/** @generated */
	protected PreviousActivityPerfomerChosenResolutionConfigImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG;
	}

	/** @generated */
	@Override
	public Activity getActivity() {
		if (activity != null && ((InternalEObject)activity).eIsProxy()) {
			InternalEObject oldActivity = (InternalEObject)activity;
			activity = (Activity)eResolveProxy(oldActivity);
			if (activity != oldActivity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__ACTIVITY, oldActivity, activity));
			}
		}
		return activity;
	}

	/** @generated */
	public Activity basicGetActivity() {
		return activity;
	}

	/** @generated */
	@Override
	public void setActivity(Activity newActivity) {
		Activity oldActivity = activity;
		activity = newActivity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__ACTIVITY, oldActivity, activity));
	}

	/** @generated */
	@Override
	public List<DataResolutionConfig> getSelectableGroups() {
		if (selectableGroups == null) {
			selectableGroups = new EObjectContainmentEList<DataResolutionConfig>(DataResolutionConfig.class, this, CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__SELECTABLE_GROUPS);
		}
		return selectableGroups;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__SELECTABLE_GROUPS:
			return ((InternalEList<?>)getSelectableGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Returns the name of the referenced activity.
	 * @generated not
	 */
	@Override
	public String getValue_2() {
		Activity act = getActivity();
		return act != null ? act.getName() : null;
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__ACTIVITY:
			if (resolve) return getActivity();
			return basicGetActivity();
		case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__SELECTABLE_GROUPS:
			return getSelectableGroups();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__ACTIVITY:
			setActivity((Activity)newValue);
			return;
		case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__SELECTABLE_GROUPS:
			getSelectableGroups().clear();
			getSelectableGroups().addAll((Collection<? extends DataResolutionConfig>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__ACTIVITY:
			setActivity((Activity)null);
			return;
		case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__SELECTABLE_GROUPS:
			getSelectableGroups().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__ACTIVITY:
			return activity != null;
		case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__SELECTABLE_GROUPS:
			return selectableGroups != null && !selectableGroups.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PreviousActivityPerfomerChosenResolutionConfigImpl
