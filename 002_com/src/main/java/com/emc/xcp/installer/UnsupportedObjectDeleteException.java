package com.emc.xcp.installer;

/**
 * Raised when a delete handler is asked to delete an object of a kind it does not remove.
 */
public class UnsupportedObjectDeleteException extends ArtifactInstallException {

    private static final long serialVersionUID = 1L;

    /**
     * Being a subclass, it is caught wherever ArtifactInstallException is caught.
     */
    public UnsupportedObjectDeleteException(String message) {
        super(message);
    }
}
