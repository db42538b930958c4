package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The data type of an expression property of a component.
 */
@XmlType(name = "expressionPropertyDataType")
@XmlEnum
public enum ExpressionPropertyDataType {

    /**
     * The constant names are the XML values. MODEL has no PropertyDataType counterpart.
     */
    STRING,
    INTEGER,
    FLOAT,
    DATE,
    BOOLEAN,
    MODEL;
}
