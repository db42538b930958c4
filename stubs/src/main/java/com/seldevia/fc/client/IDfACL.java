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

    void grant(String s, int i, String s2) throws DfException;

    int getAccessorCount() throws DfException;

    String getAccessorName(int i) throws DfException;

    int getAccessorPermit(int i) throws DfException;

    String getAccessorXPermitNames(int i) throws DfException;

    void revokePermit(IDfPermit iDfPermit) throws DfException;

    void setACLClass(int i) throws DfException;

    void setDomain(String s) throws DfException;

    void setObjectName(String s) throws DfException;
}
