/*
 * Read-only binding of one expression property. Three attributes map to fields exposed through
 * getters, and this class has no setters.
 */
package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A property a component exposes to expressions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "expressionPropertyInfoType")
public class ExpressionPropertyInfoType {

    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "label")
    protected String label;
    /**
     * The attribute text is matched to ExpressionPropertyDataType by constant name, such as STRING
     * or MODEL, because that enum declares no XmlEnumValue.
     */
    @XmlAttribute(name = "type")
    protected ExpressionPropertyDataType type;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public ExpressionPropertyDataType getType() {
        return type;
    }
}
