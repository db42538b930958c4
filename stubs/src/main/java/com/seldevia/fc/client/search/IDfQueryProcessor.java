// Stand-in for the repository client API: IDfQueryProcessor.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfQueryProcessor {
    void blockingSearch(long l) throws DfException;

    IDfQueryStatus getQueryStatus() throws DfException;

    void setRange(int i, int i2) throws DfException;

    boolean getFacets() throws DfException;

    IDfResultsSet getResults() throws DfException;

    int getResultsSize() throws DfException;
}
