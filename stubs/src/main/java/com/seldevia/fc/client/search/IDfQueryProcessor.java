// Stand-in for the repository client API: IDfQueryProcessor.
package com.seldevia.fc.client.search;

import java.util.List;

public interface IDfQueryProcessor {
    void blockingSearch(long maxWaitMillis) throws DfSearchException, InterruptedException;

    IDfQueryStatus getQueryStatus();

    void setRange(int i, int i2);

    List<IDfFacet> getFacets();

    IDfResultsSet getResults();

    int getResultsSize();
}
