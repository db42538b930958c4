package com.emc.xcp.artifact.search.generator.contexttree;

import com.emc.xcp.model.common.ContextSelection;

/**
 * Type node creator for datatype search. Each ContextSelection tree that is merged into the type node tree must begin
 * with a type. This type must be the root for the whole type node tree.
 */
public class DataTypeTypeNodeFactory extends TypeNodeFactory {

	@Override
	public ContextSelection getRoot(ContextSelection contextElement) {
		// Recurses through parent references, so the outermost selection with no parent is
		// returned as the root type.
		if (contextElement.getParentRef() != null) {
			return getRoot(contextElement.getParentRef());
		} else {
			return contextElement;
		}
	}
}
