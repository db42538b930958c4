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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * 
 * @see com.emc.xcp.model.processmodel.common.CommonPackage
 * @generated
 */
public class CommonAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static CommonPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public CommonAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = CommonPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object)
	{
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			if (((EObject) object).eClass().getEPackage() == modelPackage)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected CommonSwitch<Adapter> modelSwitch = new CommonSwitch<Adapter>() {
		@Override
		public Adapter caseInternalReference(InternalReference object)
		{
			return createInternalReferenceAdapter();
		}

		@Override
		public Adapter caseExternalReference(ExternalReference object)
		{
			return createExternalReferenceAdapter();
		}

		@Override
		public Adapter caseParameterizable(Parameterizable object)
		{
			return createParameterizableAdapter();
		}

		@Override
		public Adapter caseDocumentumReference(DocumentumReference object)
		{
			return createDocumentumReferenceAdapter();
		}

		@Override
		public Adapter caseDocumentumProxyReference(DocumentumProxyReference object)
		{
			return createDocumentumProxyReferenceAdapter();
		}

		@Override
		public Adapter caseParameterizableDocumentumReference(
				ParameterizableDocumentumReference object)
		{
			return createParameterizableDocumentumReferenceAdapter();
		}

		@Override
		public Adapter caseComposerArtifactReference(
				ComposerArtifactReference object)
		{
			return createComposerArtifactReferenceAdapter();
		}

		@Override
		public Adapter caseAliasSetResolutionConfig(
				AliasSetResolutionConfig object)
		{
			return createAliasSetResolutionConfigAdapter();
		}

		@Override
		public Adapter caseDQLResolutionConfig(DQLResolutionConfig object)
		{
			return createDQLResolutionConfigAdapter();
		}

		@Override
		public Adapter caseProcessDataResolutionConfig(
				ProcessDataResolutionConfig object)
		{
			return createProcessDataResolutionConfigAdapter();
		}

		@Override
		public Adapter caseExternalReferenceResolutionConfig(
				ExternalReferenceResolutionConfig object)
		{
			return createExternalReferenceResolutionConfigAdapter();
		}

		@Override
		public Adapter caseInternalReferenceResolutionConfig(
				InternalReferenceResolutionConfig object)
		{
			return createInternalReferenceResolutionConfigAdapter();
		}

		@Override
		public Adapter casePredefinedResolutionConfig(
				PredefinedResolutionConfig object)
		{
			return createPredefinedResolutionConfigAdapter();
		}

		@Override
		public Adapter casePreviousActivityPerfomerChosenResolutionConfig(
				PreviousActivityPerfomerChosenResolutionConfig object)
		{
			return createPreviousActivityPerfomerChosenResolutionConfigAdapter();
		}

		@Override
		public Adapter casePreviousActivityPerfomerResolutionConfig(
				PreviousActivityPerfomerResolutionConfig object)
		{
			return createPreviousActivityPerfomerResolutionConfigAdapter();
		}

		@Override
		public Adapter caseInvokeProcessService(InvokeProcessService object)
		{
			return createInvokeProcessServiceAdapter();
		}

		@Override
		public Adapter caseGenericService(GenericService object)
		{
			return createGenericServiceAdapter();
		}

		@Override
		public Adapter caseAppParamResolutionConfig(
				AppParamResolutionConfig object)
		{
			return createAppParamResolutionConfigAdapter();
		}

		@Override
		public Adapter caseAppRoleResolutionConfig(
				AppRoleResolutionConfig object)
		{
			return createAppRoleResolutionConfigAdapter();
		}

		@Override
		public Adapter caseExpressionResolutionConfig(
				ExpressionResolutionConfig object)
		{
			return createExpressionResolutionConfigAdapter();
		}

		@Override
		public Adapter caseDataResolutionConfig(
				DataResolutionConfig object)
		{
			return createDataResolutionConfigAdapter();
		}

		@Override
		public Adapter caseService(Service object)
		{
			return createServiceAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object)
		{
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target)
	{
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.InternalReference
	 * <em>Internal Reference</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.InternalReference
	 * @generated
	 */
	public Adapter createInternalReferenceAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.ExternalReference
	 * <em>External Reference</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.ExternalReference
	 * @generated
	 */
	public Adapter createExternalReferenceAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.Parameterizable
	 * <em>Parameterizable</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.Parameterizable
	 * @generated
	 */
	public Adapter createParameterizableAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.DocumentumReference
	 * <em>Documentum Reference</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.DocumentumReference
	 * @generated
	 */
	public Adapter createDocumentumReferenceAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.DocumentumProxyReference
	 * <em>Documentum Proxy Reference</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.DocumentumProxyReference
	 * @generated
	 */
	public Adapter createDocumentumProxyReferenceAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.ParameterizableDocumentumReference
	 * <em>Parameterizable Documentum Reference</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.ParameterizableDocumentumReference
	 * @generated
	 */
	public Adapter createParameterizableDocumentumReferenceAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.ComposerArtifactReference
	 * <em>Composer Artifact Reference</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.ComposerArtifactReference
	 * @generated
	 */
	public Adapter createComposerArtifactReferenceAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.common.DataResolutionConfig
	 * <em>Data Resolution Config</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.DataResolutionConfig
	 * @generated
	 */
	public Adapter createDataResolutionConfigAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig
	 * <em>Alias Set Resolution Config</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig
	 * @generated
	 */
	public Adapter createAliasSetResolutionConfigAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.DQLResolutionConfig <em>DQL
	 * Resolution Config</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.DQLResolutionConfig
	 * @generated
	 */
	public Adapter createDQLResolutionConfigAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig
	 * <em>Process Data Resolution Config</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig
	 * @generated
	 */
	public Adapter createProcessDataResolutionConfigAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.ExternalReferenceResolutionConfig
	 * <em>External Reference Resolution Config</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.ExternalReferenceResolutionConfig
	 * @generated
	 */
	public Adapter createExternalReferenceResolutionConfigAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig
	 * <em>Internal Reference Resolution Config</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig
	 * @generated
	 */
	public Adapter createInternalReferenceResolutionConfigAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig
	 * <em>Predefined Resolution Config</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig
	 * @generated
	 */
	public Adapter createPredefinedResolutionConfigAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig
	 * <em>Previous Activity Perfomer Chosen Resolution Config</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig
	 * @generated
	 */
	public Adapter createPreviousActivityPerfomerChosenResolutionConfigAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig
	 * <em>Previous Activity Perfomer Resolution Config</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig
	 * @generated
	 */
	public Adapter createPreviousActivityPerfomerResolutionConfigAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.AppParamResolutionConfig
	 * <em>Application Parameter Resolution Config</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.AppParamResolutionConfig
	 * @generated
	 */
	public Adapter createAppParamResolutionConfigAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig
	 * <em>Application Role Resolution Config</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig
	 * @generated
	 */
	public Adapter createAppRoleResolutionConfigAdapter()
	{
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig
	 * <em>Expression Resolution Config</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig
	 * @generated
	 */
	public Adapter createExpressionResolutionConfigAdapter()
	{
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.InvokeProcessService
	 * <em>Invoke Process Service</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.InvokeProcessService
	 * @generated
	 */
	public Adapter createInvokeProcessServiceAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.processmodel.common.GenericService
	 * <em>Generic Service</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.processmodel.common.GenericService
	 * @generated
	 */
	public Adapter createGenericServiceAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.emc.xcp.model.common.Service <em>Service</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.emc.xcp.model.common.Service
	 * @generated
	 */
	public Adapter createServiceAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

}
