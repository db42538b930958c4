/*
 * Real-time searches get two checks on top of the inherited ones: relation chains behind inputs,
 * predefined inputs and output columns, and limits on repeating output columns. Each overridden
 * validate method first runs the parent version. It then walks the parent references of every
 * context selection whose own data reference is not a proxy, and reports the first ancestor that
 * is a proxy. additionalValidations then checks that the returned type resolves and counts
 * repeating and many-cardinality columns. The context map is passed to every proxy test and also
 * supplies the artifact locator; all findings go to the diagnostic chain as errors.
 */
package com.emc.xcp.artifact.search.validator.internal;

import com.emc.xcp.artifact.search.generator.DataTypeAttributeNamer;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.util.EMFModelCommonValidationUtil;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.SearchFactory;
import com.emc.xcp.model.search.realtime.RealTimeSearch;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Real Time Search Validator.
 */
public class RealTimeValidator extends DataTypeValidator {

	/**
	 * These codes tell validateRelationDanglingRef which search part a selection came from, which
	 * picks the message key, the model feature and the message arguments.
	 */
	private static final int INPUT = 0;
	private static final int PREDEFINED_INPUT = 1;
	private static final int OUTPUT = 2;

	@Override
	public String getSearchType() {
		return bundle.getString("REAL_TIME");
	}

	@Override
	protected void validateInputs(final Search search, final DiagnosticChain diagnosticChain,
			final Map<Object, Object> context) {
		// The parent checks run first; the loop below only adds errors for selections whose direct
		// reference resolved, by looking further up their parent chain.
		super.validateInputs(search, diagnosticChain, context);
		for (final InputParameter input : search.getInputParameters()) {
			for (final FormInput form : input.getFormInputs()) {
				if (!EMFModelCommonValidationUtil.isProxyReference((EObject) form.getContextSelection().getDataRef(),
						context)) {
					validateRelationDanglingRef(search, diagnosticChain, context, form.getContextSelection(), INPUT,
							input.getLabel());
				}
			}
		}
	}

	@Override
	protected void validatePredefinedInput(final Search search, final DiagnosticChain diagnosticChain,
			final Map<Object, Object> context) {
		super.validatePredefinedInput(search, diagnosticChain, context);
		for (final PredefinedInput preInput : search.getPredefinedInputs()) {
			if (!EMFModelCommonValidationUtil.isProxyReference((EObject) preInput.getContextSelection().getDataRef(),
					context)) {
				// Predefined inputs pass no label, which is fine because the PREDEFINED_INPUT
				// branch never reads additionalInfo.
				validateRelationDanglingRef(search, diagnosticChain, context, preInput.getContextSelection(),
						PREDEFINED_INPUT);
			}
		}
	}

	@Override
	protected void validateOutputs(final Search search, final DiagnosticChain diagnosticChain,
			final Map<Object, Object> context) {
		super.validateOutputs(search, diagnosticChain, context);
		for (final Column col : search.getColumns()) {
			if (!EMFModelCommonValidationUtil.isProxyReference((EObject) col.getContextSelection().getDataRef(),
					context)) {
				validateRelationDanglingRef(search, diagnosticChain, context, col.getContextSelection(), OUTPUT,
						col.getLabel());
			}
		}
	}

	@Override
	protected void additionalValidations(final Search search, final DiagnosticChain diagnosticChain,
			final Map<Object, Object> context) {
		// The returned-type check runs independently of the repeating check, so both may add
		// errors.
		validateReturnedType((RealTimeSearch) search, diagnosticChain, context);
		validateRepeating((RealTimeSearch) search, diagnosticChain, context);
	}

