package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.DelegationFailureOptions;
import com.emc.xcp.model.processmodel.activity.PerformerOperation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Performer
 * Operation</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.PerformerOperationImpl#isCanDelegateWork <em>Can Delegate
 * Work</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.PerformerOperationImpl#getDelegationFailureOption
 * <em>Delegation Failure Option</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.PerformerOperationImpl#isCanSomeoneRepeatThisActivity
 * <em>Can Someone Repeat This Activity</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.PerformerOperationImpl#isSignOffRequired <em>Sign Off
 * Required</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class PerformerOperationImpl extends EObjectImpl implements PerformerOperation {
	/**
	 * The default value of the '{@link #isCanDelegateWork() <em>Can Delegate Work</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCanDelegateWork()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CAN_DELEGATE_WORK_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCanDelegateWork() <em>Can Delegate Work</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCanDelegateWork()
	 * @generated
	 * @ordered
	 */
	protected boolean canDelegateWork = CAN_DELEGATE_WORK_EDEFAULT;

	/**
	 * The default value of the '{@link #getDelegationFailureOption() <em>Delegation Failure Option</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDelegationFailureOption()
	 * @generated
	 * @ordered
	 */
	protected static final DelegationFailureOptions DELEGATION_FAILURE_OPTION_EDEFAULT = DelegationFailureOptions.ASSIGN_TO_ORIGINAL_PERFORMER;

	/**
	 * The cached value of the '{@link #getDelegationFailureOption() <em>Delegation Failure Option</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDelegationFailureOption()
	 * @generated
	 * @ordered
	 */
	protected DelegationFailureOptions delegationFailureOption = DELEGATION_FAILURE_OPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isCanSomeoneRepeatThisActivity() <em>Can Someone Repeat This Activity</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isCanSomeoneRepeatThisActivity()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CAN_SOMEONE_REPEAT_THIS_ACTIVITY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCanSomeoneRepeatThisActivity() <em>Can Someone Repeat This Activity</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isCanSomeoneRepeatThisActivity()
	 * @generated
	 * @ordered
	 */
	protected boolean canSomeoneRepeatThisActivity = CAN_SOMEONE_REPEAT_THIS_ACTIVITY_EDEFAULT;

	/**
	 * The default value of the '{@link #isSignOffRequired() <em>Sign Off Required</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSignOffRequired()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SIGN_OFF_REQUIRED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSignOffRequired() <em>Sign Off Required</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSignOffRequired()
	 * @generated
	 * @ordered
	 */
	protected boolean signOffRequired = SIGN_OFF_REQUIRED_EDEFAULT;

	protected PerformerOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.PERFORMER_OPERATION;
	}

	@Override
	public boolean isCanDelegateWork() {
		return canDelegateWork;
	}

	@Override
	public void setCanDelegateWork(boolean newCanDelegateWork) {
		boolean oldCanDelegateWork = canDelegateWork;
		canDelegateWork = newCanDelegateWork;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.PERFORMER_OPERATION__CAN_DELEGATE_WORK,
					oldCanDelegateWork, canDelegateWork));
	}

	@Override
	public DelegationFailureOptions getDelegationFailureOption() {
		return delegationFailureOption;
	}

	@Override
	public void setDelegationFailureOption(DelegationFailureOptions newDelegationFailureOption) {
		DelegationFailureOptions oldDelegationFailureOption = delegationFailureOption;
		delegationFailureOption = newDelegationFailureOption == null ? DELEGATION_FAILURE_OPTION_EDEFAULT
				: newDelegationFailureOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.PERFORMER_OPERATION__DELEGATION_FAILURE_OPTION,
					oldDelegationFailureOption, delegationFailureOption));
	}

	@Override
	public boolean isCanSomeoneRepeatThisActivity() {
		return canSomeoneRepeatThisActivity;
	}

	@Override
	public void setCanSomeoneRepeatThisActivity(boolean newCanSomeoneRepeatThisActivity) {
		boolean oldCanSomeoneRepeatThisActivity = canSomeoneRepeatThisActivity;
		canSomeoneRepeatThisActivity = newCanSomeoneRepeatThisActivity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ActivityPackage.PERFORMER_OPERATION__CAN_SOMEONE_REPEAT_THIS_ACTIVITY, oldCanSomeoneRepeatThisActivity,
					canSomeoneRepeatThisActivity));
	}

	@Override
	public boolean isSignOffRequired() {
		return signOffRequired;
	}

	@Override
	public void setSignOffRequired(boolean newSignOffRequired) {
		boolean oldSignOffRequired = signOffRequired;
		signOffRequired = newSignOffRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.PERFORMER_OPERATION__SIGN_OFF_REQUIRED,
					oldSignOffRequired, signOffRequired));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.PERFORMER_OPERATION__CAN_DELEGATE_WORK:
			return isCanDelegateWork();
		case ActivityPackage.PERFORMER_OPERATION__DELEGATION_FAILURE_OPTION:
			return getDelegationFailureOption();
		case ActivityPackage.PERFORMER_OPERATION__CAN_SOMEONE_REPEAT_THIS_ACTIVITY:
			return isCanSomeoneRepeatThisActivity();
		case ActivityPackage.PERFORMER_OPERATION__SIGN_OFF_REQUIRED:
			return isSignOffRequired();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.PERFORMER_OPERATION__CAN_DELEGATE_WORK:
			setCanDelegateWork((Boolean) newValue);
			return;
		case ActivityPackage.PERFORMER_OPERATION__DELEGATION_FAILURE_OPTION:
			setDelegationFailureOption((DelegationFailureOptions) newValue);
			return;
		case ActivityPackage.PERFORMER_OPERATION__CAN_SOMEONE_REPEAT_THIS_ACTIVITY:
			setCanSomeoneRepeatThisActivity((Boolean) newValue);
			return;
		case ActivityPackage.PERFORMER_OPERATION__SIGN_OFF_REQUIRED:
			setSignOffRequired((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.PERFORMER_OPERATION__CAN_DELEGATE_WORK:
			setCanDelegateWork(CAN_DELEGATE_WORK_EDEFAULT);
			return;
		case ActivityPackage.PERFORMER_OPERATION__DELEGATION_FAILURE_OPTION:
			setDelegationFailureOption(DELEGATION_FAILURE_OPTION_EDEFAULT);
			return;
		case ActivityPackage.PERFORMER_OPERATION__CAN_SOMEONE_REPEAT_THIS_ACTIVITY:
			setCanSomeoneRepeatThisActivity(CAN_SOMEONE_REPEAT_THIS_ACTIVITY_EDEFAULT);
			return;
		case ActivityPackage.PERFORMER_OPERATION__SIGN_OFF_REQUIRED:
			setSignOffRequired(SIGN_OFF_REQUIRED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.PERFORMER_OPERATION__CAN_DELEGATE_WORK:
			return canDelegateWork != CAN_DELEGATE_WORK_EDEFAULT;
		case ActivityPackage.PERFORMER_OPERATION__DELEGATION_FAILURE_OPTION:
			return delegationFailureOption != DELEGATION_FAILURE_OPTION_EDEFAULT;
		case ActivityPackage.PERFORMER_OPERATION__CAN_SOMEONE_REPEAT_THIS_ACTIVITY:
			return canSomeoneRepeatThisActivity != CAN_SOMEONE_REPEAT_THIS_ACTIVITY_EDEFAULT;
		case ActivityPackage.PERFORMER_OPERATION__SIGN_OFF_REQUIRED:
			return signOffRequired != SIGN_OFF_REQUIRED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (canDelegateWork: "); //$NON-NLS-1$
		result.append(canDelegateWork);
		result.append(", delegationFailureOption: "); //$NON-NLS-1$
		result.append(delegationFailureOption);
		result.append(", canSomeoneRepeatThisActivity: "); //$NON-NLS-1$
		result.append(canSomeoneRepeatThisActivity);
		result.append(", signOffRequired: "); //$NON-NLS-1$
		result.append(signOffRequired);
		result.append(')');
		return result.toString();
	}

} // PerformerOperationImpl
