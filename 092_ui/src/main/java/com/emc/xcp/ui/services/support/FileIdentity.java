package com.emc.xcp.ui.services.support;

/**
 * A file served by the UI: the name it is stored under and the name it is asked for by URL.
 */
public class FileIdentity {
    /**
     * fileName locates the stored file, while urlName is the name used in the request. The two may
     * differ.
     */
    private String fileName;
    private String urlName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
