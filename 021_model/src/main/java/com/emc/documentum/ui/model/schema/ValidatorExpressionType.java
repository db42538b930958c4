package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The expression of a validation rule, given as the element text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validatorExpressionType")
public class ValidatorExpressionType {

    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }
}
