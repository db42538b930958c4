/*
 * Computed field of a data source: an expression, a calculation level, a data source URN and the
 * order ids of the fields it uses. The order ids are kept in two forms, an int array and a
 * comma-separated string. Each setter rebuilds the other form, so the two stay in step no matter
 * which one was set last.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

/**
 * 
 * DataSourceField
 * 
 */
public class DataSourceComputedFieldDO extends DataSourceFieldDO {

	private static final long 		serialVersionUID 				= 7309579343099690935L;
	
	private String 					expression 						= null;
	private int 					[] fieldsOrderIds;
	/**
	 * Left at 0, the field counts as a basic-step field in
	 * DataSourceDO.getBasicStepDataSourceFields.
	 */
	private int 					calculationLevel 				= 0;
	private String 					dataSourceUrn;
	private String					fieldsOrderIdsCommaSeparated;
	
	public String getFieldsOrderIdsCommaSeparated() {
		return fieldsOrderIdsCommaSeparated;
	}

	/**
	 * Parses the string into the array: "3,5,12" gives [3,5,12], and "" gives an empty array. A
	 * null string throws on length(). Tokens with spaces or empty gaps, as in "3, 5" or "3,,5",
	 * throw NumberFormatException, while trailing commas are dropped by split.
	 */
	public void setFieldsOrderIdsCommaSeparated(String fieldsOrderIdsCommaSeparated) {
		this.fieldsOrderIdsCommaSeparated = fieldsOrderIdsCommaSeparated;
		if(fieldsOrderIdsCommaSeparated.length() > 0){
			String[] fieldsOrderIdsStrings = fieldsOrderIdsCommaSeparated.split(",");
			 fieldsOrderIds = new int [fieldsOrderIdsStrings.length];
			
			for(int i=0; i< fieldsOrderIdsStrings.length; i++){
				fieldsOrderIds[i] = Integer.valueOf(fieldsOrderIdsStrings[i]);
			}
		}else{
			 fieldsOrderIds = new int [0];
		}
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String getExpression() {
		return expression;
	}

	public int[] getFieldsOrderIds() {
		return fieldsOrderIds;
	}

	/**
	 * Stores the array as given and rebuilds the string: [3,5,12] first becomes "3,5,12," and the
	 * last comma is cut to give "3,5,12". An empty array gives "".
	 */
	public void setFieldsOrderIds(int[] fieldsOrderIds) {
		this.fieldsOrderIds = fieldsOrderIds;
		
		this.fieldsOrderIdsCommaSeparated = "";
		for(int i=0; i< fieldsOrderIds.length; i++){
			fieldsOrderIdsCommaSeparated = fieldsOrderIdsCommaSeparated + fieldsOrderIds[i] + ",";
		}
		
		if(this.fieldsOrderIdsCommaSeparated.length() > 0){
			this.fieldsOrderIdsCommaSeparated = fieldsOrderIdsCommaSeparated.substring(0, fieldsOrderIdsCommaSeparated.length()-1);
		}
		
	}

	public int getCalculationLevel() {
		return calculationLevel;
	}

	public void setCalculationLevel(int calculationLevel) {
		this.calculationLevel = calculationLevel;
	}
	
	public String getDataSourceUrn() {
		return dataSourceUrn;
	}

	public void setDataSourceUrn(String dataSourceUrn) {
		this.dataSourceUrn = dataSourceUrn;
	}
}
