// Stand-in for the REST core framework: the facts about one content of an object (size, page, format, name).
package com.emc.documentum.rest.model;

public class ContentMetaData {

    private long fullContentSize;
    private int currentPage;
    private String currentPageModifier;
    private String fullFormat;
    private String dosExtension;
    private String mimeType;
    private String name;
    private int versionStamp;

    public long getFullContentSize() {
        return fullContentSize;
    }

    public void setFullContentSize(long fullContentSize) {
        this.fullContentSize = fullContentSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getCurrentPageModifier() {
        return currentPageModifier;
    }

    public void setCurrentPageModifier(String currentPageModifier) {
        this.currentPageModifier = currentPageModifier;
    }

    public String getFullFormat() {
        return fullFormat;
    }

    public void setFullFormat(String fullFormat) {
        this.fullFormat = fullFormat;
    }

    public String getDosExtension() {
        return dosExtension;
    }

    public void setDosExtension(String dosExtension) {
        this.dosExtension = dosExtension;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersionStamp() {
        return versionStamp;
    }

    public void setVersionStamp(int versionStamp) {
        this.versionStamp = versionStamp;
    }
}
