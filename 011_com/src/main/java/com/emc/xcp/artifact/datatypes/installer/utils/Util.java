/*
 * Converts between the xCP data-type model and Documentum repository types: it builds the
 * attribute fragments of type-definition queries from model attributes, and fills a model DataType
 * from an existing repository type. When reading a type, updateTypeModelWithDocbaseType sets the
 * name and URN, then converts each attribute the type declares itself through
 * getModelTypeAttributes and getAttrNames. It then runs a DQL query through isAspectAttached to
 * set the commentable flag. getAttributeType is shared by both directions, so picklist attributes
 * are resolved to their underlying value type wherever types are mapped.
 */
package com.emc.xcp.artifact.datatypes.installer.utils;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.artifact.datatypes.installer.type.DocbaseAttributeType;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.installer.util.DocbaseTypeMapperUtil;
import com.emc.xcp.installer.util.DocumentumSuperTypes;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.StringType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class Util {
	public static final String defaultDataTypeAspect = "defaultdatatypeaspect";
	public static final String defaultRelationAspect = "defaultrelationaspect";
	public static final String topicAspect = "dmc_topic_aspect";
	
	// 0 --- Attribute name
	// 1 --- Attribute data type
	// 2 --- 'repeating' or empty string if not repeating
	// 3 --- Attribute display label
	private static final MessageFormat attributeQuery = new MessageFormat("\"{0}\" {1} {2} (SET \"label_text\"=''{3}'')");
	
	// 0 --- Attribute name
	// 1 --- Attribute data type
	// 2 --- 'repeating' or empty string if not repeating
	private static final MessageFormat attributeWithoutLabel = new MessageFormat("\"{0}\" {1} {2}");

	// 0 --- Attribute name
	// 1 --- Attribute display label
	private static final MessageFormat attributeModifyLabelQuery = new MessageFormat("\"{0}\" (SET \"label_text\"=''{1}'')");
	
	/**
	 * The name is wrapped as is; quotes inside it are not escaped.
	 */
	public static String addQuotes(String name) {
		StringBuilder builder = new StringBuilder();
		builder.append("\"").append(name).append("\"");
		return builder.toString();
	}
	
	public static String buildAttributeQuery(Attribute attribute) {
		return buildAttributeQuery(attribute, false);
	}
		
	/**
	 * The type fragment is the repository type followed by a length in parentheses for string
	 * types only. Modify mode and a null or empty label both use the form without a label clause.
	 * A non-repeating attribute leaves {2} empty, so the result ends with a trailing space.
	 */
	public static String buildAttributeQuery(Attribute attribute, boolean isModify) {
		StringBuilder attrTypeQueryBuilder = new StringBuilder();
		AttributeDataType attributeType = Util.getAttributeType(attribute);
		attrTypeQueryBuilder.append(DocbaseAttributeType.getDocbaseAttrType(attributeType));

		if (attributeType instanceof StringType) {
			StringType strType = (StringType) attributeType;
			attrTypeQueryBuilder.append("(");
			attrTypeQueryBuilder.append(strType.getLength());
			attrTypeQueryBuilder.append(")");
		}
		
		String repeatingHint = "";
		if (attribute.isRepeating()) {
			repeatingHint = "repeating";
		}
		
		if(isModify) {
			return attributeWithoutLabel.format(new Object[]{attribute.getName(), attrTypeQueryBuilder.toString(), repeatingHint});
		}
		
		if(attribute.getLabel() == null || attribute.getLabel().length() == 0) {
			return attributeWithoutLabel.format(new Object[]{attribute.getName(), attrTypeQueryBuilder.toString(), repeatingHint});
		}
		// The label is escaped before formatting because it is placed inside a single-quoted
		// literal.
		return attributeQuery.format(new Object[]{attribute.getName(), attrTypeQueryBuilder.toString(), repeatingHint, DfUtil.escapeQuotedString(attribute.getLabel())});
	}
	
	public static String buildModifyLabelAttributeQuery(Attribute attribute) {
		// The attribute's label is escaped without a null check, unlike the empty-label branch of
		// buildAttributeQuery.
		return attributeModifyLabelQuery.format(new Object[]{attribute.getName(), DfUtil.escapeQuotedString(attribute.getLabel())});
	}
	
	/**
	 * A picklist attribute is reported as the type of its picklist's values. A zero string length
	 * is replaced by 64 on that shared picklist type itself, so the picklist model is changed as a
	 * side effect. Any other type is cast directly and must be an AttributeDataType.
	 */
	public static AttributeDataType getAttributeType(Attribute attribute) {
		Object type = attribute.getType();
		if(type instanceof PickListType){
			type = ((PickListType) type).getPickList().getType();
			if(type instanceof StringType && ((StringType) type).getLength()==0){
				// a zero length cannot be stored in the type, so a default length is used instead of throwing an exception
				((StringType) type).setLength(64);
			}
		}
		return (AttributeDataType) type;
	}
	
	/**
	 * Applies ALLOW_BASE_TYPE_CHANGES on the session with one argument, ALLOW_CHANGE_FLAG, of type
	 * B (boolean) set to T; the three lists must stay the same length and in the same order.
	 */
	public static void updateSessionToModifyAttributes(IDfSession session) throws DfException {
		DfList args = new DfList();
		DfList dataType = new DfList();
		DfList values = new DfList();
		args.appendString("ALLOW_CHANGE_FLAG");
		dataType.appendString("B");
		values.appendString("T");
		session.apply(null, "ALLOW_BASE_TYPE_CHANGES", args, dataType, values);
	}
	
	/**
	 * Creates a EMC Data types type data type for the Docbase type name passed
	 * 
	 * @param session
	 * @param docbaseTypeName
	 * @return
	 * @throws DfException 
	 */
	public static DataType getModelDataType(IDfSession session, String docbaseTypeName) throws DfException {
		// Only the mapped type name is set; neither the session nor the repository type's
		// attributes are read here.
		DataType dataType = DatatypesPackage.eINSTANCE.getDatatypesFactory().createBaseType();
		dataType.setName(DocbaseTypeMapperUtil.getModelTypeName(docbaseTypeName));
		return dataType;
	}
	
	/**
	 * Creates a list of EMC Data type model of type Attribute for the Documentum type attributes
	 * @throws DfException 
	 */
	public static List<Attribute> getModelTypeAttributes(IDfType type) throws DfException {
		List<String> typeAttrs = getAttrNames(type);
		List<Attribute> attributes = new ArrayList<>();
		for(String typeAttrName : typeAttrs) {
			Attribute modelAttr = DatatypesPackage.eINSTANCE.getDatatypesFactory().createAttribute();
			int index = type.findTypeAttrIndex(typeAttrName);
			modelAttr.setName(typeAttrName);
			modelAttr.setLabel(type.getTypeAttrDescription(typeAttrName));
			modelAttr.setRepeating(type.isTypeAttrRepeatingAt(index));
			modelAttr.setType(DocbaseAttributeType.getDocbaseAttributeType(type.getTypeAttrDataTypeAt(index)).getModelAttributeType());
			if(modelAttr.getType() instanceof StringType) {
				StringType stringType = (StringType)modelAttr.getType();
				stringType.setLength(type.getTypeAttrLengthAt(index));
			}
			attributes.add(modelAttr);
		}
		return attributes;
	
	}
	
	/**
	 * Relies on inherited attributes taking the first indexes: a type with 10 attributes whose
	 * supertype has 7 yields the names at 7, 8 and 9. A type with no supertype yields all of them.
	 */
	private static List<String> getAttrNames(IDfType type) throws DfException {
		List<String> attrNames = new ArrayList<>();
		int attrCount = type.getTypeAttrCount();
		int superAttrCount = type.getSuperType() == null? 0 : type.getSuperType().getTypeAttrCount();
		for(int i = superAttrCount ; i < attrCount ; i++) {
			attrNames.add(type.getTypeAttrNameAt(i));
		}
		return attrNames;
	}
	
	/**
	 * Updates the data type passed in with the attributes in the documentum type passed in
	 * @param oldDataType
	 * @param type
	 * @throws DfException 
	 */
	public static void updateTypeModelWithDocbaseType(DataType oldDataType, IDfType type) throws DfException {
		String namespace = getModelNameSpace(type.getName());
		String typeName = DocbaseTypeMapperUtil.getModelTypeName(type.getName());
		oldDataType.setName(typeName);
		oldDataType.setUrn(UrnUtils.createUrn(namespace, "com.emc.xcp.artifact.basetype", typeName));
		oldDataType.setLabel(type.getDescription());
		
		// Attributes are appended, not replaced, so calling this twice on one DataType adds each
		// attribute twice.
		oldDataType.getAttributes().addAll(getModelTypeAttributes(type));
		
		// The type is commentable when the topic aspect is one of its default aspects
		oldDataType.setCommentable(isAspectAttached(type.getSession(), type.getName(), topicAspect));
	}
	
	/**
	 * Returns true as soon as the query yields one row; the collection is closed in finally,
	 * including when next() throws.
	 */
	public static boolean isAspectAttached(IDfSession session, String docbaseTypeName, String aspectName) throws DfException{
		IDfCollection coll = null;
		try {
			// String concatenation turns a null name into the text null inside the quotes rather
			// than failing.
			String query = "select default_aspects from dmi_type_info where r_type_name = '" + escapeLiteral(docbaseTypeName) + "'" + " AND any default_aspects = '"
					+ escapeLiteral(aspectName) + "'";
			coll = QueryExecutionUtil.execSelectQuery(session, query);
			if (coll.next()) {
				return true;
			}
		} finally {
			if (coll != null) {
				coll.close();
			}
		}
		return false;
	}
	
	// Escapes a value placed inside a quoted DQL literal
	private static String escapeLiteral(String value) {
		return value == null ? null : DfUtil.escapeQuotedString(value);
	}
	
	/**
	 * The supertype model is renamed and given a URN with the same mapping rules as the type
	 * itself, using the repository type's supertype name.
	 */
	public static void updateTypeModelWithDocbaseType(DataType oldDataType, DataType oldDataTypeSuperType, IDfType type) throws DfException {
		updateTypeModelWithDocbaseType(oldDataType, type);
		String oldNamespace = getModelNameSpace(type.getSuperName());
		String oldSuperType = DocbaseTypeMapperUtil.getModelTypeName(type.getSuperName());
		oldDataTypeSuperType.setName(oldSuperType);
		oldDataTypeSuperType.setUrn(UrnUtils.createUrn(oldNamespace, "com.emc.xcp.artifact.basetype", oldSuperType));
	}
	
	/**
	 * Root Documentum types map to the xcp namespace. Otherwise the namespace is the text before
	 * the first underscore: abc_my_type gives abc, and a name without an underscore is returned
	 * whole.
	 */
	public static String getModelNameSpace(String docbaseTypeName) {
		if(DocumentumSuperTypes.isRootDocumentumeType(docbaseTypeName)) {
			return "xcp";
		}
		
		return docbaseTypeName.split("_", 2)[0];
	}
	
}
