/*
 * Builds the root mapping object type for a relation that is the starting point of a search, then
 * fans out from it in both directions. The relation gets an object type with its relation type
 * name, a relation_name constraint and its attributes. Its child type is walked with a TypeVisitor
 * and its parent type with a ReverseTypeVisitor, and the joins they return become the relations of
 * the root object type. No join and no path segment are created for the root itself, so getJoin
 * stays null and the relation's attribute paths start from this visitor's current context path.
 */
package com.emc.xcp.artifact.search.generator.mapping.internal;

import com.emc.xcp.artifact.search.generator.contexttree.RelationNode;
import com.emc.xcp.artifact.search.generator.contexttree.RelationNodeVisitor;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNode;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.services.datasource.domain.mapping.Join;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;

import java.util.HashMap;
import java.util.Map;

/*
 * This visitor is used to visit the source relation node.
 * 
 * +------+                                       +--------+
 * |      |                                       |        |
 * | Tree |                                       | Mapping|
 * | node |                                       | Object |
 * |  .   |                                       | Type   |
 * |  .   |                                       |        |
 * |  .   |                                       +--------+
 * |      |                                        ^    ^
 * +------+                                       /      \
 *    ^                                          /        \
 *    |                                   +--------+   +--------+
 * +------+/                              |        |   |        |
 * |      |____                           | Normal |   |Reverse |
 * | Rela |     ================>        | Join   |   | Join   |
 * | tion |_____                          |        |   |        |
 * |      |     \                         +--------+   +--------+
 * +------+                                   |            |
 */
public class RelationSourceVisitor extends AbstractNodeVisitor implements RelationNodeVisitor {

    public RelationSourceVisitor(IArtifactLocator artifactLocator) {
        super(artifactLocator);
    }

    @Override
    public void visit(RelationNode node) {
        // The object type must exist before addAttributes, which fills it and records each
        // attribute's path in the attribute map shared with every child visitor.
        createObjectType(node);
        addAttributes(node, getObjectType());
        
        // visit child or children of current node (join-normal-direction)
        Map<String, Join> relations = visitChildren(node);
        // visit parent of current node (join-reverse-direction)
        relations.put(getReverseNodeName(node.getParent()), visitParent(node));

        // The reverse join is keyed by the "parent_" prefixed type name and the child join by the
        // "child_" prefixed one, so the two never collide, even when both sides are the same type.
        getObjectType().setRelations(relations);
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
        if (childNode != null) {
            TypeVisitor typeNodeVisitor = createTypeNodeVisitor();
            childNode.accept(typeNodeVisitor);
            childRelations.put(getNodeName(childNode), typeNodeVisitor.getJoin());
        }
        return childRelations;
    }

    /**
     * The parent type is required here and in visit, since both dereference it without a null
     * check.
     */
    private Join visitParent(RelationNode node) {
        TypeNode parentNode = node.getParent();
        // The visitor is given this relation so it can skip it among the parent's child relations
        // instead of walking back down into it.
        ReverseTypeVisitor reverseTypeNodeVisitor = createReverseTypeNodeVisitor(node);
        parentNode.accept(reverseTypeNodeVisitor);
        return reverseTypeNodeVisitor.getJoin();
    }

}
