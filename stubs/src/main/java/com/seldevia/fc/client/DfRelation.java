// Stand-in for the repository client API: DfRelation.
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.repository.RepoBacking;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public class DfRelation extends DfPersistentObject implements IDfRelation {

    public IDfId getChildId() throws DfException {
        return RepoBacking.of(this).getChildId();
    }

    public IDfId getParentId() throws DfException {
        return RepoBacking.of(this).getParentId();
    }

    public void setChildId(IDfId childId) throws DfException {
        RepoBacking.of(this).setChildId(childId);
    }

    public void setChildLabel(String childLabel) throws DfException {
        RepoBacking.of(this).setChildLabel(childLabel);
    }

    public void setParentId(IDfId parentId) throws DfException {
        RepoBacking.of(this).setParentId(parentId);
    }

    public void setOrderNumber(int orderNumber) throws DfException {
        RepoBacking.of(this).setOrderNumber(orderNumber);
    }

    public String getRelationName() throws DfException {
        return RepoBacking.of(this).getRelationName();
    }
}
