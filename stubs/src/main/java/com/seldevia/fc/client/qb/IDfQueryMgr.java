// Stand-in for the repository client API: IDfQueryMgr.
package com.seldevia.fc.client.qb;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public interface IDfQueryMgr {
    void initialize(IDfSession session) throws DfException;

    IDfAttrLine insertAttrLine(int i, int i2, int i3) throws DfException;

    void setObjectType(String objectType) throws DfException;
}
