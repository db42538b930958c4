/*
 * Binds the events element and collects each event-info child into a list in document order. The
 * XmlElement mapping bridges the field name and the hyphenated XML name.
 */
package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The events a component fires.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eventsType", propOrder = {"eventInfo"})
public class EventsType {

    @XmlElement(name = "event-info")
    protected List<EventInfoType> eventInfo;

    public List<EventInfoType> getEventInfo() {
        // Created on demand, so the getter never yields null.
        if (eventInfo == null) {
            eventInfo = new ArrayList<EventInfoType>();
        }
        return this.eventInfo;
    }
}
