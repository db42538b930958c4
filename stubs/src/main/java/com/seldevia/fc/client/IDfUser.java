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

    void setUserDelegation(String userDelegation) throws DfException;

    void setWorkflowDisabled(boolean workflowDisabled) throws DfException;

    String getUserAddress() throws DfException;

    String getUserOSName() throws DfException;
}
