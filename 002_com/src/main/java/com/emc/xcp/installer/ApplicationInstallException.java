package com.emc.xcp.installer;

/**
 * Raised when installing an artifact fails in a way that stops the application install.
 */
public class ApplicationInstallException extends ArtifactInstallException {

    private static final long serialVersionUID = 1L;

    /**
     * An ArtifactInstallException, so handlers of that catch this too.
     */
    public ApplicationInstallException(String message, Throwable cause) {
        super(message, cause);
    }
}
