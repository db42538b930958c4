/*
 * Carries a viewer profile's settings: a provider name and type plus five boolean flags, each with
 * a plain getter and setter. Unlike the page and operation classes beside it, it keeps these
 * values in ordinary fields rather than in the inherited property list, so they are not read or
 * written through getProperty or addProperty.
 */
package com.emc.xcp.rest.core.viewer.domain;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

public class ViewerProfileInstanceDO extends BaseDO {

    /**
     * Both strings are null until their setters are called, and no getter substitutes a default.
     */
    private String provider;
    private String providerType;
    /**
     * Each flag starts false, so an instance nobody configured reports every flag as false.
     */
    private boolean supportUrlFallback;
    private boolean allowAnnotate;
    private boolean allowPageModify;
    private boolean allowThumbnail;
    private boolean displayAnnotations;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public boolean isSupportUrlFallback() {
        return supportUrlFallback;
    }

    public void setSupportUrlFallback(boolean supportUrlFallback) {
        this.supportUrlFallback = supportUrlFallback;
    }

    public boolean isAllowAnnotate() {
        return allowAnnotate;
    }

    public void setAllowAnnotate(boolean allowAnnotate) {
        this.allowAnnotate = allowAnnotate;
    }

    public boolean isAllowPageModify() {
        return allowPageModify;
    }

    public void setAllowPageModify(boolean allowPageModify) {
        this.allowPageModify = allowPageModify;
    }

    public boolean isAllowThumbnail() {
        return allowThumbnail;
    }

    public void setAllowThumbnail(boolean allowThumbnail) {
        this.allowThumbnail = allowThumbnail;
    }

    public boolean isDisplayAnnotations() {
        return displayAnnotations;
    }

    public void setDisplayAnnotations(boolean displayAnnotations) {
        this.displayAnnotations = displayAnnotations;
    }
}
