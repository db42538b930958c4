/*
 * Maps a type reached while walking down from a relation, or the root type of a search. For a type
 * under a relation, it appends the "child_" prefixed type name to the context path and builds a
 * join from the relation row to this type; a root type gets neither. It then creates the object
 * type, records its attributes and walks each child relation with a RelationVisitor, whose joins
 * become the object type's relations. Child visitors share the attribute map, so after the walk
 * the root visitor can answer mapping-name queries for attributes anywhere below it.
 */
package com.emc.xcp.artifact.search.generator.mapping.internal;

import com.emc.xcp.artifact.search.generator.contexttree.RelationNode;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNode;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNodeVisitor;
import com.emc.xcp.artifact.search.generator.mapping.ContextPath;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.services.datasource.domain.mapping.Join;
import com.emc.xcp.services.datasource.domain.mapping.JoinQualification;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * This visitor is used to visit the type.
 * 
 * +------+                                   +--------+
 * |      |                                   |        |
 * | Tree |                                   | Mapping|
 * | node |_____                              | Object |
 * |  .   |     \                             | Type   |
 * |  .   |     \/                            |        |
 * |  .   |                                   +--------+
 * |      |                                       ^
 * +------+                                       |        
 *    ^                                      +-----+
 *    |                               /      |     |
 * +------+/                         /_______| Join|
 * |      |____                     \        |     |
 * | Rela |     ================>        	|     |
 * | tion |_____                          	|     |
 * |      |     \                    /    +-----+
 * +------+      \                  /         ^
 *              /\                 /          |        
 *          +------    =======>  /      +--------+
 *          | Type              |       |        |
 *          | Node              |       | Type   |
 *  	    |  _________ <=====     | Visitor|
 * 			| \ NODES			|        |
 *			| /---------		+--------+
 */
public class TypeVisitor extends AbstractNodeVisitor implements TypeNodeVisitor {
    /**
     * Relation to skip among the node's children, compared by reference; it is unset by default.
     */
    private RelationNode m_ignoredNode;

    public TypeVisitor(IArtifactLocator artifactLocator) {
        super(artifactLocator);
    }

    /**
     * Lets a caller start the walk from an existing path instead of an empty one, so that every
     * attribute path is built under it.
     */
    public TypeVisitor(IArtifactLocator artifactLocator, ContextPath contextPath) {
        this(artifactLocator);
        this.setContextPath(contextPath);
    }

    public void setIgnoredRelation(RelationNode relationNode) {
        this.m_ignoredNode = relationNode;
    }

	@Override
    public void visit(TypeNode node) {
        // A type without a parent relation is the root: it adds no path segment and builds no
        // join, so relateTo is set only when a join exists.
        if (node.getParent() != null) {
            this.getContextPath().append(getNodeName(node));
            createJoin(node.getParent());
        }
        createObjectType(node);
        if (this.getJoin() != null) {
            this.getJoin().setRelateTo(getObjectType());
        }
        addAttributes(node, getObjectType());
		
        // visit children of current node (join-normal-direction)
        getObjectType().setRelations(visitChildren(node));
	}

    private void createJoin(RelationNode node) {
        Join join = new Join();
        String sourceAttribute;
        int cardinality;
        // Same direction test as RelationVisitor: normally the relation row's child_id is matched
        // to this type's r_object_id and the to-cardinality decides; for a bidirectional relation
        // walked in reverse, parent_id and the from-cardinality are used. Both hops therefore
        // agree, so a to-cardinality of 4 makes both joins MANY.
        if (node.getData().isBidirectional() && node.isReverseRelation()) {
        	cardinality = node.getData().getFromCardinality();
            sourceAttribute = AbstractNodeVisitor.PARENT_ID;
        } else {
        	cardinality = node.getData().getToCardinality();
            sourceAttribute = AbstractNodeVisitor.CHILD_ID;
        }
        
        List<JoinQualification> joinQualifications = new ArrayList<JoinQualification>();
        JoinQualification joinQualification = new JoinQualification();
        joinQualification.setSourceAttribute(sourceAttribute);
        joinQualification.setTargetAttribute(AbstractNodeVisitor.R_OBJECT_ID);
        joinQualifications.add(joinQualification);
        join.setJoinQualification(joinQualifications);
        
        if (cardinality == 1) {
            join.setRelationType(Join.RelationType.ONE);
        } else {
            join.setRelationType(Join.RelationType.MANY);
        }
        
        this.setJoin(join);
	}

    /**
     * Only the type name is set here; visit fills in the attributes and relations afterwards.
     */
    private void createObjectType(TypeNode node) {
        ObjectType objectType = new ObjectType();
        objectType.setTypeName(createNodeTypeName(node));
        this.setObjectType(objectType);
    }

    /**
     * Visit children of this node
     */
    private Map<String, Join> visitChildren(TypeNode node) {
        Map<String, Join> childRelations = new HashMap<String, Join>();

        // Each RelationVisitor starts from a path built from this type's path and writes into the
        // shared attribute map; a repeated role name keeps only the last join.
        for (RelationNode relationChildNode : node.getChilds()) {
            if (relationChildNode != m_ignoredNode) {
                RelationVisitor relationNodeVisitor = createRelationNodeVisitor();
                relationChildNode.accept(relationNodeVisitor);
                childRelations.put(relationChildNode.getRoleName(), relationNodeVisitor.getJoin());
            }
        }

        return childRelations;
    }
}
