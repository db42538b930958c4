package com.emc.xcp.bam.bamcommon.domain.bam;

import java.io.Serializable;

/**
 * A scheduler job of a data source: the source type names the data source the job runs for, the
 * namespace its application.
 */
public class JobDO implements Serializable {

	private static final long serialVersionUID = 2930551126413467709L;

	/**
	 * Both fields start null; nothing here checks that a job has a source type or namespace.
	 */
	private String sourceType = null;
	private String namespace = null;

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
}
