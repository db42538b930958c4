/*
 * Binds one property element through its fields, via JAXB, with name as a required attribute;
 * value and defaultvalue are optional attributes and stay null when absent.
 */
package com.emc.xcp.runconfiguration.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One configurable property: its name, its value and the value the model had when the
 * configuration was built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Property")
public class Property {

    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute
    protected String value;
    /**
     * With no name given, JAXB takes the attribute name from the field, so the XML attribute is
     * the lowercase "defaultvalue" and renaming this field renames it.
     */
    @XmlAttribute
    protected String defaultvalue;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultvalue() {
        return defaultvalue;
    }

    public void setDefaultvalue(String value) {
        this.defaultvalue = value;
    }
}
