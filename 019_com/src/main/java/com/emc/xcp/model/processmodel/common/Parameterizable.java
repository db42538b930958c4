package com.emc.xcp.model.processmodel.common;

/**
 * Read-only view of a parameter's name, description and default value.
 */
public interface Parameterizable
{
    String getParameterName();

    String getParameterDescription();

    String getParameterDefaultValue();
}
