// Stand-in for the repository client API: DfRelation.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public class DfRelation extends DfPersistentObject implements IDfRelation {

    public IDfId getChildId() throws DfException {
        throw new UnsupportedOperationException("DfRelation.getChildId");
    }

    public IDfId getParentId() throws DfException {
        throw new UnsupportedOperationException("DfRelation.getParentId");
    }

    public void setChildId(IDfId childId) throws DfException {
        throw new UnsupportedOperationException("DfRelation.setChildId");
    }

    public void setChildLabel(String childLabel) throws DfException {
        throw new UnsupportedOperationException("DfRelation.setChildLabel");
    }

    public void setParentId(IDfId parentId) throws DfException {
        throw new UnsupportedOperationException("DfRelation.setParentId");
    }

    public void setOrderNumber(int orderNumber) throws DfException {
        throw new UnsupportedOperationException("DfRelation.setOrderNumber");
    }

    public String getRelationName() throws DfException {
        throw new UnsupportedOperationException("DfRelation.getRelationName");
    }
}
