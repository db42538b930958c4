/*
 * A data-resolution config that points at one ExternalReference, so it can hold any of that type's
 * subtypes.
 */
package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.DataResolutionConfig;

public interface ExternalReferenceResolutionConfig extends DataResolutionConfig
{
    ExternalReference getReference();

    void setReference(ExternalReference reference);
}
