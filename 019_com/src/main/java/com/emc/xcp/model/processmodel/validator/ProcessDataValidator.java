package com.emc.xcp.model.processmodel.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PrimitiveTypeAttributeFilter;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.expr.FunctionRegistry;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ConditionalTransition;
import com.emc.xcp.model.processmodel.activity.TimerType;
import com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig;
import com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig;
import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.model.provider.ExecutionContextContextNodeFilter;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.process.expression.ExpressionContainer;
import com.emc.xcp.process.expression.utils.ExpressionUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;

/**
 * Static helpers that check expressions and data references in a process model. The boolean checks
 * report each failure to the given diagnostic chain as an ERROR sourced from
 * "com.emc.xcp.model.processmodel.activity".
 */
public class ProcessDataValidator {
	
	/**
	 * If locator is null, syntax validation is skipped and null is returned.
	 */
	public static String validateExpression(IArtifactLocator locator, com.emc.xcp.model.processmodel.process.Process process, 
			Expression expression, ValueType expectedValueType, boolean isRepeating, TimerType timerType) {		
		if (locator == null) {
			return null;
		}
				
		/* Post-timer expressions see the execution data tree,
		 * all others the pre-timer tree.
		 */
		ContextNodeFilter excecutionDataFilter = ExecutionContextContextNodeFilter.EXECUTION_DATA_FILTER;
		// Only one of these two filters is passed to the tree lookup, chosen by timerType. Any
		// value other than POST_TIMER, including null, gets the pre-timer tree.
		ContextNodeFilter preTimerfilter = ExecutionContextContextNodeFilter.PRE_TIMER;
		
		CompositeNode processCompositeNode = (CompositeNode)ContextProviderLocator.
			INSTANCE.getTreeNode(locator, process, new ContextNodeFilter[] {timerType == TimerType.POST_TIMER ? excecutionDataFilter : preTimerfilter});
		// Application parameters are resolved against a second tree that no filter narrows.
		CompositeNode appParamCompositeNode = (CompositeNode) ContextProviderLocator.
				INSTANCE.getTreeNode(locator, "com.emc.xcp.artifact.appparameter", new ContextNodeFilter[] {});	
		
		boolean isValid = false;
						
		// A null expression or an empty expression string is treated as valid, so null is returned
		// without calling the validator.
		if (expression != null && !StringUtils.isEmpty(expression.getExprStr())) {
			
			JavaBasedExpressionValidator validator = new JavaBasedExpressionValidator(locator, expectedValueType, isRepeating);
			
			isValid = validator.validate(expression, new CompositeNode[] {processCompositeNode, appParamCompositeNode});
			
			if (!isValid) {
				// Callers tell failure from success by whether the message is null.
				return validator.getErrorMessage();
			}

		}
		
		
		return null; //Valid expression
	}
	
	
	/**
	 * Supplies the expected return type and repeating flag to the base validator. It has the same
	 * members as ProcessExpressionValidator.
	 */
	private static class JavaBasedExpressionValidator extends ExpressionValidator {
		
		private ValueType valueType;
		private boolean isRepeating;

		public JavaBasedExpressionValidator(IArtifactLocator locator, ValueType valueType, boolean isRepeating) {
			// The available functions depend on the locator, so each instance is bound to the
			// locator it is given.
			super(FunctionRegistry.INSTANCE.getAllSupportedFunctions(locator));
			
			this.valueType = valueType;
			this.isRepeating = isRepeating;
		}
		
