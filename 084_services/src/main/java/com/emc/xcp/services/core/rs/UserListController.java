/*
 * Serves the generic object list endpoint of AbstractObjectListController for User objects at
 * /application/users.
 */
package com.emc.xcp.services.core.rs;

import com.emc.xcp.services.core.domain.User;
import com.emc.xcp.services.framework.rs.AbstractObjectListController;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("com.emc.xcp.services.core.rs.UserListController")
@RequestMapping("/application/users")
public class UserListController extends AbstractObjectListController<User> {

    /**
     * User.class tells the base class which entity type to list.
     */
    public UserListController() {
        super(User.class);
    }

}
