package com.emc.xcp.model.common;

/**
 * Implemented by the operator enums; Operators relies on name() and the implementing class to
 * serialize.
 */
public interface Operator {

	/**
	 * The index of <code>-1</code> represent an unlimited number of values.
	 * 
	 * @return the number of expected values in a form input for this operator
	 */
	int getExpectedValueCount();

	/**
	 * returns true if can apply to repeating attribute. 
	 * @return
	 */
	boolean isApplicableToRepeating();

	/**
	 * returns the enum name. 
	 * @return
	 */
	String name();
	
}
