package com.emc.xcp.builder.workspace;

/**
 * A project change listener that ignores every change; subclasses override what they handle.
 */
public class XCPProjectChangeAdapter implements IXCPProjectChangeListener {

    /**
     * Every method does nothing, so a subclass overrides only the events it handles.
     */
    @Override
    public void activated(IXCPProject project) {
    }

    @Override
    public void deactivated(IXCPProject project) {
    }

    @Override
    public void metadataUpdated(IXCPProject project) {
    }
}
