/*
 * JAXB binding for a component's configuration element. The unmarshaller fills both fields from
 * the XML, and propOrder writes databound ahead of the property-info entries.
 */
package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The configurable properties of a component, with its databound property if it has one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configurationType", propOrder = {"databound", "propertyInfo"})
public class ConfigurationType {

    // Stays null when the element has no databound child, and getDatabound passes that null on.
    protected DataboundPropertyInfoType databound;
    @XmlElement(name = "property-info")
    protected List<PropertyInfoType> propertyInfo;

    public DataboundPropertyInfoType getDatabound() {
        return databound;
    }

    public List<PropertyInfoType> getPropertyInfo() {
        // The list is created on first read, so callers get a non-null list whose changes land in
        // this object.
        if (propertyInfo == null) {
            propertyInfo = new ArrayList<PropertyInfoType>();
        }
        return this.propertyInfo;
    }
}
