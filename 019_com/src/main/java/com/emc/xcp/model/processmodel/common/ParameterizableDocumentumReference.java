/*
 * Combines Parameterizable with DocumentumReference. It redeclares the three parameter getters and
 * pairs each with a setter, so one object holds the type, the object id and the parameter
 * metadata.
 */
package com.emc.xcp.model.processmodel.common;

public interface ParameterizableDocumentumReference extends Parameterizable, DocumentumReference
{
    @Override String getParameterName();

    void setParameterName(String parameterName);

    @Override String getParameterDescription();

    void setParameterDescription(String parameterDescription);

    @Override String getParameterDefaultValue();

    void setParameterDefaultValue(String parameterDefaultValue);

}
