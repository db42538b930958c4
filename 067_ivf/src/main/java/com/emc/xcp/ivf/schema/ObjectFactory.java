package com.emc.xcp.ivf.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.emc.xcp.ivf.schema package.
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory{

    /**
     * The element name and namespace must match the schema root exactly, or the root element will
     * not unmarshal.
     */
    private final static QName _ViewerProfile_QNAME = new QName("http://www.emc.com/xcp/ivf/ViewerProfile.xsd", "viewerProfile");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.emc.xcp.ivf.schema
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ViewerFeatureType }
     */
    public ViewerFeatureType createViewerFeatureType() {
        // Each factory method returns a fresh, empty instance. List properties start null and are
        // created on first getter call; boolean and long fields start at false and 0.
        return new ViewerFeatureType();
    }

    /**
     * Create an instance of {@link DOSExtensionsType }
     */
    public DOSExtensionsType createDOSExtensionsType() {
        return new DOSExtensionsType();
    }

    /**
     * Create an instance of {@link ViewerAttributeListType }
     */
    public ViewerAttributeListType createViewerAttributeListType() {
        return new ViewerAttributeListType();
    }

    /**
     * Create an instance of {@link FeatureEnablementType }
     */
    public FeatureEnablementType createFeatureEnablementType() {
        return new FeatureEnablementType();
    }

    /**
     * Create an instance of {@link ViewerServiceEnvironmentType }
     */
    public ViewerServiceEnvironmentType createViewerServiceEnvironmentType() {
        return new ViewerServiceEnvironmentType();
    }

    /**
     * Create an instance of {@link ViewerProfileType }
     */
    public ViewerProfileType createViewerProfileType() {
        return new ViewerProfileType();
    }

    /**
     * Create an instance of {@link ViewerParameterListType }
     */
    public ViewerParameterListType createViewerParameterListType() {
        return new ViewerParameterListType();
    }

    /**
     * Create an instance of {@link ViewerControlType }
     */
    public ViewerControlType createViewerControlType() {
        return new ViewerControlType();
    }

    /**
     * Create an instance of {@link ViewerCapabilitiesType }
     */
    public ViewerCapabilitiesType createViewerCapabilitiesType() {
        return new ViewerCapabilitiesType();
    }

    /**
     * Create an instance of {@link ClientRequestHandlersType }
     */
    public ClientRequestHandlersType createClientRequestHandlersType() {
        return new ClientRequestHandlersType();
    }

    /**
     * Create an instance of {@link SupportedFormatsType }
     */
    public SupportedFormatsType createSupportedFormatsType() {
        return new SupportedFormatsType();
    }

    /**
     * Create an instance of {@link HandlerSpecificationType }
     */
    public HandlerSpecificationType createHandlerSpecificationType() {
        return new HandlerSpecificationType();
    }

    /**
     * Create an instance of {@link ViewerParameterType }
     */
    public ViewerParameterType createViewerParameterType() {
        return new ViewerParameterType();
    }

    /**
     * Create an instance of {@link ViewerAttributeType }
     */
    public ViewerAttributeType createViewerAttributeType() {
        return new ViewerAttributeType();
    }

    /**
     * Create an instance of {@link ViewerFormatType }
     */
    public ViewerFormatType createViewerFormatType() {
        return new ViewerFormatType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewerProfileType}{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.emc.com/xcp/ivf/ViewerProfile.xsd", name = "viewerProfile")
    public JAXBElement<ViewerProfileType> createViewerProfile(ViewerProfileType value) {
        // Wraps the value under the root QName so it can be marshalled as a top-level element,
        // which the type alone cannot be since it has no XmlRootElement. The third argument, null,
        // means the element has global scope. A null value yields an element with no content.
        return new JAXBElement<ViewerProfileType>(_ViewerProfile_QNAME, ViewerProfileType.class, null, value);
    }

}
