/*
 * Parses JSON and XML request bodies into light weight business object or light weight content
 * domain objects, reusing the shared business data serializer for everything except parsing. Each
 * parse resolves the type name and type key from the body, falling back to the current request
 * URL, then loads the type definition. The definition's category picks the object kind, and for
 * paths ending in /parent the parent id is taken from the last segment of an href. Properties are
 * then validated against their extended definitions. Validation errors are rethrown as they are,
 * and any other failure becomes a message conversion error.
 */
package com.emc.xcp.rest.core.lw.service.impl;

import com.emc.xcp.rest.core.bo.service.BusinessDataService;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.LWBusinessDO;
import com.emc.xcp.rest.core.commons.domain.LWContentDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.ResourceDefinitionType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.exception.MessageConversionException;
import com.emc.xcp.rest.core.commons.service.impl.BusinessDataSerializerServiceImpl;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.commons.xml.XCPDocumentHelper;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.utils.xml.RestXmlUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.NullNode;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.QName;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;

/**
 * This class is serialisation and parsing utility for Light weight objects and
 * content types. Common things are in the parent class; this class overrides
 * only the parsing methods.
 * 
 */
@Service("lightWeightSerializerService")
public class LWSerializerServiceImpl extends BusinessDataSerializerServiceImpl {

    public static final String ID = "id";
    private static final Logger logger = LoggerFactory.getLogger(LWSerializerServiceImpl.class);

    @Autowired
    DefinitionDao definitionDao = null;

    @Autowired
    BusinessDataService businessDataService = null;

    @Autowired
    private ServerConfigurationService configuration;

    /**
     * Supplies the not-found and object id messages, while the inherited messageSource supplies
     * the validation, namespace and conversion messages.
     */
    @Autowired
    private MessageSourceAccessor messages;
    
   
    @Autowired
    private PersistenceFacade persistenceFacade;
    
    @Override
    public BaseDO deserializeJson(String lightWeightJson) {
        BaseDO BaseDO = null;
        // One exception is created up front to gather an error per invalid property, so all bad
        // fields of a JSON body are reported together instead of stopping at the first.
        ValidationException validationException = new ValidationException("E_ECM_DATA_VALIDATION_FAILED",
                                                                          messageSource.getMessage("E_ECM_DATA_VALIDATION_FAILED"));
        try {
            ObjectMapper objectMapper = new ObjectMapper();

            JsonNode rootNode = objectMapper.readValue(lightWeightJson, JsonNode.class);
            JsonNode nameNode = rootNode.path("type");
            // A missing type field yields a MissingNode whose text value is null, so a blank or
            // absent type falls back to the name from the request URL.
            String businessDataName = nameNode.getTextValue();
            if (StringUtils.isBlank(businessDataName)) {
                businessDataName = Utils.getTypeName();
            }
            // Throws only when the type field is absent and the URL fallback is also null or
            // blank; a present but blank type with a URL name passes. The generic Exception is
            // wrapped by the outer catch.
            if (nameNode.isMissingNode() && (businessDataName == null || businessDataName.trim().equals(""))) {
                throw new Exception("Missing root node: Invalid JSON");
            }

            String typeKey = getTypeKeyFromJson(lightWeightJson);

            // if the key can't be found in the JSON then try and get it from
            // the URL
            if (typeKey == null) {
                typeKey = Utils.getTypeKey();
            }

            // An unknown type key is reported as not found, naming the resolved type name rather
            // than the key.
            BaseTypeDefinitionDO businessDataTypeDO = getTypeDefinition(typeKey);
            if (businessDataTypeDO == null) {
                throw new ValidationException("E_RESOURCE_NOT_FOUND",
                                              messages.getMessage("E_RESOURCE_NOT_FOUND"),
                                              businessDataName, null);
            }
            
            // The category chooses the object kind: LW business objects get a bare LWBusinessDO,
            // LW contents get an LWContentDO carrying the body's source field.
            if (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.LW_BUSINESS_OBJECTS.value())) {
               BaseDO = handleLWBusinessDataJson(rootNode);
            } else if (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.LW_CONTENTS.value())) {
               BaseDO = handleLWContentJson(rootNode);
            }
            // The resolved name, including any URL fallback, is set after construction because the
            // handlers build objects without a type name.
            BaseDO.setTypeName(businessDataName);
            String requestPath = Utils.getPath();
            // Parent handling applies only when the last path segment is exactly "parent"; any
            // other request skips it and keeps whatever parent the object already has.
            if (requestPath.substring(requestPath.lastIndexOf("/")).equals("/parent")) {
                if (rootNode.path("href") == null || rootNode.path("href").isMissingNode()) {
                    throw new Exception("Missing parent information: Invalid JSON");
                }

                String parentObjUrl = rootNode.path("href").getTextValue();
                String[] urlParts = parentObjUrl.split("/");
                // The parent id is the text after the final slash of href, e.g. an href ending in
                // /objects/abc123 gives abc123, which must then pass the object id check.
                String parentObjId = urlParts[urlParts.length - 1];
                if (!Utils.isValidObjectId(parentObjId)) {
                    throw new ValidationException(
                                               "E_ECM_VALIDATION_FAILED_OBJECTID",
                                               messages.getMessage("E_ECM_VALIDATION_FAILED_OBJECTID", new Object[] {
                                                   parentObjId,
                                               }));
                } 
                // Each object kind has its own parentId setter, so the id is set through a cast to
                // whichever kind was built above.
                if (BaseDO instanceof LWBusinessDO) {
                    LWBusinessDO lwbo = (LWBusinessDO)BaseDO;
                    lwbo.setParentId(parentObjId);
                }else if (BaseDO instanceof LWContentDO) {
                    LWContentDO lwcont = (LWContentDO)BaseDO;
                    lwcont.setParentId(parentObjId);
                }
            }
            JsonNode attributesNode = rootNode.path("properties");

