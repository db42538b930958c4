package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.model.alert.AlertOutputSourceColumn;
import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>Calculation Field</b></em>'. <!--
 * end-user-doc -->
 * 
 * <!-- begin-model-doc --> Fields of the data source calculation steps. <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getName
 * <em>Name</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getLabel
 * <em>Label</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getDataType
 * <em>Data Type</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getInstanceId
 * <em>Instance Id</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getColumnIndex
 * <em>Column Index</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#isExcluded
 * <em>Excluded</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getSource
 * <em>Source</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getPrevCalculation
 * <em>Prev Calculation</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getNextCalculation
 * <em>Next Calculation</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField()
 * @model
 * @generated
 */
public interface CalculationField extends AlertOutputSourceColumn {

    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * <!-- begin-model-doc --> Name of the column. <!-- end-model-doc -->
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_Name()
     * @model required="true"
     * @generated
     */
    String getName();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getName
     * <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     * @generated
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * <!-- begin-model-doc --> User friendly name of the column. <!-- end-model-doc -->
     * @return the value of the '<em>Label</em>' attribute.
     * @see #setLabel(String)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_Label()
     * @model required="true"
     * @generated
     */
    String getLabel();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getLabel
     * <em>Label</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Label</em>' attribute.
     * @see #getLabel()
     * @generated
     */
    void setLabel(String value);

    /**
     * Returns the value of the '<em><b>Data Type</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <!-- begin-model-doc --> Data type of the column <!-- end-model-doc -->
     * @return the value of the '<em>Data Type</em>' attribute.
     * @see #setDataType(AttributeDataType)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_DataType()
     * @model required="true"
     * @generated
     */
    AttributeDataType getDataType();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getDataType
     * <em>Data Type</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Data Type</em>' attribute.
     * @see com.emc.xcp.model.types.AttributeDataType
     * @see #getDataType()
     * @generated
     */
    void setDataType(AttributeDataType value);

    /**
     * Returns the value of the '<em><b>Instance Id</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <!-- begin-model-doc --> Unique ID property of the field. <!-- end-model-doc -->
     * @return the value of the '<em>Instance Id</em>' attribute.
     * @see #setInstanceId(String)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_InstanceId()
     * @model unique="false" id="true" required="true"
     * @generated
     */
    String getInstanceId();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getInstanceId
     * <em>Instance Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Instance Id</em>' attribute.
     * @see #getInstanceId()
     * @generated
     */
    void setInstanceId(String value);

    /**
     * Returns the value of the '<em><b>Column Index</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <!-- begin-model-doc --> The identifier of the column. <!-- end-model-doc -->
     * @return the value of the '<em>Column Index</em>' attribute.
     * @see #setColumnIndex(int)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_ColumnIndex()
     * @model required="true"
     * @generated
     */
    int getColumnIndex();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getColumnIndex
     * <em>Column Index</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Column Index</em>' attribute.
     * @see #getColumnIndex()
     * @generated
     */
    void setColumnIndex(int value);

    /**
     * Returns the value of the '<em><b>Excluded</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <!-- begin-model-doc --> Excluded output from merge. <!-- end-model-doc -->
     * @return the value of the '<em>Excluded</em>' attribute.
     * @see #setExcluded(boolean)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_Excluded()
     * @model default="false" required="true"
     * @generated
     */
    boolean isExcluded();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#isExcluded
     * <em>Excluded</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Excluded</em>' attribute.
     * @see #isExcluded()
     * @generated
     */
    void setExcluded(boolean value);

    /**
     * Returns the value of the '<em><b>Source</b></em>' reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <!-- begin-model-doc --> The source field from which the calculation is performed or on which
     * another field of
     * this level should be filtered. If this is set to <code>null</code> it means this field is
     * calculated by merging the source
     * fields of the data source calculation level on which this field is defined and
     * adding calculation logic.
     * <!-- end-model-doc -->
     * @return the value of the '<em>Source</em>' reference.
     * @see #setSource(DatasourceCommonField)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_Source()
     * @model required="true"
     * @generated
     */
    DatasourceCommonField getSource();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getSource
     * <em>Source</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Source</em>' reference.
     * @see #getSource()
     * @generated
     */
    void setSource(DatasourceCommonField value);

    /**
     * Returns the value of the '<em><b>Prev Calculation</b></em>' reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <!-- begin-model-doc --> The previous calculation from which the calculation input
     * is taken. If this is set to <code>null</code> it means the calculation input is taken from the
     * source data tables
     * and gets merged. <!-- end-model-doc -->
     * @return the value of the '<em>Prev Calculation</em>' reference.
     * @see #setPrevCalculation(CalculationField)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_PrevCalculation()
     * @model required="true"
     * @generated
     */
    CalculationField getPrevCalculation();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getPrevCalculation
     * <em>Prev Calculation</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Prev Calculation</em>' reference.
     * @see #getPrevCalculation()
     * @generated
     */
    void setPrevCalculation(CalculationField value);

    /**
     * Returns the value of the '<em><b>Next Calculation</b></em>' reference list. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * <!-- begin-model-doc --> The next calculation, which takes as input the output of the data
     * source
     * calculation level on which this field is defined. <!-- end-model-doc -->
     * @return the value of the '<em>Next Calculation</em>' reference list.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_NextCalculation()
     * @model required="true"
     * @generated
     */
    EList<CalculationField> getNextCalculation();

    /**
     * Returns the value of the '<em><b>Calculation Type</b></em>' attribute. The literals are from the
     * enumeration {@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationTypeEnum}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * <!-- begin-model-doc --> This value determines which calculation is being performed to create
     * the output of the calculated
     * {@link CalculationField field}. <!-- end-model-doc -->
     * @return the value of the '<em>Calculation Type</em>' attribute.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationTypeEnum
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage#getCalculationField_CalculationType()
     * @model required="true"
     * @generated
     */
    CalculationTypeEnum getCalculationType();

} // CalculationField
