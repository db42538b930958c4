package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationFunctionEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Aggregation Field</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class AggregationFieldImpl extends CalculationFieldImpl implements AggregationField {
    /**
     * The default value of the '{@link #getFunction() <em>Function</em>}' attribute.
     *
     * @generated
     * @ordered
     */
    protected static final AggregationFunctionEnum FUNCTION_EDEFAULT = AggregationFunctionEnum.NONE;

    /**
     * @generated
     * @ordered
     */
    protected AggregationFunctionEnum function = FUNCTION_EDEFAULT;

    /**
     * @generated
     */
    protected AggregationFieldImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return DatasourceaggregationPackage.Literals.AGGREGATION_FIELD;
    }

    /**
     * @generated
     */
    @Override
    public AggregationFunctionEnum getFunction() {
        return function;
    }

    /**
     * @generated
     */
    @Override
    public void setFunction(AggregationFunctionEnum newFunction) {
        AggregationFunctionEnum oldFunction = function;
        function = newFunction == null ? FUNCTION_EDEFAULT : newFunction;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.AGGREGATION_FIELD__FUNCTION, oldFunction, function));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * An aggregation field reports its own kind.
     * <!-- end-user-doc -->
     */
    @Override
    public CalculationTypeEnum getCalculationType() {
        return CalculationTypeEnum.AGGREGATION;
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case DatasourceaggregationPackage.AGGREGATION_FIELD__FUNCTION:
            return getFunction();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case DatasourceaggregationPackage.AGGREGATION_FIELD__FUNCTION:
            setFunction((AggregationFunctionEnum) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case DatasourceaggregationPackage.AGGREGATION_FIELD__FUNCTION:
            setFunction(FUNCTION_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case DatasourceaggregationPackage.AGGREGATION_FIELD__FUNCTION:
            return function != FUNCTION_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (function: ");
        result.append(function);
        result.append(')');
        return result.toString();
    }

} //AggregationFieldImpl
