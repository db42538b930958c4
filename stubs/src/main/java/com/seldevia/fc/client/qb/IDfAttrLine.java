// Stand-in for the repository client API: IDfAttrLine.
package com.seldevia.fc.client.qb;

import com.seldevia.fc.common.DfException;

public interface IDfAttrLine {
    void setAttr(String s) throws DfException;

    void setRelationalOp(int i) throws DfException;

    void setValue(String s) throws DfException;
}
