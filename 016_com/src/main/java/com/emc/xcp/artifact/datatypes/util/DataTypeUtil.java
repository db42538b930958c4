package com.emc.xcp.artifact.datatypes.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.model.metadata.CompatibilityMetadata;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.workspace.ProjectUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.LightWeightMaterializationOption;
import com.emc.xcp.model.datatypes.LightWeightType;
import com.emc.xcp.model.datatypes.PartReference;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;
import com.emc.xcp.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Util class providing common data type functionality
 */
public class DataTypeUtil {
    
    /**
     * Instances are built only through the GENERIC, SHAREABLE and LIGHTWEIGHT factories. Each call
     * returns a new anonymous subclass, so compare them with equals, not ==.
     */
    public static abstract class TYPE {
        
        enum KIND {
            /**
             * The typeCategory numbers are 0, 2 and 4 for generic, shareable and lightweight, and
             * getTypeCategory returns them. The generic value is a single space, not an empty
             * string.
             */
            GENERIC(" ", 0), SHAREABLE("shareable", 2), LIGHTWEIGHT("lightweight", 4);
            
            private String value;
            private int typeCategory;
            
            private KIND(String value, int typeCategory) {
                this.value = value;
                this.typeCategory = typeCategory;
            }
        };
        
        private KIND kind;
        private LightWeightMaterializationOption materializationOption;
        
        public TYPE(KIND kind) {
            this.kind = kind;
        }
        
        public static TYPE GENERIC() {
            return new TYPE(KIND.GENERIC) {
            };
        }

        public static TYPE SHAREABLE() {
            return new TYPE(KIND.SHAREABLE) {
            };
        }

        public static TYPE LIGHTWEIGHT() {
            return new TYPE(KIND.LIGHTWEIGHT) {
            };
        }

        public void setMaterializationOption(LightWeightMaterializationOption materializationOption) {
            this.materializationOption = materializationOption;
        }

        public int getTypeCategory() {
            return kind.typeCategory;
        }

        public String value() {
            return kind.value;
        }

        /**
         * An empty string means no materialization option was set. Any option other than
         * ON_REQUEST and DISALLOW reads as auto materialization.
         */
        public String getLiteral() {
            if (materializationOption == null) {
                return "";
            }
            
            switch (materializationOption) {
            case ON_REQUEST:
                return "materialization on request";
            case DISALLOW:
                return "disallow materialization";
            default:
                return "auto materialization";
            }
        }

