/*
 * Parses a real-time query definition given as XML into a RealTimeQuery. dmlToQuery loads the
 * document and fills in the input parameters. It then builds the query step by step: root object
 * type and options first, then namespace, columns, expression set, locations and sorts through the
 * inherited QueryMapper steps. addAttributeMapping reads the root type that initQuery creates, so
 * it only works once initQuery has run.
 */
package com.emc.xcp.rest.search.realtime;

import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.search.commons.QueryMapper;
import com.emc.xcp.rest.search.domain.RealTimeQuery;
import com.emc.xcp.rest.search.domain.mapping.ConstraintQualification;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.realtime.dml.RealTimeMappingAppender;
import com.emc.xcp.rest.search.realtime.dml.RealTimeMappingAppenderForRTQ;
import com.emc.xcp.rest.search.realtime.dml.RelationInformationProvider;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RealTimeQueryMapper extends QueryMapper<RealTimeQuery> {

	public static final Logger logger = LoggerFactory.getLogger(RealTimeQueryMapper.class);
	private RelationInformationProvider relationInformationProvider;

	@Autowired
	public RealTimeQueryMapper(DefinitionDao definitionDao, RelationInformationProvider relationInformationProvider) {
		this.definitionDao = definitionDao;
		this.relationInformationProvider = relationInformationProvider;
	}

	@Override
	public RealTimeQuery dmlToQuery(String dml, List<SearchField> inputParams) {
		Document dmlDoc = getDocFromResource(dml);
		Element rootElement = dmlDoc.getRootElement();
		populateInputParams(rootElement, inputParams);

		RealTimeQuery query = initQuery(rootElement);
		setNameSpace(query, rootElement);
		setOptions(query, rootElement);
		setColumns(query, rootElement);

		setExpressionSet(query, rootElement);

		setLocations(query, rootElement);
		setSorts(query, rootElement);
		return query;
	}

	/**
	 * Builds the query skeleton: a fresh RealTimeMapping whose root ObjectType is named from the
	 * data-type attribute. The base-type value is replaced by dm_sysobject. A relation type also
	 * gets a constraint qualification setting relation_name to the type name.
	 */
	private RealTimeQuery initQuery(Element rootElement) {
		RealTimeQuery query = new RealTimeQuery();
		RealTimeMapping realTimeMapping = new RealTimeMapping();
		query.setMapping(realTimeMapping);
		ObjectType objectType = new ObjectType();
		realTimeMapping.setRootType(objectType);

		// The objectType may be a relation object type.
		String typeName = getContentServerType(extractTypeName(rootElement, "data-type"));
		objectType.setTypeName(BuiltInType.BASE_TYPE.value().equals(typeName) ? "dm_sysobject" : typeName);

		if (relationInformationProvider.isRelationType(objectType.getTypeName())) {
			setRelationConstraint(objectType.getTypeName(), objectType.getConstraintQualification());
		}

		setOptions(query, rootElement);
		return query;
	}

	private void setRelationConstraint(String relationName, List<ConstraintQualification> constraintQualifications) {
		ConstraintQualification constraintQualification = new ConstraintQualification();

		constraintQualification.setSourceAttribute("relation_name");

		constraintQualification.setValue(relationName);
		constraintQualifications.add(constraintQualification);
	}

	@Override
	public String addAttributeMapping(RealTimeQuery query, Element elem, String persistentName) {
		ObjectType rootType = query.getMapping().getRootType();
		RealTimeMappingAppender realTimeMappingAppender = new RealTimeMappingAppenderForRTQ(rootType, getPath(elem),
				getRuntimeCategory(elem), relationInformationProvider);
		realTimeMappingAppender.populateMapping();
		return realTimeMappingAppender.getAttrMappingPath();
	}

	/**
	 * Resets returnCount and allVersion to false, then applies every dm:option node in document
	 * order, so a later node overrides an earlier one. versions turns on all versions only when it
	 * equals ALL in any case. resultLimit keeps positive numbers and -1 and maps anything else to
	 * -1: "25" gives 25, "0" and "-5" give -1, and "abc" fails parsing and gives -1. Without a
	 * resultLimit attribute the limit is left as it was.
	 */
	private void setOptions(RealTimeQuery query, Element rootElement) {
		query.setReturnCount(false);
		query.setAllVersion(false);

		String simpleExpressionsNodeXpath = "./dm:options/dm:option";
		List<Element> optionsNodes = createXpath(simpleExpressionsNodeXpath).selectNodes(rootElement);

		for (Element optionsNode : optionsNodes) {
			String returnCount = optionsNode.attributeValue("returnCount");
			if (StringUtils.isNotEmpty(returnCount)) {
				query.setReturnCount(Boolean.parseBoolean(returnCount));
			}

			String versions = optionsNode.attributeValue("versions");
			if (StringUtils.isNotEmpty(versions)) {
				query.setAllVersion("ALL".equalsIgnoreCase(versions));
			}

			String resultLimit = optionsNode.attributeValue("resultLimit");
			if (StringUtils.isNotEmpty(resultLimit)) {
				int limit = -1;
				try {
					int configuredLimit = Integer.valueOf(resultLimit);
					limit = (configuredLimit >= -1 && configuredLimit != 0) ? configuredLimit : -1;
				} catch (NumberFormatException e) {
					limit = -1;
				}
				query.setResultLimit(limit);
			}
		}
	}

	/**
	 * Returns the middle segment only when the type attribute has exactly three slash-separated
	 * parts. "a/b/c" gives "b", while "a/b" or a missing or empty attribute gives an empty string.
	 */
	private String getRuntimeCategory(Element elem) {
		String type = StringUtils.trimToEmpty(elem.attributeValue("type"));
		String[] typeArray = type.split("/");
		if (typeArray.length == 3) {
			return typeArray[1];
		} else {
			return "";
		}
	}

}
