/*
 * Holds one shared array of context node filters for the process data mapper provider.
 */
package com.emc.xcp.artifact.process;

import com.emc.xcp.artifact.datatypes.provider.filter.PDMFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PermissionAttributeExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PrimitiveTypeAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.TraitsInclFilter;
import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * Collection of XCP Constants for the ProcessDataMapper Artifact Provider.
 * 
 *
 */
public class ProcessDataMapperConstants {
	/**
	 * The array is static, so every caller reads the same four filters in this fixed order.
	 */
	public static ContextNodeFilter[] processDataMapperFilter = {PDMFilter.PROCESS_DATA_MAPPING_FILTER, 
		PrimitiveTypeAttributeFilter.INSTANCE, TraitsInclFilter.TRAITS_INCL_FILTER, PermissionAttributeExclusionFilter.INSTANCE};
}
