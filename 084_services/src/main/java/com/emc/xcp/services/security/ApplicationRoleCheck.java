/*
 * Checks each successful authentication: rolesConfigured passes when the application defines no
 * roles or the user is a repository superuser, and otherwise asks the role service for the user's
 * member roles. An empty result makes the listener throw UserRoleConfigurationException.
 */
package com.emc.xcp.services.security;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.core.domain.ApplicationRoleManager;
import com.emc.xcp.services.core.domain.RoleOutput;
import com.emc.xcp.services.core.rs.RoleService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.security.authentication.event.AuthenticationSuccessEvent;

/**
 * Validate that the current application user has been configured to use one of the required xCP roles, defined by the application.
 */
public class ApplicationRoleCheck implements ApplicationListener {

	@Inject
	private SessionManagerProvider smProvider;
	@Inject
	private RoleService roleService;
	@Inject
	ApplicationRoleManager appRoles;

	/**
	 * @see org.springframework.context.ApplicationListener#onApplicationEvent(org.springframework.context.ApplicationEvent)
	 */
	@Override
	public void onApplicationEvent(ApplicationEvent event) {
		if ( event instanceof AuthenticationSuccessEvent ) {
			try {
				if ( !rolesConfigured() ) {
					throw new UserRoleConfigurationException();
				}
			} catch (DfException e) {
				// onApplicationEvent cannot declare the checked DfException, so it is rethrown
				// unchecked.
				throw new RuntimeException(e);
			}
		}

	}

	private boolean rolesConfigured() throws DfException {
		IDfSessionManager sessionManager = smProvider.get();
		IDfSession session = null;
		try {
			// With no application roles defined, every user passes and no session is opened.
			if ( appRoles.getAppRoles().isEmpty() )
				return true;
			session = sessionManager.getSession(smProvider.getRepository());
			IDfUser user = session.getUser(null);
			if ( user.isSuperUser() )
				return true;
			//see if the user has any role assigned that has been defined in the app roles
			List<RoleOutput> memberRoles = roleService.getMemberRoles(user.getUserName());
			// A null or empty list means the user holds no role, so the check fails.
			if ( memberRoles == null || memberRoles.isEmpty() )
				return false;

		} finally {
			// The session may still be null if an earlier step returned or threw; otherwise it is
			// released on every exit path.
			if ( session != null )
				sessionManager.release(session);
		}
		return true;
	}

}
