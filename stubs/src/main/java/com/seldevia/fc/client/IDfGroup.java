// Stand-in for the repository client API: IDfGroup.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfGroup extends IDfPersistentObject {
    void addGroup(String groupName) throws DfException;

    boolean isUserInGroup(String userName) throws DfException;

    void removeGroup(String groupName) throws DfException;

    void addUser(String userName) throws DfException;

    void removeUser(String userName) throws DfException;

    String getGroupAddress() throws DfException;

    String getGroupName() throws DfException;

    void setGroupClass(String groupClass) throws DfException;

    void setGroupName(String groupName) throws DfException;
}
