/*
 * Binds a context-tree element to a list of child-node kinds. Each include-child element becomes
 * one enum constant, kept in document order.
 */
package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The kinds of child nodes an expression context tree includes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contextTreeType", propOrder = {"includeChild"})
public class ContextTreeType {

    @XmlElement(name = "include-child")
    protected List<ContextTreeIncludeChildType> includeChild;

    public List<ContextTreeIncludeChildType> getIncludeChild() {
        // Created lazily, so an element without include-child entries reads as an empty list
        // instead of null.
        if (includeChild == null) {
            includeChild = new ArrayList<ContextTreeIncludeChildType>();
        }
        return this.includeChild;
    }
}
