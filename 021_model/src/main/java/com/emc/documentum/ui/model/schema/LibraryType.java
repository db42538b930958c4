package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A component that is a library: rendered ahead of the other components.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "libraryType")
public class LibraryType extends ModuleType {
}
