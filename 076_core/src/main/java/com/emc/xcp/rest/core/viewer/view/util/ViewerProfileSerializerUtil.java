/*
 * Turns a ViewerProfileType object graph into text, either as XML built with dom4j or as JSON
 * built from Jackson 1.x tree nodes. Each public entry point creates the root and then calls five
 * private helpers in a fixed order: capabilities, feature enablement, supported formats,
 * environment settings and viewer control. That call order sets the order of elements or fields in
 * the output. The XML helpers append children to a parent Element they are given, while the JSON
 * overloads build and return a fresh ObjectNode. Nested getters are dereferenced without null
 * checks, so a profile missing any section throws NullPointerException.
 */
package com.emc.xcp.rest.core.viewer.view.util;

import com.emc.xcp.ivf.schema.FeatureEnablementType;
import com.emc.xcp.ivf.schema.HandlerSpecificationType;
import com.emc.xcp.ivf.schema.SupportedFormatsType;
import com.emc.xcp.ivf.schema.ViewerAttributeType;
import com.emc.xcp.ivf.schema.ViewerCapabilitiesType;
import com.emc.xcp.ivf.schema.ViewerControlType;
import com.emc.xcp.ivf.schema.ViewerFormatType;
import com.emc.xcp.ivf.schema.ViewerParameterType;
import com.emc.xcp.ivf.schema.ViewerProfileType;
import com.emc.xcp.ivf.schema.ViewerServiceEnvironmentType;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

/**
 * Holds only static methods and two constant namespaces, so no state is shared between calls;
 * being abstract, it cannot be instantiated directly.
 */
public abstract class ViewerProfileSerializerUtil {

