/*
 * Serves one user, looked up by user name under /application/users/{id}, by reading its dm_user
 * row through a native JPA query inside a read-only transaction. The constructor gives
 * AbstractTypedController the type User.class, and error messages use that type's simple name.
 */
package com.emc.xcp.services.core.rs;

import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.services.core.domain.User;
import com.emc.xcp.services.framework.rs.AbstractTypedController;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("com.emc.xcp.services.core.rs.UserController")
@RequestMapping("/application/users/{id}")
public class UserController extends AbstractTypedController<User> {

    @PersistenceContext
    private EntityManager entityMgr;

    public UserController() {
        super(User.class);
    }

    /**
     * Retrieve the user with the given user name
     *
     * @return the user
     */
    @Transactional(readOnly = true)
    @RequestMapping(method = RequestMethod.GET)
    public @ResponseBody
    User get(@PathVariable("id") String id) {
        User user = null;
        try {
            final String queryTmpl = "select * from dm_user where user_name = %s";

            String queryStr = String.format(queryTmpl, DfUtil.toQuotedString(id));
            Query query = entityMgr.createNativeQuery(queryStr, User.class);
            // getSingleResult throws a RuntimeException when no row or more than one row matches.
            // The catch turns it into E_CORE_GET_OBJECT_FAILED and keeps the original cause.
            user = (User) query.getSingleResult();

        } catch (RuntimeException e) {
            throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED", new String[] { getType().getSimpleName() },
                    e);
        }
        // A null result raises the same error code, but with no cause attached.
        if (null == user) {
            throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED", new String[] { getType().getSimpleName() },
                    null);
        }

        return user;
    }
}
