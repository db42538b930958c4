/*
 * Binding for one property-info element, made of five attributes and an optional expression child.
 * The class has no setters, so it is read-only after unmarshalling, and DataboundPropertyInfoType
 * reuses it unchanged.
 */
package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A configurable property of a component: name, label, data type, default value, whether it holds an array, and the expression editor settings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertyInfoType", propOrder = {"expression"})
public class PropertyInfoType {

    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "label")
    protected String label;
    // Matched to PropertyDataType by constant name, because that enum has no XmlEnumValue
    // mappings.
    @XmlAttribute(name = "type")
    protected PropertyDataType type;
    @XmlAttribute(name = "defaultvalue")
    protected String defaultvalue;
    // Boolean rather than boolean, so isArray returns null when the attribute is missing. Unboxing
    // that result without a check throws NullPointerException.
    @XmlAttribute(name = "array")
    protected Boolean array;
    protected ExpressionType expression;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public PropertyDataType getType() {
        return type;
    }

    public String getDefaultvalue() {
        return defaultvalue;
    }

    public Boolean isArray() {
        return array;
    }

    public ExpressionType getExpression() {
        return expression;
    }
}
