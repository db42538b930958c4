// Stand-in for the content intelligence API: DocbaseUtil.
package com.seldevia.ci.util;

import com.seldevia.ci.IDocset;
import com.seldevia.fc.client.qb.IDfQueryMgr;

public class DocbaseUtil {
    public static void setDocsetQuery(IDocset iDocset, IDfQueryMgr iDfQueryMgr) {
        throw new UnsupportedOperationException("DocbaseUtil.setDocsetQuery");
    }
}
