/*
 * Static helpers that translate between data-service objects and repository-service models and
 * check type relations. Outgoing conversions skip read-only fields and, for relations, the source
 * and target fields, and send the list of values when one is present, else the single value;
 * mergeAllAspectAttributes does the same with each name prefixed by its aspect. Incoming convert
 * resolves the business type, asks getView for the property names to return, copies only those
 * attributes, then copies a fixed set of ACL, owner and lock fields regardless of the view.
 * verifyRelatedTypes walks the child type's ancestry to confirm it descends from the parent, and
 * the error helpers turn repository exceptions into codes or a ValidationException.
 */
package com.emc.xcp.rest.core.commons.utils;

import com.seldevia.fc.client.DfAttributeValueException;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfValidationException;
import com.seldevia.fc.common.IDfList;
import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.model.Attribute;
import com.emc.documentum.rest.model.ContentfulObject;
import com.emc.documentum.rest.model.PersistentObject;
import com.emc.documentum.rest.model.SysObject;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.RelationDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.runtime.engine.handler.ValidationException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.util.CollectionUtils;

public class PersistenceDaoUtils {

  /**
   * Compared against trimmed property names by both outgoing conversions, so a property with one
   * of these names is never sent to the repository.
   */
  public static final List<String> READ_ONLY_PROPERTIES = Arrays.asList(CommonFields.ID.getName(),
      CommonFields.FOLDER_ID.getName(),
      CommonFields.MODIFY_DATE.getName(),
      CommonFields.CREATION_DATE.getName(),
      CommonFields.OBJECT_TYPE.getName(),
      CommonFields.MODIFIER.getName(),
      CommonFields.CREATOR_NAME.getName());

  /**
   * Skipped only when the data object is a RelationDO; other objects send properties with these
   * names normally.
   */
  public static final List<String> RELATION_DESTINATIONS = Arrays.asList("source", "target");

  private static final Logger logger = LoggerFactory.getLogger(PersistenceDaoUtils.class);
  
  /**
   * Prefix each property name with its aspect name. Remove i_vstamp if it exists.
   * 
   */
  public static PersistentObject mergeAllAspectAttributes(PersistentObject persistentObj, Map<String, BaseDO> collection) {

    // A supplied object is filled in place, so attributes already on it are kept and new ones are
    // appended.
    PersistentObject persistent = null;
    if (persistentObj != null) {
      persistent = persistentObj;
    } else {
      persistent = new PersistentObject();
    }
    for (String aspectName : collection.keySet()) {
      BaseDO baseDO = collection.get(aspectName);

      if (baseDO != null && !CollectionUtils.isEmpty(baseDO.getProperties())) {
        for (PropertyDO property : baseDO.getProperties()) {
          String propName = StringUtils.trimToEmpty(property.getName());
          logger.debug("propname = " + propName);
          // The filter uses the trimmed name but the attribute name is built from the raw name;
          // for aspect "a1" and property "p" the attribute is "a1.p".
          if (!READ_ONLY_PROPERTIES.contains(propName) && !((baseDO instanceof RelationDO) && RELATION_DESTINATIONS.contains(propName))) {
            if (!propName.equals("i_vstamp")) {
              String aspectAttributeName = aspectName + "." + property.getName();

              // The value list wins when not empty; otherwise the single value is sent, even if
              // null.
              if (CollectionUtils.isEmpty(property.getValues())) {
                logger.debug("p.getName = " + aspectAttributeName);
                logger.debug("p.getValue = " + property.getValue());
                persistent.addAttribute(new Attribute(aspectAttributeName, property.getValue(), false));
              } else {
                persistent.addAttribute(new Attribute(aspectAttributeName, property.getValues(), false));
              }
            }
          }
        }
      }
    }
    // Also strips an i_vstamp that was already on the supplied object, so the merged result never
    // carries it.
    persistent.removeAttributeIfExisted("i_vstamp");
    return persistent;
  }

  public static ValidationException getValidationException(Exception e) {
    // The argument must be a DfAttributeValueException or this throws ClassCastException; the
    // result nests the single message under the attribute name under the fixed key "key".
    DfAttributeValueException attrValEx = (DfAttributeValueException) e;
    String attrName = attrValEx.getAttributeName();
    Map<String, List<String>> errorsMap = new HashMap<String, List<String>>();
    errorsMap.put(attrName, Collections.singletonList(attrValEx.getMessage()));

    Map<String, Map<String, List<String>>> requiredErrorMap = new HashMap<String, Map<String, List<String>>>();
    requiredErrorMap.put("key", errorsMap);

    ValidationException res = new ValidationException(requiredErrorMap);
    return res;
  }

