package com.emc.xcp.model.search.realtime.impl;

import com.emc.xcp.model.common.impl.StringPredefinedInputImpl;
import com.emc.xcp.model.search.realtime.RealTimeStringPredefinedInput;
import com.emc.xcp.model.search.realtime.RealtimePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Real Time String Predefined Input</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.realtime.impl.RealTimeStringPredefinedInputImpl#isIsCaseInsensitive <em>Is Case Insensitive</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RealTimeStringPredefinedInputImpl extends StringPredefinedInputImpl implements RealTimeStringPredefinedInput {
	/**
	 * The default value of the '{@link #isIsCaseInsensitive() <em>Is Case Insensitive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsCaseInsensitive()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_CASE_INSENSITIVE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIsCaseInsensitive() <em>Is Case Insensitive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsCaseInsensitive()
	 * @generated
	 * @ordered
	 */
	protected static final int IS_CASE_INSENSITIVE_EFLAG = 1 << 0;

	/**
	 * The flags representing the value of the simple attributes.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int flags = 0;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RealTimeStringPredefinedInputImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RealtimePackage.Literals.REAL_TIME_STRING_PREDEFINED_INPUT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isIsCaseInsensitive() {
		return (flags & IS_CASE_INSENSITIVE_EFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIsCaseInsensitive(boolean newIsCaseInsensitive) {
		boolean oldIsCaseInsensitive = (flags & IS_CASE_INSENSITIVE_EFLAG) != 0;
		if (newIsCaseInsensitive) flags |= IS_CASE_INSENSITIVE_EFLAG; else flags &= ~IS_CASE_INSENSITIVE_EFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RealtimePackage.REAL_TIME_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE, oldIsCaseInsensitive, newIsCaseInsensitive));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RealtimePackage.REAL_TIME_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE:
				return isIsCaseInsensitive();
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
			case RealtimePackage.REAL_TIME_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE:
				setIsCaseInsensitive((Boolean)newValue);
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
			case RealtimePackage.REAL_TIME_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE:
				setIsCaseInsensitive(IS_CASE_INSENSITIVE_EDEFAULT);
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
			case RealtimePackage.REAL_TIME_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE:
				return ((flags & IS_CASE_INSENSITIVE_EFLAG) != 0) != IS_CASE_INSENSITIVE_EDEFAULT;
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
		result.append(" (isCaseInsensitive: ");
		result.append((flags & IS_CASE_INSENSITIVE_EFLAG) != 0);
		result.append(')');
		return result.toString();
	}

} //RealTimeStringPredefinedInputImpl
