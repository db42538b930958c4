package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The value type of a property in a component definition.
 */
@XmlType(name = "valueTypeBean")
@XmlEnum
public enum ValueTypeBean {

    STRING,
    INTEGER,
    FLOAT,
    /**
     * DATETIME, not DATE as in the other data type enums.
     */
    DATETIME,
    BOOLEAN;
}
