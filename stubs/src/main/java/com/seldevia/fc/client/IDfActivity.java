// Stand-in for the repository client API: IDfActivity.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfActivity extends IDfSysObject {
    IDfCollection getPackagesMetaData() throws DfException;

    int getTransitionType() throws DfException;

    int getExecSubtype() throws DfException;

    int getPerformerFlag() throws DfException;

    String getPerformerName() throws DfException;
}
