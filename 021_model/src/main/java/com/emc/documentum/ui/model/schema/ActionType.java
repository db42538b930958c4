package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An action component.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "actionType")
public class ActionType extends ModuleType {
}
