/*
 * Holds, for one entity class, how its Java fields map onto a Documentum object type. It keeps the
 * type and supertype names, separate maps for single-valued and repeating properties (attribute
 * names and data types), the special id, version, folder and content fields, the generated
 * properties and a per-field set of relationship settings. EntityClassConfigMgr builds each
 * instance once through the setters and then caches it. The lookup methods answer with plain map
 * gets or linear scans. The map-valued setters store the given map object itself, so the builder's
 * map and the one read later are the same object.
 */
package com.emc.xcp.persistence.documentum;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/*
 * This class represents the metadata for each entity class,
 * which includes the mapping information between Java object
 * and Documentum object
 */
public class EntityClassConfig
{

    //Documentum object type
    private String                                        documentumTypeName;

    //Documentum supertype
    private String                                        documentumSuperTypeName;

    //The Id field name for this class
    private String                                        idFieldName;

    //The corresponding Documentum object type id attribute name
    private String                                        idAttrName;

    //the map between Java property name and Documentum attribute
    private Map<String, String>                           propertyToAttrNameMap          = new HashMap<String, String>();

    //the map between Java property name and Documentum data type
    private Map<String, Integer>                          propertyToDataTypeMap          = new HashMap<String, Integer>();

    private String                                        versionFieldName;

    private Map<String, String>                           repeatingPropertyToAttrNameMap = new HashMap<String, String>();

    private Map<String, Integer>                          repeatingPropertyToDataTypeMap = new HashMap<String, Integer>();

    private Set<String>                                   generatedProperty              = new HashSet<>(10);

    private String                                        folderPathProperty;

    private String                                        folderId;

    private String                                        contentId;

    /**
     * Set only when the PersistentObject annotation gives a non-empty defaultFolder; otherwise it
     * stays null.
     */
    private String                                        defaultFolderPath;

    /**
     * Keyed by Java field name, and null until setRelationshipFieldNameToConfigObjectMap runs,
     * which the relationship lookups at the end of the class need.
     */
    private Map<String, EntityClassRelationshipConfig>    relationshipFieldNameToConfigObjectMap;

    public String getDocumentumTypeName()
    {
        return documentumTypeName;
    }

    public void setDocumentumTypeName( String documenumTypeName )
    {
        this.documentumTypeName = documenumTypeName;
    }

    public String getIdFieldName()
    {
        return idFieldName;
    }

    public void setIdFieldName( String idFieldName )
    {
        this.idFieldName = idFieldName;
    }

    public String getIdAttrName()
    {
        return idAttrName;
    }

    public void setIdAttrName( String idAttrName )
    {
        this.idAttrName = idAttrName;
    }

    public Map<String, String> getPropertyToAttrNameMap()
    {
        return propertyToAttrNameMap;
    }

    public void setPropertyToAttrNameMap( Map<String, String> propertyToAttrNameMap )
    {
        this.propertyToAttrNameMap = propertyToAttrNameMap;
    }

    public Map<String, Integer> getPropertyToDataTypeMap()
    {
        return propertyToDataTypeMap;
    }

    public void setPropertyToDataTypeMap( Map<String, Integer> propertyToDataTypeMap )
    {
        this.propertyToDataTypeMap = propertyToDataTypeMap;
    }

    /**
     * Returns null for an unmapped or repeating property, and also for the id, version, folder and
     * content fields, because the manager keeps those out of this map.
     */
    public String getAttributeName( String propertyName )
    {
        return propertyToAttrNameMap.get( propertyName );
    }

    /**
     * Unlike the attribute map, the data-type map also holds the id, version, folder and content
     * fields, so this can return a type where getAttributeName returns null.
     */
    public Integer getDocumentumDataType( String propertyName )
    {
        return propertyToDataTypeMap.get( propertyName );
    }

    public String getVersionFieldName()
    {
        return versionFieldName;
    }

    public void setVersionFieldName( String versionFieldName )
    {
        this.versionFieldName = versionFieldName;
    }

    public Map<String, String> getRepeatingPropertyToAttrNameMap()
    {
        return repeatingPropertyToAttrNameMap;
    }

