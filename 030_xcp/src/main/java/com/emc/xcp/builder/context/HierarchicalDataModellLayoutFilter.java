package com.emc.xcp.builder.context;

/**
 * Shared through INSTANCE; the class adds nothing to ContextNodeFilter.
 */
public class HierarchicalDataModellLayoutFilter implements ContextNodeFilter {

	public final static ContextNodeFilter INSTANCE = new HierarchicalDataModellLayoutFilter();

	/**
	 * Hide constructor so that instances of this class can not be created
	 * elsewhere.
	 */
	private HierarchicalDataModellLayoutFilter() {
		super();
	}

}
