/*
 * An attribute filter that copies only attributes flagged as repeating into a new list, in their
 * original order; if none are flagged, the list is empty.
 */
package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Attribute filter that will only return repeating attributes.
 *
 */
public class RepeatingAttributesFilter implements AttributeFilter {
	public static final RepeatingAttributesFilter INSTANCE = new RepeatingAttributesFilter();

	private RepeatingAttributesFilter() {
		
	}
	@Override
	public List<Attribute> filterAttributes(DataType dataType) {
		// A new list is built on each call, so callers can change it without altering the data
		// type's own attributes.
		List<Attribute> rtnAttrs = new ArrayList<Attribute>();
		for (Attribute attr : dataType.getAttributes()) {
			if (attr.isRepeating()) {
				rtnAttrs.add(attr);
			}
		}
		return rtnAttrs;
	}

}
