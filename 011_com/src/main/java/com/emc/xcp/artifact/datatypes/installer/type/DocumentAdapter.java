/*
 * Wraps a Document model type as a SuperType so callers can climb its parent chain and read parent
 * names and URNs. getSuperType only continues the chain through parents that are Documents, and it
 * returns a fresh adapter each time. A root document reports the Documentum document base type as
 * its parent name. Equality and hash codes are those of the wrapped Document.
 */
package com.emc.xcp.artifact.datatypes.installer.type;

import com.emc.xcp.installer.util.DocumentumSuperTypes;
import com.emc.xcp.model.datatypes.Document;

/**
 * Adapter to interact with Document Super Types.
 */
public class DocumentAdapter extends SuperType<Document> {

    private Document document;

    public DocumentAdapter(Document document) {
        this.document = document;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SuperType<Document> getSuperType() {
        // Returns null both when there is no parent and when the parent is not a Document, which
        // ends the walk.
        if (document.getSuperType() != null && document.getSuperType() instanceof Document) {
            return new DocumentAdapter((Document) document.getSuperType());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Document getObject() {
        return document;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSuperTypeName() {
        // A root document gets the Documentum document type name here, while getSuperTypeUrn
        // returns null for the same case.
        return document.getSuperType() == null ? DocumentumSuperTypes.DM_DOCUMENT
                .getDocumentumTypeName() : document.getSuperType().getName();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DocumentAdapter) {
            DocumentAdapter thatAdapter = (DocumentAdapter) obj;
            Document that = thatAdapter.getObject();
            // Two adapters are equal exactly when their wrapped Documents are equal, which keeps
            // this consistent with hashCode below.
            return document.equals(that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return document.hashCode();
    }

    @Override
    public String getSuperTypeUrn() {
        // Returns null for a root document; otherwise this is the parent's URN.
        return document.getSuperType() == null ? null : document.getSuperType().getUrn();
    }

}
