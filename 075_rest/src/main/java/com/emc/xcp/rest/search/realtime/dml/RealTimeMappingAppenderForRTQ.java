package com.emc.xcp.rest.search.realtime.dml;

import com.emc.xcp.rest.search.domain.mapping.Join;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;

import java.util.Map;

/**
 * Recursively process a type mapping path segment by segment, populating the ObjectType mapping
 * by appending attributes and relations according to the path.
 * This inherits the RealTimeMappingAppender engine to build ObjectType as much as possible, with customization
 * in specific process.
 * NOTE:
 * - The type mapping method handle runtimeCategory in different way
 * - Also it use the method of RealTimeMappingAppender to handle the relation binding.
 *
 */
public class RealTimeMappingAppenderForRTQ extends RealTimeMappingAppender {
    /**
     * Set on every related type that is not a relation type, so its category matches the mapping's
     * category.
     */
    private String mappingRuntimeCategory = "";

    public RealTimeMappingAppenderForRTQ(ObjectType rootObjectType, String dmlMapping, String mappingRuntimeCategory,
            RelationInformationProvider relationInformationProvider) {
        super(rootObjectType, dmlMapping, relationInformationProvider);
        this.mappingRuntimeCategory = mappingRuntimeCategory;
    }

    @Override
    protected void handleRegularObjectType(ObjectType objectType, MappingPathParser pathParser) {
        // With two segments left, they are joined into one dotted attribute name, for example
        // "x.y", and no join is made.
        if (pathParser.isBeforeLast()) {
            addAttributeToObjectType(objectType, pathParser.current() + "." + pathParser.next());

            return;
        }

        super.handleRegularObjectType(objectType, pathParser);
    }

    @Override
    protected void createJoin(String joinName, String relationTypeName, String relateObjectType, boolean relateToSource, boolean fromRelation, Map<String, Join> relations) {
        ObjectType relateTo = new ObjectType();
        relateTo.setTypeName(relateObjectType);

        if (!isRelationshipType(relateObjectType)) {
            relateTo.setRuntimeCategory(mappingRuntimeCategory);
        }

        createJoinForObjectType(joinName, relationTypeName, relateToSource, fromRelation, relations, relateTo);
    }
}
