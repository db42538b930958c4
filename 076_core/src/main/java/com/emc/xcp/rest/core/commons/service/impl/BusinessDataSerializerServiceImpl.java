/*
 * Converts business data objects to and from XML (dom4j) and JSON (Jackson), using type
 * definitions read through DefinitionDao to decide which properties exist, whether each is
 * repeating, and how to type its value. Serialization picks a definition from request flags and
 * the object, then writes properties, fragments, process or task data, permissions and links. It
 * then swaps the ${contextPath} placeholder for the current request's base URL. Deserialization
 * first tests whether the payload is a process or task action; otherwise it derives a type key
 * from the root element name or the JSON "name" and "type" fields and builds the matching BaseDO
 * subtype. Each property value passes through DataValidationUtils, followed by fragments,
 * relationships (JSON only), default values and an optional read-only check. Packages,
 * relationship targets and task action bodies are parsed by calling the top-level deserializers
 * again on a rebuilt document, so those entry points are re-entrant.
 */
package com.emc.xcp.rest.core.commons.service.impl;

import com.emc.xcp.rest.core.alerts.domain.AlertDO;
import com.emc.xcp.rest.core.bo.service.BusinessDataService;
import com.emc.xcp.rest.core.casenode.CaseUtils;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.BasicPermission;
import com.emc.xcp.rest.core.commons.domain.CabinetDO;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.FolderDO;
import com.emc.xcp.rest.core.commons.domain.Permissions;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.RelationDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.domain.definition.FragmentTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PackageDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.ProcessTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.ProcessVariableDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.RelationTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.TaskTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.ResourceDefinitionType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.exception.MessageConversionException;
import com.emc.xcp.rest.core.commons.service.BusinessDataSerializerService;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.commons.xml.XCPDocumentHelper;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.process.domain.ActionDO;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.rest.core.security.domain.Link;
import com.emc.xcp.rest.core.security.service.LinkRelationService;
import com.emc.xcp.rest.core.template.service.DefaultValuesService;
import com.emc.xcp.rest.core.utils.xml.Dom4JXmlUtils;
import com.emc.xcp.rest.core.utils.xml.RestXmlUtils;
import com.emc.xcp.rest.search.model.SearchResultRow;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.NullNode;
import org.codehaus.jackson.node.ObjectNode;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.Node;
import org.dom4j.QName;
import org.dom4j.XPath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Registered as the Spring bean "businessDataSerializerService"; every collaborator below is
 * field-injected, so an instance created with new has null dependencies.
 */
@Service("businessDataSerializerService")
public class BusinessDataSerializerServiceImpl implements BusinessDataSerializerService {

	/**
	 * Output name that gets duplicate suppression in XML serialization, because a search row can
	 * carry the same id value more than once.
	 */
	public static final String ID = "id";
	private final static Logger logger = LoggerFactory.getLogger(BusinessDataSerializerServiceImpl.class);

	/**
	 * Source of every type definition: find by type key, locateTypeByTypeName by plain type name,
	 * and getDMLBaseTypeName for unregistered repository types.
	 */
	@Autowired
	DefinitionDao definitionDao = null;

	@Autowired
	BusinessDataService businessDataService = null;

	/**
	 * Resolves message codes for conversion, validation and read-only errors; the separate
	 * messages accessor below is used for path/type mismatch and not-found errors.
	 */
	@Autowired
	protected MessageSourceAccessor messageSource;

	/**
	 * Supplies the link collections for the links section and the self links written for fragments
	 * and packages.
	 */
	@Autowired
	protected LinkRelationService linkRelationService;

	/**
	 * Consulted for shouldCheckReadOnlyProperties, which gates checkReadOnlyProperties after
	 * deserialization.
	 */
	@Autowired
	private ServerConfigurationService configuration;

	@Autowired
	private MessageSourceAccessor messages;

	/**
	 * Provides a template object whose properties act as defaults in populateDefaultValues.
	 */
	@Autowired
	private DefaultValuesService defaultValuesService;

	/**
	 * Fetches permissions by object id when the object being serialized carries none; the result
	 * is then cached on that object.
	 */
	@Autowired
	private PersistenceFacade persistenceFacade;

	/**
	 * Property that holds the parent object's id on relation rows; permission lookups use it in
	 * place of the row's own id.
	 */
	private static final String PARENT_ID = "parent_id";
	/**
	 * Fragment name that handleFragments adds with a null value whenever the type declares it but
	 * the parsed JSON did not supply it.
	 */
	private static final String MDMO_MESSAGE_ASPECT = "mdmo_message_aspect";

