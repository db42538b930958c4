/*
 * Builds, by reflection over an entity class's annotations, the EntityClassConfig that maps that
 * class to a Documentum type, and caches one config per class name in a single shared instance.
 * getEntityClassConfig is the entry point: on a cache miss, createEntityClassConfig validates the
 * class, reads the PersistentObject type details and then fills the config in a fixed sequence of
 * scans over the fields returned by BeanUtils. Each scan picks fields by the JPA and custom
 * annotations they carry. The scans share the config under construction: id, version, folder and
 * content fields and the generated set are written into it during scanning, and the duplicate
 * checks read them back. Misconfiguration surfaces as a RuntimeException or an
 * IllegalArgumentException thrown out of the first lookup for that class.
 */
package com.emc.xcp.persistence.documentum;

import com.emc.xcp.persistence.annotation.ContentId;
import com.emc.xcp.persistence.annotation.CustomAttribute;
import com.emc.xcp.persistence.annotation.FolderId;
import com.emc.xcp.persistence.annotation.FolderPath;
import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.persistence.annotation.PersistentTypedRelationship;
import com.emc.xcp.persistence.annotation.ReferredName;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.persistence.ElementCollection;
import javax.persistence.GeneratedValue;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class returns the EntityClassConfig object for
 * PeristentObject, it creates the EntityClassConfig first if
 * it is not available
 */
public class EntityClassConfigMgr
{

    private static final Log               logger                  = LogFactory.getLog( EntityClassConfigMgr.class );

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static EntityClassConfigMgr    instance                = new EntityClassConfigMgr();

    /**
     * Keyed by Class.getName(), so two classes with the same name from different class loaders
     * share one entry.
     */
    private Map<String, EntityClassConfig> classnameToEntityConfigMap = new Hashtable<String, EntityClassConfig>();

    private EntityClassConfigMgr()
    {
    }

    public static EntityClassConfigMgr getInstance()
    {
        return instance;
    }

    /**
     * Because the method is synchronized, concurrent first lookups for a class build its config
     * once, and later callers get the cached object.
     */
    public synchronized EntityClassConfig getEntityClassConfig( Class clazz )
    {
        EntityClassConfig retValue = classnameToEntityConfigMap.get( clazz.getName() );
        // The config is put into the cache only after it is fully built; if building throws,
        // nothing is cached and the next call tries again.
        if ( retValue == null )
        {
            retValue = classnameToEntityConfigMap.get( clazz.getName() );
            if ( retValue == null )
            {
                retValue = createEntityClassConfig( clazz );
                classnameToEntityConfigMap.put( clazz.getName(), retValue );
            }
        }

        return retValue;
    }

    private static EntityClassConfig createEntityClassConfig( Class<?> clazz )
    {
        // Type details come first, so a class without @PersistentObject fails with an
        // IllegalArgumentException before any field scanning starts.
        EntityUtils.validateEntity( clazz );

        EntityClassConfig entityClassConfig = new EntityClassConfig();
        setDocumentumTypeDetails( entityClassConfig, clazz );
        // This scan must run before the repeating scan: it records the id, version, folder and
        // content fields, starts the generated set that the repeating scan adds to, and throws
        // when no @PersistentId field exists.
        entityClassConfig.setPropertyToAttrNameMap( createPropertyToAttrNameMap( entityClassConfig, clazz ) );
        entityClassConfig.setPropertyToDataTypeMap( createPropertyToDataTypeMap( entityClassConfig, clazz ) );
        entityClassConfig.setRepeatingPropertyToAttrNameMap( createRepeatingPropertyToAttrMap( entityClassConfig, clazz ) );
        entityClassConfig.setRepeatingPropertyToDataTypeMap( createRepeatingPropertyToDataTypeMap( entityClassConfig, clazz ) );
        // Relationship configs are built last and do not read the maps filled above.
        entityClassConfig.setRelationshipFieldNameToConfigObjectMap( createEntityClassRelationshipConfigMap( clazz ) );
        return entityClassConfig;
    }

