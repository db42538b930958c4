// Stand-in for the repository client API: IDfFullTextExpression.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfFullTextExpression {
    void setFuzzySearchEnabled(boolean b) throws DfException;
}
