/*
 * Spring HTTP message converter for viewer page operations and search results. Reading picks the
 * operation by the type name from Utils, not by the requested class: rotate bodies are parsed as a
 * Jackson tree and checked against the type definition from definitionDao, while insert, extract,
 * delete and reorder bodies go through businessDataSerializerService into a BaseDO whose named
 * properties are copied onto a new operation object. Writing produces output only for a
 * SearchInfoBean, as JSON with a "hits" member whose shape depends on whether the hits carry
 * position info; other supported types get an empty body.
 */
package com.emc.xcp.rest.core.viewer.view;

import com.emc.xcp.ivf.runtime.dto.SearchHitBean;
import com.emc.xcp.ivf.runtime.dto.SearchHitWithPositionInfoBean;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.service.BusinessDataSerializerService;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.viewer.domain.PageDO;
import com.emc.xcp.rest.core.viewer.domain.ViewerContentDO;
import com.emc.xcp.rest.core.viewer.domain.operations.PageDeleteOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageExtractOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageInsertOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageReorderOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageRotateOperation;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.util.FileCopyUtils;

/**
 * This class provides methods to convert Java objects into JSON representations
 * of the object.
 * 
 */
public class ViewerItemJsonMessageConverter extends AbstractHttpMessageConverter<Object> {

	/** Spring auto wired. The business data serializer service. */
	@Autowired
	private BusinessDataSerializerService businessDataSerializerService = null;

	/** The definition dao. */
	@Autowired
	DefinitionDao definitionDao = null;

	/**
	 * @see org.springframework.http.converter.AbstractHttpMessageConverter#supports(java.lang.Class)
	 */
	@Override
	protected boolean supports(Class<?> clazz) {
		// Matching uses equals, so only these exact eight classes qualify; subclasses of them are
		// not accepted.
		return clazz.equals(PageDO.class) || clazz.equals(ViewerContentDO.class)
				|| clazz.equals(SearchInfoBean.class)
				|| clazz.equals(PageInsertOperation.class)
				|| clazz.equals(PageDeleteOperation.class)
				|| clazz.equals(PageExtractOperation.class)
				|| clazz.equals(PageReorderOperation.class)
				|| clazz.equals(PageRotateOperation.class);
	}

	/**
	 * @see org.springframework.http.converter.AbstractHttpMessageConverter#readInternal(java.lang.Class
	 *      ,
	 *      org.springframework.http.HttpInputMessage)
	 */
	@Override
	protected Object readInternal(Class<? extends Object> clazz, HttpInputMessage inputMessage)
			throws IOException, HttpMessageNotReadableException {

		// The whole body is read into one string so either parsing path can use it;
		// InputStreamReader without a charset decodes with the platform default.
		String requestString = FileCopyUtils.copyToString(new InputStreamReader(inputMessage
				.getBody()));

		// Dispatch below rests on these two values from Utils; the clazz argument is not
		// consulted.
		String typeName = Utils.getTypeName();
		String typeKey = Utils.getTypeKey();

		// Rotate is handled before deserializeJson runs, and it receives the type key, not the
		// type name, which processRotateData uses for the definition lookup.
		if (typeName.equals("viewer_page_rotate")) {
			return processRotateData(typeKey, requestString);
		}
		// Every other type name goes through the serializer, including unknown ones that end up
		// returning null.
		BaseDO base = businessDataSerializerService.deserializeJson(requestString);
		if (typeName.equals("viewer_page_insert")) {
			PageInsertOperation pageOp = new PageInsertOperation();
			pageOp.setTypeName("viewer_page_insert");
			pageOp.setInsertAtPage(base.getProperty("insertAtPage").getValue());
			// checkInType is parsed with Integer.parseInt, so a non-numeric value throws
			// NumberFormatException.
			pageOp.setCheckInType(Integer.parseInt(base.getProperty("checkInType").getValue()));
			pageOp.setComment(base.getProperty("comment").getValue());
			pageOp.setSourceObjectId(base.getProperty("sourceObjectId").getValue());
			pageOp.setPageCount(base.getProperty("pageCount").getValue());
			return pageOp;
		} else if (typeName.equals("viewer_page_extract")) {
			PageExtractOperation pageOp = new PageExtractOperation();
			pageOp.setTypeName("viewer_page_extract");
			// Extract reads pages as multiple values with getValues, while delete reads pages as
			// one value with getValue.
			pageOp.setPages(base.getProperty("pages").getValues());
			pageOp.setNewDocumentInfo(base.getProperty("newDocumentInfo").getValue());
			// Boolean.parseBoolean gives true only for "true" in any letter case; any other text,
			// or null, gives false.
			pageOp.setDeletePages(Boolean.parseBoolean(base.getProperty("deletePages")
					.getValue()));
			pageOp.setCheckInType(Integer.parseInt(base.getProperty("checkInType").getValue()));
			pageOp.setComment(base.getProperty("comment").getValue());
			pageOp.setPageCount(base.getProperty("pageCount").getValue());
			return pageOp;
		} else if (typeName.equals("viewer_page_delete")) {
			PageDeleteOperation pageOp = new PageDeleteOperation();
			pageOp.setTypeName("viewer_page_delete");
			// Delete takes pages as a single string value.
			pageOp.setPages(base.getProperty("pages").getValue());
			pageOp.setCheckInType(Integer.parseInt(base.getProperty("checkInType").getValue()));
			pageOp.setComment(base.getProperty("comment").getValue());
			pageOp.setPageCount(base.getProperty("pageCount").getValue());
			return pageOp;
		} else if (typeName.equals("viewer_page_reorder")) {
			PageReorderOperation pageOp = new PageReorderOperation();
			pageOp.setTypeName("viewer_page_reorder");
			// The reorder pattern is read as multiple values.
			pageOp.setReorderPattern(base.getProperty("reorderPattern").getValues());
			pageOp.setCheckInType(Integer.parseInt(base.getProperty("checkInType").getValue()));
			pageOp.setComment(base.getProperty("comment").getValue());
			pageOp.setPageCount(base.getProperty("pageCount").getValue());
			return pageOp;
		}
		// An unrecognised type name yields null rather than an exception.
		return null;
	}

