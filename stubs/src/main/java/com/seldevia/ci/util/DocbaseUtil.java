// Stand-in for the content intelligence API: DocbaseUtil. The docset's source query (the query manager's DQL) is kept
// on the docset object in its "query" attribute.
package com.seldevia.ci.util;

import com.seldevia.ci.IDocset;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.qb.IDfQueryMgr;
import com.seldevia.fc.common.DfException;

public class DocbaseUtil {
    public static void setDocsetQuery(IDocset iDocset, IDfQueryMgr iDfQueryMgr) throws DfException {
        ((IDfPersistentObject) iDocset).setString("query", iDfQueryMgr.toString());
    }
}
