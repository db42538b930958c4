package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.model.types.AttributeDataType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Calculation Field</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *
 * <ul>
 * <li>{@link CalculationFieldImpl#getName <em>Name</em>}</li>
 * <li>{@link CalculationFieldImpl#getLabel <em>Label</em>}</li>
 * <li>{@link CalculationFieldImpl#getDataType <em>Data Type</em>}</li>
 * <li>{@link CalculationFieldImpl#getInstanceId <em>Instance Id</em>}</li>
 * <li>{@link CalculationFieldImpl#getColumnIndex <em>Column Index</em>}</li>
 * <li>{@link CalculationFieldImpl#isExcluded <em>Excluded</em>}</li>
 * <li>{@link CalculationFieldImpl#getSource <em>Source</em>}</li>
 * <li>{@link CalculationFieldImpl#getPrevCalculation <em>Prev Calculation</em>}</li>
 * <li>{@link CalculationFieldImpl#getNextCalculation <em>Next Calculation</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CalculationFieldImpl extends EObjectImpl implements CalculationField {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getLabel()
     * @generated
     * @ordered
     */
    protected static final String LABEL_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getLabel()
     * @generated
     * @ordered
     */
    protected String label = LABEL_EDEFAULT;

    /**
     * The cached value of the '{@link #getDataType() <em>Data Type</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDataType()
     * @generated
     * @ordered
     */
    protected AttributeDataType dataType;
    /**
     * The default value of the '{@link #getInstanceId() <em>Instance Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getInstanceId()
     * @generated
     * @ordered
     */
    protected static final String INSTANCE_ID_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getInstanceId() <em>Instance Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getInstanceId()
     * @generated
     * @ordered
     */
    protected String instanceId = INSTANCE_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getColumnIndex() <em>Column Index</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getColumnIndex()
     * @generated
     * @ordered
     */
    protected static final int COLUMN_INDEX_EDEFAULT = 0;
    /**
     * The cached value of the '{@link #getColumnIndex() <em>Column Index</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getColumnIndex()
     * @generated
     * @ordered
     */
    protected int columnIndex = COLUMN_INDEX_EDEFAULT;
    /**
     * The default value of the '{@link #isExcluded() <em>Excluded</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isExcluded()
     * @generated
     * @ordered
     */
    protected static final boolean EXCLUDED_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isExcluded() <em>Excluded</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isExcluded()
     * @generated
     * @ordered
     */
    protected boolean excluded = EXCLUDED_EDEFAULT;
    /**
     * The cached value of the '{@link #getSource() <em>Source</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSource()
     * @generated
     * @ordered
     */
    protected DatasourceCommonField source;
    /**
     * The cached value of the '{@link #getPrevCalculation() <em>Prev Calculation</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPrevCalculation()
     * @generated
     * @ordered
     */
    protected CalculationField prevCalculation;
    /**
     * The cached value of the '{@link #getNextCalculation() <em>Next Calculation</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getNextCalculation()
     * @generated
     * @ordered
     */
    protected EList<CalculationField> nextCalculation;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected CalculationFieldImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return DatasourceaggregationPackage.Literals.CALCULATION_FIELD;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.CALCULATION_FIELD__NAME, oldName, name));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.CALCULATION_FIELD__LABEL, oldLabel, label));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public AttributeDataType getDataType() {
        return dataType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public NotificationChain basicSetDataType(AttributeDataType newDataType, NotificationChain msgs) {
        AttributeDataType oldDataType = dataType;
        dataType = newDataType;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.CALCULATION_FIELD__DATA_TYPE, oldDataType, newDataType);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDataType(AttributeDataType newDataType) {
        if (newDataType != dataType) {
            NotificationChain msgs = null;
            if (dataType != null) {
                msgs = ((InternalEObject) dataType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DatasourceaggregationPackage.CALCULATION_FIELD__DATA_TYPE, null, msgs);
            }
            if (newDataType != null) {
                msgs = ((InternalEObject) newDataType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DatasourceaggregationPackage.CALCULATION_FIELD__DATA_TYPE, null, msgs);
            }
            msgs = basicSetDataType(newDataType, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.CALCULATION_FIELD__DATA_TYPE, newDataType, newDataType));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getInstanceId() {
        return instanceId;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setInstanceId(String newInstanceId) {
        String oldInstanceId = instanceId;
        instanceId = newInstanceId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.CALCULATION_FIELD__INSTANCE_ID, oldInstanceId, instanceId));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public int getColumnIndex() {
        return columnIndex;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setColumnIndex(int newColumnIndex) {
        int oldColumnIndex = columnIndex;
        columnIndex = newColumnIndex;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.CALCULATION_FIELD__COLUMN_INDEX, oldColumnIndex, columnIndex));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isExcluded() {
        return excluded;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setExcluded(boolean newExcluded) {
        boolean oldExcluded = excluded;
        excluded = newExcluded;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.CALCULATION_FIELD__EXCLUDED, oldExcluded, excluded));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public DatasourceCommonField getSource() {
        if (source != null && source.eIsProxy()) {
            InternalEObject oldSource = (InternalEObject) source;
            source = (DatasourceCommonField) eResolveProxy(oldSource);
            if (source != oldSource) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourceaggregationPackage.CALCULATION_FIELD__SOURCE, oldSource, source));
            }
        }
        return source;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public DatasourceCommonField basicGetSource() {
        return source;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setSource(DatasourceCommonField newSource) {
        DatasourceCommonField oldSource = source;
        source = newSource;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.CALCULATION_FIELD__SOURCE, oldSource, source));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public CalculationField getPrevCalculation() {
        if (prevCalculation != null && prevCalculation.eIsProxy()) {
            InternalEObject oldPrevCalculation = (InternalEObject) prevCalculation;
            prevCalculation = (CalculationField) eResolveProxy(oldPrevCalculation);
            if (prevCalculation != oldPrevCalculation) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourceaggregationPackage.CALCULATION_FIELD__PREV_CALCULATION, oldPrevCalculation, prevCalculation));
            }
        }
        return prevCalculation;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public CalculationField basicGetPrevCalculation() {
        return prevCalculation;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setPrevCalculation(CalculationField newPrevCalculation) {
        CalculationField oldPrevCalculation = prevCalculation;
        prevCalculation = newPrevCalculation;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourceaggregationPackage.CALCULATION_FIELD__PREV_CALCULATION, oldPrevCalculation, prevCalculation));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<CalculationField> getNextCalculation() {
        if (nextCalculation == null) {
            nextCalculation = new EObjectResolvingEList<CalculationField>(CalculationField.class, this, DatasourceaggregationPackage.CALCULATION_FIELD__NEXT_CALCULATION);
        }
        return nextCalculation;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    @Override
    public CalculationTypeEnum getCalculationType() {
        return CalculationTypeEnum.CALCULATION;
    }

    /**
     * <!-- begin-user-doc -->
     * The output column of an alert has the data type of this field.
     * <!-- end-user-doc -->
     */
    public AttributeDataType getAlertOutputColumnDataType() {
        return getDataType();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case DatasourceaggregationPackage.CALCULATION_FIELD__NAME:
            return getName();
        case DatasourceaggregationPackage.CALCULATION_FIELD__LABEL:
            return getLabel();
        case DatasourceaggregationPackage.CALCULATION_FIELD__DATA_TYPE:
            return getDataType();
        case DatasourceaggregationPackage.CALCULATION_FIELD__INSTANCE_ID:
            return getInstanceId();
        case DatasourceaggregationPackage.CALCULATION_FIELD__COLUMN_INDEX:
            return getColumnIndex();
        case DatasourceaggregationPackage.CALCULATION_FIELD__EXCLUDED:
            return isExcluded();
        case DatasourceaggregationPackage.CALCULATION_FIELD__SOURCE:
            if (resolve)
                return getSource();
            return basicGetSource();
        case DatasourceaggregationPackage.CALCULATION_FIELD__PREV_CALCULATION:
            if (resolve)
                return getPrevCalculation();
            return basicGetPrevCalculation();
        case DatasourceaggregationPackage.CALCULATION_FIELD__NEXT_CALCULATION:
            return getNextCalculation();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case DatasourceaggregationPackage.CALCULATION_FIELD__NAME:
            setName((String) newValue);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__LABEL:
            setLabel((String) newValue);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__DATA_TYPE:
            setDataType((AttributeDataType) newValue);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__INSTANCE_ID:
            setInstanceId((String) newValue);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__COLUMN_INDEX:
            setColumnIndex((Integer) newValue);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__EXCLUDED:
            setExcluded((Boolean) newValue);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__SOURCE:
            setSource((DatasourceCommonField) newValue);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__PREV_CALCULATION:
            setPrevCalculation((CalculationField) newValue);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__NEXT_CALCULATION:
            getNextCalculation().clear();
            getNextCalculation().addAll((Collection<? extends CalculationField>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case DatasourceaggregationPackage.CALCULATION_FIELD__NAME:
            setName(NAME_EDEFAULT);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__LABEL:
            setLabel(LABEL_EDEFAULT);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__DATA_TYPE:
            setDataType((AttributeDataType) null);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__INSTANCE_ID:
            setInstanceId(INSTANCE_ID_EDEFAULT);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__COLUMN_INDEX:
            setColumnIndex(COLUMN_INDEX_EDEFAULT);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__EXCLUDED:
            setExcluded(EXCLUDED_EDEFAULT);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__SOURCE:
            setSource((DatasourceCommonField) null);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__PREV_CALCULATION:
            setPrevCalculation((CalculationField) null);
            return;
        case DatasourceaggregationPackage.CALCULATION_FIELD__NEXT_CALCULATION:
            getNextCalculation().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case DatasourceaggregationPackage.CALCULATION_FIELD__NAME:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        case DatasourceaggregationPackage.CALCULATION_FIELD__LABEL:
            return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
        case DatasourceaggregationPackage.CALCULATION_FIELD__DATA_TYPE:
            return dataType != null;
        case DatasourceaggregationPackage.CALCULATION_FIELD__INSTANCE_ID:
            return INSTANCE_ID_EDEFAULT == null ? instanceId != null : !INSTANCE_ID_EDEFAULT.equals(instanceId);
        case DatasourceaggregationPackage.CALCULATION_FIELD__COLUMN_INDEX:
            return columnIndex != COLUMN_INDEX_EDEFAULT;
        case DatasourceaggregationPackage.CALCULATION_FIELD__EXCLUDED:
            return excluded != EXCLUDED_EDEFAULT;
        case DatasourceaggregationPackage.CALCULATION_FIELD__SOURCE:
            return source != null;
        case DatasourceaggregationPackage.CALCULATION_FIELD__PREV_CALCULATION:
            return prevCalculation != null;
        case DatasourceaggregationPackage.CALCULATION_FIELD__NEXT_CALCULATION:
            return nextCalculation != null && !nextCalculation.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case DatasourceaggregationPackage.CALCULATION_FIELD__DATA_TYPE:
            return basicSetDataType(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", label: ");
        result.append(label);
        result.append(", instanceId: ");
        result.append(instanceId);
        result.append(", columnIndex: ");
        result.append(columnIndex);
        result.append(", excluded: ");
        result.append(excluded);
        result.append(')');
        return result.toString();
    }

} //CalculationFieldImpl
