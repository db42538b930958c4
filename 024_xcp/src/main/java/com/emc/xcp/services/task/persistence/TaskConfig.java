/*
 * Reflects over a task bean class to map workflow package names and process variable names to the
 * Java fields that hold them. The constructor runs createConfigMap at once. That method finds the
 * @Packages and @ProcessVariables fields, records each one's name and type, then walks that field
 * type's declared fields to fill the maps. Callers read the maps back through the getters.
 */
package com.emc.xcp.services.task.persistence;

import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.process.annotation.ProcessPackage;
import com.emc.xcp.services.process.annotation.ProcessVariable;
import com.emc.xcp.services.task.annotation.Packages;
import com.emc.xcp.services.task.annotation.ProcessVariables;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskConfig {

	private Map<String, String> pvToPvFieldMap = new HashMap<String, String>();
	/**
	 * Holds only List-typed fields; for example, a List field approvers with variableName
	 * approvers_pv gives approvers_pv -> approvers.
	 */
	private Map<String, String> repeatingPvToPvFieldMap = new HashMap<String, String>();
	private Map<String, TaskPackages> packageNameToPackageTypeMap = new HashMap<String, TaskPackages>();
	private String packageFieldName;
	private Class packageFieldType;
	private String processVariableFieldName;
	private Class processVariablesFieldType;

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, String> getPvToPvFieldMap() {
		return pvToPvFieldMap;
	}

	public Map<String, String> getRepeatingPvToPvFieldMap() {
		return repeatingPvToPvFieldMap;
	}

	public Map<String, TaskPackages> getPackageNameToPackageTypeMap() {
		return packageNameToPackageTypeMap;
	}

	public TaskConfig(Class clazz) {
		createConfigMap(clazz);
	}

	public void createConfigMap(Class taskBeanType) {
		Set<Field> fields = EntityUtils.getAllFields(taskBeanType);
		// A field with both annotations counts only as packages. With several annotated fields,
		// the name and type setters keep the last one seen, while the maps gather entries from all
		// of them.
		for (Field f : fields) {
			if (f.getAnnotation(Packages.class) != null) {
				createPackagesMap(f);
			} else if (f.getAnnotation(ProcessVariables.class) != null) {
				createProcessVariablesMap(f);
			}
		}
	}

	private void createPackagesMap(Field packagesField) {
		setPackageFieldName(packagesField.getName());
		setPackageFieldType(packagesField.getType());

		// Only fields declared on the packages type itself are read; a repeated @ProcessPackage
		// name replaces the earlier entry.
		Field[] fields = packagesField.getType().getDeclaredFields();

		for (Field field : fields) {
			ProcessPackage packageObject = field.getAnnotation(ProcessPackage.class);
			packageNameToPackageTypeMap.put(packageObject.name(), new TaskPackages(field.getName(), field.getType()));
		}

	}

	private void createProcessVariablesMap(Field processVariablesField) {
		setProcessVariableFieldName(processVariablesField.getName());
		setProcessVariablesFieldType(processVariablesField.getType());

		Field[] fields = processVariablesField.getType().getDeclaredFields();

		for (Field field : fields) {
			ProcessVariable variableObjAnnotation = field.getAnnotation(ProcessVariable.class);
			// Matches the class name exactly, so an ArrayList-typed field lands in pvToPvFieldMap.
			if (field.getType().getName().equals(List.class.getName()))
				repeatingPvToPvFieldMap.put(variableObjAnnotation.variableName(), field.getName());
			else
				pvToPvFieldMap.put(variableObjAnnotation.variableName(), field.getName());
		}

	}

	public String getPackageFieldName() {
		return packageFieldName;
	}

	public void setPackageFieldName(String packageFieldName) {
		this.packageFieldName = packageFieldName;
	}

	public String getProcessVariableFieldName() {
		return processVariableFieldName;
	}

	public void setProcessVariableFieldName(String processVariableFieldName) {
		this.processVariableFieldName = processVariableFieldName;
	}

	public Class getPackageFieldType() {
		return packageFieldType;
	}

	public void setPackageFieldType(Class packageFieldType) {
		this.packageFieldType = packageFieldType;
	}

	public Class getProcessVariablesFieldType() {
		return processVariablesFieldType;
	}

	public void setProcessVariablesFieldType(Class processVariablesFieldType) {
		this.processVariablesFieldType = processVariablesFieldType;
	}

	/**
	 * Pairs a package's Java field name with its declared type.
	 */
	public class TaskPackages {

		public TaskPackages(String fieldName, Class fieldType) {
			super();
			this.fieldName = fieldName;
			this.fieldType = fieldType;
		}

		public String fieldName;
		public Class fieldType;

		public String getFieldName() {
			return fieldName;
		}

		public Class getFieldType() {
			return fieldType;
		}

	}

}
