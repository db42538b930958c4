package com.emc.xcp.model.types;

/**
 * Attribute type definition for process variables. 
 * This is a list of pairs (variableURN,gvpURN).
 * 
 */
public interface ProcessVariablesType extends AttributeDataType {

	/**
	 * Always ValueType.PROCESSVARIABLES in the shown impl.
	 */
	@Override
	ValueType getValueType();
}