	/**
	 * Declared on the XML root so the xsi:type attribute added there has a bound prefix.
	 */
	private static final Namespace XSI_NS = Namespace.get("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	/**
	 * Gives the XML root element its dm prefix and namespace; child elements are added by plain
	 * local name.
	 */
	private static final Namespace DOCUMENTUM_NS = Namespace.get("dm", "http://names.emc.com/documentum");

	/**
	 * Serializes a {@link ViewerProfileType} instance to its XML representation.
	 * 
	 * @param profile
	 *            The viewer profile.
	 * @return The profile's XML representation.
	 */
	public static String serializeXmlViewerProfile(
			ViewerProfileType profile) {
		Document configDataDoc = DocumentHelper.createDocument();

		// The root is added by local name and then given this qualified name, so it is written as
		// dm:viewerProfile carrying the dm namespace.
		QName rootQName = QName.get("viewerProfile", DOCUMENTUM_NS);
		Element root = configDataDoc.addElement("viewerProfile");
		root.setQName(rootQName);
		// Without this declaration the xsi prefix used by the type attribute below would not be
		// bound on the root.
		root.add(XSI_NS);

		// Marks the root with xsi:type="viewerProfile"; the JSON form has no counterpart to this
		// attribute.
		root.addAttribute(QName.get("type", XSI_NS),
				"viewerProfile");
		root.addAttribute("name", profile.getName());

		// Add Viewer Capabilities
		serializeViewerCapabilities(root, profile.getViewerCapabilities());
		// Add Viewer Feature enablement
		serializeViewerFeatureEnablement(root,
				profile.getFeatureEnablement());
		// Add Viewer Supported Formats
		serializeViewerSupportedFormats(root, profile.getSupportedFormats());
		// Add Viewer Environment Settings
		serializeViewerEnvironmetSettings(root,
				profile.getEnvironmentSettings());
		// Add Viewer Controls
		serializeViewerControl(root, profile.getViewerControl());

		
		// The helpers above have already appended every section under the root, so serializing the
		// document yields the complete profile.
		return configDataDoc.asXML();
	}

	/**
	 * Appends viewerCapabilities with seven flag children, each holding the String.valueOf text of
	 * its getter, for example true becomes "true". The JSON overload writes the same flags as JSON
	 * booleans.
	 */
	private static void serializeViewerCapabilities(Element root,
			ViewerCapabilitiesType viewerCapabilities) {

		Element capabilities = root.addElement("viewerCapabilities");
		// supportLocalFile
		Element elem = capabilities.addElement("supportLocalFile");
		elem.setText(String.valueOf(viewerCapabilities.isSupportLocalFile()));
		// supportPageServing
		elem = capabilities.addElement("supportPageServing");
		elem.setText(String.valueOf(viewerCapabilities.isSupportPageServing()));
		// supportDistrbutedContentDelivery
		elem = capabilities.addElement("supportDistrbutedContentDelivery");
		elem.setText(String.valueOf(viewerCapabilities
				.isSupportDistrbutedContentDelivery()));
		// supportRelativeUrl
		elem = capabilities.addElement("supportRelativeUrl");
		elem.setText(String.valueOf(viewerCapabilities.isSupportRelativeUrl()));
		// supportUrlFallback
		elem = capabilities.addElement("supportUrlFallback");
		elem.setText(String.valueOf(viewerCapabilities.isSupportUrlFallback()));
		// supportIRMContainer
		elem = capabilities.addElement("supportIRMContainer");
		elem.setText(String.valueOf(viewerCapabilities.isSupportIRMContainer()));
		// supportAutomation
		elem = capabilities.addElement("supportAutomation");
		elem.setText(String.valueOf(viewerCapabilities.isSupportAutomation()));

	}

	/**
	 * Appends featureEnablement with six feature elements, each holding an enable and a tagname
	 * child. The tagname goes through String.valueOf, so a null tagname is written as the text
	 * "null", whereas the JSON overload writes a JSON null.
	 */
	private static void serializeViewerFeatureEnablement(Element root,
			FeatureEnablementType featureEnablement) {

		Element enablement = root.addElement("featureEnablement");
		// <annotation>
		Element anno = enablement.addElement("annotation");
		Element enable = anno.addElement("enable");
		enable.setText(String.valueOf(featureEnablement.getAnnotation()
				.isEnable()));
		Element tagname = anno.addElement("tagname");
		tagname.setText(String.valueOf(featureEnablement.getAnnotation()
				.getTagname()));

		// <annotationCreation>
		Element annoCreate = enablement.addElement("annotationCreation");
		enable = annoCreate.addElement("enable");
		enable.setText(String.valueOf(featureEnablement.getAnnotationCreation()
				.isEnable()));
		tagname = annoCreate.addElement("tagname");
		tagname.setText(String.valueOf(featureEnablement.getAnnotationCreation()
				.getTagname()));

		// <thumbnail>
		Element thumbs = enablement.addElement("thumbnail");
		enable = thumbs.addElement("enable");
		enable.setText(String.valueOf(featureEnablement.getThumbnail()
				.isEnable()));
		tagname = thumbs.addElement("tagname");
		tagname.setText(String.valueOf(featureEnablement.getThumbnail()
				.getTagname()));

		// <printing>
		Element print = enablement.addElement("printing");
		enable = print.addElement("enable");
		enable.setText(String.valueOf(featureEnablement.getPrinting()
				.isEnable()));
		tagname = print.addElement("tagname");
		tagname.setText(String.valueOf(featureEnablement.getPrinting()
				.getTagname()));

		// <export>
		Element export = enablement.addElement("export");
		enable = export.addElement("enable");
		enable.setText(String.valueOf(featureEnablement.getExport().isEnable()));
		tagname = export.addElement("tagname");
		tagname.setText(String.valueOf(featureEnablement.getExport()
				.getTagname()));

		// <contentModification>
		Element mod = enablement.addElement("contentModification");
		enable = mod.addElement("enable");
		enable.setText(String.valueOf(featureEnablement.getContentModification()
				.isEnable()));
		tagname = mod.addElement("tagname");
		tagname.setText(String.valueOf(featureEnablement
				.getContentModification().getTagname()));
	}

	/**
	 * Appends supportedFormats with one format element per entry, in list order. Each format
	 * carries a name attribute, the pageModification and supportAnnotations flags as text, and a
	 * dosExtensions element. An empty format list leaves supportedFormats empty.
	 */
	private static void serializeViewerSupportedFormats(Element root,
			SupportedFormatsType supportedFormats) {

		Element supportedFormatsElem = root.addElement("supportedFormats");
		// <format>
		Element format = null;
		Element pageMod = null;
		Element supportAnno = null;
		Element dosExt = null;
		Element ext = null;

		// The element variables declared above are only reused handles; every pass adds a new
		// format subtree.
		for (ViewerFormatType type : supportedFormats.getFormat()) {
			// Set name Attribute
			format = supportedFormatsElem.addElement("format");
			format.addAttribute("name", type.getName());

			// <pageModification>
			pageMod = format.addElement("pageModification");
			pageMod.setText(String.valueOf(type.isPageModification()));

			// <supportAnnotations>
			supportAnno = format.addElement("supportAnnotations");
			supportAnno.setText(String.valueOf(type.isSupportAnnotations()));

			// <dosExtensions>
			dosExt = format.addElement("dosExtensions");
			for (String extName : type.getDosExtensions().getExt()) {
				ext = dosExt.addElement("ext");
				ext.setText(extName);
			}

		}
	}

	/**
	 * Appends environmentSettings. The threshold is converted with String.valueOf, while the four
	 * handler and format strings are set as element text directly. It then adds requestHandlers
	 * with one handlerSpecification per entry, each with a name attribute and baseurl, handler and
	 * tagname children.
	 */
	private static void serializeViewerEnvironmetSettings(Element root,
			ViewerServiceEnvironmentType environmentSettings) {

		Element environmentSettingsElem = root.addElement("environmentSettings");
		// <pageServingThreshold>
		Element elem = environmentSettingsElem.addElement("pageServingThreshold");
		elem.setText(String.valueOf(environmentSettings
				.getPageServingThreshold()));

		// <annotationFormat>
		elem = environmentSettingsElem.addElement("annotationFormat");
		// Unlike the tagname values in feature enablement, these strings are passed to setText
		// unconverted, so a null is not turned into the text "null".
		elem.setText(environmentSettings.getAnnotationFormat());

		// <automationLibrary>
		elem = environmentSettingsElem.addElement("automationLibrary");
		elem.setText(environmentSettings.getAutomationLibrary());

		// <parameterHandler>
		elem = environmentSettingsElem.addElement("parameterHandler");
		elem.setText(environmentSettings.getParameterHandler());

		// <optionalDataHandler>
		elem = environmentSettingsElem.addElement("optionalDataHandler");
		elem.setText(environmentSettings.getOptionalDataHandler());

		// <requestHandlers>
		Element handlerSpec = null;
		Element baseUrl = null;
		Element handler = null;
		Element tagname = null;
		// The container is created even when the handler list is empty, so an empty
		// requestHandlers element is still written.
		Element requestHandlers = environmentSettingsElem.addElement("requestHandlers");
		for (HandlerSpecificationType spec : environmentSettings
				.getRequestHandlers().getHandlerSpecification()) {
			handlerSpec = requestHandlers.addElement("handlerSpecification");
			handlerSpec.addAttribute("name", spec.getName());

			baseUrl = handlerSpec.addElement("baseurl");
			baseUrl.setText(spec.getBaseurl());

			handler = handlerSpec.addElement("handler");
			handler.setText(spec.getHandler());

			tagname = handlerSpec.addElement("tagname");
			tagname.setText(spec.getTagname());
		}

	}

	/**
	 * Appends viewerControl with its type attribute, an attributes element with one attr per entry
	 * and a parameters element with one param per entry. An attr keeps name, value and type as XML
	 * attributes. A param keeps only name and type as attributes and puts its value in a child
	 * element.
	 */
	private static void serializeViewerControl(Element root,
			ViewerControlType viewerControl) {

		Element viewerControlElem = root.addElement("viewerControl");
		viewerControlElem.addAttribute("type", viewerControl.getType());
		// <attributes>
		Element attributes = viewerControlElem.addElement("attributes");
		Element att = null;
		Element value = null;
		for (ViewerAttributeType attType : viewerControl.getAttributes()
				.getAttr()) {
			att = attributes.addElement("attr");
			att.addAttribute("name", attType.getName());
			att.addAttribute("value", attType.getValue());
			att.addAttribute("type", attType.getType());
		}

		Element parameters = viewerControlElem.addElement("parameters");
		Element param = null;
		for (ViewerParameterType paramType : viewerControl.getParameters()
				.getParam()) {
			param = parameters.addElement("param");
			param.addAttribute("name", paramType.getName());
			param.addAttribute("type", paramType.getType());
			value = param.addElement("value");
			value.setText(paramType.getValue());
		}
	}

	/**
	 * Builds {"viewerProfile":{...}}, where name is an ordinary field and each section is a nested
	 * object from the JSON helpers. If writing fails, the exception's stack trace is printed and
	 * the method returns null instead of throwing, so callers must handle a null result.
	 */
	public static String serializeJsonViewerProfile(
			ViewerProfileType profile) {
		String objectJson = null;
		ObjectMapper objectMapper = new ObjectMapper();
		ObjectNode rootNode = objectMapper.createObjectNode();
		ObjectNode profileNode = objectMapper.createObjectNode();
		
		// <viewerProfile>
		profileNode.put("name", profile.getName());
		// The profile node is attached before it is filled; later puts on profileNode still appear
		// in the output because the root holds a reference to the same node.
		rootNode.put("viewerProfile", profileNode);

		// Add Viewer Capabilities
		profileNode.put("viewerCapabilities",
				serializeViewerCapabilities(profile.getViewerCapabilities()));
		// Add Viewer Feature enablement
		profileNode.put("featureEnablement",
				serializeViewerFeatureEnablement(profile.getFeatureEnablement()));
		// Add Viewer Supported Formats
		profileNode.put("supportedFormats",
				serializeViewerSupportedFormats(profile.getSupportedFormats()));
		// Add Viewer Environment Settings
		profileNode.put("environmentSettings",
				serializeViewerEnvironmetSettings(profile
						.getEnvironmentSettings()));
		// Add Viewer Controls
		profileNode.put("viewerControl",
				serializeViewerControl(profile.getViewerControl()));

		// JsonGenerationException and JsonMappingException are subtypes of IOException, so they
		// must be caught before the IOException clause or the code would not compile.
		try {
			objectJson = objectMapper.writeValueAsString(rootNode);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Stays null when any of the catch blocks ran.
		return objectJson;
	}

	/**
	 * The mapper here, and in the other JSON helpers, serves only as a node factory, with a new
	 * one created on every call. The seven capability flags become JSON booleans under the same
	 * names the XML uses.
	 */
	private static ObjectNode serializeViewerCapabilities(
			ViewerCapabilitiesType viewerCapabilities) {
		ObjectMapper objectMapper = new ObjectMapper();
		// new ObjectNode instance for VC
		ObjectNode node = objectMapper.createObjectNode();

		// supportLocalFile
		node.put("supportLocalFile", viewerCapabilities.isSupportLocalFile());
		// supportPageServing
		node.put("supportPageServing",
				viewerCapabilities.isSupportPageServing());
		// supportDistrbutedContentDelivery
		node.put("supportDistrbutedContentDelivery",
				viewerCapabilities.isSupportDistrbutedContentDelivery());
		// supportRelativeUrl
		node.put("supportRelativeUrl", viewerCapabilities.isSupportRelativeUrl());
		// supportUrlFallback
		node.put("supportUrlFallback", viewerCapabilities.isSupportUrlFallback());
		// supportIRMContainer
		node.put("supportIRMContainer",
				viewerCapabilities.isSupportIRMContainer());
		// supportAutomation
		node.put("supportAutomation", viewerCapabilities.isSupportAutomation());

		return node;
	}

	/**
	 * Creates one object per feature with enable and tagname fields. The child variable is pointed
	 * at a new node before each feature, so earlier features are not overwritten.
	 */
	private static ObjectNode serializeViewerFeatureEnablement(
			FeatureEnablementType featureEnablement) {
		ObjectMapper objectMapper = new ObjectMapper();

		ObjectNode node = objectMapper.createObjectNode();
		ObjectNode child = objectMapper.createObjectNode();
		child.put("enable", featureEnablement.getAnnotation().isEnable());
		child.put("tagname", featureEnablement.getAnnotation().getTagname());
		node.put("annotation", child);

		child = objectMapper.createObjectNode();
		child.put("enable", featureEnablement.getAnnotationCreation().isEnable());
		child.put("tagname", featureEnablement.getAnnotationCreation().getTagname());
		node.put("annotationCreation", child);

		child = objectMapper.createObjectNode();
		child.put("enable", featureEnablement.getThumbnail().isEnable());
		child.put("tagname", featureEnablement.getThumbnail().getTagname());
		node.put("thumbnail", child);

		child = objectMapper.createObjectNode();
		child.put("enable", featureEnablement.getPrinting().isEnable());
		child.put("tagname", featureEnablement.getPrinting().getTagname());
		node.put("printing", child);

		child = objectMapper.createObjectNode();
		child.put("enable", featureEnablement.getExport().isEnable());
		child.put("tagname", featureEnablement.getExport().getTagname());
		node.put("export", child);

		child = objectMapper.createObjectNode();
		child.put("enable", featureEnablement.getContentModification().isEnable());
		child.put("tagname", featureEnablement.getContentModification().getTagname());
		node.put("contentModification", child);
		return node;
	}

	/**
	 * Returns an object whose format field is an array of format objects. Each one holds name,
	 * pageModification, supportAnnotations and dosExtensions, where dosExtensions is a plain array
	 * of extension strings.
	 */
	private static ObjectNode serializeViewerSupportedFormats(
			SupportedFormatsType supportedFormats) {
		ObjectMapper objectMapper = new ObjectMapper();

		ObjectNode node = objectMapper.createObjectNode();
		ArrayNode formatsNode = objectMapper.createArrayNode();

		ObjectNode formatNode = null;

		for (ViewerFormatType formatType : supportedFormats.getFormat()) {
			formatNode = objectMapper.createObjectNode();

			formatNode.put("name", formatType.getName());
			formatNode.put("pageModification", formatType.isPageModification());
			formatNode.put("supportAnnotations",
					formatType.isSupportAnnotations());

			// DosExtension Array
			ArrayNode extNode = objectMapper.createArrayNode();
			extNode.textNode("ext");
			// Extensions are added as bare strings, for example ["doc","rtf"], rather than wrapped
			// in ext objects as in the XML form.
			for (String ext : formatType.getDosExtensions().getExt()) {
				extNode.add(ext);
			}
			formatNode.put("dosExtensions", extNode);

			formatsNode.add(formatNode);

			// Because this put sits inside the loop, an empty format list returns {} with no
			// format key at all. With entries, each pass stores the same array again under the
			// same key, so the key appears only once.
			node.put("format", formatsNode);
		}
		return node;
	}

	/**
	 * Writes the threshold and the four handler and format strings as flat fields. It then nests
	 * the handlers as requestHandlers.handlerSpecification, an array of objects, mirroring the XML
	 * nesting.
	 */
	private static ObjectNode serializeViewerEnvironmetSettings(
			ViewerServiceEnvironmentType environmentSettings) {
		ObjectMapper objectMapper = new ObjectMapper();

		ObjectNode node = objectMapper.createObjectNode();
		node.put("pageServingThreshold",
				environmentSettings.getPageServingThreshold());
		node.put("annotationFormat", environmentSettings.getAnnotationFormat());
		node.put("automationLibrary", environmentSettings.getAutomationLibrary());
		node.put("parameterHandler", environmentSettings.getParameterHandler());
		node.put("optionalDataHandler",
				environmentSettings.getOptionalDataHandler());

		ObjectNode reqHandlers = objectMapper.createObjectNode();
		ArrayNode handlers = objectMapper.createArrayNode();
		ObjectNode handler = null;
		for (HandlerSpecificationType handlerType : environmentSettings
				.getRequestHandlers().getHandlerSpecification()) {
			handler = objectMapper.createObjectNode();
			handler.put("name", handlerType.getName());
			handler.put("baseurl", handlerType.getBaseurl());
			handler.put("handler", handlerType.getHandler());
			handler.put("tagname", handlerType.getTagname());

			handlers.add(handler);
		}
		// Set after the loop, so the handlerSpecification key is present even when the list is
		// empty, giving an empty array.
		reqHandlers.put("handlerSpecification", handlers);
		node.put("requestHandlers", reqHandlers);
		return node;

	}

	/**
	 * Returns an object with the type field plus attributes and parameters. Each of those wraps an
	 * array of objects that hold name, value and type.
	 */
	private static ObjectNode serializeViewerControl(
			ViewerControlType viewerControl) {
		ObjectMapper objectMapper = new ObjectMapper();

		ObjectNode node = objectMapper.createObjectNode();
		node.put("type", viewerControl.getType());


		ObjectNode atts = objectMapper.createObjectNode();
		ArrayNode coll = objectMapper.createArrayNode();
		ObjectNode item = null;
		for (ViewerAttributeType attType : viewerControl.getAttributes()
				.getAttr()) {
			item = objectMapper.createObjectNode();
			item.put("name", attType.getName());
			item.put("value", attType.getValue());
			item.put("type", attType.getType());
			coll.add(item);
		}
		// The JSON key is "att", while the XML element for the same entries is named "attr".
		atts.put("att", coll);
		node.put("attributes", atts);



		ObjectNode params = objectMapper.createObjectNode();
		// A new array is assigned before the parameter loop, so parameter entries are not appended
		// to the attribute array that is already attached.
		coll = objectMapper.createArrayNode();
		for (ViewerParameterType paramType : viewerControl.getParameters()
				.getParam()) {
			item = objectMapper.createObjectNode();
			item.put("name", paramType.getName());
			// Unlike the XML param, where value is a child element, the value here is a sibling
			// field next to name and type.
			item.put("value", paramType.getValue());
			item.put("type", paramType.getType());
			coll.add(item);
		}
		params.put("param", coll);
		node.put("parameters", params);

		return node;
	}
}
