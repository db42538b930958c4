// Stand-in for the repository client API: IPersistentObject.
package com.seldevia.fc.client.impl;

import com.seldevia.fc.common.DfException;

public interface IPersistentObject {
    void markDeletedForRead() throws DfException;
}
