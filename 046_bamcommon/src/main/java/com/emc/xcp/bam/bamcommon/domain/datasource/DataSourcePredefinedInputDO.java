package com.emc.xcp.bam.bamcommon.domain.datasource;

import com.emc.xcp.bam.bamcommon.domain.datasource.enums.FieldType;
import com.emc.xcp.model.common.Operator;

import java.io.Serializable;

/**
 * DataSourcePredefinedInputDO : Data Object model class that holds sql libel clause, predefined parameters definition. 
 *
 */
public class DataSourcePredefinedInputDO implements Serializable{

	/**
	 * Serialized form; changing fields breaks compatibility with stored or sent instances unless
	 * this value is handled together with them.
	 */
	private static final long serialVersionUID = 8880883863656495907L;
	
	/**
	 * Holds source name as in DB
	 */
	private String sourceName;
	
	/**
	 * urn of the datasource
	 */
	private String datasourceUrn;
	
	/**
	 * 	any expression in sql form like :
	 * 	[resourceId] in ( 
	 * 	select distinct rs.Id from Resource rs, Id_Name_Value iv, DataField df 
	 * 	where rs.Id = iv.Parent_ID and iv.Field_ID = df.Id and df.Name = 'Site Name' and iv.Field_Value_String in ( 'view'
	 * 	)) 
	 */
	private String expression;

	/**
	 * name of the entity the input refers to
	 */
	private String entityName;
	
	/**
	 * hold operator option
	 */
	private Operator operator;
	
	/**
	 * Value type of the input, reusing the field type enumeration.
	 */
	private FieldType predefinedInputType;
	
	/**
	 * used to decide the sequence of inputs
	 */
	private int orderId;
	
	/**
	 * getters and setters
	 */
	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getDatasourceUrn() {
		return datasourceUrn;
	}

	public void setDatasourceUrn(String datasourceUrn) {
		this.datasourceUrn = datasourceUrn;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public FieldType getPredefinedInputType() {
		return predefinedInputType;
	}

	public void setPredefinedInputType(FieldType predefinedInputType) {
		this.predefinedInputType = predefinedInputType;
	}
}