	public static String getErrorCodeFromDfException(DfException dfException) {
		// The exception type is checked before the message text, so a validation exception always
		// yields the datatype code.
		if (dfException instanceof DfValidationException) {
			return "E_ECM_DATATYPE_VALIDATION_ERROR";
		} else if (StringUtils.containsIgnoreCase(dfException.toString(), "DM_FOLDER_E_PATH_EXISTS")) {
			return "E_ECM_FOLDER_E_PATH_EXISTS";
		}
		return "E_ECM_OPERATION_ERROR";
	}
  
  /**
   * Convert from data-service object to PersistentObject for repo-service.
   * 
   * @param baseDO data-service object
   * @param definitionDao DefinitionDao instance
   * @return converted object
   */
  public static SysObject convert(BaseDO baseDO, DefinitionDao definitionDao) {
    SysObject persistent = null;
    // Content objects become ContentfulObject; every other object, relations included, becomes a
    // plain SysObject.
    if (baseDO instanceof ContentDO) {
      persistent = new ContentfulObject();
    } else {
      persistent = new SysObject();
    }

    persistent.setId(baseDO.getId());
    // The data-service type name is translated into the repository type name before sending.
    persistent.setType(definitionDao.getDocBaseTypeName(baseDO.getTypeName()));
    if (!CollectionUtils.isEmpty(baseDO.getProperties())) {
      for (PropertyDO property : baseDO.getProperties()) {
        String propName = StringUtils.trimToEmpty(property.getName());
        if (!READ_ONLY_PROPERTIES.contains(propName) && !((baseDO instanceof RelationDO) && RELATION_DESTINATIONS.contains(propName))) {
          if (CollectionUtils.isEmpty(property.getValues())) {
            // Unlike the aspect merge, names are sent untrimmed and without prefixes, and i_vstamp
            // is not removed.
            persistent.addAttribute(new Attribute(property.getName(), property.getValue(), false));
          } else {
            persistent.addAttribute(new Attribute(property.getName(), property.getValues(), false));
          }
        }
      }
    }

    return persistent;
  }

