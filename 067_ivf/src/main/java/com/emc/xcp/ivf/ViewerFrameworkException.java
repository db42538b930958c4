package com.emc.xcp.ivf;

/**
 * This class defines the viewer framework exception, which may carry an error code. 
 *
 */
public class ViewerFrameworkException extends Exception  {
    
    /**
     * Constructor
     */
    public ViewerFrameworkException() { }
     
    /**
     * Constructor
     * @param message The error message
     */
    public ViewerFrameworkException(String message) {
        super(message);
    }

    /**
     * Constructor
     * @param cause The exception cause
     */
    public ViewerFrameworkException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructor
     * @param message The error message
     * @param cause The exception cause
     */
    public ViewerFrameworkException(String message, Throwable cause) {
        super(message, cause);
    }
    
    /**
     * Constructor
     * @param message The error message
     * @param code The error code
     */
    public ViewerFrameworkException(String message, String code) {
        super(message);
        // Constructors that take no code leave it null until setCode is called.
        this.code = code;
    }
    
    /**
     * Constructor
     * @param cause The exception cause
     * @param code The error code
     */
    public ViewerFrameworkException(Throwable cause, String code) {
        super(cause);
        this.code = code;
    }

    /**
     * Constructor
     * @param message The error message
     * @param cause The exception cause
     * @param code The error code
     */
    public ViewerFrameworkException(String message, Throwable cause, String code) {
        super(message, cause);
        this.code = code;
    }
    
    /**
     * Get the error code
     * @return Returns the error code
     */
    public String getCode() {
        return code;
    }
    
    /**
     * Set the error code.
     * @param code The error code 
     */
    public void setCode(String code) {
        // Subclasses call this from their constructors to fix their own code.
        this.code = code;
    }
    
    private String code;
    
}
