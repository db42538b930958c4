/*
 * Checks a historical datasource model and records each problem as a diagnostic in the supplied
 * chain, with message keys looked up in the datasource message bundle. The root entity check runs
 * first, and all later checks are skipped when it fails. Otherwise the checks run in a fixed
 * order: computed column expressions on every calculation level, subscribed events, selected
 * output, predefined filter values, dangling references and duplicate field system names. Each
 * check adds its diagnostics and goes on, so one run reports every problem it finds instead of
 * stopping at the first.
 */
package com.emc.xcp.artifact.datasourcehistorical;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datasourcehistorical.provider.ComputedColumnContextProvider;
import com.emc.xcp.artifact.model.artifact.ArtifactFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.expr.CachedFunctionRegistry;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.validator.InLineArrayValidator;
import com.emc.xcp.builder.expr.validator.InlineArrayFixedSizeValidator;
import com.emc.xcp.builder.expr.validator.MultipleExpressionValidator;
import com.emc.xcp.builder.model.validator.BaseModelValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.util.EMFModelCommonValidationUtil;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class HistoricalDatasourceValidator extends BaseModelValidator {

	/**
	 * Shared bundle: it is installed as the base validator's message bundle and also passed
	 * straight into each ModelDiagnostic this class creates, so both resolve keys from the same
	 * resource.
	 */
	public static final ResourceBundle historicalDatasourceBundle = ResourceBundle.getBundle("HistoricalDatasourceMessageBundle");

	public HistoricalDatasourceValidator() {
		setMessagesBundle(historicalDatasourceBundle);
	}

	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {

		// The locator is resolved once from the validation context and passed to every expression
		// check so they all look up functions from the same source.
		IArtifactLocator locator = getArtifactLocator(context);

		HistoricalDatasource historicalQuery = (HistoricalDatasource) model;
		// Every later check reads through the root entity's source, so a missing or unreachable
		// root ends validation after that single error.
		if (!validateRootEntity(historicalQuery, diagnosticChain, context)) {
			return;
		}

		// Runs even when the next checks will report an empty event list or empty output, so
		// expression errors are shown together with those.
		validate_Expression(historicalQuery, diagnosticChain, context, locator);

		validate_Events(historicalQuery, diagnosticChain, context, locator);
		validate_SelectedOutput(historicalQuery, diagnosticChain, context, locator);
		validate_PreDefinedInputs(historicalQuery, diagnosticChain, context, locator);
		validate_DanglingReference(historicalQuery, diagnosticChain);
		validate_DuplicateSystemNames(historicalQuery, diagnosticChain);
	}


	/*
	 * Validation of root entity, this will be considered for all cases i.e. if the user is selecting predefined hierarchies or custom hierarchy
	 */
	private boolean validateRootEntity(HistoricalDatasource historicalQuery, DiagnosticChain errors, Map<Object, Object> context) {
		DatasourceEntity rootEntity = historicalQuery.getRootEntity();
		if (rootEntity == null) {
			// The error is attached to the root entity feature so the editor can point at the
			// missing selection.
			addError(errors, historicalQuery, DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_RootEntity(), "NULL_ROOT_ENTITY", new Object[] { historicalQuery.getLabel() });
			return false;
		}
		DataModel rootEntitySource = rootEntity.getSource();

		// A root entity that exists in the model can still point at a data model the context
		// cannot reach; that gives a separate message naming the missing artifact.
		if (!EMFModelCommonValidationUtil.isReachable(rootEntitySource, context)) {
			addError(errors, historicalQuery, ArtifactFactory.eINSTANCE.getArtifactPackage().getDataModel_CategoryId(), "MISSING_ROOT_ENTITY",
					new Object[] { historicalQuery.getLabel(), ArtifactUtils.getArtifactDisplayName(rootEntitySource, "{0}") });
			return false;
		}
		return true;
	}


	/**
	 * Compares every field name against every other field by identity, reporting exact name
	 * clashes and fields named "id" in any letter case.
	 */
	private void validate_DuplicateSystemNames(HistoricalDatasource model, DiagnosticChain diagnosticChain) {
		List ls = Arrays.asList(model.getFields().toArray());
		// Two separate lists are used so the inner list can lose entries while the outer iteration
		// stays intact.
		ArrayList<DatasourceCommonField> allFields = new ArrayList(ls);
		ArrayList<DatasourceCommonField> allFieldsCopy = new ArrayList(ls);
		Iterator<DatasourceCommonField> iterator = allFields.iterator();
		while (iterator.hasNext()) {
			DatasourceCommonField field1 = iterator.next();
			Iterator<DatasourceCommonField> iterator2 = allFieldsCopy.iterator();
			while (iterator2.hasNext()) {
				DatasourceCommonField field2 = iterator2.next();
				// Identity comparison skips a field matched against itself, so one field never
				// clashes with itself.
				if (field1 != field2) {
					if (field1.getName().equals(field2.getName())) {
						ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(field2,
								DatasourcehistoricalPackage.eINSTANCE.getDatasourceObject_Fields(), historicalDatasourceBundle, 4,
								"DUPLICATE_SYSTEM_NAME", new Object[] { field2.getName() });

						diagnosticChain.add(modelDiagnotic);
						// Removing the reported field from the inner copy stops later passes from
						// reporting it again. Example: fields A and B both named "total": the pass
						// for A reports B and drops it, the pass for B reports A and drops it, so
						// each gets exactly one diagnostic.
						iterator2.remove();
					} else if (field2.getName().equalsIgnoreCase("id")) {
						ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(field2,
								DatasourcehistoricalPackage.eINSTANCE.getDatasourceObject_Fields(), historicalDatasourceBundle, 4,
								"CANNOT_USE_ID_AS_SYSTEM_NAME", new Object[] { field2.getName() });

						diagnosticChain.add(modelDiagnotic);

						iterator2.remove();

					}
				}
			}
		}

	}

	/**
	 * Validates {@link HistoricalDatasource#getPredefinedFilters()}
	 *
	 * @param hds
	 * @param diagnostics
	 * @param context
	 * @param locator
	 */
	public boolean validate_PreDefinedInputs(HistoricalDatasource hds, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator) {
		// Each predefined filter is checked on its own; problems are added to the chain and the
		// loop goes on to the next filter.
		for (PredefinedInput preInput : hds.getPredefinedFilters()) {
			Expression expr = preInput.getValue();
			// A filter with no value expression at all is not treated as an error and gets no
			// further checks.
			if (expr == null) {
				continue;
			} else if (expr.getExprStr() == null || expr.getExprStr().trim().length() <= 0) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(preInput, preInput.eContainingFeature(), historicalDatasourceBundle,
						4, "EMPTY_VALUE_PREDEFINED_FILTER_EXPR",
						new Object[] { ContextSelectionUtils.getContextSelectionLabel(preInput.getContextSelection()), hds.getName(), preInput.getValue().getExprStr() });
				diagnostics.add(modelDiagnotic);
				continue;
			}
			// Validate single and multi value valued expressions
			int expectedValuecount = preInput.getOperator().getExpectedValueCount();
			// Every count other than 1 makes the expression repeating, so both the two-value and
			// the open-ended operators accept lists.
			boolean isRepeating = (expectedValuecount != 1);
			MultipleExpressionValidator validatorExpr = new MultipleExpressionValidator(locator, ContextSelectionUtils.getType(preInput.getContextSelection()), isRepeating);
			// Two-value operators reuse the base validator's type validators and functions but add
			// a check that the inline array has exactly two elements.
			if (expectedValuecount == 2) {

				List<TypeValidator> validators = new ArrayList<TypeValidator>(validatorExpr.getTypeValidators());
				validators.add(new InlineArrayFixedSizeValidator(2));

				validatorExpr = new MultipleExpressionValidator(validators, validatorExpr.getSupportedFunctions(), ContextSelectionUtils.getType(preInput.getContextSelection()),
						isRepeating);

			} else if (expectedValuecount == -1) {
				List<TypeValidator> validators = new ArrayList<TypeValidator>(validatorExpr.getTypeValidators());
				validators.add(new InLineArrayValidator());

				validatorExpr = new MultipleExpressionValidator(validators, validatorExpr.getSupportedFunctions(), ContextSelectionUtils.getType(preInput.getContextSelection()),
						isRepeating);

			}
			// Organize input parameters for expression validation.
			CompositeNode sessionNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(null, "session", null);

			boolean isValid = validatorExpr.validate(preInput.getValue(), new CompositeNode[] { sessionNode });

			if (!isValid) {

				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(preInput, preInput.eContainingFeature(), historicalDatasourceBundle, 4,
						"INVALID_TYPE_ATTRIB_DEF_VALUE_EXPR", new Object[] { ContextSelectionUtils.getContextSelectionLabel(preInput.getContextSelection()), hds.getName(),
								preInput.getValue().getExprStr() });

				diagnostics.add(modelDiagnotic);
			}
		}
		return false;
	}
	/**
	 * Method for validating dangling reference for calculation fields and subscribed events
	 *
	 * @param HistoricalDatasource historicalDatasource
	 * @param DiagnosticChain diagnostics
	 */

	public void validate_DanglingReference(HistoricalDatasource historicalDatasource, DiagnosticChain diagnostics) {
		// Only the first calculation level's fields are checked for existence here; fields on
		// later levels are not visited.
		for (CalculationField datasourceField : historicalDatasource.getFirstCalculationLevel().getCalculationFields()) {
			if (!isEObjectExist(datasourceField)) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(historicalDatasource,
						DatasourceaggregationPackage.eINSTANCE.getAggregationField_Function(), historicalDatasourceBundle, 4, "INVALID_FIELD",
						new Object[] { datasourceField.getLabel(), historicalDatasource.getLabel() });
				diagnostics.add(modelDiagnotic);
			}
		}

		// An event counts as dangling when it has no trigger type, has no container, or its
		// container no longer exists.
		for (EventSubscription event : historicalDatasource.getSubscribedEvents()) {
			// The null checks come first so that the existence test below is only called on a
			// non-null container.
			if (event.getEvent().getTriggerType() == null || event.getEvent().eContainer() == null) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(historicalDatasource,
						DatasourceaggregationPackage.eINSTANCE.getAggregationField_Function(), historicalDatasourceBundle, 4, "INVALID_EVENT",
						new Object[] { event.getEvent().getLabel(), historicalDatasource.getLabel() });
				diagnostics.add(modelDiagnotic);
			} else if (!isEObjectExist(event.getEvent().eContainer())) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(historicalDatasource,
						DatasourceaggregationPackage.eINSTANCE.getAggregationField_Function(), historicalDatasourceBundle, 4, "INVALID_EVENT",
						new Object[] { event.getEvent().getLabel(), historicalDatasource.getLabel() });
				diagnostics.add(modelDiagnotic);
			}
		}

	}

	/**
	 * Checks whether output fields list is empty or not
	 *
	 * @param HistoricalDatasource
	 *            dataType
	 * @param DiagnosticChain
	 *            diagnostics
	 * @param Map
	 *            <Object, Object> context
	 * @param IArtifactLocator
	 *            locator
	 *
	 */

	public boolean validate_SelectedOutput(HistoricalDatasource dataType, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator) {
		// Only the first calculation level is counted; an empty first level gives one error naming
		// the datasource.
		if (dataType.getFirstCalculationLevel().getCalculationFields().size() == 0) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(dataType,
					DatasourcehistoricalFactory.eINSTANCE.getDatasourcehistoricalPackage().getHistoricalDatasource_DatasourceCalculations(), historicalDatasourceBundle,
					4, "EMPTY_SELECTED_OUTPUT", new Object[] { dataType.getName() });
			diagnostics.add(modelDiagnotic);
		}
		return false;
	}

	/**
	 * Checks whether events list is empty or not
	 *
	 * @param HistoricalDatasource
	 *            dataType
	 * @param DiagnosticChain
	 *            diagnostics
	 * @param Map
	 *            <Object, Object> context
	 * @param IArtifactLocator
	 *            locator
	 *
	 */
	public boolean validate_Events(HistoricalDatasource dataType, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator) {
		// A datasource with no subscribed events gets one error naming it.
		if (dataType.getSubscribedEvents().size() == 0) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(dataType, DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_SubscribedEvents(),
					historicalDatasourceBundle, 4, "EMPTY_EVENTS_LIST", new Object[] { dataType.getName() });
			diagnostics.add(modelDiagnotic);
		}
		return false;
	}

	/**
	 * Method for the validate the Expressions
	 *
	 * @param HistoricalDatasource
	 *            dataType
	 * @param DiagnosticChain
	 *            diagnostics
	 * @param Map
	 *            <Object, Object> context
	 * @param IArtifactLocator
	 *            locator
	 *
	 */

	public boolean validate_Expression(HistoricalDatasource dataType, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator) {
		// Walks the chain of calculation levels from the first through each next level until one
		// has no successor.
		DatasourceCalculationLevel currentLevel = dataType.getFirstCalculationLevel();
		while (currentLevel != null) {
			for (int i = 0; i < currentLevel.getCalculationFields().size(); i++) {
				// Only fields of COMPUTED type carry an expression, so only they are cast to
				// ComputedColumnField and validated.
				if (currentLevel.getCalculationFields().get(i).getCalculationType().equals(CalculationTypeEnum.COMPUTED))
					validateExpression(((ComputedColumnField) currentLevel.getCalculationFields().get(i)), currentLevel, diagnostics, locator, dataType);
			}

			// Ends the walk after the last level, whose next level is null.
			if (currentLevel.getNextLevel() != null)
				currentLevel = currentLevel.getNextLevel();
			else
				currentLevel = null;
		}
		return false;
	}

	public boolean validateExpression(ComputedColumnField calcField, DatasourceCalculationLevel currentLevel, DiagnosticChain diagnostics, IArtifactLocator locator,
			HistoricalDatasource dataType) {
		boolean isValid = false;
		// The context provider returns the nodes that can be referenced from this level, so an
		// expression only sees what its own level exposes.
		List<ContextNode> nodes = new ComputedColumnContextProvider(dataType).getChildNodesAsParent(currentLevel);
		List<ContextNode> nodes1 = new ArrayList<>();
		for (ContextNode contextNode : nodes) {
			// Nodes whose backing model object no longer exists are dropped, so expressions that
			// refer to removed fields fail validation.
			if (HistoricalDatasourceValidator.isEObjectExist(contextNode.getData()))
				nodes1.add(contextNode);
		}

		// An empty array used only to give toArray the element type.
		final CompositeNode[] compositeNode = new CompositeNode[] {};
		// A missing or empty expression is not reported here and leaves the result false.
		if (!(calcField.getExpression() == null) && !(StringUtils.isEmpty(calcField.getExpression().getExprStr()))) {

			// The validator is built for this field's declared value type, so an expression that
			// returns any other type fails.
			ComputedColumnExpressionValidator validator = new ComputedColumnExpressionValidator(locator, calcField.getDataType().getValueType());
			isValid = validator.validate(calcField.getExpression(), nodes1.toArray(compositeNode));
			if (!isValid) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(calcField,
						DatasourceaggregationPackage.eINSTANCE.getComputedColumnField_Expression(), historicalDatasourceBundle, 4, "INVALID_EXPR",
						new Object[] { calcField.getLabel(), calcField.getExpression().getExprStr(), validator.getErrorMessage() });
				diagnostics.add(modelDiagnotic);
			}

		}

		// False both when validation failed and when there was no expression to check.
		return isValid;

	}

	/**
	 * Very specific implementation of {@link ExpressionValidator}. Implemented to give the validator the expected data type of the Computed column field
	 * and to make it non repeating by default.
	 *
	 */
	private class ComputedColumnExpressionValidator extends ExpressionValidator {

		/**
		 * Declared type of the computed column, given as the return type the expression must
		 * produce.
		 */
		private ValueType valueType;

		public ComputedColumnExpressionValidator(IArtifactLocator locator, ValueType valueType) {
			// The function set comes from the shared cached registry for this locator.
			super((CachedFunctionRegistry.getAllSupportedFunctions(locator)));
			this.valueType = valueType;
		}

		@Override
		public ValueType getExpectedExpressionReturnType() {
			return valueType;
		}

		@Override
		public boolean isRepeating() {
			// A computed column holds one value, so list-valued expressions are not accepted.
			return false;
		}

	}


	/**
	 * Static so it can be used without an instance, as validateExpression does when filtering
	 * context nodes; the test itself is done by the model utility.
	 */
	public static boolean isEObjectExist(Object field) {
		return HistoricalDatasourceModelUtil.isEObjectExist(field);
	}

}
