package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation;

import com.emc.xcp.model.common.Expression;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Computed Column Field</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField#getExpression <em>Expression</em>}</li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface ComputedColumnField extends AggregationField {
	/**
	 * Returns the value of the '<em><b>Expression</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Expression</em>' reference.
	 * @see #setExpression(Expression)
	 * @model
	 * @generated
	 */
	Expression getExpression();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField#getExpression <em>Expression</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Expression</em>' reference.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(Expression value);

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

} // ComputedColumnField
