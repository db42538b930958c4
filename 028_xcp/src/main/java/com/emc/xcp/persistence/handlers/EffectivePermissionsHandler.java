/*
 * Computes the permission names that an object grants to the session's login user and returns them
 * as a custom attribute value. getValue works on a sys object that is already in the parameter
 * map. getValues pairs each object id with its prefetched attributes; when acl_name is present it
 * evaluates that ACL and does not load the object. Otherwise it loads the sys object. Every route
 * ends in getPermits, which merges the basic permit level, owner permit, superuser status and
 * extended permit names into one list. ACLs and superuser flags are cached in instance maps for
 * the life of the handler.
 */
package com.emc.xcp.persistence.handlers;

import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives every lookup of this bean a new instance, so the ACL and user caches below
 * are not shared between lookups.
 */
@Component
@Scope("prototype")
public class EffectivePermissionsHandler implements CustomAttributeHandler {

    @Inject
    private SessionManagerProvider sessionManagerProvider;

    private static final Logger LOGGER = Logger.getLogger(EffectivePermissionsHandler.class);

    @Override
    public Object getValue(Map<String, Object> parameterMap) {
        // The object is looked up by the fully qualified interface name. A missing value or one
        // that is not a sys object yields an empty list, not null.
        Object sysObject = parameterMap.get(IDfPersistentObject.class.getName());
        if ((sysObject != null) && (sysObject instanceof IDfSysObject)) {
            return getPermits((IDfSysObject) sysObject, null, null).getEffectivePerms();
        }

        return new ArrayList<String>();
    }

    @Override
    public String[] getRequiredAttributes() {
        // These are the attributes a caller should fetch for each object and pass to getValues.
        // The ACL path reads acl_name, acl_domain, owner_name and owner_permit from them.
        return new String[] { "acl_name", "acl_domain", "owner_name", "owner_permit", "r_frozen_flag",
                "r_immutable_flag", "r_lock_owner" };
    }

    /**
     * Results are positional: values.get(i) must belong to objectIds.get(i), so values needs at
     * least as many entries as objectIds. Each output element is a one-entry map from an id to its
     * permission list, in input order.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Map<String, Object>> getValues(List<String> objectIds, List<Map<String, Object>> values) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Gettting permissons for object ids count:[" + objectIds.size() + "]");
        }
        // The start time is read only when debug logging is on. The elapsed value computed after
        // the loop is logged only under the same condition.
        long currTime = 0;
        if (LOGGER.isDebugEnabled()) {
            currTime = System.currentTimeMillis();
        }


        List<Map<String, Object>> allCustomValues = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < objectIds.size(); i++) {
            Map<String, Object> customValues = new HashMap<String, Object>();
            String objectId = objectIds.get(i);
            Map<String, Object> parameters = values.get(i);
            customValues.put(objectId, buildCustomValue(objectId, parameters));
            allCustomValues.add(customValues);
        }
        currTime = System.currentTimeMillis() - currTime;
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Get effective permissions getValues took processing time: [" + currTime + "] for objectids count["
                    + objectIds.size() + " ]");
        }
        return allCustomValues;

    }

    /**
     * Matches a substring in the upper-cased comma list, so extendPermName must already be upper
     * case. For example, "change_state,delete_object" contains "DELETE_OBJECT" and returns true. A
     * null or empty list returns false.
     */
    private boolean hasExtPermit(String xPermitNames, String extendPermName) {
        if (xPermitNames == null || xPermitNames.length() <= 0) {
            return false;
        }

        if (xPermitNames.toUpperCase().indexOf(extendPermName) > -1) {
            return true;
        }

        return false;
    }

    private Object buildCustomValue(String objectId, Map<String, Object> parameterMap) {
        EffectivePermissions effectivePermissions = getEffectivePermits(objectId, parameterMap);
        return effectivePermissions.getEffectivePerms();
    }

