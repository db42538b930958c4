/*
 * Answers /application/currentUser by loading the current user through a UserService, copying its
 * fields into a CurrentUserOutput and adding the member roles and highest queue role from
 * RoleService, all within a read-only transaction. A second endpoint returns the repository name
 * from the session manager provider.
 */
package com.emc.xcp.services.core.rs;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.core.domain.CurrentUser;
import com.emc.xcp.services.core.domain.CurrentUserOutput;
import com.emc.xcp.services.framework.rs.AbstractController;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("com.emc.xcp.services.core.rs.CurrentUserController")
public class CurrentUserController extends AbstractController
{
	
	@PersistenceContext
	private EntityManager entityMgr;
	
	@Inject
	private SessionManagerProvider sessionMgrProvider;
	
	@Inject
	private RoleService roleService;
	
    public CurrentUserController()
    {
    }

    @Transactional(readOnly = true)
    @RequestMapping(value = "/application/currentUser", method = RequestMethod.GET)
    public @ResponseBody
    CurrentUserOutput get() throws DfException
    {
    	// A new UserService is built per request around the injected entity manager, so it carries
    	// nothing from one call to the next.
    	UserService userService = new UserService(entityMgr);
        CurrentUser currentUser = userService.getCurrentUser();
        userService.getQuotedUserName();
        // The output object is filled field by field, so a field added to CurrentUser reaches the
        // response only if it is copied here.
        CurrentUserOutput userWithRoles = new CurrentUserOutput();
        
        userWithRoles.setCurrentUser(currentUser.getCurrentUser());
        userWithRoles.setUserAddress(currentUser.getUserAddress());
        userWithRoles.setUserLoginName(currentUser.getUserLoginName());
        
        // Both role lookups are keyed by the user name, the persistent id of CurrentUser.
        userWithRoles.setUserRoles(roleService.getMemberRoles(currentUser.getCurrentUser()));
        
        userWithRoles.setQueueRole(roleService.getHighestQRoleOfUser(currentUser.getCurrentUser()));
        
        userWithRoles.setUserPrivileges(currentUser.getUserPrivileges());
        userWithRoles.setClientCapability(currentUser.getClientCapability());
        
        return userWithRoles;
    }

    @RequestMapping(value = "/application/currentUser/repository", method = RequestMethod.GET)
    public @ResponseBody
    String getRepository()
    {
        return sessionMgrProvider.getRepository();
    }

}
