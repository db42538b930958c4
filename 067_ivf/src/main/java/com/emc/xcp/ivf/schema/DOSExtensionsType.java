package com.emc.xcp.ivf.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DOSExtensionsType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DOSExtensionsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="ext" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DOSExtensionsType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "ext"
})
public class DOSExtensionsType{

    // Filled directly by JAXB through field access. It stays null when no ext element was read and
    // the getter has not yet been called.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected List<String> ext;

    /**
     * Gets the value of the ext property.
     * <p/>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ext property.
     * <p/>
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getExt().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getExt() {
        // Creating the list on first access keeps callers free of null checks. An absent list
        // reads back the same as an empty one.
        if (ext == null) {
            ext = new ArrayList<String>();
        }
        // The live list is returned, so edits made through it are marshalled.
        return this.ext;
    }

}
