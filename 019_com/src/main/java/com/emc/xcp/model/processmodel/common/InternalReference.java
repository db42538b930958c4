package com.emc.xcp.model.processmodel.common;

/**
 * Reference to something within the model, held as an untyped value.
 */
public interface InternalReference
{
    Object getRefValue();

    void setRefValue(Object refValue);

}
