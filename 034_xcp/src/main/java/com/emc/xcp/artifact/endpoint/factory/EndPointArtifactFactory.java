/*
 * Builds a new EMF Endpoint whose concrete subtype is chosen from the request context. The
 * four-argument-free flow is: createArtifactDataModel(mgr, context) stores context "ENDPOINT_TYPE"
 * in the type field and delegates to the superclass, while the no-argument createArtifactDataModel
 * reads that field. The field is the only state shared between the two, so type must be set before
 * the no-argument method is called.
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
 * Class for creating only EndpointDataModel(well, actually EMF instances).
 */
public class EndPointArtifactFactory extends
		AbstractArtifactDataModelFactory {

	private String type;
	
	public void registerEPackage() {
		// Touching eINSTANCE makes EMF initialise the datatypes package; the returned EClass is
		// discarded.
		DatatypesPackage.eINSTANCE.eClass();
		
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager mgr, Map<String, Object> context) {

		// remember the requested endpoint type for createArtifactDataModel()
		type = (String) context.get("ENDPOINT_TYPE");
		ArtifactDataModel artifact= super.createArtifactDataModel(mgr, context);

		return artifact;
	}

	public DataModel createArtifactDataModel() {
		return createEndpointByType();
	}

	/**
	 * Substrings are tested in order and the first hit wins, e.g. "HTTP/RESTful" contains "HTTP"
	 * and gives an HTTP endpoint. A null type fails at the first indexOf.
	 */
	private Endpoint createEndpointByType() {

		if(type.indexOf("Email") > -1) {
			return EndpointFactory.eINSTANCE.createEmailEndpoint();
		}else if(type.indexOf("HTTP") > -1) {
			return EndpointFactory.eINSTANCE.createHTTPEndpoint();
		}else if(type.indexOf("Web Service") > -1) {
			return EndpointFactory.eINSTANCE.createWebserviceEndpoint();			
		}else if(type.indexOf("FTP") > -1) {
			return EndpointFactory.eINSTANCE.createFTPEndpoint();
		}else if(type.indexOf("Database") > -1) {
			return EndpointFactory.eINSTANCE.createDatabaseEndpoint();
		}else if(type.indexOf("JMS") > -1) {
			return EndpointFactory.eINSTANCE.createJMSEndpoint();
		}else if(type.indexOf("Rep") > -1) {
			return EndpointFactory.eINSTANCE.createRepositoryEndpoint();
		}else if(type.indexOf("xPres") > -1) {
			return EndpointFactory.eINSTANCE.createXPressionEndpoint();
		}
		// No listed substring matched.
		return null;
	}

}
