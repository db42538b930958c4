/*
 * Maps a type reached by climbing a relation to its parent type, and remembers that relation so it
 * is not walked again. The visit appends the "parent_" prefixed type name to the context path,
 * builds a join from the relation row to this type, creates the type's object type and records its
 * attributes. It then fans out: each child relation other than the one it came up is walked
 * downward with a RelationVisitor, and its own parent relation, if any, is climbed with a
 * ReverseRelationNodeVisitor. All joins it collects become the relations of this type's object
 * type.
 */
package com.emc.xcp.artifact.search.generator.mapping.internal;

import com.emc.xcp.artifact.search.generator.contexttree.RelationNode;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNode;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNodeVisitor;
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
 * +------+                                    +--------+
 * |      |                                    |        |
 * | Tree |                                    | Mapping|
 * | node |                                    | Object |
 * |  .   |                                    | Type   |
 * |  .   |                                    |        |
 * |  .   |                                    +--------+
 * |      |                                        ^
 * +------+                                        |        
 *    ^                                      +-----+
 *    |        +                             |     |
 * +------+ <===                             | Join|
 * |      |                                  |     |
 * | Rela |          =========>              |     |
 * | tion |						 	    	  |     |
 * |      |     +                            +-----+
 * +------+      ^                              ^
 *              /                               |        
 *          +--------- ===> +--------+       /        
 *          |   Type        |        |      / 
 *          |   Node        | Reverse| ____/  
 *          |  _________ <====        |
 *          | / Type        | Visitor|
 *			| \ NODES       |        |
 *			|---------      +--------+     
 */
public class ReverseTypeVisitor extends AbstractNodeVisitor implements TypeNodeVisitor {

    /**
     * The relation climbed to reach this type; it fixes the join's columns and cardinality, and it
     * is excluded by reference from the children walked.
     */
    private final RelationNode m_sourceRelationNode;

    /**
     * 
     * @param sourceRelationNode The relation this reverse type node visitor is created from.
     */
    public ReverseTypeVisitor(IArtifactLocator artifactLocator,
    		RelationNode sourceRelationNode) {
        super(artifactLocator);
        this.m_sourceRelationNode = sourceRelationNode;
    }

    @Override
    public void visit(TypeNode node) {
        // Unlike the relation visitors, no cardinality is passed with this segment; the join
        // carries it instead.
        this.getContextPath().append(getReverseNodeName(node));
        // The join is built from the source relation, not from the type node, because the type may
        // have a different parent relation of its own.
        createJoin(m_sourceRelationNode);
        createObjectType(node);
        this.getJoin().setRelateTo(getObjectType());

        addAttributes(node, getObjectType());

        // visit child or children of current node (join-normal-direction)
        Map<String, Join> relations = visitChildren(node);
        // visit parent of current node (join-reverse-direction)
        if (node.getParent() != null) {
        	relations.put(getNodeName(node.getParent()), visitParent(node));
        }
        getObjectType().setRelations(relations);
	}

    private void createJoin(RelationNode node) {
        Join join = new Join();
        String sourceAttribute;
        int cardinality;
        // Same direction test as the relation visitors. Here the relation row's parent_id or
        // child_id is the source, matched to this type's r_object_id; the cardinality is that of
        // the side walked to, as in ReverseRelationNodeVisitor.
        if (node.getData().isBidirectional() && node.isReverseRelation()) {
        	// For example, a normal relation with a from-cardinality of 1 uses parent_id as the
        	// source and gives ONE, while a from-cardinality of 3 gives MANY.
        	cardinality = node.getData().getToCardinality();
            sourceAttribute = AbstractNodeVisitor.CHILD_ID;
        } else {
        	cardinality = node.getData().getFromCardinality();
            sourceAttribute = AbstractNodeVisitor.PARENT_ID;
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
     * Unlike the relation visitors, no constraint qualification is added; the object type carries
     * only the type name.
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

        for (RelationNode relationNode : node.getChilds()) {
        	// The comparison is by reference, so only the exact node that was climbed is skipped;
        	// another node equal to it is still walked.
        	if (relationNode != m_sourceRelationNode) {
        		RelationVisitor relationNodeVisitor = createRelationNodeVisitor();
        		relationNode.accept(relationNodeVisitor);
        		// Joins are keyed by role name, so when two child relations share a role name only
        		// the last one visited stays in the map.
        		childRelations.put(relationNode.getRoleName(), relationNodeVisitor.getJoin());
        	}
        }

        return childRelations;
    }
    
    private Join visitParent(TypeNode node) {
    	// This is only reached when the type has a parent relation; a root type ends the upward
    	// walk.
    	RelationNode parentRelationNode = node.getParent();
		ReverseRelationNodeVisitor reverseRelationNodeVisitor = createReverseRelationNodeVisitor(); 
		parentRelationNode.accept(reverseRelationNodeVisitor);
		return reverseRelationNodeVisitor.getJoin();
	}
}
