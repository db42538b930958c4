// Stand-in for the repository client API: IDfCollection.
package com.seldevia.fc.client;

import java.io.ByteArrayInputStream;

import com.seldevia.fc.common.DfException;

public interface IDfCollection extends IDfTypedObject {
    int DF_INITIAL_STATE = 0;
    int DF_READY_STATE = 1;
    int DF_CLOSED_STATE = 2;

    void close() throws DfException;

    ByteArrayInputStream getBytesBuffer(String s, String s2, String s3, int i) throws DfException;

    int getState();

    int getStateEx();

    IDfTypedObject getTypedObject() throws DfException;

    boolean next() throws DfException;
}
