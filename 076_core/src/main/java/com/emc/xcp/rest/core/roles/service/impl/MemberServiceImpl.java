/*
 * Spring service that builds member lists and single members by running the query templates
 * through the persistence facade, then adds application roles to them. Application roles are
 * loaded lazily from XML role definitions on the classpath into a map keyed by repository id, and
 * getApplicationRoles and getApplicationRole trigger that load on first use. Users gain the cached
 * roles whose name matches one of their groups. A member that is itself a cached role takes its
 * label and description from the role definition. Role-scoped queries check the role id's format
 * before it is formatted into a template.
 */
package com.emc.xcp.rest.core.roles.service.impl;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.RoleMemberDO;
import com.emc.xcp.rest.core.commons.service.BusinessDataSerializerService;
import com.emc.xcp.rest.core.roles.service.MemberService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.stereotype.Service;

@Service
public class MemberServiceImpl implements MemberService {

    @Autowired
    private PersistenceFacade persistenceFacade = null;

    @Autowired
    protected MessageSourceAccessor messages = null;

    @Autowired
    private ResourcePatternResolver resourceLoader = null;

    @Autowired
    private BusinessDataSerializerService businessDataSerializerService = null;

    /**
     * Null means the role definitions are not loaded yet; volatile makes the map assigned by
     * initInstanceDataMap visible to other threads. Two threads that both see null each build a
     * map, and the last assignment wins.
     */
    private volatile Map<String, RoleMemberDO> instanceDataMap = null;

    private static final Logger logger = LoggerFactory.getLogger(MemberServiceImpl.class);

	@Override
	public RoleMemberDO getCurrentMember(AttributeView attributeView) {
		RoleMemberDO currentMember = persistenceFacade.getUser();
		List<String> userGroups = currentMember.getUserGroups();

		// add the application roles that match the user's groups
		List<RoleMemberDO> applicationRoles = this.getApplicationRoles();
		if( applicationRoles != null && userGroups != null){
			for (RoleMemberDO role : applicationRoles) {
				for (String s : userGroups) {
					// Roles are matched by object name against group names. For example, a user in
					// groups [a, b], with roles named b and c, gets only role b.
					if (role.getObjectName().equals(s)) {
						currentMember.addUserApplicationRole(role);
					}
				}
			}
		}
		return currentMember;
	}

	@Override
	public List<RoleMemberDO> getMembers(AttributeView attributeView) {

		logger.debug ("List of users, groups and roles in the entire docbase", GET_ALL_MEMBERS);
		List<RoleMemberDO> userList = persistenceFacade.getMembers(GET_ALL_MEMBERS, attributeView);

		// add the application roles that match the member's groups
		// only if the member has groups
		for(RoleMemberDO member : userList){
			// Members with no groups skip role matching; each member that has groups builds a
			// fresh role list from the cache.
			if( member.getUserGroups()!= null && member.getUserGroups().size()>0){
				List<String> userGroups = member.getUserGroups();
				List<RoleMemberDO> applicationRoles = this.getApplicationRoles();
				for (RoleMemberDO role : applicationRoles) {
					for (String s : userGroups) {
						if (role.getObjectName().equals(s)) {
							member.addUserApplicationRole(role);
						}
					}
				}
			}
			// When the member's id is also a cached application role, the role definition's label
			// and description replace the values from the query.
			if(getApplicationRole(member.getId()) != null){
				member.getProperty("label").setValue(getApplicationRole(member.getId()).getProperty("label").getValue());
				member.getProperty("description").setValue(getApplicationRole(member.getId()).getProperty("description").getValue());
			}
		}

		return userList;
	}

	/* get application (XCP roles)or docbase users or docbase groups */
	@Override
	public RoleMemberDO getMember(String memberId,  AttributeView attributeView) {
		RoleMemberDO member = null;

		// first we get the application role
		member = this.getApplicationRole(memberId);

		// if it is not an application role we look it up in the docbase
		if(member == null){
			member = persistenceFacade.getMember(memberId, attributeView);
			// Roles, superuser flag and privileges are copied only when the requested id is the
			// current user's own id; otherwise the repository result is returned as is.
			RoleMemberDO currentMember = this.getCurrentMember(attributeView);

			// if the current logged in user is the same we add the application role and privileges
			if(currentMember.getId().equals(memberId)){
				member.setUserApplicationRoles(currentMember.getUserApplicationRoles());
				member.setIsSuperUser(currentMember.isSuperUser());
				member.setUserPrivileges(currentMember.getUserPrivileges());
			}
		}

		return member;
	}

