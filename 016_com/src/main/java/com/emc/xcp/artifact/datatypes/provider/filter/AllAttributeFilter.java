/*
 * An attribute filter that keeps every attribute, returning the list from getAttributes without
 * copying it; one shared INSTANCE serves all callers.
 */
package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;

import java.util.List;

/**
 * 
 * Attribute filter for returning all attributes.
 *
 */
public class AllAttributeFilter implements AttributeFilter {

	public static final AllAttributeFilter INSTANCE = new AllAttributeFilter();
	
	private AllAttributeFilter(){
		
	}
	
	@Override
	public List<Attribute> filterAttributes(DataType dataType) {
		return dataType.getAttributes();
	}

}
