// Stand-in for the repository client API: IDfQueryStatus.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfQueryStatus {
    IDfSourceStatus getSourceStatus(String s) throws DfException;

    String getHistory() throws DfException;

    int getStatus() throws DfException;
}
