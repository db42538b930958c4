package com.emc.xcp.rest.core.dfc.utils;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.privilege.internal.IClientRegistration;
import com.seldevia.fc.client.privilege.internal.IClientRights;
import com.seldevia.fc.client.security.internal.IPublicIdentity;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientRightsHelper {

	private static final Logger logger = LoggerFactory.getLogger(ClientRightsHelper.class);

	/*
	 * This method is for getting the dm_client_rights object used by DFC.
	 * 
	 * @param session - session to the backend docbase.
	 * @param publicIdentity -publicidentity string for the dfc.
	 * @return IClientRights - returns the dm_client_rights object
	 * @throws DfException
	 */
	public static IClientRights getClientRightsObj(IDfSession session, IPublicIdentity publicIdentity)
			throws DfException {

		// Returns the single object that matches the client id, or null when none exists.
		return (IClientRights) session
				.getObjectByQualification("dm_client_rights where client_id='" + publicIdentity.getIdentity() + "'");

	}

	/*
	 * This method is for getting the newly created the dm_client_rights object to
	 * register the DFC in the docbase. Return value will be used by the caller
	 * to set the permission on the client rights.
	 * 
	 * @param session - session to the backend docbase.
	 * @param publicIdentity -publicidentity string for the dfc.
	 * @param registrationObj - clientRights dm_client_registration object to
	 * retrieve the information required for the client rights object.
	 * @return IClientRights - returns the newly created dm_client_rights object.
	 * 
	 */
	public static IClientRights createNewClientRightsObj(IDfSession session, IPublicIdentity publicIdentity, IClientRegistration registrationObj) {
		IClientRights clientRightsObj = null;
		IDfCollection collection = null;
		IDfId clientRightsObjId = null;
		boolean isCreated = false;
		try {
			IDfQuery query = new DfQuery("CREATE dm_client_rights OBJECT" + " SET object_name='"
					+ registrationObj.getObjectName() + "', " + "SET client_id='" + publicIdentity.getIdentity() + "', "
					+ "SET public_key_identifier='" + registrationObj.getPublicKeyIdentifier() + "', " + "SET host_name='"
					+ registrationObj.getHostName() + "'" + ", SET allow_all_roles=TRUE, "
					+ "SET allow_all_priv_modules=TRUE, " + "SET principal_auth_priv=TRUE, " + "SET server_trust_priv=TRUE");
			
			logger.debug("Query to create new Client Rights object : " +query.getDQL());
			collection = query.execute(session, IDfQuery.DF_EXEC_QUERY);

			// The CREATE returns one row carrying the new object id; an empty or null result
			// leaves the return value null.
			if (collection != null && collection.next()) {
				clientRightsObjId = collection.getId("object_created");
				logger.debug("Object created: "+clientRightsObjId);
				clientRightsObj = (IClientRights) session.getObject(clientRightsObjId);
				if (clientRightsObjId != null) {
					isCreated = true;
					logger.debug("dm_client_rights object created successfully");
				}
			}
		} catch (DfException e) {
			logger.error("Unable to create dm_client_rights object: " + e.getMessage(), e);
		} finally {
			if (collection != null) {
				try {
					collection.close();
				} catch (DfException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
		if (!isCreated) {
			logger.debug("Unable to create dm_client_rights object");
		}
		return clientRightsObj;
	}

	/*
	 * This method will grant the permission to all privileged modules on the
	 * clientRights object and save it.
	 * 
	 * @param - clientRights - clientRights returned by the callers such methods are
	 * createNewClientRightsObj(...)
	 * 
	 * @throws DfException
	 */
	public static void grantPermissionToClientRightsObj(IClientRights clientRights) throws DfException {
		
		// The change is saved at once, so the caller does not need its own save.
		clientRights.setAllowAllPrivModules(true);
		clientRights.save();
	}
}
