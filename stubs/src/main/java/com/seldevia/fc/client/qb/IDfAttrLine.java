// Stand-in for the repository client API: IDfAttrLine.
package com.seldevia.fc.client.qb;

import com.seldevia.fc.common.DfException;

public interface IDfAttrLine {
    void setAttr(String attr) throws DfException;

    void setRelationalOp(int relationalOp) throws DfException;

    void setValue(String value) throws DfException;
}