	/**
	 * Process rotate data.
	 * 
	 * @param typeName
	 *            the type name
	 * @param requestString
	 *            the request string
	 * @return the page rotate operation
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private PageRotateOperation processRotateData(String typeName, String requestString)
			throws IOException {
		// The parameter named typeName holds the type key passed by readInternal.
		PageRotateOperation pageOp = new PageRotateOperation();
		pageOp.setTypeName("viewer_page_rotate");

		ObjectMapper objectMapper = new ObjectMapper();
		// The body is read as a generic tree so the nested rotations array can be walked field by
		// field; malformed JSON surfaces as an IOException from Jackson.
		JsonNode rootNode = objectMapper.readValue(requestString, JsonNode.class);

		Utils.getTypeKey();
		// This definition serves both to filter out undeclared fields and to validate each value.
		BaseTypeDefinitionDO viewerOpernTypeDO = definitionDao.find(typeName);

		// get the attributes alone
		JsonNode attributesNode = rootNode.path("properties");
		// If the body has no "properties" object, path returns a missing node with no fields, and
		// the operation comes back carrying only its type name.
		Iterator<Map.Entry<String, JsonNode>> fieldsIter = attributesNode.getFields();

		while (fieldsIter.hasNext()) {
			Map.Entry<String, JsonNode> currEntry = fieldsIter.next();

			// skip if key doesn't exist
			PropertyDefinitionDO propertyDef = viewerOpernTypeDO.getExtendedPropertyDef(currEntry
					.getKey());
			// Fields not declared in the type definition are skipped without error.
			if (propertyDef == null) {
				continue;
			}

			if (currEntry.getKey().equals("rotations")) {
				if (currEntry.getValue().isArray()) {

					// <str_pageno, int_angle>
					Map<String, Integer> pageRotationMap = new TreeMap<String, Integer>();
					String pageNo = null;
					int angle = 0;

					ArrayNode arrayNode = (ArrayNode) currEntry.getValue();
					for (int i = 0; i < arrayNode.size(); i++) {
						// Reset for each array element so one element's values do not carry over
						// to the next.
						pageNo = null;
						angle = 0;
						// <field_name, field_value>
						Iterator<Map.Entry<String, JsonNode>> childFieldsIter = arrayNode.get(i)
								.getFields();
						while (childFieldsIter.hasNext()) {
							Map.Entry<String, JsonNode> childEntry = childFieldsIter.next();

							// Each child field is matched by name against the property's child
							// definitions; fields with no matching child are ignored.
							for (PropertyDefinitionDO childDef : propertyDef.getChildren()) {
								if (childDef.getName().equals(childEntry.getKey())) {
									// The value returned by validate, not the raw text, is what is
									// kept.
									String val = DataValidationUtils.validate(childDef,
											childEntry.getValue().asText(), viewerOpernTypeDO);
									if (childEntry.getKey().equals("pageNo")) {
										pageNo = val;
									}
									else
									{
										if (childEntry.getKey().equals("angle")) {
											angle = Integer.parseInt(val);
										}
									}
								}
							}
						}

						// Elements lacking a page number or with angle 0 are dropped:
						// {"pageNo":"3","angle":0} adds nothing, {"pageNo":"3","angle":90} adds 3
						// mapped to 90.
						if ((null != pageNo) && (!pageNo.isEmpty()) && (0 != angle)) {
							pageRotationMap.put(pageNo, angle);
						}
					}

					// If rotations is not an array, setPageRotation is never called.
					pageOp.setPageRotation(pageRotationMap);
				}
			} else if (currEntry.getKey().equals("checkInType")) {
				// Here the value returned by validate is not used; the raw text is what gets
				// parsed and stored.
				DataValidationUtils.validate(propertyDef, currEntry.getValue().asText(),
						viewerOpernTypeDO);

				pageOp.setCheckInType(Integer.parseInt(currEntry.getValue().asText()));
			} else if (currEntry.getKey().equals("comment")) {
				DataValidationUtils.validate(propertyDef, currEntry.getValue().asText(),
						viewerOpernTypeDO);

				pageOp.setComment(currEntry.getValue().asText());
			} else if (currEntry.getKey().equals("pageCount")) {
				DataValidationUtils.validate(propertyDef, currEntry.getValue().asText(),
						viewerOpernTypeDO);

				pageOp.setPageCount(currEntry.getValue().asText());
			}
		}

		return pageOp;
	}

	/**
	 * @see org.springframework.http.converter.AbstractHttpMessageConverter
	 *      #writeInternal(java.lang.Object,
	 *      org.springframework.http.HttpOutputMessage)
	 */
	@Override
	protected void writeInternal(Object data, HttpOutputMessage outputMessage) throws IOException,
			HttpMessageNotWritableException {

		// Only a SearchInfoBean is written; PageDO, ViewerContentDO and the operation types
		// produce an empty body.
		if (data instanceof SearchInfoBean) {
			String response = null;
			response = getSearchHits((SearchInfoBean) data);
			// getBytes encodes with the platform default charset.
			outputMessage.getBody().write(response.getBytes());
		}
	}

