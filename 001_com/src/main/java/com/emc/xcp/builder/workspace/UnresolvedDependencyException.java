package com.emc.xcp.builder.workspace;

/**
 * Raised when a project's dependency names a library that cannot be found.
 */
public class UnresolvedDependencyException extends ProjectException {

    private static final long serialVersionUID = 1L;

    /**
     * A ProjectException, so callers catching that also catch unresolved dependencies.
     */
    public UnresolvedDependencyException(String message) {
        super(message);
    }
}
