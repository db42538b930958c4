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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.emc.xcp.model.endpoint.EndpointPackage
 */
public class EndpointSwitch<T> {
	/**
	 * The cached model package
	 */
	protected static EndpointPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public EndpointSwitch() {
		// A static cache shared by every switch; the first constructor call fills it from
		// eINSTANCE.
		if (modelPackage == null) {
			modelPackage = EndpointPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject) {
		// Starts from the object's dynamic class, so a subclass from another package is first
		// walked up to a class from this package.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Classifier IDs have meaning only inside this package, so a class from another package
		// must not be dispatched by its ID.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			// Only the first supertype is followed; types reached through a second supertype are
			// never tried. A class with no supertypes goes straight to defaultCase.
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// IDs 0 to 8 must match the classifier order in EndpointPackage; an unknown ID goes
		// straight to defaultCase.
		switch (classifierID) {
			case EndpointPackage.ENDPOINT: {
				Endpoint endpoint = (Endpoint)theEObject;
				T result = caseEndpoint(endpoint);
				// The order runs from most specific to least: the own type, then Endpoint, then
				// DataModel, then the default. The first non-null result wins.
				if (result == null) result = caseDataModel(endpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EndpointPackage.EMAIL_ENDPOINT: {
				EmailEndpoint emailEndpoint = (EmailEndpoint)theEObject;
				T result = caseEmailEndpoint(emailEndpoint);
				if (result == null) result = caseEndpoint(emailEndpoint);
				if (result == null) result = caseDataModel(emailEndpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EndpointPackage.DATABASE_ENDPOINT: {
				DatabaseEndpoint databaseEndpoint = (DatabaseEndpoint)theEObject;
				T result = caseDatabaseEndpoint(databaseEndpoint);
				if (result == null) result = caseEndpoint(databaseEndpoint);
				if (result == null) result = caseDataModel(databaseEndpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EndpointPackage.HTTP_ENDPOINT: {
				HTTPEndpoint httpEndpoint = (HTTPEndpoint)theEObject;
				T result = caseHTTPEndpoint(httpEndpoint);
				if (result == null) result = caseEndpoint(httpEndpoint);
				if (result == null) result = caseDataModel(httpEndpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EndpointPackage.WEBSERVICE_ENDPOINT: {
				WebserviceEndpoint webserviceEndpoint = (WebserviceEndpoint)theEObject;
				T result = caseWebserviceEndpoint(webserviceEndpoint);
				if (result == null) result = caseEndpoint(webserviceEndpoint);
				if (result == null) result = caseDataModel(webserviceEndpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EndpointPackage.FTP_ENDPOINT: {
				FTPEndpoint ftpEndpoint = (FTPEndpoint)theEObject;
				T result = caseFTPEndpoint(ftpEndpoint);
				if (result == null) result = caseEndpoint(ftpEndpoint);
				if (result == null) result = caseDataModel(ftpEndpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EndpointPackage.JMS_ENDPOINT: {
				JMSEndpoint jmsEndpoint = (JMSEndpoint)theEObject;
				T result = caseJMSEndpoint(jmsEndpoint);
				if (result == null) result = caseEndpoint(jmsEndpoint);
				if (result == null) result = caseDataModel(jmsEndpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EndpointPackage.XPRESSION_ENDPOINT: {
				XPressionEndpoint xPressionEndpoint = (XPressionEndpoint)theEObject;
				T result = caseXPressionEndpoint(xPressionEndpoint);
				if (result == null) result = caseEndpoint(xPressionEndpoint);
				if (result == null) result = caseDataModel(xPressionEndpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EndpointPackage.REPOSITORY_ENDPOINT: {
				RepositoryEndpoint repositoryEndpoint = (RepositoryEndpoint)theEObject;
				T result = caseRepositoryEndpoint(repositoryEndpoint);
				if (result == null) result = caseEndpoint(repositoryEndpoint);
				if (result == null) result = caseDataModel(repositoryEndpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// This covers classes of the package that have no case of their own.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Endpoint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Endpoint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEndpoint(Endpoint object) {
		// Returning null lets dispatch go on to caseDataModel; override this method to handle all
		// endpoint kinds at once.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Email Endpoint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Email Endpoint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEmailEndpoint(EmailEndpoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Database Endpoint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Database Endpoint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDatabaseEndpoint(DatabaseEndpoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>HTTP Endpoint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>HTTP Endpoint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseHTTPEndpoint(HTTPEndpoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Webservice Endpoint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Webservice Endpoint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseWebserviceEndpoint(WebserviceEndpoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>FTP Endpoint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>FTP Endpoint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFTPEndpoint(FTPEndpoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>JMS Endpoint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>JMS Endpoint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseJMSEndpoint(JMSEndpoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XPression Endpoint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XPression Endpoint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseXPressionEndpoint(XPressionEndpoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Repository Endpoint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Repository Endpoint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRepositoryEndpoint(RepositoryEndpoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataModel(DataModel object) {
		// Reached for every endpoint kind whose more specific cases have all returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T defaultCase(EObject object) {
		// Returning null from here makes doSwitch itself return null.
		return null;
	}

} //EndpointSwitch
