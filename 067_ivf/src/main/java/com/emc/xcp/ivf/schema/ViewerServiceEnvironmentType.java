package com.emc.xcp.ivf.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewerServiceEnvironmentType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ViewerServiceEnvironmentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="pageServingThreshold"/>
 *         &lt;element ref="annotationFormat"/>
 *         &lt;element ref="automationLibrary"/>
 *         &lt;element ref="parameterHandler"/>
 *         &lt;element ref="optionalDataHandler"/>
 *         &lt;element ref="requestHandlers"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewerServiceEnvironmentType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "pageServingThreshold",
        "annotationFormat",
        "automationLibrary",
        "parameterHandler",
        "optionalDataHandler",
        "requestHandlers"
})
public class ViewerServiceEnvironmentType{

    // As a primitive long, a missing element reads as 0, which cannot be told apart from an
    // explicit 0. Marshalling always writes it. The remaining five fields are written in propOrder
    // sequence after it.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected long pageServingThreshold;
    // Required, but a missing element leaves this null.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected String annotationFormat;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected String automationLibrary;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected String parameterHandler;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected String optionalDataHandler;
    // Required, but it may be null. Its own handler list is created lazily through
    // getHandlerSpecification.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ClientRequestHandlersType requestHandlers;

    /**
     * Gets the value of the pageServingThreshold property.
     */
    public long getPageServingThreshold() {
        // Returns 0 when the element was absent from the input.
        return pageServingThreshold;
    }

    /**
     * Sets the value of the pageServingThreshold property.
     */
    public void setPageServingThreshold(long value) {
        // Any long value is accepted, including negative ones; no range check is made here.
        this.pageServingThreshold = value;
    }

    /**
     * Gets the value of the annotationFormat property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getAnnotationFormat() {
        return annotationFormat;
    }

    /**
     * Sets the value of the annotationFormat property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAnnotationFormat(String value) {
        this.annotationFormat = value;
    }

    /**
     * Gets the value of the automationLibrary property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getAutomationLibrary() {
        return automationLibrary;
    }

    /**
     * Sets the value of the automationLibrary property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAutomationLibrary(String value) {
        this.automationLibrary = value;
    }

    /**
     * Gets the value of the parameterHandler property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getParameterHandler() {
        return parameterHandler;
    }

    /**
     * Sets the value of the parameterHandler property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameterHandler(String value) {
        this.parameterHandler = value;
    }

    /**
     * Gets the value of the optionalDataHandler property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getOptionalDataHandler() {
        return optionalDataHandler;
    }

    /**
     * Sets the value of the optionalDataHandler property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOptionalDataHandler(String value) {
        this.optionalDataHandler = value;
    }

    /**
     * Gets the value of the requestHandlers property.
     *
     * @return possible object is
     *         {@link ClientRequestHandlersType }
     */
    public ClientRequestHandlersType getRequestHandlers() {
        // Null when the element was absent or was never set.
        return requestHandlers;
    }

    /**
     * Sets the value of the requestHandlers property.
     *
     * @param value allowed object is
     *              {@link ClientRequestHandlersType }
     */
    public void setRequestHandlers(ClientRequestHandlersType value) {
        this.requestHandlers = value;
    }

}
