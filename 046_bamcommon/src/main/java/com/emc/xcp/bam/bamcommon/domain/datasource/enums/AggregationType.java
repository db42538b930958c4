/*
 * Lists the aggregation operations, each with the field types it accepts, and maps an operation to
 * the field type of its result.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource.enums;

public enum AggregationType {
    GROUP_BY(new FieldType[0]),
    SUM(new FieldType[]{FieldType.FLOAT, FieldType.INTEGER}),
    AVG(new FieldType[]{FieldType.FLOAT, FieldType.INTEGER}),
    MIN(new FieldType[]{FieldType.FLOAT, FieldType.INTEGER, FieldType.DATE}),
    MAX(new FieldType[]{FieldType.FLOAT, FieldType.INTEGER, FieldType.DATE}),
    COUNT(new FieldType[0]),
    NONE(new FieldType[0]);

    private final FieldType[] applicableFieldTypes;

    private AggregationType(FieldType[] aggregationDataTypes) {
        this.applicableFieldTypes = aggregationDataTypes;
    }

    public boolean isApplicableType(FieldType fieldType) {
        // An empty type list means the operation accepts any field type, so GROUP_BY, COUNT and
        // NONE return true for every input, null included.
        if(applicableFieldTypes.length == 0){
            return true;
        }
        for (FieldType itsDataType : applicableFieldTypes) {
            if (fieldType == itsDataType) {
                return true;
            }
        }
        return false;
    }
    
    public FieldType getTypeAfterAggregation(FieldType type) {
        // A count is always whole, so COUNT over a DATE field still gives INTEGER; every other
        // operation, such as MIN over DATE, keeps the input type.
        if (this== AggregationType.COUNT) {
            return FieldType.INTEGER;
        } else {
            return type;
        }
    }

    /**
     * Returns null for an id outside 0..6, such as 7 or -1.
     */
    public static AggregationType getAggregationTypeByOrdinal(int id) {
        for (AggregationType aggregationType : values()) {
            if (aggregationType.ordinal() == id) {
                return aggregationType;
            }
        }
        return null;
    }

}
