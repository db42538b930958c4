// Stand-in for the repository client API: a query statement and its execution modes.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfQuery {
    int DF_READ_QUERY = 0;
    int DF_QUERY = 1;
    int DF_EXEC_QUERY = 3;
    int DF_EXECREAD_QUERY = 4;
    int READ_QUERY = DF_READ_QUERY;

    IDfCollection execute(IDfSession session, int queryType) throws DfException;

    String getDQL();

    void setBatchSize(int batchSize);

    void setDQL(String dql);
}
