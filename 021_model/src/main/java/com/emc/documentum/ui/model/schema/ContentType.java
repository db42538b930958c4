package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A content file of a component: its source path, MIME type, the mode it is rendered in
 * (design, runtime or both) and its optional NLS resource file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contentType")
public class ContentType {

    /**
     * Required by the schema, but the setter does not check for null.
     */
    @XmlAttribute(name = "src", required = true)
    protected String src;
    @XmlAttribute(name = "type")
    protected String type;
    /**
     * A plain string, not an enum, so binding accepts any mode value. It is null when the
     * attribute is absent.
     */
    @XmlAttribute(name = "mode")
    protected String mode;
    /**
     * Null when the content has no resource file.
     */
    @XmlAttribute(name = "nls")
    protected String nls;

    public String getSrc() {
        return src;
    }

    public void setSrc(String value) {
        this.src = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String value) {
        this.mode = value;
    }

    public String getNls() {
        return nls;
    }

    public void setNls(String value) {
        this.nls = value;
    }
}
