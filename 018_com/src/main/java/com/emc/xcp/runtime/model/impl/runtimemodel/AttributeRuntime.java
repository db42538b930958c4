/*
 * Wraps one attribute model together with its runtime default-value expression and validation
 * rules. Name, type, repeating flag and mandatory flag are read from the model on each call.
 * Objects are built through AttributeRuntimeBuilder, and the constructor copies the builder's
 * rules into this object's own list.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.types.AttributeDataType;

import java.util.ArrayList;
import java.util.List;

public class AttributeRuntime {
    private final Attribute attributeModel;
    private final ExpressionRuntime defaultValue;
    /**
     * Filled once from the builder. getValidationRules returns this list itself, so any change a
     * caller makes shows up here.
     */
    private final List<ValidationRule> validationRules = new ArrayList<>();

    public AttributeRuntime(AttributeRuntimeBuilder builder) {
        this.attributeModel = builder.attr;
        this.defaultValue = builder.defaultValue;
        validationRules.addAll(builder.validationRules);
    }

    public String getName() {
        String attr = attributeModel.getName();
        return attr;
    }

    public AttributeDataType getType() {
        return attributeModel.getType();
    }

    public boolean isRepeating() {
        return attributeModel.isRepeating();
    }

    public ExpressionRuntime getDefaultValue(){
        return defaultValue;
    }

    public Attribute getAttributeModel() {
        return attributeModel;
    }

    public List<ValidationRule> getValidationRules() {
        return validationRules;
    }

    public boolean isMandatory(){
        return attributeModel.isMandatory();
    }

    public static class AttributeRuntimeBuilder {
        private Attribute attr;
        /**
         * Stays null when no default is set, and callers of getDefaultValue must allow for that.
         */
        private ExpressionRuntime defaultValue = null;
        private List<ValidationRule> validationRules = new ArrayList<>();

        public AttributeRuntimeBuilder(Attribute attributeModel) {
            this.attr = attributeModel;
        }

        public AttributeRuntimeBuilder setDefaultValue(ExpressionRuntime defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        /**
         * Rules keep the order they were added in, and duplicates are kept.
         */
        public AttributeRuntimeBuilder addValidationRule(ValidationRule validationRule) {
            this.validationRules.add(validationRule);
            return this;
        }

        public AttributeRuntime build() {
            return new AttributeRuntime(this);
        }
    }
}
