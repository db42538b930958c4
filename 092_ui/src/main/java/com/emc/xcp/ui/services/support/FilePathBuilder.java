package com.emc.xcp.ui.services.support;

import java.util.Locale;

/**
 * Builds the path of a UI file from a base path, the file's identity and locale, an optional
 * suffix and the file extension.
 */
public abstract class FilePathBuilder {
    private String basePath;
    private String fileExt;
    private String suffix;

    /**
     * Each subclass decides how base path, identity, locale, suffix and extension combine. The
     * suffix is optional, so it may be null.
     */
    public abstract String getFilePath(FileIdentity fileIdentity, Locale locale);

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
