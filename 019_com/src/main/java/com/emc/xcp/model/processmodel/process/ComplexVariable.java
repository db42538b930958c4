package com.emc.xcp.model.processmodel.process;

/**
 * 
 * A representation of the model object '<em><b>Complex Variable</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface ComplexVariable extends Variable {
	/**
	 * The type of a complex variable is a structured data type, not a plain attribute.
	 */
	StructuredDataType getSdtType();

	void setSdtType(StructuredDataType value);

} // ComplexVariable
