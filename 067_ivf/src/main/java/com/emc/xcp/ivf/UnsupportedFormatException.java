package com.emc.xcp.ivf;

/**
 * An unsupported format exception occurs when the requested format cannot be returned.
 *
 */
public class UnsupportedFormatException extends ViewerFrameworkException  {
    
    /**
     * The error code.
     */
    public final static String IVF_UNSUPPORTED_FORMAT = "IVF_UNSUPPORTED_FORMAT";
    
    /**
     * Constructor
     */
    public UnsupportedFormatException(String message, Throwable cause) {
        super(message, cause);
        // Every constructor sets this code after the super call, so getCode on this exception
        // always returns IVF_UNSUPPORTED_FORMAT unless setCode is called later.
        setCode(IVF_UNSUPPORTED_FORMAT);
    }
    
    /**
     * Constructor
     */
    public UnsupportedFormatException(Throwable cause) {
        super(cause);
        setCode(IVF_UNSUPPORTED_FORMAT);
    }
    
    /**
     * Constructor
     */
    public UnsupportedFormatException(String message) {
        super(message);
        setCode(IVF_UNSUPPORTED_FORMAT);
    }
    
    /**
     * Constructor
     */
    public UnsupportedFormatException() {
        // The no-argument superclass constructor leaves message and cause null; only the code is
        // set.
        setCode(IVF_UNSUPPORTED_FORMAT);
    }
    
}
