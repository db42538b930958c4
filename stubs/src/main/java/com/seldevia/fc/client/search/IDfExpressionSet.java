// Stand-in for the repository client API: IDfExpressionSet.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfExpressionSet {
    IDfExpressionSet addExpressionSet() throws DfException;

    IDfFullTextExpression addFullTextExpression(String s) throws DfException;

    IDfSimpleAttrExpression addSimpleAttrExpression(String s, int i, int i2, boolean b, boolean b2, String s2) throws DfException;

    IDfValueListAttrExpression addValueListAttrExpression(String s, int i, int i2, boolean b, boolean b2) throws DfException;

    void addValueRangeAttrExpression(String s, int i, int i2, boolean b, boolean b2, String s2, String s3) throws DfException;

    void setLogicalOperator(int i) throws DfException;
}
