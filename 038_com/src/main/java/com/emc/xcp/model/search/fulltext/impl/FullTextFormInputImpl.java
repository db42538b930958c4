package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.common.impl.FormInputImpl;
import com.emc.xcp.model.search.fulltext.FullTextFormInput;
import com.emc.xcp.model.search.fulltext.FulltextPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Full Text Form Input</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.fulltext.impl.FullTextFormInputImpl#isIsFuzzy <em>Is Fuzzy</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FullTextFormInputImpl extends FormInputImpl implements FullTextFormInput {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected int flags = 0;

	/**
	 * The default value of the '{@link #isIsFuzzy() <em>Is Fuzzy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsFuzzy()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_FUZZY_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIsFuzzy() <em>Is Fuzzy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsFuzzy()
	 * @generated
	 * @ordered
	 */
	protected static final int IS_FUZZY_EFLAG = 1 << 0;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FullTextFormInputImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FulltextPackage.Literals.FULL_TEXT_FORM_INPUT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isIsFuzzy() {
		return (flags & IS_FUZZY_EFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIsFuzzy(boolean newIsFuzzy) {
		boolean oldIsFuzzy = (flags & IS_FUZZY_EFLAG) != 0;
		if (newIsFuzzy) flags |= IS_FUZZY_EFLAG; else flags &= ~IS_FUZZY_EFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.FULL_TEXT_FORM_INPUT__IS_FUZZY, oldIsFuzzy, newIsFuzzy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FulltextPackage.FULL_TEXT_FORM_INPUT__IS_FUZZY:
				return isIsFuzzy();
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
			case FulltextPackage.FULL_TEXT_FORM_INPUT__IS_FUZZY:
				setIsFuzzy((Boolean)newValue);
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
			case FulltextPackage.FULL_TEXT_FORM_INPUT__IS_FUZZY:
				setIsFuzzy(IS_FUZZY_EDEFAULT);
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
			case FulltextPackage.FULL_TEXT_FORM_INPUT__IS_FUZZY:
				return ((flags & IS_FUZZY_EFLAG) != 0);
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
		result.append(" (isFuzzy: ");
		result.append((flags & IS_FUZZY_EFLAG) != 0);
		result.append(')');
		return result.toString();
	}

} //FullTextFormInputImpl
