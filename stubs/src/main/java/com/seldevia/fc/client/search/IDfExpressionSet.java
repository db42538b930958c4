// Stand-in for the repository client API: IDfExpressionSet.
package com.seldevia.fc.client.search;

public interface IDfExpressionSet {
    IDfExpressionSet addExpressionSet();

    IDfFullTextExpression addFullTextExpression(String term);

    IDfSimpleAttrExpression addSimpleAttrExpression(String attrName, int i, int operation, boolean caseSensitive, boolean repeated, String value);

    IDfValueListAttrExpression addValueListAttrExpression(String attrName, int i, int operation, boolean caseSensitive, boolean repeated);

    void addValueRangeAttrExpression(String attrName, int i, int i2, boolean caseSensitive, boolean repeated, String from, String to);

    void setLogicalOperator(int logicalOperator);
}
