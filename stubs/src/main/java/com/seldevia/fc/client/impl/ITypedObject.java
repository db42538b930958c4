// Stand-in for the repository client API: ITypedObject.
package com.seldevia.fc.client.impl;

import com.seldevia.fc.common.DfException;

public interface ITypedObject {
    String getTypeName() throws DfException;

    boolean isModified(String attrName) throws DfException;
}
