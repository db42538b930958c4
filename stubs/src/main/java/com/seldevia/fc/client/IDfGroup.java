// Stand-in for the repository client API: IDfGroup.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfGroup extends IDfPersistentObject {
    void addGroup(String s) throws DfException;

    boolean isUserInGroup(String s) throws DfException;

    void removeGroup(String s) throws DfException;

    void addUser(String s) throws DfException;

    void removeUser(String s) throws DfException;

    String getGroupAddress() throws DfException;

    String getGroupName() throws DfException;

    void setGroupClass(String groupClass) throws DfException;

    void setGroupName(String groupName) throws DfException;
}
