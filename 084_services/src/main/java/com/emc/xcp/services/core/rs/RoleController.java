/*
 * Lists application roles at /application/roles as one page of a PagedCollection and looks up one
 * role by name at /application/role/{id}, both from the list ApplicationRoleManager returns.
 * Paging is done in memory over that full list.
 */
package com.emc.xcp.services.core.rs;

import com.emc.xcp.services.core.domain.ApplicationRoleManager;
import com.emc.xcp.services.core.domain.Role;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("com.emc.xcp.services.core.rs.RoleController")
public class RoleController extends AbstractController 
{	
	@Inject
	private ApplicationRoleManager appRoles;
	
	@RequestMapping(value = "/application/roles", method = RequestMethod.GET)
	public @ResponseBody
	PagedCollection<Role> listAll(
			@RequestParam(value = "start", defaultValue = "0") Integer start,
			@RequestParam(value = "limit", defaultValue = "100") Integer limit)
	{
		try 
		{
			List<Role> roles = appRoles.getAppRoles();
			List<Role> paginatedRoles = generatePaginatedList(roles, start, limit);
			PagedCollection<Role> collection = new PagedCollection<Role>();
			collection.setItems(paginatedRoles);
			collection.setTotal((long) roles.size()); //total number of roles before paging
			return collection;
		} catch (DataRetrievalFailureException e) {
			// A DataRetrievalFailureException from the role manager becomes
			// E_CORE_LIST_OBJECTS_FAILED with Role as its argument.
			throw exceptionUtil.buildException("E_CORE_LIST_OBJECTS_FAILED",
					new String[] { "Role" }, e);
		}
	}
	
	@RequestMapping(value = "/application/role/{id}", method = RequestMethod.GET)
	public @ResponseBody
	Role getRole(@PathVariable("id") String roleName) 
	{
		List<Role> roles = appRoles.getAppRoles();
		for (Role role : roles) 
		{
			// Names match ignoring case, the first match wins, and with no match the method
			// returns null.
			if (role.getId().equalsIgnoreCase(roleName)) 
				return role;
		}
		return null;
	}
	
	private List<Role> generatePaginatedList(List<Role> roles, Integer start, Integer limit) 
	{
		List<Role> paginatedRoles = new ArrayList<Role>();
		// The loop stops at whichever comes first, the list end or start+limit: with 95 roles,
		// start=90 and limit=20 the page holds roles 90 to 94, and a start of 95 or more gives an
		// empty page.
		for(int i = start; i < roles.size() && i < start+limit; i++) 
		{
			paginatedRoles.add(roles.get(i));
		}
		return paginatedRoles;
	}
	
}
