// Stand-in for the repository client API: IDfSimpleAttrExpression.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfSimpleAttrExpression {
    void setExactMatchEnabled(boolean b) throws DfException;

    void setFuzzySearchEnabled(boolean b) throws DfException;
}
