package com.emc.xcp.model.processmodel.common.util;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.expr.FunctionRegistry;
import com.emc.xcp.builder.expr.ValidatorContext;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.Group;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.model.processmodel.activity.User;
import com.emc.xcp.model.processmodel.common.AliasResolveType;
import com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ComposerArtifactReference;
import com.emc.xcp.model.processmodel.common.DQLResolutionConfig;
import com.emc.xcp.model.processmodel.common.DefinitionState;
import com.emc.xcp.model.processmodel.common.DocumentumProxyReference;
import com.emc.xcp.model.processmodel.common.DocumentumReference;
import com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.common.ExternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.GenericService;
import com.emc.xcp.model.processmodel.common.InternalReference;
import com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.InvokeProcessService;
import com.emc.xcp.model.processmodel.common.Parameterizable;
import com.emc.xcp.model.processmodel.common.ParameterizableDocumentumReference;
import com.emc.xcp.model.processmodel.common.PerformerType;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig;
import com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig;
import com.emc.xcp.model.processmodel.utils.EMFUtils;
import com.emc.xcp.model.processmodel.validator.ModelEntityDiagnostic;
import com.emc.xcp.model.provider.ProcessContextProvider;
import com.emc.xcp.model.types.ValueType;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.processmodel.common.CommonPackage
 * @generated
 */
public class CommonValidator extends EObjectValidator {
    /**
     * The singleton validator instance.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final CommonValidator INSTANCE = new CommonValidator();

    /**
     * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.eclipse.emf.common.util.Diagnostic#getSource()
     * @see org.eclipse.emf.common.util.Diagnostic#getCode()
     * @generated
     * @ordered
     */
    public static final String DIAGNOSTIC_SOURCE =
            "com.emc.xcp.model.processmodel.common";  //$NON-NLS-1$

    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants.
     * @generated
     */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static final int DIAGNOSTIC_CODE_COUNT =
            GENERATED_DIAGNOSTIC_CODE_COUNT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EPackage getEPackage() {
	  return CommonPackage.eINSTANCE;
	}

