/*
 * Builds a select statement whose column list is the names from PersistentAttribute annotations on
 * the given fields, in field order, skipping fields without one.
 */
package com.emc.xcp.services.content.util;

import com.emc.xcp.persistence.annotation.PersistentAttribute;

import java.lang.reflect.Field;

import org.apache.commons.lang.StringUtils;

/**
 * This class provides utilities for dynamically constructing repository query string
 * The query is constructed from annotated class
 */
public class QueryUtil {
	
	public static String buildQuery(String type, Field[] fields, String qualification, String sortAttribute) {
			
		StringBuffer fieldList = new StringBuffer();
			
		for(Field f: fields) {
			PersistentAttribute attributeAnnotation = f.getAnnotation(PersistentAttribute.class);
			if(attributeAnnotation == null) {
				continue;
			}
			if(fieldList.length()>0)
				fieldList.append(',');
			fieldList.append(attributeAnnotation.name());				
		}			
		
		// A qualification not already starting with lowercase "where" gets one prepended. For
		// example type "t", names a,b, qualification "x=1" and sort "a" give "select a,b from t
		// where x=1 order by a".
		StringBuilder qualStr = new StringBuilder(StringUtils.defaultString(qualification, "").trim());
		if(qualStr.length() > 0 && !(qualStr.toString().startsWith("where"))) {
			qualStr.insert(0, " where ");
		}
		if(sortAttribute != null && sortAttribute.length() > 0) {
			qualStr.append(" order by ").append(sortAttribute);
		}
		return String.format("select %s from %s %s", fieldList, type, qualStr.toString());
	}	
}
