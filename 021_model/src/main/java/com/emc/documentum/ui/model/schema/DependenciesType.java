/*
 * Binds a component's dependencies element. Each child dependency element, named after the field,
 * unmarshals into one DependencyType entry of the list, in document order.
 */
package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dependenciesType", propOrder = {"dependency"})
public class DependenciesType {

    protected List<DependencyType> dependency;

    public List<DependencyType> getDependency() {
        // Never returns null, because the list is made on first read.
        if (dependency == null) {
            dependency = new ArrayList<DependencyType>();
        }
        return this.dependency;
    }
}
