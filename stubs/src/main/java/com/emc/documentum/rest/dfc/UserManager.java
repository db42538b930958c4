// Stand-in for the REST core framework: reads repository users.
package com.emc.documentum.rest.dfc;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.model.UserObject;
import com.seldevia.fc.common.DfException;

public interface UserManager {

    UserObject currentUser(AttributeView view) throws DfException;

    UserObject get(String userName, AttributeView view) throws DfException;
}
