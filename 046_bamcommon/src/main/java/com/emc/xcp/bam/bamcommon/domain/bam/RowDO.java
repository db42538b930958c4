/*
 * Holds one result row as an Object array together with its row number, and reads or writes cells
 * by index.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

import java.io.Serializable;

public class RowDO implements Serializable {
	private static final long serialVersionUID = 1045155554846963453L;
	private Object[] values;
	private int rowNum;

	/**
	 * Leaves values null, so setValues must be called before getValue or setValue.
	 */
	public RowDO() {
	}

	public RowDO(int valuesLength) {
		this.values = new Object[valuesLength];
	}

	public void setValues(Object[] value) {
		this.values = value;
	}

	public Object[] getValues() {
		return values;
	}

	/**
	 * An index at or past the end returns null here and is ignored by setValue; for example, index
	 * 5 on a row of 3 cells.
	 */
	public Object getValue(int index) {
		if (values.length > index) {
			return values[index];
		} else
			return null;
	}

	public void setValue(int index, Object value) {
		if (values.length > index) {
			this.values[index] = value;
		}
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public int getRowNum() {
		return rowNum;
	}
}
