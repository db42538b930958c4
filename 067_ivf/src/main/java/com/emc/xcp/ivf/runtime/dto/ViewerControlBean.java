/*
 * Collects what a viewer client needs for one document: its identity, provider, format and page
 * count, the permission flags, the URLs for annotations, uploads, audits, automation and page
 * edits, and lists of name-value pairs. Jackson turns it into JSON through the getters, so each
 * getter name, not the field name, sets the JSON key. String fields start empty and the lists
 * start empty, so a fresh bean has no null values.
 */
package com.emc.xcp.ivf.runtime.dto;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Jackson writes the keys listed here first and in this order; a getter renamed without updating
 * this list falls out of the order and is written after the listed keys.
 */
@JsonPropertyOrder({ "objectId", "provider", "objectName", "providerType", "format", "versionLabel", "automationLibrary", "pageCount",
    "allowThumbnail", "allowPageModify", "displayAnnotations", "allowAnnotate", "supportUrlFallback", "optionalData",
    "userAnnotationUrl", "allAnnotationsUrl", "documentUploadUrl", "annotationUploadUrl", "printAuditUrl", "exportAuditUrl",
    "viewerAutomationUrl", "pageDeletionUrl", "pageReorderUrl", "pageInsertionUrl","pageExtractionUrl", "attributeList", "parameterList", "annotationFallbackUrls",
    "documentFallbackUrls" })
public class ViewerControlBean {

    // @JsonIgnore keeps type out of the JSON, though Java code can still set and read it.
    @JsonIgnore
    public String getType() {
        return m_type;
    }

    public void setType(String type) {
        m_type = type;
    }
    public String getObjectId() {
        return m_objectId;
    }

    public void setObjectId(String objectId) {
        m_objectId = objectId;
    }

    // The JSON key is provider while the field is m_providerName, because Jackson names the
    // property after the getter.
    public String getProvider() {
        return m_providerName;
    }

    public void setProvider(String providerName) {
        m_providerName = providerName;
    }

    public String getProviderType() {
        return m_providerType;
    }

    public void setProviderType(String providerType) {
        m_providerType = providerType;
    }

    public String getFormat() {
        return m_formatName;
    }

    // The parameter is called contentType, but it fills m_formatName, which is written under the
    // format key.
    public void setFormat(String contentType) {
        m_formatName = contentType;
    }

    public String getVersionLabel() {
        return m_versionLabel;
    }

    public void setVersionLabel(String versionLabel) {
    	m_versionLabel = versionLabel;
    }
    
    public String getAutomationLibrary() {
        return m_viewerLibrary;
    }

    public void setAutomationLibrary(String lib) {
        m_viewerLibrary = lib;
    }

    public long getPageCount() {
        return m_pageCount;
    }

    public void setPageCount(long pageCount) {
        m_pageCount = pageCount;
    }

    // Boolean getters here use the get prefix, which Jackson accepts, so the key is allowThumbnail
    // as the order list expects.
    public boolean getAllowThumbnail() {
        return m_allowThumbnail;
    }

    public void setAllowThumbnail(boolean allowThumbnail) {
        m_allowThumbnail = allowThumbnail;
    }

    // The key is allowPageModify although the field is m_allowPageModification; only the accessor
    // names have to match the order list.
    public boolean getAllowPageModify() {
        return m_allowPageModification;
    }

    public void setAllowPageModify(boolean pageModification) {
        m_allowPageModification = pageModification;
    }

    public boolean getAllowAnnotate() {
        return m_allowAnnotate;
    }

    public boolean getDisplayAnnotations() {
        return m_displayAnnotations;
    }

    public void setDisplayAnnotations(boolean displayAnnotations) {
        m_displayAnnotations = displayAnnotations;
    }

    public String getOptionalData() {
    	return m_optionalData;
    }
    public void setOptionalData(String optionalData) {
    	m_optionalData = optionalData;
    }
    
    public String getUserAnnotationUrl() {
    	return m_userAnnotationUrl;
    }
    public void setUserAnnotationUrl(String url) {
    	m_userAnnotationUrl = url;
    }

    // Pairs with getAllowAnnotate above by name; both must keep the allowAnnotate name for Jackson
    // to treat them as one property.
    public void setAllowAnnotate(boolean allowAnnotate) {
        this.m_allowAnnotate = allowAnnotate;
    }

    public String getAllAnnotationsUrl() {
        return m_allAnnotationsUrl;
    }

    public void setAllAnnotationsUrl(String allAnnotationsUrl) {
        this.m_allAnnotationsUrl = allAnnotationsUrl;
    }

    // The documentUploadUrl key maps to m_saveDocumentUrl, and annotationUploadUrl below maps to
    // m_saveAnnotationUrl.
    public String getDocumentUploadUrl() {
        return m_saveDocumentUrl;
    }

    public void setDocumentUploadUrl(String saveDocumentUrl) {
        this.m_saveDocumentUrl = saveDocumentUrl;
    }

    public String getAnnotationUploadUrl() {
        return m_saveAnnotationUrl;
    }

    public void setAnnotationUploadUrl(String saveAnnotationUrl) {
        this.m_saveAnnotationUrl = saveAnnotationUrl;
    }

