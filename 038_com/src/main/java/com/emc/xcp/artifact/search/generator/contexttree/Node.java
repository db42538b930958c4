/*
 * Base for tree nodes. It holds a directly mutable map from each attribute to the context
 * selection that first added it.
 */
package com.emc.xcp.artifact.search.generator.contexttree;

import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;

import java.util.HashMap;
import java.util.Map;

public abstract class Node {
	private Map<Attribute, ContextSelection> attributes = new HashMap<Attribute, ContextSelection>();

	public Map<Attribute, ContextSelection> getAttributes() {
		return attributes;
	}

}
