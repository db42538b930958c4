package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;
import com.emc.xcp.model.common.Expression;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Computed Column Field</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ComputedColumnFieldImpl extends AggregationFieldImpl implements ComputedColumnField {
    /**
     * The cached value of the '{@link #getExpression() <em>Expression</em>}' containment reference.
     *
     * @generated
     * @ordered
     */
    protected Expression expression;

    /**
     * @generated
     */
    protected ComputedColumnFieldImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return DatasourceaggregationPackage.Literals.COMPUTED_COLUMN_FIELD;
    }

    /**
     * @generated
     */
    @Override
    public Expression getExpression() {
        return expression;
    }

    /**
     * @generated
     */
    public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
        Expression oldExpression = expression;
        expression = newExpression;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD__EXPRESSION, oldExpression, newExpression);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * @generated
     */
    @Override
    public void setExpression(Expression newExpression) {
        if (newExpression != expression) {
            NotificationChain msgs = null;
            if (expression != null) {
                msgs = ((InternalEObject) expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD__EXPRESSION, null, msgs);
            }
            if (newExpression != null) {
                msgs = ((InternalEObject) newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD__EXPRESSION, null, msgs);
            }
            msgs = basicSetExpression(newExpression, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD__EXPRESSION, newExpression, newExpression));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * A computed column reports its own kind.
     * <!-- end-user-doc -->
     */
    @Override
    public CalculationTypeEnum getCalculationType() {
        return CalculationTypeEnum.COMPUTED;
    }

    /**
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD__EXPRESSION:
            return basicSetExpression(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD__EXPRESSION:
            return getExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD__EXPRESSION:
            setExpression((Expression) newValue);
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
        case DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD__EXPRESSION:
            setExpression((Expression) null);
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
        case DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD__EXPRESSION:
            return expression != null;
        }
        return super.eIsSet(featureID);
    }

} //ComputedColumnFieldImpl
