/*
 * Validates a search by walking its columns, each input parameter's form inputs and its predefined
 * inputs, and passing every context selection to a check that fails when any model reference it
 * yields is dangling. The first failure ends the walk with false, and a search with none of these
 * entries is valid.
 */
package com.emc.xcp.artifact.search.validator;

import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.model.validator.util.EMFModelCommonValidationUtil;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.Search;

import org.eclipse.emf.ecore.EObject;

public class SearchUtils {
	public static boolean isValid(Search aSearch) {
		for (Column col : aSearch.getColumns()) {
			if (!isValidContextSelection(col.getContextSelection()))
				return false;
		}
		for (InputParameter input : aSearch.getInputParameters()) {
			for (FormInput fi : input.getFormInputs()) {
				if (!isValidContextSelection(fi.getContextSelection()))
					return false;
			}
		}
		for (PredefinedInput input : aSearch.getPredefinedInputs()) {
			if (!isValidContextSelection(input.getContextSelection()))
				return false;
		}
		return true;
	}

	public static boolean isValidContextSelection(ContextSelection aContextSelection) {
		// If the selection yields no model references, the loop never runs and the selection
		// counts as valid.
		for (EObject modelRef : ContextSelectionUtils.getModelReferences(aContextSelection)) {
			if (EMFModelCommonValidationUtil.isDanglingReference(modelRef))
				return false;
		}
		return true;
	}

}
