/*
 * Holds one dependency read from its component-id attribute. The setter lets code build or change
 * entries outside unmarshalling.
 */
package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A dependency on another component, named by its id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dependencyType")
public class DependencyType {

    /**
     * Mapped from an attribute rather than a child element, so the id sits on the dependency tag
     * itself.
     */
    @XmlAttribute(name = "component-id", required = true)
    protected String componentId;

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String value) {
        this.componentId = value;
    }
}
