// Stand-in for the repository client API: IDfFormat.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfFormat extends IDfPersistentObject {
    String getAssetClass() throws DfException;

    String getDOSExtension() throws DfException;

    String getMIMEType() throws DfException;
}
