/*
 * One unit of tracked work, carried out against a given session.
 */
package com.emc.xcp.runtime.engine.tracker;

import com.seldevia.fc.client.IDfSession;

public interface Operation
{
    void handle(IDfSession session) throws Exception;
}
