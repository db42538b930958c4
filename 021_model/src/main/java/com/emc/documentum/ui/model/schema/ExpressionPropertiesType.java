/*
 * Binds the expression-properties element to its property-info children. Each child is read as an
 * ExpressionPropertyInfoType, not as the PropertyInfoType that configuration uses for the same
 * element name.
 */
package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The properties a component exposes to expressions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "expressionPropertiesType", propOrder = {"propertyInfo"})
public class ExpressionPropertiesType {

    @XmlElement(name = "property-info")
    protected List<ExpressionPropertyInfoType> propertyInfo;

    public List<ExpressionPropertyInfoType> getPropertyInfo() {
        // Created lazily, so an element with no entries still gives an empty, modifiable list.
        if (propertyInfo == null) {
            propertyInfo = new ArrayList<ExpressionPropertyInfoType>();
        }
        return this.propertyInfo;
    }
}
