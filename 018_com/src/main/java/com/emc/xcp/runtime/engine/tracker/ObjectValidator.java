package com.emc.xcp.runtime.engine.tracker;

import com.seldevia.fc.client.IDfSession;

/**
 * Implementations signal invalid content only by throwing.
 */
public interface ObjectValidator
{

    /*
     * Generic method for the validators: identifies the content to be validated and throws an Exception
     * when it is not valid.
     */
    void validate(IDfSession dfSession) throws Exception;
}
