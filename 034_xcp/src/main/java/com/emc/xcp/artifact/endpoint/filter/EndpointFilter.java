/*
 * Decides whether an artifact passes as an endpoint. An artifact must be in the endpoint category
 * and hold an Endpoint data model. Then typeID "ALL" accepts it outright, a non-null name compares
 * it by name or by label, and otherwise typeID must match its concrete subtype.
 */
package com.emc.xcp.artifact.endpoint.filter;

import com.emc.xcp.artifact.endpoint.factory.EndPointArtifact;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.model.endpoint.DatabaseEndpoint;
import com.emc.xcp.model.endpoint.EmailEndpoint;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.FTPEndpoint;
import com.emc.xcp.model.endpoint.HTTPEndpoint;
import com.emc.xcp.model.endpoint.JMSEndpoint;
import com.emc.xcp.model.endpoint.RepositoryEndpoint;
import com.emc.xcp.model.endpoint.WebserviceEndpoint;
import com.emc.xcp.model.endpoint.XPressionEndpoint;

public class EndpointFilter implements IArtifactFilter {

	private String name = null; 
	/**
	 * True compares the name against getName(), false compares it against getLabel().
	 */
	private boolean checkName = false;
	private String typeID=null;
	private static final String ALL_TYPE = "ALL";
	public EndpointFilter(String typeid){
		this.typeID=typeid;
	}

	public EndpointFilter(String typeid, String name,boolean chkName){
		this.typeID=typeid;
		this.name = name;
		this.checkName = chkName;
	}



	public boolean accept(IArtifact art) {

		// This branch runs outside the try, so an exception thrown while reading the artifact
		// reaches the caller here.
		if(ALL_TYPE.equals(typeID)){
			return (!art.getArtifactDataModel().getCategoryId().equals("com.emc.xcp.artifact.discoveredmetadata"))
			&& art.getArtifactDataModel().getCategoryId().equals(EndPointArtifact.CATEGORY_ID)
			&& art.getArtifactDataModel() instanceof Endpoint;
		}
		try {
			if (!art.getArtifactDataModel().getCategoryId()
					.equals(EndPointArtifact.CATEGORY_ID)) {
				return false;
			}
			Object obj = art.getArtifactDataModel();
			if (!(obj instanceof Endpoint)) {
				return false;
			}

			Endpoint ep = (Endpoint) obj;

			// When a name is given, typeID plays no part in the match.
			if (name == null) {
				return isRightInstance(ep);
			} else {
				if(this.checkName){
					return ep.getName().equals(this.name);
				}else{
					return ep.getLabel().equals(this.name);
				}
			}
		} catch (Throwable t) {
			// Catches anything thrown in the checks, for example from a null endpoint name or
			// label. The artifact is then rejected rather than the failure being passed up.
			t.printStackTrace();
			return false;
		}

	}

	/**
	 * The first four checks require an exact typeID. The last four only need a substring, so "Web
	 * Service" contains "Web" and accepts a WebserviceEndpoint.
	 */
	private boolean isRightInstance(Endpoint ep){

		if(typeID.equals("Email") && ep instanceof EmailEndpoint){
			return true;
		}
		if(typeID.equals("JMS") && ep instanceof JMSEndpoint){
			return true;
		}
		if(typeID.equals("HTTP/RESTful") && ep instanceof HTTPEndpoint){
			return true;
		}
		if(typeID.equals("FTP") && ep instanceof FTPEndpoint){
			return true;
		}
		if(typeID.contains("Web") && ep instanceof WebserviceEndpoint){
			return true;
		}
		if(typeID.contains("xPression") && ep instanceof XPressionEndpoint){
			return true;
		}
		if(typeID.contains("Database") && ep instanceof DatabaseEndpoint){
			return true;
		}
		if(typeID.contains("Repository") && ep instanceof RepositoryEndpoint){
			return true;
		}

		return false;
	}

}
