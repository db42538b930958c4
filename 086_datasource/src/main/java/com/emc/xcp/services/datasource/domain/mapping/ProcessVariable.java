package com.emc.xcp.services.datasource.domain.mapping;

/**
 * Declared type of a workflow process variable.
 */
public class ProcessVariable {

	public static enum DataType {
		/**
		 * Constant names mirror Java type names but are plain enum values.
		 */
		Boolean, String, Integer, Float, Date
	}

	private DataType dataType;

	/**
	 * @return the dataType
	 */
	public DataType getDataType() {
		return dataType;
	}

	/**
	 * @param dataType
	 *            the dataType to set
	 */
	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}
}
