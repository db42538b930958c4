/*
 * Carries a numeric error code beside the usual message and cause, plus a separate error text.
 * Setting the code fills that text from a built-in default table. Constructors that take a message
 * then replace it with the caller's own.
 */
package com.emc.xcp.uitemplate.exception;

public class UITemplateException extends Exception implements UITemplateExceptionCodes {
    
    private int errorCode;

    private String errorMsg;

    public UITemplateException(int errorCode) {
        this.setErrorCode(errorCode);
    }

    public UITemplateException(int code, String message, Throwable cause) {
        super(message, cause);
        setErrorCode(code);
        // This must follow setErrorCode, which would otherwise overwrite the caller's message with
        // the default text.
        this.errorMsg = message;
    }

    public UITemplateException(int code, String message) {
        super(message);
        setErrorCode(code);
        this.errorMsg = message;
    }

    public UITemplateException(int code, Throwable cause) {
        super(cause);
        setErrorCode(code);
    }

    /**
     * Get the error code
     * 
     * @return errorCode
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Set the error code
     * 
     * @param errorCode
     */
    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        // A code without a default, such as 9999, gives the empty string.
        this.errorMsg = getDefaultErrorMsg(errorCode);
    }

    private String getDefaultErrorMsg(int errorCode) {
        switch(errorCode) {
            case NO_DATA_SERVICE_WHEN_GENERATING_INPUT_WIDGETS:
                return "No Data Service has ben set on the widget, no input widgets can be generated.";
                
        }
        return "";
    }
}
