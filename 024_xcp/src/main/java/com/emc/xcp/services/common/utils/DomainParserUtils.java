/*
 * Reads annotated fields of domain beans through Spring's BeanWrapper and answers type and id
 * questions about entity beans from their EntityUtils class configuration. extractProcessVariables
 * and extractPackages scan only the fields declared directly on the bean's runtime class. They
 * read each field through the bean property of the same name, so a readable property must exist.
 * The remaining methods take a bean's Documentum type, super type, id and mapped properties from
 * its EntityClassConfig.
 */
package com.emc.xcp.services.common.utils;

import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.process.annotation.ProcessPackage;
import com.emc.xcp.services.process.annotation.ProcessVariable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class DomainParserUtils {
		
	private static Log logger = LogFactory.getLog(DomainParserUtils.class);
	
	private DomainParserUtils(){}
	
	/*
	 * Extracts non-null process variables from domain object and stores them into the given maps
	 */
	public static void extractProcessVariables( Object pVarObjects, Map<String,Object> primitiveVarMap, Map<String,List<Object>> repeatingVarMap){
		// getDeclaredFields leaves out inherited annotated fields, and the wrapper reads each
		// value through its getter rather than the field.
		BeanWrapper varWrapper = new BeanWrapperImpl(pVarObjects);
		Class<?> varWrapperClass = pVarObjects.getClass();
		Field[] fields = varWrapperClass.getDeclaredFields();
		logger.debug("extracting process variables from process variable domain");
		for (Field f : fields){
			ProcessVariable varAnnotation = f.getAnnotation(ProcessVariable.class);
			if (varAnnotation != null){
				Object varValue = varWrapper.getPropertyValue(f.getName());
				if(varValue != null){
					logger.debug("variable name: " + varAnnotation.variableName() + " value: " + String.valueOf(varValue));
					// Only a field declared exactly as java.util.List goes to the repeating map,
					// so an ArrayList or array field counts as one value; a repeated variable name
					// overwrites the earlier entry.
					if(f.getType().getName().equals(List.class.getName())){
						repeatingVarMap.put(varAnnotation.variableName(),(List<Object>) varValue);
					}else{
						primitiveVarMap.put(varAnnotation.variableName(), varValue);
					}
				}				
			}			
		}
	}
	
 	/**
 	 * Reads the bean property named after the field, not the field itself.
 	 */
 	public static Object getPropertyValue(BeanWrapper concreteDomainWrapper, Field field){
		return concreteDomainWrapper.getPropertyValue(field.getName());		
	}
 	
 	public static Map<String,Object> extractPackages(Object pkgsDomain){
 		BeanWrapper pkgsWrapper = new BeanWrapperImpl(pkgsDomain);
 		Map<String, Object> pkgMap = new HashMap<String, Object>();
 		Class<?> pkgsDomainClass = pkgsDomain.getClass();
 		Field[] fields = pkgsDomainClass.getDeclaredFields();
 		for (Field f : fields){
 			ProcessPackage pkgAnnotation = f.getAnnotation(ProcessPackage.class);
			if (pkgAnnotation!=null){
				logger.debug("Extracting the package name: " + pkgAnnotation.name());
				Object pkg = pkgsWrapper.getPropertyValue(f.getName());
				if(pkg != null){
					pkgMap.put(pkgAnnotation.name(), pkg);
				}
			}	
 		}
 		return pkgMap;
 	} 	
 	
 	/**
 	 * Reads the id field named by the entity config and returns its text, or null when the id is
 	 * null.
 	 */
 	public static String getObjectId(Object pkgBean) {
		EntityClassConfig classConfig = EntityUtils.getEntityClassConfig(pkgBean);
		Object id = BeanUtils.getFieldValue(classConfig.getIdFieldName(), pkgBean);
		String idStr = null;
		if (id != null) 
			idStr = id.toString();
		
		return idStr;
	}
	
	public static String getObjectType(Object pkgBean) {
		EntityClassConfig classConfig = EntityUtils.getEntityClassConfig(pkgBean);
		return classConfig.getDocumentumTypeName();
	}
	
	public static String getObjectSuperType(Object pkgBean) {
		EntityClassConfig classConfig = EntityUtils.getEntityClassConfig(pkgBean);
		return classConfig.getDocumentumSuperTypeName();
	}
	
	/**
	 * Returns false at the first scalar entry whose value is non-null or accepted by
	 * DFCUtils.isNullDate, or at the first non-null repeating entry; otherwise it returns true,
	 * including when both maps are empty. Each map entry's value, not its key, is used as the
	 * property name.
	 */
	public static boolean hasNullAttrFields(Object pkg) {
		BeanWrapper wrapper = new BeanWrapperImpl(pkg);
		EntityClassConfig classConfig = EntityUtils.getEntityClassConfig(pkg);
		Map<String, String> propertyToAttrMap = classConfig.getPropertyToAttrNameMap();
		
		for (String attrName : propertyToAttrMap.keySet()) {
			Object	attrValue = wrapper.getPropertyValue(propertyToAttrMap.get(attrName));
			
			if (attrValue != null || DFCUtils.isNullDate(attrValue)) {
				return false;
			}
		}
		
		Map<String, String> repeatingPropertyToAttrNameMap = classConfig.getRepeatingPropertyToAttrNameMap();
		for (String propertyName : repeatingPropertyToAttrNameMap.keySet()) {
			Object propertyValue = wrapper.getPropertyValue(repeatingPropertyToAttrNameMap.get(propertyName));
			
			if (propertyValue != null) { 
				return false;
			}
		}
		return true;
	}
	
	

}
