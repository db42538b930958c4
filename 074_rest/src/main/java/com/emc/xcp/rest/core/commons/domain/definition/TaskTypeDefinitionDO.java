/*
 * Extends the base type definition with a process name and with variable and package maps that
 * start empty and mutable, and builds the task's key from its process.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

import com.emc.xcp.rest.core.commons.Utils;

import java.util.HashMap;
import java.util.Map;

public class TaskTypeDefinitionDO extends BaseTypeDefinitionDO {

	private String processName = null;
	private Map<String, ProcessVariableDefinitionDO> variablesMap = new HashMap<>();
	private Map<String, PackageDefinitionDO> packagesMap = new HashMap<>();

	public Map<String, ProcessVariableDefinitionDO> getVariablesMap() {
		return variablesMap;
	}

	public void setVariablesMap(Map<String, ProcessVariableDefinitionDO> variablesMap) {
		this.variablesMap = variablesMap;
	}

	public Map<String, PackageDefinitionDO> getPackagesMap() {
		return packagesMap;
	}

	public void setPackagesMap(Map<String, PackageDefinitionDO> packagesMap) {
		this.packagesMap = packagesMap;
	}

	public String getProcessType() {
		return processName;
	}

	public void setProcessName(String processType) {
		this.processName = processType;
	}

	/**
	 * With a process name, the key is the type key of the category and processName_name; for
	 * example, process "p1" and task "t1" use "p1_t1". Without one, the plain name is returned and
	 * the category is ignored.
	 */
	@Override
	public String getKey() {
		String key = null;
		if (processName != null) {
			key = processName + "_" + getName();
			key = Utils.getTypeKey(super.getCategory(), key);
		} else {
			key = getName();
		}
		return key;
	}
}
