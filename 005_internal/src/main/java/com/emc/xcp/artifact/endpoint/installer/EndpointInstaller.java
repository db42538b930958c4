/*
 * Writes an endpoint model into a repository configuration object, either a new one or the one
 * recorded from an earlier install. Both create and overwrite pass through setEndpointAttributes,
 * which sets fixed attributes, copies endpoint values named in a per-class properties file into
 * three parallel repeating attributes, and saves. Each property value is read reflectively:
 * getMethodValue turns a dotted path into a chain of getter calls whose names constructMethodName
 * builds. overwrite finds its target through the installed-object map, which must hold exactly one
 * id for the artifact's URN.
 */
package com.emc.xcp.artifact.endpoint.installer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.endpoint.Endpoint;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**
 * This class is an endpoint installer. Responsible for creating and updating
 * the new dmc_xcp_app_config object in the repository based on the user
 * created endpoint.
 */
public class EndpointInstaller implements Installer {

	/**
	 * Repository type passed to newObject for every created configuration object.
	 */
	private static final String	PARAMETER_TYPE	= "dmc_xcp_app_config";

	// This method creates a new dmc_xcp_app_config object for each endpoint
	// object.
	public List<String> create(IDfSession session, IArtifact artifact)
			throws ArtifactInstallException {
		// A null artifact returns null without creating anything in the session.
		if (artifact != null) {
			Endpoint endpoint = (Endpoint) artifact.getArtifactDataModel();
			try {
				IDfSysObject sysObj = (IDfSysObject) session.newObject(PARAMETER_TYPE);
				setEndpointAttributes(endpoint, artifact.getArtifactLocator()
						.getNamespace(), sysObj);
				// Returns a one-element list holding the id of the saved object.
				return Arrays.asList(sysObj.getObjectId().getId());
			} catch (Exception e) {
				// Any failure, including reflection errors raised while reading the model, is
				// rethrown as ArtifactInstallException.
				throw new ArtifactInstallException(e);
			}
		}
		return null;
	}

	// This method updates existing dmc_xcp_app_config object with any
	// updated values.
	public void overwrite(IDfSession dfSession, IArtifact artifact,
			IArtifactRepositoryDeploymentContext context,
			InstalledObjectMap previousInstalledObjectMap)
			throws ArtifactInstallException {

		// This is fetched before the environment check, so a missing or unreadable previous object
		// fails the call even in PROD, where nothing is then written.
		IDfSysObject installedObject = (IDfSysObject) getLastInstalledObject(
				dfSession, artifact.getUrn(), previousInstalledObjectMap);

		Endpoint endpoint = (Endpoint) artifact.getArtifactDataModel();
		//If the environment is PROD then do not reinstall the endpoints
		if(!DeploymentEnvironmentType.PROD.equals(context.getDeploymentEnvironment())){
			try {
				setEndpointAttributes(endpoint, artifact.getArtifactLocator()
						.getNamespace(), installedObject);
			} catch (Exception e) {
				throw new ArtifactInstallException(e);
			}
		}else{
			ILogger.INSTANCE.debug("Endpoint "+endpoint.getLabel()+" won't be reinstalled as Environment is PRODUCTION");
		}
	}

