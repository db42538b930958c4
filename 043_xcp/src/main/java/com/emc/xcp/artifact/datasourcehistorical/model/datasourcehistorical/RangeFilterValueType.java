package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

/**
 * A value type whose values fall in a contained range, which may be unset.
 */
public interface RangeFilterValueType extends FilterValueType {

	/**
	 * May return null when no range has been set.
	 */
	FilterRange getRange();

	void setRange(FilterRange value);

} // RangeFilterValueType
