package com.emc.xcp.ivf;

/**
 * A viewer profile exception occurs when an error is detected in the viewer profile 
 * configuration file.
 *
 */
public class ViewerProfileException extends Exception {
    
    /**
     * Constructor
     */
    public ViewerProfileException() { }
     
    /**
     * Constructor
     * @param message The error message
     */
    public ViewerProfileException(String message) {
        // Handler lookup throws this for blank names, class load failures and wrong handler types.
        super(message);
    }

    /**
     * Constructor
     * @param cause The exception cause
     */
    public ViewerProfileException(Throwable cause) {
        // Wraps a lower-level failure, such as a missing class, and keeps it as the cause.
        super(cause);
    }

    /**
     * Constructor
     * @param message The error message
     * @param cause The exception cause
     */
    public ViewerProfileException(String message, Throwable cause) {
        super(message, cause);
    }

}
