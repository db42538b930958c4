package com.emc.xcp.model.processmodel.common;

/**
 * Base for references outside the model. DOCUMENTUM_TYPE is feature 0 in all subtypes.
 */
public interface ExternalReference
{
    String getDocumentumType();

    void setDocumentumType(String documentumType);
}
