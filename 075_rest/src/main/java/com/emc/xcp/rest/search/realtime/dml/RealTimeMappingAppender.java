/*
 * Builds a search-domain ObjectType tree from one dotted DML path by walking it with a
 * MappingPathParser, adding relations and a final attribute under the root type. Regular types and
 * relation types read the path differently. From a regular type, the next two segments are a
 * relation name and a role. From a relation type, they are a role and the related type name. Joins
 * are looked up by name before being created, so walks over the same root merge their shared
 * prefixes. Alongside the tree, the walk records the attribute's mapping path, which keeps join
 * names and the attribute but drops related type names.
 */
package com.emc.xcp.rest.search.realtime.dml;

import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.search.domain.mapping.ConstraintQualification;
import com.emc.xcp.rest.search.domain.mapping.DocbaseAttribute;
import com.emc.xcp.rest.search.domain.mapping.Join;
import com.emc.xcp.rest.search.domain.mapping.JoinQualification;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;

import java.util.List;
import java.util.Map;

/**
 * Recursively process a type mapping path segment by segment, populating the ObjectType mapping
 * by appending attributes and relations according to the path.
 *
 */
public class RealTimeMappingAppender {
    private String dmlMapping;
    private RelationInformationProvider relationInformationProvider;
    private ObjectType rootObjectType;
    /**
     * Built up as the walk goes; a second populateMapping call appends its walk after the first
     * without resetting.
     */
    private StringBuilder attrMappingPath;


    public RealTimeMappingAppender(ObjectType rootObjectType, String dmlMapping, RelationInformationProvider relationInformationProvider) {
        this.rootObjectType = rootObjectType;
        this.dmlMapping = dmlMapping;
        this.relationInformationProvider = relationInformationProvider;
        attrMappingPath = new StringBuilder("");
    }

    public void populateMapping() {
        populateMapping(rootObjectType, new MappingPathParser(dmlMapping));
    }

    /**
     * Checked in this order: the last segment is always an attribute of the current type, even a
     * relation type. Otherwise the provider's view of the type name chooses relation or regular
     * handling.
     */
    private void populateMapping(ObjectType objectType, MappingPathParser pathParser) {
        if (pathParser.isLast()) {
            addAttributeToObjectType(objectType, pathParser.current());

            return;
        }

        if (isRelationshipType(objectType.getTypeName())) {
            handleRelationType(objectType, pathParser);

            return;
        }

        handleRegularObjectType(objectType, pathParser);
    }

    /**
     * Uses the name as both key and persistent name, replacing any attribute of the same name
     * already on the type.
     */
    protected void addAttributeToObjectType(ObjectType objectType, String attributeName) {
        Map<String, DocbaseAttribute> attributes = objectType.getAttributes();
        DocbaseAttribute docbaseAttribute = new DocbaseAttribute();
        docbaseAttribute.setPersistentName(attributeName);
        attributes.put(attributeName, docbaseAttribute);

        appendMappingPath(attributeName);
    }

    /**
     * The current segment is the role and the next is the related type. If that next segment is
     * the final one, it becomes an attribute of the relation itself. For example, "rel.roleA.attr"
     * puts "attr" on the relation type and yields the mapping path "rel.attr".
     */
    private void handleRelationType(ObjectType objectType, MappingPathParser pathParser) {
        String roleName = pathParser.current();
        String relateObjectType = pathParser.next();

        if (pathParser.isLast()) {
            populateMapping(objectType, pathParser);

            return;
        }

        String relationName = objectType.getTypeName();
        String joinName = roleName;
        boolean isJoinFromRelation = true; // role name between relation and object
        boolean isRelateToSource = isSourceRole(relationName, roleName);

        Join join = getJoinByJoinName(objectType, joinName, relateObjectType, relationName, isJoinFromRelation, isRelateToSource);

        // Steps past the related type name so the recursion starts at the following segment; that
        // name becomes only the new type's name and never enters the mapping path.
        pathParser.next();
        populateMapping(join.getRelateTo(), pathParser);
    }

    /**
     * Protected so RealTimeMappingAppenderForRTQ can override it. Trace for
     * "rel.roleA.typeB.attr", with "rel" known as a relation: a join "rel" is made to a type named
     * "rel". Relation handling on that type then reads role "roleA" and type "typeB", adds join
     * "roleA", and puts "attr" on typeB. The mapping path ends as "rel.roleA.attr".
     */
    protected void handleRegularObjectType(ObjectType objectType, MappingPathParser pathParser) {
        String relationName = pathParser.current();
        String roleName = pathParser.next();

        String joinName = relationName;
        String relateObjectType = relationName;
        boolean isJoinFromRelation = false;
        // isSourceRole looks up the relation named by this segment. If the provider cannot find
        // it, getSourceRoleName throws NullPointerException.
        boolean isRelateToSource = isSourceRole(relationName, roleName);

        Join join = getJoinByJoinName(objectType, joinName, relateObjectType, relationName, isJoinFromRelation, isRelateToSource);

        populateMapping(join.getRelateTo(), pathParser);
    }

