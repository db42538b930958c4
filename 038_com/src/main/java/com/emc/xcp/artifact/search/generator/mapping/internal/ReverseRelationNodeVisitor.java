/*
 * Maps a relation reached while climbing from a type toward that relation's parent type, the
 * mirror of RelationVisitor. It appends the role name to the context path and builds a join from
 * the type below to the relation row. It gives the relation an object type with its type name,
 * relation_name constraint and attributes, then walks only the relation's parent with a
 * ReverseTypeVisitor. The relation's child is not visited, since that is the side the walk came
 * from.
 */
package com.emc.xcp.artifact.search.generator.mapping.internal;

import com.emc.xcp.artifact.search.generator.contexttree.RelationNode;
import com.emc.xcp.artifact.search.generator.contexttree.RelationNodeVisitor;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNode;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.services.datasource.domain.mapping.Join;
import com.emc.xcp.services.datasource.domain.mapping.JoinQualification;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * This visitor is used to visit the relation in reverse order.
 * 
 * +------+                                    +--------+
 * |      |_____                               |        |
 * | Tree |     \                              | Mapping|
 * | node |      |                             | Object |
 * |  .   |     \/               <============ | Type   |
 * |  .   |  +------                           |        |
 * |  .   |  | Type                            +--------+
 * |      |  | Node                                ^
 * +------+                                        |        
 *    ^                                      +-----+
 *    |                               /      |     |
 * +------+--->                      /       | Join|
 * |      |____                      _____  |     |
 * | Rela |     ================>  /     \ |     |
 * | tion |_____                           | +-----+
 * |      |     \                                ^
 * +------+                                      |        
 *          ====>                           +________+
 *          +------                         |        |
 *          | Type                          | Reverse|
 *          | Node                          | Type   |
 *                                          | Visitor|
 */
public class ReverseRelationNodeVisitor extends AbstractNodeVisitor implements RelationNodeVisitor {
    
    public ReverseRelationNodeVisitor(IArtifactLocator artifactLocator) {
        super(artifactLocator);
    }

    @Override
    public void visit(RelationNode node) {
        // Appending first makes the attribute paths recorded by addAttributes, and the
        // ReverseTypeVisitor's starting path, include this role name.
        getContextPath().append(getNodeName(node), isManyCardinality(node));
        createJoin(node);
        createObjectType(node);
        
        addAttributes(node, getObjectType());
        
        getJoin().setRelateTo(getObjectType());
        
        Map<String, Join> relations = new HashMap<String, Join>();
        // visit parent of current node (join-reverse-direction)
        relations.put(getNodeName(node.getParent()), visitParent(node));
        // The parent's join is the object type's only relation; the parent must be non-null,
        // because both its name lookup and visitParent dereference it.
        getObjectType().setRelations(relations);
    }

    private Join visitParent(RelationNode node) {
        TypeNode parentNode = node.getParent();
        // Passing this relation lets the ReverseTypeVisitor skip it among the parent's children,
        // so the walk does not turn back down the relation it just climbed.
        ReverseTypeVisitor reverseTypeNodeVisitor = createReverseTypeNodeVisitor(node);
        parentNode.accept(reverseTypeNodeVisitor);
        return reverseTypeNodeVisitor.getJoin();
    }
    
    private void createJoin(RelationNode node) {
        Join join = new Join();
        
        String sourceAttribute;
        // Mirror of RelationVisitor: the type below has its r_object_id matched against child_id
        // of the relation row normally, and against parent_id when a bidirectional relation is
        // walked in reverse.
        if (node.getData().isBidirectional() && node.isReverseRelation()) {
            sourceAttribute = AbstractNodeVisitor.PARENT_ID;
        } else {
            sourceAttribute = AbstractNodeVisitor.CHILD_ID;
        }
        
        List<JoinQualification> joinQualifications = new ArrayList<JoinQualification>();
        JoinQualification joinQualification = new JoinQualification();
        joinQualification.setSourceAttribute(AbstractNodeVisitor.R_OBJECT_ID);
        joinQualification.setTargetAttribute(sourceAttribute);
        joinQualifications.add(joinQualification);
        join.setJoinQualification(joinQualifications);
        
        // For example, a normal relation with a from-cardinality of 1 gives ONE; any other value,
        // 0 included, gives MANY.
        if (isManyCardinality(node)) {
            join.setRelationType(Join.RelationType.MANY);
        } else {
            join.setRelationType(Join.RelationType.ONE);
        }
        
        this.setJoin(join);
    }
    
    private boolean isManyCardinality(RelationNode node) {
        int cardinality;
        if (node.getData().isBidirectional() && node.isReverseRelation()) {
            // Walked against RelationVisitor's direction, so the cardinality is the other side's,
            // as the join column is.
            cardinality = node.getData().getToCardinality();
        } else {
            cardinality = node.getData().getFromCardinality();
        }
        return (cardinality != 1) ? true : false;
    }

    private void createObjectType(RelationNode node) {
        ObjectType objectType = new ObjectType();
        objectType.setTypeName(createNodeTypeName(node));
        addConstraintQualifications(node.getData(), objectType);
        this.setObjectType(objectType);
    }
}
