/*
 * Spring MVC controller for user and role-membership endpoints under /currentuser and
 * /members/xcp_member, delegating lookups and changes to MemberService and reading the caller from
 * PersistenceFacade. Requests to /members/xcp_member are routed by which query parameter is
 * present: none lists all members, user-roles lists the caller's roles, current-application lists
 * application roles, and member-of or potential-member-of list a role's members or candidates on
 * GET and add or remove a member on POST. Most handlers require admin rights via
 * Utils.hasAdminPrivileges and otherwise throw ValidationException with a localized message.
 */
package com.emc.xcp.rest.core.user.controller;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.RoleMemberDO;
import com.emc.xcp.rest.core.roles.service.MemberService;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
public class MemberController extends BaseController{

	private static final Logger logger = LoggerFactory.getLogger(MemberController.class);
	
	/**
	 * Query-parameter names used in the params conditions below; Spring picks the
	 * /members/xcp_member handler whose named parameter is present, so these strings must match
	 * what clients send.
	 */
	private final String MEMBER_OF = "member-of";
	private final String POTENTIAL_MEMBER_OF = "potential-member-of";
	private final String CURRENT_APPLICATION = "current-application";
	private final String USER_ROLES = "user-roles";





	@Autowired
	private MemberService memberService = null; 
	
	@Autowired
	PersistenceFacade persistenceFacade = null;

	/**
	 * Resolves the caller with getCurrentMember, then reloads that id through getMember, so the
	 * body matches what the member-by-id endpoint returns for the same user; no admin check is
	 * needed since only the caller's own record is read.
	 */
	@RequestMapping(value = "/currentuser" , method = RequestMethod.GET)
	public @ResponseBody RoleMemberDO getUser() {

		RoleMemberDO currentMember =  this.memberService.getCurrentMember(getCommonParams().getAttributeView());
		return this.memberService.getMember(currentMember.getId(),getCommonParams().getAttributeView());
	}
	
	@RequestMapping(value = "/members/xcp_member" , method = RequestMethod.GET)
	public @ResponseBody InstanceCollection getMembers () {
		
		if(!Utils.hasAdminPrivileges())
			throw new ValidationException("E_ACCESS_DENIED", 
					this.messages.getMessage("E_ACCESS_DENIED"));	
		// The service result is copied into a raw ArrayList inside an InstanceCollection named
		// members; every list handler here wraps its result the same way.
		return new InstanceCollection("members", new ArrayList(this.memberService.getMembers(getCommonParams().getAttributeView())));
	}
	
	@RequestMapping(value = "/members/xcp_member/{member_id}" , method = RequestMethod.GET)
	public @ResponseBody RoleMemberDO getMember(@PathVariable("member_id") String memberId ) {
		
		// A caller may read their own record without admin rights; the PersistenceFacade user id
		// is compared with case-sensitive equals, so any other id, or the same id in different
		// case, needs admin privileges.
		if(!this.persistenceFacade.getUser().getId().equals(memberId)
		   && !Utils.hasAdminPrivileges())
			throw new ValidationException("E_ACCESS_DENIED", 
					this.messages.getMessage("E_ACCESS_DENIED"));	
		return  this.memberService.getMember(memberId,getCommonParams().getAttributeView());
	}
	
	/**
	 * No admin check: this returns the calling user's application roles taken from the current
	 * member record, and the value given for user-roles is never read.
	 */
	@RequestMapping(value = "/members/xcp_member" , params = USER_ROLES , method = RequestMethod.GET)
	public @ResponseBody InstanceCollection getUserRoles(){
		
		RoleMemberDO user =  this.memberService.getCurrentMember(getCommonParams().getAttributeView());
		return new InstanceCollection("members", new ArrayList(user.getUserApplicationRoles()));
	}
	
	@RequestMapping(value = "/members/xcp_member" , params = CURRENT_APPLICATION , method = RequestMethod.GET)
	public @ResponseBody InstanceCollection getApplicationRoles(){
					
		if(!Utils.hasAdminPrivileges())
			throw new ValidationException("E_ACCESS_DENIED", 
					this.messages.getMessage("E_ACCESS_DENIED"));	

		logger.debug("xcp application roles ");
		// Unlike the other list handlers, no attribute view is passed here.
		return new InstanceCollection("members", new ArrayList(this.memberService.getApplicationRoles()));
	}
	
	@RequestMapping(value = "/members/xcp_member" , params = MEMBER_OF , method = RequestMethod.GET)
	public @ResponseBody InstanceCollection getRolesMembers(@RequestParam(MEMBER_OF) String memberOf){
		
		if(!Utils.hasAdminPrivileges())
			throw new ValidationException("E_ACCESS_DENIED", 
					this.messages.getMessage("E_ACCESS_DENIED"));	
		
		logger.debug("members of {}", memberOf);
		return new InstanceCollection("members", new ArrayList(this.memberService.getRoleMembers(memberOf,getCommonParams().getAttributeView())));
	}
	
