/*
 * An attribute filter that returns a new list holding at most one attribute, the first one named
 * exactly r_object_id; a data type without one gives an empty list.
 */
package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Attribute filter that only returns the 'r_object_id'
 *
 */
public class RObjectIdFilter implements AttributeFilter {
	public static final RObjectIdFilter INSTANCE = new RObjectIdFilter();

	private RObjectIdFilter() {
	}

	@Override
	public List<Attribute> filterAttributes(DataType dataType) {
		List<Attribute> rtnAttrs = new ArrayList<Attribute>();
		for (Attribute attribute : dataType.getAttributes()) {
			if (attribute.getName().equals("r_object_id")) {
				rtnAttrs.add(attribute);
				// Stopping at the first match keeps a second attribute with the same name out of
				// the result.
				break;
			}
		}
		return rtnAttrs;
	}

}
