/*
 * Wraps a Folder model type as a SuperType so its ancestry can be walked. getSuperType only steps
 * to parents that are Folders and builds a new adapter for each step. A root folder reports the
 * Documentum folder base type as its parent name but a null parent URN. Equality and hashing use
 * the wrapped Folder.
 */
package com.emc.xcp.artifact.datatypes.installer.type;

import com.emc.xcp.installer.util.DocumentumSuperTypes;
import com.emc.xcp.model.datatypes.Folder;

/**
 * Adapter to interact with Folder Super Types.
 */
public class FolderAdapter extends SuperType<Folder> {

    private Folder folder;

    public FolderAdapter(Folder folder) {
        this.folder = folder;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SuperType<Folder> getSuperType() {
        // A parent of another model kind is treated like no parent, and the result is null.
        if (folder.getSuperType() != null && folder.getSuperType() instanceof Folder) {
            return new FolderAdapter((Folder) folder.getSuperType());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Folder getObject() {
        return folder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FolderAdapter) {
            FolderAdapter thatAdapter = (FolderAdapter) obj;
            Folder that = thatAdapter.getObject();
            // This matches hashCode below, so adapters around equal folders can be used as the
            // same map key.
            return folder.equals(that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return folder.hashCode();
    }

    @Override
    public String getSuperTypeName() {
        // Falls back to the Documentum folder type name when the folder has no parent.
        return folder.getSuperType() == null ? DocumentumSuperTypes.DM_FOLDER
                .getDocumentumTypeName() : folder.getSuperType().getName();
    }

    @Override
    public String getSuperTypeUrn() {
        // Gives null for a root folder rather than a base type URN.
        return folder.getSuperType() == null ? null : folder.getSuperType().getUrn();
    }
}
