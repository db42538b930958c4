/*
 * A Composer artifact reference is an external reference that also carries an untyped ref value.
 */
package com.emc.xcp.model.processmodel.common;

public interface ComposerArtifactReference extends ExternalReference
{
    Object getRefValue();

    void setRefValue(Object refValue);
}