    public void setRepeatingPropertyToAttrNameMap( Map<String, String> repeatingPropertyToAttrNameMap )
    {
        this.repeatingPropertyToAttrNameMap = repeatingPropertyToAttrNameMap;
    }

    public Map<String, Integer> getRepeatingPropertyToDataTypeMap()
    {
        return repeatingPropertyToDataTypeMap;
    }

    public void setRepeatingPropertyToDataTypeMap( Map<String, Integer> repeatingPropertyToDataTypeMap )
    {
        this.repeatingPropertyToDataTypeMap = repeatingPropertyToDataTypeMap;
    }

    public Set<String> getGeneratedProperty()
    {
        return generatedProperty;
    }

    public void setGeneratedProperty( Set<String> generatedProperty )
    {
        this.generatedProperty = generatedProperty;
    }

    public void addGeneratedProperty( String propertyName )
    {
        this.generatedProperty.add( propertyName );
    }

    public boolean isGeneratedProperty( String propertyName )
    {
        return this.generatedProperty.contains( propertyName );
    }

    public String getFolderPathProperty()
    {
        return folderPathProperty;
    }

    public void setFolderPathProperty( String folderPathProperty )
    {
        this.folderPathProperty = folderPathProperty;
    }

    public String getFolderId()
    {
        return folderId;
    }

    public void setFolderId( String folderId )
    {
        this.folderId = folderId;
    }

    public String getContentId()
    {
        return contentId;
    }

    public void setContentId( String contentId )
    {
        this.contentId = contentId;
    }

    public String getDefaultFolderPath()
    {
        return defaultFolderPath;
    }

    public void setDefaultFolderPath( String defaultFolderPath )
    {
        this.defaultFolderPath = defaultFolderPath;
    }

    public Map<String, EntityClassRelationshipConfig> getRelationshipFieldNameToConfigObjectMap()
    {
        return relationshipFieldNameToConfigObjectMap;
    }

    public void setRelationshipFieldNameToConfigObjectMap(
            Map<String, EntityClassRelationshipConfig> relationshipFieldNameToConfigObjectMap )
    {
        this.relationshipFieldNameToConfigObjectMap = relationshipFieldNameToConfigObjectMap;
    }

    public String getDocumentumSuperTypeName()
    {
        return documentumSuperTypeName;
    }

    public void setDocumentumSuperTypeName( String documentumSuperTypeName )
    {
        this.documentumSuperTypeName = documentumSuperTypeName;
    }

    /**
     * The key is the Java field name, such as "orders", even though the parameter is called
     * attributeName.
     */
    public boolean isRelatedObject( String attributeName )
    {
        if ( relationshipFieldNameToConfigObjectMap.containsKey( attributeName ) )
        {
            return true;
        }
        return false;
    }

    public EntityClassRelationshipConfig getEntityClassRelationshipConfig( String attributeName )
    {
        return relationshipFieldNameToConfigObjectMap.get( attributeName );
    }

    /**
     * Reverse lookup by a linear scan of the single-valued map, returning the first field whose
     * attribute name equals attributeName. For example, {"title" -> "object_name"} queried with
     * "object_name" gives "title". It returns null when the map is null or empty, or when nothing
     * matches. attributeName must not be null, since equals is called on it.
     */
    public String getPropertyNameFromAttribute( String attributeName )
    {
        if ( propertyToAttrNameMap != null && !propertyToAttrNameMap.isEmpty() )
        {
            for ( Map.Entry<String, String> entry : propertyToAttrNameMap.entrySet() )
            {
                if ( attributeName.equals( entry.getValue() ) )
                {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Returns the field name of the first relationship config whose relationship name equals
     * relationName, or null if none does. The manager sets that field name equal to the map key,
     * so the result is the key itself. When two configs share a name, the map's iteration order
     * decides which one is returned. relationName must not be null.
     */
    public String getAttributeNameForRelationName( String relationName )
    {
        String fieldName = null;
        for ( String attributeName : relationshipFieldNameToConfigObjectMap.keySet() )
        {
            if ( relationName.equals( relationshipFieldNameToConfigObjectMap.get( attributeName ).getRelationshipName() ) )
            {
                fieldName = relationshipFieldNameToConfigObjectMap.get( attributeName ).getFieldName();
                break;
            }
        }

        return fieldName;
    }
}
