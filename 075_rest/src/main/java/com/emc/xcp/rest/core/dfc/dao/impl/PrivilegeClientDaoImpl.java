/*
 * Logs in to the named repository as the given super user. It then makes sure the local client has
 * a dm_client_registration object and a dm_client_rights object for its public identity, creating
 * either one when the lookup finds none. The rights object is granted permissions, and the method
 * returns the registration's object name. The helpers run in a fixed order because creating the
 * rights object copies fields from the registration. Any repository exception is logged and
 * swallowed, so callers see null instead of an exception.
 */
package com.emc.xcp.rest.core.dfc.dao.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfAuthenticationException;
import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.DfPrincipalException;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.privilege.internal.IClientRegistration;
import com.seldevia.fc.client.privilege.internal.IClientRights;
import com.seldevia.fc.client.security.impl.PublicIdentity;
import com.seldevia.fc.client.security.internal.IPublicIdentity;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;
import com.emc.xcp.rest.core.dfc.dao.PrivilegeClientDao;
import com.emc.xcp.rest.core.dfc.utils.ClientRegistrationHelper;
import com.emc.xcp.rest.core.dfc.utils.ClientRightsHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class PrivilegeClientDaoImpl implements PrivilegeClientDao {
	
	private static final Logger logger = LoggerFactory.getLogger(PrivilegeClientDaoImpl.class);

	/**
	 * This method will create new client registration and client rights objects (If required)
	 * and assign all permissions to newly created client right object(s).
	 */
	@Override
	public String fetchAndGrantPermissions(String docbaseName, String superUserName, String superUserPassword) {
		IClientRegistration registrationObj;
		IClientRights clientRightsObj;
		// Stays null unless every step through the grant succeeds, so null is the only failure
		// signal for callers.
		String dfcCLientName= null;
		IDfSessionManager sMgr = null;
		IDfSession session = null;
		try {
			// The session manager is given the login for this one repository before getSession,
			// which opens the session under the super user.
			IDfClientX clientx = new DfClientX();
			IDfClient client = clientx.getLocalClient();
			IDfLoginInfo loginInfo = clientx.getLoginInfo();
			loginInfo.setUser(superUserName);
			loginInfo.setPassword(superUserPassword);
			sMgr = client.newSessionManager();
			sMgr.setIdentity(docbaseName, loginInfo);
			session = sMgr.getSession(docbaseName);

			IPublicIdentity publicIdentity = new PublicIdentity();
			// The lookup returns null when no registration matches the client id, and throws
			// DfException when more than one matches.
			registrationObj = ClientRegistrationHelper.getRegistrationObj(publicIdentity, session);
			if (registrationObj == null) {
				logger.debug("dm_client_registration for dfc '" + publicIdentity.getIdentity()
						+ "' does not exist, creating...");
				registrationObj = ClientRegistrationHelper.createNewClientRegistrationObj(session, publicIdentity);
				logger.debug("Newly created client registration object ID : "
						+ registrationObj.getObjectId().getId());
			} else {
				logger.debug("dm_client_registration for dfc: " + publicIdentity.getIdentity()
						+ " exists and the object ID is : " + registrationObj.getObjectId().getId());
			}

			// dm_client_rights object part
			logger.info("Checking dm_client_rights for dfc: " + publicIdentity.getIdentity());
			// Rights are found by client_id with a single qualification query. On that branch the
			// existing object gets its permissions granted again.
			clientRightsObj = ClientRightsHelper.getClientRightsObj(session, publicIdentity);
			if (clientRightsObj != null) {
				logger.debug("dm_client_rights object for dfc: " + publicIdentity.getIdentity()
						+ " exists and Object ID is : " + clientRightsObj.getObjectId().getId() + ", granting permissions..");
				// Granting sets allow-all-privileged-modules to true and saves the object, so the
				// repository is modified even when the rights object already existed.
				ClientRightsHelper.grantPermissionToClientRightsObj(clientRightsObj);
			} else {
				logger.debug("dm_client_rights object for dfc: " + publicIdentity.getIdentity()
						+ " does not exist, creating");
				// The create call returns null when the DQL create fails; no permissions are then
				// granted and no client name is returned.
				clientRightsObj = ClientRightsHelper.createNewClientRightsObj(session, publicIdentity, registrationObj);
				if (clientRightsObj == null) {
					logger.error("dm_client_rights object for dfc: " + publicIdentity.getIdentity()
							+ " could not be created");
					return dfcCLientName;
				}
				logger.debug("dm_client_rights object for dfc: " + publicIdentity.getIdentity()
						+ " created and the object ID is : " + clientRightsObj.getObjectId().getId() + ", granting permissions for newly created dm_client_rights object..");
				ClientRightsHelper.grantPermissionToClientRightsObj(clientRightsObj);
			}
			// The name is read only after permissions are saved, so a non-null return means both
			// objects exist and were granted.
			dfcCLientName = registrationObj.getObjectName();

		} catch (DfIdentityException e) {
			logger.error(e.getMessage(), e);
		} catch (DfAuthenticationException e) {
			logger.error(e.getMessage(), e);
		} catch (DfPrincipalException e) {
			logger.error(e.getMessage(), e);
		} catch (DfServiceException e) {
			logger.error(e.getMessage(), e);
		} catch (DfException e) {
			logger.error(e.getMessage(), e);
		} finally {
			// sMgr is always set before session, so checking session alone is enough. Releasing
			// the session in finally returns it on every path, including the early return.
			if (session != null)
				sMgr.release(session);
		}
		
		return dfcCLientName;

	}
}
