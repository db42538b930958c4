/*
 * Carries a document's id, name, page count, rendering flags, asset class and its list of
 * DocumentPageBean entries, each pairing a page number with a content URL.
 */
package com.emc.xcp.ivf.runtime.dto;

import java.util.List;

public class DocumentBean {

    private String objectId;
    private String objectName;
    /**
     * Set on its own, apart from documentPages; this class never keeps the two in step, so a count
     * of 5 can sit beside a list of any size.
     */
    private long pageCount;
    /**
     * Separate flags, both false by default; no rule here stops both from being true at once.
     */
    private boolean isRendering;
    private boolean isRendered;
    private String assetClass;
    /**
     * Null until setDocumentPages is called; the list is stored and returned by reference.
     */
    private List<DocumentPageBean> documentPages;

    public List<DocumentPageBean> getDocumentPages() {
        return documentPages;
    }

    public void setDocumentPages(List<DocumentPageBean> documentPages) {
        this.documentPages = documentPages;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public long getPageCount() {
        return pageCount;
    }

    public void setPageCount(long pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isRendering() {
        return isRendering;
    }

    public void setRendering(boolean rendering) {
        isRendering = rendering;
    }

    public boolean isRendered() {
        return isRendered;
    }

    public void setRendered(boolean rendered) {
        isRendered = rendered;
    }

    public String getAssetClass() {
        return assetClass;
    }

    public void setAssetClass(String assetClass) {
        this.assetClass = assetClass;
    }
}
