/*
 * Holds a sequence id, a namespace and an application mode string, all null until set. Because
 * seqId is an Integer, an unset id reads as null rather than 0.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

public class AppModelDefinitionDO {

	private Integer seqId = null;
	private String namespace = null;
	private String applicationMode = null;

	public Integer getSeqId() {
		return seqId;
	}

	public void setSeqId(Integer seqId) {
		this.seqId = seqId;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getApplicationMode() {
		return applicationMode;
	}

	public void setApplicationMode(String applicationMode) {
		this.applicationMode = applicationMode;
	}

}
