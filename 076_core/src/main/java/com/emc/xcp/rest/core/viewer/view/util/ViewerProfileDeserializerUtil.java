/*
 * Turns a viewer profile supplied as XML text, a parsed dom4j document or JSON text into a
 * ViewerProfileType tree. Each entry point reads the profile name and then hands one section node
 * at a time to a private builder: capabilities, feature enablement, supported formats, environment
 * settings and viewer control. Each builder is overloaded for dom4j elements and Jackson nodes.
 * The builders share no state; each creates fresh schema objects, fills them from child nodes and
 * returns them for the caller to attach. The XML path skips sections it does not find and ignores
 * unknown ones, while the JSON path looks up all five sections and needs each to be present.
 */
package com.emc.xcp.rest.core.viewer.view.util;

import com.emc.xcp.ivf.schema.ClientRequestHandlersType;
import com.emc.xcp.ivf.schema.DOSExtensionsType;
import com.emc.xcp.ivf.schema.FeatureEnablementType;
import com.emc.xcp.ivf.schema.HandlerSpecificationType;
import com.emc.xcp.ivf.schema.SupportedFormatsType;
import com.emc.xcp.ivf.schema.ViewerAttributeListType;
import com.emc.xcp.ivf.schema.ViewerAttributeType;
import com.emc.xcp.ivf.schema.ViewerCapabilitiesType;
import com.emc.xcp.ivf.schema.ViewerControlType;
import com.emc.xcp.ivf.schema.ViewerFeatureType;
import com.emc.xcp.ivf.schema.ViewerFormatType;
import com.emc.xcp.ivf.schema.ViewerParameterListType;
import com.emc.xcp.ivf.schema.ViewerParameterType;
import com.emc.xcp.ivf.schema.ViewerProfileType;
import com.emc.xcp.ivf.schema.ViewerServiceEnvironmentType;
import com.emc.xcp.rest.core.commons.xml.XCPDocumentHelper;

import java.io.IOException;
import java.util.Iterator;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.ObjectReader;
import org.codehaus.jackson.node.ArrayNode;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Utility class for deserializing viewer profile objects.
 */
