package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A widget component that holds child widgets: the ids of the widgets it may contain, in order of
 * preference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "widgetContainerType", propOrder = {"containment"})
public class WidgetContainerType extends WidgetType {

    // One containment element per allowed widget id, kept in the order written.
    @XmlElement(name = "containment")
    protected List<String> containment;

    // Never null. An empty list is returned when no containment is given.
    public List<String> getContainment() {
        if (containment == null) {
            containment = new ArrayList<String>();
        }
        return this.containment;
    }
}
