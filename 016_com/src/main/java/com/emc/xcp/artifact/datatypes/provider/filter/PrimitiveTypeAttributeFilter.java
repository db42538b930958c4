/*
 * An attribute filter that hands the choice of primitive attributes to
 * DataTypeUtil.getPrimitiveAttributes; the private constructor leaves INSTANCE as the only object
 * to pass among context node filters.
 */
package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;

import java.util.List;

/**
 * 
 * Simple primitive type filter.
 *
 */
public class PrimitiveTypeAttributeFilter implements AttributeFilter {
	public static final PrimitiveTypeAttributeFilter INSTANCE = new PrimitiveTypeAttributeFilter();

	private PrimitiveTypeAttributeFilter() {

	}

	@Override
	public List<Attribute> filterAttributes(DataType dataType) {
		return DataTypeUtil.getPrimitiveAttributes(dataType);
	}

}
