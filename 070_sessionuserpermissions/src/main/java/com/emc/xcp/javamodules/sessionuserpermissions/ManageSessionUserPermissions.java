package com.emc.xcp.javamodules.sessionuserpermissions;

import com.seldevia.fc.client.DfSingleDocbaseModule;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public class ManageSessionUserPermissions extends DfSingleDocbaseModule {

	/**
	 * JavaModule to add dynamic group to session
	 * 
	 * @param dynamicUserGroup name of the dynamic user group to be added to session login user
	 */
	public void addSessionUserToDynamicGroup(String dynamicUserGroup) {
		IDfSession session = null;
		// Declared before the try so the catch message can name the user; it is still null there
		// if getSession failed.
		String sessionLoginUser = null;
		try {
			session = this.getSession();
			sessionLoginUser = session.getLoginUserName();
			session.addDynamicGroup(dynamicUserGroup);
		} catch (DfException e) {
			// The checked DfException is wrapped unchecked, keeping it as the cause.
			throw new RuntimeException(
					"Error occurred while adding session login user" + sessionLoginUser + " to dynamic group,"
							+ dynamicUserGroup,
					e);
		} finally {
			// Session stays null only when getSession threw; otherwise it is always released, even
			// on failure.
			if (session != null) {
				this.releaseSession(session);
			}
		}

	}

	/**
	 * JavaModule to remove dynamic group membership from session
	 * 
	 * @param dynamicUserGroup name of the dynamic user group to be removed from
	 */
	public void removeSessionUserFromDynamicGroup(String dynamicUserGroup) {
		IDfSession session = null;
		String sessionLoginUser = null;
		try {
			session = this.getSession();
			sessionLoginUser = session.getLoginUserName();
			session.removeDynamicGroup(dynamicUserGroup);
		} catch (DfException e) {
			throw new RuntimeException(
					"Error occurred while removing session login user," + sessionLoginUser + " from dynamic group,"
							+ dynamicUserGroup,
					e);
		} finally {
			if (session != null) {
				this.releaseSession(session);
			}
		}
	}
}