            // Each field of the properties object is looked up by name among the type's extended
            // property definitions; an absent properties node yields no fields.
            Iterator<Map.Entry<String, JsonNode>> fieldsIter = attributesNode.getFields();
            Set<PropertyDO> properties = new HashSet<PropertyDO>();

            while (fieldsIter.hasNext()) {
                Map.Entry<String, JsonNode> currEntry = fieldsIter.next();
                PropertyDefinitionDO propertyDef = businessDataTypeDO.getExtendedPropertyDef(currEntry.getKey());

                // properties without a definition on the type are skipped
                if (propertyDef != null) {
                    PropertyDO currField = new PropertyDO();
                    currField.setName(currEntry.getKey());

                    String currValue = null;
                    try {
                        // For a single value, a JSON null is validated as null; other nodes are
                        // taken as text, so numbers and booleans are validated in their string
                        // form.
                        if (!propertyDef.isRepeating()) {
                            if (currEntry.getValue() == null || currEntry.getValue() instanceof NullNode) {
                                currValue = null;
                            } else {
                                currValue = currEntry.getValue().asText();
                            }
                            currField.setValue(DataValidationUtils.validate(propertyDef,
                                                                          currValue, businessDataTypeDO));
                        } else {
                            // A repeating property must arrive as a JSON array; a non-array value
                            // fails this cast and ends as a message conversion error. Elements are
                            // validated in array order, nulls kept as null.
                            ArrayNode arrayNode = (ArrayNode)currEntry.getValue();
                            List<String> values = new LinkedList<String>();
                            if (arrayNode != null) {
                                for (int i = 0; i < arrayNode.size(); i++) {
                                    if (arrayNode.get(i) == null || arrayNode.get(i) instanceof NullNode) {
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
                        // A failed property adds its code's message under the property name and
                        // parsing goes on; the property is still added, just without the rejected
                        // value set.
                        validationException.addErrorMsg(propertyDef.getName(),
                                                        messageSource.getMessage(excp
                                                            .getCode()));

                    }

                    properties.add(currField);
                }
            }

            // Properties are set before fragments and relationships are handled. Read-only
            // properties are checked only when the server configuration enables it, and this
            // happens before the gathered errors are thrown.
            BaseDO.setProperties(properties);
            handleFragments(rootNode, BaseDO, businessDataTypeDO);
            
            handleRelationships(rootNode, BaseDO, businessDataTypeDO);

            if (configuration.shouldCheckReadOnlyProperties()) {
                checkReadOnlyProperties(BaseDO);
            }

            // if we have any validation exceptions then throw them up
            if (validationException.getAllErrors() != null && !validationException.getAllErrors().isEmpty()) {
                logger.debug("got some validation exceptions:" + validationException.getAllErrors().size());
                throw validationException;
            }

        } catch (ValidationException e) {
            // Validation errors are logged and rethrown unchanged so their codes reach the caller;
            // anything else, including the generic exceptions raised above, is wrapped as a
            // message conversion error.
            logger.error(e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new MessageConversionException("E_ECM_MESSAGE_CONVERSION_ERROR",
                                                 messageSource.getMessage("E_ECM_MESSAGE_CONVERSION_ERROR"),
                                                 e.getMessage(), e);
        }
        return BaseDO;
    }

    @Override
    public BaseDO deserializeXml(String businessObjectXml) {
        BaseDO BaseDO = null;

        try {
           
            Document document = XCPDocumentHelper.parseText(businessObjectXml);

            Element root = document.getRootElement();

            // The type name is the root's type attribute in the XSI namespace, trimmed to empty
            // when missing, with the URL name as fallback when blank.
            String businessDataName = StringUtils
                .trimToEmpty(root.attributeValue(QName.get("type",
                                                           RestXmlUtils.XSI_NS)));
            if (StringUtils.isBlank(businessDataName)) {
                businessDataName = Utils.getTypeName();
            }

            // The key lookup receives the document serialized again as text, not the raw input
            // string.
            String typeKey = getTypeKeyFromXml(document.asXML());

            // if the key can't be found in the XML then try and get it from
            // the URL
            if (typeKey == null) {
                typeKey = Utils.getTypeKey();
            }

            BaseTypeDefinitionDO businessDataTypeDO = getTypeDefinition(typeKey);
            if (businessDataTypeDO == null) {
                throw new ValidationException("E_RESOURCE_NOT_FOUND",
                                              messages.getMessage("E_RESOURCE_NOT_FOUND"),
                                              businessDataName, null);
            }

            // The root must be in the Documentum namespace; this runs after the type lookup, so an
            // unknown type is reported before a wrong namespace.
            if (!root.getNamespace().getURI()
                .equals(RestXmlUtils.DOCUMENTUM_NS.getURI())) {
                throw new ValidationException("E_BAD_XML_NAMESPACE",
                                              messageSource.getMessage("E_BAD_XML_NAMESPACE"));
            }
            if (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.LW_BUSINESS_OBJECTS.value())) {
               
                BaseDO = handleLWBusinessDataXml(document);
            } else if (businessDataTypeDO.getCategory().equals(ResourceRuntimeCategory.LW_CONTENTS.value())) {
                BaseDO = handleLWContentXml(document);
            }
            BaseDO.setTypeName(businessDataName);
            String requestPath = Utils.getPath();
            // Parent handling applies only when the request path ends in "/parent". Here the
            // parent id is validated and then set on either object kind.
            if (requestPath.substring(requestPath.lastIndexOf("/")).equals("/parent")) {
                
                // Unlike the JSON path, the parent href is read as an attribute of the root
                // element; its absence is a conversion error.
                if (root.attribute("href") == null) {
                    throw new Exception("Missing parent information: Invalid XML");
                }
                String parentObjUrl = root.attributeValue("href");
                String[] urlParts = parentObjUrl.split("/");
                String parentObjId = urlParts[urlParts.length - 1];
                if (!Utils.isValidObjectId(parentObjId)) {
                    throw new ValidationException(
                                               "E_ECM_VALIDATION_FAILED_OBJECTID",
                                               messages.getMessage("E_ECM_VALIDATION_FAILED_OBJECTID", new Object[] {
                                                   parentObjId,
                                               }));
                } 
                if (BaseDO instanceof LWBusinessDO) {
                    LWBusinessDO lwbo = (LWBusinessDO)BaseDO;
                    lwbo.setParentId(parentObjId);
                }else if (BaseDO instanceof LWContentDO) {
                    LWContentDO lwcont = (LWContentDO)BaseDO;
                    lwcont.setParentId(parentObjId);
                }
            }
            // Properties are read only from a properties child in the Documentum namespace;
            // without it, no properties are set and the read-only check is skipped.
            Element propertiesElem = root.element(QName.get("properties",
                                                            RestXmlUtils.DOCUMENTUM_NS));

            if (propertiesElem != null) {
                List<Element> boAttrs = elements(propertiesElem,
                                                 RestXmlUtils.DOCUMENTUM_NS);
                Set<PropertyDO> properties = new HashSet<PropertyDO>();

                for (Element currElem : boAttrs) {
                    // An element becomes a property only when the inherited isCustomField test
                    // accepts it and the type has an extended definition of that name.
                    if (isCustomField(businessDataTypeDO, currElem)) {
                        PropertyDefinitionDO propertyDef = businessDataTypeDO.getExtendedPropertyDef(currElem.getName());
            
                        if (propertyDef != null) {
                            PropertyDO currProperty = new PropertyDO();
                            currProperty.setName(currElem.getName());

                            String currValue = null;
                            if (!propertyDef.isRepeating()) {
                                // Element text is trimmed before validation. Unlike the JSON path,
                                // a validation failure here is not collected; it leaves at once
                                // through the outer catch.
                                currValue = currElem.getText().trim();
                                currProperty.setValue(DataValidationUtils
                                    .validate(propertyDef, currValue,businessDataTypeDO));
                            } else {
                                // Repeating values are the child elements in the Documentum
                                // namespace, each trimmed and validated in document order.
                                List<Element> valuesElems = elements(currElem,
                                                                     RestXmlUtils.DOCUMENTUM_NS);
                                List<String> values = new LinkedList<String>();
                                for (Element currRepeatingValue : valuesElems) {
                                    currValue = currRepeatingValue.getText()
                                        .trim();
                                    values.add(DataValidationUtils.validate(propertyDef, currValue));
                                }

                                currProperty.setValues(values);
                            }

                            properties.add(currProperty);
                        }
                    }
                }

                BaseDO.setProperties(properties);
                if (configuration.shouldCheckReadOnlyProperties()) {
                    checkReadOnlyProperties(BaseDO);
                }

            }
            // Fragments are handled even when no properties element exists; this path does not
            // call the relationship handling that the JSON path uses.
            handleFragmentXml(document, BaseDO, businessDataTypeDO);

        } catch (ValidationException e) {
           logger.error(e.getMessage(), e);
           throw e;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new MessageConversionException("E_ECM_MESSAGE_CONVERSION_ERROR",
                                                 messageSource.getMessage("E_ECM_MESSAGE_CONVERSION_ERROR"),
                                                 e.getMessage(), e);
        }

        return BaseDO;
    }

    @Override
    protected List<String> getContainerCategories() {
        // Returns a new list holding the business object and content categories, in that order.
        List<String> list = new ArrayList<String>();
        list.add(ResourceRuntimeCategory.BUSINESS_OBJECTS_CATEGORY.value());
        list.add(ResourceRuntimeCategory.CONTENTS_CATEGORY.value());
        return list;
    }

    /**
     * Business object bodies add no fields of their own, so an empty object is returned and the
     * root node is not read.
     */
    private LWBusinessDO handleLWBusinessDataJson(JsonNode rootNode) {
        LWBusinessDO lwDO = new LWBusinessDO();

        return lwDO;
    }

    private LWContentDO handleLWContentJson(JsonNode rootNode) {
        
        LWContentDO lwDO = new LWContentDO();
        // A missing source field gives a MissingNode whose text value is null, so such content
        // gets a null source.
        JsonNode sourceNode = rootNode.path("source");
        if(sourceNode != null) {
            lwDO.setSource(sourceNode.getTextValue());
        }
        return lwDO;
    }

    private LWBusinessDO handleLWBusinessDataXml(Document document) {
        LWBusinessDO lwDO = new LWBusinessDO();
        return lwDO;
    }

    private LWContentDO handleLWContentXml(Document document) {
        LWContentDO lwDO = new LWContentDO();
        Element root = document.getRootElement();
        // The source is an attribute in the Documentum namespace on the root; a missing attribute
        // becomes an empty string here, not null.
        String sourceValue = StringUtils
            .trimToEmpty(root.attributeValue(QName.get("source",
                                                       RestXmlUtils.DOCUMENTUM_NS)));

        lwDO.setSource(sourceValue);
        return lwDO;
    }

    /**
     * Check if this type of definition supports permissions. Returns true for
     * light weight business object and light weight content types.
     */
    @Override
    protected boolean supportsPermission(BaseTypeDefinitionDO businessDataTypeDO) {

        // Permissions are supported only for the LW business object or LW content definition
        // types; a null or any other type returns false.
        String defintionType = businessDataTypeDO.getType();
        if (defintionType != null && (defintionType.equals(ResourceDefinitionType.LW_BUSINESS_OBJECT_TYPE.value()) ||
            defintionType.equals(ResourceDefinitionType.LW_CONTENT_TYPE.value()))) {
            return true;
        }
        return false;
    }
}