	/**
	 * Gets the search hits.
	 * 
	 * @param searchInfo
	 *            the search info
	 * @return the search hits
	 */
	private String getSearchHits(SearchInfoBean searchInfo) {

		// A null input gives null output instead of an empty "hits" document.
		if (searchInfo == null) {
			return null;
		}
		String objectJson = null;
		ObjectMapper objectMapper = new ObjectMapper();

		ObjectNode rootNode = objectMapper.createObjectNode();
		List<List<SearchHitBean>> lists = searchInfo.getSearchHitList();

		boolean withPositionInfo = false;
		// The output shape is chosen from the first hit of the first list alone, so the other
		// lists are expected to hold the same kind of bean.
		if (lists != null && lists.size() > 0) {
			List<SearchHitBean> list = lists.get(0);
			if (list != null && list.size() > 0 && list.get(0) instanceof SearchHitWithPositionInfoBean) {
				withPositionInfo = true;
			}
		}

		if (withPositionInfo) {
			// With position info, "hits" is an array of arrays, one inner array per list, each hit
			// an object with eight fields.
			ArrayNode jsonLists = rootNode.putArray("hits");
			for (List<SearchHitBean> list : lists) {
				ArrayNode jsonList = jsonLists.addArray();
				addSearchHitsNodeWithPosInfo(list, jsonList);
			}
		} else {
			// Without position info, "hits" is an object mapping page number to hit count.
			addSearchHitsNodeWithoutPosInfo(lists, rootNode);
		}

		// Any serialization failure is only printed, and null is returned.
		try {
			objectJson = objectMapper.writeValueAsString(rootNode);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return objectJson;
	}

	/**
	 * Adds the search hits node with pos info.
	 * 
	 * @param list
	 *            the list
	 * @param collection
	 *            the collection
	 */
	private static void addSearchHitsNodeWithPosInfo(List<SearchHitBean> list, ArrayNode collection) {
		for (Object obj : list) {
			ObjectNode hit = collection.addObject();
			// The cast expects every bean in the list to carry position info, matching the check
			// made on the first hit.
			SearchHitWithPositionInfoBean bean = (SearchHitWithPositionInfoBean) obj;
			hit.put("height", bean.getHeight());
			hit.put("width", bean.getWidth());
			hit.put("xPos", bean.getxPos());
			hit.put("yPos", bean.getyPos());
			hit.put("text", bean.getText());
			hit.put("pageNumber", bean.getPageNumber());
			hit.put("pageHeight", bean.getPageHeight());
			hit.put("pageWidth", bean.getPageWidth());
		}
	}

	/**
	 * Adds the search hits node without pos info.
	 * 
	 * @param lists
	 *            the lists
	 * @param rootNode
	 *            the root node
	 */
	private static void addSearchHitsNodeWithoutPosInfo(List<List<SearchHitBean>> lists,
			ObjectNode rootNode) {
		// The "hits" object is created before the null check, so null lists still yield
		// {"hits":{}}.
		ObjectNode node = rootNode.putObject("hits");
		if (lists == null) {
			return;
		}
		for (List<SearchHitBean> list : lists) {
			for (Object obj : list) {
				String pgNum = ((SearchHitBean) obj).getPageNumber();
				// A page number found in several lists keeps the count from the last one: page "2"
				// with 3 and then 5 ends as 5.
				node.put(pgNum, ((SearchHitBean) obj).getHitCount());
			}
		}
	}
}