		@Override
		public ValueType getExpectedExpressionReturnType() { return valueType; }
		@Override
		public boolean isRepeating() { return isRepeating; }
	}
	
		
	public static boolean validateConditionalPerformer(DiagnosticChain diagnostics, com.emc.xcp.model.processmodel.process.Process process, 
			ConditionalResolutionConfig conditionalResolution) {
		
		// An empty set means every variable resolved. Null conditionalResolution also gives an
		// empty set.
		Set<String> invalidVariableNames = getInvalidVariableNames(process, conditionalResolution); 
		
		if (invalidVariableNames.size() > 0) {
			diagnostics.add(new ModelEntityDiagnostic.Builder().
					setSeverity(Diagnostic.ERROR).
					setCode(0).
					setSource("com.emc.xcp.model.processmodel.activity").
					setLocalizationMessageConstant("DF_WF_VALIDATION_PERFORMER_CONDITION").
					setMessageParams(new Object[] { StringUtils.joinValues(", ", invalidVariableNames.toArray(new String[invalidVariableNames.size()]))}).
					setFailingObject(((EObject)conditionalResolution).eContainer()).
					setFailingFeature(ActivityPackage.eINSTANCE.getPerformer_DataResolutionConfig()).build());
			return false;
		}
		
		return true;
	}