	// Method to set the attributes of dmc_xcp_app_config object.
	private void setEndpointAttributes(Endpoint endpoint, String namespace,
			IDfSysObject sysObj) throws DfException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		sysObj.setString("namespace", namespace);
		sysObj.setString("config_type", "ENDPOINT");
		sysObj.setString("config_name", endpoint.getName());
		sysObj.setString("config_label", endpoint.getLabel());
		sysObj.setString("config_description", endpoint.getDescription());
		// getClass gives the runtime class, so the properties file name follows the concrete
		// implementation class. getResourceAsStream resolves this relative name inside this
		// class's package.
		String className = endpoint.getClass().getSimpleName();
		Properties properties = getEndpointProperties(className+".properties");
		addEndpointParams(sysObj, endpoint, properties);
		// Saved once, after the plain and repeating attributes are all set.
		sysObj.save();
	}

	//Add the repeating list of endpoint params into the dmc_xcp_app_config object.
	private void addEndpointParams(IDfSysObject sysObj, Endpoint endpoint,
			Properties properties) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException, DfException {
		// One shared index keeps entry i of property_name, property_value and property_datatype
		// describing the same parameter.
		int i = 0;
		// Each key is the stored parameter name and its value is a model property path. The order
		// follows the Properties enumeration, not the order in the file.
		for (Enumeration e = properties.propertyNames(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			String modelProperty = properties.getProperty(key);
			String value = getMethodValue(endpoint, modelProperty);
			sysObj.setRepeatingString("property_name", i, key);
			sysObj.setRepeatingString("property_value", i, value);
			// Every value is typed string because getMethodValue converts results with
			// String.valueOf.
			sysObj.setRepeatingString("property_datatype", i, "string");
			i++;
		}
	}

	//Extract the value from the endpoint object. 
	private static String getMethodValue(Object obj, String methodName)
			throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException {
		String thisObjectMethodName = methodName;
		boolean chainedInvoke = false;
		// Splits at the first dot and recurses on the rest: "a.b" calls getA() on obj, then getB()
		// on that result. A null intermediate result makes the next getClass call throw
		// NullPointerException.
		if (methodName.contains(".")) {
			int methodIndex = methodName.indexOf(".");
			thisObjectMethodName = methodName.substring(0, methodIndex);
			methodName = methodName.substring((methodIndex + 1));
			chainedInvoke = true;
		}
		Method method = obj.getClass().getMethod(
				constructMethodName(thisObjectMethodName));
		if (chainedInvoke) {
			return getMethodValue(method.invoke(obj), methodName);
		} else {
			Object value = method.invoke(obj);
			// A null final value is stored as an empty string rather than "null".
			if (value == null) {
				return "";
			}
			return String.valueOf(value);
		}

	}

	private static String constructMethodName(String modelProperty) {
		// A leading $ marks a boolean property, so "$outgoing" becomes "isOutgoing", while
		// "hostname" becomes "getHostname". Only the first letter after any prefix is upper-cased.
		if (modelProperty.startsWith("$")) {
			return "is" + modelProperty.substring(1, 2).toUpperCase()
					+ modelProperty.substring(2);
		} else {
			return "get" + modelProperty.substring(0, 1).toUpperCase()
					+ modelProperty.substring(1);
		}

	}

	// Read the equivalent properties file for the endpoint.
	private static Properties getEndpointProperties(String propertyFileName) {
		Properties properties = new Properties();
		try {
			InputStream is = EndpointInstaller.class
					.getResourceAsStream(propertyFileName);
			// A missing resource leaves the Properties empty, so no repeating parameters are
			// written and the object is still saved with its fixed attributes.
			if (is != null) {
				properties.load(is);
			}
		} catch (IOException e) {
			throw new RuntimeException(
					"Error occured while reading the Endpoint property file '"
							+ propertyFileName + "'.", e);
		}
		return properties;
	}

	private IDfPersistentObject getLastInstalledObject(IDfSession session,
			String urn, InstalledObjectMap installedObjectMap) {
		List<String> lastInstalledObjectIds = installedObjectMap
				.getInstalledObjectIds(urn);

		// Asserts run only when assertions are enabled. Otherwise a null list throws
		// NullPointerException, an empty one throws IndexOutOfBoundsException, and extra ids are
		// ignored in favour of the first.
		assert (lastInstalledObjectIds != null && lastInstalledObjectIds.size() == 1) : "Previously installed object id list must have one id for artifact '"
				+ urn + "'";

		String latInstalledObjectId = lastInstalledObjectIds.get(0);

		IDfSysObject installedObject;
		try {
			installedObject = (IDfSysObject) session.getObject(new DfId(
					latInstalledObjectId));
		} catch (DfException e) {
			throw new ArtifactInstallException(
					"Failed to fetch last installed object for artifact "
							+ urn + "'", e);
		}
		assert (installedObject != null) : "Previously installed object for artifact '"
				+ urn + "' must not be null";

		return installedObject;
	}
}