    /**
     * A join is created only when its name is absent, so an existing join and its target are
     * reused without adding qualifications again. The join name is appended to the mapping path
     * either way.
     */
    private Join getJoinByJoinName(ObjectType objectType, String joinName, String typeRelatedTo, String relationName, boolean joinFromRelation, boolean relateToSource) {
        Map<String, Join> relations = objectType.getRelations();

        if (!relations.containsKey(joinName)) {
            createJoin(joinName, relationName, typeRelatedTo, relateToSource, joinFromRelation, relations);
        }

        Join join = relations.get(joinName);

        appendMappingPath(joinName);

        return join;
    }

    /**
     * Protected hook; RealTimeMappingAppenderForRTQ overrides it to set a runtime category on
     * non-relation targets before calling createJoinForObjectType.
     */
    protected void createJoin(String joinName, String relationTypeName, String relateObjectType, boolean relateToSource, boolean fromRelation, Map<String, Join> relations) {
        ObjectType relateTo = new ObjectType();
        relateTo.setTypeName(relateObjectType);

        createJoinForObjectType(joinName, relationTypeName, relateToSource, fromRelation, relations, relateTo);
    }

    /**
     * A join from a relation gets one qualification from the relation's parent or child id to the
     * target's id. A join from a model gets one from the model's id to the relation's parent or
     * child id. It also gets a constraint setting relation_name to the relation type name on the
     * target.
     */
    protected void createJoinForObjectType(String joinName, String relationTypeName, boolean relateToSource, boolean fromRelation, Map<String, Join> relations, ObjectType relateTo) {
        Join join = new Join();
        List<JoinQualification> joinQualifications = join.getJoinQualification();

        if (fromRelation) {
            setJoinQualificationFromRelationToModel(joinQualifications, relateToSource);
        } else {
            // The flag is inverted here: when the walked role is the source role, the model joins
            // to CHILD_ID, otherwise to PARENT_ID.
            setJoinQualificationFromModelToRelation(joinQualifications, !relateToSource);
            setRelationConstraint(relationTypeName, relateTo.getConstraintQualification());
        }

        join.setRelateTo(relateTo);
        // With relateToSource false, the target side's max occurs decides the cardinality; with
        // true, the source side's does.
        join.setRelationType(getRelationType(!relateToSource, relationTypeName));

        relations.put(joinName, join);
    }

    /**
     * This is the qualification from centerRelation to the model
     *
     * @param joinQualifications
     * @param isRelateToSource
     */
    private void setJoinQualificationFromRelationToModel(List<JoinQualification> joinQualifications, boolean isRelateToSource) {
        JoinQualification joinQualification = new JoinQualification();

        if (isRelateToSource) {
            joinQualification.setSourceAttribute(CommonFields.PARENT_ID.getName());
            joinQualification.setTargetAttribute(CommonFields.ID.getName());
        } else {
            joinQualification.setSourceAttribute(CommonFields.CHILD_ID.getName());
            joinQualification.setTargetAttribute(CommonFields.ID.getName());
        }

        joinQualifications.add(joinQualification);
    }

    /**
     * This is the qualification from the model to centerRelation
     * <p/>
     *
     * @param joinQualifications
     * @param isFromRelationSource
     */
    private void setJoinQualificationFromModelToRelation(List<JoinQualification> joinQualifications, boolean isFromRelationSource) {
        JoinQualification joinQualification = new JoinQualification();

        if (isFromRelationSource) {
            joinQualification.setSourceAttribute(CommonFields.ID.getName());
            joinQualification.setTargetAttribute(CommonFields.PARENT_ID.getName());
        } else {
            joinQualification.setSourceAttribute(CommonFields.ID.getName());
            joinQualification.setTargetAttribute(CommonFields.CHILD_ID.getName());
        }

        joinQualifications.add(joinQualification);
    }


    private void setRelationConstraint(String relationName,
            List<ConstraintQualification> constraintQualifications) {
        ConstraintQualification constraintQualification = new ConstraintQualification();
        constraintQualification.setSourceAttribute("relation_name");
        constraintQualification.setValue(relationName);

        constraintQualifications.add(constraintQualification);
    }

    private boolean isSourceRole(String relationType, String roleName) {
        return roleName.equals(relationInformationProvider.getSourceRoleName(relationType));
    }

    /**
     * Only the exact string "1" gives ONE; null or any other value gives MANY.
     */
    private Join.RelationType getRelationType(boolean isFromSource, String relationType) {
        String sourceMaxOccurs = relationInformationProvider.getSourceMaxOccurs(relationType);
        String targetMaxOccurs = relationInformationProvider.getTargetMaxOccurs(relationType);

        if (isFromSource) {
            return "1".equals(targetMaxOccurs) ? Join.RelationType.ONE : Join.RelationType.MANY;
        } else {
            return "1".equals(sourceMaxOccurs) ? Join.RelationType.ONE : Join.RelationType.MANY;
        }
    }

    protected boolean isRelationshipType(String typeName) {
        return relationInformationProvider.isRelationType(typeName);
    }

    public ObjectType getRootObjectType() {
        return rootObjectType;
    }

    public String getAttrMappingPath() {
        return attrMappingPath.toString();
    }

    /**
     * Puts a dot before every segment except the first; for example, "rel" then "roleA" gives
     * "rel.roleA".
     */
    private void appendMappingPath(String pathSegment) {
        if (attrMappingPath.length() == 0) {
            attrMappingPath.append(pathSegment);
        } else {
            attrMappingPath.append(".").append(pathSegment);
        }
    }
}
