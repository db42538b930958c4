package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * A kind of child node the expression context tree of a property includes.
 */
@XmlType(name = "contextTreeIncludeChildType")
@XmlEnum
public enum ContextTreeIncludeChildType {

    ACTION_FLOW,
    ACTION_FLOW_STEPS,
    ACTION_FLOW_INPUTS,
    ACTION_FLOW_DATASERVICE,
    CONTEXT_MENU_EVENTS,
    DATASOURCE_OUTPUT,
    DATA_SERVICE_EVENTS,
    UI_EVENTS_WITHOUT_PAYLOAD,
    WIDGET_EVENTS,
    PRIMARY_MODEL;
}
