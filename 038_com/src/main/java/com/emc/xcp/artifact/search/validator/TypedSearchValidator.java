/*
 * Validates a typed search model by first checking that its data type is reachable in the
 * validation context; if not, one diagnostic naming the missing type is added and nothing else
 * runs. Otherwise inputs, predefined inputs, outputs and additional checks run in that order, all
 * adding to the shared diagnostic chain.
 */
package com.emc.xcp.artifact.search.validator;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.util.EMFModelCommonValidationUtil;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.SearchFactory;

import java.util.Map;

import org.eclipse.emf.common.util.URI;

/**
 * Validator for Search artifacts of type TYPED_SEARCH.
 */
public class TypedSearchValidator extends SearchModelValidator {

	protected boolean validatePrimaryType(Search search, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		// The cast assumes every search given here is a DataTypeSearch; any other Search subtype
		// throws ClassCastException.
		DataTypeSearch dataTypeSearch = (DataTypeSearch) search;
		Searchable dataType = dataTypeSearch.getDataType();
		if (EMFModelCommonValidationUtil.isReachable(dataType, context)) {
			return true;
		}
		// The unreachable type's URI is normalized and cut down to its artifact name so the
		// diagnostic can name it.
		URI uri = ArtifactUtils.findURI((ArtifactDataModel) dataType);
		String missingType = UrnUtils.getArtifactName(ArtifactUtils.normalize(uri));
		ModelDiagnostic modelDiagnotic = createModelDiagnostic(search,
				SearchFactory.eINSTANCE.getSearchPackage().getDataTypeSearch_DataType(), bundle,
				4, "PRIMARY_TYPE_MISSING", missingType,
				getSearchType(), search.getLabel());
		// Returning false after adding the diagnostic makes validate skip the remaining checks.
		diagnosticChain.add(modelDiagnotic);
		return false;
	}
	
	
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		Search search = (Search) model;
		/*
		 * PrimaryType is the mandatory field for ALL types of searches. If it is missing/dangling, 
		 * we cannot perform any valid further validation, so exits the validator immediately.
		 */
		if (validatePrimaryType(search, diagnosticChain, context)) {
			validateInputs(search, diagnosticChain, context);
			validatePredefinedInput(search, diagnosticChain, context);
			validateOutputs(search, diagnosticChain, context);
			additionalValidations(search, diagnosticChain, context);
		}
	}


	@Override
	public String getSearchType() {
		// The bundle label fills the search-type slot of each diagnostic this validator creates.
		return bundle.getString("TYPED_SEARCH");
	}

	/**
	 * Empty, so typed searches get no checks beyond those run in validate.
	 */
	@Override
	protected void additionalValidations(Search aSearch, DiagnosticChain diagnosticChain,
			Map<Object, Object> context) {
	}

	protected void createPerformanceDegradeWarningMessage(Search search, DiagnosticChain diagnosticChain) {
		// Only searches that return a count get this warning, attached to the predefined-inputs
		// feature.
		if (search.isReturnCount()) {
			ModelDiagnostic modelDiagnotic = createModelDiagnostic(search,
					SearchFactory.eINSTANCE.getSearchPackage().getSearch_PredefinedInputs(), bundle,
					2, "PEROMANCE_DEGRADE_WHEN_RETURN_COUNT_TRUE",
					getSearchType(), search.getLabel());
			diagnosticChain.add(modelDiagnotic);
		}

	}

}
