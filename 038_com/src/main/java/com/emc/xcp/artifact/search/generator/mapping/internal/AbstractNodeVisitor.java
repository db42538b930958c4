package com.emc.xcp.artifact.search.generator.mapping.internal;

import com.emc.xcp.artifact.search.generator.contexttree.Node;
import com.emc.xcp.artifact.search.generator.contexttree.RelationNode;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNode;
import com.emc.xcp.artifact.search.generator.mapping.AttributeKey;
import com.emc.xcp.artifact.search.generator.mapping.ContextPath;
import com.emc.xcp.artifact.search.generator.mapping.GeneratorUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.services.datasource.domain.mapping.ConstraintQualification;
import com.emc.xcp.services.datasource.domain.mapping.DocbaseAttribute;
import com.emc.xcp.services.datasource.domain.mapping.Join;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Base class for node visitors providing accessors and utils for already visited nodes.
 */
public abstract class AbstractNodeVisitor {

    // prefixes keep the names of reverse and normal type nodes apart
    private static final String TYPE_REVERSE_PREFIX = "parent_";
    /**
     * Prefixes keep a type reached downward ("child_") from the same type reached upward
     * ("parent_") from sharing a relation key in one object type's relation map.
     */
    private static final String TYPE_PREFIX = "child_";

    public static final String CHILD_ID = "child_id";
    public static final String PARENT_ID = "parent_id";
    public static final String R_OBJECT_ID = "r_object_id";
    public static final String RELATION_NAME = "relation_name";

    /**
     * One map is shared by every visitor created from this one (the create methods pass it on).
     * All attributes of a whole traversal therefore land in one map, and a later put for an equal
     * key replaces the earlier path.
     */
    private Map<AttributeKey, ContextPath> m_attributeMap = new HashMap<AttributeKey, ContextPath>();

    /**
     * Each child visitor gets a copy of this path, so appending in a child never lengthens the
     * parent's path.
     */
    private ContextPath m_contextPath = new ContextPath();

	private Join m_join;

    private ObjectType m_objectType;

    private final IArtifactLocator m_artifactLocator;

    public AbstractNodeVisitor(IArtifactLocator artifactLocator) {
        m_artifactLocator = artifactLocator;
    }

    /**
     * Same lookup as getAttributeMappingName, but a missing attribute throws
     * IllegalArgumentException instead of returning null.
     */
    public String getMandatoryAttributeMappingName(ContextSelection contextSelection) {
        String mapping = getAttributeMappingName(contextSelection);
        if (mapping == null) {
            throw new IllegalArgumentException("No attribute found for the given contextSelection: "
                + ContextSelectionUtils.getContextSelectionAsString(contextSelection));
        }
        return mapping;
    }

    /**
     * Returns whether the attribute defined by the given contextSelection is a many cardinal value or not.
     * @param contextSelection
     * @return
     */
    public boolean isMandatoryManyCardinality(ContextSelection contextSelection) {
        // Delegates unchanged; isManyCardinality already throws when the attribute is unknown.
        return isManyCardinality(contextSelection);
    }

    /**
     * Returns the attribute mapping name for the attribute, which was defined in the context selection.
     * The attribute mapping name is a path pointing into the hierarchical object structure.
     * @param contextSelection
     * @return
     */
    public String getAttributeMappingName(ContextSelection contextSelection) {
        ContextPath contextPath = m_attributeMap.get(new AttributeKey(contextSelection));
        if (contextPath != null) {
            return contextPath.toString();
        }
        // Null means the attribute was never reached by any visitor sharing this map.
        return null;
    }

    /**
     * Returns whether the attribute defined by the given context selection has to be mapped onto many or
     * single-value attribute in the attribute mapping.
     * E.g. if an attribute is connected to a one to many relation or in an intermediate path a certain
     * attribute is a repeating attribute, then this will return a true value for isManyCardinality
     * the certain attribute.
     * @param contextSelection
     * @return
     */
    public boolean isManyCardinality(ContextSelection contextSelection) {
        ContextPath contextPath = m_attributeMap.get(new AttributeKey(contextSelection));
        if (contextPath != null) {
            return contextPath.isManyCardinality();
        }
        // Unlike getAttributeMappingName, an unknown selection throws here rather than defaulting
        // to single-valued.
        throw new IllegalArgumentException("No attribute found for the given contextSelection: "
            + ContextSelectionUtils.getContextSelectionAsString(contextSelection));
    }