    /**
     * Suppresses warnings from the raw Class values that getRelatedClazz returns.
     */
    @SuppressWarnings ( "unchecked")
    private static Map<String, EntityClassRelationshipConfig> createEntityClassRelationshipConfigMap( Class<?> clazz )
    {
        Map<String, EntityClassRelationshipConfig> relationshipFieldNameToConfigObjectMap = new HashMap<>();
        Set<Field> fields = BeanUtils.getAllFields( clazz );
        for ( Field f : fields )
        {
            // Only fields carrying PersistentTypedRelationship get an entry; all other fields are
            // skipped.
            if ( null == f.getAnnotation( PersistentTypedRelationship.class ) )
            {
                if ( logger.isDebugEnabled() )
                    logger.debug( "No relationship details found for attribute " + f.getName() );
                continue;
            }

            EntityClassRelationshipConfig entityClassRelationshipConfig = new EntityClassRelationshipConfig();

            // For a relation-type target (the element type of a collection, or else the field's
            // own type), the target's fields are searched for a PrimaryKeyJoinColumn whose type is
            // exactly this entity class.
            if ( EntityUtils.isRelationType( getRelatedClazz( f.getGenericType() ) ) )
            {
                entityClassRelationshipConfig.setRelationType( true );
                if ( EntityUtils.isCustomRelationType( getRelatedClazz( f.getGenericType() ) ) )
                {
                    entityClassRelationshipConfig.setCustomRelationType( true );
                }
                Set<Field> relatedFields = BeanUtils.getAllFields( getRelatedClazz( f.getGenericType() ) );
                for ( Field relatedField : relatedFields )
                {
                    if ( null != relatedField.getAnnotation( PrimaryKeyJoinColumn.class ) )
                    {
                        String relatedAttr = relatedField.getAnnotation( PrimaryKeyJoinColumn.class ).name();
                        // A back-reference named "parent_id" marks this entity as owner (true),
                        // while "child_id" marks it as not owner (false). The first matching field
                        // wins, and the relationship kind comes from the JPA annotation on f,
                        // which may be null. If no field matches, the class, kind and owner stay
                        // unset.
                        if ( relatedAttr.equals( "parent_id" ) && relatedField.getType().equals( clazz ) )
                        {
                            setEntityRelationshipConfig( entityClassRelationshipConfig,
                                    getRelatedClazz( f.getGenericType() ), getRelationType( f ), true,
                                    relatedField.getName() );
                            break;
                        }
                        else if ( relatedAttr.equals( "child_id" ) && relatedField.getType().equals( clazz ) )
                        {
                            setEntityRelationshipConfig( entityClassRelationshipConfig,
                                    getRelatedClazz( f.getGenericType() ), getRelationType( f ), false,
                                    relatedField.getName() );
                            break;
                        }
                    }
                }
            }
            else
            {
                // For a plain relationship, single-valued kinds use the field's declared type and
                // collection kinds use the element type; for example, @OneToMany List<Order> gives
                // Order. No owner field is recorded. If none of the four annotations is present,
                // only the names below are set.
                if ( null != f.getAnnotation( OneToOne.class ) )
                {
                    setEntityRelationshipConfig( entityClassRelationshipConfig, f.getType(),
                            EntityRelationshipType.ONE_TO_ONE, false, null );
                }
                else if ( f.getAnnotation( OneToMany.class ) != null )
                {
                    setEntityRelationshipConfig( entityClassRelationshipConfig, getRelatedClazz( f.getGenericType() ),
                            EntityRelationshipType.ONE_TO_MANY, false, null );
                }
                else if ( f.getAnnotation( ManyToOne.class ) != null )
                {
                    setEntityRelationshipConfig( entityClassRelationshipConfig, f.getType(),
                            EntityRelationshipType.MANY_TO_ONE, false, null );
                }
                else if ( f.getAnnotation( ManyToMany.class ) != null )
                {
                    setEntityRelationshipConfig( entityClassRelationshipConfig, getRelatedClazz( f.getGenericType() ),
                            EntityRelationshipType.MANY_TO_MANY, false, null );
                }
            }

            // Field name, relationship name and the optional referred name are set in both
            // branches.
            entityClassRelationshipConfig.setFieldName( f.getName() );
            entityClassRelationshipConfig.setRelationshipName( f.getAnnotation( PersistentTypedRelationship.class )
                    .type() );
            if ( null != f.getAnnotation( ReferredName.class ) )
                entityClassRelationshipConfig.setReferredName( f.getAnnotation( ReferredName.class ).value() );

            if ( logger.isDebugEnabled() )
                logger.debug( "Storing relation config for " + f.getName() + " with value "
                        + entityClassRelationshipConfig );
            relationshipFieldNameToConfigObjectMap.put( f.getName(), entityClassRelationshipConfig );
        }
        return relationshipFieldNameToConfigObjectMap;
    }

