package com.emc.xcp.ui.services.support;

import java.io.InputStream;

/**
 * Interface abstracting the type of storage the File is stored.File can be stored as servletContext resource (if the application     * is running in tomcat or any server) or as a file resource
 */
public interface FileLoader {
    InputStream loadContent(String filePath);

    /**
     * Callers treat -1 as not found and move on to the next loader.
     */
    long getLastModified(String filePath);
}
