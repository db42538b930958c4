package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Expression editor settings of a property: the context tree it offers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "expressionType", propOrder = {"contextTree"})
public class ExpressionType {

    @XmlElement(name = "context-tree")
    protected ContextTreeType contextTree;

    public ContextTreeType getContextTree() {
        return contextTree;
    }
}
