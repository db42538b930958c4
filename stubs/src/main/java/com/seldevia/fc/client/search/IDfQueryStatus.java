// Stand-in for the repository client API: IDfQueryStatus.
package com.seldevia.fc.client.search;

public interface IDfQueryStatus {
    IDfSourceStatus getSourceStatus(String s);

    String getHistory();

    int getStatus();
}
