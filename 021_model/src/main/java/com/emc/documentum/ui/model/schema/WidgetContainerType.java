package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A widget component that holds child widgets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "widgetContainerType")
public class WidgetContainerType extends WidgetType {
}