    public ContextPath getContextPath() {
        return m_contextPath;
    }

    public Join getJoin() {
        return m_join;
    }

    public IArtifactLocator getArtifactLocator() {
        return m_artifactLocator;
    }

    public ObjectType getObjectType() {
        return m_objectType;
    }

    public void setJoin(Join join) {
        this.m_join = join;
    }

    public void setObjectType(ObjectType objectType) {
        this.m_objectType = objectType;
    }

    private void addAttributeEntry(Attribute attribute, ContextSelection contextSelection) {
        AttributeKey key = new AttributeKey(contextSelection);
        // Copies the current path before appending so the visitor's own path keeps pointing at the
        // node, not at one of its attributes.
        ContextPath attributePath = new ContextPath(m_contextPath);
        attributePath.append(GeneratorUtil.getAttributeName(attribute));
        m_attributeMap.put(key, attributePath);
    }

    /**
     * Adds attributes onto an object type of the given node object.
     * @param node
     */
    protected void addAttributes(Node node, ObjectType objectType) {
        // Keyed by attribute name, so two attributes with the same generated name leave only the
        // last one in the object type.
        Map<String, DocbaseAttribute> attributes = new HashMap<String, DocbaseAttribute>();
        for (Attribute attribute : node.getAttributes().keySet()) {
            // Records the mapping path before building the docbase attribute, so lookups work for
            // every attribute placed on the object type.
            addAttributeEntry(attribute, node.getAttributes().get(attribute));

            DocbaseAttribute mappingAttr = new DocbaseAttribute();
            String name = GeneratorUtil.getAttributeName(attribute);
            String persistentName = GeneratorUtil.getDocbaseAttributeName(node.getAttributes().get(attribute));
            mappingAttr.setPersistentName(persistentName);
            attributes.put(name, mappingAttr);
        }
        // Replaces any attribute map already set on the object type rather than merging into it.
        objectType.setAttributes(attributes);
    }

    /**
     * Appends each <code>relation_name = 'relationName'</code> as query qualification.
     * @param relation
     */
    protected void addConstraintQualifications(Relation relation, ObjectType objectType) {
        // An unresolvable relation URN leaves the object type without any relation_name
        // qualification.
        IArtifact artifact = m_artifactLocator.getArtifact(relation.getUrn());
        
        if (artifact != null) {
            List<ConstraintQualification> qualifications = new ArrayList<ConstraintQualification>();
            ConstraintQualification qualification = new ConstraintQualification();
            qualification.setSourceAttribute(RELATION_NAME);
            qualification.setValue(GeneratorUtil.getDocbaseRelationName(artifact));
            qualifications.add(qualification);
            objectType.setConstraintQualification(qualifications);
        }
    }

    /**
     * Creates the docbase relation type name (e.g. dm_relation[.d_t]*) of the relation used by this node.
     * @param relationTypeNode the relation type node to which this visitor belongs to.
     * @return the docbase relation type name.
     */
    protected String createNodeTypeName(RelationNode relationTypeNode) {
        // Returns null when the artifact is not found, leaving the object type with a null type
        // name.
        IArtifact artifact = m_artifactLocator.getArtifact(relationTypeNode.getData().getUrn());
        if (artifact != null) {
            return GeneratorUtil.getDocbaseRelationTypeName(artifact);
        }
        return null;
    }

    /**
     * Creates the docbase type name (e.g. dm_document[.d_t]*) of the type used by this visitor.
     * @param typeNode the type node to which this visitor belongs to.
     * @return the docbase type name.
     */
    protected String createNodeTypeName(TypeNode typeNode) {
        IArtifact artifact = m_artifactLocator.getArtifact(typeNode.getData().getUrn());
        if (artifact != null) {
            return GeneratorUtil.getDocbaseTypeName(artifact);
        }
        return null;
    }

