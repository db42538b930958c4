/*
 * Looks up the dm_user row of the user who is signed in. The login name comes from the Spring
 * Security context and is turned into a quoted literal by getQuotedUserName. That literal goes
 * into a native query on user_login_name, run through the EntityManager given to the constructor.
 */
package com.emc.xcp.services.core.rs;

import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.services.core.domain.CurrentUser;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.apache.log4j.Logger;
import org.springframework.security.core.context.SecurityContextHolder;

public class UserService implements IUserService {

    private static final Logger LOGGER = Logger.getLogger(UserService.class);

    private EntityManager entityManager = null;

    public UserService(final EntityManager entityMgr) {
        entityManager = entityMgr;
    }

    /**
     * Retrieve the current user's details from docbase.
     *
     * @return the current user, null if we are unable to retrieve the login name from the authentication
     *         context.
     */
    public CurrentUser getCurrentUser() {

        String loginName = getQuotedUserName();

        if (null != loginName) {
            String queryTmpl = "select * from dm_user where user_login_name = %s";
            // loginName is already quoted, so it goes into the template as it is.
            String queryStr = String.format(queryTmpl, loginName);
            Query query = entityManager.createNativeQuery(queryStr, CurrentUser.class);
            // getSingleResult throws when no row or several rows match, so null comes back only
            // when there is no authentication.
            CurrentUser currentUser = (CurrentUser) query.getSingleResult();
            return currentUser;
        }
        return null;
    }

    private String getLoginNameFromSecurityContext() {
        if (null != SecurityContextHolder.getContext().getAuthentication()) {
            return SecurityContextHolder.getContext().getAuthentication().getName();
        } else {
            LOGGER.warn("Authentication in SecurityContextHolder.getContext() is null");
            return null;
        }
    }

    /**
     * Get quoted user name using the Documentum DFC Utility
     * 
     * @return quoted string
     */
    public String getQuotedUserName() {

        String userName = getLoginNameFromSecurityContext();
        // Returns null rather than throwing when no Authentication is present; getCurrentUser
        // relies on this to return null.
        if (null != userName) {
            return DfUtil.toQuotedString(getLoginNameFromSecurityContext());
        } else {
            return null;
        }
    }
}
