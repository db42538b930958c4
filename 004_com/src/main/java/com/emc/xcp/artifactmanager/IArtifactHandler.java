/*
 * Lets a handler receive a context and return it later.
 */
package com.emc.xcp.artifactmanager;

public interface IArtifactHandler {
    IArtifactHandlerContext getContext();

    void setContext(IArtifactHandlerContext context);
}
