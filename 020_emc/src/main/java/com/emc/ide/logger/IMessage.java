package com.emc.ide.logger;

/** 
 * Message that can be resolved through different mechanisms
 * <p>
 */
public interface IMessage {
    /** Returns message */
    public String getMessage();
}