    /**
     * Calls <code>validateXXX</code> for the corresponding classifier of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  switch (classifierID) {
	    case CommonPackage.INTERNAL_REFERENCE:
	      return validateInternalReference((InternalReference)value, diagnostics, context);
	    case CommonPackage.EXTERNAL_REFERENCE:
	      return validateExternalReference((ExternalReference)value, diagnostics, context);
	    case CommonPackage.PARAMETERIZABLE:
	      return validateParameterizable((Parameterizable)value, diagnostics, context);
	    case CommonPackage.DOCUMENTUM_REFERENCE:
	      return validateDocumentumReference((DocumentumReference)value, diagnostics, context);
	    case CommonPackage.DOCUMENTUM_PROXY_REFERENCE:
	      return validateDocumentumProxyReference((DocumentumProxyReference)value, diagnostics, context);
	    case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE:
	      return validateParameterizableDocumentumReference((ParameterizableDocumentumReference)value, diagnostics, context);
	    case CommonPackage.COMPOSER_ARTIFACT_REFERENCE:
	      return validateComposerArtifactReference((ComposerArtifactReference)value, diagnostics, context);
	    case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG:
	      return validateAliasSetResolutionConfig((AliasSetResolutionConfig)value, diagnostics, context);
	    case CommonPackage.DQL_RESOLUTION_CONFIG:
	      return validateDQLResolutionConfig((DQLResolutionConfig)value, diagnostics, context);
	    case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG:
	      return validateProcessDataResolutionConfig((ProcessDataResolutionConfig)value, diagnostics, context);
	    case CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG:
	      return validateExternalReferenceResolutionConfig((ExternalReferenceResolutionConfig)value, diagnostics, context);
	    case CommonPackage.INTERNAL_REFERENCE_RESOLUTION_CONFIG:
	      return validateInternalReferenceResolutionConfig((InternalReferenceResolutionConfig)value, diagnostics, context);
	    case CommonPackage.PREDEFINED_RESOLUTION_CONFIG:
	      return validatePredefinedResolutionConfig((PredefinedResolutionConfig)value, diagnostics, context);
	    case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG:
	      return validatePreviousActivityPerfomerChosenResolutionConfig((PreviousActivityPerfomerChosenResolutionConfig)value, diagnostics, context);
	    case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG:
	      return validatePreviousActivityPerfomerResolutionConfig((PreviousActivityPerfomerResolutionConfig)value, diagnostics, context);
	    case CommonPackage.INVOKE_PROCESS_SERVICE:
	      return validateInvokeProcessService((InvokeProcessService)value, diagnostics, context);
	    case CommonPackage.GENERIC_SERVICE:
	      return validateGenericService((GenericService)value, diagnostics, context);
	    case CommonPackage.APP_PARAM_RESOLUTION_CONFIG:
	      return validateAppParamResolutionConfig((AppParamResolutionConfig)value, diagnostics, context);
	    case CommonPackage.APP_ROLE_RESOLUTION_CONFIG:
	      return validateAppRoleResolutionConfig((AppRoleResolutionConfig)value, diagnostics, context);
	    case CommonPackage.EXPRESSION_RESOLUTION_CONFIG:
	      return validateExpressionResolutionConfig((ExpressionResolutionConfig)value, diagnostics, context);
	    case CommonPackage.PERFORMER_TYPE:
	      return validatePerformerType((PerformerType)value, diagnostics, context);
	    case CommonPackage.DEFINITION_STATE:
	      return validateDefinitionState((DefinitionState)value, diagnostics, context);
	    case CommonPackage.ALIAS_RESOLVE_TYPE:
	      return validateAliasResolveType((AliasResolveType)value, diagnostics, context);
	    default:
	      return true;
	  }
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.InternalReference <em>Internal Reference</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateInternalReference(InternalReference internalReference, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(internalReference, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.ExternalReference <em>External Reference</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateExternalReference(ExternalReference externalReference, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(externalReference, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.Parameterizable <em>Parameterizable</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateParameterizable(Parameterizable parameterizable, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(parameterizable, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.DocumentumReference <em>Documentum Reference</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateDocumentumReference(DocumentumReference documentumReference, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(documentumReference, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.DocumentumProxyReference <em>Documentum Proxy Reference</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateDocumentumProxyReference(DocumentumProxyReference documentumProxyReference, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(documentumProxyReference, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.ParameterizableDocumentumReference <em>Parameterizable Documentum Reference</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateParameterizableDocumentumReference(ParameterizableDocumentumReference parameterizableDocumentumReference, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(parameterizableDocumentumReference, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.ComposerArtifactReference <em>Composer Artifact Reference</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateComposerArtifactReference(ComposerArtifactReference composerArtifactReference, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(composerArtifactReference, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig <em>Alias Set Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateAliasSetResolutionConfig(AliasSetResolutionConfig aliasSetResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(aliasSetResolutionConfig, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.DQLResolutionConfig <em>DQL Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateDQLResolutionConfig(DQLResolutionConfig dqlResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(dqlResolutionConfig, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig <em>Process Data Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateProcessDataResolutionConfig(ProcessDataResolutionConfig processDataResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(processDataResolutionConfig, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.ExternalReferenceResolutionConfig <em>External Reference Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateExternalReferenceResolutionConfig(ExternalReferenceResolutionConfig externalReferenceResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(externalReferenceResolutionConfig, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig <em>Internal Reference Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateInternalReferenceResolutionConfig(InternalReferenceResolutionConfig internalReferenceResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(internalReferenceResolutionConfig, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig <em>Predefined Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validatePredefinedResolutionConfig(PredefinedResolutionConfig predefinedResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(predefinedResolutionConfig, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig <em>Previous Activity Perfomer Chosen Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validatePreviousActivityPerfomerChosenResolutionConfig(PreviousActivityPerfomerChosenResolutionConfig previousActivityPerfomerChosenResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(previousActivityPerfomerChosenResolutionConfig, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig <em>Previous Activity Perfomer Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validatePreviousActivityPerfomerResolutionConfig(PreviousActivityPerfomerResolutionConfig previousActivityPerfomerResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(previousActivityPerfomerResolutionConfig, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.InvokeProcessService <em>Invoke Process Service</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateInvokeProcessService(InvokeProcessService invokeProcessService, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(invokeProcessService, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.GenericService <em>Generic Service</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateGenericService(GenericService genericService, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(genericService, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.AppParamResolutionConfig <em>App Param Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateAppParamResolutionConfig(AppParamResolutionConfig appParamResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  if (!validate_NoCircularContainment(appParamResolutionConfig, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(appParamResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(appParamResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(appParamResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(appParamResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(appParamResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(appParamResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(appParamResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(appParamResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validateAppParamResolutionConfig_ValidAppParamResolution(appParamResolutionConfig, diagnostics, context);
		return result;
	}

    /**
     * Validates the ValidAppParamResolution constraint of '<em>App Param Resolution Config</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateAppParamResolutionConfig_ValidAppParamResolution(AppParamResolutionConfig appParamResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
    	// Inside a condition statement, every app parameter among the return values must have a value.
    	// Otherwise the app parameter type must fit the performer (user or group) and the parameter must have a value.
	  Performer performer = EMFUtils.findParent(Performer.class, appParamResolutionConfig);
	  Activity activity = EMFUtils.findActivity(appParamResolutionConfig); 
	  AppParameter appParam = appParamResolutionConfig.getAppParam();
	  Object obj = appParamResolutionConfig.eContainer();
	  if (obj instanceof ConditionStatement) {
		  ConditionStatement cs = (ConditionStatement)obj;
		  if(!validateConditionStatementReturnValues(appParamResolutionConfig, diagnostics, activity, cs)) {
			  return false; // if anything fails stop execution
		  }
	  } else {
		  if (!validateAppParamSelected(diagnostics, activity, appParamResolutionConfig)) {
			  return false;
		  }
		  if (performer instanceof User && !(appParam.getType() instanceof UserAppParameterType)) {
			  if (diagnostics != null) {
				  diagnostics.add(new ModelEntityDiagnostic.Builder()
				  .setSeverity(Diagnostic.ERROR)
				  .setCode(0)
				  .setSource("com.emc.xcp.model.processmodel.common")
				  .setLocalizationMessageConstant("INVALID_USER_APP_PARAM")
				  .setMessageParams(new Object[] { appParam.getLabel(), activity.getName()})
				  .setFailingObject(appParamResolutionConfig)
				  .setFailingFeature(CommonPackage.eINSTANCE.getAppParamResolutionConfig_AppParam()).build());
			  }
			  return false; 
			  }
		  if (performer instanceof Group && !(appParam.getType() instanceof GroupAppParameterType)) {
			  if (diagnostics != null) {
				  diagnostics.add(new ModelEntityDiagnostic.Builder()
				  .setSeverity(Diagnostic.ERROR)
				  .setCode(0)
				  .setSource("com.emc.xcp.model.processmodel.common")
				  .setLocalizationMessageConstant("INVALID_GROUP_APP_PARAM")
				  .setMessageParams(new Object[] {appParam.getLabel(), activity.getName()})
				  .setFailingObject(appParamResolutionConfig)
				  .setFailingFeature(CommonPackage.eINSTANCE.getAppParamResolutionConfig_AppParam()).build());
			  }
			  return false;
			  } 
		  if(!validateAppParameterValueExists(diagnostics, activity, appParam)) {
			  return false;
		  }
	  }
		  return true; 
		}

	private boolean validateAppParamSelected(DiagnosticChain diagnostics, Activity activity,
			AppParamResolutionConfig appParamResolutionConfig) {
		if (appParamResolutionConfig.getAppParam() == null) {
			  if (diagnostics != null) {
				  diagnostics.add(new ModelEntityDiagnostic.Builder()
				  .setSeverity(Diagnostic.ERROR)
				  .setCode(0)
				  .setSource("com.emc.xcp.model.processmodel.common")
				  .setLocalizationMessageConstant("NO_VALUE_APP_PARAM")
				  .setMessageParams(new Object[] { "", activity.getName()})
				  .setFailingObject(appParamResolutionConfig)
				  .setFailingFeature(CommonPackage.eINSTANCE.getAppParamResolutionConfig_AppParam()).build());
			  }
			  return false;
		}
		return true;
	}

	private boolean validateAppParameterValueExists(DiagnosticChain diagnostics, Activity activity,
			AppParameter appParam) {
		String value = appParam.getValue();
		if (value==null || value.trim().length()==0) {
			  if (diagnostics != null) {
				  diagnostics.add(new ModelEntityDiagnostic.Builder()
				  .setSeverity(Diagnostic.ERROR)
				  .setCode(0)
				  .setSource("com.emc.xcp.model.processmodel.common")
				  .setLocalizationMessageConstant("NO_VALUE_APP_PARAM")
				  .setMessageParams(new Object[] { appParam.getLabel(), activity.getName()})
				  .setFailingObject(appParam)
				  .setFailingFeature(CommonPackage.eINSTANCE.getAppParamResolutionConfig_AppParam()).build());
			  }
			  return false; 
			}
		return true;
	}

	private boolean validateConditionStatementReturnValues(AppParamResolutionConfig appParamResolutionConfig,
			DiagnosticChain diagnostics, Activity activity, ConditionStatement cs) {
		List<DataResolutionConfig> drcs = cs.getReturnValues();
		boolean flag = true; 
		for(DataResolutionConfig drc : drcs) {
			if (drc instanceof AppParamResolutionConfig) {
				AppParamResolutionConfig aprc = (AppParamResolutionConfig) drc;
				if(!validateAppParamSelected(diagnostics, activity, aprc)
						|| !validateAppParameterValueExists(diagnostics, activity, aprc.getAppParam())) {
					flag = false;
				}
			}
		}
		return flag;
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig <em>App Role Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateAppRoleResolutionConfig(AppRoleResolutionConfig appRoleResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validate_EveryDefaultConstraint(appRoleResolutionConfig, diagnostics, context);
	}

    /**
     * Validates the default for the '{@link com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig <em>Expression Resolution Config</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateExpressionResolutionConfig(ExpressionResolutionConfig expressionResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  if (!validate_NoCircularContainment(expressionResolutionConfig, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(expressionResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(expressionResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(expressionResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(expressionResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(expressionResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(expressionResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(expressionResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(expressionResolutionConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validateExpressionResolutionConfig_ValidExpression(expressionResolutionConfig, diagnostics, context);
		return result;
	}

    /**
     * Validates the ValidExpression constraint of '<em>Expression Resolution Config</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateExpressionResolutionConfig_ValidExpression(ExpressionResolutionConfig expressionResolutionConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  boolean isValid = true;
		if (context == null || context.get(IArtifactLocator.class.getName()) == null) {
			return isValid;
		}
		Expression processDataExpression = expressionResolutionConfig.getExpression();
		if (processDataExpression == null || StringUtils.isEmpty(processDataExpression.getExprStr())) {
			return isValid;
		}
		com.emc.xcp.model.processmodel.process.Process processModel = EMFUtils.findParent(
				com.emc.xcp.model.processmodel.process.Process.class, expressionResolutionConfig);
		IArtifactLocator locator = IArtifactLocator.class.cast(context.get(IArtifactLocator.class.getName()));

		// Build context tree with all the process artifacts
		CompositeNode processRootNode = new ProcessContextProvider().getContextTree(locator, processModel);
		ProcessDataExpressionValidator validator = new ProcessDataExpressionValidator(locator);
		// Expressions inside a performer list are checked against the return-by value type
		if (expressionResolutionConfig != null && expressionResolutionConfig.eContainer() != null
				&& expressionResolutionConfig.eContainer().eContainer() instanceof PerformerList) {
			ValidatorContext ctx = validator.getValidatorContext(processDataExpression,
					new CompositeNode[] { processRootNode });
			isValid = validator.validateReturnByValueType(ctx);
		} else {
			isValid = validator.validate(processDataExpression, new CompositeNode[] { processRootNode });
		}
		if (!isValid && diagnostics != null) {
			Activity activity = EMFUtils.findActivity(expressionResolutionConfig);
			diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR).setCode(0)
					.setSource("com.emc.xcp.model.processmodel.common")
					.setLocalizationMessageConstant("INVALID_PERFORMER_PROCESSDATA_EXPRESSION")
					.setMessageParams(new Object[] { processDataExpression.getExprStr(), activity.getName()})
					.setFailingObject(expressionResolutionConfig)
					.setFailingFeature(CommonPackage.eINSTANCE.getAppParamResolutionConfig_AppParam()).build());
		}
		return isValid;
	}

    /**
     * Validates the default for the '<em>Performer Type</em>' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validatePerformerType(PerformerType performerType, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return true;
	}

    /**
     * Validates the default for the '<em>Definition State</em>' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateDefinitionState(DefinitionState definitionState, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return true;
	}

    /**
     * Validates the default for the '<em>Alias Resolve Type</em>' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateAliasResolveType(AliasResolveType aliasResolveType, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return true;
	}

    /**
     * Returns the resource locator that will be used to fetch messages for diagnostics.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ResourceLocator getResourceLocator() {
	  return super.getResourceLocator();
	}
    
    private class ProcessDataExpressionValidator extends ExpressionValidator {

		public ProcessDataExpressionValidator(IArtifactLocator locator) {
			super(FunctionRegistry.INSTANCE.getAllSupportedFunctions(locator));
		}

		@Override
		public ValueType getExpectedExpressionReturnType() {
			return ValueType.STRING;
		}

		@Override
		public boolean isRepeating() {
			return false;
		}
	}

} // CommonValidator