    /**
     * Creates a relation node visitor to visit child and parent nodes, which have a relation in between to the
     * current node.
     * @return the relation node visitor.
     */
    protected RelationVisitor createRelationNodeVisitor() {
        RelationVisitor relationNodeVisitor = new RelationVisitor(m_artifactLocator);
        relationNodeVisitor.setContextPath(new ContextPath(getContextPath()));
        // The attribute map is passed by reference while the context path is copied, so results
        // accumulate but paths branch.
        relationNodeVisitor.setAttributeMap(getAttributeMap());
        return relationNodeVisitor;
    }

    /**
     * Creates a reverse relation node visitor to visit child and parent nodes, which have a relation in between to the
     * current node.
     * @return the relation node visitor.
     */
    protected ReverseRelationNodeVisitor createReverseRelationNodeVisitor() {
        ReverseRelationNodeVisitor reverseRelationNodeVisitor = new ReverseRelationNodeVisitor(m_artifactLocator);
        reverseRelationNodeVisitor.setAttributeMap(getAttributeMap());
        reverseRelationNodeVisitor.setContextPath(new ContextPath(getContextPath()));
        return reverseRelationNodeVisitor;
    }

    /**
     * Creates a type node visitor to visit children of parent nodes, which have a relation in between to the
     * current node.
     * @param sourceNode The relation this reverse type node visitor is created from.
     * @return the reverse type node visitor.
     */
    protected ReverseTypeVisitor createReverseTypeNodeVisitor(RelationNode sourceNode) {
        ReverseTypeVisitor reverseTypeNodeVisitor = new ReverseTypeVisitor(m_artifactLocator, sourceNode);
        reverseTypeNodeVisitor.setAttributeMap(getAttributeMap());
        reverseTypeNodeVisitor.setContextPath(new ContextPath(getContextPath()));
        return reverseTypeNodeVisitor;
    }

    /**
     * Creates a type node visitor to visit child nodes, which have a relation in between to the
     * current node.
     * @return the type node visitor.
     */
    protected TypeVisitor createTypeNodeVisitor() {
        TypeVisitor typeNodeVisitor = new TypeVisitor(m_artifactLocator);
        typeNodeVisitor.setAttributeMap(getAttributeMap());
        typeNodeVisitor.setContextPath(new ContextPath(getContextPath()));
        return typeNodeVisitor;
    }

    /**
     * Gets a map consisting of each attribute defined in the context selection and their
     * corresponding attribute mapping names.
     * @return the map of attributes.
     */
    protected Map<AttributeKey, ContextPath> getAttributeMap() {
        return m_attributeMap;
    }

    /**
     * Returns the role name of the specified relation.
     * @param relationNode the relation from which to return the role name.
     * @return the role name.
     */
    protected String getNodeName(RelationNode relationNode) {
        // Relation nodes use the bare role name, with no prefix.
        return relationNode.getRoleName();
    }

    /**
     * Returns a prefixed (TYPE_PREFIX) name of the specified type.
     * @param typeNode the type from which to return the prefixed name.
     * @return the prefixed type name.
     */
    protected String getNodeName(TypeNode typeNode) {
        return TYPE_PREFIX + typeNode.getData().getName();
    }

    /**
     * Returns a prefixed (TYPE_REVERSE_PREFIX) name of the specified type.
     * In difference to {@link #getNodeName(TypeNode)} this method is used
     * to get the parent name of this visitor (instead of the name of the node the visitor
     * belongs to).
     * @param typeNode the type from which to return the prefixed name of the parent node.
     * @return the prefixed type name.
     */
    protected String getReverseNodeName(TypeNode typeNode){
        return TYPE_REVERSE_PREFIX + typeNode.getData().getName();
    }

    protected void setAttributeMap(Map<AttributeKey, ContextPath> attributeMap) {
        // Replaces the reference instead of copying, which is what makes the map shared across
        // visitors.
        this.m_attributeMap = attributeMap;
    }

    protected void setContextPath(ContextPath contextPath) {
        // Stored as given; callers pass a copy when the caller's path must stay unchanged.
        this.m_contextPath = contextPath;
    }

}
