// Stand-in for the repository client API: IDfActivity.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfActivity extends IDfSysObject {
    IDfCollection getPackagesMetaData() throws DfException;

    int getTransitionType() throws DfException;

    int getExecSubtype() throws DfException;

    int getPerformerFlag() throws DfException;

    String getPerformerName() throws DfException;

    int getPackageCount() throws DfException;

    String getPackageName(int index) throws DfException;

    String getPackageType(int index) throws DfException;

    int getPackageFlag(int index) throws DfException;

    int getTransitionMaxOutputCount() throws DfException;
}
