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
			case 0: return (EObject)createInternalReference();
			case 3: return (EObject)createDocumentumReference();
			case 4: return (EObject)createDocumentumProxyReference();
			case 5: return (EObject)createParameterizableDocumentumReference();
			case 6: return (EObject)createComposerArtifactReference();
			case 7: return (EObject)createAliasSetResolutionConfig();
			case 8: return (EObject)createDQLResolutionConfig();
			case 9: return (EObject)createProcessDataResolutionConfig();
			case 10: return (EObject)createExternalReferenceResolutionConfig();
			case 11: return (EObject)createInternalReferenceResolutionConfig();
			case 12: return (EObject)createPredefinedResolutionConfig();
			case 13: return (EObject)createPreviousActivityPerfomerChosenResolutionConfig();
			case 14: return (EObject)createPreviousActivityPerfomerResolutionConfig();
			case 17: return (EObject)createAppParamResolutionConfig();
			case 18: return (EObject)createAppRoleResolutionConfig();
			case 19: return (EObject)createExpressionResolutionConfig();
			case 15: return (EObject)createInvokeProcessService();
			case 16: return (EObject)createGenericService();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 20: {
				PerformerType result = PerformerType.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 21: {
				DefinitionState result = DefinitionState.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 22: {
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
			case 20:
			case 21:
			case 22:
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
