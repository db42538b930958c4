/*
 * Reads files from the web application's resources through the ServletContext, which Spring
 * supplies via setServletContext, optionally under a base folder.
 */
package com.emc.xcp.ui.services.support;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;
import org.springframework.web.context.ServletContextAware;

/**
 * Implementation of FileLoader to read files on server
 */
public class ServletFileLoader implements FileLoader, ServletContextAware {

    /**
     * Optional folder prefixed to every requested path; when it is null or empty, paths are used
     * as given.
     */
    String baseFolderPath;
    ServletContext servletContext;

    /**
     * Joins the base folder and the path with a slash, e.g. "views" and "crm/home.html" give
     * "views/crm/home.html". Returns null when the container has no resource there.
     */
    public InputStream loadContent(final String filePath) {
        String resPath = filePath;
        if (baseFolderPath != null && baseFolderPath.length() != 0) {
            resPath = String.format("%s/%s", baseFolderPath, filePath);
        }
        InputStream content = this.servletContext.getResourceAsStream(resPath);
        return content;
    }

    /**
     * Resolves the resource URL, treats its path as a file on disk and returns that file's
     * modification time. It returns 0 when the resource is missing, the file does not exist, or
     * the URL is malformed.
     */
    public long getLastModified(final String filePath){
        long lastModified = 0;
        String resPath = filePath;
        if (baseFolderPath != null && baseFolderPath.length() != 0) {
            resPath = String.format("%s/%s", baseFolderPath, filePath);
        }
        try {
            URL fileUrl = this.servletContext.getResource(resPath);
            if(fileUrl != null){
                String realPath = fileUrl.getPath();
                if(realPath != null){
                    File file = new File(realPath);
                    if(file.exists()){
                        lastModified = file.lastModified();
                    }
                }
            }
        } catch (MalformedURLException e) {
            logger.error("Error while finding last modified time for file path : "+ resPath, e);
        }
            return lastModified;
    }

    public void setBaseFolderPath(final String baseFolderPath) {
        this.baseFolderPath = baseFolderPath;
    }

    public void setServletContext(ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    private static Logger logger = Logger.getLogger("com.emc.xcp.ui.services.support.ServletFileLoader");
}
