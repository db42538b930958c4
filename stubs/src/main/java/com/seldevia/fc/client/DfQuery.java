// Stand-in for the repository client API: a query statement; execute runs it against the repository.
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.repository.RepoSession;

import com.seldevia.fc.common.DfException;

public class DfQuery implements IDfQuery {
    public static final int DF_READ_QUERY = IDfQuery.DF_READ_QUERY;
    public static final int DF_EXEC_QUERY = IDfQuery.DF_EXEC_QUERY;

    private String dql;
    private int batchSize;

    public DfQuery() {
    }

    public DfQuery(String dql) {
        this.dql = dql;
    }

    public String getDQL() {
        return dql;
    }

    public void setDQL(String dql) {
        this.dql = dql;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public IDfCollection execute(IDfSession session, int queryType) throws DfException {
        return RepoSession.of(session).collection(dql);
    }
}
