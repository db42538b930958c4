package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.StringRange;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>String Range</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link StringRangeImpl#getMax <em>Max</em>}</li>
 *   <li>{@link StringRangeImpl#getMin <em>Min</em>}</li>
 * </ul>
 *
 * @generated
 */
public class StringRangeImpl extends FilterRangeImpl implements StringRange {
    /**
     * The default value of the '{@link #getMax() <em>Max</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMax()
     * @generated
     * @ordered
     */
    protected static final String MAX_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMax() <em>Max</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMax()
     * @generated
     * @ordered
     */
    protected String max = MAX_EDEFAULT;

    /**
     * The default value of the '{@link #getMin() <em>Min</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMin()
     * @generated
     * @ordered
     */
    protected static final String MIN_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMin() <em>Min</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMin()
     * @generated
     * @ordered
     */
    protected String min = MIN_EDEFAULT;

    protected StringRangeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FulltextPackage.Literals.STRING_RANGE;
    }

    @Override
    public String getMax() {
        return this.max;
    }

    @Override
    public void setMax(String newMax) {
        String oldMax = this.max;
        this.max = newMax;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.STRING_RANGE__MAX, oldMax, this.max));
        }
    }

    @Override
    public String getMin() {
        return this.min;
    }

    @Override
    public void setMin(String newMin) {
        String oldMin = this.min;
        this.min = newMin;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.STRING_RANGE__MIN, oldMin, this.min));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FulltextPackage.STRING_RANGE__MAX:
                return getMax();
            case FulltextPackage.STRING_RANGE__MIN:
                return getMin();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FulltextPackage.STRING_RANGE__MAX:
                setMax((String)newValue);
                return;
            case FulltextPackage.STRING_RANGE__MIN:
                setMin((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FulltextPackage.STRING_RANGE__MAX:
                setMax(MAX_EDEFAULT);
                return;
            case FulltextPackage.STRING_RANGE__MIN:
                setMin(MIN_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FulltextPackage.STRING_RANGE__MAX:
                return MAX_EDEFAULT == null ? this.max != null : !MAX_EDEFAULT.equals(this.max);
            case FulltextPackage.STRING_RANGE__MIN:
                return MIN_EDEFAULT == null ? this.min != null : !MIN_EDEFAULT.equals(this.min);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (max: ");
        result.append(this.max);
        result.append(", min: ");
        result.append(this.min);
        result.append(')');
        return result.toString();
    }

} //StringRangeImpl
