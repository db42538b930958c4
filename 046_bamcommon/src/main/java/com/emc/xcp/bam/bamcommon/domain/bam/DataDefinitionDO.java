package com.emc.xcp.bam.bamcommon.domain.bam;

/**
 * A data definition: the urn of the data type it comes from and the BAM table that holds its
 * fields.
 */
public class DataDefinitionDO extends ModelDefinitionDO {

	/**
	 * Both fields start null and nothing here checks them; the getters return null until the
	 * setters run.
	 */
	private static final long serialVersionUID = -4305213977290880614L;

	private String urn = null;
	private String tableName = null;

	public String getUrn() {
		return urn;
	}

	public void setUrn(String urn) {
		this.urn = urn;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
}
