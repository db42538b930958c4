package com.emc.xcp.artifact.datatypes.installer.utils;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public class QueryExecutionUtil {

    /**
     * should be used to execute select queries against docbase
     * @param sess
     * @param queryStr
     * @return
     * @throws DfException
     */
    public static IDfCollection execSelectQuery(IDfSession sess, String queryStr) throws DfException {
        // Runs the query in the read-only mode, mode 1; the caller owns the returned collection
        // and must close it.
        IDfQuery query = new DfQuery(queryStr);
        return query.execute(sess, IDfQuery.DF_QUERY);
    }

    /**
     * should be used to execute DDL queries
     * @param sess
     * @param queryStr
     * @throws DfException
     */
    public static void execDDLQuery(IDfSession sess, String queryStr) throws DfException {
        IDfCollection coll = null;
        try{
            IDfQuery query = new DfQuery(queryStr);
            // Runs in the execute mode, mode 3; the result collection is closed right away because
            // DDL returns nothing the caller needs.
            coll = query.execute(sess, IDfQuery.DF_EXEC_QUERY);
        } finally {
            if(coll != null)
                coll.close();
        }


    }


}
