/*
 * Resolves a custom attribute into the sorted list of annotation values that the AnnotationService
 * holds for an entity. getValue unpacks the bean and the field names from the parameter map and
 * hands them to getDiscoveredMetadata. That method reads the entity's id, picks the annotation
 * type and fetches the annotations. It then collects their values and sorts them.
 */
package com.emc.xcp.services.contentanalytics.handlers;

import com.seldevia.cis.annotation.Annotation;
import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.persistence.handlers.CustomAttributeHandler;
import com.emc.xcp.services.contentanalytics.rs.AnnotationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class DiscoveredMetadataHandler implements CustomAttributeHandler {

	@Inject
	private AnnotationService annotationService;
	private static final Log logger = LogFactory.getLog(DiscoveredMetadataHandler.class);

	@Override
	public Object getValue(Map<String, Object> parameterMap) {
		// The map keys are "BEAN", "mapped_field_name" and "field_name". A non-String value under
		// either name key throws ClassCastException here.
		return getDiscoveredMetadata(parameterMap.get("BEAN"), (String) parameterMap.get("mapped_field_name"),
				(String) parameterMap.get("field_name"));
	}

	@Override
	public List<Map<String, Object>> getValues(List<String> objectIds, List<Map<String, Object>> values) {
		// Batch lookup always throws, so callers must resolve each object through getValue.
		throw new UnsupportedOperationException(
				"List<Map<String, Object>> getValues(List<String> objectIds, List<Map<String, Object>> values)");
	}

	@Override
	public String[] getRequiredAttributes() {
		return new String[] { "r_object_id" };
	}

	public List<String> getDiscoveredMetadata(Object obj, String discoveredFieldName, String fieldName) {
		EntityClassConfig entityClassConfig = EntityUtils.getEntityClassConfig(obj);
		// The id comes from whatever field the entity's class config names. It is turned into a
		// string, so a null id value throws NullPointerException here.
		String id = BeanUtils.getFieldValue(entityClassConfig.getIdFieldName(), obj).toString();

		logger.debug("Fetching the DiscoveredMetadata for object = [" + id + "] and class = "
				+ EntityUtils.getObjectClass(obj));
		// A null or empty mapped name falls back to the field name: with "" and "keywords",
		// annotations of type "keywords" are fetched.
		if (null == discoveredFieldName || "".equals(discoveredFieldName))
			discoveredFieldName = fieldName;

		Collection<Annotation> annotations = annotationService.getAnnotations(id, discoveredFieldName);
		List<String> values = new ArrayList<String>();
		for (Annotation annotation : annotations) {
			values.add(annotation.getValue());
		}
		// Values are sorted in natural String order, so "Zeta" comes before "alpha" whatever order
		// the annotations arrive in.
		Collections.sort(values);
		return values;
	}
}
