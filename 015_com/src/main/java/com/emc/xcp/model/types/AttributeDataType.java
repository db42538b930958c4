package com.emc.xcp.model.types;

/**
 * Each implementation returns a fixed ValueType that identifies its kind.
 */
public interface AttributeDataType {

	/**
	 * Returns the value type
	 * 
	 * @return
	 */
	ValueType getValueType();

}
