// Stand-in for the repository client API: IDfPackage.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

public interface IDfPackage extends IDfPersistentObject {
    int appendNote(String noteText, boolean persistent) throws DfException;

    IDfId getComponentId(int index) throws DfException;

    int getComponentIdCount() throws DfException;

    int getNoteCount() throws DfException;

    IDfTime getNoteCreationDate(int index) throws DfException;

    int getNoteFlag(int index) throws DfException;

    IDfId getNoteId(int index) throws DfException;

    String getNoteText(int index) throws DfException;

    String getNoteWriter(int index) throws DfException;

    String getPackageName() throws DfException;

    String getPackageType() throws DfException;

    void removeNote(int index) throws DfException;

    String getComponentName(int index) throws DfException;

    int getPackageFlag() throws DfException;

    String getPortName() throws DfException;
}
