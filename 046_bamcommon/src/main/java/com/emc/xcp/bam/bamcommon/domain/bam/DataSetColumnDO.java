package com.emc.xcp.bam.bamcommon.domain.bam;

import java.io.Serializable;

/**
 * A column of a data set: its name and the Java type of its values, in the order of the values
 * of each RowDO.
 */
public class DataSetColumnDO implements Serializable {

	private static final long serialVersionUID = -1562870314425738112L;

	private String name = null;
	private Class<?> type = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Class<?> getType() {
		return type;
	}

	public void setType(Class<?> type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// A column without a type prints type=null instead of throwing, e.g. [name=total,
		// type=Long] when the type is set.
		return "[name=" + name + ", type=" + (type == null ? null : type.getSimpleName()) + "]";
	}
}
