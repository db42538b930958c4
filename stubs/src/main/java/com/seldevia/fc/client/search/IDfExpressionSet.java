// Stand-in for the repository client API: IDfExpressionSet.
package com.seldevia.fc.client.search;

public interface IDfExpressionSet {
    IDfExpressionSet addExpressionSet();

    IDfFullTextExpression addFullTextExpression(String s);

    IDfSimpleAttrExpression addSimpleAttrExpression(String s, int i, int i2, boolean b, boolean b2, String s2);

    IDfValueListAttrExpression addValueListAttrExpression(String s, int i, int i2, boolean b, boolean b2);

    void addValueRangeAttrExpression(String s, int i, int i2, boolean b, boolean b2, String s2, String s3);

    void setLogicalOperator(int logicalOperator);
}
