package com.emc.documentum.ui.model;

import com.emc.documentum.ui.model.schema.ModuleType;

import java.util.Collection;

/**
 * This class allows adding a wrapper to the json data.
 */
final class DefinitionsResponse {
	/**
	 * Jackson serializes both getters, so the JSON carries "total" beside "definitions".
	 */
	private int total;
	private Collection<ModuleType> definitions;

	/**
	 * Returns the total count of available definitions.
	 */
	public int getTotal() {
		return total;
	}

	/**
	 * Sets the total count.
	 * @param total - total count of available definitions
	 */
	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Returns the collection of ModuleTypes - a.k.a. definitions.
	 */
	public Collection<ModuleType> getDefinitions() {
		return definitions;
	}

	/**
	 * Sets the collection of ModuleTypes and updates the total count.
	 * @param definitions - component definitions
	 */
	public void setDefinitions(Collection<ModuleType> definitions) {
		// Keeps total equal to the collection size. A later setTotal can make them differ, and a
		// null collection throws here.
		this.definitions = definitions;
		this.total = definitions.size();
	}

}
