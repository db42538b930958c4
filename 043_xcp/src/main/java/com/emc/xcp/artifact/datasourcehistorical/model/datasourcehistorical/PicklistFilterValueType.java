package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

/**
 * A value type whose values are picked from a list in the given order.
 */
public interface PicklistFilterValueType extends FilterValueType {

	/**
	 * Takes one of the three FilterOrderEnum literals, NONE included.
	 */
	FilterOrderEnum getOrder();

	void setOrder(FilterOrderEnum value);

} // PicklistFilterValueType