	/**
	 * Same access rule and logging as getRolesMembers, but asks MemberService for candidate
	 * members rather than current ones.
	 */
	@RequestMapping(value = "/members/xcp_member" , params = POTENTIAL_MEMBER_OF , method = RequestMethod.GET)
	public @ResponseBody InstanceCollection getPotentialRolesMembers(@RequestParam(POTENTIAL_MEMBER_OF) String memberOf){

		if(!Utils.hasAdminPrivileges())
			throw new ValidationException("E_ACCESS_DENIED", 
					this.messages.getMessage("E_ACCESS_DENIED"));

		logger.debug("members of {}", memberOf);
		return new InstanceCollection("members", new ArrayList(this.memberService.getPotentialMembers(memberOf,getCommonParams().getAttributeView())));
	}
	
	@RequestMapping(value = "/members/xcp_member" , params = MEMBER_OF , method = RequestMethod.POST)
	public @ResponseBody ResponseEntity<RoleMemberDO> addMembers(@RequestBody BaseDO memberDO, @RequestParam(MEMBER_OF) String roleId) {
		
		if(!Utils.hasAdminPrivileges())
			throw new ValidationException("E_ROLES_UNAUTH_OPERATION", 
					this.messages.getMessage("E_ROLES_UNAUTH_OPERATION"));
		
		ResponseEntity<RoleMemberDO> responseEntity=null;

		// The role is looked up by the member-of value and the member by the body's id with the
		// default attribute view; the service is then called with both objects' names, not their
		// ids.
		RoleMemberDO applicationRole=this.memberService.getApplicationRole(roleId);
		String memberId=memberDO.getId();
		RoleMemberDO memberToAdd= this.memberService.getMember(memberId,AttributeView.DEFAULT);
		// When no role matches, no membership is changed, but the 201 response for the member is
		// still built below.
		if (applicationRole!=null)
		{
			logger.debug("adding member to a role {} ", roleId);
			this.memberService.addRoleMember(applicationRole.getObjectName(), memberToAdd.getObjectName());
		}
		responseEntity = getResponseEntity(memberToAdd);		
 		return responseEntity;
	}
	
	/**
	 * Removal is a POST carrying potential-member-of as the role id, following the same lookups,
	 * null-role handling and 201 response as addMembers.
	 */
	@RequestMapping(value = "/members/xcp_member" , params = POTENTIAL_MEMBER_OF , method = RequestMethod.POST)
	public @ResponseBody ResponseEntity<RoleMemberDO> removeMembers(@RequestBody BaseDO memberDO,
			@RequestParam(POTENTIAL_MEMBER_OF) String roleId) {

		if (!Utils.hasAdminPrivileges())
			throw new ValidationException("E_ROLES_UNAUTH_OPERATION",
					this.messages.getMessage("E_ROLES_UNAUTH_OPERATION"));

		ResponseEntity<RoleMemberDO> responseEntity = null;

		RoleMemberDO applicationRole = this.memberService.getApplicationRole(roleId);
		String memberId = memberDO.getId();
		RoleMemberDO memberToAdd = this.memberService.getMember(memberId,AttributeView.DEFAULT);
		if (applicationRole != null) {
			logger.debug("removing member from a role {} ", roleId);
			this.memberService.removeRoleMember(applicationRole.getObjectName(), memberToAdd.getObjectName());
		}
		responseEntity = getResponseEntity(memberToAdd);
		return responseEntity;
	}

	/**
	 * Builds the 201 Created reply for add and remove: Location is the current request URL plus
	 * the member id, and the body is the member only when shouldShowCreatedResourceInResponse from
	 * the base controller allows it, otherwise null.
	 */
	private ResponseEntity<RoleMemberDO> getResponseEntity(RoleMemberDO memberToAdd) {
		ResponseEntity<RoleMemberDO> responseEntity;
		// The servlet request comes from RequestContextHolder, which throws IllegalStateException
		// when no request is bound to the current thread.
		ServletRequestAttributes reqAttrs = (ServletRequestAttributes)RequestContextHolder.currentRequestAttributes();
		HttpServletRequest req = reqAttrs.getRequest();
		HttpHeaders responseHeaders = new HttpHeaders();
		String url = req.getRequestURL().toString();
		// getRequestURL leaves out the query string, so a request to
		// /app/members/xcp_member?member-of=r1 with member id m1 gets the slash added and Location
		// /app/members/xcp_member/m1 on the same host.
		if(!url.endsWith("/"))
			url = url + "/";
		responseHeaders.set("Location", url + memberToAdd.getId());
		// Status is CREATED in every case, even when the body is left out.
		responseEntity = new ResponseEntity<RoleMemberDO>(shouldShowCreatedResourceInResponse()?
				memberToAdd:null, (MultiValueMap) responseHeaders, HttpStatus.CREATED);
		return responseEntity;
	}
	
}
