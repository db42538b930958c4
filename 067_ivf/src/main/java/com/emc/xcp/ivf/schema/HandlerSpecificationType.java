package com.emc.xcp.ivf.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HandlerSpecificationType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="HandlerSpecificationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="baseurl"/>
 *         &lt;element ref="handler"/>
 *         &lt;element ref="tagname"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HandlerSpecificationType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "baseurl",
        "handler",
        "tagname"
})
public class HandlerSpecificationType{

    // The three elements are written in propOrder sequence. Because name is an XML attribute, it
    // stays outside that order. Required fields can still be null when set to null or absent on
    // read, since nothing here checks them.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected String baseurl;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected String handler;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected String tagname;
    // Has no namespace, so the attribute is unqualified in the XML, unlike the namespaced child
    // elements.
    @XmlAttribute
    protected String name;

    /**
     * Gets the value of the baseurl property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getBaseurl() {
        // Null when the element was absent or was never set.
        return baseurl;
    }

    /**
     * Sets the value of the baseurl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBaseurl(String value) {
        this.baseurl = value;
    }

    /**
     * Gets the value of the handler property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getHandler() {
        return handler;
    }

    /**
     * Sets the value of the handler property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHandler(String value) {
        this.handler = value;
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

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getName() {
        // Null when the attribute was absent from the element.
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
