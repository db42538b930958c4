/*
 * Maps one relation reached while walking away from the search root. It extends the context path
 * with the relation's role name and builds a join from the enclosing type to the relation row. It
 * then builds the relation's object type with its type name, relation_name constraint and
 * attributes, and points the join's relateTo at it. The relation's child type, if any, is visited
 * by a TypeVisitor whose join becomes the object type's only relation. Callers read the result
 * through getJoin after accept returns.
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
 * This visitor is used to visit the relation.
 * 
 * +------+                                       +--------+
 * |      |                                       |        |
 * | Tree |                                       | Mapping|
 * | node |                                       | Object |
 * |  .   |                                       | Type   |
 * |  .   |                                       |        |
 * |  .   |                                       +--------+
 * |      |                                           ^
 * +------+                                           |        
 *    ^                                               |
 *    |                                   +-----+     |
 * +------+/                              |     |/    |
 * |      |____                           | Join|_____/ 
 * | Rela |     ================>        |     |       
 * | tion |_____                          |     |      
 * |      |     \                    /    +-----+      
 * +------+      |                  /         ^
 *              \/                 /          |        
 *          +------    =======>  /      +--------+
 *          | Type              |       |        |
 *          | Node              |       | Type   |
 *                                      | Visitor|
 */
public class RelationVisitor extends AbstractNodeVisitor implements RelationNodeVisitor {

    public RelationVisitor(IArtifactLocator artifactLocator) {
        super(artifactLocator);
    }

    @Override
    public void visit(RelationNode node) {
        // The segment is appended before attributes are added and before the child visitor's path
        // is built from this one, so every attribute path below includes the role name and its
        // cardinality flag.
        this.getContextPath().append(getNodeName(node), isManyCardinality(node));
        createJoin(node);
        createObjectType(node);
        addAttributes(node, getObjectType());
        this.getJoin().setRelateTo(getObjectType());
        
        // visit child or children of current node (join-normal-direction)
        Map<String, Join> childRelations = visitChildren(node);
        this.getObjectType().setRelations(childRelations);
    }

    private void createJoin(RelationNode node) {
        Join join = new Join();
        
        String targetAttribute;
        // The enclosing type's r_object_id is matched against parent_id of the relation row, or
        // against child_id when a bidirectional relation is walked in reverse.
        if (node.getData().isBidirectional() && node.isReverseRelation()) {
            targetAttribute = AbstractNodeVisitor.CHILD_ID;
        } else {
            targetAttribute = AbstractNodeVisitor.PARENT_ID;
        }

        List<JoinQualification> joinQualifications = new ArrayList<JoinQualification>();
        JoinQualification joinQualification = new JoinQualification();
        joinQualification.setSourceAttribute(AbstractNodeVisitor.R_OBJECT_ID);
        joinQualification.setTargetAttribute(targetAttribute);
        joinQualifications.add(joinQualification);
        join.setJoinQualification(joinQualifications);
        
        // Uses the same direction test as the column choice, so the join's cardinality belongs to
        // the side the join walks to.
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
            cardinality = node.getData().getFromCardinality();
        } else {
            cardinality = node.getData().getToCardinality();
        }
        // Any cardinality other than exactly 1 counts as many: a to-cardinality of 1 gives ONE,
        // while 0 or 5 give MANY; a bidirectional relation walked in reverse reads the
        // from-cardinality instead.
        return (cardinality != 1) ? true : false;
    }

    private void createObjectType(RelationNode node) {
        ObjectType objectType = new ObjectType();
        objectType.setTypeName(createNodeTypeName(node));
        addConstraintQualifications(node.getData(), objectType);
        this.setObjectType(objectType);
    }

    private Map<String, Join> visitChildren(RelationNode node) {
        Map<String, Join> childRelations = new HashMap<String, Join>();
        TypeNode childNode = node.getChild();
        // A relation without a child type yields an empty map, so the object type still gets a
        // non-null relations map.
        if (childNode != null) {
            TypeVisitor typeNodeVisitor = createTypeNodeVisitor();
            childNode.accept(typeNodeVisitor);
            // The TypeVisitor appends its own "child_" segment to a path built from this one, and
            // the join is stored under that same prefixed name.
            childRelations.put(getNodeName(childNode), typeNodeVisitor.getJoin());
        }
        return childRelations;
    }

}
