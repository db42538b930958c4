/*
 * Query templates and operations for listing and looking up members, meaning repository users and
 * groups, of the whole repository and of a single role, plus lookups of application roles. Each
 * template is a UNION of a user branch over dm_user and a group branch over dm_group that project
 * the same seven columns (r_object_id, name, label, member_type, description, member_email,
 * login_name), so rows of both kinds map to one member type. The '%s' placeholders are filled
 * positionally with String.format, so callers must pass arguments in the order the placeholders
 * appear.
 */
package com.emc.xcp.rest.core.roles.service;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.rest.core.commons.domain.RoleMemberDO;

import java.util.List;

public interface MemberService {
	
	/**
	 * Users are kept apart from group rows by r_is_group=0; group rows take member_type from
	 * group_class and get an empty login_name.
	 */
	public static final String GET_ALL_MEMBERS = "SELECT r_object_id, user_name as name,  user_name as label, 'user' as member_type, description, " 
			 + "user_address as member_email, user_login_name as login_name FROM dm_user  "
			 + "WHERE r_is_group=0  "
			 + "UNION  SELECT r_object_id, group_name as name, group_name as label, group_class as member_type, description, group_address as member_email, '' as login_name  FROM dm_group";
	
	/**
	 * The first '%s' filters the user branch and the second the group branch, so the same object
	 * id is passed twice.
	 */
	public static final String GET_SINGLE_MEMBER = "SELECT r_object_id, user_name as name, user_name as label, 'user' as member_type, description, user_address as member_email, user_login_name as login_name "
			 + "FROM dm_user  WHERE r_is_group=0 AND r_object_id = '%s' "
			 + "UNION  SELECT r_object_id, group_name as name, group_name as label, group_class as member_type, description, group_address as member_email, '' as login_name  FROM dm_group "
			 + "WHERE r_object_id = '%s'";
	
	/**
	 * Both placeholders take the role's r_object_id: users are matched against that group's
	 * users_names and groups against its groups_names.
	 */
	public static final String GET_ALL_MEMBERS_IN_ROLE = "SELECT r_object_id,user_name as name,  user_name as label,'user' as member_type, description, user_address as member_email, user_login_name as login_name  FROM dm_user   "
			  + "WHERE user_name in  (select users_names from dm_group where r_object_id = '%s') "
			  + " UNION  SELECT r_object_id, group_name as name,  group_name as label, group_class as member_type, description, group_address as member_email, '' as login_name "
			  + "\tFROM dm_group   "
			  + "WHERE group_name in  (select groups_names from dm_group where r_object_id = '%s')";
	
	/**
	 * Unlike the templates above, the role is matched by group_name here; the four placeholders
	 * run role name, member id, role name, member id.
	 */
	public static final String GET_SINGLE_MEMBER_IN_ROLE = "SELECT r_object_id,user_name as name,  user_name as label,'user' as member_type, description, user_address as member_email, user_login_name as login_name  FROM dm_user   "
			  + "WHERE user_name in  (select users_names from dm_group where group_name = '%s') "
			  + " AND r_object_id = '%s' "
			  + " UNION  SELECT r_object_id, group_name as name,  group_name as label, group_class as member_type, description, group_address as member_email, '' as login_name "
			  + "\tFROM dm_group   "
			  + "WHERE group_name in  (select groups_names from dm_group where group_name = '%s') "
			  + "AND r_object_id = '%s' ";

	/**
	 * All three placeholders take the role's r_object_id. Users already in users_names and groups
	 * already in groups_names are excluded, and the group branch also leaves out names listed in
	 * the role's i_supergroups_names.
	 */
	public static final String GET_ALL_POTENTIAL_MEMBERS_IN_ROLE = " SELECT r_object_id,user_name as name,  user_name as label, 'user' as member_type, description, user_address as member_email, user_login_name as login_name  FROM dm_user a "
			 + " WHERE r_is_group = 0  and not exists " 
			 + "\t(select users_names from dm_group where r_object_id = '%s' and any users_names=a.user_name) "
			 + " UNION  SELECT r_object_id, group_name as name,  group_name as label, group_class as member_type, description, group_address as member_email, '' as login_name "	
			 + "\tFROM dm_group a "
			 + "\tWHERE a.group_name not in  (select groups_names from dm_group where r_object_id ='%s' and any groups_names=a.group_name) "  
			 + " and a.group_name not in (select i_supergroups_names from dm_group where r_object_id = '%s' and any i_supergroups_names=a.group_name)";
	
	/**
	 * The five placeholders run member id, role name, member id, role name, role name; a row comes
	 * back only if that id is not already a direct member of the named role.
	 */
	public static final String GET_SINGLE_POTENTIAL_MEMBER_IN_ROLE = " SELECT r_object_id,user_name as name,  user_name as label, 'user' as member_type, description, user_address as member_email, user_login_name as login_name  FROM dm_user a "
			 + " WHERE r_is_group = 0  and r_object_id = '%s' " 
			 + " and not exists " 
			 + "\t(select users_names from dm_group where group_name = '%s' and any users_names=a.user_name) "
			 + " UNION  SELECT r_object_id, group_name as name,  group_name as label, group_class as member_type, description, group_address as member_email, '' as login_name "	
			 + "\tFROM dm_group a "
			 + "\tWHERE r_object_id = '%s' "  
			 + " and a.group_name not in  (select groups_names from dm_group where group_name ='%s' and any groups_names=a.group_name) "  
			 + " and a.group_name not in (select i_supergroups_names from dm_group where group_name = '%s' and any i_supergroups_names=a.group_name)";

    RoleMemberDO getCurrentMember(AttributeView attributeView);

    RoleMemberDO getMember(String memberId,  AttributeView attributeView);

    List<RoleMemberDO> getMembers(AttributeView attributeView);
    
    List<RoleMemberDO> getRoleMembers(String roleId, AttributeView attributeView);

    List<RoleMemberDO> getPotentialMembers(String roleId, AttributeView attributeView);
    
    void removeRoleMember(String roleName, String groupName);   
    
    String addRoleMember(String roleName, String groupName);

    List<RoleMemberDO> getApplicationRoles();
    
    RoleMemberDO getApplicationRole(String memberId);
}
