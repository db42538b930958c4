package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The data type of a component property.
 */
@XmlType(name = "propertyDataType")
@XmlEnum
public enum PropertyDataType {

    STRING,
    INTEGER,
    FLOAT,
    DOUBLE,
    DATE,
    BOOLEAN,
    URL,
    OBJECT,
    EXPRESSION,
    /**
     * UNDEFINED is an explicit value, distinct from an absent type attribute, which reads as null.
     */
    UNDEFINED;
}
