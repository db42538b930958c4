// Stand-in for the repository client API: IDfValueListAttrExpression.
package com.seldevia.fc.client.search;

public interface IDfValueListAttrExpression {
    void addValue(String value);
}
