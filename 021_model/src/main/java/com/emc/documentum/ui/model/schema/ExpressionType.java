package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Expression editor settings of a property: the context tree it offers, the value type and
 * repeating flag of the expression's result, and whether the expression may subscribe to events
 * explicitly. The flags are Boolean so that an absent attribute reads as null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "expressionType", propOrder = {"contextTree"})
public class ExpressionType {

    // Null when the property has no context-tree element.
    @XmlElement(name = "context-tree")
    protected ContextTreeType contextTree;
    // Uses ValueTypeBean, whose DATETIME differs from the DATE of the property data type enums.
    @XmlAttribute(name = "value-type")
    protected ValueTypeBean valueType;
    @XmlAttribute(name = "repeating-value")
    protected Boolean repeatingValue;
    @XmlAttribute(name = "enable-explicit-event-subscription")
    protected Boolean enableExplicitEventSubscription;

    public ContextTreeType getContextTree() {
        return contextTree;
    }

    public ValueTypeBean getValueType() {
        return valueType;
    }

    // Returns Boolean, not boolean. Callers must check for null before unboxing, or an absent
    // attribute throws.
    public Boolean isRepeatingValue() {
        return repeatingValue;
    }

    public Boolean isEnableExplicitEventSubscription() {
        return enableExplicitEventSubscription;
    }
}