  /**
   * 
   * @param persistent PersistentObject that is returned from repo-service
   * @param base base business data object
   * @param attributeView attribute view value required by client
   * @param definitionDao DefinitionDao instance
   * @param serverConfig ServerConfigurationService instance
   * @param message Message source
   * @return base object that has been initialized
   */
  public static BaseDO convert(PersistentObject persistent, BaseDO base, AttributeView attributeView, 
      DefinitionDao definitionDao, ServerConfigurationService serverConfig, MessageSourceAccessor message) {
    
    if (persistent != null) {
      // Logic to fetch the COMPLETE businessDataTypeDO
      String typeKey = null;
      BaseTypeDefinitionDO businessDataTypeDO = null;
      String typeName = base.getTypeName();
      // With no type name on the base, it is inferred from the repository type; for "dm_sysobject"
      // the direct lookup is skipped and the DML base type of "dm_sysobject" is looked up and
      // stored instead.
      if (typeName == null) {
        if (persistent.getType() != null && !persistent.getType().equals("dm_sysobject")) {
          businessDataTypeDO = definitionDao.locateTypeByTypeName(persistent.getType());
          base.setTypeName(persistent.getType());
        }
        // retry with the DML base type name
        if (businessDataTypeDO == null && persistent.getType() != null) {
          String dmlType = definitionDao.getDMLBaseTypeName(persistent.getType());
          businessDataTypeDO = definitionDao.locateTypeByTypeName(dmlType);
          base.setTypeName(dmlType);
        }
      } else {
        businessDataTypeDO = definitionDao.locateTypeByTypeName(typeName);
      }
      // An unresolved type falls back to the no-argument default key.
      if (businessDataTypeDO != null) {
        typeKey = Utils.getTypeKey(businessDataTypeDO.getCategory(), businessDataTypeDO.getName());
      } else {
        typeKey = Utils.getTypeKey();
      }

      PropertyDO prop = null;
      List<String> values = null;
      // If the key is unknown to definitionDao.find the view is empty, so only the fixed fields
      // below are copied.
      Set<String> view = getView(typeKey, attributeView, definitionDao, serverConfig, message);

      Attribute<?> attribute = null;
      // The id is copied here only when in the view; the blank-id check further down copies it
      // otherwise.
      if (view.contains(CommonFields.ID.getName())) {
        base.setId(persistent.getId());
      }

      for (String viewName : view) {
        // A case-insensitive scan then finds the matching attribute, and the property takes the
        // attribute's own name rather than the view's spelling.
        if (persistent.hasAttribute(StringUtils.trimToEmpty(viewName))) {
          attribute = null;
          for (Attribute<?> candidate : persistent.getAttributes()) {
            if (StringUtils.equalsIgnoreCase(candidate.getName(), StringUtils.trimToEmpty(viewName))) {
              attribute = candidate;
              break;
            }
          }
          // Attributes with a null value add no property at all.
          if (attribute.getValue() != null) {
            prop = base.addProperty(attribute.getName());
            if (attribute.isRepeating()) {
              values = new LinkedList<String>();
              // Repeating values become strings one by one, with null elements kept as null.
              List<?> list = (List<?>) attribute.getValue();
              for (Object value : list) {
                values.add(value != null ? value.toString() : null);
              }
              prop.setValues(values);
            } else {
              prop.setValue(attribute.getValue().toString());
            }
          }
        }
      }

      // Set attributes
      if (persistent.hasAttribute("acl_name")) {
        base.setAclName((String) persistent.getAttributeByName("acl_name"));
      }
      if (persistent.hasAttribute("acl_domain")) {
        base.setAclDomain((String) persistent.getAttributeByName("acl_domain"));
      }
      if (persistent.hasAttribute("owner_name")) {
        base.setOwnerName((String) persistent.getAttributeByName("owner_name"));
      }
      if (persistent.hasAttribute("r_lock_owner")) {
        base.setLockOwner((String) persistent.getAttributeByName("r_lock_owner"));
      }
      // Read as an Integer and stored as its decimal string; a null permit is skipped.
      if (persistent.hasAttribute("owner_permit") && persistent.getAttributeByName("owner_permit") != null) {
        base.setOwnerPermit(String.valueOf(((Integer) persistent.getAttributeByName("owner_permit"))));
      }
      // Ensures the returned object always carries the repository id when the view left it out.
      if (StringUtils.isBlank(base.getId())) {
        base.setId(persistent.getId());
      }

      base.setMaterialized(persistent.isMaterialized());
    }

    return base;
  }
  
  /**
   * Get set of properties that need to be returned to user, basing on view type.
   * 
   * @param typeName type key
   * @param attributeView attribute view
   * @param definitionDao DefinitionDao instance
   * @param serverConfig ServerConfigurationService instance
   * @param messages Message source
   * @return set of properties
   */
  public static Set<String> getView(String typeName, AttributeView attributeView, DefinitionDao definitionDao, 
      ServerConfigurationService serverConfig, MessageSourceAccessor messages) {
    
    // TreeSet keeps the names sorted and drops exact duplicates; the comparison is case-sensitive.
    Set<String> view = new TreeSet<String>();
    // An unknown type yields an empty view, without even the mandatory fields.
    BaseTypeDefinitionDO type = definitionDao.find(typeName);
    if (type == null) {
      return view;
    }

    // Mandatory properties of the type's category are part of every view kind.
    Set<String> temp = serverConfig.getMandatoryPropertiesByCategory(type.getCategory());
    // Include Mandatory Fields in the View
    if (!CollectionUtils.isEmpty(temp)) {
      view.addAll(temp);
    }

    // Any view kind other than ALL or CUSTOM, DEFAULT included, returns the xCP properties.
    switch (attributeView.name()) {
      case ALL:
        for (PropertyDefinitionDO property : definitionDao.find(typeName).getAllProperties()) {
          view.add(property.getName());
        }
        break;
      case DEFAULT:
        for (PropertyDefinitionDO property : definitionDao.find(typeName).getXcpProperties()) {
          view.add(property.getName());
        }
        break;
      case CUSTOM:
        boolean found = false;
        // Each requested name must match a defined property case-insensitively and is added with
        // the caller's spelling; the first unknown name throws, so the whole request is rejected.
        for (String attributeName : attributeView.attributes()) {
          found = false;
          for (PropertyDefinitionDO definition : definitionDao.find(typeName).getAllProperties()) {
            if (StringUtils.equalsIgnoreCase(definition.getName(), attributeName)) {
              view.add(attributeName);
              found = true;
              break;
            }
          }
          
          if (!found) {
            throw new com.emc.xcp.rest.core.commons.ValidationException("E_INVALID_ATTR_NAME", messages.getMessage("E_INVALID_ATTR_NAME"),
                messages.getMessage("E_BAD_ATTR_NAME", new Object[] { attributeName }), null);
          }
        }
        break;
      default:
        for (PropertyDefinitionDO property : definitionDao.find(typeName).getXcpProperties()) {
          view.add(property.getName());
        }
        break;
    }

    return view;
  }