    /**
     * Resolves the class a relationship points at. List<Order> gives Order, because the first type
     * argument is taken. A non-parameterized Order field gives Order itself. The type argument
     * must be a plain class, since it is cast to Class.
     */
    private static Class getRelatedClazz( Type type )
    {
        Class relatedBOClazz = null;
        // For a parameterized type, use its first type argument
        if ( type instanceof ParameterizedType )
        {
            ParameterizedType pt = (ParameterizedType) type;
            Type[] typeArguments = pt.getActualTypeArguments();

            for ( int i = 0, length = typeArguments.length; i < length; i++ )
            {
                Type t = typeArguments[i];
                relatedBOClazz = (Class) t;
                break;
            }
        }
        return relatedBOClazz == null ? (Class) type : relatedBOClazz;
    }

    /**
     * ismapped is stored as the owner flag. relationOwner is the field on the relation class that
     * refers back to this entity; it is null for plain relationships.
     */
    private static void setEntityRelationshipConfig( EntityClassRelationshipConfig classConfig, Class clazz,
            EntityRelationshipType relType, boolean ismapped, String relationOwner )
    {
        classConfig.setClazz( clazz );
        classConfig.setEntityRelationshipType( relType );
        classConfig.setOwner( ismapped );
        classConfig.setRelationshipOwnerFieldName( relationOwner );
    }

    private static Map<String, Integer> createRepeatingPropertyToDataTypeMap( EntityClassConfig entityClassConfig,
            Class<?> clazz )
    {
        Map<String, Integer> repeatingPropertyToDataTypeMap = new HashMap<String, Integer>();
        Set<java.lang.reflect.Field> fields = BeanUtils.getAllFields( clazz );

        // Select data type of simple objects.
        for ( java.lang.reflect.Field f : fields )
        {
            ElementCollection elementCollectionAnnotation = f.getAnnotation( ElementCollection.class );
            if ( null != elementCollectionAnnotation && null == f.getAnnotation( Transient.class )
                    && null == f.getAnnotation( PersistentTypedRelationship.class ) )
            {
                repeatingPropertyToDataTypeMap.put( f.getName(),
                        DFCUtils.getDocumentumDataType( elementCollectionAnnotation.targetClass() ) );
            }
        }
        return repeatingPropertyToDataTypeMap;
    }

    /**
     * Uses the same selection as the data-type scan, so both repeating maps hold the same keys.
     * The attribute name is the PersistentAttribute name, or else the field name.
     */
    private static Map<String, String> createRepeatingPropertyToAttrMap( EntityClassConfig entityClassConfig,
            Class<?> clazz )
    {
        Map<String, String> propertyToAttrNameMap = new HashMap<String, String>();
        Set<java.lang.reflect.Field> fields = BeanUtils.getAllFields( clazz );

        // Select names of simple objects, ignore objects/relationship objects.
        PersistentAttribute attributeAnnotation = null;
        for ( java.lang.reflect.Field f : fields )
        {
            if ( null != f.getAnnotation( ElementCollection.class ) && null == f.getAnnotation( Transient.class )
                    && null == f.getAnnotation( PersistentTypedRelationship.class ) )
            {
                attributeAnnotation = f.getAnnotation( PersistentAttribute.class );
                String attrName = null == attributeAnnotation ? f.getName() : attributeAnnotation.name();
                // The check runs before the put, so the current field is compared only against
                // fields already added. It compares only within the repeating map, not the
                // single-valued one.
                checkPropertyToAttrMapsForDuplicateFields( propertyToAttrNameMap, f );
                propertyToAttrNameMap.put( f.getName(), attrName );

                // A generated repeating field goes into the same set as generated single-valued
                // fields, so a name that is already there throws.
                if ( null != f.getAnnotation( GeneratedValue.class ) )
                {
                    checkForDuplicateFields( entityClassConfig, PersistencePropertyType.GENERATED, f );
                    entityClassConfig.addGeneratedProperty( f.getName() );
                }

            }
        }
        return propertyToAttrNameMap;
    }

