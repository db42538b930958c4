/*
 * Reads and changes the membership of repository role groups. Listing runs native queries through
 * the JPA EntityManager, turns user rows and group rows into RoleMember objects, sorts them and
 * cuts out one page. Writes fetch the role as an IDfGroup through a session from the session
 * manager provider, add or remove each member, save once and release the session.
 * ApplicationRoleManager maps between an app role id (a repository group name) and its display
 * name in both directions, so a member listed under a display name can be sent back for add or
 * remove and resolves to the same group. It also reports a user's app roles and highest queue
 * role.
 */
package com.emc.xcp.services.core.rs;

import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.persistence.documentum.ISessionManagerProvider;
import com.emc.xcp.services.core.domain.ApplicationRoleManager;
import com.emc.xcp.services.core.domain.GroupAsRoleMember;
import com.emc.xcp.services.core.domain.Role;
import com.emc.xcp.services.core.domain.RoleMember;
import com.emc.xcp.services.core.domain.RoleOutput;
import com.emc.xcp.services.core.domain.UserAsRoleMember;
import com.emc.xcp.services.core.util.RoleMemberComparator;
import com.emc.xcp.services.framework.domain.PagedCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class RoleService {

    /**
     * Each %s receives the quoted role name. The user query selects users listed in the role's
     * users_names, and the group query selects groups listed in its groups_names.
     */
    private static String USER_MEMBER_QUALIFICATION = "select * from dm_user where user_name in (select users_names from dm_group where group_name = %s)";
    private static String GROUP_MEMBER_QUALIFICATION = "select * from dm_group where group_name in (select groups_names from dm_group where group_name = %s)";
    /**
     * Candidate users are non-group dm_user rows that are absent from the role's users_names.
     * Candidate groups leave out groups already in groups_names and groups in the role's
     * i_supergroups_names, and this query takes the role name twice.
     */
    private static String USER_CANDIDATES_QUALIFICATION = "select * from dm_user a where r_is_group = 0 and not exists (select users_names from dm_group where group_name = %s and any users_names=a.user_name)";
    private static String GROUP_CANDIDATES_QUALIFICATION = "select * from dm_group a where a.group_name not in (select groups_names from dm_group where group_name = %s and any groups_names=a.group_name) and a.group_name not in (select i_supergroups_names from dm_group where group_name = %s and any i_supergroups_names=a.group_name)";
    /**
     * The write methods pass this qualification to getObjectByQualification; it matches only a
     * group whose group_class is role.
     */
    private static String ROLE_QUALIFICATION = "dm_group where group_class='role' and group_name=%s";
    private static String EMPTY_STRING = "";

    private static String USER_TYPE = "user";
    private static String GROUP_TYPE = "group";

    private final Log logger = LogFactory.getLog(getClass());

    /**
     * The entity manager.
     */
    @PersistenceContext
    private EntityManager entityMgr;

    @Inject
    private ApplicationRoleManager appRoles;

    @Inject
    private ISessionManagerProvider sessionProvider;

    public PagedCollection<RoleMember> listAllMembers(String roleName, Integer start, Integer limit) {
        List<RoleMember> roleMembers = retrieveRoleMembers(roleName, USER_MEMBER_QUALIFICATION,
                GROUP_MEMBER_QUALIFICATION);
        List<RoleMember> paginatedRoles = generatePaginatedList(roleMembers, start, limit);

        PagedCollection<RoleMember> collection = new PagedCollection<RoleMember>();
        collection.setItems(paginatedRoles);
        // total is the size of the full unpaged list, so clients can page through all entries
        // while items holds only the requested slice.
        collection.setTotal((long) roleMembers.size());
        return collection;
    }

    public PagedCollection<RoleMember> listAllCandidates(String roleName, Integer start, Integer limit) {
        List<RoleMember> roleMembers = retrieveRoleMembers(roleName, USER_CANDIDATES_QUALIFICATION,
                GROUP_CANDIDATES_QUALIFICATION);
        List<RoleMember> paginatedRoles = generatePaginatedList(roleMembers, start, limit);

        PagedCollection<RoleMember> collection = new PagedCollection<RoleMember>();
        collection.setItems(paginatedRoles);
        collection.setTotal((long) roleMembers.size());
        return collection;
    }

    /**
     * Users are added first, then groups, and the whole list is then sorted with
     * RoleMemberComparator. Paging by index across calls depends on that sort giving the same
     * order each time.
     */
    protected List<RoleMember> retrieveRoleMembers(String roleName, String userQuery, String groupQuery) {
        String quotedRoleName = DfUtil.toQuotedString(roleName);
        List<RoleMember> members = new ArrayList<RoleMember>();
        // retrieve users

        String queryStr = String.format(userQuery, quotedRoleName);
        Query query = entityMgr.createNativeQuery(queryStr, UserAsRoleMember.class);

        @SuppressWarnings("unchecked")
        List<UserAsRoleMember> users = query.getResultList();

        // Users always get type user and keep their email; groups added below get an empty email.
        for (UserAsRoleMember user : users) {
            RoleMember member = new RoleMember();
            member.setEmail(user.getEmail());
            member.setName(user.getName());
            member.setDescription(user.getDescription());
            member.setType(USER_TYPE);
            members.add(member);
        }

        // retrieve groups
        queryStr = String.format(groupQuery, quotedRoleName, quotedRoleName);

        // The group query string above is formatted with the role name twice because the candidate
        // query has two placeholders. String.format ignores the extra argument for the member
        // query, which has only one.
        query = entityMgr.createNativeQuery(queryStr, GroupAsRoleMember.class);

        @SuppressWarnings("unchecked")
        List<GroupAsRoleMember> groups = query.getResultList();

        for (GroupAsRoleMember group : groups) {
            // The role itself is skipped, so it never lists as its own member or candidate.
            // retrieveLabel returns the group name when the type is group, ignoring case. For any
            // other type it returns the display name of the app role whose id equals the group
            // name, or blank if none, and blank labels are dropped. For example, a role group
            // named after an app role id appears under that role's display name, and one with no
            // app role match is omitted.
            if (!group.getName().equals(roleName)) {
                String label = retrieveLabel(group.getName(), group.getType());
                if (!label.trim().equals("")) {
                    RoleMember member = new RoleMember();
                    member.setEmail("");
                    member.setDescription(group.getDescription());
                    member.setType(group.getType());
                    member.setName(retrieveLabel(group.getName(), group.getType()));
                    members.add(member);

                }
            }
        }

        Collections.sort(members, new RoleMemberComparator());

        return members;
    }

    /**
     * Returns, in group_name order, the app roles (display name as label, id as value) for each
     * repository group whose i_all_users_names contains the user; groups with no matching app role
     * are skipped. A runtime failure is logged, and whatever was collected up to then is returned,
     * so callers get a possibly empty list rather than an exception.
     */
    public List<RoleOutput> getMemberRoles(String userName) {
        List<RoleOutput> userRoles = new ArrayList<RoleOutput>();
        try {
            String queryString = "select * from dm_group where any i_all_users_names=%s order by group_name";
            String queryStr = String.format(queryString, DfUtil.toQuotedString(userName));

            Query query = entityMgr.createNativeQuery(queryStr, GroupAsRoleMember.class);

            @SuppressWarnings("unchecked")
            List<GroupAsRoleMember> memberRepositoryRoles = query.getResultList();

            for (GroupAsRoleMember groupAsRoleMember : memberRepositoryRoles) {
                Role appRole = getAppRole(groupAsRoleMember.getName());
                if (appRole != null) {
                    RoleOutput roleOutput = new RoleOutput();
                    roleOutput.setLabel(appRole.getName());
                    roleOutput.setValue(appRole.getId());
                    userRoles.add(roleOutput);
                }
            }
            return userRoles;
        } catch (RuntimeException e) {
            if (logger.isErrorEnabled()) {
                logger.error("Unable to retrieve current user roles.", e);
            }
            return userRoles;
        }
    }

    /**
     * Scans the app roles in order and compares ids; returns null when none matches.
     */
    private Role getAppRole(String id) {
        final List<Role> roles = appRoles.getAppRoles();
        for (Role role : roles) {
            if (role.getId().equals(id)) {
                return role;
            }
        }
        return null;
    }

    private String retrieveLabel(final String name, final String type) {
        if (type.equalsIgnoreCase(GROUP_TYPE)) {
            return name;
        } else {
            String label = "";
            for (Role role : appRoles.getAppRoles()) {
                if (role.getId().equals(name)) {
                    label = role.getName();
                    break;
                }
            }
            return label;
        }
    }

    private static String QUEUE_ADMIN = "queue_admin";
    private static String QUEUE_MANAGER = "queue_manager";
    private static String QUEUE_ADVANCE_PROCESSOR = "queue_advance_processor";
    private static String QUEUE_PROCESSOR = "queue_processor";

    private static String QUEUE_ROLE_QUERY = "select * from dm_group where any i_all_users_names = %s and group_class='role' and group_name in ('"
            + QUEUE_PROCESSOR
            + "',"
            + "'"
            + QUEUE_ADMIN
            + "','"
            + QUEUE_ADVANCE_PROCESSOR
            + "','"
            + QUEUE_MANAGER + "')";

    /**
     * Precedence runs queue_admin, then queue_manager, then queue_advance_processor, then
     * queue_processor, so a user in both queue_processor and queue_manager gets queue_manager. An
     * empty string means the user is in none of the four role groups.
     */
    public String getHighestQRoleOfUser(String user) throws DfException {
        String queryStr = String.format(QUEUE_ROLE_QUERY, DfUtil.toQuotedString(user));
        Query query = entityMgr.createNativeQuery(queryStr, GroupAsRoleMember.class);

        @SuppressWarnings("unchecked")
        List<GroupAsRoleMember> groups = query.getResultList();

        List<String> rolesOfUser = new ArrayList<String>();
        for (GroupAsRoleMember group : groups) {
            rolesOfUser.add(group.getName());
        }
        if (rolesOfUser.contains(QUEUE_ADMIN)) {
            return QUEUE_ADMIN;
        } else if (rolesOfUser.contains(QUEUE_MANAGER)) {
            return QUEUE_MANAGER;
        } else if (rolesOfUser.contains(QUEUE_ADVANCE_PROCESSOR)) {
            return QUEUE_ADVANCE_PROCESSOR;
        } else if (rolesOfUser.contains(QUEUE_PROCESSOR)) {
            return QUEUE_PROCESSOR;
        }

        return "";

    }

    /**
     * Member type is compared case-sensitively. group adds a group by name and user adds a user by
     * name. Any other type is treated as an app role display name: it is translated to its id and
     * added as a group, or skipped when no app role has that name. One save after the loop stores
     * all changes, and the finally block releases the session even when the lookup or the save
     * throws.
     */
    public void addRoleMembers(String roleName, List<RoleMember> members) throws DfException {

        String queryStr = String.format(ROLE_QUALIFICATION, DfUtil.toQuotedString(roleName));

        IDfSessionManager sessionManager = sessionProvider.getSessionManager();
        IDfSession dfSession = null;

        try {
            dfSession = sessionManager.getSession(sessionProvider.getSessionManagerCache().getRepository());
            IDfGroup role = (IDfGroup) dfSession.getObjectByQualification(queryStr);

            for (RoleMember member : members) {
                if (member.getType().equals(GROUP_TYPE)) {
                    role.addGroup(member.getName());
                } else if (member.getType().equals(USER_TYPE)) {
                    role.addUser(member.getName());
                } else {
                    String name = retrieveDocbaseRoleName(member.getName());
                    if (!name.equals(EMPTY_STRING))
                        role.addGroup(name);
                }
            }

            role.save();

        } finally {
            if (dfSession != null) {
                sessionManager.release(dfSession);
            }
        }
    }

    /**
     * Single-member form of addRoleMembers, with the same type rules and one save.
     */
    public void addRoleMember(String roleName, RoleMember member) throws DfException {

        IDfSessionManager sessionManager = sessionProvider.getSessionManager();
        IDfSession dfSession = null;

        try {
            dfSession = sessionManager.getSession(sessionProvider.getSessionManagerCache().getRepository());
            String queryStr = String.format(ROLE_QUALIFICATION, DfUtil.toQuotedString(roleName));

            IDfGroup role = (IDfGroup) dfSession.getObjectByQualification(queryStr);

            if (member.getType().equals(GROUP_TYPE)) {
                role.addGroup(member.getName());
            } else if (member.getType().equals(USER_TYPE)) {
                role.addUser(member.getName());
            } else {
                String name = retrieveDocbaseRoleName(member.getName());
                if (!name.equals(EMPTY_STRING))
                    role.addGroup(name);
            }

            role.save();

        } finally {
            if (dfSession != null) {
                sessionManager.release(dfSession);
            }
        }
    }

    /**
     * Mirrors addRoleMembers: the same type mapping selects removeGroup or removeUser, unmatched
     * app role names are skipped, and one save stores all removals.
     */
    public void removeRoleMembers(String roleName, List<RoleMember> members) throws DfException {

        String queryStr = String.format(ROLE_QUALIFICATION, DfUtil.toQuotedString(roleName));

        IDfSessionManager sessionManager = sessionProvider.getSessionManager();
        IDfSession dfSession = null;

        try {
            dfSession = sessionManager.getSession(sessionProvider.getSessionManagerCache().getRepository());
            IDfGroup role = (IDfGroup) dfSession.getObjectByQualification(queryStr);

            for (RoleMember member : members) {
                if (member.getType().equals(GROUP_TYPE)) {
                    role.removeGroup(member.getName());
                } else if (member.getType().equals(USER_TYPE)) {
                    role.removeUser(member.getName());
                } else {
                    String name = retrieveDocbaseRoleName(member.getName());
                    if (!name.equals(EMPTY_STRING))
                        role.removeGroup(name);
                }
            }

            role.save();
        } finally {
            if (dfSession != null) {
                sessionManager.release(dfSession);
            }
        }
    }

    /**
     * Single-member form of removeRoleMembers.
     */
    public void removeRoleMember(String roleName, RoleMember member) throws DfException {

        String queryStr = String.format(ROLE_QUALIFICATION, DfUtil.toQuotedString(roleName));

        IDfSessionManager sessionManager = sessionProvider.getSessionManager();
        IDfSession dfSession = null;

        try {
            dfSession = sessionManager.getSession(sessionProvider.getSessionManagerCache().getRepository());
            IDfGroup role = (IDfGroup) dfSession.getObjectByQualification(queryStr);

            if (member.getType().equals(GROUP_TYPE)) {
                role.removeGroup(member.getName());
            } else if (member.getType().equals(USER_TYPE)) {
                role.removeUser(member.getName());
            } else {
                String name = retrieveDocbaseRoleName(member.getName());
                if (!name.equals(EMPTY_STRING))
                    role.removeGroup(name);
            }

            role.save();
        } finally {
            if (dfSession != null) {
                sessionManager.release(dfSession);
            }
        }
    }

    /**
     * Copies the entries from index start up to, but not including, the smaller of start + limit
     * and the list size. With 7 members, start 5 and limit 5, it returns entries 5 and 6; a start
     * at or past the size gives an empty page.
     */
    private static List<RoleMember> generatePaginatedList(List<RoleMember> roleMembers, Integer start, Integer limit) {
        List<RoleMember> paginatedList = new ArrayList<RoleMember>();
        // paginate
        for (int i = start; i < roleMembers.size() && i < (start + limit); i++) {
            paginatedList.add(roleMembers.get(i));
        }

        return paginatedList;
    }

    // Retrieving the corresponding role id
    private String retrieveDocbaseRoleName(String roleName) {
        // The inverse of retrieveLabel: maps an app role display name to its id. It returns
        // EMPTY_STRING when no app role has that name, and callers treat that as a member to skip.
        String name = EMPTY_STRING;
        for (Role role : appRoles.getAppRoles()) {
            if (role.getName().equals(roleName)) {
                name = role.getId();
                break;
            }
        }
        return name;
    }
}