public abstract class ViewerProfileDeserializerUtil {
    /**
     * Deserialize XML viewer profile.
     * 
     * @param configObjectXml
     *            the XML representation of viewer profile.
     * @return the viewer profile object.
     */
    public static ViewerProfileType deserializeXmlViewerProfile(String configObjectXml) {
        Document document = null;
        // The caller gets this empty profile back when parsing fails, since the catch below only
        // prints the stack trace and does not rethrow.
        ViewerProfileType viewerProfile = new ViewerProfileType();
        try {
            document = XCPDocumentHelper.parseText(configObjectXml);
            viewerProfile = deserializeXmlViewerProfile(document);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return viewerProfile;
    }

    /**
     * Deserialize XML viewer profile.
     * 
     * @param doc
     *            the XML document representation of viewer profile.
     * @return the viewer profile object.
     */
    public static ViewerProfileType deserializeXmlViewerProfile(Document doc) {
        Element root = doc.getRootElement();
        ViewerProfileType viewerProfile = new ViewerProfileType();
        // valueOf evaluates an XPath string expression, so a missing name attribute yields an
        // empty string rather than null.
        viewerProfile.setName(root.valueOf("@name"));
        @SuppressWarnings("unchecked")
        Iterator<Element> i = root.elementIterator();
        Element element = null;
        // Children are matched by element name in document order. A name not listed is skipped, a
        // section that is left out never has its setter called, and a repeated section replaces
        // the one read before it.
        while (i.hasNext()) {
            element = i.next();
            if ("viewerCapabilities".equals(element.getName())) {
                viewerProfile.setViewerCapabilities(deserializeViewerCapabilities(element));
            } else if ("featureEnablement".equals(element.getName())) {
                viewerProfile.setFeatureEnablement(deserializeViewerFeatureEnablement(element));
            } else if ("supportedFormats".equals(element.getName())) {
                viewerProfile.setSupportedFormats(deserializeViewerSupportedFormats(element));
            } else if ("environmentSettings".equals(element.getName())) {
                viewerProfile.setEnvironmentSettings(deserializeViewerEnvironmetSettings(element));
            } else if ("viewerControl".equals(element.getName())) {
                viewerProfile.setViewerControl(deserializeViewerControl(element));
            }
        }
        return viewerProfile;
    }

    /* viewer capabilities */
    private static ViewerCapabilitiesType deserializeViewerCapabilities(Element root) {
        ViewerCapabilitiesType type = new ViewerCapabilitiesType();
        // selectSingleNode returns null when no child has the given name, so all seven capability
        // children must be present or getText throws a NullPointerException.
        Node node = root.selectSingleNode("child::node()[name()='supportLocalFile']");
        // Boolean.parseBoolean gives true only for the text true in any letter case, so TRUE
        // becomes true while yes, 1 or text padded with whitespace gives false.
        type.setSupportLocalFile(Boolean.parseBoolean(node.getText()));
        node = root.selectSingleNode("child::node()[name()='supportPageServing']");
        type.setSupportPageServing(Boolean.parseBoolean(node.getText()));
        node = root.selectSingleNode("child::node()[name()='supportDistrbutedContentDelivery']");
        type.setSupportDistrbutedContentDelivery(Boolean.parseBoolean(node.getText()));
        node = root.selectSingleNode("child::node()[name()='supportRelativeUrl']");
        type.setSupportRelativeUrl(Boolean.parseBoolean(node.getText()));
        node = root.selectSingleNode("child::node()[name()='supportUrlFallback']");
        type.setSupportUrlFallback(Boolean.parseBoolean(node.getText()));
        node = root.selectSingleNode("child::node()[name()='supportIRMContainer']");
        type.setSupportIRMContainer(Boolean.parseBoolean(node.getText()));
        node = root.selectSingleNode("child::node()[name()='supportAutomation']");
        type.setSupportAutomation(Boolean.parseBoolean(node.getText()));
        return type;
    }

    /* featureEnablement */
    @SuppressWarnings("unchecked")
    private static FeatureEnablementType deserializeViewerFeatureEnablement(Element root) {
        FeatureEnablementType type = new FeatureEnablementType();
        String elemName = null;
        ViewerFeatureType featureType = null;

        Element element = null;
        Node node = null;
        // Every child element is turned into a ViewerFeatureType before its name is checked, so
        // each child needs enable and tagname children, even one with an unrecognised name that is
        // then dropped.
        Iterator<Element> i = root.elementIterator();
        while (i.hasNext()) {
            element = i.next();
            featureType = new ViewerFeatureType();
            node = element.selectSingleNode("child::node()[name()='enable']");
            featureType.setEnable(Boolean.parseBoolean(node.getText()));
            node = element.selectSingleNode("child::node()[name()='tagname']");
            // The tag name is stored as the raw element text, without trimming.
            featureType.setTagname(node.getText());

            elemName = element.getName();
            // Only the six names below are kept; a feature missing from the XML leaves its setter
            // uncalled.
            if ("annotation".equals(elemName)) {
                type.setAnnotation(featureType);
            } else if ("annotationCreation".equals(elemName)) {
                type.setAnnotationCreation(featureType);
            } else if ("thumbnail".equals(elemName)) {
                type.setThumbnail(featureType);
            } else if ("printing".equals(elemName)) {
                type.setPrinting(featureType);
            } else if ("export".equals(elemName)) {
                type.setExport(featureType);
            } else if ("contentModification".equals(elemName)) {
                type.setContentModification(featureType);
            }
        }
        return type;
    }

    /* supportedFormats */
    @SuppressWarnings("unchecked")
    private static SupportedFormatsType deserializeViewerSupportedFormats(Element root) {
        SupportedFormatsType type = new SupportedFormatsType();
        ViewerFormatType formatType = null;
        Element element = null;
        Node node = null;
        // Each child element becomes one format whatever its element name, and is appended in
        // document order, so the list keeps the XML order and allows duplicates.
        Iterator<Element> i = root.elementIterator();
        while (i.hasNext()) {
            element = i.next();
            formatType = new ViewerFormatType();
            formatType.setName(element.valueOf("@name"));
            node = element.selectSingleNode("child::node()[name()='pageModification']");
            formatType.setPageModification(Boolean.parseBoolean(node.getText()));
            node = element.selectSingleNode("child::node()[name()='supportAnnotations']");
            formatType.setSupportAnnotations(Boolean.parseBoolean(node.getText()));
            DOSExtensionsType extensions = new DOSExtensionsType();
            node = element.selectSingleNode("child::node()[name()='dosExtensions']");
            Element childExt = null;
            // A missing dosExtensions child leaves extElement null, and the elementIterator call
            // below then throws a NullPointerException.
            Element extElement = (Element) node;
            Iterator<Element> it2 = extElement.elementIterator();
            // Each extension child contributes its text, so two extension elements holding pdf and
            // tif give a two-item list, and an empty dosExtensions element gives an empty list.
            while (it2.hasNext()) {
                childExt = it2.next();
                extensions.getExt().add(childExt.getText());
            }
            formatType.setDosExtensions(extensions);
            type.getFormat().add(formatType);
        }
        return type;
    }

    /* environmentSettings */
    @SuppressWarnings("unchecked")
    private static ViewerServiceEnvironmentType deserializeViewerEnvironmetSettings(Element root) {
        ViewerServiceEnvironmentType type = new ViewerServiceEnvironmentType();
        Node node = root.selectSingleNode("child::node()[name()='pageServingThreshold']");
        // Long.parseLong accepts only an optionally signed decimal number, so the text 1048576
        // becomes 1048576. A unit such as 1 MB, an empty element or padding whitespace throws
        // NumberFormatException, which is not caught here.
        type.setPageServingThreshold(Long.parseLong(node.getText()));
        node = root.selectSingleNode("child::node()[name()='annotationFormat']");
        type.setAnnotationFormat(node.getText());
        node = root.selectSingleNode("child::node()[name()='automationLibrary']");
        type.setAutomationLibrary(node.getText());
        node = root.selectSingleNode("child::node()[name()='parameterHandler']");
        type.setParameterHandler(node.getText());
        node = root.selectSingleNode("child::node()[name()='optionalDataHandler']");
        type.setOptionalDataHandler(node.getText());

        node = root.selectSingleNode("child::node()[name()='requestHandlers']");
        // requestHandlers must exist; otherwise handlers is null and the elementIterator call
        // below throws.
        Element handlers = (Element) node;
        ClientRequestHandlersType handlersType = new ClientRequestHandlersType();
        // The handler list is attached before it is filled; the later additions still appear in
        // the result because the same instance is referenced.
        type.setRequestHandlers(handlersType);

        Node handlerNode = null;
        HandlerSpecificationType specType = null;
        Element element = null;

        Iterator<Element> i = handlers.elementIterator();
        // Each child becomes one handler specification, taking its name from an attribute and
        // baseurl, handler and tagname from child elements, which must all be present.
        while (i.hasNext()) {
            element = i.next();
            specType = new HandlerSpecificationType();
            specType.setName(element.valueOf("@name"));

            handlerNode = element.selectSingleNode("child::node()[name()='baseurl']");
            specType.setBaseurl(handlerNode.getText());
            handlerNode = element.selectSingleNode("child::node()[name()='handler']");
            specType.setHandler(handlerNode.getText());
            handlerNode = element.selectSingleNode("child::node()[name()='tagname']");
            specType.setTagname(handlerNode.getText());

            handlersType.getHandlerSpecification().add(specType);
        }

        return type;
    }

    /* viewerControl */
    @SuppressWarnings("unchecked")
    private static ViewerControlType deserializeViewerControl(Element root) {
        ViewerControlType type = new ViewerControlType();
        // A missing type attribute becomes an empty string.
        type.setType(root.valueOf("@type"));

        ViewerAttributeListType attributes = new ViewerAttributeListType();
        type.setAttributes(attributes);
        Node node = root.selectSingleNode("child::node()[name()='attributes']");
        Element parent = (Element) node;
        Element element = null;
        ViewerAttributeType attType = null;
        // Attribute entries carry name, type and value all as XML attributes, so any that is
        // absent becomes an empty string rather than an error; the attributes child itself must
        // exist.
        Iterator<Element> i = parent.elementIterator();
        while (i.hasNext()) {
            element = i.next();
            attType = new ViewerAttributeType();
            attType.setName(element.valueOf("@name"));
            attType.setType(element.valueOf("@type"));
            attType.setValue(element.valueOf("@value"));

            attributes.getAttr().add(attType);
        }

        ViewerParameterListType parameters = new ViewerParameterListType();
        type.setParameters(parameters);
        node = root.selectSingleNode("child::node()[name()='parameters']");
        parent = (Element) node;
        ViewerParameterType paramType = null;

        // Parameters differ from attributes: the value comes from the text of a value child
        // element, so a parameter without that child throws NullPointerException. The parameters
        // child must exist as well.
        Iterator<Element> i1 = parent.elementIterator();
        while (i1.hasNext()) {
            element = i1.next();
            paramType = new ViewerParameterType();
            paramType.setName(element.valueOf("@name"));
            paramType.setType(element.valueOf("@type"));

            node = element.selectSingleNode("child::node()[name()='value']");
            paramType.setValue(node.getText());

            parameters.getParam().add(paramType);
        }

        return type;
    }

    /**
     * Deserialize JSON viewer profile.
     * 
     * @param configObjectJson
     *            the JSON representation of viewer profile.
     * @return the viewer profile object.
     */
    public static ViewerProfileType deserializeJsonViewerProfile(String configObjectJson) {
        // A new ObjectMapper is built on each call, and its reader only produces a JsonNode tree
        // without binding to classes.
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectReader reader = objectMapper.reader();
        JsonNode root = null;
        try {
            // The JSON mirrors the XML layout under a top-level "viewerProfile" object. A parse
            // failure is rethrown as an IllegalArgumentException that carries its cause.
            root = reader.readTree(configObjectJson);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        // get returns null when there is no viewerProfile field, and each section below is fetched
        // with get as well. All five sections must therefore be present, or the first call on a
        // null node throws NullPointerException.
        JsonNode profile = root.get("viewerProfile");
        ViewerProfileType viewerProfile = new ViewerProfileType();
        // findPath checks the profile's fields in order and descends into each value before moving
        // on, returning the first field called name. The profile's own name should therefore come
        // before any section that holds name fields, such as formats or handlers. getTextValue
        // gives null if the match is not a string.
        viewerProfile.setName(profile.findPath("name").getTextValue());
        viewerProfile.setViewerCapabilities(deserializeViewerCapabilities(profile.get("viewerCapabilities")));
        viewerProfile.setFeatureEnablement(deserializeViewerFeatureEnablement(profile.get("featureEnablement")));
        viewerProfile.setSupportedFormats(deserializeViewerSupportedFormats(profile.get("supportedFormats")));
        viewerProfile.setEnvironmentSettings(deserializeViewerEnvironmetSettings(profile.get("environmentSettings")));
        viewerProfile.setViewerControl(deserializeViewerControl(profile.get("viewerControl")));

        return viewerProfile;
    }

    /* viewer capabilities */
    private static ViewerCapabilitiesType deserializeViewerCapabilities(JsonNode node) {
        ViewerCapabilitiesType type = new ViewerCapabilitiesType();
        // findPath returns a missing node instead of null when no field matches, and asBoolean
        // gives false for it, so an absent capability reads as false rather than failing as in the
        // XML path.
        type.setSupportLocalFile(node.findPath("supportLocalFile").asBoolean());
        type.setSupportPageServing(node.findPath("supportPageServing").asBoolean());
        type.setSupportDistrbutedContentDelivery(node.findPath("supportDistrbutedContentDelivery").asBoolean());
        type.setSupportRelativeUrl(node.findPath("supportRelativeUrl").asBoolean());
        type.setSupportUrlFallback(node.findPath("supportUrlFallback").asBoolean());
        type.setSupportIRMContainer(node.findPath("supportIRMContainer").asBoolean());
        type.setSupportAutomation(node.findPath("supportAutomation").asBoolean());

        return type;
    }

    /* featureEnablement */
    private static FeatureEnablementType deserializeViewerFeatureEnablement(JsonNode node) {
        FeatureEnablementType type = new FeatureEnablementType();
        ViewerFeatureType feature = new ViewerFeatureType();
        // Unlike the XML builder, all six features are always set. A missing feature object
        // becomes a missing node, so its enable reads false and asText gives an empty tagname.
        feature.setEnable(node.findPath("annotation").findPath("enable").asBoolean());
        feature.setTagname(node.findPath("annotation").findPath("tagname").asText());
        type.setAnnotation(feature);

        // Each feature gets its own ViewerFeatureType, so the six setters never share an instance.
        feature = new ViewerFeatureType();
        feature.setEnable(node.findPath("annotationCreation").findPath("enable").asBoolean());
        feature.setTagname(node.findPath("annotationCreation").findPath("tagname").asText());
        type.setAnnotationCreation(feature);

        feature = new ViewerFeatureType();
        feature.setEnable(node.findPath("thumbnail").findPath("enable").asBoolean());
        feature.setTagname(node.findPath("thumbnail").findPath("tagname").asText());
        type.setThumbnail(feature);

        feature = new ViewerFeatureType();
        feature.setEnable(node.findPath("printing").findPath("enable").asBoolean());
        feature.setTagname(node.findPath("printing").findPath("tagname").asText());
        type.setPrinting(feature);

        feature = new ViewerFeatureType();
        feature.setEnable(node.findPath("export").findPath("enable").asBoolean());
        feature.setTagname(node.findPath("export").findPath("tagname").asText());
        type.setExport(feature);

        feature = new ViewerFeatureType();
        feature.setEnable(node.findPath("contentModification").findPath("enable").asBoolean());
        feature.setTagname(node.findPath("contentModification").findPath("tagname").asText());
        type.setContentModification(feature);
        return type;
    }

    /* supportedFormats */
    private static SupportedFormatsType deserializeViewerSupportedFormats(JsonNode node) {
        SupportedFormatsType type = new SupportedFormatsType();
        // The format field must hold a JSON array; a single object or a missing field fails the
        // ArrayNode cast with ClassCastException.
        ArrayNode array = (ArrayNode) node.findPath("format");
        ViewerFormatType formatType = null;
        JsonNode current = null;
        Iterator<JsonNode> it = array.iterator();
        while (it.hasNext()) {
            formatType = new ViewerFormatType();
            current = it.next();
            // Lookups run inside the current format object only, so one format's fields are never
            // read into another.
            formatType.setName(current.findPath("name").asText());
            formatType.setPageModification(current.findPath("pageModification").asBoolean());
            formatType.setSupportAnnotations(current.findPath("supportAnnotations").asBoolean());

            // dosExtensions must also be an array, and getTextValue stores null for any entry that
            // is not a string, such as the number 42.
            ArrayNode exts = (ArrayNode) current.findPath("dosExtensions");
            DOSExtensionsType extensions = new DOSExtensionsType();
            Iterator<JsonNode> it2 = exts.iterator();
            JsonNode n;
            while (it2.hasNext()) {
                n = it2.next();
                extensions.getExt().add(n.getTextValue());
            }

            formatType.setDosExtensions(extensions);
            type.getFormat().add(formatType);
        }

        return type;
    }

    /* environmentSettings */
    private static ViewerServiceEnvironmentType deserializeViewerEnvironmetSettings(JsonNode node) {
        ViewerServiceEnvironmentType type = new ViewerServiceEnvironmentType();
        // asLong converts a numeric value, so 1048576 gives 1048576, and a missing field gives 0
        // instead of the NumberFormatException the XML path can raise.
        type.setPageServingThreshold(node.findPath("pageServingThreshold").asLong());
        type.setAnnotationFormat(node.findPath("annotationFormat").asText());
        type.setAutomationLibrary(node.findPath("automationLibrary").asText());
        type.setParameterHandler(node.findPath("parameterHandler").asText());
        type.setOptionalDataHandler(node.findPath("optionalDataHandler").asText());

        ClientRequestHandlersType handlersType = new ClientRequestHandlersType();
        type.setRequestHandlers(handlersType);
        // Handlers are expected as an array at requestHandlers.handlerSpecification, the JSON
        // counterpart of the repeated handler elements in XML; anything else fails the cast.
        ArrayNode handlers = (ArrayNode) node.findPath("requestHandlers").findPath("handlerSpecification");
        Iterator<JsonNode> it = handlers.iterator();
        HandlerSpecificationType handlerSpec = null;
        JsonNode handler = null;
        while (it.hasNext()) {
            handler = it.next();
            handlerSpec = new HandlerSpecificationType();
            // Fields are read from each array entry, so name is a plain field here, where the XML
            // holds it as an attribute.
            handlerSpec.setName(handler.findPath("name").asText());
            handlerSpec.setBaseurl(handler.findPath("baseurl").asText());
            handlerSpec.setHandler(handler.findPath("handler").asText());
            handlerSpec.setTagname(handler.findPath("tagname").asText());
            handlersType.getHandlerSpecification().add(handlerSpec);
        }
        return type;
    }

    /* viewerControl */
    private static ViewerControlType deserializeViewerControl(JsonNode node) {
        ViewerControlType type = new ViewerControlType();
        // findPath returns the first type field in the viewerControl subtree, searching depth
        // first in field order. The control's own type must therefore precede the attributes and
        // parameters objects, whose entries also carry type fields.
        type.setType(node.findPath("type").asText());
        ViewerAttributeListType atts = new ViewerAttributeListType();
        type.setAttributes(atts);
        // Attribute entries sit in the array under attributes.att, and parameters under
        // parameters.param; either must be an array or the cast fails.
        ArrayNode array = (ArrayNode) node.findPath("attributes").findPath("att");
        Iterator<JsonNode> it = array.iterator();
        ViewerAttributeType att = null;
        JsonNode current = null;
        while (it.hasNext()) {
            current = it.next();
            att = new ViewerAttributeType();
            att.setName(current.findPath("name").asText());
            att.setType(current.findPath("type").asText());
            att.setValue(current.findPath("value").asText());

            atts.getAttr().add(att);
        }

        ViewerParameterListType params = new ViewerParameterListType();
        type.setParameters(params);
        array = (ArrayNode) node.findPath("parameters").findPath("param");
        it = array.iterator();
        ViewerParameterType param = null;
        while (it.hasNext()) {
            current = it.next();
            param = new ViewerParameterType();
            param.setName(current.findPath("name").asText());
            param.setType(current.findPath("type").asText());
            // Unlike the XML form, a parameter's value is a plain field, just like an attribute's,
            // and a missing one becomes an empty string.
            param.setValue(current.findPath("value").asText());

            params.getParam().add(param);
        }

        return type;
    }

}