    /**
     * Handles the special fields first, then maps every remaining persistent field to its
     * attribute name.
     */
    private static Map<String, String> createPropertyToAttrNameMap( EntityClassConfig entityClassConfig, Class<?> clazz )
    {
        Map<String, String> propertyToAttrNameMap = new HashMap<String, String>();
        Set<java.lang.reflect.Field> fields = BeanUtils.getAllFields( clazz );

        // now scan through the entity class fields to create
        // entityClassConfig object
        for ( java.lang.reflect.Field f : fields )
        {
            // The if/else order sets precedence: a field marked with both @PersistentId and
            // @Version is treated only as the id. The id, version, folder and content fields are
            // never put into the returned map.
            if ( null != f.getAnnotation( PersistentId.class ) )
            {
                checkForDuplicateFields( entityClassConfig, PersistencePropertyType.ID_FIELD, f );
                PersistentAttribute attributeAnnotation = f.getAnnotation( PersistentAttribute.class );
                // Without a PersistentAttribute annotation, the id maps to "r_object_id".
                String attrName = null == attributeAnnotation ? "r_object_id" : attributeAnnotation.name();
                entityClassConfig.setIdFieldName( f.getName() );
                entityClassConfig.setIdAttrName( attrName );
            }
            else if ( null != f.getAnnotation( Version.class ) )
            {
                checkForDuplicateFields( entityClassConfig, PersistencePropertyType.VERSION, f );
                entityClassConfig.setVersionFieldName( f.getName() );
            }
            else if ( null != f.getAnnotation( FolderPath.class ) )
            {
                checkForDuplicateFields( entityClassConfig, PersistencePropertyType.FOLDER_PATH, f );
                entityClassConfig.setFolderPathProperty( f.getName() );
            }
            else if ( null != f.getAnnotation( FolderId.class ) )
            {
                checkForDuplicateFields( entityClassConfig, PersistencePropertyType.FOLDER_ID, f );
                entityClassConfig.setFolderId( f.getName() );
            }
            else if ( null != f.getAnnotation( ContentId.class ) )
            {
                checkForDuplicateFields( entityClassConfig, PersistencePropertyType.CONTENT_ID, f );
                entityClassConfig.setContentId( f.getName() );
            }
            // We add the other properties, but ignore transient,
            // collection, relationship, join column and custom
            // attribute properties
            else if ( null == f.getAnnotation( ElementCollection.class ) && null == f.getAnnotation( Transient.class )
                    && null == f.getAnnotation( PersistentTypedRelationship.class )
                    && null == f.getAnnotation( PrimaryKeyJoinColumn.class )
                    && null == f.getAnnotation( CustomAttribute.class ) )
            {
                // Checked before the put, so the field cannot collide with its own entry.
                checkPropertyToAttrMapsForDuplicateFields( propertyToAttrNameMap, f );
                PersistentAttribute attributeAnnotation = f.getAnnotation( PersistentAttribute.class );
                String attrName = null == attributeAnnotation ? f.getName() : attributeAnnotation.name();
                propertyToAttrNameMap.put( f.getName(), attrName );

                if ( null != f.getAnnotation( GeneratedValue.class ) )
                {
                    checkForDuplicateFields( entityClassConfig, PersistencePropertyType.GENERATED, f );
                    entityClassConfig.addGeneratedProperty( f.getName() );
                }
            }
        }

        // The id check waits until every field is scanned, because the id field can appear
        // anywhere in the set's iteration order.
        if ( null == entityClassConfig.getIdFieldName() )
        {
            String msg = "Mandatory Id field not defined for " + clazz + ". Use the annotation "
                    + PersistentId.class.getName();
            throw new RuntimeException( msg );
        }
        return propertyToAttrNameMap;
    }

    private static Map<String, Integer> createPropertyToDataTypeMap( EntityClassConfig entityClassConfig, Class<?> clazz )
    {
        Map<String, Integer> propertyToDataTypeMap = new HashMap<String, Integer>();
        Set<java.lang.reflect.Field> fields = BeanUtils.getAllFields( clazz );

        for ( java.lang.reflect.Field f : fields )
        {
            if ( null == f.getAnnotation( PersistentObject.class ) && null == f.getAnnotation( ElementCollection.class )
                    && null == f.getAnnotation( Transient.class )
                    && null == f.getAnnotation( PersistentTypedRelationship.class )
                    && null == f.getAnnotation( PrimaryKeyJoinColumn.class )
                    && null == f.getAnnotation( CustomAttribute.class ) )
            {
                propertyToDataTypeMap.put( f.getName(), DFCUtils.getDocumentumDataType( f.getType() ) );
            }
        }
        return propertyToDataTypeMap;
    }

