/*
 * Checks a historical datasource model and records the problems it finds as error diagnostics on
 * the supplied chain instead of throwing. validate is the entry point: it first requires a root
 * entity whose source is reachable, and only then runs the expression, event, selected output,
 * predefined filter, dangling reference and duplicate name checks in turn. Each check adds its
 * diagnostics on its own, so one run can report many errors, and validate ignores the boolean
 * results of the public checks. Message keys resolve against one shared resource bundle.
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
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datasourcehistorical.HistoricalDatasourceModelUtil;
import com.emc.xcp.artifact.datasourcehistorical.provider.ComputedColumnContextProvider;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.expr.FunctionRegistry;
import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.validator.InLineArrayValidator;
import com.emc.xcp.builder.expr.validator.InlineArrayFixedSizeValidator;
import com.emc.xcp.builder.expr.validator.MultipleExpressionValidator;
import com.emc.xcp.builder.model.validator.BaseModelValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.util.EMFModelCommonValidationUtil;
import com.emc.xcp.builder.util.StringUtils;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.Diagnostic;

public class HistoricalDatasourceValidator extends BaseModelValidator {
    /**
     * Loaded once when the class initialises; it is both registered with the base validator and
     * passed directly to each ModelDiagnostic, so every message key used below must exist in it.
     */
    public static final ResourceBundle historicalDatasourceBundle = ResourceBundle.getBundle("HistoricalDatasourceMessageBundle");
	
	/**
	 * Registering the bundle lets addError, used by the root entity checks, resolve its message
	 * keys from the same bundle.
	 */
	public HistoricalDatasourceValidator(){
		setMessagesBundle(historicalDatasourceBundle);
	}

	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context){
		IArtifactLocator locator = getArtifactLocator(context);
		// The cast throws ClassCastException for any model that is not a HistoricalDatasource.
		HistoricalDatasource historicalQuery = (HistoricalDatasource) model;
		// Without a usable root entity the other checks are skipped, so such a model gets only the
		// root entity error.
		if(validateRootEntity(historicalQuery, diagnosticChain, context)){
		    validate_Expression(historicalQuery, diagnosticChain, context, locator);
		    validate_Events(historicalQuery, diagnosticChain, context, locator);
		    validate_SelectedOutput(historicalQuery, diagnosticChain, context, locator);
		    validate_PreDefinedInputs(historicalQuery, diagnosticChain, context, locator);
		    validate_DanglingReference(historicalQuery, diagnosticChain);
		    validate_DuplicateSystemNames(historicalQuery,diagnosticChain);
		}
		
	}
	
	/**
	 * Returns false after adding one error when the root entity is null or its source model cannot
	 * be reached in the given context; returns true otherwise.
	 */
	private boolean validateRootEntity(HistoricalDatasource historicalQuery, DiagnosticChain errors, Map<Object, Object> context){
		DatasourceEntity rootEntity = historicalQuery.getRootEntity();
		if(rootEntity == null){
			addError(errors, historicalQuery, DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_RootEntity(), "NULL_ROOT_ENTITY", new Object[] { historicalQuery.getLabel() });
			return false;
		}
		DataModel rootEntitySource = rootEntity.getSource();
		if(!EMFModelCommonValidationUtil.isReachable(rootEntitySource, context)){
			addError(errors, historicalQuery, DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_RootEntity(), "MISSING_ROOT_ENTITY", new Object[] { historicalQuery.getLabel(),
			        ArtifactUtils.getArtifactDisplayName(rootEntitySource, "{0}") });
			return false;
		}
		return true;
	}
	
	/**
	 * Compares each field with every other field by identity. Example with fields A and B both
	 * named x and C named Id: the pass for A reports B as a duplicate and C as using id, removing
	 * both from the copy; the pass for B then reports A; the pass for C finds the copy empty. Each
	 * offending field is thus reported once.
	 */
	private void validate_DuplicateSystemNames(HistoricalDatasource model, DiagnosticChain diagnosticChain) {
		// The fields are snapshotted into two independent lists so that removals from the inner
		// copy neither change the model nor disturb the outer iteration.
		List ls = Arrays.asList(model.getFields().toArray());
		ArrayList<DatasourceCommonField> allFields = new ArrayList(ls);
		ArrayList<DatasourceCommonField> allFieldsCopy = new ArrayList(ls);

		for(Iterator iterator = allFields.iterator(); iterator.hasNext();) {
		  DatasourceCommonField field1 = (DatasourceCommonField) iterator.next();
		  for(Iterator iterator2 = allFieldsCopy.iterator(); iterator2.hasNext();) {
			DatasourceCommonField field2 = (DatasourceCommonField) iterator2.next();
			// Identity, not equality, is compared so a field is never matched against itself.
			if(field1 != field2) {
			  // Name equality here is case-sensitive, while the id check below ignores case.
			  if(field1.getName().equals(field2.getName())) {
			      ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(field2, DatasourcehistoricalPackage.eINSTANCE.getDatasourceObject_Fields(),
			              historicalDatasourceBundle, Diagnostic.ERROR, "DUPLICATE_SYSTEM_NAME", new Object[] { field2.getName() });
				  diagnosticChain.add(modelDiagnotic);
				  // Removing a reported field from the copy keeps later passes from reporting it
				  // again.
				  iterator2.remove();
			  } else  if((field2.getName()).equalsIgnoreCase("id")) {
	              ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(field2, DatasourcehistoricalPackage.eINSTANCE.getDatasourceObject_Fields(),
	                      historicalDatasourceBundle, Diagnostic.ERROR, "CANNOT_USE_ID_AS_SYSTEM_NAME", new Object[] { field2.getName() });
                  diagnosticChain.add(modelDiagnotic);
                  iterator2.remove();
			  }
			
			}
		  }
		} 

	}
	
	   /**
	    * Checks each predefined filter value: a present but blank expression is an error, and a
	    * non-blank one must type-check against the type of the filter's context selection, with
	    * the session tree as its only context. Filters with no value expression are skipped. The
	    * result is always false.
	    */
	   public boolean validate_PreDefinedInputs(HistoricalDatasource hds, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator) {
	        for (PredefinedInput preInput : hds.getPredefinedFilters()) {
	            Expression expr = preInput.getValue();
	            if (expr != null) {
	                // A null or whitespace-only expression string is reported without attempting
	                // type validation.
	                if(expr.getExprStr() == null || expr.getExprStr().trim().length() <= 0) {
	                    ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(hds,
	                            DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_PredefinedFilters(), historicalDatasourceBundle,
	                            Diagnostic.ERROR, "EMPTY_VALUE_PREDEFINED_FILTER_EXPR", new Object[] { ContextSelectionUtils.getContextSelectionLabel(preInput.getContextSelection()),
	                                    hds.getName(), preInput.getValue().getExprStr() });
	                    diagnostics.add(modelDiagnotic);
	                } else {
	                
	                // The operator's expected value count decides the shape of the value: exactly
	                // 1 means a single value, and any other count makes the expression repeating.
	                int expectedValuecount = preInput.getOperator().getExpectedValueCount();
	                boolean isRepeating = (expectedValuecount != 1);
	                MultipleExpressionValidator validatorExpr = new MultipleExpressionValidator(locator, ContextSelectionUtils.getType(preInput
	                        .getContextSelection()), isRepeating);
	                // For a count of 2 the default type validators are copied into a new list, an
	                // inline array validator fixed at size 2 is appended, and the validator is
	                // rebuilt with the same functions and type.
	                if (expectedValuecount == 2) {
	                    List<TypeValidator> validators = new ArrayList<TypeValidator>(validatorExpr.getTypeValidators());
	                    validators.add(new InlineArrayFixedSizeValidator(2));
	                    validatorExpr = new MultipleExpressionValidator(validators, validatorExpr.getSupportedFunctions(), ContextSelectionUtils
	                            .getType(preInput.getContextSelection()), isRepeating);
	                } else if (expectedValuecount == -1) {
	                    List<TypeValidator> validators = new ArrayList<TypeValidator>(validatorExpr.getTypeValidators());
	                    validators.add(new InLineArrayValidator());
	                    validatorExpr = new MultipleExpressionValidator(validators, validatorExpr.getSupportedFunctions(), ContextSelectionUtils
	                            .getType(preInput.getContextSelection()), isRepeating);
	                }
	                // The session node is the only context root passed to the validator.
	                CompositeNode sessionNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(null, "session",
	                        null);
	                boolean isValid = validatorExpr.validate(preInput.getValue(), new CompositeNode[] { sessionNode });
	                if (!isValid) {
	                    ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(hds,
	                            DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_PredefinedFilters(), historicalDatasourceBundle,
	                            Diagnostic.ERROR, "INVALID_TYPE_ATTRIB_DEF_VALUE_EXPR", new Object[] { ContextSelectionUtils.getContextSelectionLabel(preInput.getContextSelection()),
	                                    hds.getName(), preInput.getValue().getExprStr() });
	                    diagnostics.add(modelDiagnotic);
	                }
	            }
	            }
	        }
	        return false;

	    }
	
	/**
	 * Flags calculation fields of the first level only, and subscribed events, whose model objects
	 * no longer exist; both kinds of error are attached to the datasource under the aggregation
	 * function feature.
	 */
	public void validate_DanglingReference(HistoricalDatasource historicalDatasource, DiagnosticChain diagnostics) {
		for (CalculationField datasourceField : historicalDatasource.getFirstCalculationLevel().getCalculationFields()) {
            if(!isEObjectExist(datasourceField)) {
                ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(historicalDatasource,
                        DatasourceaggregationPackage.eINSTANCE.getAggregationField_Function(), historicalDatasourceBundle,
                        Diagnostic.ERROR, "INVALID_FIELD", new Object[] { datasourceField.getLabel(), historicalDatasource.getLabel() });
                diagnostics.add(modelDiagnotic);
            }
		}
		for (EventSubscription event : historicalDatasource.getSubscribedEvents()) {
            // The null checks come first, so isEObjectExist is only reached with a non-null
            // container; a missing trigger type also counts as a dangling event.
            if(event.getEvent().getTriggerType() == null || event.getEvent().eContainer() == null || !isEObjectExist(event.getEvent().eContainer())) {
                ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(historicalDatasource,
                        DatasourceaggregationPackage.eINSTANCE.getAggregationField_Function(), historicalDatasourceBundle,
                        Diagnostic.ERROR, "INVALID_EVENT", new Object[] { event.getEvent().getLabel(), historicalDatasource.getLabel() });
                diagnostics.add(modelDiagnotic);
            }
		}

	}
	
	   /**
	    * Adds an error when the first calculation level has no fields; deeper levels are not
	    * inspected. Always returns false.
	    */
	   public boolean validate_SelectedOutput(HistoricalDatasource dataType, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator) {
	        if (dataType.getFirstCalculationLevel().getCalculationFields().size() == 0) {
	            ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(dataType,
	                    DatasourceaggregationPackage.eINSTANCE.getComputedColumnField_Expression(), historicalDatasourceBundle,
	                    Diagnostic.ERROR, "EMPTY_SELECTED_OUTPUT", new Object[] { dataType.getName() });
	            diagnostics.add(modelDiagnotic);
	        }
	        return false;

	    }
	   
       /**
        * Adds an error when the datasource subscribes to no events. Always returns false.
        */
       public boolean validate_Events(HistoricalDatasource dataType, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator) {
           if (dataType.getSubscribedEvents().size() == 0) {
               ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(dataType,
                       DatasourceaggregationPackage.eINSTANCE.getComputedColumnField_Expression(), historicalDatasourceBundle,
                       Diagnostic.ERROR, "EMPTY_EVENTS_LIST", new Object[] { dataType.getName() });
               diagnostics.add(modelDiagnotic);
           }
           return false;

       }
	    /**
	     * Walks the chain of calculation levels from the first through getNextLevel until none
	     * remains, validating each field of type COMPUTED and skipping other calculation types.
	     * Always returns false, ignoring the per-field results.
	     */
	    public boolean validate_Expression(HistoricalDatasource dataType, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator) {
	        DatasourceCalculationLevel currentLevel = dataType.getFirstCalculationLevel();
	        while(currentLevel!=null){
	            for(int i=0;i<currentLevel.getCalculationFields().size(); i++){
	                // The cast relies on a COMPUTED calculation type being carried by a
	                // ComputedColumnField.
	                if(currentLevel.getCalculationFields().get(i).getCalculationType().equals(CalculationTypeEnum.COMPUTED)){
	                    validateExpression((ComputedColumnField)currentLevel.getCalculationFields().get(i),currentLevel, diagnostics, locator, dataType);
	                }
	            }
	            if(currentLevel.getNextLevel()!=null)
	                currentLevel=currentLevel.getNextLevel();
	            else
	                currentLevel=null;
	        }
	        return false;
	    }
	    
	    /**
	     * Validates one computed field's expression against the context nodes its level can see
	     * and returns whether it passed; a null or empty expression returns false without adding
	     * any diagnostic.
	     */
	    public boolean validateExpression(ComputedColumnField calcField, DatasourceCalculationLevel currentLevel, DiagnosticChain diagnostics, IArtifactLocator locator, HistoricalDatasource dataType){
	        boolean isValid = false;
	        // A fresh context provider supplies the nodes visible from this level; nodes whose
	        // data no longer exists are dropped before validation.
	        List<ContextNode> nodes = new ComputedColumnContextProvider(dataType).getChildNodesAsParent(currentLevel);
	        List<ContextNode> existingNodes = new ArrayList<ContextNode>();
	        for(ContextNode contextNode : nodes){
	            if(isEObjectExist(contextNode.getData())){
	                existingNodes.add(contextNode);
	            }
	        }
	        // The empty typed array only fixes the element type for toArray, which allocates an
	        // array of the right size.
	        CompositeNode[] compositeNode = new CompositeNode[] {};
	        if(calcField.getExpression() != null && !StringUtils.isEmpty(calcField.getExpression().getExprStr())){
	            // The expected return type is the value type of the field's declared data type.
	            ComputedColumnExpressionValidator validator = new ComputedColumnExpressionValidator (locator, calcField.getDataType().getValueType());
	            isValid = validator.validate(calcField.getExpression(), existingNodes.toArray(compositeNode));
	            if(!isValid){
	                // The validator's own error message is included as the third message argument.
	                ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(calcField, DatasourceaggregationPackage.eINSTANCE.getComputedColumnField_Expression(), historicalDatasourceBundle,
	                        Diagnostic.ERROR, "INVALID_EXPR", new Object[] { calcField.getLabel(), calcField.getExpression().getExprStr(), validator.getErrorMessage()});
	                diagnostics.add(modelDiagnotic);
	            }
	            
	        }
	        return isValid;
	    }
	    
	    /**
	     * Expression validator that offers every function the registry supports for the locator,
	     * expects the given value type as its result, and treats the expression as a single,
	     * non-repeating value.
	     */
	    private class ComputedColumnExpressionValidator extends ExpressionValidator {
	        private ValueType valueType;

	        public ComputedColumnExpressionValidator(IArtifactLocator locator, ValueType valueType) {
	            super(FunctionRegistry.INSTANCE.getAllSupportedFunctions(locator));
	            this.valueType = valueType;
	        }

	        @Override
	        public ValueType getExpectedExpressionReturnType() {
	            return valueType;
	        }

            @Override
            public boolean isRepeating() {
                return false;
            }
	    }
	    /**
	     * Static so it can be used without a validator instance; the decision is delegated to
	     * HistoricalDatasourceModelUtil.
	     */
	    public static boolean isEObjectExist(Object field){
	        return HistoricalDatasourceModelUtil.isEObjectExist(field);
	    }
}
