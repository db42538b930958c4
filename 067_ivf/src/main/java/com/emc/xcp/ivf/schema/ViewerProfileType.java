package com.emc.xcp.ivf.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewerProfileType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ViewerProfileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="viewerCapabilities"/>
 *         &lt;element ref="featureEnablement"/>
 *         &lt;element ref="supportedFormats"/>
 *         &lt;element ref="environmentSettings"/>
 *         &lt;element ref="viewerControl"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewerProfileType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "viewerCapabilities",
        "featureEnablement",
        "supportedFormats",
        "environmentSettings",
        "viewerControl"
})
public class ViewerProfileType{

    // This is the content of the viewerProfile root element built by
    // ObjectFactory.createViewerProfile. All five children are written in propOrder sequence, so
    // reordering propOrder changes the output. Any of them may still be null after reading an
    // incomplete document, and the getters do not check for this.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerCapabilitiesType viewerCapabilities;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected FeatureEnablementType featureEnablement;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected SupportedFormatsType supportedFormats;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerServiceEnvironmentType environmentSettings;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerControlType viewerControl;
    // An unqualified attribute outside propOrder. Null when it is absent.
    @XmlAttribute
    protected String name;

    /**
     * Gets the value of the viewerCapabilities property.
     *
     * @return possible object is
     *         {@link ViewerCapabilitiesType }
     */
    public ViewerCapabilitiesType getViewerCapabilities() {
        // May be null. Callers should check before reading capability flags.
        return viewerCapabilities;
    }

    /**
     * Sets the value of the viewerCapabilities property.
     *
     * @param value allowed object is
     *              {@link ViewerCapabilitiesType }
     */
    public void setViewerCapabilities(ViewerCapabilitiesType value) {
        this.viewerCapabilities = value;
    }

    /**
     * Gets the value of the featureEnablement property.
     *
     * @return possible object is
     *         {@link FeatureEnablementType }
     */
    public FeatureEnablementType getFeatureEnablement() {
        // May be null when the element is missing.
        return featureEnablement;
    }

    /**
     * Sets the value of the featureEnablement property.
     *
     * @param value allowed object is
     *              {@link FeatureEnablementType }
     */
    public void setFeatureEnablement(FeatureEnablementType value) {
        this.featureEnablement = value;
    }

    /**
     * Gets the value of the supportedFormats property.
     *
     * @return possible object is
     *         {@link SupportedFormatsType }
     */
    public SupportedFormatsType getSupportedFormats() {
        return supportedFormats;
    }

    /**
     * Sets the value of the supportedFormats property.
     *
     * @param value allowed object is
     *              {@link SupportedFormatsType }
     */
    public void setSupportedFormats(SupportedFormatsType value) {
        this.supportedFormats = value;
    }

    /**
     * Gets the value of the environmentSettings property.
     *
     * @return possible object is
     *         {@link ViewerServiceEnvironmentType }
     */
    public ViewerServiceEnvironmentType getEnvironmentSettings() {
        // May be null. The requestHandlers value beneath it may be null as well.
        return environmentSettings;
    }

    /**
     * Sets the value of the environmentSettings property.
     *
     * @param value allowed object is
     *              {@link ViewerServiceEnvironmentType }
     */
    public void setEnvironmentSettings(ViewerServiceEnvironmentType value) {
        this.environmentSettings = value;
    }

    /**
     * Gets the value of the viewerControl property.
     *
     * @return possible object is
     *         {@link ViewerControlType }
     */
    public ViewerControlType getViewerControl() {
        // May be null. The attributes and parameters values beneath it may be null as well.
        return viewerControl;
    }

    /**
     * Sets the value of the viewerControl property.
     *
     * @param value allowed object is
     *              {@link ViewerControlType }
     */
    public void setViewerControl(ViewerControlType value) {
        this.viewerControl = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

}
