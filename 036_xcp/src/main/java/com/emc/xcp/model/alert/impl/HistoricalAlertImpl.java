package com.emc.xcp.model.alert.impl;

import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.alert.HistoricalAlert;
import com.emc.xcp.model.alert.HistoricalAlertTimeGranularity;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Historical Alert</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.alert.impl.HistoricalAlertImpl#getTimeGranularity <em>Time Granularity</em>}</li>
 * </ul>
 *
 * @generated
 */
public class HistoricalAlertImpl extends AlertImpl implements HistoricalAlert {
    /**
     * The default value of the '{@link #getTimeGranularity() <em>Time Granularity</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTimeGranularity()
     * @generated
     * @ordered
     */
    protected static final HistoricalAlertTimeGranularity TIME_GRANULARITY_EDEFAULT = HistoricalAlertTimeGranularity.HOURLY;

    /**
     * The cached value of the '{@link #getTimeGranularity() <em>Time Granularity</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTimeGranularity()
     * @generated
     * @ordered
     */
    protected HistoricalAlertTimeGranularity timeGranularity = TIME_GRANULARITY_EDEFAULT;

    protected HistoricalAlertImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return AlertPackage.Literals.HISTORICAL_ALERT;
    }

    @Override
    public HistoricalAlertTimeGranularity getTimeGranularity() {
        return timeGranularity;
    }

    @Override
    public void setTimeGranularity(HistoricalAlertTimeGranularity newTimeGranularity) {
        HistoricalAlertTimeGranularity oldTimeGranularity = timeGranularity;
        timeGranularity = newTimeGranularity == null ? TIME_GRANULARITY_EDEFAULT : newTimeGranularity;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, AlertPackage.HISTORICAL_ALERT__TIME_GRANULARITY, oldTimeGranularity, timeGranularity));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case AlertPackage.HISTORICAL_ALERT__TIME_GRANULARITY:
                return getTimeGranularity();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case AlertPackage.HISTORICAL_ALERT__TIME_GRANULARITY:
                setTimeGranularity((HistoricalAlertTimeGranularity) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case AlertPackage.HISTORICAL_ALERT__TIME_GRANULARITY:
                setTimeGranularity(TIME_GRANULARITY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case AlertPackage.HISTORICAL_ALERT__TIME_GRANULARITY:
                return timeGranularity != TIME_GRANULARITY_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (TimeGranularity: ");
        result.append(timeGranularity);
        result.append(')');
        return result.toString();
    }

} //HistoricalAlertImpl
