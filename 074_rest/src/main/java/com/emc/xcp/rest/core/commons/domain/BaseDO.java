/*
 * Holds one repository object's data for the REST layer: plain fields for type, ACL, ownership,
 * lock and permissions, plus a set of named PropertyDO entries. Id, object name and last-modified
 * date have no fields of their own; their accessors read and write properties named by
 * CommonFields and create the property on first set. Fragment details, relation objects and link
 * hrefs are kept in name-keyed maps. Subclasses such as AlertDO reuse the same get-or-add property
 * pattern for their own values.
 */
package com.emc.xcp.rest.core.commons.domain;

import com.emc.xcp.rest.core.commons.enums.CommonFields;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public class BaseDO {
    private String typeName;
    /**
     * Unordered set; every lookup by name walks the whole set, so getProperty costs time linear in
     * the number of properties.
     */
    private final Set<PropertyDO> properties = new HashSet<PropertyDO>();
    // identifies the parent
    private String locationId;
    
    private String aclName;
    private String aclDomain;
    private String ownerName;
    private String lockOwner;
    private String ownerPermit;
    private String origTypeName;
    
    private Permissions permissions;
    /**
     * Protected so subclasses can set it directly; false until setMaterialized is called.
     */
    protected boolean isMaterialized;
    
    // map stores fragment name to its fragment details...
    // for example:- Corporation type fragments map may contain:
    // person -> person fragment details, Address -> Address fragment details...
    private Map<String, BaseDO> fragmentNameToFragmentAttributesMap =
                    new HashMap<String, BaseDO>();
    
    // relation DO map stores relation name to relationDO object for this type... 
    private Map<String, RelationDO> relationDOMap = new HashMap<>();

    // Link relation's
    private final HashMap<String, String> linkRelations = new HashMap<String, String>();


    /**
     * @return the permissions
     */
    public Permissions getPermissions()
    {
        return permissions;
    }

    /**
     * @param permissions the permissions to set
     */
    public void setPermissions(Permissions permissions)
    {
        this.permissions = permissions;
    }

    /**
     * Returns null when no ID property exists, otherwise that property's value, which may itself
     * be null.
     */
    public String getId() {
        if(getProperty(CommonFields.ID.getName()) != null) {
            return getProperty(CommonFields.ID.getName()).getValue();
        }
        else {
            return null;
        }
    }

    public void setId(String id) {
        // The empty property is added on first use so the id is stored like any other property and
        // shows up in getProperties and toString.
        if(getProperty(CommonFields.ID.getName()) == null) {
            this.addProperty(CommonFields.ID.getName());
        }
        this.getProperty(CommonFields.ID.getName()).setValue(id);
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getObjectName() {
        String objectName = null;
        PropertyDO propertyDO = getProperty(CommonFields.OBJECT_NAME.getName());
        if(propertyDO != null) {
            objectName = propertyDO.getValue();
        }
        return objectName;
    }

    public void setObjectName(String objectName) {
        // Unlike setId, a missing property is built with its value in one step; an existing one is
        // updated in place so no second entry for the name is added.
        PropertyDO propertyDO = getProperty(CommonFields.OBJECT_NAME.getName());
        if(propertyDO == null) {
            propertyDO = new PropertyDO(CommonFields.OBJECT_NAME.getName(), objectName);
            this.addProperty(propertyDO);
        }
        else {
            propertyDO.setValue(objectName);
        }
    }

    public String getLastUpdated() {
        String lastUpdated = null;
        PropertyDO propertyDO = getProperty(CommonFields.MODIFY_DATE.getName());
        if(propertyDO != null) {
            lastUpdated = propertyDO.getValue();
        }
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        // The last-updated value is kept as the modify-date property string; no date parsing
        // happens here.
        PropertyDO propertyDO = getProperty(CommonFields.MODIFY_DATE.getName());
        if(propertyDO == null) {
            propertyDO = new PropertyDO(CommonFields.MODIFY_DATE.getName(), lastUpdated);
            this.addProperty(propertyDO);
        }
        else {
            propertyDO.setValue(lastUpdated);
        }
    }


    public Set<PropertyDO> getProperties() {
        // Returns the live set, not a copy; callers adding or removing entries change this object.
        return properties;
    }

    public void setProperties(Set<PropertyDO> properties) {
        // Merges into the existing set rather than replacing it, because the field is final;
        // earlier properties stay, and a null argument makes addAll throw a NullPointerException.
        this.properties.addAll(properties);
    }

    /**
     * Creates a property with only a name and no value and adds it without checking for an
     * existing property of that name; the instance is returned so the caller can set its value.
     */
    public PropertyDO addProperty(String name)
    {
        PropertyDO prop = new PropertyDO();
        prop.setName(name);
        properties.add(prop);
        return prop;
    }

    /**
     * Adds the instance as given; if another property with the same name is present, getProperty
     * returns whichever one iteration reaches first.
     */
    public void addProperty(PropertyDO prop)
    {
        properties.add(prop);
    }

    public PropertyDO getProperty(String name) {
        if(properties != null) {
            // StringUtils.equals treats two nulls as equal, so a null name matches a property
            // whose name is null.
            for(PropertyDO t : properties) {
                if(StringUtils.equals(t.getName(), name)) {
                    return t;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output begins with a space and lists id, type name and location, then each property's
        // own toString; ACL, owner and map contents are left out.
        builder.append(" ");
        builder.append(BaseDO.class.getName()).append(":");
        builder.append(" id=").append(getId());
        builder.append(" typeName=").append(typeName);
        builder.append(" locationId=").append(locationId);
        if(!CollectionUtils.isEmpty(properties)) {
            builder.append(" ");
            builder.append(PropertyDO.class.getName()).append(":");
            for(PropertyDO p : properties) {
                builder.append(" ");
                builder.append(p.toString());
            }
        }
        return builder.toString();
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getAclName() {
        return aclName;
    }

    public void setAclName(String aclName) {
        this.aclName = aclName;
    }

    public String getAclDomain() {
        return aclDomain;
    }

    public void setAclDomain(String aclDomain) {
        this.aclDomain = aclDomain;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getLockOwner() {
        return lockOwner;
    }

    public void setLockOwner(String lockOwner) {
        this.lockOwner = lockOwner;
    }

    public String getOwnerPermit() {
        return ownerPermit;
    }

    public void setOwnerPermit(String ownerPermit) {
        this.ownerPermit = ownerPermit;
    }
   /**
    * 
    * @return typeKey
    */
    public String getTypeKey() {
        // Returns typeName unchanged, so for this class the type key equals the type name.
        return typeName;
    }

    /**
     * This method will return map which contains fragment name to its fragment attributes details.
     */
    public Map<String, BaseDO> getFragmentNameToFragmentAttributesMap() {
        return fragmentNameToFragmentAttributesMap;
    }

    /**
     * this is a setter methods for fragment name to attributes details
     * 
     * @param fragmentNameToFragmentAttributesMap
     */
    public void setFragmentNameToFragmentAttributesMap(
                    Map<String, BaseDO> fragmentNameToFragmentAttributesMap) {
        // Keeps the caller's map reference, so later changes to that map show through; setting
        // null makes the getter return null.
        this.fragmentNameToFragmentAttributesMap = fragmentNameToFragmentAttributesMap;
    }

    /**
     * This method adds a link relation and its href to the link relations map
     * 
     * @param linkRelation
     * @param href
     */
    public void addLinkRelation(String linkRelation, String href) {
        // A second call with the same relation replaces the earlier href.
        this.linkRelations.put(linkRelation, href);
    }

    /**
     * This method return a boolean indicating whether the relation is present or not
     * 
     * @param linkRelation
     * @return boolean whether relation present or not
     */
    public boolean hasLinkRelation(String linkRelation) {
        // Checks the key only, so a relation added with a null href still counts as present.
        return this.linkRelations.containsKey(linkRelation);
    }

    /**
     * This method return URI of relation if relation is found
     * 
     * @param linkRelation
     * @return URI
     */
    public String getLinkRelationHref(String linkRelation) {
        // Null both when the relation is absent and when it was stored with a null href;
        // hasLinkRelation tells the two apart.
        return this.linkRelations.get(linkRelation);
    }


    public String getOrigTypeName() {
        return origTypeName;
    }


    public void setOrigTypeName(String origTypeName) {
        this.origTypeName = origTypeName;
    }
    
    public Map<String, RelationDO> getRelationDOMap() {
		return relationDOMap;
	}

	public void setRelationDOMap(Map<String, RelationDO> relationDOMap) {
		// Replaces the map reference; the field starts as an empty HashMap, so the getter returns
		// null only after null is set here.
		this.relationDOMap = relationDOMap;
	}
	
	public boolean isMaterialized() {
		return isMaterialized;
	}
	public void setMaterialized(boolean isMaterialized) {
		this.isMaterialized = isMaterialized;
	}

}
