package com.emc.xcp.builder.workspace;

/**
 * Knows the libraries the workspace projects use, and tells listeners when one is activated.
 */
public interface ILibraryManager {

    /**
     * The one shared manager, created when this interface is first initialized.
     */
    ILibraryManager INSTANCE = new LibraryManager();

    void addLibraryChangeListener(ILibraryChangeListener listener);

    ILibrary[] getAllLibraries();
}
