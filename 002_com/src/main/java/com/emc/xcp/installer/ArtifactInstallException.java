package com.emc.xcp.installer;

/**
 * Raised when an artifact cannot be written to, or removed from, the repository.
 */
public class ArtifactInstallException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked; installer methods still list it in their throws clauses.
     */
    public ArtifactInstallException(String message) {
        super(message);
    }

    public ArtifactInstallException(Throwable cause) {
        super(cause);
    }

    public ArtifactInstallException(String message, Throwable cause) {
        super(message, cause);
    }
}
