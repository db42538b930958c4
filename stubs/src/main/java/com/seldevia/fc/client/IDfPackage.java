// Stand-in for the repository client API: IDfPackage.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

public interface IDfPackage extends IDfPersistentObject {
    int appendNote(String s, boolean b) throws DfException;

    IDfId getComponentId(int i) throws DfException;

    int getComponentIdCount() throws DfException;

    int getNoteCount() throws DfException;

    IDfTime getNoteCreationDate(int i) throws DfException;

    int getNoteFlag(int i) throws DfException;

    IDfId getNoteId(int i) throws DfException;

    String getNoteText(int i) throws DfException;

    String getNoteWriter(int i) throws DfException;

    String getPackageName() throws DfException;

    String getPackageType() throws DfException;

    void removeNote(int i) throws DfException;

    String getComponentName(int i) throws DfException;

    int getPackageFlag() throws DfException;

    String getPortName() throws DfException;
}
