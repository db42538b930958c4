package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Datasource Calculation Level</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DatasourceCalculationLevelImpl extends EObjectImpl implements DatasourceCalculationLevel {
    protected static final String LABEL_EDEFAULT = "";

    protected String label = LABEL_EDEFAULT;

    protected static final int LEVEL_INDEX_EDEFAULT = 0;

    protected int levelIndex = LEVEL_INDEX_EDEFAULT;

    protected EList<CalculationField> calculationFields;

    protected DatasourceCalculationLevel nextLevel;

    protected DatasourceCalculationLevel prevLevel;

    /**
     * @generated
     */
    protected DatasourceCalculationLevelImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatasourceaggregationPackage.Literals.DATASOURCE_CALCULATION_LEVEL;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LABEL, oldLabel, label));
        }
    }

    @Override
    public int getLevelIndex() {
        return levelIndex;
    }

    @Override
    public void setLevelIndex(int newLevelIndex) {
        int oldLevelIndex = levelIndex;
        levelIndex = newLevelIndex;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LEVEL_INDEX, oldLevelIndex, levelIndex));
        }
    }

    @Override
    public EList<CalculationField> getCalculationFields() {
        if (calculationFields == null) {
            calculationFields = new EObjectContainmentEList<CalculationField>(CalculationField.class, this, DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__CALCULATION_FIELDS);
        }
        return calculationFields;
    }

    @Override
    public DatasourceCalculationLevel getNextLevel() {
        if (nextLevel != null && nextLevel.eIsProxy()) {
            InternalEObject oldNextLevel = (InternalEObject) nextLevel;
            nextLevel = (DatasourceCalculationLevel) eResolveProxy(oldNextLevel);
            if (nextLevel != oldNextLevel) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__NEXT_LEVEL, oldNextLevel, nextLevel));
            }
        }
        return nextLevel;
    }

    public DatasourceCalculationLevel basicGetNextLevel() {
        return nextLevel;
    }

    @Override
    public void setNextLevel(DatasourceCalculationLevel newNextLevel) {
        DatasourceCalculationLevel oldNextLevel = nextLevel;
        nextLevel = newNextLevel;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__NEXT_LEVEL, oldNextLevel, nextLevel));
        }
    }

    @Override
    public DatasourceCalculationLevel getPrevLevel() {
        if (prevLevel != null && prevLevel.eIsProxy()) {
            InternalEObject oldPrevLevel = (InternalEObject) prevLevel;
            prevLevel = (DatasourceCalculationLevel) eResolveProxy(oldPrevLevel);
            if (prevLevel != oldPrevLevel) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__PREV_LEVEL, oldPrevLevel, prevLevel));
            }
        }
        return prevLevel;
    }

    public DatasourceCalculationLevel basicGetPrevLevel() {
        return prevLevel;
    }

    @Override
    public void setPrevLevel(DatasourceCalculationLevel newPrevLevel) {
        DatasourceCalculationLevel oldPrevLevel = prevLevel;
        prevLevel = newPrevLevel;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__PREV_LEVEL, oldPrevLevel, prevLevel));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__CALCULATION_FIELDS:
            return ((InternalEList<?>) getCalculationFields()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LABEL:
            return getLabel();
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LEVEL_INDEX:
            return getLevelIndex();
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__CALCULATION_FIELDS:
            return getCalculationFields();
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__NEXT_LEVEL:
            if (resolve)
                return getNextLevel();
            return basicGetNextLevel();
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__PREV_LEVEL:
            if (resolve)
                return getPrevLevel();
            return basicGetPrevLevel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LABEL:
            setLabel((String) newValue);
            return;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LEVEL_INDEX:
            setLevelIndex((Integer) newValue);
            return;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__CALCULATION_FIELDS:
            getCalculationFields().clear();
            getCalculationFields().addAll((Collection<? extends CalculationField>) newValue);
            return;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__NEXT_LEVEL:
            setNextLevel((DatasourceCalculationLevel) newValue);
            return;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__PREV_LEVEL:
            setPrevLevel((DatasourceCalculationLevel) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LABEL:
            setLabel(LABEL_EDEFAULT);
            return;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LEVEL_INDEX:
            setLevelIndex(LEVEL_INDEX_EDEFAULT);
            return;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__CALCULATION_FIELDS:
            getCalculationFields().clear();
            return;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__NEXT_LEVEL:
            setNextLevel((DatasourceCalculationLevel) null);
            return;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__PREV_LEVEL:
            setPrevLevel((DatasourceCalculationLevel) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LABEL:
            return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__LEVEL_INDEX:
            return levelIndex != LEVEL_INDEX_EDEFAULT;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__CALCULATION_FIELDS:
            return calculationFields != null && !calculationFields.isEmpty();
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__NEXT_LEVEL:
            return nextLevel != null;
        case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL__PREV_LEVEL:
            return prevLevel != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (label: ");
        result.append(label);
        result.append(", levelIndex: ");
        result.append(levelIndex);
        result.append(')');
        return result.toString();
    }

} //DatasourceCalculationLevelImpl
