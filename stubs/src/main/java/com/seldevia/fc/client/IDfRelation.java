// Stand-in for the repository client API: IDfRelation.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfRelation extends IDfPersistentObject {
    IDfId getChildId() throws DfException;

    IDfId getParentId() throws DfException;

    void setChildId(IDfId id) throws DfException;

    void setChildLabel(String s) throws DfException;

    void setParentId(IDfId id) throws DfException;

    void setOrderNumber(int i) throws DfException;

    String getRelationName() throws DfException;
}
