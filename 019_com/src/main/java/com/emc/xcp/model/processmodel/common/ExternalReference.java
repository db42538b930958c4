/*
 * The base type for the external references in this package, holding only a documentum type
 * string.
 */
package com.emc.xcp.model.processmodel.common;

import org.eclipse.emf.ecore.EObject;

public interface ExternalReference extends EObject
{
    String getDocumentumType();

    void setDocumentumType(String documentumType);
}
