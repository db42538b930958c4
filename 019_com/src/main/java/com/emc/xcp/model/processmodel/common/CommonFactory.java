package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.processmodel.common.impl.CommonFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.processmodel.common.CommonPackage
 * @generated
 */
public interface CommonFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	CommonFactory eINSTANCE = CommonFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Internal Reference</em>'.
	 * @return a new object of class '<em>Internal Reference</em>'.
	 * @generated
	 */
	InternalReference createInternalReference();

	/**
	 * Returns a new object of class '<em>Documentum Reference</em>'.
	 * @return a new object of class '<em>Documentum Reference</em>'.
	 * @generated
	 */
	DocumentumReference createDocumentumReference();

	/**
	 * Returns a new object of class '<em>Documentum Proxy Reference</em>'.
	 * @return a new object of class '<em>Documentum Proxy Reference</em>'.
	 * @generated
	 */
	DocumentumProxyReference createDocumentumProxyReference();

	/**
	 * Returns a new object of class '<em>Parameterizable Documentum Reference</em>'.
	 * @return a new object of class '<em>Parameterizable Documentum Reference</em>'.
	 * @generated
	 */
	ParameterizableDocumentumReference createParameterizableDocumentumReference();

	/**
	 * Returns a new object of class '<em>Composer Artifact Reference</em>'.
	 * @return a new object of class '<em>Composer Artifact Reference</em>'.
	 * @generated
	 */
	ComposerArtifactReference createComposerArtifactReference();

	/**
	 * Returns a new object of class '<em>Alias Set Resolution Config</em>'.
	 * @return a new object of class '<em>Alias Set Resolution Config</em>'.
	 * @generated
	 */
	AliasSetResolutionConfig createAliasSetResolutionConfig();

	/**
	 * Returns a new object of class '<em>DQL Resolution Config</em>'.
	 * @return a new object of class '<em>DQL Resolution Config</em>'.
	 * @generated
	 */
	DQLResolutionConfig createDQLResolutionConfig();

	/**
	 * Returns a new object of class '<em>Process Data Resolution Config</em>'.
	 * @return a new object of class '<em>Process Data Resolution Config</em>'.
	 * @generated
	 */
	ProcessDataResolutionConfig createProcessDataResolutionConfig();

	/**
	 * Returns a new object of class '<em>External Reference Resolution Config</em>'.
	 * @return a new object of class '<em>External Reference Resolution Config</em>'.
	 * @generated
	 */
	ExternalReferenceResolutionConfig createExternalReferenceResolutionConfig();

	/**
	 * Returns a new object of class '<em>Internal Reference Resolution Config</em>'.
	 * @return a new object of class '<em>Internal Reference Resolution Config</em>'.
	 * @generated
	 */
	InternalReferenceResolutionConfig createInternalReferenceResolutionConfig();

	/**
	 * Returns a new object of class '<em>Predefined Resolution Config</em>'.
	 * @return a new object of class '<em>Predefined Resolution Config</em>'.
	 * @generated
	 */
	PredefinedResolutionConfig createPredefinedResolutionConfig();

	/**
	 * Returns a new object of class '<em>Previous Activity Perfomer Chosen Resolution Config</em>'.
	 * @return a new object of class '<em>Previous Activity Perfomer Chosen Resolution Config</em>'.
	 * @generated
	 */
	PreviousActivityPerfomerChosenResolutionConfig createPreviousActivityPerfomerChosenResolutionConfig();

	/**
	 * Returns a new object of class '<em>Previous Activity Perfomer Resolution Config</em>'.
	 * @return a new object of class '<em>Previous Activity Perfomer Resolution Config</em>'.
	 * @generated
	 */
	PreviousActivityPerfomerResolutionConfig createPreviousActivityPerfomerResolutionConfig();

	/**
	 * Returns a new object of class '<em>App Param Resolution Config</em>'.
	 * @return a new object of class '<em>App Param Resolution Config</em>'.
	 * @generated
	 */
	AppParamResolutionConfig createAppParamResolutionConfig();

	/**
	 * Returns a new object of class '<em>App Role Resolution Config</em>'.
	 * @return a new object of class '<em>App Role Resolution Config</em>'.
	 * @generated
	 */
	AppRoleResolutionConfig createAppRoleResolutionConfig();

	/**
	 * Returns a new object of class '<em>Expression Resolution Config</em>'.
	 * @return a new object of class '<em>Expression Resolution Config</em>'.
	 * @generated
	 */
	ExpressionResolutionConfig createExpressionResolutionConfig();

	/**
	 * Returns a new object of class '<em>Invoke Process Service</em>'.
	 * @return a new object of class '<em>Invoke Process Service</em>'.
	 * @generated
	 */
	InvokeProcessService createInvokeProcessService();

	/**
	 * Returns a new object of class '<em>Generic Service</em>'.
	 * @return a new object of class '<em>Generic Service</em>'.
	 * @generated
	 */
	GenericService createGenericService();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	CommonPackage getCommonPackage();

} //CommonFactory
