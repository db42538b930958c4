package com.emc.xcp.ivf.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FeatureEnablementType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="FeatureEnablementType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="annotation"/>
 *         &lt;element ref="annotationCreation"/>
 *         &lt;element ref="thumbnail"/>
 *         &lt;element ref="printing"/>
 *         &lt;element ref="export"/>
 *         &lt;element ref="contentModification"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeatureEnablementType", namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", propOrder = {
        "annotation",
        "annotationCreation",
        "thumbnail",
        "printing",
        "export",
        "contentModification"
})
public class FeatureEnablementType{

    // Field access binds these six elements in propOrder sequence, and marshalling writes them in
    // that order. Reordering propOrder changes the XML output. The required flag is not enforced
    // on set: a null field is simply left out when marshalling. A document that omits one of these
    // elements leaves the field null after unmarshalling unless schema validation is switched on.
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerFeatureType annotation;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerFeatureType annotationCreation;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerFeatureType thumbnail;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerFeatureType printing;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerFeatureType export;
    @XmlElement(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", required = true)
    protected ViewerFeatureType contentModification;

    /**
     * Gets the value of the annotation property.
     *
     * @return possible object is
     *         {@link ViewerFeatureType }
     */
    public ViewerFeatureType getAnnotation() {
        // May return null when the element was missing from the source document or was never set.
        return annotation;
    }

    /**
     * Sets the value of the annotation property.
     *
     * @param value allowed object is
     *              {@link ViewerFeatureType }
     */
    public void setAnnotation(ViewerFeatureType value) {
        // Stores the reference as given, so later changes to the passed object show up here.
        // Passing null drops the element from marshalled output.
        this.annotation = value;
    }

    /**
     * Gets the value of the annotationCreation property.
     *
     * @return possible object is
     *         {@link ViewerFeatureType }
     */
    public ViewerFeatureType getAnnotationCreation() {
        return annotationCreation;
    }

    /**
     * Sets the value of the annotationCreation property.
     *
     * @param value allowed object is
     *              {@link ViewerFeatureType }
     */
    public void setAnnotationCreation(ViewerFeatureType value) {
        this.annotationCreation = value;
    }

    /**
     * Gets the value of the thumbnail property.
     *
     * @return possible object is
     *         {@link ViewerFeatureType }
     */
    public ViewerFeatureType getThumbnail() {
        return thumbnail;
    }

    /**
     * Sets the value of the thumbnail property.
     *
     * @param value allowed object is
     *              {@link ViewerFeatureType }
     */
    public void setThumbnail(ViewerFeatureType value) {
        this.thumbnail = value;
    }

    /**
     * Gets the value of the printing property.
     *
     * @return possible object is
     *         {@link ViewerFeatureType }
     */
    public ViewerFeatureType getPrinting() {
        return printing;
    }

    /**
     * Sets the value of the printing property.
     *
     * @param value allowed object is
     *              {@link ViewerFeatureType }
     */
    public void setPrinting(ViewerFeatureType value) {
        this.printing = value;
    }

    /**
     * Gets the value of the export property.
     *
     * @return possible object is
     *         {@link ViewerFeatureType }
     */
    public ViewerFeatureType getExport() {
        return export;
    }

    /**
     * Sets the value of the export property.
     *
     * @param value allowed object is
     *              {@link ViewerFeatureType }
     */
    public void setExport(ViewerFeatureType value) {
        this.export = value;
    }

    /**
     * Gets the value of the contentModification property.
     *
     * @return possible object is
     *         {@link ViewerFeatureType }
     */
    public ViewerFeatureType getContentModification() {
        return contentModification;
    }

    /**
     * Sets the value of the contentModification property.
     *
     * @param value allowed object is
     *              {@link ViewerFeatureType }
     */
    public void setContentModification(ViewerFeatureType value) {
        this.contentModification = value;
    }

}