    private static void setDocumentumTypeDetails( EntityClassConfig entityClassConfig, Class<?> type )
    {

        // The annotation supplies the type and supertype names; a class without it is rejected.
        PersistentObject objectAnnotation = type.getAnnotation( PersistentObject.class );
        if ( objectAnnotation == null )
        {
            throw new IllegalArgumentException( type.getName() + " is not a PersistentObject type" );
        }

        entityClassConfig.setDocumentumTypeName( objectAnnotation.type() );
        entityClassConfig.setDocumentumSuperTypeName( objectAnnotation.superType() );

        // An empty defaultFolder counts as unset and leaves defaultFolderPath null.
        if ( null != objectAnnotation.defaultFolder() && !"".equals( objectAnnotation.defaultFolder() ) )
            entityClassConfig.setDefaultFolderPath( objectAnnotation.defaultFolder() );
    }

    private static void checkForDuplicateFields( EntityClassConfig entityClassConfig,
            PersistencePropertyType propertyType, java.lang.reflect.Field field )
    {
        boolean isDuplicateExists = false;
        StringBuilder message = new StringBuilder( "Duplicated Fields " );
        switch ( propertyType )
        {
        case GENERATED:
            isDuplicateExists = entityClassConfig.getGeneratedProperty().contains( field.getName() );
            if ( isDuplicateExists )
            {
                message.append( new StringBuilder().append( field.getName() ).append( " marked with " )
                        .append( GeneratedValue.class.getSimpleName() ).toString() );
            }
            break;
        case ID_FIELD:
            isDuplicateExists = entityClassConfig.getIdFieldName() != null;
            if ( isDuplicateExists )
            {
                message.append( new StringBuilder().append( "," ).append( field.getName() ).append( " and " )
                        .append( entityClassConfig.getIdFieldName() ).append( " marked with " )
                        .append( PersistentId.class ).toString() );
            }
            break;
        case VERSION:
            isDuplicateExists = entityClassConfig.getVersionFieldName() != null;
            if ( isDuplicateExists )
            {
                message.append( new StringBuilder().append( "," ).append( field.getName() ).append( " and " )
                        .append( entityClassConfig.getVersionFieldName() ).append( " marked with " )
                        .append( Version.class.getSimpleName() ).toString() );
            }
            break;
        case FOLDER_PATH:
            isDuplicateExists = entityClassConfig.getFolderPathProperty() != null;
            if ( isDuplicateExists )
            {
                message.append( new StringBuilder().append( "," ).append( field.getName() ).append( " and " )
                        .append( entityClassConfig.getFolderPathProperty() ).append( " marked with " )
                        .append( FolderPath.class.getSimpleName() ).toString() );
            }
            break;
        // Other kinds, FOLDER_ID and CONTENT_ID among them, are not checked here and never throw.
        default:
            break;
        }
        if ( isDuplicateExists )
            throw new RuntimeException( message.toString() );
    }

    private static void checkPropertyToAttrMapsForDuplicateFields( Map<String, String> propertyToAttrNameMap,
            Field field )
    {
        PersistentAttribute attributeAnnotation = field.getAnnotation( PersistentAttribute.class );
        String attrName = null == attributeAnnotation ? field.getName() : attributeAnnotation.name();
        if ( propertyToAttrNameMap.containsValue( attrName ) )
        {
            String fieldName = null;
            Set<Map.Entry<String, String>> headerEntrySet = propertyToAttrNameMap.entrySet();
            for ( Map.Entry<String, String> propertyToAttributeEntry : headerEntrySet )
            {
                if ( propertyToAttributeEntry.getValue().equals( attrName ) )
                {
                    fieldName = propertyToAttributeEntry.getKey();
                    break;
                }
            }
            throw new RuntimeException( "Duplicate fields, " + fieldName + " and " + field.getName()
                    + " mapped for attribute: " + attrName );
        }
    }

    /**
     * Checks the four JPA annotations in a fixed order, so the first one present decides the kind;
     * returns null when none is present.
     */
    private static EntityRelationshipType getRelationType( Field f )
    {
        EntityRelationshipType relType = null;
        if ( f.getAnnotation( OneToOne.class ) != null )
        {
            relType = EntityRelationshipType.ONE_TO_ONE;
        }
        else if ( f.getAnnotation( OneToMany.class ) != null )
        {
            relType = EntityRelationshipType.ONE_TO_MANY;
        }
        else if ( f.getAnnotation( ManyToOne.class ) != null )
        {
            relType = EntityRelationshipType.MANY_TO_ONE;
        }
        else if ( f.getAnnotation( ManyToMany.class ) != null )
        {
            relType = EntityRelationshipType.MANY_TO_MANY;
        }
        return relType;
    }
}