        /**
         * Two TYPE values are equal when their KIND matches, whatever their materialization
         * option. A lightweight value with DISALLOW therefore equals one with ON_REQUEST, and
         * hashCode uses only the kind to stay consistent with that. A null or non-TYPE argument
         * falls to Object.equals, which returns false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof TYPE)) {
                return super.equals(obj);
            }
            if (this.kind == ((TYPE)obj).kind) {
                return true;
            }
            
            return false;
        }

        @Override
        public int hashCode() {
            return kind.hashCode();
        }
    }
    
    public static final String BUSINESS_OBJECT_CATEGORY_ID = "com.emc.xcp.artifact.bo";
    public static final String DOCUMENT_CATEGORY_ID = "com.emc.xcp.artifact.doc";
    public static final String FOLDER_CATEGORY_ID = "com.emc.xcp.artifact.folder";
    public static final String CABINET_CATEGORY_ID = "com.emc.xcp.artifact.cabinet";
    public static final String RELATION_CATEGORY_ID = "com.emc.xcp.artifact.relation";
    public static final String LIGHTWEIGHT_BUSINESS_OBJECT_CATEGORY_ID = "com.emc.xcp.artifact.lightweight.bo";
    public static final String LIGHTWEIGHT_DOCUMENT_CATEGORY_ID = "com.emc.xcp.artifact.lightweight.doc";
	public static List<String> rootArifactURNList = Arrays.asList(
			"urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj",
			"urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootsharedbo.businessobj",
			"urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content",
			"urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/rootsharedcontent.content",
			"urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder",
			"urn:xcp:com.emc.xcp.artifact.cabinet:Artifacts/Cabinets/dm_cabinet.cabinet",
			"urn:xcp:com.emc.xcp.artifact.lightweight.bo:Artifacts/Lightweight Business Objects/rootlightweightbo.lwbusinessobj",
			"urn:xcp:com.emc.xcp.artifact.lightweight.doc:Artifacts/Lightweight Content/rootlightweightcontent.lwcontent"
			);
	
	public static List<String> excludedRootArifactURNList = Arrays.asList(
			"urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj",
			"urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootsharedbo.businessobj",
			"urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/rootsharedcontent.content",
			"urn:xcp:com.emc.xcp.artifact.lightweight.bo:Artifacts/Lightweight Business Objects/rootlightweightbo.lwbusinessobj",
			"urn:xcp:com.emc.xcp.artifact.lightweight.doc:Artifacts/Lightweight Content/rootlightweightcontent.lwcontent"
			);
    public static final String ASPECT_CATEGORY_ID = "com.emc.xcp.artifact.aspect";

    /**
     * Determine if two data models are equal. They are equal when their URNs are equal. They are also
     * equal if they are null
     *
     * @param d1 A data model.
     * @param d2 A second data model.
     * @return Returns <code>true</code> if both models are equal, otherwise <code>false</code>.
     */
    public static boolean isEqual(DataModel d1, DataModel d2) {
        // Two nulls count as equal, and a null never equals a non-null model. Otherwise the URNs
        // decide, so two distinct instances that load the same artifact are equal.
        return (d1 == d2) || (d1 != null && d2 != null && StringUtils.isEqual(d1.getUrn(), d2.getUrn()));
    }