	/**
	 * Validate a conditional transition within an activity on the process. 
	 * @param diagnostics The diagnostic chain to report errors on.
	 * @param process The process to validate against.
	 * @param activity The specific activity validate the conditional transition for.
	 * @param conditionalTransition The actual conditional transition to validate.
	 * @param locator artifact locator instance
	 * @return False if the transition finds errors, true if the transition is valid.
	 */
	public static boolean validateConditionalTransition(DiagnosticChain diagnostics, com.emc.xcp.model.processmodel.process.Process process, Activity activity,
			ConditionalTransition conditionalTransition, IArtifactLocator locator)
	{
		// All three checks run before any result is used, so every kind of error is reported in
		// one pass.
		boolean isValid = validateConditionalStatementExpressions(diagnostics, process, activity, conditionalTransition, locator);
		// Destination and target-activity problems add their own diagnostics. They can only turn
		// isValid from true to false.
		Set<String> invalidDestinationStatements = getInvalidDestinationStatements(conditionalTransition.getResolver());
		Set<String> invalidTargetActivities = FlowValidator.getInvalidTargetActivity(process, activity, conditionalTransition.getResolver());
		
		if (invalidDestinationStatements.size() > 0) {
			diagnostics.add(new ModelEntityDiagnostic.Builder().
					setSeverity(Diagnostic.ERROR).
					setCode(0).
					setSource("com.emc.xcp.model.processmodel.activity").
					setLocalizationMessageConstant("DF_WF_VALIDATION_TRANSITION_INVALID_EXPR_DESTINATION").
					setMessageParams(new Object[] { StringUtils.joinValues(", ", invalidDestinationStatements.toArray(new String[invalidDestinationStatements.size()])), 
					activity.getName()}).
					setFailingObject((EObject)conditionalTransition).
					setFailingFeature(ActivityPackage.eINSTANCE.getActivity_Transition()).build());
			isValid = false;
		}
		
		if (invalidTargetActivities.size() > 0) {
			diagnostics.add(new ModelEntityDiagnostic.Builder().
					setSeverity(Diagnostic.ERROR).
					setCode(0).
					setSource("com.emc.xcp.model.processmodel.activity").
					setLocalizationMessageConstant("DF_WF_VALIDATION_TRANSITION_CONDITION_ACTIVITY").
					setMessageParams(new Object[] { StringUtils.joinValues(", ", invalidTargetActivities.toArray(new String[invalidTargetActivities.size()]))}).
					setFailingObject((EObject)conditionalTransition).
					setFailingFeature(ActivityPackage.eINSTANCE.getActivity_Transition()).build());
			isValid = false;
		}
		
		return isValid;
	}
		
	
	/*
	 * Method to validate Expressions in CS. Returns false if any of the Expressions in the CS is invalid.
	 */
	private static boolean validateConditionalStatementExpressions(DiagnosticChain diagnostics, com.emc.xcp.model.processmodel.process.Process process, 
			Activity activity, ConditionalTransition conditionalTransition, IArtifactLocator locator) {
		boolean isValid = true;
		ProcessExpressionValidator transValidator = new ProcessExpressionValidator(locator, ValueType.BOOLEAN, false);
		
		// Conditions are validated as non-repeating BOOLEAN expressions, since each must decide
		// whether its branch is taken.
		List<ConditionStatement> css = conditionalTransition.getResolver().getConditions();
		// This tree keeps primitive attributes and execution data and leaves out document content
		// renditions. It is the same tree for every condition.
		Object myContext = ContextProviderLocator.
				INSTANCE.getTreeNode(locator, process, new ContextNodeFilter[] {PrimitiveTypeAttributeFilter.INSTANCE, 
						ExecutionContextContextNodeFilter.EXECUTION_DATA_FILTER, DocumentContentRenditionExclusionFilter.INSTANCE});		
		
		// paramCN is cast to CompositeNode below, so the lookup must return a CompositeNode
		// whenever myContext is one.
		ContextNode paramCN = ContextProviderLocator.INSTANCE.getTreeNode(locator, "com.emc.xcp.artifact.appparameter", null);
		
		// condValid stays false once any condition fails. isValid only holds the result of the
		// last expression checked, which is why condValid is the value returned.
		boolean condValid = true;
		if (css != null && !css.isEmpty()){
			for (int i =0; i < css.size(); i++){
				Expression expr = css.get(i).getConditionExpression();
				// If the process tree is not a CompositeNode, no condition is checked and the
				// result is true.
				if (myContext instanceof CompositeNode) {
					// A condition with no expression is the ELSE branch and is skipped here.
					if (expr != null){
						isValid = transValidator.validate(expr, new CompositeNode[] {(CompositeNode)myContext,(CompositeNode)paramCN});	
						
						if (!isValid){
							String errMsg = transValidator.getErrorMessage();
							diagnostics.add(new ModelEntityDiagnostic.Builder().
									setSeverity(Diagnostic.ERROR).
									setCode(0).
									setSource("com.emc.xcp.model.processmodel.activity").
									setLocalizationMessageConstant("DF_WF_VALIDATION_TRANSITION_EXPR").
									setMessageParams(new Object[] { activity.getName(),errMsg}).
									setFailingObject((EObject)conditionalTransition).
									setFailingFeature(ActivityPackage.eINSTANCE.getActivity_Transition()).build());
							condValid = false;
						}
					}
				}
			}
			
		}		
		return condValid;
	}
	
	
	/**
	 * Extracts the name of all variables or aliases used in conditions which are not defined in the process.
	 * @param process The process in which conditional resolution is defined.
	 * @param conditionalResolution The conditional resolution to extract the variable names from.
	 * @return A set of String objects containing the names of all invalid variables.
	 */
	private static Set<String> getInvalidVariableNames(com.emc.xcp.model.processmodel.process.Process process,	ConditionalResolutionConfig conditionalResolution) {
		// A HashSet, so a name that appears in several conditions is reported once.
		Set<String> invalidVariableNames = new HashSet<String>();
		
		if (conditionalResolution == null) {
			return invalidVariableNames;
		}
				
		// Conditions are parsed against the process data, so names not defined there are reported
		// as unknown.
		for (ConditionStatement st : conditionalResolution.getConditions()) {
			try {
				String exprStr = st.getConditionExpression() != null ? st.getConditionExpression().getExprStr() : null;
				if (!StringUtils.isEmpty(exprStr)) {
					ExpressionContainer container = ExpressionUtils.getExpressionFromStatement(st.getConditionExpression().getExprStr(), process.getProcessData());
					invalidVariableNames.addAll(ExpressionUtils.findUnknownVariableAliasNames(container));
				}
			} catch (Exception e) {
				// Conditions that cannot be parsed are skipped.
			}
		}
		
		return invalidVariableNames;
	}
	/**
	 * Extracts the name of all optional packages used in conditions
	 * @param processData The process data against which the conditions are parsed.
	 * @param pChars package characteristics map for this process
	 * @param conditionalResolution The conditional resolution to extract the package names from.
	 * @return A set of String objects containing the names of all optional packages used.
	 */
	private static Set<String> getOptionalPackageNames(ProcessData processData, 
			Map<com.emc.xcp.model.processmodel.process.Package,PackageCharacteristics> pChars, ConditionalResolutionConfig conditionalResolution) {
		// A HashSet, so a package used in several conditions is listed once.
		Set<String> optionalPkgNames = new HashSet<String>();
		
		if (conditionalResolution == null) {
			return optionalPkgNames;
		}
				
		for (ConditionStatement st : conditionalResolution.getConditions()) {
			try {
				String exprStr = st.getConditionExpression() != null ? st.getConditionExpression().getExprStr() : null;
				if (!StringUtils.isEmpty(exprStr)) {
					ExpressionContainer container = ExpressionUtils.getExpressionFromStatement(st.getConditionExpression().getExprStr(), processData);
					optionalPkgNames.addAll(ExpressionUtils.findOptionalPackageNames(container,pChars));
				}
			} catch (Exception e) {
				// Conditions that cannot be parsed are skipped.
			}
		}
		
		return optionalPkgNames;
	}

	
	/**
	 * Collects the conditions whose destinations are missing or invalid.
	 * @param conditionalResolution The conditional resolution to extract the destination statement from.
	 * @return A set of the condition expressions ("ELSE " for an empty one) with invalid destinations.
	 */
	private static Set<String> getInvalidDestinationStatements(ConditionalResolutionConfig conditionalResolution) {
		// This set holds condition strings, not activity names. A HashSet keeps one entry per
		// distinct expression.
		Set<String> invalidTargetActivities = new HashSet<String>();
		
		if (conditionalResolution == null) {
			return invalidTargetActivities;
		}
				
		for (ConditionStatement st : conditionalResolution.getConditions()) {
			// A condition with no return values counts as invalid, as does one whose flow
			// FlowValidator rejects.
			if (st.getReturnValues().size() == 0 || FlowValidator.isInvalidFlow(st.getReturnValues())) {
				String exprStr = st.getConditionExpression() != null ? st.getConditionExpression().getExprStr() : null;
				if (StringUtils.isEmpty(exprStr)) {
					// Several empty conditions collapse into one "ELSE " entry.
					invalidTargetActivities.add("ELSE ");
				} else {
					invalidTargetActivities.add(st.getConditionExpression().getExprStr());
				}
			}
		}
		
		return invalidTargetActivities;
	}
	
	
	/**
	 * Validate the process data resolution strategy. This includes verifying that the process
	 * data <code>name</code> exists.
	 * @param diagnostics The diagnostic chain to record validation errors on.
	 * @param process The process to validate against.
	 * @param processDataResolution The strategy to validate.
	 * @param activityName The activity name which uses the strategy.
	 * @return True if the strategy is valid, false otherwise.
	 */
	public static boolean validateProcessDataResolution(
			DiagnosticChain diagnostics, com.emc.xcp.model.processmodel.process.Process process,
			ProcessDataResolutionConfig processDataResolution, String activityName) {
		
		// With no data leaf node there is nothing to look up, so this counts as valid.
		if (processDataResolution.getDataLeafNode() == null) { return true; }
		
		ProcessDataItem processDataItem = process.getProcessData().getProcessDataItem(
				processDataResolution.getDataLeafNode().getDataItem());	
		if (processDataItem == null) {
			diagnostics.add(new ModelEntityDiagnostic.Builder().
					setSeverity(Diagnostic.ERROR).
					setCode(0).
					setSource("com.emc.xcp.model.processmodel.activity").
					setLocalizationMessageConstant("DF_WF_VALIDATION_PERFORMER_NAME").
					setMessageParams(new Object[] { activityName, processDataResolution.getDataLeafNode().getDataItem()}).
					setFailingObject(((EObject)processDataResolution).eContainer()).
					setFailingFeature(ActivityPackage.eINSTANCE.getPerformer_DataResolutionConfig()).build());
			return false;
		} 
		return true;
	}
	
	
	public static boolean validateProcessDataResolution(DiagnosticChain diagnostics, 
			com.emc.xcp.model.processmodel.process.Process process, DataLeafNode leafNode){
		
		// The result of this lookup is not used, and the method always returns true.
		process.getProcessData().getProcessDataItem(leafNode.getDataItem());		
		return true;
	}
	
	
	/**
	 * Validate the performer resolution strategy on the start activity. This includes verifying 
	 * that the performer resolution does not use the packages tree.
	 * @param diagnostics The diagnostic chain to record validation errors on.
	 * @param process The process to validate against.
	 * @param activityName The name of the activity.
	 * @param performerResolution The resolution strategy.
	 * @return True if the strategy is valid, false otherwise.
	 */
	public static boolean validatePerformerResolutionForStartAct(
			DiagnosticChain diagnostics,
			com.emc.xcp.model.processmodel.process.Process process, String activityName,
			DataResolutionConfig performerResolution) {
		
		// A missing performer resolution is valid.
		if (performerResolution == null) {
			return true;
		}
		boolean valid = true;
		boolean pkgUsedInCondn = false;
		boolean pkgUsedInPerformer = false;
		if (performerResolution instanceof ExpressionResolutionConfig) {
			if (hasPackagePrefixInExpr((ExpressionResolutionConfig)performerResolution)) {
				valid = false;
				pkgUsedInPerformer = true;
			}
		} else if (performerResolution instanceof ConditionalResolutionConfig) {
			ConditionalResolutionConfig conditionalResolution = (ConditionalResolutionConfig) performerResolution;
			for (ConditionStatement st : conditionalResolution.getConditions()) {
				// Conditions with no expression are skipped, so an ELSE branch never counts as
				// using packages.
				if (!StringUtils.isEmpty(st.getConditionExpression() != null ? st.getConditionExpression().getExprStr() : null)
						&& hasPackagePrefixInExpr(st.getConditionExpression().getExprStr())) {
					valid = false;
					pkgUsedInCondn = true;
				}
				// The return values of every condition are checked too, even when the condition
				// itself passed.
				for (DataResolutionConfig dataResolutionConfig : st.getReturnValues()) {
					if (dataResolutionConfig instanceof ExpressionResolutionConfig &&
							hasPackagePrefixInExpr((ExpressionResolutionConfig)dataResolutionConfig)) {
						valid = false;
						pkgUsedInPerformer = true;
					}
				}
			}
		}
		// The two flags are separate, so one resolution can raise both the condition error and the
		// performer error.
		if (!valid && pkgUsedInCondn) {
			diagnostics.add(new ModelEntityDiagnostic.Builder().
					setSeverity(Diagnostic.ERROR).
					setCode(0).
					setSource("com.emc.xcp.model.processmodel.activity").
					setLocalizationMessageConstant("DF_WF_VALIDATION_PERFORMER_CONDITION_START_ACT").
					setMessageParams(new Object[] { activityName}).
					setFailingObject(((EObject)performerResolution).eContainer()).
					setFailingFeature(ActivityPackage.eINSTANCE.getPerformer_DataResolutionConfig()).build());
		}
		if (!valid && pkgUsedInPerformer) {
			diagnostics.add(new ModelEntityDiagnostic.Builder().
					setSeverity(Diagnostic.ERROR).
					setCode(0).
					setSource("com.emc.xcp.model.processmodel.activity").
					setLocalizationMessageConstant("DF_WF_VALIDATION_PERFORMER_START_ACT").
					setMessageParams(new Object[] { activityName}).
					setFailingObject(((EObject)performerResolution).eContainer()).
					setFailingFeature(ActivityPackage.eINSTANCE.getPerformer_DataResolutionConfig()).build());
		}
		
		return valid;
	}
	
	private static boolean hasPackagePrefixInExpr(ExpressionResolutionConfig expression) {
		// A missing or empty expression never counts as using packages.
		String exprStr = expression.getExpression() != null ? expression.getExpression().getExprStr() : null;
		
		if (!StringUtils.isEmpty(exprStr) 
				&& hasPackagePrefixInExpr(exprStr)) {
			return true;
		}
		return false;
	}
	
	private static boolean hasPackagePrefixInExpr(String exprStr) {
		// String.matches must match the whole string, so the leading and trailing .* allow
		// "process.Packages" anywhere. An example is "process.Packages.doc.title".
		String processPkgsRegex = ".*process\\.Packages.*";
		return exprStr.matches(processPkgsRegex);
	}
}