  public static boolean isNonCanonicalRequest(PersistentObject persistentObject) {
    boolean res = false;
    // A null type is treated as canonical; any other type differing from the default type name is
    // non-canonical.
    if (persistentObject.getType() != null && !persistentObject.getType().equals(Utils.getTypeName())) {
      res = true;
    }
    return res;
  }

  public static Map<String, BaseDO> populatesAspectsAttached(PersistentObject persistentObject, IDfSession dfcSession) throws DfException {

    Map<String, BaseDO> allAspectsAttached = new HashMap<String, BaseDO>();

	// Loads the repository object by id, and the cast requires it to support aspects.
	IDfPersistentObject dfcObject =  dfcSession.getObject( new DfId( persistentObject.getId() ) );
	IDfList aspectsList = ((IDfAspects) dfcObject).getAspects();
	
	// Object to store the ID & Type of the Object that attaches the aspect!
	BaseDO baseDO = null;
	// One BaseDO, holding only the object's id and type, is created when aspects exist and becomes
	// the value for every aspect key.
	if (aspectsList.getCount() > 0) {
		baseDO = new BaseDO();
	    baseDO.setId(dfcObject.getObjectId().getId());
	    baseDO.setTypeName(dfcObject.getType().getName());
	}

	for (int i=0; i<aspectsList.getCount(); i++) {
      String aspectName = (String) aspectsList.get(i);

      // The default data-type aspect is left out of the returned map.
      if (!aspectName.equals("defaultdatatypeaspect")) {
        allAspectsAttached.put(aspectName, baseDO);
      }
	}
    return allAspectsAttached;
  }

  /**
   * Returns only when the types are related; otherwise throws a ValidationException carrying the
   * child name.
   */
  public static void verifyRelatedTypes(String parent, String child, DefinitionDao definitionDao, MessageSourceAccessor messages) {
    boolean res = false;
    if (parent != null && child != null) {
      // Equal names set the result at once; the walk below still runs but can no longer cause a
      // throw.
      if (parent.equals(child)) {
        res = true;
      }

      // Each name is resolved directly first, then through its DML base type.
      BaseTypeDefinitionDO parentType = definitionDao.locateTypeByTypeName(parent);
      if (parentType == null) {
        String dmlType = definitionDao.getDMLBaseTypeName(parent);
        parentType = definitionDao.locateTypeByTypeName(dmlType);
      }
      BaseTypeDefinitionDO childType = definitionDao.locateTypeByTypeName(child);
      if (childType == null) {
        String dmlType = definitionDao.getDMLBaseTypeName(child);
        childType = definitionDao.locateTypeByTypeName(dmlType);
      }
      // Walks up the child's ancestry until it hits null; for child C with parent P and parent
      // argument P, the first pass compares C to P and moves to P, and the second pass matches.
      while (childType != null && parentType != null) {

        String childTypeName = childType.getName();
        // Lets a chain reaching sysobject match a parent named as the root business object type.
        if (childTypeName.equals(BuiltInType.SYSOBJECT.value())) {
          childTypeName = BuiltInType.ROOTBO.value();
        }

        if (childTypeName.equals(parentType.getName())) {
          res = true;
          break;
        } else {
          // When a shared parent exists it is compared first and the walk jumps to that shared
          // parent's own parent, skipping the direct parent.
          if (childType.getSharedParent() != null) {
            if (childType.getSharedParent().getName().equals(parentType.getName())) {
              res = true;
              break;
            } else {
              childType = childType.getSharedParent().getParent();
            }
          } else {
            childType = childType.getParent();
          }
        }
      }
    }
    // Also reached when either name is null or cannot be resolved to a type.
    if (!res) {
      String msg = messages.getMessage("E_PATH_AND_TYPE_UNMATHCED", new String[] { parent, child });
      throw new com.emc.xcp.rest.core.commons.ValidationException("E_PATH_AND_TYPE_UNMATHCED", msg, child, null);
    }
  }

}
