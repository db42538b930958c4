package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;

import org.eclipse.emf.ecore.EObject;

/**
 * A filter the user fills in at run time, on one calculated field of the datasource.
 */
public interface RuntimeFilter extends EObject {

	String getName();

	void setName(String value);

	String getLabel();

	void setLabel(String value);

	/**
	 * A calculated field from the aggregation model, not a plain datasource field. The filter
	 * applies to this one field.
	 */
	CalculationField getSource();

	void setSource(CalculationField value);

	/**
	 * Contained; one concrete value type per filter.
	 */
	FilterValueType getValueType();

	void setValueType(FilterValueType value);

	boolean isMandatory();

	void setMandatory(boolean value);

} // RuntimeFilter
