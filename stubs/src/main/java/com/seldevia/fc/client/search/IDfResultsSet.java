// Stand-in for the repository client API: IDfResultsSet.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfResultsSet {
    IDfResultEntry getResultAt(int i) throws DfException;

    int size() throws DfException;
}
