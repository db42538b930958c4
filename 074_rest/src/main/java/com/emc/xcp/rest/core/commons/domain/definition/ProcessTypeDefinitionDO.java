/*
 * Extends the base type definition with a URN, a stateless-run flag and two string-keyed maps, one
 * of process variable definitions and one of package definitions. The maps start empty and
 * mutable, and setters replace them with the caller's own map. Getters return the live map, so
 * callers can add to it directly.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

import java.util.HashMap;
import java.util.Map;

public class ProcessTypeDefinitionDO extends BaseTypeDefinitionDO {

	private String urn = null;
	private boolean isRunnableStateless = false;
	private Map<String, ProcessVariableDefinitionDO> variablesMap = new HashMap<>();
	private Map<String, PackageDefinitionDO> packagesMap = new HashMap<>();

	public Map<String, ProcessVariableDefinitionDO> getVariablesMap() {
		return variablesMap;
	}

	public void setVariablesMap(Map<String, ProcessVariableDefinitionDO> variablesMap) {
		this.variablesMap = variablesMap;
	}

	public String getUrn() {
		return urn;
	}

	public void setUrn(String urn) {
		this.urn = urn;
	}

	public boolean isRunnableStateless() {
		return isRunnableStateless;
	}

	public void setRunnableStateless(boolean isRunnableStateless) {
		this.isRunnableStateless = isRunnableStateless;
	}

	public Map<String, PackageDefinitionDO> getPackagesMap() {
		return packagesMap;
	}

	public void setPackagesMap(Map<String, PackageDefinitionDO> packagesMap) {
		this.packagesMap = packagesMap;
	}
}
