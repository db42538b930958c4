package com.emc.xcp.ivf.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewerControlType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ViewerControlType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="attributes"/>
 *         &lt;element ref="parameters"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewerControlType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "attributes",
        "parameters"
})
public class ViewerControlType{

    // Both children are written in propOrder sequence. A missing child leaves its field null after
    // reading.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerAttributeListType attributes;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerParameterListType parameters;
    // An unqualified type attribute outside propOrder. Null when it is absent.
    @XmlAttribute
    protected String type;

    /**
     * Gets the value of the attributes property.
     *
     * @return possible object is
     *         {@link ViewerAttributeListType }
     */
    public ViewerAttributeListType getAttributes() {
        // May be null. Its attr list is created lazily.
        return attributes;
    }

    /**
     * Sets the value of the attributes property.
     *
     * @param value allowed object is
     *              {@link ViewerAttributeListType }
     */
    public void setAttributes(ViewerAttributeListType value) {
        this.attributes = value;
    }

    /**
     * Gets the value of the parameters property.
     *
     * @return possible object is
     *         {@link ViewerParameterListType }
     */
    public ViewerParameterListType getParameters() {
        // May be null. Its param list is created lazily.
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     *
     * @param value allowed object is
     *              {@link ViewerParameterListType }
     */
    public void setParameters(ViewerParameterListType value) {
        this.parameters = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setType(String value) {
        this.type = value;
    }

}
