// Stand-in for the repository client API: IDfRelation.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfRelation extends IDfPersistentObject {
    IDfId getChildId() throws DfException;

    IDfId getParentId() throws DfException;

    void setChildId(IDfId childId) throws DfException;

    void setChildLabel(String childLabel) throws DfException;

    void setParentId(IDfId parentId) throws DfException;

    void setOrderNumber(int orderNumber) throws DfException;

    String getRelationName() throws DfException;

    void setRelationName(String relationName) throws DfException;
}
