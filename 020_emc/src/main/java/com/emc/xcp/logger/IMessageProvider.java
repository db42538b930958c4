package com.emc.xcp.logger;

/**
 * Interface that allows core logging service to interact with user-defined message providers.
 * <p>
 */
public interface IMessageProvider {
    
    /** Returns the message */
    public String getMessage();
}
