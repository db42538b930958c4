package com.emc.xcp.builder.workspace;

/**
 * Told when a library is activated or deactivated.
 */
public interface ILibraryChangeListener {

    /**
     * LibraryManager calls this on every add, including a re-added library.
     */
    void activate(ILibrary library);

    void deactivate(ILibrary library);
}
