// Stand-in for the repository client API: IDfCollection.
package com.seldevia.fc.client;

import java.io.ByteArrayInputStream;

import com.seldevia.fc.common.DfException;

public interface IDfCollection extends IDfTypedObject {
    int DF_CLOSED_STATE = 2;

    void close() throws DfException;

    ByteArrayInputStream getBytesBuffer(String attrName, String s2, String s3, int value) throws DfException;

    int getState();

    int getStateEx();

    IDfTypedObject getTypedObject() throws DfException;

    boolean next() throws DfException;
}