	private void validateRepeating(final RealTimeSearch search, final DiagnosticChain diagnosticChain,
			final Map<Object, Object> context) {
		IArtifactLocator locator = null;
		// Without a non-empty context there is no locator, so no DataTypeAttributeNamer is built
		// and only repeating columns are counted.
		if (context != null && !context.isEmpty()) {
			locator = (IArtifactLocator) context.get(IArtifactLocator.class.getName());
		}

		int nbRepeating = 0;
		int nbMultipleCardinality = 0;

		DataTypeAttributeNamer dataNamer = null;
		try {
			if (locator != null) {
				// The namer is built from the artifact the locator finds for the search's URN; an
				// IllegalArgumentException from that lookup leaves dataNamer null.
				dataNamer = new DataTypeAttributeNamer(locator.getArtifact(search.getUrn()));
			}
		} catch (final IllegalArgumentException e) {
			// Cardinality is not checked when the artifact cannot be resolved
		}

		for (final Column col : search.getColumns()) {
			if (!EMFModelCommonValidationUtil.isProxyReference((EObject) col.getContextSelection().getDataRef(),
					context)) {
				// Proxy columns are skipped. A column is tested for many-cardinality only when it
				// is not repeating, so the two counts never include the same column.
				if (ContextSelectionUtils.isRepeating(col.getContextSelection())) {
					nbRepeating++;
				} else {
					if (dataNamer != null && dataNamer.isManyCardinality(col.getContextSelection())) {
						nbMultipleCardinality++;
					}
				}
			}
		}
		// An error needs two repeating columns, or one repeating plus one many-cardinality column.
		// Example: counts of 1 and 0 pass, while counts of 1 and 1, or 2 and 0, go on to the
		// relation test.
		if (nbRepeating > 1 || (nbMultipleCardinality >= 1 && nbRepeating >= 1)) {
			final String searchType = search.getDataType().getLabel();
			// The limit applies only when a relation is involved. That means the returned type, or
			// some column, predefined input or input parent, has a label other than the search
			// data type's; otherwise the method returns without an error.
			if (!(isRelationReturnedType(search, searchType) || isRelationUsedOutput(search, searchType)
					|| isRelationUsedPredefinedInput(search, searchType) || isRelationUsedInput(search, searchType))) {
				return ;
			}
			final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
					SearchFactory.eINSTANCE.getSearchPackage().getSearch_PredefinedInputs(), bundle,
					Diagnostic.ERROR, "TOO_MANY_REPEATING_OUTPUT_RT",
					search.getLabel());
			diagnosticChain.add(modelDiagnotic);
		}
	}

	private boolean isRelationReturnedType(final RealTimeSearch search, final String searchType) {
		boolean isFound = false;
		final String returnedType = ContextSelectionUtils.getLabel(search.getResultOrientation());
		// A returned type whose label differs from the search's data type counts as a relation; a
		// null label also counts, since equals returns false for null.
		if (!searchType.equals(returnedType)) {
			isFound = true;
		}
		return isFound;
	}

	private boolean isRelationUsedOutput(final RealTimeSearch search, final String searchType) {
		boolean isFound = false;
		final Iterator<Column> it = search.getColumns().iterator();
		// The loop stops at the first column whose parent label differs from the data type label.
		while (it.hasNext() && !isFound) {
			final Column col = it.next();
			final String colTypeLabel = ContextSelectionUtils.getLabel(col.getContextSelection().getParentRef());
			if (!searchType.equals(colTypeLabel)) {
				isFound = true;
			}
		}
		return isFound;
	}

	private boolean isRelationUsedPredefinedInput(final RealTimeSearch search, final String searchType) {
		boolean isFound = false;
		final Iterator<PredefinedInput> it = search.getPredefinedInputs().iterator();
		while (it.hasNext() && !isFound) {
			final PredefinedInput predefinedInput = it.next();
			final String colTypeLabel = ContextSelectionUtils.getLabel(predefinedInput.getContextSelection().getParentRef());
			if (!searchType.equals(colTypeLabel)) {
				isFound = true;
			}
		}
		return isFound;
	}

	private boolean isRelationUsedInput(final RealTimeSearch search, final String searchType) {
		boolean isFound = false;
		// This loop does not stop early, but the result is the same: true if any form input's
		// parent label differs.
		for (final InputParameter input : search.getInputParameters()) {
			for (final FormInput form : input.getFormInputs()) {
				final String typeLabel = ContextSelectionUtils.getLabel(form.getContextSelection().getParentRef());
				if (!searchType.equals(typeLabel)) {
					isFound = true;
				}
			}
		}
		return isFound;
	}
	
	
	private void validateRelationDanglingRef(final Search search, final DiagnosticChain diagnosticChain,
			final Map<Object, Object> context, final ContextSelection rootContext, final int searchPart,
			final String... additionalInfo) {
		ModelDiagnostic modelDiagnotic = null;
		// Both labels come from the starting selection, so the message names the attribute that
		// was picked, not the proxy ancestor.
		final String missingAttribute = ContextSelectionUtils.getContextSelectionLabel(rootContext);
		final String parentLabel = ContextSelectionUtils.getLabel(rootContext.getParentRef());
		ContextSelection root = rootContext;
		// The loop walks parent references upward. At the first proxy ancestor exactly one error
		// is added and root is set to null to end the loop; a chain with no proxy ancestor adds
		// nothing.
		while (root != null && root.getParentRef() != null) {
			if (EMFModelCommonValidationUtil.isProxyReference((EObject) root.getParentRef().getDataRef(), context)) {
				switch (searchPart) {
					// The INPUT and OUTPUT branches read additionalInfo[0], so callers using these
					// codes must pass a label.
					case INPUT:
						modelDiagnotic = this.createModelDiagnostic(search,
								SearchFactory.eINSTANCE.getSearchPackage().getSearch_InputParameters(), bundle,
								Diagnostic.ERROR, "ATTRIBUTE_USER_INPUT_MISSING", missingAttribute, parentLabel,
								additionalInfo[0], getSearchType(), search.getLabel());
						diagnosticChain.add(modelDiagnotic);
						break;
					case PREDEFINED_INPUT:
						modelDiagnotic = this.createModelDiagnostic(search,
								SearchFactory.eINSTANCE.getSearchPackage().getSearch_PredefinedInputs(), bundle,
								Diagnostic.ERROR, "ATTRIBUTE_PREDEFINED_INPUT_MISSING", missingAttribute, parentLabel,
								getSearchType(), search.getLabel());
						diagnosticChain.add(modelDiagnotic);
						break;
					case OUTPUT:
						modelDiagnotic = this.createModelDiagnostic(search,
								SearchFactory.eINSTANCE.getSearchPackage().getColumn_ContextSelection(), bundle,
								Diagnostic.ERROR, "ATTRIBUTE_OUTPUT_MISSING", missingAttribute, parentLabel,
								additionalInfo[0], getSearchType(), search.getLabel());
						diagnosticChain.add(modelDiagnotic);
						break;
					// An unknown searchPart still ends the walk but reports nothing.
					default:
						break;
				}
				root = null;
			} else {
				root = root.getParentRef();
			}
		}
	}

	private void validateReturnedType(final RealTimeSearch search, final DiagnosticChain diagnosticChain,
			final Map<Object, Object> context) {
		if (EMFModelCommonValidationUtil
				.isProxyReference((EObject) search.getResultOrientation().getDataRef(), context)) {
			// The name shown in the error comes from the proxy's URI, normalized and reduced to an
			// artifact name, since the missing type cannot be loaded to read its label.
			final URI uri = ArtifactUtils.findURI((EObject) search.getResultOrientation().getDataRef());
			final String missingType = UrnUtils.getArtifactName(ArtifactUtils.normalize(uri));
			final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
					SearchFactory.eINSTANCE.getSearchPackage().getSort_ContextSelection(), bundle,
					Diagnostic.ERROR, "RETURNED_TYPE_MISSING_RT", missingType, search
							.getDataType().getLabel(), search.getLabel());
			diagnosticChain.add(modelDiagnotic);
		}
	}
}
