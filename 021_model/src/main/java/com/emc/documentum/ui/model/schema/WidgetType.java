/*
 * Extends the base component binding with a widget's xtype attribute and three string lists. The
 * lists come from repeated category, page-type and scope child elements, which follow the base
 * class's children in the XML.
 */
package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A widget component: its xtype, the categories it belongs to, and the page types and scopes it
 * may be placed on (none listed: any).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "widgetType", propOrder = {"category", "pageType", "scope"})
public class WidgetType extends ModuleType {

    @XmlAttribute(name = "xtype")
    protected String xtype;
    // Each list holds the element texts as plain strings, and page-type values are not converted
    // to PageTypeValue here.
    protected List<String> category;
    @XmlElement(name = "page-type")
    protected List<String> pageType;
    protected List<String> scope;

    public String getXtype() {
        return xtype;
    }

    // All three list getters create their list on demand, so an empty list means the widget has no
    // entries for that element.
    public List<String> getCategory() {
        if (category == null) {
            category = new ArrayList<String>();
        }
        return this.category;
    }

    public List<String> getPageType() {
        if (pageType == null) {
            pageType = new ArrayList<String>();
        }
        return this.pageType;
    }

    public List<String> getScope() {
        if (scope == null) {
            scope = new ArrayList<String>();
        }
        return this.scope;
    }
}
