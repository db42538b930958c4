package com.emc.xcp.rest.core.dfc.utils;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.privilege.internal.IClientRegistration;
import com.seldevia.fc.client.security.internal.IPublicIdentity;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientRegistrationHelper {
	
	private static final Logger logger = LoggerFactory.getLogger(ClientRegistrationHelper.class);

    /**
	 * This method get the dm_client_registration object used by DFC based upon public
	 * identity.
	 * 
	 * @param publicIdentity
	 * @param grSession
	 * @return IClientRegistration dm_client_registration object
	 * @throws DfException
	 */
	public static IClientRegistration getRegistrationObj(IPublicIdentity publicIdentity,
			IDfSession grSession) throws DfException {
		int count = 0;
		String dfId = null;
		DfQuery query = new DfQuery();
		String dqls = "select r_object_id from dm_client_registration where client_id='" + publicIdentity.getIdentity()
				+ "'";
		logger.debug("Query to get the Client regisration Object : " +dqls);
		query.setDQL(dqls);
		IDfCollection col = null;
		try {
			col = query.execute(grSession, IDfQuery.DF_READ_QUERY);
			if (col == null)
				return null;

			// Reads every row so duplicates can be counted; dfId keeps the id from the last row.
			while (col.next()) {
				dfId = col.getString("r_object_id");
				count++;
			}
		} finally {
			// A failure while closing is logged and not rethrown, so it cannot hide the result or
			// an earlier exception.
			if (col != null) {
				try {
					col.close();
				} catch (DfException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
		if (1 < count)
			throw new DfException("DFC_SECURITY_GR_REGISTRATION_DUPLICATE",
					new Object[]{grSession.getDocbaseName(), publicIdentity.getIdentity()});
		if (null == dfId || 0 == dfId.length())
			return null;
		return (IClientRegistration) grSession.getObject(new DfId(dfId));
	}

	/**
	 * This method will create a new client registration object to register the
	 * client, if does not exist. The object type will be dm_client_registration.
	 * The method calls function with calls
	 * fillAndSaveACLForClientRegistration(IDfACL),
	 * fillAndSaveClientRegistration(IClientRegistration,...) to create a new
	 * client registration object along the ACL.
	 * 
	 * @param session
	 * @param publicIdentity
	 * @return IClientRegistration
	 * @throws DfException
	 */
	public static IClientRegistration createNewClientRegistrationObj(IDfSession session,
			IPublicIdentity publicIdentity) throws DfException {
		RegAndItsAcl regAndItsAcl = new RegAndItsAcl();
		// The certificate object is prepared first, because its key identifier is written into the
		// new registration.
		String publicKeyIdentifier = IpAndRcHelper
				.createNewCertificateObjectIfNeeded(publicIdentity, session);

		// Create the new object of the type dm_client_registration.
		regAndItsAcl.reg = (IClientRegistration) session.newObject("dm_client_registration");
		regAndItsAcl.acl = (IDfACL) session.newObject("dm_acl");
		// The ACL is filled and saved before the registration so that the registration can refer
		// to it.
		regAndItsAcl.acl = IpAndRcHelper.fillAndSaveACLForClientRegistration(regAndItsAcl.acl);
		IpAndRcHelper.fillAndSaveClientRegistration(regAndItsAcl.reg, publicIdentity, publicKeyIdentifier,
				regAndItsAcl.acl);
		return regAndItsAcl.reg;
	}
}
