package com.emc.xcp.ivf.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupportedFormatsType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="SupportedFormatsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="format" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupportedFormatsType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "format"
})
public class SupportedFormatsType{

    // Marked required, yet this field is still null until the getter runs or at least one format
    // element is read. Marshalling writes nothing for a null or empty list.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected List<ViewerFormatType> format;

    /**
     * Gets the value of the format property.
     * <p/>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the format property.
     * <p/>
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFormat().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ViewerFormatType }
     */
    public List<ViewerFormatType> getFormat() {
        // On first call this creates an empty list in place of null, so callers can add to it
        // directly.
        if (format == null) {
            format = new ArrayList<ViewerFormatType>();
        }
        // Returns the live list. Changes made through it are part of this object.
        return this.format;
    }

}
