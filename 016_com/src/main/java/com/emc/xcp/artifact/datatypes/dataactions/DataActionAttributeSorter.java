package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.builder.context.ContextNode;

import java.util.Comparator;

/**
 * Puts the attribute nodes offered by the data action steps in a stable order: by the label the
 * user sees, ignoring case; a node without a label is ordered by its name.
 */
public class DataActionAttributeSorter implements Comparator<ContextNode> {

	@Override
	public int compare(ContextNode o1, ContextNode o2) {
		return String.CASE_INSENSITIVE_ORDER.compare(getText(o1), getText(o2));
	}

	private static String getText(ContextNode node) {
		String label = node.getLabel();
		// String.valueOf turns a null name into the text "null", so such nodes sort under that
		// text instead of throwing.
		return label != null ? label : String.valueOf(node.getName());
	}
}
