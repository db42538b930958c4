/*
 * Read-only binding of one event-info element. The name comes from its name attribute and is null
 * when that attribute is absent.
 */
package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An event a component fires.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eventInfoType")
public class EventInfoType {

    @XmlAttribute(name = "name")
    protected String name;

    public String getName() {
        return name;
    }
}
