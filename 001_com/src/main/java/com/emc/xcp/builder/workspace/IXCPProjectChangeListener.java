package com.emc.xcp.builder.workspace;

/**
 * Told when a project becomes the active one, stops being it, or its metadata changes.
 */
public interface IXCPProjectChangeListener {

    /**
     * XCPProjectManager calls activated on every add and deactivated on every removal.
     */
    void activated(IXCPProject project);

    void deactivated(IXCPProject project);

    void metadataUpdated(IXCPProject project);
}
