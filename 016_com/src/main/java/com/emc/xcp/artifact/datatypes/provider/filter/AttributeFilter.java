package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;

import java.util.List;

/**
 * 
 * Interface for attribute filtering
 *
 */
public interface AttributeFilter extends ContextNodeFilter {
	/**
	 * Filters the attributes in 'dataType' based on implementation.
	 * 
	 * @param dataType
	 *            - the data type to filter
	 * @return the filtered attributes
	 */
	List<Attribute> filterAttributes(DataType dataType);
}
