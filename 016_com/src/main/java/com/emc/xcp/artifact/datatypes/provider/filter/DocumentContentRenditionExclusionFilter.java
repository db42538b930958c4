/*
 * A marker filter with no methods of its own, whose presence alone matters; the private
 * constructor keeps INSTANCE as the only one, so reference checks work.
 */
package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter used exclude content/rendition children in ContextTree.
 *
 */
public class DocumentContentRenditionExclusionFilter implements ContextNodeFilter {
	public static final DocumentContentRenditionExclusionFilter INSTANCE = new DocumentContentRenditionExclusionFilter();

	private DocumentContentRenditionExclusionFilter() {

	}

}
