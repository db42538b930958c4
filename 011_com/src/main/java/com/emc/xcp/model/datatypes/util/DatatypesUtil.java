package com.emc.xcp.model.datatypes.util;

import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Relation;

import org.eclipse.emf.ecore.EObject;

public class DatatypesUtil {

	/**
	 * Get the Relation from the ContextSelection
	 * 
	 * @param contextSelection
	 * @return the first Relation among the model references, or null if there is none
	 */
	public static Relation getRelation (ContextSelection contextSelection) {
		// A null selection yields null. Otherwise the first Relation in reference order wins, and
		// any later Relations are ignored.
		if (null != contextSelection) {
			for (EObject eobj : ContextSelectionUtils.getModelReferences(contextSelection)) {
				if (eobj instanceof Relation) {
					Relation r = (Relation)eobj;
					return r;
				}
			}
		}
		return null;
	}

}
