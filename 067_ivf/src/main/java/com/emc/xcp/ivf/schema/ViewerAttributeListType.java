package com.emc.xcp.ivf.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewerAttributeListType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ViewerAttributeListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="attr" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewerAttributeListType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "attr"
})
public class ViewerAttributeListType {

    // Filled directly by JAXB. It stays null when no attr element was read and the getter has not
    // yet been called.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd")
    protected List<ViewerAttributeType> attr;

    /**
     * Gets the value of the attr property.
     * <p/>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attr property.
     * <p/>
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAttr().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ViewerAttributeType }
     */
    public List<ViewerAttributeType> getAttr() {
        // Creating the list lazily means a missing attr list looks the same as an empty one.
        if (attr == null) {
            attr = new ArrayList<ViewerAttributeType>();
        }
        // The live list, not a copy. Edits made through it are marshalled.
        return this.attr;
    }

}
