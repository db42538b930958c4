/*
 * Holds the object type, target folder, version comments and attribute list used to create a new
 * document, with plain getters and setters over them.
 */
package com.emc.xcp.ivf.runtime.dto;

import java.util.List;

/**
 * Object representing uploaded document information such as object type, target folder, version comments and
 * attributes.
 */
public class NewDocumentBean {

    public String getObjectType() {
        return m_objectType;
    }

    public void setObjectType(String objectType) {
        this.m_objectType = objectType;
    }

    public String getTargetFolder() {
        return m_targetFolder;
    }

    public void setTargetFolder(String targetFolder) {
        this.m_targetFolder = targetFolder;
    }
    
    public String getVersionComments() {
        return m_versionComments;
    }

    public void setVersionComments(String versionComments) {
        this.m_versionComments = versionComments;
    }

    public List<AttributeBean> getAttributes() {
        return m_attrList;
    }

    public void setAttributes(List<AttributeBean> attrList) {
        this.m_attrList = attrList;
    }

    /**
     * The three strings start empty, so their getters return "" rather than null when never set,
     * while m_attrList has no default and getAttributes returns null until setAttributes is
     * called.
     */
    private String m_objectType = "";
    private String m_targetFolder = "";
    private String m_versionComments = "";
    private List<AttributeBean> m_attrList;
}