	/**
	 * Builds the XML form: status-only short-circuit, definition resolution, root element with
	 * xsi:type and definition URL, filtered properties, fragments, data, permissions and links,
	 * then the context-path substitution.
	 */
	@Override
	public String serializeXml(BaseDO businessDataDO, boolean showPermissions) {

		String result = null;

		// for operation that returns only status without contents
		if (isStatusOnly(businessDataDO)) {
			// A status-only object produces just an empty element named after its "status"
			// property value, with no type lookup at all.
			result = getStatusXml(businessDataDO);
			return result;
		}

		// The main definition drives element names and property lookup; the custom content
		// definition is only a fallback source of property definitions for templates.
		BaseTypeDefinitionDO businessDataTypeDO = null;
		BaseTypeDefinitionDO customContentDataTypeDO = null;

		// getTypeDefinition lets a process-prefixed task definition win here; later branches may
		// still replace it.
		if (businessDataTypeDO == null && businessDataDO instanceof TaskDO) {
			businessDataTypeDO = getTypeDefinition(Utils.getTypeKey(ResourceRuntimeCategory.TASKS_CATEGORY.value(), ((TaskDO) businessDataDO).getTypeKey()));
		}
		// Each following check may overwrite the definition picked above, so the last condition
		// that holds decides; for example, a TaskDO in an attachment request ends with the
		// definition located by its plain type name.
		if (getContainerCategories().contains(Utils.getCategory())) {
			businessDataTypeDO = definitionDao.locateTypeByTypeName(businessDataDO.getTypeName());
		}
		if (CaseUtils.isCaseNode()) {
			businessDataTypeDO = getTypeDefinition(CaseUtils.getCaseNodeTypeKey(definitionDao, businessDataDO.getTypeName()));
		}
		if (Utils.getCategory().equals(ResourceRuntimeCategory.FRAGMENTS.value())) {
			businessDataTypeDO = definitionDao.locateTypeByTypeName(businessDataDO.getTypeName());
		}
		// Direct DAO lookup of the task key without the process-name prefix, used only when
		// nothing earlier produced a definition.
		if (businessDataTypeDO == null && businessDataDO instanceof TaskDO) {
			businessDataTypeDO = definitionDao.find(Utils.getTypeKey(ResourceRuntimeCategory.TASKS_CATEGORY.value(), ((TaskDO) businessDataDO).getTypeKey()));
		}

		// Attachments always use the definition registered under the object's own type name,
		// overriding container, case-node and fragment choices made above.
		if (Utils.isAttachment()) {
			businessDataTypeDO = definitionDao.locateTypeByTypeName(businessDataDO.getTypeName());
		}
		// Last resort is the type key derived from the request URL; a null result here makes the
		// later getIntanceType call fail.
		if (businessDataTypeDO == null) {
			businessDataTypeDO = getTypeDefinition(Utils.getTypeKey());
		}
		// Template objects must carry an r_object_type property; its registered definition
		// supplies property definitions the template type itself lacks.
		if (Utils.getCategory().equals(ResourceRuntimeCategory.TEMPLATE_CATEGORY.value())) {
			customContentDataTypeDO = definitionDao.locateTypeByTypeName(businessDataDO.getProperty("r_object_type").getValue());
		}

		Document businessDataDoc = DocumentHelper.createDocument();

		// The element name is the definition type with its "-type" suffix removed, e.g.
		// "content-type" becomes "content".
		String instType = getIntanceType(businessDataTypeDO);
		// The element is first added by plain name and then given the Documentum-namespace QName,
		// so the root ends up in that namespace.
		QName rootQName = QName.get(instType, RestXmlUtils.DOCUMENTUM_NS);
		Element root = businessDataDoc.addElement(instType);
		root.setQName(rootQName);
		root.add(RestXmlUtils.XSI_NS);
		// xsi:type carries the object's own type name, which can differ from the definition name
		// used in the definition URL on the next line, as with query rows.
		root.addAttribute(QName.get("type", RestXmlUtils.XSI_NS), businessDataDO.getTypeName());
		root.addAttribute(QName.get("definition", RestXmlUtils.DOCUMENTUM_NS), Utils.getRequestContextPath() + "/types/" + businessDataTypeDO.getCategory() + "/" + businessDataTypeDO.getName());

		// add properties
		Element propertiesElem = root.addElement(QName.get("properties", RestXmlUtils.DOCUMENTUM_NS));
		// The properties wrapper is typed "<object type>-properties", e.g. an object of type t
		// gets xsi:type "t-properties".
		propertiesElem.addAttribute(QName.get("type", RestXmlUtils.XSI_NS), businessDataDO.getTypeName() + "-properties");
		// Properties are written in the iteration order of the object's property set; a property
		// with no resolvable definition is skipped silently.
		for (PropertyDO propertyDO : businessDataDO.getProperties()) {

			PropertyDefinitionDO propertyDef = null;

			// if we work with single category , use only defined property
			if (businessDataDO instanceof SearchResultRow && (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.FULLTEXT_QUERY_CATEGORY.value()) || businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY.value()) || businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY.value()))) {
				// For full-text, real-time and task-list query rows, properties are matched by
				// output name, and result columns without a defined output are dropped entirely.
				propertyDef = businessDataTypeDO.getPropertyByOutputName(propertyDO.getName());
				if (propertyDef == null) {
					continue;
				}
			}
			// even if we search in multiple categories , still certain DML
			// types may inherit from other DML types and therefore provide
			// attributes that were not defined in the XS
			if (propertyDef == null) {
				// Extended lookup includes inherited property definitions; the template's custom
				// content definition is tried only when the main one has nothing.
				propertyDef = businessDataTypeDO.getExtendedPropertyDef(propertyDO.getName());
				if (propertyDef == null && customContentDataTypeDO != null) {
					propertyDef = customContentDataTypeDO.getExtendedPropertyDef(propertyDO.getName());
				}
			}

			// The element name prefers the definition's output name and falls back to its plain
			// name when the output name is empty.
			if (propertyDef != null) {
				String outputName = propertyDef.getOutputName();
				if (StringUtils.isEmpty(outputName)) {
					outputName = propertyDef.getName();
				}

				Element currElem = null;
				// Only for "id": fetches the first id element already written, so the check below
				// can skip an identical repeat.
				if (ID.equals(outputName)) {
					currElem = propertiesElem.element(QName.get(outputName, RestXmlUtils.DOCUMENTUM_NS));
				}

				if (!propertyDef.isRepeating()) {
					// A non-blank single value is written unless it is an id equal to the first id
					// element; e.g. id "a" then id "a" writes one element, while id "a" then id
					// "b" writes two.
					if (StringUtils.isNotBlank(propertyDO.getValue()) && (!ID.equals(outputName) || ((ID.equals(outputName)) && (currElem == null || !currElem.getText().equals(propertyDO.getValue()))))) {
						// check whether we already printed ID before i.e
						// search result row
						currElem = propertiesElem.addElement(QName.get(outputName, RestXmlUtils.DOCUMENTUM_NS));
						currElem.setText(propertyDO.getValue());
					} else if (isRTSearchResultRowWithMultipleValues(businessDataDO, businessDataTypeDO, propertyDO)) {
						addRepeatingValuesXmlNode(propertiesElem, propertyDO, outputName);
					}
				} else {
					// Repeating properties with a null or empty value list produce no element at
					// all, not an empty wrapper.
					if (propertyDef.isRepeating() && CollectionUtils.isNotEmpty(propertyDO.getValues())) {
						addRepeatingValuesXmlNode(propertiesElem, propertyDO, outputName);
					}
				}
			}
		}

		// add fragments
		if (!businessDataDO.getFragmentNameToFragmentAttributesMap().isEmpty()) {
			// Fragments are written only when the object carries at least one fragment entry.
			setFragmentsXml(businessDataDoc, businessDataDO, businessDataTypeDO);
		}
		// add data (Process & Task)
		if ((businessDataTypeDO instanceof ProcessTypeDefinitionDO) || (businessDataTypeDO instanceof TaskTypeDefinitionDO)) {
			// setDataXml casts the object to ProcessDO or TaskDO according to the definition, so
			// the object's class must match the definition kind.
			setDataXml(businessDataDoc, businessDataDO, businessDataTypeDO);
		}

		// correct type names under the hood
		setTypeName(businessDataDO, businessDataTypeDO);

		// Runs after setTypeName may have rewritten query rows to a DML type name, so the relation
		// test below and the links use the corrected name, while xsi:type above kept the original.
		if (showPermissions && supportsPermission(businessDataTypeDO)) {
			// getting permissions
			Permissions permissions = businessDataDO.getPermissions();
			// Permissions are fetched once and stored on the object, so a later serialization of
			// the same object reuses them.
			if (permissions == null) {
				String defintionType = businessDataTypeDO.getType();
				String objectId = businessDataDO.getId();
				// For query rows whose type is a relation with a parent_id, permissions come from
				// the parent; e.g. a relation row with parent_id p is checked as object p.
				if (defintionType.equals(ResourceDefinitionType.REALTTIME_QUERY_TYPE.value()) || defintionType.equals(ResourceDefinitionType.DQL_QUERY_TYPE.value()) || defintionType.equals(ResourceDefinitionType.FULLTEST_QUERY_TYPE.value())) {
					if (definitionDao.locateTypeByTypeName(businessDataDO.getTypeName()) instanceof RelationTypeDefinitionDO && businessDataDO.getProperty(PARENT_ID) != null) {
						objectId = businessDataDO.getProperty(PARENT_ID).getValue();
					} // else keep object id
				} else if (defintionType.equals(ResourceDefinitionType.RELATIONSHIP_TYPE.value()) && businessDataDO.getProperty(PARENT_ID) != null) {
					// get object id of parent not relation
					objectId = businessDataDO.getProperty(PARENT_ID).getValue();
				}
				permissions = persistenceFacade.getPermissions(objectId);
				businessDataDO.setPermissions(permissions);
			}
			// The extended permissions list is iterated directly, so Permissions must return a
			// non-null list whenever it is present.
			if (permissions != null) {
				Element permission = root.addElement(QName.get("permission", RestXmlUtils.DOCUMENTUM_NS));
				Element basicPermission = permission.addElement(QName.get("basic-permission", RestXmlUtils.DOCUMENTUM_NS));
				basicPermission.setText(BasicPermission.getPermission(permissions.getBasic()).name());
				List<String> extendedPerm = permissions.getExtend();
				Element extendedPermElem = permission.addElement(QName.get("extended-permissions", RestXmlUtils.DOCUMENTUM_NS));
				for (String value : extendedPerm) {
					Element currValueElem = extendedPermElem.addElement(QName.get("item", RestXmlUtils.DOCUMENTUM_NS));
					currValueElem.setText(value);
				}
			}
		}

		// Links require both the request's show-links flag and a non-null type name, which
		// setTypeName can set to null for some query rows.
		if (Utils.getCommonParams().shouldShowLinks() && businessDataDO.getTypeName() != null) {

			Element linksElem = root.addElement(QName.get("links", RestXmlUtils.DOCUMENTUM_NS));

			Collection<Link> lks = linkRelationService.getLinks(businessDataDO, showPermissions);

			for (Link lk : lks) {
				// Stateless runnable processes keep only the link whose rel is "type"; all other
				// links are dropped.
				if (businessDataTypeDO instanceof ProcessTypeDefinitionDO) {
					ProcessTypeDefinitionDO processTypeDefinitionDO = (ProcessTypeDefinitionDO) businessDataTypeDO;
					if (processTypeDefinitionDO.isRunnableStateless()) {
						// only type which is applicable for stateless processes
						// is allowed
						if (!lk.getRel().equals("type")) {
							// continue for links other than type
							continue;
						}
					}
				}

				Element link = linksElem.addElement(QName.get("link", RestXmlUtils.DOCUMENTUM_NS));
				link.addAttribute("rel", lk.getRel());
				link.addAttribute("href", lk.getHref());
				// The type attribute is written only when the link has a non-blank type.
				if (StringUtils.isNotBlank(lk.getType())) {
					link.addAttribute("type", lk.getType());
				}

			}
		}

		result = businessDataDoc.asXML();

		// Replaces every ${contextPath} placeholder in the finished text, including any inside
		// property values.
		result = updateContextPathInfo(result);

		return result;
	}

	/**
	 * Writes one element holding an item child per value; a null value becomes an empty item, so
	 * positions are kept, e.g. ["a", null] gives items "a" and "".
	 */
	private void addRepeatingValuesXmlNode(Element propertiesElem, PropertyDO propertyDO, String outputName) {
		Element currElem = propertiesElem.addElement(QName.get(outputName, RestXmlUtils.DOCUMENTUM_NS));
		for (String value : propertyDO.getValues()) {
			Element currValueElem = currElem.addElement(QName.get("item", RestXmlUtils.DOCUMENTUM_NS));
			if (value == null) {
				value = "";
			}
			currValueElem.setText(value);
		}
	}

	/**
	 * Writes one link element per fragment entry under a single fragments element; the href
	 * attribute is added only when a fragment definition exists for that key.
	 */
	private void setFragmentsXml(Document businessDataDoc, BaseDO businessDataDO, BaseTypeDefinitionDO businessDataTypeDO) {

		Element root = businessDataDoc.getRootElement();
		Map<String, BaseDO> fragmentNameToFragmentAttributesMap = businessDataDO.getFragmentNameToFragmentAttributesMap();

		Element fragmentsElem = null;
		// The caller already checks for a non-empty map, so this guard only matters for other
		// callers; with an empty map the loop below never runs.
		if (!fragmentNameToFragmentAttributesMap.isEmpty()) {
			fragmentsElem = root.addElement(QName.get("fragments", RestXmlUtils.DOCUMENTUM_NS));
		}
		for (Map.Entry<String, BaseDO> entry : fragmentNameToFragmentAttributesMap.entrySet()) {
			String fragmentName = entry.getKey();
			BaseDO fragmentDO = entry.getValue();
			Element fragmentElem = fragmentsElem.addElement(QName.get("link", RestXmlUtils.DOCUMENTUM_NS));

			logger.debug(" fragment name " + fragmentName);
			// The map key is used as a fragment type name, and the result must be a
			// FragmentTypeDefinitionDO or the cast throws.
			FragmentTypeDefinitionDO currFragmentTypeDef = (FragmentTypeDefinitionDO) this.getTypeDefinition(Utils.getTypeKey(ResourceRuntimeCategory.FRAGMENTS.value(), fragmentName));
			if (currFragmentTypeDef != null) {
				logger.debug(" fragment type = " + currFragmentTypeDef.getType());
				Link link = linkRelationService.getSelfLink(currFragmentTypeDef, fragmentDO);
				fragmentElem.addAttribute("href", link.getHref());
				logger.debug(" curr fragment name " + currFragmentTypeDef.getFragmentName());
			}
		}
	}

	/**
	 * Builds the JSON form by the same steps as serializeXml, but fragments follow data, the
	 * definition URL depends on the definition kind, and the links may be taken from a task-list
	 * row's TaskDO.
	 */
	@Override
	public String serializeJson(BaseDO businessDataDO, boolean showPermissions) {

		String jsonStr = null;

		// for operation that returns only status without contents
		if (isStatusOnly(businessDataDO)) {
			jsonStr = getStatusJSON(businessDataDO);
			return jsonStr;
		}

		// A fresh ObjectMapper per call; nothing is shared between calls or threads.
		ObjectMapper objectMapper = new ObjectMapper();
		ObjectNode rootNode = objectMapper.createObjectNode();

		BaseTypeDefinitionDO businessDataTypeDO = null;
		BaseTypeDefinitionDO customContentDataTypeDO = null;

		// Unlike the XML path, there is no early prefixed task lookup, and the case-node check
		// comes after the attachment check, so here a case node overrides an attachment.
		if (getContainerCategories().contains(Utils.getCategory())) {
			businessDataTypeDO = definitionDao.locateTypeByTypeName(businessDataDO.getTypeName());
		}

		if (Utils.getCategory().equals(ResourceRuntimeCategory.FRAGMENTS.value())) {
			businessDataTypeDO = definitionDao.locateTypeByTypeName(businessDataDO.getTypeName());
		}
		if (businessDataTypeDO == null && businessDataDO instanceof TaskDO) {
			// get business data type from URL types/tasks/TYPE_NAME
			businessDataTypeDO = definitionDao.find(Utils.getTypeKey(ResourceRuntimeCategory.TASKS_CATEGORY.value(), ((TaskDO) businessDataDO).getTypeKey()));
		}
		if (Utils.isAttachment()) {
			businessDataTypeDO = definitionDao.locateTypeByTypeName(businessDataDO.getTypeName());
		}
		if (CaseUtils.isCaseNode()) {
			businessDataTypeDO = getTypeDefinition(CaseUtils.getCaseNodeTypeKey(definitionDao, businessDataDO.getTypeName()));
		}
		if (businessDataTypeDO == null) {
			businessDataTypeDO = getTypeDefinition(Utils.getTypeKey());
		}
		if (Utils.getCategory().equals(ResourceRuntimeCategory.TEMPLATE_CATEGORY.value())) {
			customContentDataTypeDO = definitionDao.locateTypeByTypeName(businessDataDO.getProperty("r_object_type").getValue());
		}

		// "name" holds the instance kind derived from the definition type, and "type" holds the
		// definition's own name.
		String instType = getIntanceType(businessDataTypeDO);
		rootNode.put("name", instType);

		rootNode.put("type", businessDataTypeDO.getName());
		// Task definitions get a URL nested under their process, e.g. process p and type t give
		// "<context>/types/processes/p/tasks/t"; the cast requires the object to be a TaskDO.
		if (businessDataTypeDO instanceof TaskTypeDefinitionDO) {
			TaskDO taskDO = (TaskDO) businessDataDO;
			rootNode.put("definition", Utils.getRequestContextPath() + "/types/processes/" + taskDO.getProcessName() + "/tasks/" + taskDO.getTypeName());
		} else {
			rootNode.put("definition", Utils.getRequestContextPath() + "/types/" + businessDataTypeDO.getCategory() + "/" + businessDataTypeDO.getName());
		}
		// Fragment definitions override the URL set above, using the object's type name under
		// /types/fragments.
		if (businessDataTypeDO instanceof FragmentTypeDefinitionDO) {
			rootNode.put("definition", Utils.getRequestContextPath() + "/types/fragments/" + businessDataDO.getTypeName());
		}

		ObjectNode attrsNode = objectMapper.createObjectNode();
		// The properties node is attached before it is filled; put stores the node itself, so
		// fields added later still appear in the output.
		rootNode.put("properties", attrsNode);

		for (PropertyDO propertyDO : businessDataDO.getProperties()) {

			PropertyDefinitionDO propertyDef = null;

			// if we work with single category , use only defined property
			if (businessDataDO instanceof SearchResultRow && (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY.value()) || businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.FULLTEXT_QUERY_CATEGORY.value()) || businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY.value()))) {
				// Query rows keep only columns that map to a defined output name, matching the XML
				// path's filter.
				propertyDef = businessDataTypeDO.getPropertyByOutputName(propertyDO.getName());
				if (propertyDef == null) {
					continue;
				}
			}

			// even if we search in multiple categories , still certain DML
			// types may inherit from other DML types and therefore provide
			// attributes that were not defined in the XS
			if (propertyDef == null) {
				propertyDef = businessDataTypeDO.getExtendedPropertyDef(propertyDO.getName());
				if (propertyDef == null && customContentDataTypeDO != null) {
					propertyDef = customContentDataTypeDO.getExtendedPropertyDef(propertyDO.getName());
				}
			}

			if (propertyDef != null) {
				// addProperty writes typed JSON values and may convert them; a non-numeric INT or
				// FLOAT value throws NumberFormatException out of serializeJson.
				addProperty(businessDataDO, businessDataTypeDO, attrsNode, propertyDef, propertyDO, objectMapper);
			}

		}

		// add data (Process & Task)
		if ((businessDataTypeDO instanceof ProcessTypeDefinitionDO) || (businessDataTypeDO instanceof TaskTypeDefinitionDO)) {
			// Data is written before fragments in JSON, the reverse of the XML order.
			setDataJson(objectMapper, rootNode, businessDataDO, businessDataTypeDO);
		}

		// add fragments
		if (!businessDataDO.getFragmentNameToFragmentAttributesMap().isEmpty()) {
			// Fragments are keyed by fragment name; setFragmentJson omits fragments whose
			// definition cannot be found.
			ObjectNode fragmentsAttrsNode = objectMapper.createObjectNode();
			rootNode.put("fragments", fragmentsAttrsNode);
			setFragmentJson(objectMapper, fragmentsAttrsNode, businessDataDO, businessDataTypeDO);
		}

		// correct type names under the hood
		setTypeName(businessDataDO, businessDataTypeDO);

		// Same permission rules as the XML path: lazy fetch, parent id for relation rows, and
		// caching on the object.
		if (showPermissions && supportsPermission(businessDataTypeDO)) {
			// getting permissions
			Permissions permissions = businessDataDO.getPermissions();
			if (permissions == null) {
				String objectId = businessDataDO.getId();
				String defintionType = businessDataTypeDO.getType();
				if (defintionType.equals(ResourceDefinitionType.REALTTIME_QUERY_TYPE.value()) || defintionType.equals(ResourceDefinitionType.DQL_QUERY_TYPE.value()) || defintionType.equals(ResourceDefinitionType.FULLTEST_QUERY_TYPE.value())) {
					// need to get relationship object id
					if (definitionDao.locateTypeByTypeName(businessDataDO.getTypeName()) instanceof RelationTypeDefinitionDO && businessDataDO.getProperty(PARENT_ID) != null) {
						objectId = businessDataDO.getProperty(PARENT_ID).getValue();
					}// else keep object id
				} else if (defintionType.equals(ResourceDefinitionType.RELATIONSHIP_TYPE.value()) && businessDataDO.getProperty(PARENT_ID) != null) {
					// get object id of parent not relation
					objectId = businessDataDO.getProperty(PARENT_ID).getValue();
				}
				permissions = persistenceFacade.getPermissions(objectId);
				businessDataDO.setPermissions(permissions);
			}
			if (permissions != null) {
				ObjectNode permissionNode = objectMapper.createObjectNode();
				rootNode.put("permission", permissionNode);
				permissionNode.put("basic-permission", BasicPermission.getPermission(permissions.getBasic()).name());
				ArrayNode extendedArrayNode = objectMapper.createArrayNode();
				permissionNode.put("extended-permissions", extendedArrayNode);
				List<String> extendedPerm = permissions.getExtend();
				for (String value : extendedPerm) {
					extendedArrayNode.add(value);
				}
			}
		}

		if (Utils.getCommonParams().shouldShowLinks()) {

			// For task-list rows, the links are built from the row's TaskDO; only the local
			// reference changes, and the caller's row object is untouched.
			if (businessDataDO instanceof SearchResultRow && businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY.value())) {
				// make sure business data for links is task not TaskListSearchResult
				TaskDO taskDO = ((SearchResultRow) businessDataDO).getTaskDO();
				businessDataDO = taskDO;
			}

			// The links array appears only when the object used for links has a type name;
			// otherwise no links key is written at all.
			if (businessDataDO.getTypeName() != null) {

				ArrayNode linksArrayNode = objectMapper.createArrayNode();
				rootNode.put("links", linksArrayNode);

				Collection<Link> lks = linkRelationService.getLinks(businessDataDO, showPermissions);

				// Stateless runnable processes again keep only the "type" link.
				for (Link lk : lks) {
					if (businessDataTypeDO instanceof ProcessTypeDefinitionDO) {
						ProcessTypeDefinitionDO processTypeDefinitionDO = (ProcessTypeDefinitionDO) businessDataTypeDO;
						if (processTypeDefinitionDO.isRunnableStateless()) {
							// only type which is applicable for stateless
							// processes is allowed
							if (!lk.getRel().equals("type")) {
								// continue for links other than type
								continue;
							}
						}
					}
					ObjectNode tempLink = objectMapper.createObjectNode();
					tempLink.put("rel", lk.getRel());
					tempLink.put("href", lk.getHref());
					if (StringUtils.isNotBlank(lk.getType())) {
						tempLink.put("type", lk.getType());
					}
					linksArrayNode.add(tempLink);
				}
			}
		}

		// Write failures are logged, not thrown, and jsonStr stays null.
		try {
			jsonStr = objectMapper.writeValueAsString(rootNode);
		} catch (JsonGenerationException e) {
			logger.error(e.getMessage(), e);
		} catch (JsonMappingException e) {
			logger.error(e.getMessage(), e);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}

		// Placeholder substitution also applies to values inside the JSON text.
		jsonStr = updateContextPathInfo(jsonStr);

		return jsonStr;
	}

	/**
	 * For search rows of the real-time, alert or full-text query categories, and for any object
	 * whose definition is in the DQL query category, replaces the object's type name with a DML
	 * type name. The || on the next line sits outside the SearchResultRow test, so DQL definitions
	 * qualify without being rows.
	 */
	private void setTypeName(BaseDO businessDataDO, BaseTypeDefinitionDO businessDataTypeDO) {
		// convert virtual type to dml type name by checking r_object_type
		if (businessDataDO instanceof SearchResultRow && (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY.value()) || businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.ALERT_QUERY_CATEGORY.value()) || businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.FULLTEXT_QUERY_CATEGORY.value()))
				|| businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.DQL_QUERY_CATEGORY.value())) {

			String dmlTypeName = null;
			// With r_object_type present, the name is that type if it is registered, else its DML
			// base type, unless that base is the built-in base type, in which case the name
			// becomes null.
			if (businessDataDO.getProperty("r_object_type") != null) {

				String typeName = businessDataDO.getProperty("r_object_type").getValue();
				// A null value or "dm_sysobject" leaves dmlTypeName null, so the object's type
				// name is set to null.
				if (typeName != null && !typeName.equals("dm_sysobject")) {
					// check first if r_object_type type is registered otherwise
					// use its DML base type
					if (definitionDao.locateTypeByTypeName(typeName) != null) {
						dmlTypeName = typeName;
					} else {
						// getDMLBaseTypeName is called twice, once for the comparison and once for
						// the value.
						if (!definitionDao.getDMLBaseTypeName(typeName).equals(BuiltInType.BASE_TYPE.value())) {
							dmlTypeName = definitionDao.getDMLBaseTypeName(typeName);
						}
					}
				}
			} else {
				// Without r_object_type, the name is the last path segment of the definition's
				// data type, e.g. "a/b/c" gives "c".
				String rootType = businessDataTypeDO.getDataType();
				dmlTypeName = StringUtils.substringAfterLast(rootType, "/");
			}
			businessDataDO.setTypeName(dmlTypeName);
		}
	}

	/**
	 * Adds an object with an href per resolvable fragment, keyed by the definition's fragment
	 * name; unlike the XML path, unresolved fragments leave no entry.
	 */
	private void setFragmentJson(ObjectMapper objectMapper, ObjectNode fragmentsAttrsNode, BaseDO businessDataDO, BaseTypeDefinitionDO businessDataTypeDO) {

		Map<String, BaseDO> fragmentNameToFragmentAttributesMap = businessDataDO.getFragmentNameToFragmentAttributesMap();

		for (Map.Entry<String, BaseDO> entry : fragmentNameToFragmentAttributesMap.entrySet()) {
			String fragmentName = entry.getKey();
			BaseDO fragmentDO = entry.getValue();
			ObjectNode fragmentNode = objectMapper.createObjectNode();

			logger.debug(" fragment name " + fragmentName);
			// The map key must name a fragment definition, or the cast to FragmentTypeDefinitionDO
			// throws.
			FragmentTypeDefinitionDO currFragmentTypeDef = (FragmentTypeDefinitionDO) this.getTypeDefinition(Utils.getTypeKey(ResourceRuntimeCategory.FRAGMENTS.value(), fragmentName));
			if (currFragmentTypeDef != null) {
				logger.debug(" fragment type = " + currFragmentTypeDef.getType());
				Link link = linkRelationService.getSelfLink(currFragmentTypeDef, fragmentDO);
				fragmentNode.put("href", link.getHref());
				logger.debug(" curr fragment name " + currFragmentTypeDef.getFragmentName());
				fragmentsAttrsNode.put(currFragmentTypeDef.getFragmentName(), fragmentNode);
			}
		}
	}

	// Returns the child elements of root that are in the given namespace.
	protected List<Element> elements(Element root, Namespace namespace) {
		// Only direct children are scanned, and namespaces are compared by URI, so prefixes do not
		// matter and unqualified children are excluded.
		List<Element> result = new LinkedList<Element>();
		List<Element> temp = root.elements();
		for (Element e : temp) {
			if (namespace.getURI().equals(e.getNamespace().getURI())) {
				result.add(e);
			}
		}
		return result;
	}

	/**
	 * Parses XML into a BaseDO: action roots short-circuit; otherwise type-name checks, type key
	 * and definition, subtype choice, validated properties, defaults, read-only check and
	 * fragments follow. Validation errors propagate unchanged; any other failure becomes a
	 * MessageConversionException.
	 */
	@Override
	public BaseDO deserializeXml(String businessObjectXml) {
		BaseDO businessData = null;
		String businessDataName;
		configuration.getDataValidaton();
		try {
			// XCPDocumentHelper does the parsing; a malformed document ends in the generic catch
			// and is reported as a conversion error.
			Document document = XCPDocumentHelper.parseText(businessObjectXml);
			Element root = document.getRootElement();
			// Action payloads are recognised by root element name alone and skip the type,
			// namespace and property handling below.
			if (isActionXml(document)) {
				businessData = handleActionXml(document);
				return businessData;
			}
			// xsi:type is trimmed; when absent or blank, the type name falls back to the one in
			// the request URL.
			businessDataName = StringUtils.trimToEmpty(root.attributeValue(QName.get("type", RestXmlUtils.XSI_NS)));
			if (StringUtils.isBlank(businessDataName)) {
				businessDataName = Utils.getTypeName();
			} else {
				try {
					// Throws IllegalStateException when no request is bound to the thread, which
					// jumps to the catch below and skips the comparison.
					RequestContextHolder.currentRequestAttributes();
					String typeFromUri = Utils.getTypeName();
					if (typeFromUri != null && !typeFromUri.equals(businessDataName)) {
						// A URL type that differs from xsi:type is an error only in the
						// business-objects category; other categories accept the payload's type.
						if (Utils.getCategory() != null && Utils.getCategory().equals(ResourceRuntimeCategory.BUSINESS_OBJECTS_CATEGORY.value())) {
							String msg = messages.getMessage("E_PATH_AND_TYPE_UNMATHCED", new String[] { typeFromUri, businessDataName });
							throw new ValidationException("E_PATH_AND_TYPE_UNMATHCED", msg, businessDataName, null);
						}
					}

				} catch (IllegalStateException e) {
					// no request context: continue without the path/type check
				}
			}

			// we need to get category and type name in order to get type key
			String typeKey = getTypeKeyFromXml(document.asXML());
			// getTypeKeyFromXml returns null for task roots, blank names or parse failures, and
			// then the URL-derived key is used.
			if (typeKey == null) {
				typeKey = Utils.getTypeKey();
			}

			// getTypeDefinition prefers a process-prefixed definition when the request names a
			// process.
			BaseTypeDefinitionDO businessDataTypeDO = this.getTypeDefinition(typeKey);
			if (businessDataTypeDO == null) {
				throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), businessDataName, null);
			}

			// Document XML namesspace validation.
			if (!root.getNamespace().getURI().equals(RestXmlUtils.DOCUMENTUM_NS.getURI())) {
				// The namespace check comes after the definition lookup, so an unknown type
				// reports not-found before a wrong namespace does.
				throw new ValidationException("E_BAD_XML_NAMESPACE", messageSource.getMessage("E_BAD_XML_NAMESPACE"));
			}

			// set core attributes
			if (businessDataTypeDO instanceof RelationTypeDefinitionDO) {
				// The class of the definition is tested before its category and type, so a
				// relation, process or task definition never reaches the alert, folder or content
				// branches.
				businessData = new RelationDO();
			} else if (businessDataTypeDO instanceof ProcessTypeDefinitionDO) {
				businessData = handleProcessXml(document);
			} else if (businessDataTypeDO instanceof TaskTypeDefinitionDO) {
				businessData = handleTaskXml(document);
			} else if (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.ALERTS_CATEGORY.value())) {
				businessData = handleAlertXml(document);
			} else if (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.FOLDERS_CATEGORY.value()) || businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.CABINETS_CATEGORY.value())) {
				businessData = handleFolderXml(document);
			} else if (StringUtils.equals("content-type", businessDataTypeDO.getType())) {
				businessData = handleContentXml(document);
			} else {
				businessData = new BaseDO();
			}

			// The type name is set after the subtype handlers, so it replaces any name a nested
			// deserialization set on a task.
			businessData.setTypeName(businessDataName);

			// Member payloads take their id from the last path segment of the root href, e.g.
			// ".../x/42" gives "42"; String.split drops trailing empty strings, so "a/b/" yields
			// "b".
			if ((businessDataName.equals(BuiltInType.MEMBER.value()) || typeKey.contains((BuiltInType.MEMBER.value()))) && root.attribute("href") != null) {
				String id = root.attributeValue("href");

				String[] urlParts = id.split("/");
				String instanceId = urlParts[urlParts.length - 1];
				businessData.setId(instanceId);
			}
			// getting properties section
			Element propertiesElem = root.element(QName.get("properties", RestXmlUtils.DOCUMENTUM_NS));
			// getting business object attributes
			if (propertiesElem != null) {
				// Only direct Documentum-namespace children of properties are read; anything else
				// inside it is ignored.
				List<Element> boAttrs = this.elements(propertiesElem, RestXmlUtils.DOCUMENTUM_NS);

				Set<PropertyDO> properties = new HashSet<PropertyDO>();

				// for each attribute, if he is not system attribute,
				// add custom field
				for (Element currElem : boAttrs) {

					// Relation source and target are stored as the last URI segment; the cast
					// holds because a relation definition always produced a RelationDO above.
					if (currElem.getName().equals("source") && businessDataTypeDO instanceof RelationTypeDefinitionDO) {
						((RelationDO) businessData).setSource(getIdFromUri(currElem.getText().trim()));
					} else if (currElem.getName().equals("target") && businessDataTypeDO instanceof RelationTypeDefinitionDO) {
						((RelationDO) businessData).setTarget(getIdFromUri(currElem.getText().trim()));
					} else if (isCustomField(businessDataTypeDO, currElem)) {

						// Elements that name no property of the type, including inherited ones,
						// are dropped without an error.
						PropertyDefinitionDO propertyDef = businessDataTypeDO.getExtendedPropertyDef(currElem.getName());
						if (propertyDef != null) {
							PropertyDO currProperty = new PropertyDO();
							currProperty.setName(currElem.getName());
							String currValue = null;

							// Single values are trimmed and validated with the type definition as
							// extra context; repeating values use the two-argument validate.
							if (!propertyDef.isRepeating()) {
								currValue = currElem.getText().trim();
								currProperty.setValue(DataValidationUtils.validate(propertyDef, currValue, businessDataTypeDO));
							} else {
								// Each repeating value is a Documentum-namespace child element,
								// normally "item", trimmed before validation.
								List<Element> valuesElems = this.elements(currElem, RestXmlUtils.DOCUMENTUM_NS);
								List<String> values = new LinkedList<String>();
								for (Element currRepeatingValue : valuesElems) {
									currValue = currRepeatingValue.getText().trim();
									values.add(DataValidationUtils.validate(propertyDef, currValue));
								}
								currProperty.setValues(values);
							}

							// The first validation failure throws straight out, unlike the JSON
							// path, which collects every failure before throwing.
							properties.add(currProperty);
						}
					}
				}

				// The property set replaces the object's properties wholesale; defaults and the
				// read-only check run only when a properties element was present.
				businessData.setProperties(properties);
				populateDefaultValues(typeKey, businessData);
				if (configuration.shouldCheckReadOnlyProperties()) {
					checkReadOnlyProperties(businessData);
				}
			}
			// Fragments are parsed whether or not a properties element existed.
			handleFragmentXml(document, businessData, businessDataTypeDO);
		} catch (ValidationException e) {
			// ValidationException is logged and rethrown as-is, so callers see its code and
			// details.
			logger.error(e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			// Every other exception, including parse errors, casts and null dereferences, is
			// logged and replaced by a generic conversion error without the cause.
			logger.error(e.getMessage(), e);
			throw new MessageConversionException("E_ECM_MESSAGE_CONVERSION_ERROR", messageSource.getMessage("E_ECM_MESSAGE_CONVERSION_ERROR"));
		}

		return businessData;
	}

	/**
	 * Parses JSON into a BaseDO in the same stages as deserializeXml, but property validation
	 * failures are gathered into one ValidationException, and relationships and fragments are read
	 * from their own top-level keys.
	 */
	@Override
	public BaseDO deserializeJson(String businessDataJson) {
		BaseDO businessData = null;
		String businessDataName;

		// The accumulator is built up front and thrown at the end only if a property failed
		// validation.
		ValidationException validationException = new ValidationException("E_ECM_DATA_VALIDATION_FAILED", messageSource.getMessage("E_ECM_DATA_VALIDATION_FAILED"));

		try {

			ObjectMapper objectMapper = new ObjectMapper();

			// Invalid JSON throws here and is reported as a conversion error by the generic catch.
			JsonNode rootNode = objectMapper.readValue(businessDataJson, JsonNode.class);

			// Action detection looks for known action keys at the top level, e.g. {"complete":
			// {...}}.
			if (isActionJson(rootNode)) {
				businessData = handleActionJson(rootNode);
				return businessData;
			}

			JsonNode nameNode = rootNode.path("type");
			// getTextValue returns null for non-text nodes, so a numeric "type" is treated as
			// blank and replaced by the URL type name.
			businessDataName = nameNode.getTextValue();
			if (StringUtils.isBlank(businessDataName)) {
				businessDataName = Utils.getTypeName();
			} else {
				String typeFromUri = Utils.getTypeName();
				// Unlike the XML path, no request context is assumed optional here. A null URI
				// type skips the path/type check.
				if (typeFromUri != null && !typeFromUri.equals(businessDataName) && Utils.getCategory().equals(ResourceRuntimeCategory.BUSINESS_OBJECTS_CATEGORY.value())) {
					String msg = messages.getMessage("E_PATH_AND_TYPE_UNMATHCED", new String[] { typeFromUri, businessDataName });
					throw new ValidationException("E_PATH_AND_TYPE_UNMATHCED", msg, businessDataName, null);
				}
			}
			// if the nameNode is missing and no type name is known, the json is not valid
			if (nameNode.isMissingNode() && ((businessDataName == null) || (businessDataName.trim().equals("")))) {
				// Raised only when "type" is absent and no URL type name exists; it surfaces as a
				// conversion error, not a validation error.
				throw new Exception("Missing root node: Invalid JSON");
			}

			// we need to get category and type name in order to get type key
			String typeKey = getTypeKeyFromJson(businessDataJson);
			// The string overload of getTypeKeyFromJson parses the payload a second time; null
			// means no key could be built from "name" and "type".
			if (typeKey == null) {
				typeKey = Utils.getTypeKey();
			}

			// A missing definition is a validation error with code E_RESOURCE_NOT_FOUND, naming
			// the type.
			BaseTypeDefinitionDO businessDataTypeDO = this.getTypeDefinition(typeKey);
			if (businessDataTypeDO == null) {
				throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), businessDataName, null);
			}

			// set core attributes
			if (businessDataTypeDO instanceof RelationTypeDefinitionDO) {
				// The branch order matches the XML path, except that folders and cabinets receive
				// the category so a CabinetDO can be built.
				businessData = new RelationDO();
			} else if (businessDataTypeDO instanceof ProcessTypeDefinitionDO) {
				businessData = handleProcessJson(rootNode);
			} else if (businessDataTypeDO instanceof TaskTypeDefinitionDO) {
				businessData = handleTaskJson(rootNode);
			} else if (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.ALERTS_CATEGORY.value())) {
				businessData = handleAlertJson(rootNode);
			} else if (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.FOLDERS_CATEGORY.value()) || businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.CABINETS_CATEGORY.value())) {
				businessData = handleFolderJson(rootNode, businessDataTypeDO.getCategory());
			} else if (StringUtils.equals("content-type", businessDataTypeDO.getType())) {
				businessData = handleContentJson(rootNode);
			} else {
				businessData = new BaseDO();
			}

			businessData.setTypeName(businessDataName);
			// Member payloads need an "href" field; without one, get returns null and the NPE
			// becomes a conversion error.
			if (businessDataName.equals(BuiltInType.MEMBER.value()) || typeKey.contains(BuiltInType.MEMBER.value())) {
				String id = rootNode.get("href").asText();

				String[] urlParts = id.split("/");
				String instanceId = urlParts[urlParts.length - 1];
				businessData.setId(instanceId);
			}
			// getting properties section
			JsonNode attributesNode = rootNode.path("properties");

			// An absent properties key yields a missing node with no fields, so the loop is
			// skipped and the object ends up with an empty property set.
			Iterator<Map.Entry<String, JsonNode>> fieldsIter = attributesNode.getFields();

			// Properties are collected into a new set that later replaces the object's own.
			Set<PropertyDO> properties = new HashSet<PropertyDO>();
			// for each attribute, if he is not system attribute,
			// add custom field

			while (fieldsIter.hasNext()) {
				// Get the next property
				Map.Entry<String, JsonNode> currEntry = fieldsIter.next();

				// Relation source and target are read as text and reduced to their last URI
				// segment.
				if (currEntry.getKey().equals("source") && businessDataTypeDO instanceof RelationTypeDefinitionDO) {
					((RelationDO) businessData).setSource(getIdFromUri(currEntry.getValue().getTextValue()));
				} else if (currEntry.getKey().equals("target") && businessDataTypeDO instanceof RelationTypeDefinitionDO) {
					((RelationDO) businessData).setTarget(getIdFromUri(currEntry.getValue().getTextValue()));
				} else {

					// Field names are matched against the type's extended property definitions;
					// unknown names are dropped, except "versionSpecific" below.
					PropertyDefinitionDO propertyDef = businessDataTypeDO.getExtendedPropertyDef(currEntry.getKey());

					if (propertyDef != null) {

						PropertyDO currField = new PropertyDO();
						currField.setName(currEntry.getKey());
						String currValue = null;
						try {
							if (!propertyDef.isRepeating()) {
								// if it's not repeating attribute, set it value
								if ((currEntry.getValue() == null) || (currEntry.getValue() instanceof NullNode)) {
									// JSON null and absent values both reach validation as null,
									// so DataValidationUtils decides whether null is allowed.
									currValue = null;
								} else {
									currValue = currEntry.getValue().asText();
								}
								currField.setValue(DataValidationUtils.validate(propertyDef, currValue, businessDataTypeDO));
							} else {
								// otherwise, set values array
								ArrayNode arrayNode = (ArrayNode) currEntry.getValue();
								// Repeating properties must be JSON arrays; any other node fails
								// the cast and becomes a conversion error.
								List<String> values = new LinkedList<String>();
								if (arrayNode != null) {
									for (int i = 0; i < arrayNode.size(); i++) {
										if ((arrayNode.get(i) == null) || (arrayNode.get(i) instanceof NullNode)) {
											currValue = null;
										} else {
											currValue = arrayNode.get(i).asText();
										}
										values.add(DataValidationUtils.validate(propertyDef, currValue));
									}
								}
								currField.setValues(values);
							}
						} catch (ValidationException excp) {
							// get error message and continue parsing
							validationException.addErrorMsg(propertyDef.getName(), messageSource.getMessage(excp.getCode()));
						}

						// The property is added even after a failed validation, with whatever
						// value was set before the failure.
						properties.add(currField);
					} else if (currEntry.getKey().equals("versionSpecific") && StringUtils.equals("comment-type", businessDataTypeDO.getType())) {
						// For comment types, "versionSpecific" is stored as "true" or "false"; a
						// non-boolean node reads as false.
						PropertyDO currField = new PropertyDO();
						currField.setName(currEntry.getKey());
						currField.setValue(String.valueOf(currEntry.getValue().getBooleanValue()));
						properties.add(currField);
					}
				}
			}

			// Set before fragments and relationships, which add to the object rather than
			// replacing properties.
			businessData.setProperties(properties);

			// add fragments
			handleFragments(rootNode, businessData, businessDataTypeDO);
			// add relationships
			handleRelationships(rootNode, businessData, businessDataTypeDO);

			// Unlike the XML path, defaults and the read-only check run even when the payload had
			// no properties key.
			populateDefaultValues(typeKey, businessData);
			if (configuration.shouldCheckReadOnlyProperties()) {
				checkReadOnlyProperties(businessData);
			}

			// The collected value errors are thrown only after the read-only check, so a read-only
			// violation takes precedence over them.
			if (validationException.getAllErrors() != null && !validationException.getAllErrors().isEmpty()) {
				logger.debug("got some validation exceptions:" + validationException.getAllErrors().size());
				throw validationException;
			}
		} catch (ValidationException e) {
			logger.error(e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new MessageConversionException("E_ECM_MESSAGE_CONVERSION_ERROR", messageSource.getMessage("E_ECM_MESSAGE_CONVERSION_ERROR"));
		}

		return businessData;
	}

	/**
	 * Adds default properties when the request asks for defaults and the definition name does not
	 * start with "xcp_". A default is added only when the object lacks that property and the
	 * default's values list is null, i.e. only single-valued defaults.
	 */
	protected void populateDefaultValues(String typeKey, BaseDO businessData) {
		// Populating default values
		try {
			// Any exception in this block, such as a missing request, a null flag or a missing
			// definition, is logged at debug level and the object is left unchanged.
			Boolean useDefaults = Utils.getCommonParams().isUseDefaults();
			if (useDefaults) {
				BaseTypeDefinitionDO definition = this.getTypeDefinition(typeKey);
				if (!definition.getName().startsWith("xcp_")) {
					BaseDO typeWithDefaultValues = defaultValuesService.getDefaults(businessData.getTypeName());
					for (PropertyDO p : typeWithDefaultValues.getProperties()) {
						if (businessData.getProperty(p.getName()) == null && p.getValues() == null) {
							businessData.addProperty(p);
						}
					}
				}
			}
		} catch (Exception e) {
			logger.debug("Unable to obtain value for use-defaults");
		}
	}

	/**
	 * Creates a ContentDO whose source is the top-level "source" text; an absent or non-text
	 * source leaves it null.
	 */
	private BaseDO handleContentJson(JsonNode rootNode) {
		BaseDO businessData = new ContentDO();

		// getting source section
		JsonNode sourceNode = rootNode.path("source");
		if (sourceNode != null) {
			((ContentDO) businessData).setSource(sourceNode.getTextValue());
		}

		return businessData;
	}

	private BaseDO handleContentXml(Document document) {

		ContentDO businessData = new ContentDO();
		Element root = document.getRootElement();
		// The source comes from a Documentum-namespace attribute on the root; when missing, it
		// becomes an empty string, not null.
		String sourceValue = StringUtils.trimToEmpty(root.attributeValue(QName.get("source", RestXmlUtils.DOCUMENTUM_NS)));
		businessData.setSource(sourceValue);

		return businessData;
	}

	/**
	 * Returns the text after the last slash, e.g. ".../relations/7" gives "7"; a value without a
	 * slash gives an empty string, and null gives null.
	 */
	protected String getIdFromUri(String sourceUri) {
		String id = StringUtils.substringAfterLast(sourceUri, "/");
		return id;
	}

	private AlertDO handleAlertXml(Document document) {

		AlertDO businessData = new AlertDO();

		// The root element name, upper-cased, must equal an AlertStatus constant; otherwise
		// valueOf throws and the caller reports a conversion error.
		String action = document.getRootElement().getName().toUpperCase();
		businessData.setAlertStatus(AlertDO.AlertStatus.valueOf(action));

		return businessData;
	}

	private AlertDO handleAlertJson(JsonNode rootNode) {

		AlertDO businessData = new AlertDO();

		// The alert status comes from the last top-level field name, upper-cased; the same valueOf
		// rule applies.
		String action = getActionName(rootNode).toUpperCase();
		businessData.setAlertStatus(AlertDO.AlertStatus.valueOf(action));

		return businessData;
	}

	/**
	 * Returns the last top-level field name in iteration order, e.g. {"a":1,"complete":{}} gives
	 * "complete"; an empty object gives null.
	 */
	private String getActionName(JsonNode root) {
		String actionName = null;
		// getting action node name
		Iterator<String> namesIter = root.getFieldNames();
		while (namesIter.hasNext()) {
			actionName = namesIter.next();
		}

		return actionName;
	}

	/**
	 * Builds an ActionDO holding the action name and any task requirements, then wraps it in a
	 * TaskDO or ProcessDO depending on the action and the request category.
	 */
	private BaseDO handleActionJson(JsonNode root) {
		String actionName = getActionName(root);

		ActionDO actionDO = new ActionDO();
		actionDO.addProperty("action").setValue(actionName);

		// The action's own value must be present; a missing "task-requirements" field just leaves
		// the action with its name only.
		JsonNode taskRequirementsNode = root.get(actionName).get("task-requirements");
		if (taskRequirementsNode != null) {
			Iterator<Map.Entry<String, JsonNode>> requirementsIter = taskRequirementsNode.getFields();
			while (requirementsIter.hasNext()) {
				Map.Entry<String, JsonNode> currRequirement = requirementsIter.next();
				String reqName = currRequirement.getKey();
				logger.debug("task requirment name = " + reqName);
				JsonNode reqNode = currRequirement.getValue();
				// Array requirements become value lists and scalars become single values, both as
				// text; e.g. {"users":["u1","u2"]} gives values [u1, u2].
				if (reqNode.isArray()) {
					List<String> values = new LinkedList<String>();
					ArrayNode reqArrayNode = (ArrayNode) reqNode;

					for (int i = 0; i < reqArrayNode.size(); i++) {
						String currValue = reqArrayNode.get(i).asText();
						logger.debug("task requirment , currValue = " + currValue);
						values.add(currValue);
					}
					actionDO.addProperty(reqName).setValues(values);
				} else {
					String currValue = reqNode.asText();
					logger.debug("task requirment ,single currValue = " + currValue);
					actionDO.addProperty(reqName).setValue(currValue);
				}
			}
		}
		BaseDO baseDO = null;
		// halt and resume count as task actions too, so in the processes category they build a
		// ProcessDO and everywhere else a TaskDO.
		if (isTaskActionJson(root) && !Utils.getCategory().equals(ResourceRuntimeCategory.PROCESSES_CATEGORY.value())) {
			TaskDO taskDO = new TaskDO();
			if (isTaskDataExistsJson(root)) {
				// A task action carrying properties or data is re-serialized and passed through
				// deserializeJson; the body must resolve to a task definition or the cast fails.
				taskDO = (TaskDO) deserializeJson(root.get(actionName).toString());
			}
			// The action is attached after the nested deserialization, so it is set on the
			// resulting task.
			taskDO.setActionDO(actionDO);
			baseDO = taskDO;
		} else {
			ProcessDO processDO = new ProcessDO();
			processDO.setActionDO(actionDO);
			baseDO = processDO;
		}

		return baseDO;
	}

	private boolean isActionJson(JsonNode root) {
		boolean result = isProcessActionJson(root) || isTaskActionJson(root);
		return result;
	}

	private boolean isProcessActionJson(JsonNode root) {
		boolean result = false;
		// halt, resume and terminate at the top level mark a process action.
		if (root.get("halt") != null || root.get("resume") != null || root.get("terminate") != null) {
			result = true;
		}
		return result;
	}

	private boolean isTaskActionJson(JsonNode root) {
		boolean result = false;
		// halt and resume also appear in this list, so they match as task actions as well.
		if (root.get("complete") != null || root.get("delegate") != null || root.get("repeat") != null || root.get("reject") != null || root.get("acquire") != null || root.get("unhold") != null || root.get("assign") != null || root.get("reassign") != null || root.get("unassign") != null || root.get("edit") != null || root.get("hold") != null
				|| root.get("changeworkqueue") != null || root.get("halt") != null || root.get("resume") != null) {
			result = true;
		}
		return result;
	}

	/**
	 * Uses the same last-field rule as getActionName, and is true when that field's value has
	 * "properties" or "data".
	 */
	private boolean isTaskDataExistsJson(JsonNode root) {
		boolean result = false;
		String actionName = null;
		Iterator<String> namesIter = root.getFieldNames();
		while (namesIter.hasNext()) {
			actionName = namesIter.next();
		}
		if (root.get(actionName).get("properties") != null || root.get(actionName).get("data") != null) {
			result = true;
		}
		return result;
	}

	/**
	 * Builds a ProcessDO carrying the stateless flag, the URN from its definition and any
	 * variables, packages and attachments under "data".
	 */
	private ProcessDO handleProcessJson(JsonNode rootNode) {
		ProcessDO processDO = new ProcessDO();

		// Only the text value "true" marks the process stateless.
		if (!rootNode.path("run-stateless").isMissingNode() && rootNode.path("run-stateless").getTextValue().equals("true")) {
			processDO.setStateles(true);
		}

		// The key is recomputed from the node through a JSON round trip; without "name" and "type"
		// it comes from the URL.
		String typeKey = getTypeKeyFromJson(rootNode);
		if (typeKey == null) {
			typeKey = Utils.getTypeKey();
		}

		// The definition must be a process definition, or the cast throws and the request fails as
		// a conversion error.
		ProcessTypeDefinitionDO processTypeDefinitionDO = (ProcessTypeDefinitionDO) this.getTypeDefinition(typeKey);
		processDO.setUrn(processTypeDefinitionDO.getUrn());

		// The variables, packages and attachments sections are each optional and independent of
		// one another.
		if (!rootNode.path("data").isMissingNode()) {
			if (!rootNode.path("data").path("variables").isMissingNode()) {
				JsonNode varsNode = rootNode.path("data").path("variables");

				Map<String, Object> variableNameToVariableValueMap = getVariablesJson(varsNode, processTypeDefinitionDO);
				processDO.setVariableNameToVariableValueMap(variableNameToVariableValueMap);
			}
			if (!rootNode.path("data").path("packages").isMissingNode()) {
				JsonNode packagesNode = rootNode.path("data").path("packages");

				Map<String, BaseDO> packagesMap = getPackagesJson(packagesNode, processTypeDefinitionDO);
				processDO.setPackageNameToBusinessDataMap(packagesMap);
			}
			if (!rootNode.path("data").path("attachments").isMissingNode()) {
				JsonNode attachmentsNode = rootNode.path("data").path("attachments");
				List<BaseDO> attachmentsList = getAttachments(attachmentsNode);
				processDO.setAttachmentList(attachmentsList);
			}
		}

		return processDO;
	}

	/**
	 * Turns an array of href strings into stub objects, e.g. ".../t/5" gives type t and id 5; a
	 * non-text entry gives an empty BaseDO that is still added.
	 */
	private List<BaseDO> getAttachments(JsonNode attachmentsNode) {
		ArrayNode attachmentsArrayNode = (ArrayNode) attachmentsNode;
		List<BaseDO> attachmentList = new ArrayList<BaseDO>();
		for (int i = 0; i < attachmentsArrayNode.size(); i++) {

			BaseDO currBusinessData = new BaseDO();
			// The node must be an array, and each href needs at least two path segments for the
			// indexing below.
			String href = attachmentsArrayNode.get(i).getTextValue();
			if (href != null) {
				String[] urlParts = href.split("/");
				String instanceId = urlParts[urlParts.length - 1];
				String typeName = urlParts[urlParts.length - 2];
				currBusinessData.setId(instanceId);
				currBusinessData.setTypeName(typeName);
			}
			attachmentList.add(currBusinessData);
		}
		return attachmentList;
	}

	/**
	 * Builds a CabinetDO or FolderDO holding an optional source folder id and an optional child
	 * reference, all read from hrefs.
	 */
	private FolderDO handleFolderJson(JsonNode rootNode, String typeCategory) {
		FolderDO folderDO;

		// The comparison ignores case.
		if (typeCategory.equalsIgnoreCase(ResourceRuntimeCategory.CABINETS_CATEGORY.value())) {
			folderDO = new CabinetDO();
		} else {
			folderDO = new FolderDO();
		}

		String childObjUrl = null;
		String sourceFolderUrl = null;

		if (rootNode.path("source") != null && !rootNode.path("source").isMissingNode()) {
			sourceFolderUrl = rootNode.path("source").getTextValue();

			// Only the last path segment of "source" is kept as the source folder id.
			String[] urlParts = sourceFolderUrl.split("/");
			String instanceId = urlParts[urlParts.length - 1];
			folderDO.setSourceFolderId(instanceId);
		}

		if (rootNode.path("href") != null && !rootNode.path("href").isMissingNode()) {

			childObjUrl = rootNode.path("href").getTextValue();

			// The child href supplies category, type and id from its last three segments, e.g.
			// ".../c/t/9" gives c, t and 9; fewer than three segments throws and becomes a
			// conversion error.
			String[] urlParts = childObjUrl.split("/");
			String instanceId = urlParts[urlParts.length - 1];
			String typeName = urlParts[urlParts.length - 2];
			String category = urlParts[urlParts.length - 3];

			folderDO.setChildObjId(instanceId);
			folderDO.setChildObjTypeName(typeName);
			folderDO.setChildObjCategory(category);
		}

		return folderDO;
	}

	/**
	 * XML folder and cabinet payloads both yield a plain FolderDO, with no source or child fields;
	 * only properties and fragments are added later.
	 */
	private FolderDO handleFolderXml(Document document) {
		FolderDO folderDO = new FolderDO();
		return folderDO;

	}

	/**
	 * Same data handling as handleProcessJson, without a stateless flag or URN; the definition
	 * must be a task definition for the cast.
	 */
	private TaskDO handleTaskJson(JsonNode rootNode) {
		TaskDO taskDO = new TaskDO();
		String typeKey = getTypeKeyFromJson(rootNode);
		if (typeKey == null) {
			typeKey = Utils.getTypeKey();
		}

		TaskTypeDefinitionDO taskTypeDefinitionDO = (TaskTypeDefinitionDO) this.getTypeDefinition(typeKey);
		if (!rootNode.path("data").isMissingNode()) {
			if (!rootNode.path("data").path("variables").isMissingNode()) {
				JsonNode varsNode = rootNode.path("data").path("variables");

				Map<String, Object> variableNameToVariableValueMap = getVariablesJson(varsNode, taskTypeDefinitionDO);
				taskDO.setVariableNameToVariableValueMap(variableNameToVariableValueMap);
			}
			if (!rootNode.path("data").path("packages").isMissingNode()) {
				JsonNode packagesNode = rootNode.path("data").path("packages");

				Map<String, BaseDO> packagesMap = getPackagesJson(packagesNode, taskTypeDefinitionDO);
				taskDO.setPackageNameToBusinessDataMap(packagesMap);
			}
			if (!rootNode.path("data").path("attachments").isMissingNode()) {
				JsonNode attachmentsNode = rootNode.path("data").path("attachments");
				List<BaseDO> attachmentsList = getAttachments(attachmentsNode);
				// Tasks receive attachments through setAttachments, where processes use
				// setAttachmentList.
				taskDO.setAttachments(attachmentsList);
			}
		}
		return taskDO;
	}

	/**
	 * Maps each package name to an object: a bare reference built from href, or a full object
	 * deserialized recursively using the package definition's category and type.
	 */
	private Map<String, BaseDO> getPackagesJson(JsonNode packagesNode, BaseTypeDefinitionDO processTypeDefinitionDO) {

		Iterator<Map.Entry<String, JsonNode>> packagesIter = packagesNode.getFields();
		Map<String, BaseDO> packagesMap = new HashMap<String, BaseDO>();
		Map<String, PackageDefinitionDO> packagesDefinitionsMap = new HashMap<String, PackageDefinitionDO>();
		// Package definitions come from the process or task definition; for any other kind the
		// lookup map stays empty.
		if (processTypeDefinitionDO instanceof ProcessTypeDefinitionDO) {
			packagesDefinitionsMap = ((ProcessTypeDefinitionDO) processTypeDefinitionDO).getPackagesMap();
		} else if (processTypeDefinitionDO instanceof TaskTypeDefinitionDO) {
			packagesDefinitionsMap = ((TaskTypeDefinitionDO) processTypeDefinitionDO).getPackagesMap();
		}

		while (packagesIter.hasNext()) {
			Map.Entry<String, JsonNode> currPackage = packagesIter.next();
			String currPackageName = currPackage.getKey();
			// Each package value must be a JSON object, or the cast fails.
			ObjectNode currPackageJsonNode = (ObjectNode) currPackage.getValue();

			ObjectNode propsNode = (ObjectNode) currPackageJsonNode.get("properties");

			BaseDO currBusinessData = new BaseDO();

			// Without properties, the package is a reference: the id and type come from the href's
			// last two segments and "ignore-update" is set to "true".
			if (propsNode == null) {
				// only reference is passed
				String currBoref = currPackageJsonNode.get("href").getTextValue();
				// With no text href, an empty object is still stored under the package name.
				if (currBoref != null) {
					String[] urlParts = currBoref.split("/");
					String instanceId = urlParts[urlParts.length - 1];
					String typeName = urlParts[urlParts.length - 2];
					currBusinessData.setId(instanceId);
					currBusinessData.setTypeName(typeName);
					currBusinessData.addProperty("ignore-update").setValue("true");
					// add handling of relationships and fragments
					handleRelationships(currPackageJsonNode, currBusinessData, getTypeDefinition(typeName));
					// Both lookups pass a bare type name as the key to getTypeDefinition.
					handleFragments(currPackageJsonNode, currBusinessData, getTypeDefinition(typeName));
				}
			} else {
				// The package name must have a definition; otherwise the next line throws and the
				// request fails as a conversion error.
				PackageDefinitionDO currPackageDefinition = packagesDefinitionsMap.get(currPackageName);
				// Writing name and type into the node makes the recursive call build its type key
				// from the package definition, not from the request URL.
				currPackageJsonNode.put("name", currPackageDefinition.getCategory());
				currPackageJsonNode.put("type", currPackageDefinition.getTypeName());
				currBusinessData = deserializeJson(currPackageJsonNode.toString());

				// The id is filled in only when the recursive call left it null.
				if (currBusinessData.getId() == null) {
					// new-object id provided in the properties
					JsonNode id = propsNode.get("id");
					// An id inside properties is copied only when it equals this fixed literal;
					// other values are not taken over here.
					if (id != null && !id.isMissingNode() && "0000000000000000".equals(id.getTextValue())) {
						currBusinessData.setId(id.getTextValue());
					}
					// href is provided next to properties
					if (currPackageJsonNode.get("href") != null && !currPackageJsonNode.get("href").isMissingNode()) {
						// An href next to properties overrides any id taken from properties, using
						// its last path segment.
						String currBoref = currPackageJsonNode.get("href").getTextValue();
						if (currBoref != null) {
							String[] urlParts = currBoref.split("/");
							String currBoInstanceId = urlParts[urlParts.length - 1];
							currBusinessData.setId(currBoInstanceId);
						}
					}
				}
			}
			packagesMap.put(currPackageName, currBusinessData);
		}
		return packagesMap;
	}

	/**
	 * Converts each variable through getVariableValue, arrays into lists; all validation failures
	 * are collected and thrown together after the loop.
	 */
	private Map<String, Object> getVariablesJson(JsonNode variablesNode, BaseTypeDefinitionDO baseTypeDefinitionDO) {
		Map<String, ProcessVariableDefinitionDO> vaiablesMap = null;
		ValidationException validationException = new ValidationException("E_ECM_DATA_VALIDATION_FAILED", messageSource.getMessage("E_ECM_DATA_VALIDATION_FAILED"));

		if (baseTypeDefinitionDO instanceof ProcessTypeDefinitionDO) {
			vaiablesMap = ((ProcessTypeDefinitionDO) baseTypeDefinitionDO).getVariablesMap();
		} else if (baseTypeDefinitionDO instanceof TaskTypeDefinitionDO) {
			vaiablesMap = ((TaskTypeDefinitionDO) baseTypeDefinitionDO).getVariablesMap();
		}

		Iterator<Map.Entry<String, JsonNode>> varsIter = variablesNode.getFields();
		Map<String, Object> variableNameToVariableValueMap = new HashMap<String, Object>();
		while (varsIter.hasNext()) {
			Map.Entry<String, JsonNode> currVar = varsIter.next();
			try {
				// Array elements are read with asText, so nested objects or nulls reach validation
				// as text.
				if (currVar.getValue().isArray()) {
					Collection<Object> values = new LinkedList<Object>();
					ArrayNode array = (ArrayNode) currVar.getValue();
					for (int i = 0; i < array.size(); i++) {
						Object val = this.getVariableValue(vaiablesMap, currVar.getKey(), array.get(i).asText());
						values.add(val);
					}
					variableNameToVariableValueMap.put(currVar.getKey(), values);
				} else {
					Object val = this.getVariableValue(vaiablesMap, currVar.getKey(), currVar.getValue().asText());
					variableNameToVariableValueMap.put(currVar.getKey(), val);
				}
			} catch (ValidationException excp) {
				// Errors are recorded under the variable name with the message for the failure's
				// code.
				validationException.addErrorMsg(currVar.getKey(), messageSource.getMessage(excp.getCode()));
			}
		}
		if (validationException.getAllErrors() != null && !validationException.getAllErrors().isEmpty()) {
			logger.debug("got some validation exceptions:" + validationException.getAllErrors().size());
			throw validationException;
		}
		return variableNameToVariableValueMap;
	}

	/**
	 * Returns the raw text unless the variable is defined and the text is non-blank. In that case
	 * it returns the validated value, or for DATETIME variables a Date parsed from the text.
	 */
	private Object getVariableValue(Map<String, ProcessVariableDefinitionDO> vaiablesMap, String varName, String varTextValue) {
		Object result = varTextValue;
		ProcessVariableDefinitionDO processVariableDefinitionDO = vaiablesMap.get(varName);

		if ((processVariableDefinitionDO != null) && (StringUtils.isNotBlank(varTextValue))) {
			// Validation runs before the date parse, so an invalid value throws even for DATETIME
			// variables.
			result = DataValidationUtils.validate(processVariableDefinitionDO, varTextValue);
			if (processVariableDefinitionDO.getType().equals(DataType.DATETIME)) {
				// The pattern needs milliseconds and a numeric zone offset; text without them
				// fails to parse and keeps the validated string.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
				try {
					result = format.parse(varTextValue);
				} catch (ParseException e) {
					logger.debug("Can be ignored,parsing error occured for value:" + result);
				}
			}
		}
		return result;
	}

	/**
	 * Reads each field of "relationships" as a relation type name and stores a RelationDO built
	 * from its properties in the object's relation map, keyed by that name.
	 */
	protected void handleRelationships(JsonNode rootNode, BaseDO businessData, BaseTypeDefinitionDO businessDataTypeDO) {
		if (!rootNode.path("relationships").isMissingNode()) {
			JsonNode relationshipsNode = rootNode.path("relationships");
			Iterator<Map.Entry<String, JsonNode>> relationShipsNodeItr = relationshipsNode.getFields();
			while (relationShipsNodeItr.hasNext()) {
				Map.Entry<String, JsonNode> currentRelationNode = relationShipsNodeItr.next();
				String relationshipName = currentRelationNode.getKey();
				logger.debug("Relationship name = " + relationshipName);
				// Names with no relationship definition are skipped; a definition of another kind
				// fails the cast.
				RelationTypeDefinitionDO relationTypeDefinitionDO = (RelationTypeDefinitionDO) this.getTypeDefinition(Utils.getTypeKey(ResourceRuntimeCategory.RELATIONSHIPS_CATEGORY.value(), relationshipName));
				if (relationTypeDefinitionDO != null) {
					// Each relationship value must be a JSON object.
					ObjectNode currentRelationJsonNode = (ObjectNode) currentRelationNode.getValue();
					RelationDO relationBusinessObject = new RelationDO();
					relationBusinessObject.setTypeName(relationshipName);
					handleProperties(relationTypeDefinitionDO, currentRelationJsonNode, relationBusinessObject);
					// A repeated name replaces the earlier entry in the object's relation map.
					businessData.getRelationDOMap().put(relationshipName, relationBusinessObject);
				}
			}
		}
	}

	/**
	 * Copies defined properties into the relation object. For relation types, a field naming one
	 * of the target relatives is read as a nested object and deserialized as the relation's
	 * target. The relation object itself is returned.
	 */
	private BaseDO handleProperties(BaseTypeDefinitionDO baseTypeDefinitionDO, ObjectNode propertiesNode, RelationDO relationBusinessObject) {
		BaseDO baseDO = null;

		// Without a properties object, nothing is read and the relation keeps its type name only.
		ObjectNode propsNode = (ObjectNode) propertiesNode.get("properties");
		if (propsNode != null) {
			Iterator<Map.Entry<String, JsonNode>> fieldsIter = propsNode.getFields();
			Set<PropertyDO> properties = new HashSet<PropertyDO>();
			String currValue;
			baseDO = new BaseDO();

			while (fieldsIter.hasNext()) {
				// Get the next property
				Map.Entry<String, JsonNode> currEntry = fieldsIter.next();

				// Validation here throws on the first failure; these errors are not collected by
				// the caller's accumulator.
				PropertyDefinitionDO propertyDef = baseTypeDefinitionDO.getExtendedPropertyDef(currEntry.getKey());
				if (propertyDef != null) {
					PropertyDO currField = new PropertyDO();
					currField.setName(currEntry.getKey());

					if (!propertyDef.isRepeating()) {
						// if it's not repeating attribute, set it value
						currValue = currEntry.getValue().asText();
						currField.setValue(DataValidationUtils.validate(propertyDef, currValue));
					} else {
						// otherwise, set values array
						ArrayNode arrayNode = (ArrayNode) currEntry.getValue();
						List<String> values = new LinkedList<String>();

						for (int i = 0; i < arrayNode.size(); i++) {
							currValue = arrayNode.get(i).asText();
							values.add(DataValidationUtils.validate(propertyDef, currValue));
						}

						currField.setValues(values);
					}

					properties.add(currField);
				} else if (baseTypeDefinitionDO instanceof RelationTypeDefinitionDO) {

					// Field names that are neither properties nor target relatives are ignored.
					List<String> targetRelatives = ((RelationTypeDefinitionDO) baseTypeDefinitionDO).getTargetRelatives();
					String relationName = currEntry.getKey();
					if (targetRelatives.contains(relationName)) {

						ObjectNode relatedObjectNode = (ObjectNode) currEntry.getValue();
						// addind properties according to definition
						String categoryName = definitionDao.locateTypeByTypeName(relationName).getCategory();
						// The category loses a trailing "s" because getTypeKeyFromJson pluralizes
						// "name" again, e.g. "items" becomes "item" and is rebuilt as "items".
						relatedObjectNode.put("name", StringUtils.chomp(categoryName, "s"));
						relatedObjectNode.put("type", relationName);
						// The target is deserialized through the full JSON path, so its own
						// properties, fragments and relationships are read too.
						relationBusinessObject.setTargetDO(deserializeJson(relatedObjectNode.toString()));
					}
				}
			}
			// Properties are added to the relation's existing set rather than replacing it.
			relationBusinessObject.getProperties().addAll(properties);
		}
		return relationBusinessObject;
	}

	/**
	 * Rebuilds the fragment map from the "fragments" object, then makes sure the mdmo message
	 * fragment is present when the type declares it.
	 */
	protected void handleFragments(JsonNode rootNode, BaseDO businessData, BaseTypeDefinitionDO businessDataTypeDO) {
		if (!rootNode.path("fragments").isMissingNode()) {
			JsonNode fragmentsNode = rootNode.path("fragments");
			Iterator<Map.Entry<String, JsonNode>> fragmentsIter = fragmentsNode.getFields();
			Map<String, BaseDO> fragmentNameToFragmentAttributesMap = new HashMap<String, BaseDO>();
			while (fragmentsIter.hasNext()) {
				// Get the next fragment
				Map.Entry<String, JsonNode> currFragment = fragmentsIter.next();
				String currFragmentName = currFragment.getKey();
				logger.debug("fragment name = " + currFragmentName);
				ObjectNode currFragmentJsonNode = (ObjectNode) currFragment.getValue();
				ObjectNode propsNode = (ObjectNode) currFragmentJsonNode.get("properties");
				// The type's fragment names are read again for every JSON fragment; each one is
				// resolved and compared by fragment name.
				Set<String> fragmentsList = Utils.getAllFragments(businessDataTypeDO);
				for (String fragment : fragmentsList) {
					logger.debug("fragment name from BO= " + fragment);
					FragmentTypeDefinitionDO fragmentTypeDefinitionDO = (FragmentTypeDefinitionDO) this.getTypeDefinition(Utils.getTypeKey(ResourceRuntimeCategory.FRAGMENTS.value(), fragment));
					if (fragmentTypeDefinitionDO != null) {
						logger.debug("fragment name =" + fragmentTypeDefinitionDO.getName());

						// The JSON key is compared with the definition's fragment name, but the
						// map entry is keyed by the definition's name; unmatched JSON fragments
						// are dropped.
						if (fragmentTypeDefinitionDO.getFragmentName().equals(currFragmentName)) {

							logger.debug("fragment match found");
							BaseDO currBusinessData = new BaseDO();
							// A matched fragment without properties still gets an empty object in
							// the map.
							if (propsNode != null) {
								Iterator<Map.Entry<String, JsonNode>> fieldsIter = propsNode.getFields();
								Set<PropertyDO> properties = new HashSet<PropertyDO>();
								String currValue;
								while (fieldsIter.hasNext()) {
									// Get the next property
									Map.Entry<String, JsonNode> currEntry = fieldsIter.next();

									PropertyDefinitionDO propertyDef = fragmentTypeDefinitionDO.getExtendedPropertyDef(currEntry.getKey());
									if (propertyDef != null) {
										PropertyDO currField = new PropertyDO();
										currField.setName(currEntry.getKey());

										if (!propertyDef.isRepeating()) {
											// if it's not repeating attribute, set it value
											currValue = currEntry.getValue().asText();
											currField.setValue(DataValidationUtils.validate(propertyDef, currValue));
										} else {
											// otherwise, set values array
											ArrayNode arrayNode = (ArrayNode) currEntry.getValue();
											List<String> values = new LinkedList<String>();

											for (int i = 0; i < arrayNode.size(); i++) {
												currValue = arrayNode.get(i).asText();
												values.add(DataValidationUtils.validate(propertyDef, currValue));
											}

											currField.setValues(values);
										}

										properties.add(currField);
									}
								}
								currBusinessData.setProperties(properties);
							}
							fragmentNameToFragmentAttributesMap.put(fragmentTypeDefinitionDO.getName(), currBusinessData);
						}
					}
				}
			}
			// Replaces the object's map only when "fragments" was present, so existing fragments
			// survive otherwise.
			businessData.setFragmentNameToFragmentAttributesMap(fragmentNameToFragmentAttributesMap);
		}

		// When the type declares the mdmo fragment and the map lacks it, an entry with a null
		// value is added; e.g. {} becomes {mdmo_message_aspect: null}, and {f1} keeps f1 and gains
		// the same entry.
		if (businessDataTypeDO != null && businessDataTypeDO.getFragments() != null && businessDataTypeDO.getFragments().contains(MDMO_MESSAGE_ASPECT)
				&& (businessData.getFragmentNameToFragmentAttributesMap().isEmpty() || !businessData.getFragmentNameToFragmentAttributesMap().containsKey(MDMO_MESSAGE_ASPECT))) {
			Map<String, BaseDO> fragmentNameToFragmentAttributesMap = new HashMap<String, BaseDO>();
			// A non-empty map is extended in place; an empty one is replaced by the new map.
			if (!businessData.getFragmentNameToFragmentAttributesMap().isEmpty() && !businessData.getFragmentNameToFragmentAttributesMap().containsKey(MDMO_MESSAGE_ASPECT)) {
				fragmentNameToFragmentAttributesMap = businessData.getFragmentNameToFragmentAttributesMap();
			}
			fragmentNameToFragmentAttributesMap.put(MDMO_MESSAGE_ASPECT, null);
			businessData.setFragmentNameToFragmentAttributesMap(fragmentNameToFragmentAttributesMap);
		}

	}

	/**
	 * Builds the fragment map from fragment elements whose type attribute matches a fragment name
	 * of the type, keyed by definition name, with validated properties.
	 */
	protected void handleFragmentXml(Document document, BaseDO businessData, BaseTypeDefinitionDO businessDataTypeDO) {
		Element fragmentsElem = document.getRootElement().element(QName.get("fragments", RestXmlUtils.DOCUMENTUM_NS));
		// Nothing changes unless the root has a Documentum-namespace fragments child; the object's
		// existing fragments then stay as they were.
		if (fragmentsElem != null) {
			// The XPath searches the whole document, so fragment elements anywhere, not only under
			// the root's fragments element, are read.
			List<Element> fragmentElemList = this.createXpath("//dm:fragment").selectNodes(document);
			Map<String, BaseDO> fragmentNameToFragmentAttributesMap = new HashMap<String, BaseDO>();
			Set<String> fragmentsList = Utils.getAllFragments(businessDataTypeDO);
			for (Element currFragmentElem : fragmentElemList) {
				// The type attribute is unqualified here and is compared with each fragment
				// definition's fragment name.
				String currFragmentName = currFragmentElem.attributeValue("type");
				logger.debug("fragment name = " + currFragmentName);
				for (String fragment : fragmentsList) {
					logger.debug("fragment name from BO= " + fragment);
					FragmentTypeDefinitionDO fragmentTypeDefinitionDO = (FragmentTypeDefinitionDO) this.getTypeDefinition(Utils.getTypeKey(ResourceRuntimeCategory.FRAGMENTS.value(), fragment));
					if (fragmentTypeDefinitionDO != null) {
						logger.debug("fragment name =" + fragmentTypeDefinitionDO.getName());
						if (fragmentTypeDefinitionDO.getFragmentName().equals(currFragmentName)) {
							logger.debug("fragment match found");
							BaseDO currBusinessData = new BaseDO();

							// A fragment without a properties child still gets an empty object in
							// the map.
							Element currboElemProperties = currFragmentElem.element("properties");
							if (currboElemProperties != null) {
								List<Element> boAttrs = this.elements(currboElemProperties, RestXmlUtils.DOCUMENTUM_NS);
								Set<PropertyDO> properties = new HashSet<PropertyDO>();
								String currValue;
								for (Element currElem : boAttrs) {
									PropertyDefinitionDO propertyDef = fragmentTypeDefinitionDO.getExtendedPropertyDef(currElem.getName());
									if (propertyDef != null) {
										PropertyDO currField = new PropertyDO();
										currField.setName(currElem.getName());
										if (!propertyDef.isRepeating()) {
											currValue = currElem.getText().trim();
											// Validation failures throw right away and end the
											// whole deserialization.
											currField.setValue(DataValidationUtils.validate(propertyDef, currValue));
										} else {
											List<Element> valuesElems = this.elements(currElem, RestXmlUtils.DOCUMENTUM_NS);
											List<String> values = new LinkedList<String>();

											for (Element currRepeatingValue : valuesElems) {
												currValue = currRepeatingValue.getText().trim();
												values.add(DataValidationUtils.validate(propertyDef, currValue));
											}
											currField.setValues(values);
										}
										properties.add(currField);
									}
								}
								currBusinessData.setProperties(properties);
							}
							fragmentNameToFragmentAttributesMap.put(fragmentTypeDefinitionDO.getName(), currBusinessData);
						}
					}
				}
			}

			businessData.setFragmentNameToFragmentAttributesMap(fragmentNameToFragmentAttributesMap);
		}
	}

	/**
	 * Builds a ProcessDO carrying the stateless flag, the URN from its definition, and packages
	 * and variables found anywhere in the document.
	 */
	private ProcessDO handleProcessXml(Document document) {

		ProcessDO businessData = new ProcessDO();

		// Any failure here is logged and passed on, so bad process XML fails the request as bad
		// process JSON does.
		try {
			// The stateless flag is an unqualified root attribute and must read exactly "true".
			String isRunStateless = document.getRootElement().attributeValue("run-stateless");
			if (StringUtils.isNotBlank(isRunStateless) && isRunStateless.equals("true")) {
				businessData.setStateles(true);
			}

			String typeKey = getTypeKeyFromXml(document.asXML());
			if (typeKey == null) {
				typeKey = Utils.getTypeKey();
			}

			// The definition must be a process definition, or the cast throws into the catch
			// below.
			ProcessTypeDefinitionDO processTypeDefinitionDO = (ProcessTypeDefinitionDO) this.getTypeDefinition(typeKey);

			businessData.setUrn(processTypeDefinitionDO.getUrn());
			// Both XPath searches cover the whole document, so nested package or variable elements
			// are included too.
			Map<String, BaseDO> packageNameToBusinessDataMap = this.getPackagesXml(document, "//dm:package");
			Map<String, Object> variableNameToVariableValueMap = this.getProcessVariablesXml(document, "//dm:variable");

			businessData.setPackageNameToBusinessDataMap(packageNameToBusinessDataMap);
			businessData.setVariableNameToVariableValueMap(variableNameToVariableValueMap);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw e;
		}

		return businessData;
	}

	/**
	 * Builds a TaskDO with packages and variables only; task XML carries no URN or stateless flag.
	 */
	private TaskDO handleTaskXml(Document document) {

		TaskDO businessData = new TaskDO();

		try {

			Map<String, BaseDO> packageNameToBusinessDataMap = this.getPackagesXml(document, "//dm:package");
			Map<String, Object> variableNameToVariableValueMap = this.getProcessVariablesXml(document, "//dm:variable");

			businessData.setPackageNameToBusinessDataMap(packageNameToBusinessDataMap);
			businessData.setVariableNameToVariableValueMap(variableNameToVariableValueMap);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw e;
		}

		return businessData;
	}

	/**
	 * Collects every property that the type marks read-only and throws one exception whose details
	 * list their names.
	 */
	protected void checkReadOnlyProperties(BaseDO inputDO) throws ValidationException {
		StringBuilder buffer = new StringBuilder();
		ValidationException validationException = null;

		PropertyDefinitionDO t = null;
		// The definition is looked up with the object's type name as the key.
		BaseTypeDefinitionDO businessDataTypeDO = this.getTypeDefinition(inputDO.getTypeName());
		for (PropertyDO e : inputDO.getProperties()) {
			t = businessDataTypeDO.getProperty(e.getName());
			// Properties the type does not define are ignored here.
			if (t != null && t.isReadOnly()) {
				if (validationException == null) {
					validationException = new ValidationException("E_READ_ONLY_ATTR", messageSource.getMessage("E_READ_ONLY_ATTR"));
				}
				buffer.append(e.getName()).append(", ");
			}
		}
		if (validationException != null) {
			// The trailing ", " is cut, e.g. "a, b, " becomes "a, b".
			validationException.setDetails(buffer.toString().substring(0, buffer.toString().length() - 2));
			throw validationException;
		}
	}

	/**
	 * Normalizes each defined property's text according to its data type, in place, and throws on
	 * the first value that cannot be converted.
	 */
	public void validate(BaseDO inputDO) throws ValidationException {
		String typeName = inputDO.getTypeName();
		Set<PropertyDO> props = inputDO.getProperties();
		BaseTypeDefinitionDO businessDataTypeDO = this.getTypeDefinition(typeName);

		// Populate error message details if possible.
		ValidationException validationException = new ValidationException("E_ECM_DATA_FORMAT_ERROR", messageSource.getMessage("E_ECM_DATA_FORMAT_ERROR"));

		// Properties without a definition are left untouched.
		for (PropertyDO property : props) {
			PropertyDefinitionDO propertyDef = businessDataTypeDO.getExtendedPropertyDef(property.getName());
			if (propertyDef != null) {
				if (!propertyDef.isRepeating()) {
					String currValue = property.getValue();
					try {
						String parsedValue = null;
						// Values are trimmed before conversion; null stays null.
						currValue = (currValue == null) ? null : currValue.trim();
						if (propertyDef.getType().equals(DataType.STRING)) {
							parsedValue = currValue;
						} else if (propertyDef.getType().equals(DataType.DATETIME)) {
							parsedValue = DataValidationUtils.getDateTimeStr(currValue);
						} else if (propertyDef.getType().equals(DataType.INT)) {
							parsedValue = DataValidationUtils.getIntegerStr(currValue);
						} else if (propertyDef.getType().equals(DataType.BOOLEAN)) {
							parsedValue = DataValidationUtils.getBooleanStr(currValue);
						} else if (propertyDef.getType().equals(DataType.FLOAT)) {
							parsedValue = DataValidationUtils.getFloatStr(currValue);
						}

						// A data type other than the five handled above sets the value to null.
						property.setValue(parsedValue);
					} catch (ValidationException e) {
						validationException.addErrorMsg(propertyDef.getName(), messageSource.getMessage(e.getCode()));
						// Only the first failure is reported, under the property's definition
						// name.
						throw validationException;
					}

				} else {
					List<String> values = property.getValues();
					// The index starts at -1 and is increased first, so the catch reports the
					// failing position, e.g. a failing third value gives "name[2]".
					int i = -1;
					for (String currValue : values) {
						try {
							String parsedValue = null;
							i++;
							currValue = (currValue == null) ? null : currValue.trim();
							if (propertyDef.getType().equals(DataType.STRING)) {
								parsedValue = currValue;
							} else if (propertyDef.getType().equals(DataType.DATETIME)) {
								parsedValue = DataValidationUtils.getDateTimeStr(currValue);
							} else if (propertyDef.getType().equals(DataType.INT)) {
								parsedValue = DataValidationUtils.getIntegerStr(currValue);
							} else if (propertyDef.getType().equals(DataType.BOOLEAN)) {
								parsedValue = DataValidationUtils.getBooleanStr(currValue);
							} else if (propertyDef.getType().equals(DataType.FLOAT)) {
								parsedValue = DataValidationUtils.getFloatStr(currValue);
							}
							// The list is updated by index, so the object's own list changes.
							values.set(i, parsedValue);
						} catch (ValidationException e) {
							validationException.addErrorMsg(propertyDef.getName() + "[" + i + "]", messageSource.getMessage(e.getCode()));
							throw validationException;
						}

					}
				}
			}
		}

		inputDO.setProperties(props);
	}

	/**
	 * Returns false for "link" and "related" elements, and for "source" and "target" on relation
	 * types, which are handled separately.
	 */
	protected boolean isCustomField(BaseTypeDefinitionDO businessDataTypeDO, Element elementName) {
		boolean res = true;

		if (elementName.getName().equals("link") || elementName.getName().equals("related") || (businessDataTypeDO instanceof RelationTypeDefinitionDO && (elementName.getName().equals("source") || elementName.getName().equals("target")))) {
			res = false;
		}
		return res;
	}

	/**
	 * Replaces the ${contextPath} placeholder with the scheme, host, port and context path of the
	 * current request, and returns the text unchanged when no request is bound.
	 */
	private String updateContextPathInfo(String businessData) {

		ServletRequestAttributes reqAttrs = null;
		// currentRequestAttributes throws outside a request; the catch leaves reqAttrs null, so no
		// substitution happens.
		try {
			reqAttrs = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
		} catch (Exception e) {
			// no request context available
			logger.debug("wasn't able to obtain servlet context");
		}

		if (reqAttrs != null) {

			HttpServletRequest req = reqAttrs.getRequest();
			String cp = req.getContextPath();
			// Keeps the request URL up to the first "<context path>/" and then re-appends the
			// context path, e.g. a URL ending in /app/x/1 with context path /app keeps its prefix
			// plus /app.
			String contextPath = req.getRequestURL().toString().split(cp + "/")[0];
			contextPath = contextPath + cp;
			if (contextPath.contains("localhost")) {
				contextPath = StringUtils.replace(contextPath, "localhost", "127.0.0.1");
			}
			businessData = businessData.replace("${contextPath}", contextPath);
		}
		return businessData;
	}

	/**
	 * Strips the last five characters, the length of "-type", whatever they are, e.g.
	 * "content-type" gives "content"; a type shorter than five characters throws.
	 */
	private String getIntanceType(BaseTypeDefinitionDO baseTypeDefinitionDO) {
		String type = baseTypeDefinitionDO.getType();
		String typeSuffix = "-type";
		type = type.substring(0, type.length() - typeSuffix.length());
		return type;
	}

	/**
	 * Writes one property as a typed JSON value, or as an array for repeating properties and for
	 * real-time or task-list rows that carry a values list.
	 */
	private void addProperty(BaseDO businessDataDO, BaseTypeDefinitionDO typeDefDO, ObjectNode objNode, PropertyDefinitionDO propertyDef, PropertyDO propertyDO, ObjectMapper objectMapper) {

		if (!propertyDef.isRepeating()) {
			String propertyValue = propertyDO.getValue();
			if (StringUtils.isNotBlank(propertyValue)) {
				String outputName = propertyDef.getOutputName();
				if (StringUtils.isEmpty(outputName)) {
					outputName = propertyDef.getName();
				}
				// BOOLEAN uses Boolean.parseBoolean, so any text other than "true", ignoring case,
				// becomes false.
				switch (propertyDef.getType()) {
				case BOOLEAN:
					objNode.put(outputName, Boolean.parseBoolean(propertyValue.trim()));
					break;
				case FLOAT:
					objNode.put(outputName, Double.parseDouble(propertyValue.trim()));
					break;
				case INT:
					// INT maps "true" to 1 and "false" to 0 before parsing; other non-integer text
					// throws NumberFormatException.
					if (propertyValue.trim().equals("true")) {
						propertyValue = "1";
					} else if (propertyValue.trim().equals("false")) {
						propertyValue = "0";
					}
					objNode.put(outputName, Integer.parseInt(propertyValue.trim()));
					break;
				case STRING:
					objNode.put(outputName, propertyValue);
					break;
				case DATETIME:
					objNode.put(outputName, propertyValue);
					break;
				default:
					objNode.put(outputName, propertyValue);
					break;
				}
			} else {
				// A blank single value is skipped unless the row is a real-time or task-list query
				// row with a non-empty values list.
				if (isRTSearchResultRowWithMultipleValues(businessDataDO, typeDefDO, propertyDO)) {
					addJsonArrayNodeWithValuesList(objNode, propertyDef, propertyDO, objectMapper);
				}
			}
		} else {
			// A repeating property with no values writes no key at all.
			if (CollectionUtils.isNotEmpty(propertyDO.getValues())) {
				addJsonArrayNodeWithValuesList(objNode, propertyDef, propertyDO, objectMapper);
			}
		}
	}

	/**
	 * Converts each value with the same rules as addProperty, then stores the array under the
	 * output name, or the plain name when that is empty.
	 */
	private void addJsonArrayNodeWithValuesList(ObjectNode objNode, PropertyDefinitionDO propertyDef, PropertyDO propertyDO, ObjectMapper objectMapper) {
		ArrayNode arrayNode = objectMapper.createArrayNode();
		for (String value : propertyDO.getValues()) {
			switch (propertyDef.getType()) {
			case BOOLEAN:
				arrayNode.add(Boolean.parseBoolean(value.trim()));
				break;
			case FLOAT:
				arrayNode.add(Double.parseDouble(value.trim()));
				break;
			case INT:
				if (value.trim().equals("true")) {
					value = "1";
				} else if (value.trim().equals("false")) {
					value = "0";
				}
				arrayNode.add(Integer.parseInt(value.trim()));
				break;
			case STRING:
				arrayNode.add(value);
				break;
			case DATETIME:
				arrayNode.add(value);
				break;
			default:
				arrayNode.add(value);
				break;
			}
		}

		String outputName = propertyDef.getOutputName();
		if (StringUtils.isEmpty(outputName)) {
			outputName = propertyDef.getName();
		}
		// put replaces any earlier key with the same output name.
		objNode.put(outputName, arrayNode);
	}

	/**
	 * True only when the property has values and the object is a search row of the real-time or
	 * task-list query category; full-text rows do not qualify.
	 */
	private boolean isRTSearchResultRowWithMultipleValues(BaseDO businessDataDO, BaseTypeDefinitionDO typeDefDO, PropertyDO propertyDO) {
		if (CollectionUtils.isNotEmpty(propertyDO.getValues())) {
			if (businessDataDO instanceof SearchResultRow) {
				if (typeDefDO.getCategory().equals(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY.value()) || typeDefDO.getCategory().equals(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY.value())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Maps "null", an empty string and null to null, and returns any other text unchanged.
	 */
	private String getDateStr(String date) {
		String res = date;
		if (isNullDateStr(res)) {
			res = null;
		}
		return res;
	}

	private boolean isNullDateStr(String date) {
		boolean isNull = false;
		if (date == null || date.equals("null") || date.equals("")) {
			isNull = true;
		}
		return isNull;
	}

	/**
	 * Adds a data element under the root and fills it with packages and variables; stateless
	 * processes keep only output entries.
	 */
	private void setDataXml(Document businessDataDoc, BaseDO businessDataDO, BaseTypeDefinitionDO businessDataTypeDO) {

		Map<String, BaseDO> packageNameToBusinessDataMap = null;
		Map<String, Object> variablesMap = null;
		if (businessDataDO instanceof ProcessDO) {
			ProcessDO processDO = (ProcessDO) businessDataDO;
			packageNameToBusinessDataMap = processDO.getPackageNameToBusinessDataMap();
			variablesMap = processDO.getVariableNameToVariableValueMap();
			ProcessTypeDefinitionDO processTypeDefinitionDO = (ProcessTypeDefinitionDO) businessDataTypeDO;
			// Stateless runnable processes expose only the variables and packages their definition
			// marks as output.
			if (processTypeDefinitionDO.isRunnableStateless()) {
				variablesMap = filterVariables(variablesMap, businessDataTypeDO);
				packageNameToBusinessDataMap = filterPackages(packageNameToBusinessDataMap, businessDataTypeDO);
			}
		} else // instanceof TaskDO
		{
			TaskDO taskDO = (TaskDO) businessDataDO;
			packageNameToBusinessDataMap = taskDO.getPackageNameToBusinessDataMap();
			variablesMap = taskDO.getVariableNameToVariableValueMap();
		}
		Element root = businessDataDoc.getRootElement();
		// The data element must exist before setPackages and setProcessVariables run, because both
		// find it by XPath.
		root.addElement(QName.get("data", RestXmlUtils.DOCUMENTUM_NS));
		setPackages(businessDataDoc, packageNameToBusinessDataMap);
		setProcessVariables(businessDataDoc, variablesMap);
	}

	/**
	 * Keeps only variables that have a definition marked as output; undefined names are dropped.
	 */
	private Map<String, Object> filterVariables(Map<String, Object> variablesMap, BaseTypeDefinitionDO businessDataTypeDO) {
		Map<String, Object> filteredMap = new HashMap<String, Object>();
		ProcessTypeDefinitionDO processTypeDefinitionDO = (ProcessTypeDefinitionDO) businessDataTypeDO;
		for (Map.Entry<String, Object> entry : variablesMap.entrySet()) {
			String currVarName = entry.getKey();
			ProcessVariableDefinitionDO processVariableDefinitionDO = processTypeDefinitionDO.getVariablesMap().get(currVarName);
			if (processVariableDefinitionDO != null && processVariableDefinitionDO.isOutput()) {
				filteredMap.put(currVarName, entry.getValue());
			}
		}
		return filteredMap;
	}

	/**
	 * Keeps only packages whose definition is marked as output.
	 */
	private Map<String, BaseDO> filterPackages(Map<String, BaseDO> packagesMap, BaseTypeDefinitionDO businessDataTypeDO) {
		Map<String, BaseDO> filteredMap = new HashMap<String, BaseDO>();
		ProcessTypeDefinitionDO processTypeDefinitionDO = (ProcessTypeDefinitionDO) businessDataTypeDO;
		for (Map.Entry<String, BaseDO> entry : packagesMap.entrySet()) {
			String packageName = entry.getKey();
			PackageDefinitionDO processPackageDefinitionDO = processTypeDefinitionDO.getPackagesMap().get(packageName);
			if (processPackageDefinitionDO != null && processPackageDefinitionDO.isOutput()) {
				filteredMap.put(packageName, entry.getValue());
			}
		}
		return filteredMap;
	}

	/**
	 * Writes a data object holding packages (as name, type and href) and typed variables; the
	 * variable definition sets each type, and STRING is the default.
	 */
	private void setDataJson(ObjectMapper objectMapper, ObjectNode rootNode, BaseDO businessDataDO, BaseTypeDefinitionDO businessDataTypeDO) {

		Map<String, BaseDO> packageNameToBusinessDataMap = null;
		Map<String, Object> variablesMap = null;
		Map<String, ProcessVariableDefinitionDO> processVariableDefinitionDO = null;
		List<BaseDO> attachmentList = null;

		if (businessDataDO instanceof ProcessDO) {
			ProcessDO processDO = (ProcessDO) businessDataDO;
			packageNameToBusinessDataMap = processDO.getPackageNameToBusinessDataMap();
			variablesMap = processDO.getVariableNameToVariableValueMap();
			ProcessTypeDefinitionDO processTypeDefinitionDO = (ProcessTypeDefinitionDO) businessDataTypeDO;
			if (processTypeDefinitionDO.isRunnableStateless()) {
				variablesMap = filterVariables(variablesMap, businessDataTypeDO);
				packageNameToBusinessDataMap = filterPackages(packageNameToBusinessDataMap, businessDataTypeDO);
			}
			processVariableDefinitionDO = processTypeDefinitionDO.getVariablesMap();
		} else // instanceof TaskDO
		{
			TaskDO taskDO = (TaskDO) businessDataDO;
			packageNameToBusinessDataMap = taskDO.getPackageNameToBusinessDataMap();
			variablesMap = taskDO.getVariableNameToVariableValueMap();
			TaskTypeDefinitionDO processTypeDefinitionDO = (TaskTypeDefinitionDO) businessDataTypeDO;
			processVariableDefinitionDO = processTypeDefinitionDO.getVariablesMap();
		}

		ObjectNode dataNode = null;
		// The data node exists only if there is at least one package or variable; otherwise no
		// "data" key appears.
		if ((packageNameToBusinessDataMap.size() > 0) || (variablesMap.size() > 0)) {
			dataNode = objectMapper.createObjectNode();
			rootNode.put("data", dataNode);
		}

		if (packageNameToBusinessDataMap.size() > 0) {
			ObjectNode packagesNode = objectMapper.createObjectNode();
			dataNode.put("packages", packagesNode);
			for (Map.Entry<String, BaseDO> entry : packageNameToBusinessDataMap.entrySet()) {
				String currPackageName = entry.getKey();
				BaseDO currBO = entry.getValue();

				ObjectNode singlePackage = objectMapper.createObjectNode();

				// Packages whose type is not registered are left out of the output.
				BaseTypeDefinitionDO currBoTypeDef = definitionDao.locateTypeByTypeName(currBO.getTypeName());
				if (currBoTypeDef != null) {
					singlePackage.put("name", currBoTypeDef.getName());
					singlePackage.put("type", currBoTypeDef.getType());
					Link link = linkRelationService.getSelfLink(currBoTypeDef, currBO);
					singlePackage.put("href", link.getHref());

					packagesNode.put(currPackageName, singlePackage);
				}
			}
		}

		if (variablesMap.size() > 0) {
			ObjectNode varsNode = objectMapper.createObjectNode();
			dataNode.put("variables", varsNode);

			for (String currVarName : variablesMap.keySet()) {

				Object val = variablesMap.get(currVarName);
				// Variables with no definition are written as strings.
				DataType varType = DataType.STRING;
				if (processVariableDefinitionDO != null && processVariableDefinitionDO.get(currVarName) != null) {
					varType = processVariableDefinitionDO.get(currVarName).getType();
				}
				// A collection value becomes an array; String elements are parsed by the
				// variable's type, and other elements are cast to it.
				if (val != null && val instanceof Collection<?>) {
					ArrayNode arrayNode = objectMapper.createArrayNode();
					varsNode.put(currVarName, arrayNode);
					Collection<?> values = (Collection<?>) val;

					for (Object currVal : values) {
						switch (varType) {
						case BOOLEAN:
							if (currVal instanceof String) {
								arrayNode.add(Boolean.valueOf((String) currVal));
							} else {
								arrayNode.add((Boolean) currVal);
							}
							break;
						case FLOAT:
							if (currVal instanceof String) {
								arrayNode.add(Double.valueOf((String) currVal));
							} else {
								arrayNode.add((Double) currVal);
							}
							break;
						case INT:
							if (currVal instanceof String) {
								arrayNode.add(Integer.valueOf((String) currVal));
							} else {
								arrayNode.add((Integer) currVal);
							}
							break;
						case STRING:
							arrayNode.add((String) currVal);
							break;
						case DATETIME:
							// A null date inside an array becomes an empty string, while a null
							// single date leaves the key out.
							if (currVal != null) {
								SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
								arrayNode.add(format.format(currVal));
							} else {
								arrayNode.add("");
							}
							break;
						// Types outside the five handled ones drop the element or value from the
						// output.
						default:
							break;
						}
					}

				} else {
					Object currVal = variablesMap.get(currVarName);
					switch (varType) {
					case BOOLEAN:
						if (currVal instanceof String) {
							varsNode.put(currVarName, Boolean.valueOf((String) currVal));
						} else {
							varsNode.put(currVarName, (Boolean) currVal);
						}
						break;
					case FLOAT:
						if (currVal instanceof String) {
							varsNode.put(currVarName, Double.valueOf((String) currVal));
						} else {
							varsNode.put(currVarName, (Double) currVal);
						}
						break;
					case INT:
						if (currVal instanceof String) {
							varsNode.put(currVarName, Integer.valueOf((String) currVal));
						} else {
							varsNode.put(currVarName, (Integer) currVal);
						}
						break;
					case STRING:
						varsNode.put(currVarName, (String) variablesMap.get(currVarName));
						break;
					case DATETIME:
						// Dates are formatted with milliseconds and a numeric offset, the same
						// pattern getVariableValue parses.
						if (variablesMap.get(currVarName) != null) {
							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
							String value = format.format(variablesMap.get(currVarName));
							varsNode.put(currVarName, value);
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Builds an ActionDO from the root element name and an optional user-name child, then wraps it
	 * in a TaskDO or ProcessDO.
	 */
	private BaseDO handleActionXml(Document document) {

		Element root = document.getRootElement();
		String actionName = root.getName();
		ActionDO actionDO = new ActionDO();
		actionDO.addProperty("action").setValue(actionName);
		// The user name is stored as the "user" property only when a user-name child exists.
		Element userElem = root.element("user-name");
		if (userElem != null) {
			String userName = userElem.getText();
			actionDO.addProperty("user").setValue(userName);
		}

		BaseDO baseDO = null;
		// Only the XML task action names count here, so halt, resume and terminate always produce
		// a ProcessDO.
		if (isTaskActionXml(document)) {
			TaskDO taskDO = new TaskDO();
			if (isTaskDataExistsXml(document)) {
				// The first task element found anywhere in the document is deserialized on its
				// own; it must resolve to a task definition for the cast.
				taskDO = (TaskDO) deserializeXml(this.createXpath("//dm:task").selectSingleNode(document).asXML());
			}
			taskDO.setActionDO(actionDO);
			baseDO = taskDO;
		} else {
			ProcessDO processDO = new ProcessDO();
			processDO.setActionDO(actionDO);
			baseDO = processDO;
		}

		return baseDO;
	}

	/**
	 * Maps each package element's name to a reference stub or a deserialized object; parse
	 * failures are logged and the map built so far is returned.
	 */
	private Map<String, BaseDO> getPackagesXml(Document document, String xpath) {
		Map<String, BaseDO> packageNameToBusinessDataMap = new HashMap<String, BaseDO>();
		try {
			List<Element> packageElems = this.createXpath(xpath).selectNodes(document);

			for (Element currPackageElem : packageElems) {
				String packageName = currPackageElem.attributeValue("name");
				// Every package must contain a business-object child; a missing one throws an NPE
				// that ends in the caller's conversion error.
				Element currboElem = currPackageElem.element("business-object");

				BaseDO currBusinessData = new BaseDO();
				// An empty business-object is a reference: id and type come from its href's last
				// two segments, and "ignore-update" is set to "true".
				if (currboElem.elements().size() == 0) {
					// only reference is passed
					String currBoref = currboElem.attributeValue("href");
					if (currBoref != null) {
						String[] urlParts = currBoref.split("/");
						String instanceId = urlParts[urlParts.length - 1];
						String typeName = urlParts[urlParts.length - 2];
						currBusinessData.setId(instanceId);
						currBusinessData.setTypeName(typeName);
						currBusinessData.addProperty("ignore-update").setValue("true");
					}
				} else {
					// Re-parsing the element's XML makes it the root of its own document, so
					// deserializeXml can treat it as a top-level object.
					currBusinessData = deserializeXml(XCPDocumentHelper.parseText(currboElem.asXML()).asXML());
					// When the nested object has no id, it is taken from the business-object href.
					if (currBusinessData.getId() == null) {
						String currBoref = currboElem.attributeValue("href");
						if (currBoref != null) {
							String[] urlParts = currBoref.split("/");
							String currBoInstanceId = urlParts[urlParts.length - 1];
							currBusinessData.setId(currBoInstanceId);
						}
					}
				}
				packageNameToBusinessDataMap.put(packageName, currBusinessData);
			}
		} catch (DocumentException e) {
			// Only DocumentException is caught here; other failures propagate to the caller.
			logger.error(e.getMessage(), e);
		}
		return packageNameToBusinessDataMap;
	}

	/**
	 * Maps each variable element's name to its raw text, or to a list of item texts; unlike the
	 * JSON path, there is no validation or typing.
	 */
	private Map<String, Object> getProcessVariablesXml(Document document, String xpath) {
		Map<String, Object> variableNameToVariableValueMap = new HashMap<String, Object>();
		try {
			List<Element> variableElems = this.createXpath(xpath).selectNodes(document);

			for (Element currVariableeElem : variableElems) {
				String variableName = currVariableeElem.attributeValue("name");
				// Any item children turn the variable into a list, e.g. two items "a" and "b" give
				// [a, b].
				List<Element> itemsList = currVariableeElem.elements("item");
				if (itemsList != null && itemsList.size() > 0) {
					Collection<String> values = new LinkedList<String>();
					for (Element currItem : itemsList) {
						values.add(currItem.getText());
					}
					variableNameToVariableValueMap.put(variableName, values);
				} else {
					// Text is kept untrimmed.
					String variableValue = currVariableeElem.getText();
					variableNameToVariableValueMap.put(variableName, variableValue);
				}
			}
		} catch (Exception e) {
			// Errors are logged and the variables read so far are returned.
			logger.error(e.getMessage(), e);
		}

		return variableNameToVariableValueMap;
	}

	/**
	 * Adds one package element per entry, named by a Documentum-namespace name attribute; a
	 * business-object child appears only when the type is registered.
	 */
	private void setPackages(Document document, Map<String, BaseDO> packageNameToBusinessDataMap) {

		// Takes the first data element in the document.
		Element dataElem = (Element) this.createXpath("//dm:data").selectSingleNode(document);
		if (packageNameToBusinessDataMap.size() > 0) {
			Element packagesElem = dataElem.addElement(QName.get("packages", RestXmlUtils.DOCUMENTUM_NS));
			for (Map.Entry<String, BaseDO> entry : packageNameToBusinessDataMap.entrySet()) {
				String currPackageName = entry.getKey();
				BaseDO currBO = entry.getValue();

				Element packageElem = packagesElem.addElement(QName.get("package", RestXmlUtils.DOCUMENTUM_NS));
				packageElem.addAttribute(QName.get("name", RestXmlUtils.DOCUMENTUM_NS), currPackageName);
				BaseTypeDefinitionDO currBoTypeDef = definitionDao.locateTypeByTypeName(currBO.getTypeName());
				if (currBoTypeDef != null) {
					Element boElem = packageElem.addElement(QName.get("business-object", RestXmlUtils.DOCUMENTUM_NS));
					boElem.addAttribute(QName.get("type", RestXmlUtils.XSI_NS), currBO.getTypeName());
					// The href on the business-object element depends on the show-links flag,
					// unlike the JSON form, which always writes it.
					if (Utils.getCommonParams().shouldShowLinks()) {
						Link link = linkRelationService.getSelfLink(currBoTypeDef, currBO);
						boElem.addAttribute("href", link.getHref());
					}
				}
			}
		}
	}

	/**
	 * Adds one variable element per entry: collections become item children via toString, scalars
	 * become text, and null leaves the element empty.
	 */
	private void setProcessVariables(Document document, Map<String, Object> variablesMap) {

		Element dataElem = (Element) this.createXpath("//dm:data").selectSingleNode(document);
		if (variablesMap.size() > 0) {
			Element variablesElem = dataElem.addElement(QName.get("variables", RestXmlUtils.DOCUMENTUM_NS));
			for (Map.Entry<String, Object> entry : variablesMap.entrySet()) {
				String currVarName = entry.getKey();
				Element variableElem = variablesElem.addElement(QName.get("variable", RestXmlUtils.DOCUMENTUM_NS));
				variableElem.addAttribute(QName.get("name", RestXmlUtils.DOCUMENTUM_NS), currVarName);
				Object val = entry.getValue();
				if (val != null && val instanceof Collection<?>) {
					Collection<?> values = (Collection<?>) val;

					for (Object currVal : values) {
						Element itemElem = variableElem.addElement(QName.get("item", RestXmlUtils.DOCUMENTUM_NS));
						itemElem.setText(currVal.toString());
					}
				} else {
					if (val != null) {
						variableElem.setText(val.toString());
					}
				}
			}
		}
	}

	/**
	 * An action is any root element whose name is in the process or task list below.
	 */
	private boolean isActionXml(Document document) {
		boolean result = isProcessActionXml(document) || isTaskActionXml(document);
		return result;
	}

	private boolean isProcessActionXml(Document document) {
		Element root = document.getRootElement();
		String rootElementName = root.getName();
		boolean result = false;
		if (rootElementName.equals("halt") || rootElementName.equals("halt") || rootElementName.equals("resume") || rootElementName.equals("terminate")) {
			result = true;
		}
		return result;
	}

	/**
	 * Unlike the JSON check, hold, changeworkqueue, halt and resume are not task actions here.
	 */
	private boolean isTaskActionXml(Document document) {
		Element root = document.getRootElement();
		String rootElementName = root.getName();
		boolean result = false;
		if (rootElementName.equals("complete") || rootElementName.equals("delegate") || rootElementName.equals("repeat") || rootElementName.equals("reject") || rootElementName.equals("acquire") || rootElementName.equals("unhold") || rootElementName.equals("assign") || rootElementName.equals("reassign")
				|| rootElementName.equals("unassign") || rootElementName.equals("edit")) {
			result = true;
		}
		return result;
	}

	// ---------------------------------------
	// for status-only=true
	// ---------------------------------------
	private boolean isStatusOnly(BaseDO baseDO) {
		// True only when the "status-only" property's value is exactly "true".
		boolean result = false;
		if (baseDO.getProperty("status-only") != null && baseDO.getProperty("status-only").getValue().equals("true")) {
			result = true;
		}
		return result;
	}

	private String getStatusXml(BaseDO baseDO) {
		String result = null;

		Document statusDoc = DocumentHelper.createDocument();
		// The status value becomes the element name, so it must be a valid XML name or dom4j
		// throws.
		statusDoc.addElement(baseDO.getProperty("status").getValue());
		result = statusDoc.asXML();

		return result;
	}

	private String getStatusJSON(BaseDO baseDO) {
		String result = null;

		ObjectMapper om = new ObjectMapper();
		ObjectNode rootNode = om.createObjectNode();
		// The output is a single field, e.g. {"status":"ok"} for status "ok".
		rootNode.put("status", baseDO.getProperty("status").getValue());

		try {
			result = om.writeValueAsString(rootNode);
		} catch (JsonGenerationException e) {
			logger.error(e.getMessage(), e);
		} catch (JsonMappingException e) {
			logger.error(e.getMessage(), e);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}

		return result;
	}

	// ---------------------------------------
	// Task
	// ---------------------------------------
	private boolean isTaskDataExistsXml(Document document) {
		// Any task element anywhere in the document counts as task data.
		Node root = this.createXpath("//dm:task").selectSingleNode(document);
		boolean result = false;
		if (root != null) {
			result = true;
		}
		return result;
	}

	/**
	 * Factory method to create new XPath instances.
	 * 
	 * @param xpathQuery
	 *            XPath query.
	 * @return newly created XPath instance.
	 */
	private XPath createXpath( String xpathQuery ) {
		// Creates a new XPath using registered namespaces.
		return Dom4JXmlUtils.createXpath( xpathQuery );
	}

	// we need to retrieve the type by using type name and process type
	// if it was provided , to allow access task definition
	protected BaseTypeDefinitionDO getTypeDefinition(String businessDataName) {
		// Looks up the key directly, then prefers "<process>_<key>" when the request names a
		// process and that definition exists; e.g. process p and key k use "p_k" if it is
		// registered.
		BaseTypeDefinitionDO baseTypeDefinitionDO;
		baseTypeDefinitionDO = definitionDao.find(businessDataName);

		try {
			// Utils may throw when no request is bound; the catch keeps the direct lookup result.
			if ((Utils.getProcessTypeName() != null) && (definitionDao.find(Utils.getProcessTypeName() + "_" + businessDataName) != null)) {
				baseTypeDefinitionDO = definitionDao.find(Utils.getProcessTypeName() + "_" + businessDataName);
			}
		} catch (Exception e) {
			// no request context available
			logger.debug("wasn't able to obtain servlet context");
		}
		return baseTypeDefinitionDO;
	}

	/**
	 * Builds a type key from the root element name, pluralized, and xsi:type; it returns null when
	 * either is blank, for task roots and on parse errors.
	 */
	protected String getTypeKeyFromXml(String businessDataXml) {

		String typeKey = null;
		String category = null;
		String businessDataName = null;

		try {
			Document document = XCPDocumentHelper.parseText(businessDataXml);
			Element root = document.getRootElement();
			businessDataName = StringUtils.trimToEmpty(root.attributeValue(QName.get("type", RestXmlUtils.XSI_NS)));
			category = root.getName();

			// A blank type on a case-node request defers to CaseUtils with that blank name.
			if (StringUtils.isBlank(businessDataName) && CaseUtils.isCaseNode()) {
				return CaseUtils.getCaseNodeTypeKey(definitionDao, businessDataName);
			}

			if (StringUtils.isBlank(category) || StringUtils.isBlank(businessDataName)) {

				// type key can't be build
				return null;
			} else {

				// modify category to plural form before creating key
				if (StringUtils.equalsIgnoreCase(category, "process")) {
					// Pluralizing: "process" gets "es", a trailing "y" becomes "ies" (e.g. "entry"
					// becomes "entries"), and anything else gets "s".
					category = category + "es";
				} else if (StringUtils.endsWith(category, "y")) {
					category = StringUtils.chomp(category, "y");
					category = category + "ies";
				} else {
					category = category + "s";
				}

				// Task roots return null so callers fall back to the URL key, which can carry the
				// process context.
				if (category.equals(ResourceRuntimeCategory.TASKS_CATEGORY.value())) {
					return null;
				}
				typeKey = Utils.getTypeKey(category, businessDataName);

			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		return typeKey;
	}

	/**
	 * Serializes the node to text and delegates to the string overload; any failure gives null.
	 */
	protected String getTypeKeyFromJson(JsonNode rootNode) {
		String typeKey = null;

		try {
			ObjectMapper objectMapper = new ObjectMapper();

			String jsonStr = objectMapper.writeValueAsString(rootNode);

			typeKey = getTypeKeyFromJson(jsonStr);

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		return typeKey;
	}

	/**
	 * Builds a type key from "name" (the category, pluralized) and "type" (the type name).
	 * Case-node requests without a name defer to CaseUtils, and container categories fall back to
	 * the registered definition's own category.
	 */
	protected String getTypeKeyFromJson(String businessDataJson) {
		String typeKey = null;
		String category = null;
		String businessDataName = null;

		try {
			ObjectMapper objectMapper = new ObjectMapper();

			JsonNode rootNode = objectMapper.readValue(businessDataJson, JsonNode.class);

			JsonNode nameNode = rootNode.path("type");
			// somehow nameNode is not null ,and might be empty
			if (nameNode != null) {
				// Non-text or missing values become null.
				businessDataName = nameNode.getTextValue();
			}

			JsonNode categoryNode = rootNode.path("name");
			if (categoryNode != null) {
				category = categoryNode.getTextValue();
			}

			if (category == null && CaseUtils.isCaseNode()) {
				return CaseUtils.getCaseNodeTypeKey(definitionDao, businessDataName);
			}

			if (businessDataName == null) {
				return null;
			} else {

				// In folder or cabinet requests, a payload with no name uses the registered
				// definition's category as-is, without pluralizing.
				if (category == null && getContainerCategories().contains(Utils.getCategory())) {

					BaseTypeDefinitionDO baseTypeDefinitionDO = definitionDao.locateTypeByTypeName(businessDataName);
					if (baseTypeDefinitionDO != null) {
						category = baseTypeDefinitionDO.getCategory();
						typeKey = Utils.getTypeKey(category, businessDataName);
						return typeKey;
					}
				}

				if (category == null) {
					return null;
				} else {

					// modify category to plural form before creating key
					if (StringUtils.equalsIgnoreCase(category, "process")) {
						// Unlike the XML version, a "task" name is not rejected here and produces
						// a tasks key.
						category = category + "es";
					} else if (StringUtils.endsWith(category, "y")) {
						category = StringUtils.chomp(category, "y");
						category = category + "ies";
					} else {
						category = category + "s";
					}
					typeKey = Utils.getTypeKey(category, businessDataName);
				}
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return typeKey;
	}

	/**
	 * Returns a new list of the folder and cabinet categories on each call, so callers may change
	 * it freely.
	 */
	protected List<String> getContainerCategories() {
		List<String> list = new ArrayList<String>();
		list.add(ResourceRuntimeCategory.FOLDERS_CATEGORY.value());
		list.add(ResourceRuntimeCategory.CABINETS_CATEGORY.value());
		return list;
	}

	// returns plural form of the category
	private String getTypeCategoryFromXml(String businessDataXml) {
		// Applies the same pluralizing rules to the root element name; a parse error is logged and
		// null is returned.
		String category = null;
		try {

			Document document = XCPDocumentHelper.parseText(businessDataXml);
			Element root = document.getRootElement();
			category = root.getName();
			// modify category to plural form before creating key
			if (StringUtils.equalsIgnoreCase(category, "process")) {
				category = category + "es";
			} else if (StringUtils.endsWith(category, "y")) {
				category = StringUtils.chomp(category, "y");
				category = category + "ies";
			} else {
				category = category + "s";
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return category;

	}

	/**
	 * True only for a non-null definition type found in the list below; for any other type,
	 * permissions are not written.
	 */
	protected boolean supportsPermission(BaseTypeDefinitionDO businessDataTypeDO) {
		String defintionType = businessDataTypeDO.getType();
		if (defintionType != null && (defintionType.equals(ResourceDefinitionType.BUSINESS_OBJECT_TYPE.value()) || defintionType.equals(ResourceDefinitionType.RELATIONSHIP_TYPE.value()) || defintionType.equals(ResourceDefinitionType.CONTENT_TYPE.value()) || defintionType.equals(ResourceDefinitionType.FOLDER_TYPE.value())
				|| defintionType.equals(ResourceDefinitionType.CABINET_TYPE.value()) || defintionType.equals(ResourceDefinitionType.APPLICATION_CONFIGURATION_TYPE.value()) || defintionType.equals(ResourceDefinitionType.PREFERENCE_TYPE.value()) || defintionType.equals(ResourceDefinitionType.TEMPLATE_TYPE.value())
				|| defintionType.equals(ResourceDefinitionType.REALTTIME_QUERY_TYPE.value()) || defintionType.equals(ResourceDefinitionType.FULLTEST_QUERY_TYPE.value()) || defintionType.equals(ResourceDefinitionType.DQL_QUERY_TYPE.value()) || defintionType.equals(ResourceDefinitionType.ALERT_QUERY_TYPE.value())
				|| defintionType.equals(ResourceDefinitionType.ALERT_TYPE.value()))) {
			return true;
		}
		return false;
	}
}
