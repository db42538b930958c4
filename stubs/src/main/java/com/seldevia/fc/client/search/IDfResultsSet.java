// Stand-in for the repository client API: IDfResultsSet.
package com.seldevia.fc.client.search;

public interface IDfResultsSet {
    IDfResultEntry getResultAt(int index);

    int size();
}