    private EffectivePermissions getEffectivePermits(String objectId, Map<String, Object> parameterMap) {
        // A session is taken for the provider's repository and released in finally on every exit,
        // including after a repository error.
        IDfSessionManager sm = sessionManagerProvider.getSessionManager();
        IDfSession session = null;
        try {
            session = sm.getSession(sessionManagerProvider.getRepository());
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Calling getObject with caching for object id :[" + objectId + "]");
            }
            String aclName = (String) parameterMap.get("acl_name");;
            String aclDomain = (String) parameterMap.get("acl_domain");
            // When the prefetched attributes hold an ACL name, the ACL is evaluated directly. The
            // cache key joins name and domain, so "docs_acl" in domain "ops" gives "docs_acl/ops",
            // and a null domain becomes the text "null".
            if (aclName != null) {
                String aclCacheKey = aclName + "/" + aclDomain;
                IDfACL aclObj = aclWithSameNameCache.get(aclCacheKey);
                if (aclObj == null) {
                    aclObj = session.getACL(aclDomain, aclName);
                    // A fetched ACL stays cached for the life of this instance, with no expiry.
                    aclWithSameNameCache.put(aclCacheKey, aclObj);
                }
                return getPermits(null, aclObj, parameterMap);
            } else {
                LOGGER.warn("Missing required parameter: acl_name. Fetching the acl from sys object");
                IDfId id = new DfId(objectId);
                // Without an ACL name, the object itself is loaded through the session's object
                // cache, with CACHE_TIME as the cache-time argument.
                IDfPersistentObject persistentObject = session.getObjectWithCaching(id, null, null, CACHE_TIME, false, false);
                return getPermits((IDfSysObject) persistentObject, null, null);
            }
        } catch (DfException e) {
            // Any repository error gives an empty permission list instead of an exception.
            LOGGER.error(e.toString(), e.getCause());
            return new EffectivePermissions();
        } finally {
            if (session != null) {
                sm.release(session);
            }
        }
    }

    /**
     * Exactly one source is used. If sysObj is non-null it is used; otherwise aclObj is used
     * together with owner_name and owner_permit from parameterMap, which must then be present.
     */
    private EffectivePermissions getPermits(IDfSysObject sysObj, IDfACL aclObj, Map<String, Object> parameterMap) {
        try {
            EffectivePermissions effectivePermissions = new EffectivePermissions();
            List<String> effectivePerms = effectivePermissions.getEffectivePerms();
            Boolean isSuperUser;
            Integer permit;
            int owner_permit;
            String exPermits;
            boolean isOwner;
            if (sysObj != null) {
                String userLoginName = sysObj.getSession().getLoginUserName();
                // The superuser status is cached by login name, so getUser runs once per user for
                // this instance. An unknown user produces an empty result.
                isSuperUser = userMap.get(userLoginName);
                if (isSuperUser == null) {
                    LOGGER.debug("Calling getUser() for login name  :[" + userLoginName + "]");
                    IDfUser user = sysObj.getSession().getUser(userLoginName);
                    if (user == null) {
                        return new EffectivePermissions();
                    }
                    isSuperUser = user.isSuperUser();
                    userMap.put(userLoginName, isSuperUser);
                }
                permit = sysObj.getPermit();
                owner_permit = sysObj.getOwnerPermit();
                exPermits = sysObj.getXPermitNames(null);
                isOwner = sysObj.getOwnerName().equals(userLoginName);
            } else {
                IDfSession dfSession = aclObj.getSession();
                String currentUser = dfSession.getLoginUserName();
                String ownerName = (String)parameterMap.get("owner_name");;
                // owner_permit is turned into text and then parsed, so it may arrive as a number
                // or as a numeric string.
                String ownerPermit = parameterMap.get("owner_permit").toString();
                isOwner = ownerName.equals(currentUser);
                isSuperUser = dfSession.getUser(null).isSuperUser();
                owner_permit = Integer.parseInt(ownerPermit);
                permit = aclObj.getPermit(currentUser);
                exPermits = aclObj.getXPermitNames(currentUser);
            }

            // An owner keeps the higher of the basic permit and the owner permit: permit 3 with
            // owner_permit 7 becomes 7.
            if (owner_permit > permit && isOwner) {
                permit = owner_permit;
            }

            // 6 is the write permit
            if ((isOwner || isSuperUser) && permit >= 6) {
                effectivePerms.add("CHANGE_STATE");
            } else if (permit >= 6) {
                // Without ownership or superuser rights, the write level alone is not enough.
                // CHANGE_STATE then also needs the matching extended permit.
                boolean canChangeState = hasExtPermit(exPermits, "CHANGE_STATE");
                if (canChangeState) {
                    effectivePerms.add("CHANGE_STATE");
                }
            }
            // An extended DELETE_OBJECT permit is recorded whatever the basic level is, and below
            // it also adds the delete level name.
            if (hasExtPermit(exPermits, "DELETE_OBJECT")) {
                effectivePerms.add("DELETE_OBJECT");
            }

            // Adds every basic level name from permit down to browse, highest first: permit 6 adds
            // write, version, relate, read and browse. A permit above 7 maps to none through the
            // Permits fallback.
            for (int i = permit; i > 1; i--) {
                String permissionName = Permits.getNameByValue(i);
                if (!effectivePerms.contains(permissionName)) {
                    effectivePerms.add(permissionName);
                }
            }

            // Extended names are added with the spelling the repository gives them. Only exact
            // duplicates of names already present are skipped.
            List<String> extendedPermissions = Arrays.asList(exPermits.split(","));
            for (String extendedPermit : extendedPermissions) {
                if (!effectivePerms.contains(extendedPermit)) {
                    effectivePerms.add(extendedPermit);
                }
            }

            // The loop above adds nothing for levels at or below 1, so this adds "none" for them;
            // level 0 also maps to "none".
            if (permit <= 1 && !effectivePerms.contains(Permits.getNameByValue(permit))) {
                effectivePerms.add(Permits.getNameByValue(permit));
            }

            // 7 is the delete permit
            if (effectivePerms.contains("DELETE_OBJECT") && !effectivePerms.contains(Permits.getNameByValue(7))) {
                // Trace: permit 3, not the owner, extended permit "DELETE_OBJECT" gives
                // [DELETE_OBJECT, read, browse, delete].
                effectivePerms.add(Permits.getNameByValue(7));
            }

            effectivePermissions.setEffectivePerms(effectivePerms);
            return effectivePermissions;
        } catch (DfException e) {
            LOGGER.error(e.toString(), e.getCause());
            return new EffectivePermissions();
        }
    }

    /**
     * Keyed by ACL name and domain joined by a slash. This map has package visibility, and entries
     * are never removed.
     */
    Map<String, IDfACL> aclWithSameNameCache = new HashMap<String, IDfACL>();
    /**
     * Maps a login name to its superuser flag. It is filled only on the sys object path.
     */
    private Map<String, Boolean> userMap = new HashMap<String, Boolean>();
    /**
     * The text "600", passed as the cache-time argument when objects are loaded.
     */
    private static final String CACHE_TIME = Integer.toString(10 * 60);
}
