package com.emc.xcp.ivf.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewerFeatureType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ViewerFeatureType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="enable"/>
 *         &lt;element ref="tagname"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewerFeatureType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "enable",
        "tagname"
})
public class ViewerFeatureType{

    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean enable;
    // Required, but a missing element leaves it null, and nothing checks it on set.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected String tagname;

    /**
     * Gets the value of the enable property.
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * Sets the value of the enable property.
     */
    public void setEnable(boolean value) {
        this.enable = value;
    }

    /**
     * Gets the value of the tagname property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getTagname() {
        return tagname;
    }

    /**
     * Sets the value of the tagname property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTagname(String value) {
        this.tagname = value;
    }

}
