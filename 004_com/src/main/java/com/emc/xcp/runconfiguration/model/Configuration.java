package com.emc.xcp.runconfiguration.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The configurable properties of one artifact model object, identified by namespace, id and name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Configuration", propOrder = {
    "properties"
})
public class Configuration {

    // id, name and namespace are marked required in the generated schema; type is optional and
    // stays null when the attribute is absent.
    @XmlAttribute(required = true)
    protected String id;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected String namespace;
    @XmlAttribute
    protected String type;

    // Written as repeated property elements with no wrapper.
    @XmlElement(name="property")
    protected List<Property> properties;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    /** The live list; add to it to add properties. */
    public List<Property> getProperties() {
        // Created on first access, so an object read with no property elements, or built by hand,
        // gives an empty list rather than null.
        if (properties == null) {
            properties = new ArrayList<Property>();
        }
        return this.properties;
    }
}
