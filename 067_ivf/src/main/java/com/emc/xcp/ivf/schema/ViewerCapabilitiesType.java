package com.emc.xcp.ivf.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewerCapabilitiesType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ViewerCapabilitiesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="supportLocalFile"/>
 *         &lt;element ref="supportPageServing"/>
 *         &lt;element ref="supportDistrbutedContentDelivery"/>
 *         &lt;element ref="supportRelativeUrl"/>
 *         &lt;element ref="supportUrlFallback"/>
 *         &lt;element ref="supportIRMContainer"/>
 *         &lt;element ref="supportAutomation"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewerCapabilitiesType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "supportLocalFile",
        "supportPageServing",
        "supportDistrbutedContentDelivery",
        "supportRelativeUrl",
        "supportUrlFallback",
        "supportIRMContainer",
        "supportAutomation"
})
public class ViewerCapabilitiesType{

    // These are primitive booleans, so an element missing from the input leaves the default false.
    // Absent and explicit false cannot be told apart, and marshalling always writes all seven
    // elements. The field name supportDistrbutedContentDelivery must match the XML element name
    // exactly, and the accessor names follow it.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean supportLocalFile;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean supportPageServing;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean supportDistrbutedContentDelivery;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean supportRelativeUrl;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean supportUrlFallback;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean supportIRMContainer;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean supportAutomation;

    /**
     * Gets the value of the supportLocalFile property.
     */
    public boolean isSupportLocalFile() {
        // Returns false when the element was missing from the input.
        return supportLocalFile;
    }

    /**
     * Sets the value of the supportLocalFile property.
     */
    public void setSupportLocalFile(boolean value) {
        this.supportLocalFile = value;
    }

    /**
     * Gets the value of the supportPageServing property.
     */
    public boolean isSupportPageServing() {
        return supportPageServing;
    }

    /**
     * Sets the value of the supportPageServing property.
     */
    public void setSupportPageServing(boolean value) {
        this.supportPageServing = value;
    }

    /**
     * Gets the value of the supportDistrbutedContentDelivery property.
     */
    public boolean isSupportDistrbutedContentDelivery() {
        // The spelling here must match the field and element name. Renaming only one of them
        // breaks the binding.
        return supportDistrbutedContentDelivery;
    }

    /**
     * Sets the value of the supportDistrbutedContentDelivery property.
     */
    public void setSupportDistrbutedContentDelivery(boolean value) {
        this.supportDistrbutedContentDelivery = value;
    }

    /**
     * Gets the value of the supportRelativeUrl property.
     */
    public boolean isSupportRelativeUrl() {
        return supportRelativeUrl;
    }

    /**
     * Sets the value of the supportRelativeUrl property.
     */
    public void setSupportRelativeUrl(boolean value) {
        this.supportRelativeUrl = value;
    }

    /**
     * Gets the value of the supportUrlFallback property.
     */
    public boolean isSupportUrlFallback() {
        return supportUrlFallback;
    }

    /**
     * Sets the value of the supportUrlFallback property.
     */
    public void setSupportUrlFallback(boolean value) {
        this.supportUrlFallback = value;
    }

    /**
     * Gets the value of the supportIRMContainer property.
     */
    public boolean isSupportIRMContainer() {
        return supportIRMContainer;
    }

    /**
     * Sets the value of the supportIRMContainer property.
     */
    public void setSupportIRMContainer(boolean value) {
        this.supportIRMContainer = value;
    }

    /**
     * Gets the value of the supportAutomation property.
     */
    public boolean isSupportAutomation() {
        return supportAutomation;
    }

    /**
     * Sets the value of the supportAutomation property.
     */
    public void setSupportAutomation(boolean value) {
        this.supportAutomation = value;
    }

}
