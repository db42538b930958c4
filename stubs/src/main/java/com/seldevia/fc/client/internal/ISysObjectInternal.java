// Stand-in for the repository client API: ISysObjectInternal.
package com.seldevia.fc.client.internal;

import java.io.InputStream;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface ISysObjectInternal {
    IDfId getFolderIdEx(int index) throws DfException;

    InputStream getStream(String formatName, int page, String s2, boolean b) throws DfException;

    int getFolderIdCountEx() throws DfException;
}
