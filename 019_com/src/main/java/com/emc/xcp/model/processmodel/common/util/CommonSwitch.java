package com.emc.xcp.model.processmodel.common.util;

import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ComposerArtifactReference;
import com.emc.xcp.model.processmodel.common.DQLResolutionConfig;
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
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig;
import com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the
 * call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for
 * each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.processmodel.common.CommonPackage
 * @generated
 */
public class CommonSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static CommonPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommonSwitch() {
		if (modelPackage == null) {
			modelPackage = CommonPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it
	 * yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// case labels are the classifier IDs of the common package
		switch (classifierID) {
			case CommonPackage.INTERNAL_REFERENCE: {
				InternalReference internalReference = (InternalReference) theEObject;
				T result = caseInternalReference(internalReference);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.EXTERNAL_REFERENCE: {
				ExternalReference externalReference = (ExternalReference) theEObject;
				T result = caseExternalReference(externalReference);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.PARAMETERIZABLE: {
				Parameterizable parameterizable = (Parameterizable) theEObject;
				T result = caseParameterizable(parameterizable);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.DOCUMENTUM_REFERENCE: {
				DocumentumReference documentumReference = (DocumentumReference) theEObject;
				T result = caseDocumentumReference(documentumReference);
				if (result == null)
					result = caseExternalReference(documentumReference);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.DOCUMENTUM_PROXY_REFERENCE: {
				DocumentumProxyReference documentumProxyReference = (DocumentumProxyReference) theEObject;
				T result = caseDocumentumProxyReference(documentumProxyReference);
				if (result == null)
					result = caseExternalReference(documentumProxyReference);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE: {
				ParameterizableDocumentumReference parameterizableDocumentumReference = (ParameterizableDocumentumReference) theEObject;
				T result = caseParameterizableDocumentumReference(parameterizableDocumentumReference);
				if (result == null)
					result = caseParameterizable(parameterizableDocumentumReference);
				if (result == null)
					result = caseDocumentumReference(parameterizableDocumentumReference);
				if (result == null)
					result = caseExternalReference(parameterizableDocumentumReference);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.COMPOSER_ARTIFACT_REFERENCE: {
				ComposerArtifactReference composerArtifactReference = (ComposerArtifactReference) theEObject;
				T result = caseComposerArtifactReference(composerArtifactReference);
				if (result == null)
					result = caseExternalReference(composerArtifactReference);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG: {
				AliasSetResolutionConfig aliasSetResolutionConfig = (AliasSetResolutionConfig) theEObject;
				T result = caseAliasSetResolutionConfig(aliasSetResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(aliasSetResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.DQL_RESOLUTION_CONFIG: {
				DQLResolutionConfig dqlResolutionConfig = (DQLResolutionConfig) theEObject;
				T result = caseDQLResolutionConfig(dqlResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(dqlResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG: {
				ProcessDataResolutionConfig processDataResolutionConfig = (ProcessDataResolutionConfig) theEObject;
				T result = caseProcessDataResolutionConfig(processDataResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(processDataResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG: {
				ExternalReferenceResolutionConfig externalReferenceResolutionConfig = (ExternalReferenceResolutionConfig) theEObject;
				T result = caseExternalReferenceResolutionConfig(externalReferenceResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(externalReferenceResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.INTERNAL_REFERENCE_RESOLUTION_CONFIG: {
				InternalReferenceResolutionConfig internalReferenceResolutionConfig = (InternalReferenceResolutionConfig) theEObject;
				T result = caseInternalReferenceResolutionConfig(internalReferenceResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(internalReferenceResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.PREDEFINED_RESOLUTION_CONFIG: {
				PredefinedResolutionConfig predefinedResolutionConfig = (PredefinedResolutionConfig) theEObject;
				T result = casePredefinedResolutionConfig(predefinedResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(predefinedResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG: {
				PreviousActivityPerfomerChosenResolutionConfig previousActivityPerfomerChosenResolutionConfig = (PreviousActivityPerfomerChosenResolutionConfig) theEObject;
				T result = casePreviousActivityPerfomerChosenResolutionConfig(previousActivityPerfomerChosenResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(previousActivityPerfomerChosenResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG: {
				PreviousActivityPerfomerResolutionConfig previousActivityPerfomerResolutionConfig = (PreviousActivityPerfomerResolutionConfig) theEObject;
				T result = casePreviousActivityPerfomerResolutionConfig(previousActivityPerfomerResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(previousActivityPerfomerResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.INVOKE_PROCESS_SERVICE: {
				InvokeProcessService invokeProcessService = (InvokeProcessService) theEObject;
				T result = caseInvokeProcessService(invokeProcessService);
				if (result == null)
					result = caseService(invokeProcessService);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.GENERIC_SERVICE: {
				GenericService genericService = (GenericService) theEObject;
				T result = caseGenericService(genericService);
				if (result == null)
					result = caseService(genericService);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG: {
				AppParamResolutionConfig appParamResolutionConfig = (AppParamResolutionConfig) theEObject;
				T result = caseAppParamResolutionConfig(appParamResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(appParamResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG: {
				AppRoleResolutionConfig appRoleResolutionConfig = (AppRoleResolutionConfig) theEObject;
				T result = caseAppRoleResolutionConfig(appRoleResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(appRoleResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.EXPRESSION_RESOLUTION_CONFIG: {
				ExpressionResolutionConfig expressionResolutionConfig = (ExpressionResolutionConfig) theEObject;
				T result = caseExpressionResolutionConfig(expressionResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(expressionResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Internal Reference</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Internal Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInternalReference(InternalReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>External Reference</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>External Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExternalReference(ExternalReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameterizable</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameterizable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseParameterizable(Parameterizable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Documentum
	 * Reference</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Documentum Reference</em>
	 *         '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDocumentumReference(DocumentumReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Documentum Proxy
	 * Reference</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Documentum Proxy
	 *         Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDocumentumProxyReference(DocumentumProxyReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Parameterizable Documentum Reference</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Parameterizable Documentum Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseParameterizableDocumentumReference(ParameterizableDocumentumReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Composer Artifact
	 * Reference</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Composer Artifact
	 *         Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseComposerArtifactReference(ComposerArtifactReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Resolution
	 * Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Resolution Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataResolutionConfig(DataResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alias Set Resolution
	 * Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alias Set Resolution
	 *         Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAliasSetResolutionConfig(AliasSetResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DQL Resolution
	 * Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DQL Resolution
	 *         Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDQLResolutionConfig(DQLResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Process Data Resolution
	 * Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Process Data Resolution
	 *         Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseProcessDataResolutionConfig(ProcessDataResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>External Reference
	 * Resolution Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning
	 * a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>External Reference
	 *         Resolution Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExternalReferenceResolutionConfig(ExternalReferenceResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Internal Reference
	 * Resolution Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning
	 * a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Internal Reference
	 *         Resolution Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInternalReferenceResolutionConfig(InternalReferenceResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predefined Resolution
	 * Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predefined Resolution
	 *         Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePredefinedResolutionConfig(PredefinedResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Previous Activity
	 * Perfomer Chosen Resolution Config</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Previous Activity
	 *         Perfomer Chosen Resolution Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePreviousActivityPerfomerChosenResolutionConfig(PreviousActivityPerfomerChosenResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Previous Activity
	 * Perfomer Resolution Config</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Previous Activity
	 *         Perfomer Resolution Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePreviousActivityPerfomerResolutionConfig(PreviousActivityPerfomerResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>App Param Resolution
	 * Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>App Param Resolution
	 *         Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAppParamResolutionConfig(AppParamResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>App Role Resolution
	 * Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>App Role Resolution
	 *         Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAppRoleResolutionConfig(AppRoleResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Expression Resolution
	 * Config</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Expression Resolution
	 *         Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExpressionResolutionConfig(ExpressionResolutionConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Invoke Process
	 * Service</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Invoke Process
	 *         Service</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInvokeProcessService(InvokeProcessService object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generic Service</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Generic Service</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGenericService(GenericService object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseService(Service object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //CommonSwitch
