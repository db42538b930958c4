package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A widget component: its xtype and the categories it belongs to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "widgetType", propOrder = {"category"})
public class WidgetType extends ModuleType {

    @XmlAttribute(name = "xtype")
    protected String xtype;
    protected List<String> category;

    public String getXtype() {
        return xtype;
    }

    public List<String> getCategory() {
        if (category == null) {
            category = new ArrayList<String>();
        }
        return this.category;
    }
}
