// Stand-in for the repository client API: IDfUser.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfUser extends IDfPersistentObject {
    String getDefaultFolder() throws DfException;

    String getUserDelegation() throws DfException;

    String getUserLoginName() throws DfException;

    String getUserName() throws DfException;

    boolean isGroup() throws DfException;

    boolean isSuperUser() throws DfException;

    boolean isSystemAdmin() throws DfException;

    boolean isWorkflowDisabled() throws DfException;

    void setUserDelegation(String s) throws DfException;

    void setWorkflowDisabled(boolean b) throws DfException;

    String getUserAddress() throws DfException;

    String getUserOSName() throws DfException;
}
