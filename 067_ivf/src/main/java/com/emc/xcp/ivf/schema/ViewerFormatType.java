package com.emc.xcp.ivf.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewerFormatType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ViewerFormatType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="pageModification"/>
 *         &lt;element ref="supportAnnotations"/>
 *         &lt;element ref="dosExtensions"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewerFormatType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "pageModification",
        "supportAnnotations",
        "dosExtensions"
})
public class ViewerFormatType{

    // These are primitive booleans: a missing element reads as false, and both are always written
    // on marshalling.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean pageModification;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected boolean supportAnnotations;
    // Required, yet null after reading a document that lacks it. Marshalling omits it while it is
    // null.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected DOSExtensionsType dosExtensions;
    // The unqualified name attribute sits outside propOrder.
    @XmlAttribute
    protected String name;

    /**
     * Gets the value of the pageModification property.
     */
    public boolean isPageModification() {
        return pageModification;
    }

    /**
     * Sets the value of the pageModification property.
     */
    public void setPageModification(boolean value) {
        this.pageModification = value;
    }

    /**
     * Gets the value of the supportAnnotations property.
     */
    public boolean isSupportAnnotations() {
        return supportAnnotations;
    }

    /**
     * Sets the value of the supportAnnotations property.
     */
    public void setSupportAnnotations(boolean value) {
        this.supportAnnotations = value;
    }

    /**
     * Gets the value of the dosExtensions property.
     *
     * @return possible object is
     *         {@link DOSExtensionsType }
     */
    public DOSExtensionsType getDosExtensions() {
        // Null when the element was absent. Callers must check before reaching into its ext list.
        return dosExtensions;
    }

    /**
     * Sets the value of the dosExtensions property.
     *
     * @param value allowed object is
     *              {@link DOSExtensionsType }
     */
    public void setDosExtensions(DOSExtensionsType value) {
        this.dosExtensions = value;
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
