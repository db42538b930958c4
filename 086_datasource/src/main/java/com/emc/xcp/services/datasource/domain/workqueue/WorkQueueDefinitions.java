package com.emc.xcp.services.datasource.domain.workqueue;

import java.util.List;

/**
 * Response including workqueue definitions listed by the request
 * 
 */
public class WorkQueueDefinitions {

	/**
	 * List of workqueue definitions.
	 */
	private List<? extends WorkQueueDefinition> definitions;

	/**
	 * Stores the given list as is; the default constructor leaves it null.
	 */
	public WorkQueueDefinitions(List<? extends WorkQueueDefinition> definitions) {
		this.definitions = definitions;
	}

	/**
	 * Default constructor.
	 */
	public WorkQueueDefinitions() {
	}

	/**
	 * Getter for list of results definitions.
	 * 
	 * @return definitions of the workqueues requested
	 */
	public List<? extends WorkQueueDefinition> getDefinitions() {
		return definitions;
	}

	/**
	 * Wildcard type allows any list of WorkQueueDefinition subtypes.
	 */
	public void setDefinitions(List<? extends WorkQueueDefinition> definitions) {
		this.definitions = definitions;
	}

}
