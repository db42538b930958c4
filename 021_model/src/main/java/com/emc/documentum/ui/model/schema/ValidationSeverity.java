package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The severity of a property validation rule.
 */
@XmlType(name = "validationSeverity")
@XmlEnum
public enum ValidationSeverity {

    /**
     * The constant names are the XML values, so renaming one breaks written definitions.
     */
    OK,
    INFO,
    WARNING,
    ERROR;
}
