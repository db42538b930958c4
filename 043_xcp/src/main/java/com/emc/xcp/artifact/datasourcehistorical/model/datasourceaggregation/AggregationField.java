package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Aggregation Field</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationField#getFunction <em>Function</em>}</li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface AggregationField extends CalculationField {
	/**
	 * Returns the value of the '<em><b>Function</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationFunctionEnum}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Function</em>' attribute.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationFunctionEnum
	 * @see #setFunction(AggregationFunctionEnum)
	 * @model
	 * @generated
	 */
	AggregationFunctionEnum getFunction();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationField#getFunction <em>Function</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Function</em>' attribute.
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationFunctionEnum
	 * @see #getFunction()
	 * @generated
	 */
	void setFunction(AggregationFunctionEnum value);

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
	@Override
	CalculationTypeEnum getCalculationType();

} // AggregationField
