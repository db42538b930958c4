/*
 * Stores the context passed to setContext and returns it from getContext; the context is null
 * until set.
 */
package com.emc.xcp.artifactmanager;

public class AbstractArtifactHandler implements IArtifactHandler {
    private IArtifactHandlerContext m_context;

    @Override
    public IArtifactHandlerContext getContext() {
        return m_context;
    }

    @Override
    public void setContext(IArtifactHandlerContext context) {
        m_context = context;
    }

}
