/*
 * Builds the current user's attribute map: the name and login name come from the request's
 * RepositoryContextHolder, and the address from the user record loaded through the persistence
 * facade.
 */
package com.emc.xcp.rest.search.commons;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.RoleMemberDO;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class UserService implements IUserService {

    Logger logger = LoggerFactory.getLogger(UserService.class);

    @Autowired
    private PersistenceFacade persistenceFacade;

    @Override
    public Map<UserAttribute, String> getCurrentUserInfo() {
        String userName = null;
        Map<UserAttribute, String> userInfo = new HashMap<UserAttribute, String>();
        // The loaded record is used only for its address, and it must not be null because it is
        // dereferenced below.
        RoleMemberDO user = persistenceFacade.getUser();
        userName = RepositoryContextHolder.getUserName();
        // All three keys are always present; each value is whatever its source returns, null
        // included.
        userInfo.put(UserAttribute.NAME, userName);
        userInfo.put(UserAttribute.ADDRESS, user.getUserAddress());
        userInfo.put(UserAttribute.LOGIN_NAME, RepositoryContextHolder.getLoginName());

        return userInfo;
    }
}
