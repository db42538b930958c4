/*
 * A data-resolution config that points at one InternalReference, which keeps its value in an
 * untyped ref value.
 */
package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.DataResolutionConfig;

public interface InternalReferenceResolutionConfig extends DataResolutionConfig
{
    InternalReference getReference();

    void setReference(InternalReference internalReference);
}
