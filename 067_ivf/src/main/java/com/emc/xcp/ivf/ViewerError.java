package com.emc.xcp.ivf;

/**
 * The error sent back to the viewer client: the error code and message of a viewer framework
 * exception.
 */
public class ViewerError {

    private String code;
    private String message;

    /**
     * No setters, so code and message are fixed here as given, null included.
     */
    public ViewerError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
