package com.emc.documentum.ui.model.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A directory of a component whose files are served as they are.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "libraryDirectoryType")
public class LibraryDirectoryType {

    /**
     * Required by the schema, but setSrc accepts any value, including null.
     */
    @XmlAttribute(name = "src", required = true)
    protected String src;

    public String getSrc() {
        return src;
    }

    public void setSrc(String value) {
        this.src = value;
    }
}
