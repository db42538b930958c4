package com.emc.xcp.datalist.common;

/**
 * Join qualification for related types
 * 
 *
 */
public interface IJoinQualification {
	/**
	 * @return current related to attribute
	 */
	public String getAttribute();

	/**
	 * @return the related to value
	 */
	public String getRelatedToAttribute();

	/**
	 * @return the value to compare with
	 */
	public Object getConstraint();
}
