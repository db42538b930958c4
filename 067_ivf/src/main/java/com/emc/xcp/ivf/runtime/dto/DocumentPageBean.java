/*
 * Pairs one page number of a document with the content URL for that page; DocumentBean holds a
 * list of these.
 */
package com.emc.xcp.ivf.runtime.dto;

public class DocumentPageBean {

    private long pageNumber;
    private String contentUrl;

    public long getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
