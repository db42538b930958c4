/*
 * Literal kinds a Value token can hold, each paired with an integer code that getDfType returns.
 */
package com.emc.xcp.process.expression.parser;

public enum TokenValueType {
	
	StringValue(2),
	BooleanValue(0),
	DoubleValue(5),
	IntValue(1);
	
	private int dfType;
	
	private TokenValueType(int dfType){
		this.dfType = dfType;
	}
	
	public int getDfType() {
		return dfType;
	}
	
}
