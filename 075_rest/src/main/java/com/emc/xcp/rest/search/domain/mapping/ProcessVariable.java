/*
 * Carries the data type of a process variable, with one shared static instance per DataType
 * constant for reuse.
 */
package com.emc.xcp.rest.search.domain.mapping;

/**
 * Holds information about process variables.
 */
public class ProcessVariable {
    public enum DataType {
        Boolean,
        String,
        Integer,
        Float,
        Date
    };

    /**
     * These instances are shared and setDataType is public, so changing the type of one changes it
     * for every holder; for example, setting datProcessVariable to String makes it read as String
     * everywhere.
     */
    public static final ProcessVariable strProcessVariable = new ProcessVariable(DataType.String);
    public static final ProcessVariable intProcessVariable = new ProcessVariable(DataType.Integer);
    public static final ProcessVariable floProcessVariable = new ProcessVariable(DataType.Float);
    public static final ProcessVariable datProcessVariable = new ProcessVariable(DataType.Date);
    public static final ProcessVariable booProcessVariable = new ProcessVariable(DataType.Boolean);

    private DataType dataType;

    public ProcessVariable(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return this.dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

}
