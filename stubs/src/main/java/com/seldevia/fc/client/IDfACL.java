// Stand-in for the repository client API: IDfACL.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

public interface IDfACL extends IDfPersistentObject {
    int DF_PERMIT_NONE = 1;
    int DF_PERMIT_BROWSE = 2;
    int DF_PERMIT_READ = 3;
    int DF_PERMIT_RELATE = 4;
    int DF_PERMIT_VERSION = 5;
    int DF_PERMIT_WRITE = 6;
    int DF_PERMIT_DELETE = 7;

    IDfList getPermissions() throws DfException;

    int getPermit(String accessorName) throws DfException;

    void grant(String accessorName, int accessorPermit, String extendedPermissions) throws DfException;

    int getAccessorCount() throws DfException;

    String getAccessorName(int index) throws DfException;

    int getAccessorPermit(int index) throws DfException;

    String getAccessorXPermitNames(int index) throws DfException;

    void revokePermit(IDfPermit iDfPermit) throws DfException;

    void setACLClass(int aclClass) throws DfException;

    void setDomain(String domain) throws DfException;

    void setObjectName(String objectName) throws DfException;
}
