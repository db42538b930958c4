package com.emc.xcp.ivf;

/**
 * A realtime rendition exception occurs When an error occurs during realtime rendition of content.
 *
 */
public class RealTimeRenditionException extends Exception  {
    
    /**
     * Constructor
     */
    public RealTimeRenditionException(String message) {
        // Carries only a message, and unlike ViewerFrameworkException it takes no cause and no
        // error code.
        super(message);
    }
    
}