    public String getPrintAuditUrl() {
        return m_printAuditUrl;
    }

    public void setPrintAuditUrl(String printAuditUrl) {
        this.m_printAuditUrl = printAuditUrl;
    }

    public String getExportAuditUrl() {
        return m_exportAuditUrl;
    }

    public void setExportAuditUrl(String exportAuditUrl) {
        this.m_exportAuditUrl = exportAuditUrl;
    }

    public String getViewerAutomationUrl() {
        return m_viewerAutomationUrl;
    }

    public void setViewerAutomationUrl(String viewerAutomationUrl) {
        this.m_viewerAutomationUrl = viewerAutomationUrl;
    }

    public String getPageDeletionUrl() {
        return m_pageDeletionUrl;
    }

    public void setPageDeletionUrl(String pageDeletionUrl) {
        this.m_pageDeletionUrl = pageDeletionUrl;
    }

    public String getPageReorderUrl() {
        return m_pageReorderUrl;
    }

    public void setPageReorderUrl(String pageReorderUrl) {
        this.m_pageReorderUrl = pageReorderUrl;
    }

    public String getPageInsertionUrl() {
        return m_pageInsertionUrl;
    }

    public void setPageInsertionUrl(String pageInsertionUrl) {
        this.m_pageInsertionUrl = pageInsertionUrl;
    }

    public String getPageExtractionUrl() {
        return m_pageExtractionUrl;
    }

    public void setPageExtractionUrl(String pageExtractionUrl) {
        this.m_pageExtractionUrl = pageExtractionUrl;
    }

    // NON_DEFAULT leaves a property out when its value equals the one on a bean built with the
    // no-argument constructor, which here is an empty list, so an empty attribute list writes no
    // attributeList key at all.
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
    public List<NameValueBean> getAttributeList() {
        return m_attrList;
    }

    public void setAttributeList(List<NameValueBean> attrList) {
        this.m_attrList = attrList;
    }

    // The same rule holds for parameterList and for both fallback URL lists below: each key is
    // left out while its list is empty.
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
    public List<NameValueBean> getParameterList() {
        return m_paramList;
    }

    public void setParameterList(List<NameValueBean> paramList) {
        this.m_paramList = paramList;
    }

    @JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
    public List<NameValueBean> getAnnotationFallbackUrls() {
        return m_annoUrls;
    }

    public void setAnnotationFallbackUrls(List<NameValueBean> annoUrls) {
        this.m_annoUrls = annoUrls;
    }

    @JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
    public List<NameValueBean> getDocumentFallbackUrls() {
        return m_docUrls;
    }

    public void setDocumentFallbackUrls(List<NameValueBean> docUrls) {
        this.m_docUrls = docUrls;
    }

    public void setObjectName(String objectName) {
    	m_objectName = objectName;
    }
    public String getObjectName() {
    	return m_objectName;
    }

    public void setSupportUrlFallback(boolean supportFallBack) {
        m_supportUrlFallback = supportFallBack;        
    }
    
    public boolean getSupportUrlFallback() {
    	return m_supportUrlFallback;
    }

	// objectUri is missing from the order list, so Jackson writes it after every listed key.
	public String getObjectUri() {
		return m_objectUri;
	}

	public void setObjectUri(String m_objectUri) {
		this.m_objectUri = m_objectUri;
	}

	// Strings start empty, so getters return "" rather than null for anything never set.
	private String m_type = "";
    private String m_objectId = "";
    private String m_providerName = "";
    private String m_providerType = "";
    private String m_formatName = "";
    private String m_versionLabel = "";
    private String m_viewerLibrary = "";
    private String m_optionalData = "";
    private String m_userAnnotationUrl = "";
    private String m_allAnnotationsUrl = "";
    private String m_saveDocumentUrl = "";
    private String m_saveAnnotationUrl = "";
    private String m_printAuditUrl = "";
    private String m_exportAuditUrl = "";
    private String m_viewerAutomationUrl = "";
    private String m_pageDeletionUrl = "";
    private String m_pageReorderUrl = "";
    private String m_pageInsertionUrl = "";
    private String m_pageExtractionUrl = "";
    private String m_objectName = "";
    // Page count starts at 1, not 0, so an unset bean reports one page.
    private long m_pageCount = 1;
    // Every permission flag starts false, so each feature stays off until its setter turns it on.
    private boolean m_allowThumbnail = false;
    private boolean m_allowPageModification = false;
    private boolean m_displayAnnotations = false;
    private boolean m_allowAnnotate = false;
    private boolean m_supportUrlFallback = false;
    // The lists start empty and are stored by reference on set; each getter returns that same
    // list, so callers can add entries to it directly and change the bean.
    private List<NameValueBean> m_attrList = new ArrayList<NameValueBean>();
    private List<NameValueBean> m_paramList = new ArrayList<NameValueBean>();
    private List<NameValueBean> m_annoUrls = new ArrayList<NameValueBean>();
    private List<NameValueBean> m_docUrls = new ArrayList<NameValueBean>();
    private String m_objectUri = "";
}