    /**
     * Determine whether a collection contains a given data model.
     *
     * @param collection A collection to check.
     * @param dataModel A data model.
     * @return Returns <code>true</code> if the collection contains the given data model, otherwise <code>false</code>.
     */
    public static boolean doesCollectionContain(Collection<? extends DataModel> collection, DataModel dataModel) {
        // The collection must not be null, but a null dataModel is allowed and matches only a null
        // element.
        if (collection == null) {
            throw new IllegalArgumentException("collection is null");
        }

        for (DataModel anElement : collection) {
            if (isEqual(anElement, dataModel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determine whether data type candidate inherits <i>targetType</i>
     *
     * @param candidate A candidate data type.
     * @param targetType The data type to be checked for inheritance from <i>candidate</i>.
     * @return Returns <code>true</code> if <i>candidate</i> inherits <i>targetType</i>, otherwise <code>false</code>.
     */
    public static boolean doesInheritFrom(DataType candidate, DataType targetType) {
        // The candidate itself is not in its own super type list, so a type never inherits from
        // itself here; isEqualOrSuperType covers that case.
        return doesCollectionContain(getAllSuperTypes(candidate), targetType);
    }
    
    /**
     * This method will check if given super type and sub type are equal or not.
     * If equals or true if super type is equal to sub type else false.
     *
     * @param dataType, dataType to be compared
     * @param dataTypeToBeCompared, dataTypeToBeCompared to be compared
     * @return Returns true if super type is equal or super type of sub type else false.
     */
    public static boolean isEqualOrSuperType(DataType dataType, DataType dataTypeToBeCompared) {
        // The type matches itself first, then any ancestor found through getAllSuperTypes, which
        // includes a lightweight type's shared parent.
        if (isEqual(dataType, dataTypeToBeCompared)) {
            return true;
        }
        for (DataType type : getAllSuperTypes(dataType)) {
            if (isEqual(type, dataTypeToBeCompared)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the attribute names of a given data type.
     *
     * @param dataType A data type.
     * @return A list containing the names of all data type attributes.
     */
    public static List<String> getAttributeNames(DataType dataType) {
        return getAttributeValues(dataType, true);
    }

    /**
     * Get the attribute labels of a given data type.
     *
     * @param dataType A data type.
     * @return A list containing the labels of all data type attributes.
     */
    public static List<String> getAttributeLabels(DataType dataType) {
        return getAttributeValues(dataType, false);
    }

    /**
     * Retrieves attribute names of data type along with relation role names <id> which can be used for setting per data type configuration </id>
     *
     * @param dataType The data type.
     * @param locator An artifact locator.
     * @param excludedRelation A relation to exclude from results.
     * @return list of attributes and relation role names of the type
     */
    public static List<String> getAttributeNamesWithRelations(DataType dataType, IArtifactLocator locator, Relation excludedRelation) {
        if (dataType == null) {
            throw new IllegalArgumentException("dataType argument is null");
        }

        if (locator == null) {
            throw new IllegalArgumentException("locator argument is null");
        }

        // The list from getAttributeNames is a fresh ArrayList, so appending the relation role
        // names does not change the data type. Role names follow the attribute names in the
        // result.
        List<String> names = getAttributeNames(dataType);
        names.addAll(RelationUtil.getAllRelationRoleNamesForDataType(locator, dataType, excludedRelation));
        return names;
    }

    /**
     * Retrieves attribute labels of data type along with relation role labels <id> which can be used for setting per data type configuration </id>
     *
     * @param dataType The data type.
     * @param locator An artifact locator.
     * @param excludedRelation A relation to exclude from results.
     * @return list of attributes and relation role labels of the type
     */
    public static List<String> getAttributeLabelsWithRelations(DataType dataType, IArtifactLocator locator, Relation excludedRelation) {
        if (dataType == null) {
            throw new IllegalArgumentException("dataType argument is null");
        }

        if (locator == null) {
            throw new IllegalArgumentException("locator argument is null");
        }

        List<String> labels = getAttributeLabels(dataType);
        labels.addAll(RelationUtil.getAllRelationRoleLabelsForDataType(locator, dataType, excludedRelation));
        return labels;
    }

    /**
     * Get all of the inherited attributes from the super type of a given {@link DataType data type}.
     *
     * @param dataType The data type from which to find the attributes.
     * @return A list of the inherited attributes from the super type.
     */
    public static List<Attribute> getInheritedAttributes(DataType dataType) {
        assert dataType != null;
        final ArrayList<Attribute> attrs = new ArrayList<Attribute>();
        final Set<DataType> dataTypes = new HashSet<DataType>();
        DataType currentObj = dataType;
        // Walks the super type chain upward; the visited set stops the loop when a type is met a
        // second time, so a cyclic hierarchy ends instead of spinning. The walk ends at the first
        // type with no super type, and that type's own attributes are never added because they
        // were already added as the super type of the step before.
        while (currentObj.getSuperType() != null && !dataTypes.contains(currentObj)) {
            // loop detection
            dataTypes.add(currentObj);
            // get attributes for all super types
            currentObj = doesContentInheritFromRootBo(currentObj) ? getBaseContentDataModel(null, currentObj) : currentObj.getSuperType();
            // add attributes of the super type
            attrs.addAll(currentObj.getAttributes());
        }
        return attrs;
    }

    /**
     * Return the attribute names/labels of a given data type.
     *
     * @param dataType A data type.
     * @param isName If <code>true</code> get the attribute names, otherwise get the attribute labels.
     * @return A list containing the names/labels of all data type attributes.
     */
    private static List<String> getAttributeValues(DataType dataType, boolean isName) {
        // The assert only fires when assertions are enabled. The explicit check below throws even
        // when they are off.
        assert dataType != null;
        if (dataType == null) {
            throw new IllegalArgumentException("dataType argument is null");
        }
        final List<String> values = new ArrayList<String>();
        // Own attributes come first, then inherited ones from the nearest super type upward.
        // Duplicate names are not removed.
        for (Attribute attr : dataType.getAttributes()) {
            values.add(isName ? attr.getName() : attr.getLabel());
        }
        // add names of all inherited attributes
        for (Attribute attr : getInheritedAttributes(dataType)) {
            values.add(isName ? attr.getName() : attr.getLabel());
        }
        return values;
    }


    /**
     * Get all super classes for a given data type.
     *
     * @param dataType A data type.
     * @return A list containing all the super classes.
     */
    public static List<DataType> getAllSuperTypes(DataType dataType) {
        return getAllSuperTypes(dataType, new ArrayList<DataType>());
    }

    /**
     * Get all parent super types of a given data type.
     *
     * @param dataType A data type.
     * @param visitedArtifacts A list of data types to populate with parents.
     * @return Returns a list of all the parent super types.
     */
    protected static List<DataType> getAllSuperTypes(DataType dataType, List<DataType> visitedArtifacts) {
        if (dataType == null) {
            throw new IllegalArgumentException("dataType argument is null");
        }

        // Uses getSuperType, not dataType.getSuperType, so a lightweight type with a shared parent
        // climbs to that parent instead of its declared super type.
        DataType superType = getSuperType(dataType);
        // The visited check compares by URN through doesCollectionContain, so two different
        // instances of the same type count as one and a cycle in the hierarchy ends the recursion.
        // The list comes out ordered from the nearest parent to the farthest.
        if (superType != null && !doesCollectionContain(visitedArtifacts, superType)) {
            visitedArtifacts.add(superType);
            //  recurse to the parent of the super type
            getAllSuperTypes(superType, visitedArtifacts);
        }
        return visitedArtifacts;
    }
    
    /**
     * A lightweight type's shared parent takes precedence over its declared super type. When it
     * has no shared parent it falls back to the declared super type like any other type.
     */
    private static DataType getSuperType(DataType dataType) {
        if (dataType instanceof LightWeightType) {
            DataType sharedParent = ((LightWeightType)dataType).getSharedParent();
            if (sharedParent != null) {
                return sharedParent;
            }
        }
        return dataType.getSuperType();
    }

    /**
     * Get all super type reference parts for a given datatype.
     *
     * @param dataType A data type.
     * @return A list of part references (all super types).
     */
    public static List<PartReference> getAllSuperTypesPartReferences(DataType dataType) {
        return getAllSuperTypesPartReferences(dataType, new ArrayList<PartReference>());
    }

    /**
     * Get all super type reference parts for a given data type.
     *
     * @param dataType A data type.
     * @param visitedArtifacts A list of data types to populate with parents.
     * @return A list of {@link PartReference part references} (all super types).
     */
    protected static List<PartReference> getAllSuperTypesPartReferences(DataType dataType, List<PartReference> visitedArtifacts) {
        if (dataType == null) {
            throw new IllegalArgumentException("dataType argument is null");
        }

        if (visitedArtifacts == null) {
            throw new IllegalArgumentException("visitedArtifacts argument is null");
        }

        // A part reference is added only if the list does not already hold it, so the same
        // reference listed by several levels shows up once, at the lowest level that declares it.
        List<PartReference> prefs = dataType.getPartReferences();
        if (prefs != null && !prefs.isEmpty()) {
            for (PartReference pref : prefs) {
                if (!visitedArtifacts.contains(pref)) {
                    visitedArtifacts.add(pref);
                }
            }
        }

        // Unlike getAllSuperTypes, this recursion keeps no visited set of types, so it climbs
        // until a type has no super type.
        final DataType superType = getSuperType(dataType);
        if (superType != null) {
            // recurse up the hierarchy
            getAllSuperTypesPartReferences(superType, visitedArtifacts);
        }
        return visitedArtifacts;
    }

    /**
     * Get the list of all the Event Configurations for a given data type.
     *
     * @param dataType A data type.
     * @return A list of all {@link EventConfiguration}'s associated with the data type.
     */
    public static List<EventConfiguration> getAllEventConfigurations(DataType dataType) {
        if (dataType == null)
            throw new IllegalArgumentException("dataType argument is null");

        // The type's own event configurations come first, then those of each ancestor from nearest
        // to farthest. The copy keeps the model's list untouched.
        final List<EventConfiguration> allEvents = new ArrayList<EventConfiguration>(dataType.getEventConfigs());
        for (DataType aSuperType : getAllSuperTypes(dataType)) {
            allEvents.addAll(aSuperType.getEventConfigs());
        }
        return allEvents;
    }

    /**
     * Build the context for the extension point
     *
     * @param specifySupertype A flag denoting whether or not the new data type inherits from another.
     * @param superType The super type.
     * @param label A label.
     * @return Returns the context for the extension point.
     */
    public static Map<String,Object> buildDataTypeCreationContext(boolean specifySupertype, DataType superType, String label) {
        Map<String,Object> context = new HashMap<String,Object>();
        context.put("DO_INHERIT", specifySupertype);
        context.put("SUPERTYPE", superType);
        context.put("LABEL", label);
        return context;
    }

    /**
     * Build the part creation context.
     *
     * @param label The label of the part.
     * @return Returns the part creation context.
     */
    public static Map<String,Object> buildPartCreationContext(String label) {
        Map<String,Object> context = new HashMap<String,Object>();
        context.put("LABEL", label);
        return context;
    }

    /**
     * Retrieves the Ids of the categories which associated with DataTypes.
     *
     * @return an array containing category id strings
     */
    public static String[] getDataTypeCategoryIDs() {
        return new String[]{BUSINESS_OBJECT_CATEGORY_ID, DOCUMENT_CATEGORY_ID,
                FOLDER_CATEGORY_ID, CABINET_CATEGORY_ID
                ,LIGHTWEIGHT_BUSINESS_OBJECT_CATEGORY_ID,LIGHTWEIGHT_DOCUMENT_CATEGORY_ID
                };
    }

    /**
     * Check whether the source and target data types of a relation are the same type.
     *
     * @param relation A relation.
     * @return Returns <code>true</code> if both source and target are set and equal, otherwise <code>false</code>.
     */
    public static boolean isNonReflexiveRelation(Relation relation) {
        if (relation == null) {
            throw new IllegalArgumentException("relation argument is null");
        }

        DataType source = relation.getFrom();
        DataType target = relation.getTo();
        // Returns false when either end is unset. Ends are compared by URN, so a relation from a
        // type to the same type gives true, despite the method name.
        if (source == null || target == null) {
            return false;
        }

        return isEqual(relation.getFrom(), relation.getTo());
    }
    
    /**
     * Get Primitive(STRING/INTEGER/DOUBLE) attribute for a particular data type
     *
     * @param object A data type or relation.
     * @return Returns a list of primitive attributes for the data type/relation.
     */
    public static List<Attribute> getPrimitiveAttributes(Object object) {
        // Any object that is neither a DataType nor a Relation gives an empty list. The result is
        // always unmodifiable.
        List<Attribute> attributes = new ArrayList<Attribute>();

        if (object instanceof DataType) {
            attributes = ((DataType)object).getAttributes();
        }
        else if (object instanceof Relation) {
            attributes = ((Relation)object).getQualifyingAttributes();
        }

        attributes = getPrimitiveAttributes(attributes);

        return attributes;
    }

    /**
     * Get a list of primitive attributes from a list of attributes.
     *
     * @param attribute A list of attributes.
     * @return Returns a list of primitive attributes.
     */
    private static List<Attribute> getPrimitiveAttributes(List<Attribute> attribute) {
        List<Attribute> primitiveAttributes = new ArrayList<Attribute>();

        // Pick lists count as primitive alongside primitive attribute types. Inherited attributes
        // are not included.
        for (Attribute attr : attribute) {
            if (isPrimitiveDataType(attr.getType())) {
                primitiveAttributes.add(attr);
            }
        }

        return Collections.unmodifiableList(primitiveAttributes);
    }

    /**
     * Determine whether an {@link AttributeDataType attribute data type} is primitive (STRING,
     * INTEGER & DOUBLE) or a pick list.
     *
     * @param attributeDataType An attribute data type.
     * @return Returns true if the attribute type is a {@link PrimitiveAttributeDataType primitive}
     *         data type or a {@link PickListType pick list}, otherwise false.
     */
    public static boolean isPrimitiveDataType(AttributeDataType attributeDataType) {
        return ((attributeDataType instanceof PrimitiveAttributeDataType) || (attributeDataType instanceof PickListType));
    }
    
    /**
     * Create Data Type Attribute
     *
     * @param name The name of the attribute.
     * @param label A label for the attribute.
     * @param type The attribute data type.
     * @return Returns the newly created attribute.
     */
    public static Attribute createAttribute(String name, String label, AttributeDataType type) {
        Attribute attribute = DatatypesFactory.eINSTANCE.createAttribute();
        attribute.setName(name);
        attribute.setLabel(label);
        attribute.setType(type);

        return attribute;
    }
    
    /**
     * Adds new attribute to a particular DataType/Element
     *
     * @param name The name of the attribute.
     * @param label A label for the attribute.
     * @param type The attribute data type.
     * @param container The data type the new attribute is added to.
     * @return Returns the newly created attribute.
     */
    public static Attribute addAttribute(String name, String label, AttributeDataType type, DataType container) {
        Attribute attribute = createAttribute(name, label, type);
        // The attribute is added to the container's live attribute list, so the model changes in
        // place. A null container throws a NullPointerException after the attribute has been
        // created.
        container.getAttributes().add(attribute);

        return attribute;
    }

    /**
     * Returns the relation  linked to the semantic context selection
     *
     * @param contextSelection The context selection
     * @return Returns the first relation from the selection.
     */
    public static Relation getRelation(ContextSelection contextSelection) {
        if (contextSelection != null) {
            // Returns the first Relation among the model references, in their order, or null when
            // there is none or the selection is null.
            for (EObject object : ContextSelectionUtils.getModelReferences(contextSelection)) {
                if(object instanceof Relation){
                    return (Relation) object;
                }
            }

        }

        return null;
    }

    /**
     * Set the adopted status for a given artifact.
     *
     * @param adoptedType The adopted value.
     * @param artifact A data type artifact.
     */
    public static void setAdoptedType(IArtifact artifact, boolean adoptedType) {
        if(artifact == null) {
            throw new IllegalArgumentException("artifact argument is null");
        }
        // Sets the adopted flag and saves it at once. This requires the artifact's locator to be
        // an IArtifactManager, or the cast fails.
        CompatibilityMetadata compatibilityMetaData = (CompatibilityMetadata) artifact.getArtifactMetadata(CompatibilityMetadata.class);
        compatibilityMetaData.setAdopted(adoptedType);
        IArtifactManager artifactMgr=(IArtifactManager) artifact.getArtifactLocator();
        artifactMgr.saveMetadata(artifact, compatibilityMetaData);
    }
    
    /**
     * Get the adopted status for a given artifact.
     *
     * @param artifact A data type artifact.
     * @return Returns <code>true</code> if the artifact represents an adopted type, otherwise <code>false</code>.
     */
    public static boolean isAdoptedType(IArtifact artifact) {
        checkForDataTypeArgument(artifact);
        CompatibilityMetadata compatibilityMetaData = (CompatibilityMetadata) artifact.getArtifactMetadata(CompatibilityMetadata.class);
        return compatibilityMetaData.isAdopted();
    }

    /**
     * Get the adopted status for a given data type.
     *
     * @param artifactLocator A data type artifact.
     * @param dataType A data type.
     * @return Returns <code>true</code> if the artifact represents an adopted type, otherwise <code>false</code>.
     */
    public static boolean isAdoptedType(IArtifactLocator artifactLocator, DataType dataType) {
        if(dataType == null) {
            throw new IllegalArgumentException("dataType argument is null");
        }
        if(artifactLocator == null) {
            throw new IllegalArgumentException("artifactLocator argument is null");
        }

        String urn = dataType.getUrn();
        IArtifact artifact = artifactLocator.getArtifact(urn);
        // A URN the locator cannot resolve throws here instead of being read as not adopted. The
        // doubled quote is MessageFormat's escape for a single apostrophe.
        if (artifact == null) {
            throw new RuntimeException(MessageFormat.format("Internal Error: Couldn''t load artifact: {0}", urn));
        }
        return isAdoptedType(artifact);
    }

    /**
     * Return the qualified name of the data model.
     * This fully qualified name would include the namespace in case of non-adopted types and just the simple name in case of adopted types.
     *
     * @param artifact A data type artifact.
     * @return Returns the qualified name of the data model.
     */
    public static String getQualifiedDataModelName(IArtifact artifact) {
        if(artifact == null) {
            throw new IllegalArgumentException("artifact argument is null");
        }
        ArtifactDataModel dataModel = artifact.getArtifactDataModel();
        // Both names are lower-cased. Non-adopted types get the namespace as a prefix, for example
        // namespace "Acme" and model "Invoice" give "acme_invoice", while an adopted type gives
        // "invoice".
        String modelName = dataModel.getName().toLowerCase();
        String namespace = artifact.getArtifactLocator().getNamespace().toLowerCase();
        if(!ArtifactUtils.isAdopted(artifact)){
            modelName = MessageFormat.format("{0}_{1}", namespace, modelName);
        }
        return modelName;
    }

    public static String getDocbaseTypeName(IArtifact artifact) {
        checkForDataTypeArgument(artifact);

        Map<String,String> urnToSystemTypeMap = new HashMap<String,String>();
        urnToSystemTypeMap.put("urn:xcp:com.emc.xcp.artifact.basetype:Artifacts/Base Type/basetype.basetype", "dm_sysobject");
        urnToSystemTypeMap.put("urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj", "dm_sysobject");
        urnToSystemTypeMap.put("urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootsharedbo.businessobj", "dm_sysobject");
        urnToSystemTypeMap.put("urn:xcp:com.emc.xcp.artifact.lightweight.bo:Artifacts/Lightweight Business Objects/rootlightweightbo.lwbusinessobj", "dm_sysobject");
        urnToSystemTypeMap.put("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content", "dm_document");
        urnToSystemTypeMap.put("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/rootsharedcontent.content", "dm_document");
        urnToSystemTypeMap.put("urn:xcp:com.emc.xcp.artifact.lightweight.doc:Artifacts/Lightweight Content/rootlightweightcontent.lwcontent", "dm_sysobject");
        urnToSystemTypeMap.put("urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder", "dm_folder");
        urnToSystemTypeMap.put("urn:xcp:com.emc.xcp.artifact.cabinet:Artifacts/Cabinets/dm_cabinet.cabinet", "dm_cabinet");

        DataType dataType = (DataType) artifact.getArtifactDataModel();
        final String namespace = artifact.getArtifactLocator().getNamespace().toLowerCase();
        final String modelName = dataType.getName().toLowerCase();

        // The fixed root and base types map straight to their system type names before the adopted
        // check, so they never get a namespace prefix. The map is rebuilt on every call.
        if(urnToSystemTypeMap.containsKey(artifact.getUrn())) {
            return urnToSystemTypeMap.get(artifact.getUrn());
        }

        if(isAdoptedType(artifact)) {
            return modelName;
        }else{
            return MessageFormat.format("{0}_{1}", namespace, modelName);
        }
    }

    private static void checkForDataTypeArgument(IArtifact artifact) {
        if(artifact == null) {
            throw new IllegalArgumentException("artifact argument is null");
        }
        if(! (artifact.getArtifactDataModel() instanceof DataType)) {
            throw new IllegalArgumentException("artifact argument is not instance of DataType");
        }
    }
    
    public static List<DataType> getAllAdoptedDataTypes(IArtifactLocator locator) {
        if (locator == null) {
            throw new IllegalArgumentException("locator argument is null");
        }
        final List<DataType> allDataTypes = new ArrayList<DataType>();
        final Set<IArtifact> allDataTypeArtifacts = new HashSet<IArtifact>();
        allDataTypeArtifacts.addAll(locator.getArtifactsByCategory(BUSINESS_OBJECT_CATEGORY_ID));
        allDataTypeArtifacts.addAll(locator.getArtifactsByCategory(DOCUMENT_CATEGORY_ID));
        allDataTypeArtifacts.addAll(locator.getArtifactsByCategory(FOLDER_CATEGORY_ID));
        allDataTypeArtifacts.addAll(locator.getArtifactsByCategory(CABINET_CATEGORY_ID));
        allDataTypeArtifacts.addAll(locator.getArtifactsByCategory(LIGHTWEIGHT_BUSINESS_OBJECT_CATEGORY_ID));
        allDataTypeArtifacts.addAll(locator.getArtifactsByCategory(LIGHTWEIGHT_DOCUMENT_CATEGORY_ID));
        // A Set is used so that an artifact returned by more than one category is checked only
        // once. The order of the result follows the HashSet and is not fixed.
        for (IArtifact c : allDataTypeArtifacts) {
            // isAdoptedType throws for an artifact whose model is not a DataType. That call sits
            // outside the try, so such an artifact stops the whole scan instead of being skipped.
            if (!isAdoptedType(c)) {
                continue;
            }
            try {
                allDataTypes.add((DataType) c.getArtifactDataModel());
            }
            catch (Exception e) {
                continue;
            }
        }
        return allDataTypes;
    }
    
    public static boolean doesContentInheritFromRootBo(DataType dataType) {
        final DataType superType = dataType.getSuperType();
        // Lightweight content counts as inheriting from the root BO only through
        // "rootlightweightbo". Ordinary content counts through "RootBO" or "rootsharedbo", and
        // both names are matched case-sensitively.
        if(LIGHTWEIGHT_DOCUMENT_CATEGORY_ID.equals(dataType.getCategoryId())) {
            return superType != null && "rootlightweightbo".equals(superType.getName());
        } else {
            return superType != null && DOCUMENT_CATEGORY_ID.equals(dataType.getCategoryId()) && ("RootBO".equals(superType.getName()) || "rootsharedbo".equals(superType.getName()));
        }
    }

    public static DataType getBaseContentDataModel(IArtifactLocator locator, DataType dataType) {
        // A null locator falls back to the current application's artifact manager. The result is
        // null only when that fallback is also null.
        if(locator == null) {
            locator = ProjectUtils.getXcpApplication().getArtifactManager();
        }
        if (locator != null) {
            if (dataType != null) {
                // Shareable content maps to the shared content root and lightweight content to the
                // lightweight content root. Everything else, including a null dataType, maps to
                // the dm_document model.
                if (dataType.isShareable()) 
                    return (DataType) locator.getArtifact("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/rootsharedcontent.content").getArtifactDataModel();
                else if (dataType.getCategoryId().equals(LIGHTWEIGHT_DOCUMENT_CATEGORY_ID))
                    return (DataType) locator.getArtifact("urn:xcp:com.emc.xcp.artifact.lightweight.doc:Artifacts/Lightweight Content/rootlightweightcontent.lwcontent").getArtifactDataModel();
            } 
            return (DataType) locator.getArtifact("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content").getArtifactDataModel();
        }
        return null;
    }
    
    /**
     * Root types include dm_document, folder and cabinet. isRootDataTypeExcludeDocType leaves out
     * those three and keeps only the business object, shared content and lightweight roots.
     */
    public static boolean isRootDataType(CommonDataModel type) {
		return type != null ? rootArifactURNList.contains(type.getUrn()) : false;
	}
	
	public static boolean isRootDataTypeExcludeDocType(DataType type) {
		return type != null ? excludedRootArifactURNList.contains(type.getUrn()) : false;
	}

}
