package com.emc.xcp.bam.bamcommon.domain.datasource.enums;

/**
 * Value type of a data source field or predefined input; stored in the BAM database by constant
 * name (see FieldTypeHandlerCallback).
 */
public enum FieldType {
    /**
     * Values are stored by constant name, so renaming a constant breaks stored values and
     * reordering does not.
     */
    STRING, INTEGER, FLOAT, BOOLEAN, DATE
}
