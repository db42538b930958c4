package com.emc.xcp.model.search.impl;

import com.emc.xcp.model.common.impl.StringPredefinedInputImpl;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.TypedSearchStringPredefinedInput;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TypedSearchStringPredefinedInputImpl extends StringPredefinedInputImpl implements
        TypedSearchStringPredefinedInput {
    /**
     * The cached value of the '{@link #isIsCaseInsensitive() <em>Is Case Insensitive</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isIsCaseInsensitive()
     * @generated
     * @ordered
     */
    protected int flags = 0;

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
     * @generated NOT
     * @ordered
     */
    protected static final int IS_CASE_INSENSITIVE_EFLAG = 1 << 0;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected TypedSearchStringPredefinedInputImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return SearchPackage.Literals.TYPED_SEARCH_STRING_PREDEFINED_INPUT;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public boolean isIsCaseInsensitive() {
        return (flags & IS_CASE_INSENSITIVE_EFLAG) != 0;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setIsCaseInsensitive(boolean newIsCaseInsensitive) {
        boolean oldIsCaseInsensitive = (flags & IS_CASE_INSENSITIVE_EFLAG) != 0;
        if (newIsCaseInsensitive) flags |= IS_CASE_INSENSITIVE_EFLAG; else flags &= ~IS_CASE_INSENSITIVE_EFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.TYPED_SEARCH_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE, oldIsCaseInsensitive, newIsCaseInsensitive));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case SearchPackage.TYPED_SEARCH_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE:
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
            case SearchPackage.TYPED_SEARCH_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE:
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
            case SearchPackage.TYPED_SEARCH_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE:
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
            case SearchPackage.TYPED_SEARCH_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE:
                return (flags & IS_CASE_INSENSITIVE_EFLAG) != 0;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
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

} //TypedSearchStringPredefinedInputImpl
