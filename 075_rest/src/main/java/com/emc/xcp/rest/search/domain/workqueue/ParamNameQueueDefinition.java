/*
 * Holds one work-queue definition made of a parameter namespace, a parameter name and a default
 * value. The values come either from the three-argument constructor or from setters called after
 * the no-argument constructor. Two instances are equal when all three values match.
 */
package com.emc.xcp.rest.search.domain.workqueue;

import org.apache.commons.lang.builder.EqualsBuilder;

public class ParamNameQueueDefinition implements WorkQueueDefinition {
    private String parameterNamespace;
    private String parameterName;
    private String defaultValue;

    /**
     * The argument order is namespace, name, then default value. Only the assignment order inside
     * the body differs from that.
     */
    public ParamNameQueueDefinition(final String parameterNamespace, final String parameterName, final String defaultValue) {
        this.parameterName = parameterName;
        this.defaultValue = defaultValue;
        this.parameterNamespace = parameterNamespace;
    }

    public ParamNameQueueDefinition() {
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(final String parameterName) {
        this.parameterName = parameterName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(final String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getParameterNamespace() {
        return parameterNamespace;
    }

    public void setParameterNamespace(final String parameterNamespace) {
        this.parameterNamespace = parameterNamespace;
    }

    @Override
    public boolean equals(final Object obj) {
        // Any object that is not a ParamNameQueueDefinition gives false, null included.
        // EqualsBuilder treats two null fields as equal, so two instances made with the
        // no-argument constructor compare equal.
        if (obj instanceof ParamNameQueueDefinition) {
            ParamNameQueueDefinition expr = (ParamNameQueueDefinition) obj;
            return new EqualsBuilder().append(parameterNamespace, expr.parameterNamespace)
                    .append(parameterName, expr.parameterName)
                    .append(defaultValue, expr.defaultValue)
                    .isEquals();
        } else {
            return false;
        }
    }

}
