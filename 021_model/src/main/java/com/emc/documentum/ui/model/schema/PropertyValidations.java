/*
 * Binds a component's validations element, turning each rule child into a PropertyValidatorRule in
 * document order.
 */
package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The validation rules of a component.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertyValidations", propOrder = {"rule"})
public class PropertyValidations {

    protected List<PropertyValidatorRule> rule;

    public List<PropertyValidatorRule> getRule() {
        // Made on first read, so a validations element without rules gives an empty list, never
        // null.
        if (rule == null) {
            rule = new ArrayList<PropertyValidatorRule>();
        }
        return this.rule;
    }
}
