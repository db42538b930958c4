/*
 * Builds DQL and DDL statement strings for repository types and relation types: creating,
 * labelling, altering attributes, dropping, and lookup selects. Nothing here runs a query; callers
 * pass the strings to QueryExecutionUtil, as DatatypesInstallUtil.getObjectId does with
 * getExistingTypeQuery. Attribute changes are split into several alter statements so that each
 * carries at most maxAttrCountPerQuery attributes. The only shared state is the constant formats
 * and modifier strings.
 */
package com.emc.xcp.artifact.datatypes.installer.utils;

import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.installer.util.DocbaseTypeMapperUtil;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Relation;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QueryGenerator {
	
	/**
	 * Batch size for attribute statements; for example, 45 attributes produce three statements
	 * holding 20, 20 and 5 attributes.
	 */
	private static final int maxAttrCountPerQuery = 20;
	private static final String ADD = "add ";
	private static final String MODIFY = "modify ";
	/**
	 * The modifier constants are compared by reference in createAttributeQuery, so callers must
	 * pass these exact constants rather than equal strings.
	 */
	private static final String DELETE = "drop";
	
    /**
     * In MessageFormat a doubled single quote yields one literal quote, so the label lands between
     * single quotes while the type name sits in double quotes.
     */
    private static final MessageFormat createTypeWithSuperTypeQuery = new MessageFormat("create type \"{0}\" with supertype {1} SET \"label_text\"=''{2}'' PUBLISH");
    private static final MessageFormat createTypeWithSuperTypeQueryNoLabel = new MessageFormat("create type \"{0}\" with supertype {1}");
    private static final MessageFormat alterTypeLabelQuery = new MessageFormat("alter type \"{0}\" SET \"label_text\"=''{1}'' PUBLISH");
	
	
	/**
	 * constructs a create new type query clause
	 * @param typeName - docbase type name 
	 * @param typeLabel - label text
	 * @param superTypeName - super type the new type inherit from
	 * @return
	 */
    public static String createNewTypeQuery(String typeName, String typeLabel, String superTypeName){
    	
        // A null, empty or whitespace-only label selects the shorter format, which has no SET
        // clause and no PUBLISH.
        if(typeLabel == null || typeLabel.trim().length() == 0){
            return createTypeWithSuperTypeQueryNoLabel.format(new Object[]{typeName, superTypeName});
        }
        // Only the label is escaped for single quotes; the type and supertype names are inserted
        // as given.
        return createTypeWithSuperTypeQuery.format(new Object[]{typeName, superTypeName, DfUtil.escapeQuotedString(typeLabel)});
    }
    
    /**
     * Selects the object id of every instance of the type, with the name wrapped in double quotes.
     */
    public static String findInstancesQuery(String typeName){
        StringBuilder query = new StringBuilder();
        query.append("select r_object_id from \"").append(typeName).append("\"");
        return query.toString();
    }

    public static String createModifyRelationQuery(IArtifactLocator artifactLocator, Relation relation){
        StringBuilder query = new StringBuilder();
        // Each of the relation, its parent type and its child type is resolved through its own
        // artifact's namespace, so the three names can carry different namespaces.
        String relationNameSpace = artifactLocator.getArtifact(relation.getUrn()).getArtifactLocator().getNamespace();
        String relationName = DocbaseTypeMapperUtil.getDocbaseTypeName(relationNameSpace, relation.getName());

        String parentDataTypeNameSpace = artifactLocator.getArtifact(relation.getFrom().getUrn()).getArtifactLocator().getNamespace();
        String parentDocbaseTypeName = DocbaseTypeMapperUtil.getDocbaseTypeName(parentDataTypeNameSpace, relation.getFrom().getName());

        String childDataTypeNameSpace = artifactLocator.getArtifact(relation.getTo().getUrn()).getArtifactLocator().getNamespace();
        String childDocbaseTypeName = DocbaseTypeMapperUtil.getDocbaseTypeName(childDataTypeNameSpace, relation.getTo().getName());

        String parentChildLabel = relation.getTargetRoleName();
        String childParentLabel = relation.getSubjectRoleName();

        // Bidirectional relations are stored with direction_kind 2, all others with 0.
        int directionKind = relation.isBidirectional()?2:0;

        query.append("update dm_relation_type object ");
        query.append("set parent_type = '").append(parentDocbaseTypeName).append("', ");
        query.append("set child_type = '").append(childDocbaseTypeName).append("', ");
        query.append("set direction_kind = ").append(directionKind);
        // A null or empty role label still emits the set clause, writing an empty quoted string.
        query.append(", set parent_child_label = '");
        if(parentChildLabel != null && parentChildLabel.length() != 0){
        	query.append(DfUtil.escapeQuotedString(parentChildLabel));
        }
        query.append("', set child_parent_label = '");
        if(childParentLabel != null && childParentLabel.length() != 0){
        	query.append(DfUtil.escapeQuotedString(childParentLabel));
        }
        // The relation name goes into the where clause unescaped.
        query.append("' where relation_name = '").append(relationName).append("'");

        return query.toString();
    }
    

    public static String createModifyTypeLabelQuery(IArtifactLocator artifactLocator, DataModel model){
        String namespace = artifactLocator.getArtifact(model.getUrn()).getArtifactLocator().getNamespace();
        String typeName = DocbaseTypeMapperUtil.getDocbaseTypeName(namespace, model.getName());
        return alterTypeLabelQuery.format(new Object[]{typeName, DfUtil.escapeQuotedString(model.getLabel())});
    }
    
	public static List<String> createAddAttributeQuery(String typeName, List<Attribute> attributes){
		return createAttributeQuery(typeName, attributes, ADD);
	}
	
	public static List<String> createModifyAttributeQuery(String typeName, List<Attribute> attributes){
		return createAttributeQuery(typeName, attributes, MODIFY);
	}
	
    /**
     * Same batching as createModifyAttributeQuery, but each attribute clause is built by the
     * label-only builder.
     */
    public static List<String> createModifyAttributeLabelQuery(String typeName, List<Attribute> attributes){
        return createAttributeQuery(typeName, attributes, MODIFY, true);
    }
    
	
    private static List<String> createAttributeQuery(String typeName, List<Attribute> attributes, String modifier){
        return createAttributeQuery(typeName, attributes, modifier, false);
    }
	
	private static List<String> createAttributeQuery(String typeName, List<Attribute> attributes, String modifier, boolean isLabel){
		List<String> queries = new ArrayList<>();
		// Reference comparison with the DELETE constant; createDropAttributeQuery is the only
		// caller that passes it.
		boolean isDelete = modifier == DELETE;
		
		StringBuilder query;
		StringBuilder attributesClause;
		int attribSize = attributes.size();
		int min,max;
		// split the attributes into batches of at most maxAttrCountPerQuery per statement
		int iterations = (attribSize/maxAttrCountPerQuery) + (attribSize % maxAttrCountPerQuery>0 ? 1 : 0) ; 
		for(int i=0;i<iterations;i++){
			query = new StringBuilder();
			query.append(" alter type ").append(Util.addQuotes(typeName)).append(" ").append(modifier);
			min = i*maxAttrCountPerQuery;
			// The upper bound is clamped to the list size; with 45 attributes the third pass
			// covers indexes 40 through 44.
			max = attribSize>((i+1)*maxAttrCountPerQuery) ? ((i+1)*maxAttrCountPerQuery) : attribSize;
			attributesClause = new StringBuilder();
			for(int j = min;j<max;j++){
				Attribute attribute = attributes.get(j);
				// Separator goes before every attribute except the first of its batch.
				if(j>min) attributesClause.append(", ");
				if(isDelete)
					attributesClause.append(" ").append(Util.addQuotes(attribute.getName()));
				else{
				    // MODIFY calls the two-argument builder with true, while ADD uses the
				    // one-argument overload.
				    if(modifier == MODIFY){
				        if(isLabel)
				            attributesClause.append(Util.buildModifyLabelAttributeQuery(attribute));
				        else
				            attributesClause.append(Util.buildAttributeQuery(attribute, true));
				    }
				    else
				        attributesClause.append(Util.buildAttributeQuery(attribute));
				}
			}
			// Drop statements list bare quoted names, while add and modify wrap the attribute
			// clauses in parentheses.
			if(isDelete)
				query.append(attributesClause);
			else
				query.append("(").append(attributesClause).append(")");
			query.append(" PUBLISH");
			queries.add(query.toString());
		}
		return queries;
	}

	public static String getExistingTypeQuery(final String typeName){
	    // The name is escaped for single quotes; getObjectId reads r_object_id from the first row
	    // of this select.
	    return "select r_object_id from dm_type where name = '".concat(DfUtil.escapeQuotedString(typeName)).concat("'");
	}
	
	public static String createDropTypeQuery(String typeName){
		StringBuilder query = new StringBuilder();
		// Unlike the attribute statements, the drop type statement has no PUBLISH suffix.
		query.append("drop type ").append(Util.addQuotes(typeName));
		return query.toString();
	}
	
	/**
	 * Yields the same 20-per-statement batches as the add and modify builders, each listing only
	 * attribute names.
	 */
	public static Collection<? extends String> createDropAttributeQuery(String typeNameWithAppContext, List<Attribute> attributes) {
		return createAttributeQuery(typeNameWithAppContext, attributes, DELETE);
	}


}
