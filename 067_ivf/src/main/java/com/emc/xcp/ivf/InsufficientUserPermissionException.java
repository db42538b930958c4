package com.emc.xcp.ivf;

/**
 * Raised when the current user may browse a document but not read its content.
 *
 */
public class InsufficientUserPermissionException extends ViewerFrameworkException {

    /**
     * The error code.
     */
    public final static String IVF_INSUFFICIENT_USER_PERMISSION = "IVF_INSUFFICIENT_USER_PERMISSION";

    /**
     * Constructor
     */
    public InsufficientUserPermissionException(String message) {
        // Every instance carries the same fixed code, so clients can tell this case from other
        // viewer errors.
        super(message, IVF_INSUFFICIENT_USER_PERMISSION);
    }

}
