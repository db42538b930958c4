package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Calculation Field</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getLabel <em>Label</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getInstanceId <em>Instance Id</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getColumnIndex <em>Column Index</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#isExcluded <em>Excluded</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getSource <em>Source</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getPrevCalculation <em>Prev Calculation</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getNextCalculation <em>Next Calculation</em>}</li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface CalculationField extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * @model
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

	/**
	 * Returns the value of the '<em><b>Data Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.model.types.AttributeDataType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Type</em>' attribute.
	 * @see com.emc.xcp.model.types.AttributeDataType
	 * @see #setDataType(AttributeDataType)
	 * @model
	 * @generated
	 */
	AttributeDataType getDataType();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getDataType <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Type</em>' attribute.
	 * @see com.emc.xcp.model.types.AttributeDataType
	 * @see #getDataType()
	 * @generated
	 */
	void setDataType(AttributeDataType value);

	/**
	 * Returns the value of the '<em><b>Instance Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instance Id</em>' attribute.
	 * @see #setInstanceId(String)
	 * @model
	 * @generated
	 */
	String getInstanceId();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getInstanceId <em>Instance Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Instance Id</em>' attribute.
	 * @see #getInstanceId()
	 * @generated
	 */
	void setInstanceId(String value);

	/**
	 * Returns the value of the '<em><b>Column Index</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Column Index</em>' attribute.
	 * @see #setColumnIndex(int)
	 * @model
	 * @generated
	 */
	int getColumnIndex();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getColumnIndex <em>Column Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Column Index</em>' attribute.
	 * @see #getColumnIndex()
	 * @generated
	 */
	void setColumnIndex(int value);

	/**
	 * Returns the value of the '<em><b>Excluded</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Excluded</em>' attribute.
	 * @see #setExcluded(boolean)
	 * @model
	 * @generated
	 */
	boolean isExcluded();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#isExcluded <em>Excluded</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Excluded</em>' attribute.
	 * @see #isExcluded()
	 * @generated
	 */
	void setExcluded(boolean value);

	/**
	 * Returns the value of the '<em><b>Source</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source</em>' reference.
	 * @see #setSource(DatasourceCommonField)
	 * @model
	 * @generated
	 */
	DatasourceCommonField getSource();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getSource <em>Source</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source</em>' reference.
	 * @see #getSource()
	 * @generated
	 */
	void setSource(DatasourceCommonField value);

	/**
	 * Returns the value of the '<em><b>Prev Calculation</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Prev Calculation</em>' reference.
	 * @see #setPrevCalculation(CalculationField)
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getNextCalculation
	 * @model
	 * @generated
	 */
	CalculationField getPrevCalculation();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getPrevCalculation <em>Prev Calculation</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Prev Calculation</em>' reference.
	 * @see #getPrevCalculation()
	 * @generated
	 */
	void setPrevCalculation(CalculationField value);

	/**
	 * Returns the value of the '<em><b>Next Calculation</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Next Calculation</em>' reference list.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField#getPrevCalculation
	 * @model
	 * @generated
	 */
	EList<CalculationField> getNextCalculation();

	/**
	 * Returns the value of the '<em><b>Calculation Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationTypeEnum}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Calculation Type</em>' attribute.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationTypeEnum
	 * @model
	 * @generated
	 */
	CalculationTypeEnum getCalculationType();

} // CalculationField
