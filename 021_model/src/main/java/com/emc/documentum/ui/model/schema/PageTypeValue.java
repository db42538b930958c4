package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The kind of a page: what the page is for in the application. The value is the page type name
 * written in page definitions.
 */
@XmlType(name = "pageTypeValue")
@XmlEnum
public enum PageTypeValue {

    /**
     * The XML values are lowercase, so valueOf on such a string throws. Match against value()
     * instead.
     */
    @XmlEnumValue("application")
    APPLICATION("application"),
    @XmlEnumValue("application_master")
    APPLICATION_MASTER("application_master"),
    @XmlEnumValue("case_master")
    CASE_MASTER("case_master"),
    @XmlEnumValue("business_object")
    BUSINESS_OBJECT("business_object"),
    @XmlEnumValue("document")
    DOCUMENT("document"),
    @XmlEnumValue("folder")
    FOLDER("folder"),
    @XmlEnumValue("uistep")
    UISTEP("uistep"),
    @XmlEnumValue("admin")
    ADMIN("admin");

    private final String value;

    PageTypeValue(String v) {
        value = v;
    }

    /**
     * Returns the string written in definitions. For example, APPLICATION_MASTER gives
     * application_master.
     */
    public String value() {
        return value;
    }
}
