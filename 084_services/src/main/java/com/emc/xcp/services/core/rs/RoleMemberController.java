/*
 * Exposes REST endpoints that list a role's current members and its member candidates one page at
 * a time, and add or remove members given as a JSON array in the request body. Each handler passes
 * the path variable id to RoleService as the role name, unchanged. The service's failure exception
 * becomes the shared exceptionUtil error with code E_CORE_LIST_OBJECTS_FAILED and argument
 * RoleMember.
 */
package com.emc.xcp.services.core.rs;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.core.domain.RoleMember;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractController;

import java.util.Arrays;

import javax.inject.Inject;

import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@SuppressWarnings("serial")
@Controller("com.emc.xcp.services.core.rs.RoleMemberController")
public class RoleMemberController extends AbstractController {

    @Inject
    private RoleService roleService;

    @RequestMapping(value = "/application/role/{id}/members", method = RequestMethod.GET)
    @ResponseBody
    public PagedCollection<RoleMember> listAll(@PathVariable("id") String roleName,
            @RequestParam(value = "start", defaultValue = "0") Integer start,
            @RequestParam(value = "limit", defaultValue = "100") Integer limit)
    {

        try {

            // start and limit default to 0 and 100. The service returns at most limit entries
            // beginning at index start, plus the count of all matches, so start=100 with 250
            // members yields entries 100 to 199 and total 250.
            return roleService.listAllMembers(roleName, start, limit);

        } catch (DataRetrievalFailureException e) {
            throw exceptionUtil.buildException("E_CORE_LIST_OBJECTS_FAILED", new String[] { "RoleMember" }, e);
        }
    }

    @RequestMapping(value = "/application/roles/{id}/membercandidates", method = RequestMethod.GET)
    @ResponseBody
    public PagedCollection<RoleMember> listAllCandidates(@PathVariable("id") String roleName,
            @RequestParam(value = "start", defaultValue = "0") Integer start,
            @RequestParam(value = "limit", defaultValue = "100") Integer limit)
    {

        try {

            // Same paging rules as listAll, applied to users and groups that are not yet members
            // of the role.
            return roleService.listAllCandidates(roleName, start, limit);

        } catch (DataRetrievalFailureException e) {
            throw exceptionUtil.buildException("E_CORE_LIST_OBJECTS_FAILED", new String[] { "RoleMember" }, e);
        }
    }

    /**
     * Add new role members; returns the first given member.
     */
    @ResponseBody
    @RequestMapping(value = "/application/role/{id}/members", method = RequestMethod.POST)
    public RoleMember addMembers(@RequestBody RoleMember[] memberCandidates, @PathVariable("id") String roleName) {

        try {
            // All members are saved to the role in one service call, and the response echoes the
            // first array element. An empty body array therefore reaches index 0 and raises
            // ArrayIndexOutOfBoundsException, which this catch does not handle.
            roleService.addRoleMembers(roleName, Arrays.asList(memberCandidates));
            return memberCandidates[0];

        } catch (DfException e) {
            throw exceptionUtil.buildException("E_CORE_LIST_OBJECTS_FAILED", new String[] { "RoleMember" }, e);
        }
    }

    @ResponseBody
    @RequestMapping(value = "/application/role/{id}/members", method = RequestMethod.DELETE)
    public boolean removeMembers(@RequestBody RoleMember[] memberCandidates, @PathVariable("id") String roleName) {
        try {
            roleService.removeRoleMembers(roleName, Arrays.asList(memberCandidates));
            // true is returned only when the service call completes; a DfException becomes an
            // error response instead of false.
            return true;

        } catch (DfException e) {
            throw exceptionUtil.buildException("E_CORE_LIST_OBJECTS_FAILED", new String[] { "RoleMember" }, e);

        }

    }
}
