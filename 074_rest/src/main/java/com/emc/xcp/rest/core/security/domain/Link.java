package com.emc.xcp.rest.core.security.domain;

/**
 * A link relation of a resource: its relation name, target URL and media type.
 */
public class Link {
    /**
     * All three stay null until set; nothing here checks that href is a URL.
     */
    private String rel;
    private String href;
    private String type;

    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
