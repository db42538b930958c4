package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The property of a widget that is bound to data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "databoundPropertyInfoType")
public class DataboundPropertyInfoType extends PropertyInfoType {
}
