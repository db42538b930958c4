/*
 * Read-only binding of one rule element. Property, message and severity come from attributes,
 * while the expression is a child element whose text ValidatorExpressionType holds.
 */
package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A validation rule: the expression to check, the property it is about, its message and severity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertyValidatorRule", propOrder = {"expression"})
public class PropertyValidatorRule {

    // Null when the rule has no expression child, so callers check it before reading its value.
    protected ValidatorExpressionType expression;
    @XmlAttribute(name = "property")
    protected String property;
    @XmlAttribute(name = "message")
    protected String message;
    // Read by constant name, OK through ERROR.
    @XmlAttribute(name = "severity")
    protected ValidationSeverity severity;

    public ValidatorExpressionType getExpression() {
        return expression;
    }

    public String getProperty() {
        return property;
    }

    public String getMessage() {
        return message;
    }

    public ValidationSeverity getSeverity() {
        return severity;
    }
}
