// Stand-in for the repository client API: IDfValueListAttrExpression.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfValueListAttrExpression {
    void addValue(String s) throws DfException;
}
