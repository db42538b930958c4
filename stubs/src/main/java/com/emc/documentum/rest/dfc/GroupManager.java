// Stand-in for the REST core framework: changes the members of repository groups.
package com.emc.documentum.rest.dfc;

import com.seldevia.fc.common.DfException;

public interface GroupManager {

    void addMember(String groupName, String memberName) throws DfException;

    void removeMember(String groupName, String memberName) throws DfException;
}