	@Override
	public void removeRoleMember(String roleName, String resourceId) {
		persistenceFacade.removeRoleMember(roleName, resourceId);
	}

	@Override
	public String addRoleMember(String roleName, String resourceId) {
		return persistenceFacade.addRoleMember(roleName, resourceId);
	}

	@Override
	public List<RoleMemberDO> getRoleMembers(String roleId, AttributeView attributeView) {

		// we check that the role id param is present and is a valid ID format
		if (!Utils.isValidObjectId(roleId)) {
			String msg = messages.getMessage("E_ROLE_ID_INVALID");
			throw new ValidationException("E_ROLE_ID_INVALID", msg);
		}
		String memebersInRole = String.format(GET_ALL_MEMBERS_IN_ROLE,roleId, roleId);

		logger.debug ("List of users in the role {}", memebersInRole);
		List<RoleMemberDO> memberList= persistenceFacade.getMembers(memebersInRole, attributeView);
		return  memberList; 
	}

	@Override
	public List<RoleMemberDO> getPotentialMembers(String roleId, AttributeView attributeView) {

		// we check that the role id param is present and is a valid ID format
		if (!Utils.isValidObjectId(roleId)) {
			String msg = messages.getMessage("E_ROLE_ID_INVALID");
			throw new ValidationException("E_ROLE_ID_INVALID", msg);
		}
		String potentialMembersQuery = String.format(GET_ALL_POTENTIAL_MEMBERS_IN_ROLE,roleId, roleId, roleId);

		logger.debug ("List of potential members in the role {}", potentialMembersQuery);
		List<RoleMemberDO> potentialMembersList= persistenceFacade.getMembers(potentialMembersQuery, attributeView);
		return  potentialMembersList; 
	}

    @Override
    public List<RoleMemberDO> getApplicationRoles() {
        if (instanceDataMap == null) {
            initInstanceDataMap();
        }

        // Copies the values into a new list, so callers can change it without touching the cache.
        // The order follows HashMap iteration, not file order.
        List<RoleMemberDO> list = new LinkedList<RoleMemberDO>();
        // The volatile field is read once, so the loop walks one map even if another thread
        // replaces it meanwhile.
        Map<String, RoleMemberDO> map = instanceDataMap;
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            list.add(map.get(key));
        }

        return list;
    }

    @Override
    public RoleMemberDO getApplicationRole(String roleId) {
        if (instanceDataMap == null) {
            initInstanceDataMap();
        }
        // Returns null when the id is not a loaded role; getMember relies on this to fall back to
        // the repository.
        return instanceDataMap.get(roleId);
    }

    public void initInstanceDataMap() {
        logger.debug("started loading instance data");
        // The map is published after loading, so a lookup failure leaves a partial or empty cache
        // that is never reloaded.
        Map<String, RoleMemberDO> map = new HashMap<String, RoleMemberDO>();

        Resource[] resources = null;
        try {
            /* get the role definition xml files */
            resources = resourceLoader.getResources("classpath*:types/data/roles/**.*");
        } catch (Exception ex) {
            //do nothing
        }

        // A failed lookup leaves resources null; an empty map is then published, so later calls
        // see a non-null cache and do not reload.
        if (resources == null) {
            logger.debug("Directory classpath:types/data/roles/**.* not found");
            instanceDataMap = map;
            return;
        }

        try {
            for (Resource resource : resources) {
                if (resource.getInputStream() != null) {
                    /* Iterate the xml files in types/data/roles*/
                    BaseDO baseDO = businessDataSerializerService.deserializeXml(IOUtils.toString(resource.getInputStream(), "UTF-8"));
                    if (baseDO != null) {
                        RoleMemberDO role =  persistenceFacade.getRole(baseDO.getProperty("name").getValue(), AttributeView.DEFAULT);
                        // Definitions with no matching repository role are skipped. The XML's type
                        // name and properties overwrite the repository values, and entries are
                        // keyed by repository id, so a later file for the same role replaces an
                        // earlier one.
                        if (role != null) {
                            role.setTypeName(baseDO.getTypeName());
                            role.setProperties(baseDO.getProperties());
                            map.put(role.getId(), role);
                        }
                    }
                }
            }
            logger.debug("finished loading instance data");
        } catch (Exception e) {
            // The exception is logged, not rethrown, so the map is still assigned and callers get
            // a non-null cache.
            logger.error(e.getMessage(), e);
        }
        instanceDataMap = map;
    }

}
