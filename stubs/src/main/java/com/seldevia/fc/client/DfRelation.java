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

    public void setChildId(IDfId id) throws DfException {
        RepoBacking.of(this).setChildId(id);
    }

    public void setChildLabel(String s) throws DfException {
        RepoBacking.of(this).setChildLabel(s);
    }

    public void setParentId(IDfId id) throws DfException {
        RepoBacking.of(this).setParentId(id);
    }

    public void setOrderNumber(int i) throws DfException {
        RepoBacking.of(this).setOrderNumber(i);
    }

    public String getRelationName() throws DfException {
        return RepoBacking.of(this).getRelationName();
    }
}
