package com.emc.xcp.model.endpoint.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.endpoint.DatabaseEndpoint;
import com.emc.xcp.model.endpoint.EmailEndpoint;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.endpoint.FTPEndpoint;
import com.emc.xcp.model.endpoint.HTTPEndpoint;
import com.emc.xcp.model.endpoint.JMSEndpoint;
import com.emc.xcp.model.endpoint.RepositoryEndpoint;
import com.emc.xcp.model.endpoint.WebserviceEndpoint;
import com.emc.xcp.model.endpoint.XPressionEndpoint;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.emc.xcp.model.endpoint.EndpointPackage
 */
public class EndpointAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static EndpointPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public EndpointAdapterFactory() {
		// The package is cached in a static field shared by every instance; eINSTANCE is read only
		// by the first factory created.
		if (modelPackage == null) {
			modelPackage = EndpointPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package object itself is accepted so that callers can request adapters by package.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Only objects whose EClass belongs to this exact package qualify; instances from
			// other packages, including DataModel's own package, return false.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected EndpointSwitch<Adapter> modelSwitch =
		new EndpointSwitch<Adapter>() {
			@Override
			public Adapter caseEndpoint(Endpoint object) {
				return createEndpointAdapter();
			}
			@Override
			public Adapter caseEmailEndpoint(EmailEndpoint object) {
				return createEmailEndpointAdapter();
			}
			@Override
			public Adapter caseDatabaseEndpoint(DatabaseEndpoint object) {
				return createDatabaseEndpointAdapter();
			}
			@Override
			public Adapter caseHTTPEndpoint(HTTPEndpoint object) {
				return createHTTPEndpointAdapter();
			}
			@Override
			public Adapter caseWebserviceEndpoint(WebserviceEndpoint object) {
				return createWebserviceEndpointAdapter();
			}
			@Override
			public Adapter caseFTPEndpoint(FTPEndpoint object) {
				return createFTPEndpointAdapter();
			}
			@Override
			public Adapter caseJMSEndpoint(JMSEndpoint object) {
				return createJMSEndpointAdapter();
			}
			@Override
			public Adapter caseXPressionEndpoint(XPressionEndpoint object) {
				return createXPressionEndpointAdapter();
			}
			@Override
			public Adapter caseRepositoryEndpoint(RepositoryEndpoint object) {
				return createRepositoryEndpointAdapter();
			}
			// DataModel is a supertype of Endpoint defined in another package, so it is reached
			// only as a fallback after the endpoint cases.
			@Override
			public Adapter caseDataModel(DataModel object) {
				return createDataModelAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject, or the cast throws ClassCastException; isFactoryForType
		// is meant to filter targets first.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.endpoint.Endpoint <em>Endpoint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.endpoint.Endpoint
	 */
	public Adapter createEndpointAdapter() {
		// Returning null here sends adapter creation on to createDataModelAdapter and then to
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.endpoint.EmailEndpoint <em>Email Endpoint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.endpoint.EmailEndpoint
	 */
	public Adapter createEmailEndpointAdapter() {
		// Returning null sends the lookup on to the Endpoint and DataModel adapters.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint <em>Database Endpoint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.endpoint.DatabaseEndpoint
	 */
	public Adapter createDatabaseEndpointAdapter() {
		// Returning null sends the lookup on to the Endpoint and DataModel adapters.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.endpoint.HTTPEndpoint <em>HTTP Endpoint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.endpoint.HTTPEndpoint
	 */
	public Adapter createHTTPEndpointAdapter() {
		// Returning null sends the lookup on to the Endpoint and DataModel adapters.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.endpoint.WebserviceEndpoint <em>Webservice Endpoint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.endpoint.WebserviceEndpoint
	 */
	public Adapter createWebserviceEndpointAdapter() {
		// Returning null sends the lookup on to the Endpoint and DataModel adapters.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.endpoint.FTPEndpoint <em>FTP Endpoint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint
	 */
	public Adapter createFTPEndpointAdapter() {
		// Returning null sends the lookup on to the Endpoint and DataModel adapters.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.endpoint.JMSEndpoint <em>JMS Endpoint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint
	 */
	public Adapter createJMSEndpointAdapter() {
		// Returning null sends the lookup on to the Endpoint and DataModel adapters.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.endpoint.XPressionEndpoint <em>XPression Endpoint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.endpoint.XPressionEndpoint
	 */
	public Adapter createXPressionEndpointAdapter() {
		// Returning null sends the lookup on to the Endpoint and DataModel adapters.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.endpoint.RepositoryEndpoint <em>Repository Endpoint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.model.endpoint.RepositoryEndpoint
	 */
	public Adapter createRepositoryEndpointAdapter() {
		// Returning null sends the lookup on to the Endpoint and DataModel adapters.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 */
	public Adapter createDataModelAdapter() {
		// Tried after every endpoint-specific adapter and the Endpoint adapter have returned null.
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// The final fallback; null here means the target gets no adapter at all.
		return null;
	}

} //EndpointAdapterFactory
