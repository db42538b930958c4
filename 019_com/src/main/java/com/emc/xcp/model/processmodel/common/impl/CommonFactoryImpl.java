package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.processmodel.common.AliasResolveType;
import com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig;
import com.emc.xcp.model.processmodel.common.CommonFactory;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ComposerArtifactReference;
import com.emc.xcp.model.processmodel.common.DQLResolutionConfig;
import com.emc.xcp.model.processmodel.common.DefinitionState;
import com.emc.xcp.model.processmodel.common.DocumentumProxyReference;
import com.emc.xcp.model.processmodel.common.DocumentumReference;
import com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig;
import com.emc.xcp.model.processmodel.common.ExternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.GenericService;
import com.emc.xcp.model.processmodel.common.InternalReference;
import com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.InvokeProcessService;
import com.emc.xcp.model.processmodel.common.ParameterizableDocumentumReference;
import com.emc.xcp.model.processmodel.common.PerformerType;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig;
import com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>: a create method for each class of the process common model; the case numbers are its classifier ids.
 * <!-- end-user-doc -->
 * @generated
 */
public class CommonFactoryImpl extends EFactoryImpl implements CommonFactory {
	/**
	 * Returns the factory registered for the package namespace URI, or a new one.
	 * @generated
	 */
	public static CommonFactory init() {
		try {
			CommonFactory theCommonFactory = (CommonFactory)EPackage.Registry.INSTANCE.getEFactory(CommonPackage.eNS_URI);
			if (theCommonFactory != null) {
				return theCommonFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CommonFactoryImpl();
	}

	/** @generated */
	public CommonFactoryImpl() {
		super();
	}

	/** @generated */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CommonPackage.INTERNAL_REFERENCE: return (EObject)createInternalReference();
			case CommonPackage.DOCUMENTUM_REFERENCE: return (EObject)createDocumentumReference();
			case CommonPackage.DOCUMENTUM_PROXY_REFERENCE: return (EObject)createDocumentumProxyReference();
			case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE: return (EObject)createParameterizableDocumentumReference();
			case CommonPackage.COMPOSER_ARTIFACT_REFERENCE: return (EObject)createComposerArtifactReference();
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG: return (EObject)createAliasSetResolutionConfig();
			case CommonPackage.DQL_RESOLUTION_CONFIG: return (EObject)createDQLResolutionConfig();
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG: return (EObject)createProcessDataResolutionConfig();
			case CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG: return (EObject)createExternalReferenceResolutionConfig();
			case CommonPackage.INTERNAL_REFERENCE_RESOLUTION_CONFIG: return (EObject)createInternalReferenceResolutionConfig();
			case CommonPackage.PREDEFINED_RESOLUTION_CONFIG: return (EObject)createPredefinedResolutionConfig();
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG: return (EObject)createPreviousActivityPerfomerChosenResolutionConfig();
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG: return (EObject)createPreviousActivityPerfomerResolutionConfig();
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG: return (EObject)createAppParamResolutionConfig();
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG: return (EObject)createAppRoleResolutionConfig();
			case CommonPackage.EXPRESSION_RESOLUTION_CONFIG: return (EObject)createExpressionResolutionConfig();
			case CommonPackage.INVOKE_PROCESS_SERVICE: return (EObject)createInvokeProcessService();
			case CommonPackage.GENERIC_SERVICE: return (EObject)createGenericService();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case CommonPackage.PERFORMER_TYPE: {
				PerformerType result = PerformerType.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case CommonPackage.DEFINITION_STATE: {
				DefinitionState result = DefinitionState.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case CommonPackage.ALIAS_RESOLVE_TYPE: {
				AliasResolveType result = AliasResolveType.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case CommonPackage.PERFORMER_TYPE:
			case CommonPackage.DEFINITION_STATE:
			case CommonPackage.ALIAS_RESOLVE_TYPE:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	public InternalReference createInternalReference() {
		InternalReferenceImpl internalReference = new InternalReferenceImpl();
		return internalReference;
	}

	/** @generated */
	public DocumentumReference createDocumentumReference() {
		DocumentumReferenceImpl documentumReference = new DocumentumReferenceImpl();
		return documentumReference;
	}

	/** @generated */
	public DocumentumProxyReference createDocumentumProxyReference() {
		DocumentumProxyReferenceImpl documentumProxyReference = new DocumentumProxyReferenceImpl();
		return documentumProxyReference;
	}

	/** @generated */
	public ParameterizableDocumentumReference createParameterizableDocumentumReference() {
		ParameterizableDocumentumReferenceImpl parameterizableDocumentumReference = new ParameterizableDocumentumReferenceImpl();
		return parameterizableDocumentumReference;
	}

	/** @generated */
	public ComposerArtifactReference createComposerArtifactReference() {
		ComposerArtifactReferenceImpl composerArtifactReference = new ComposerArtifactReferenceImpl();
		return composerArtifactReference;
	}

	/** @generated */
	public AliasSetResolutionConfig createAliasSetResolutionConfig() {
		AliasSetResolutionConfigImpl aliasSetResolutionConfig = new AliasSetResolutionConfigImpl();
		return aliasSetResolutionConfig;
	}

	/** @generated */
	public DQLResolutionConfig createDQLResolutionConfig() {
		DQLResolutionConfigImpl dQLResolutionConfig = new DQLResolutionConfigImpl();
		return dQLResolutionConfig;
	}

	/** @generated */
	public ProcessDataResolutionConfig createProcessDataResolutionConfig() {
		ProcessDataResolutionConfigImpl processDataResolutionConfig = new ProcessDataResolutionConfigImpl();
		return processDataResolutionConfig;
	}

	/** @generated */
	public ExternalReferenceResolutionConfig createExternalReferenceResolutionConfig() {
		ExternalReferenceResolutionConfigImpl externalReferenceResolutionConfig = new ExternalReferenceResolutionConfigImpl();
		return externalReferenceResolutionConfig;
	}

	/** @generated */
	public InternalReferenceResolutionConfig createInternalReferenceResolutionConfig() {
		InternalReferenceResolutionConfigImpl internalReferenceResolutionConfig = new InternalReferenceResolutionConfigImpl();
		return internalReferenceResolutionConfig;
	}

	/** @generated */
	public PredefinedResolutionConfig createPredefinedResolutionConfig() {
		PredefinedResolutionConfigImpl predefinedResolutionConfig = new PredefinedResolutionConfigImpl();
		return predefinedResolutionConfig;
	}

	/** @generated */
	public PreviousActivityPerfomerChosenResolutionConfig createPreviousActivityPerfomerChosenResolutionConfig() {
		PreviousActivityPerfomerChosenResolutionConfigImpl previousActivityPerfomerChosenResolutionConfig = new PreviousActivityPerfomerChosenResolutionConfigImpl();
		return previousActivityPerfomerChosenResolutionConfig;
	}

	/** @generated */
	public PreviousActivityPerfomerResolutionConfig createPreviousActivityPerfomerResolutionConfig() {
		PreviousActivityPerfomerResolutionConfigImpl previousActivityPerfomerResolutionConfig = new PreviousActivityPerfomerResolutionConfigImpl();
		return previousActivityPerfomerResolutionConfig;
	}

	/** @generated */
	public AppParamResolutionConfig createAppParamResolutionConfig() {
		AppParamResolutionConfigImpl appParamResolutionConfig = new AppParamResolutionConfigImpl();
		return appParamResolutionConfig;
	}

	/** @generated */
	public AppRoleResolutionConfig createAppRoleResolutionConfig() {
		AppRoleResolutionConfigImpl appRoleResolutionConfig = new AppRoleResolutionConfigImpl();
		return appRoleResolutionConfig;
	}

	/** @generated */
	public ExpressionResolutionConfig createExpressionResolutionConfig() {
		ExpressionResolutionConfigImpl expressionResolutionConfig = new ExpressionResolutionConfigImpl();
		return expressionResolutionConfig;
	}

	/** @generated */
	public InvokeProcessService createInvokeProcessService() {
		InvokeProcessServiceImpl invokeProcessService = new InvokeProcessServiceImpl();
		return invokeProcessService;
	}

	/** @generated */
	public GenericService createGenericService() {
		GenericServiceImpl genericService = new GenericServiceImpl();
		return genericService;
	}

	/** @generated */
	public CommonPackage getCommonPackage() {
		return (CommonPackage)getEPackage();
	}

} //CommonFactoryImpl
