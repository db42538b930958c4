package com.emc.xcp.rest.core.commons.domain;

/**
 * This class is a plain object that holds the raw DML for an operation on a persistent object.
 */
public class BaseDmlDO {
	
	/**
	 * Raw representation of the DML, for example an insert sql statement 
	 */
	private String rawString = null;
	
	
	public String getRawString() {
		return rawString;
	}
	
	/**
	 * Stored as given; nothing here parses or checks the DML text.
	 */
	public void setRawString(String rawString) {
		this.rawString = rawString;
	}	
	
}
