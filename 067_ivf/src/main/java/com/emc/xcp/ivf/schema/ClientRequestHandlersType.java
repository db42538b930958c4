package com.emc.xcp.ivf.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ClientRequestHandlersType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ClientRequestHandlersType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="handlerSpecification" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClientRequestHandlersType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "handlerSpecification"
})
public class ClientRequestHandlersType{

    // Bound by field access, so JAXB fills this list directly and never calls the getter during
    // unmarshalling. With no matching child elements it stays null until the getter is first
    // called.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected List<HandlerSpecificationType> handlerSpecification;

    /**
     * Gets the value of the handlerSpecification property.
     * <p/>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the handlerSpecification property.
     * <p/>
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getHandlerSpecification().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HandlerSpecificationType }
     */
    public List<HandlerSpecificationType> getHandlerSpecification() {
        // Lazy creation means callers never see null, even when the document held no entries. Each
        // read of an absent list therefore gives an empty list, not a sign that the element was
        // missing.
        if (handlerSpecification == null) {
            handlerSpecification = new ArrayList<HandlerSpecificationType>();
        }
        // This is the stored list itself, so adding or removing through it changes this object and
        // what gets marshalled.
        return this.handlerSpecification;
    }

}
