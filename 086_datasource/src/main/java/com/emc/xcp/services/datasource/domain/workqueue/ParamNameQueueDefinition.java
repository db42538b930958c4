package com.emc.xcp.services.datasource.domain.workqueue;

/**
 * A work queue whose name is the value of an application parameter, with a default value used
 * when the parameter is not set.
 */
public class ParamNameQueueDefinition implements WorkQueueDefinition {
    /**
     * Namespace and name together identify the parameter whose value names the queue.
     */
    private String parameterNamespace;
    private String parameterName;
    /**
     * The queue name to use when that parameter is unset. This class only stores it and applies no
     * fallback itself.
     */
    private String defaultValue;

    public String getParameterNamespace() {
        return parameterNamespace;
    }

    public void setParameterNamespace(String parameterNamespace) {
        this.parameterNamespace = parameterNamespace;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
