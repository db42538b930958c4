/*
 * Builds a view's file path from the base path, model name, file name and file extension, joined
 * with slashes.
 */
package com.emc.xcp.ui.services.support;

import java.util.Locale;

/**
 * Extends the FilePathBuilder to create file path  for a view.
 */
public class PageFilePathBuilder extends FilePathBuilder {

    protected String getPagePath(PageIdentity pageIdentity) {
        StringBuilder path = new StringBuilder();
        path.append(pageIdentity.getModelName()).append("/").append(pageIdentity.getFileName());
        return path.toString();
    }

    /**
     * The locale is ignored, and the identity must be a PageIdentity or the cast fails. For
     * example, base "views", model "crm" and file "home" give "views/crm/home" plus the extension.
     */
    public String getFilePath(FileIdentity fileIdentity, Locale locale) {
        PageIdentity pageIdentity = (PageIdentity)fileIdentity;
        StringBuilder path = new StringBuilder();
        String basePath = getBasePath();
        if (basePath != null && basePath.length() > 0) {
            path.append(basePath);
            if (!basePath.endsWith("/"))
                path.append("/");
        }
        path.append(getPagePath(pageIdentity));
        path.append(getFileExt());
        return path.toString();
    }
}
