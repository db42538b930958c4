package com.emc.xcp.model.types;

/**
 * Attribute type definition for process packages. 
 * This is a list of process packges.
 * 
 */
public interface ProcessPackagesType extends AttributeDataType {

	/**
	 * Always ValueType.PROCESSPACKAGES in the shown impl.
	 */
	@Override
	ValueType getValueType();
}
