// Stand-in for the repository client API: IDfFullTextExpression.
package com.seldevia.fc.client.search;

public interface IDfFullTextExpression {
    void setFuzzySearchEnabled(boolean fuzzySearchEnabled);
}
