// Stand-in for the repository client API: IDfSimpleAttrExpression.
package com.seldevia.fc.client.search;

public interface IDfSimpleAttrExpression {
    void setExactMatchEnabled(boolean exactMatchEnabled);

    void setFuzzySearchEnabled(boolean fuzzySearchEnabled);
}
