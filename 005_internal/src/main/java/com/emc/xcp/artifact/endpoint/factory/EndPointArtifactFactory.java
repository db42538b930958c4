/*
 * Produces an empty endpoint model of the kind named in a resource context. The context-taking
 * createArtifactDataModel saves the "ENDPOINT_TYPE" value into the type field and then delegates
 * to the superclass. The no-argument createArtifactDataModel builds the endpoint from that field,
 * so it depends on the context-taking call having run first on the same instance.
 */
package com.emc.xcp.artifact.endpoint.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.EndpointFactory;

import java.util.Map;

/**
 * This class is a factory to create an object of an Endpoint in the context of Artifact.
 */
public class EndPointArtifactFactory extends AbstractArtifactDataModelFactory{
	
	private String		type;

	public void registerEPackage() {
		// Reading the static field forces DatatypesPackage to be initialized; the local variable
		// itself is never used.
		DatatypesPackage eINSTANCE = DatatypesPackage.eINSTANCE;
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager artifactManager,
			Map<String, Object> resourceContext) {
		type = (String) resourceContext.get("ENDPOINT_TYPE");
		return super.createArtifactDataModel(artifactManager,resourceContext);
	}

	public DataModel createArtifactDataModel() {
		return createEndpointByType(type);
	}
	// This method creates the appropriate endpoint based on the type specified.
	private Endpoint createEndpointByType(String type) {
		// The checks are case-sensitive substring tests in a fixed order and the first hit wins,
		// so "HTTP Rep" yields an HTTP endpoint. A null type throws NullPointerException, and an
		// unmatched one returns null.
		if (type.indexOf("Email") > -1) {
			return EndpointFactory.eINSTANCE.createEmailEndpoint();
		} else if (type.indexOf("HTTP") > -1) {
			return EndpointFactory.eINSTANCE.createHTTPEndpoint();
		} else if (type.indexOf("Web Service") > -1) {
			return EndpointFactory.eINSTANCE.createWebserviceEndpoint();
		} else if (type.indexOf("FTP") > -1) {
			return EndpointFactory.eINSTANCE.createFTPEndpoint();
		} else if (type.indexOf("Database") > -1) {
			return EndpointFactory.eINSTANCE.createDatabaseEndpoint();
		} else if (type.indexOf("JMS") > -1) {
			return EndpointFactory.eINSTANCE.createJMSEndpoint();
		} else if (type.indexOf("Rep") > -1) {
			return EndpointFactory.eINSTANCE.createRepositoryEndpoint();
		} else if (type.indexOf("xPres") > -1) {
			return EndpointFactory.eINSTANCE.createXPressionEndpoint();
		} else {
			return null;
		}
	}
}
