// Stand-in for the REST core framework: reads one page of rows out of a query collection.
package com.emc.documentum.rest.common;

import java.util.ArrayList;
import java.util.List;

import com.emc.documentum.rest.model.CollectionResult;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

public class CollectionPaginator {

    /**
     * Skips offset rows (none when the query was already ranged), then reads up to limit rows (all when limit is
     * not positive); hasMore tells whether a further row followed.
     */
    public static CollectionResult<IDfTypedObject> paginate(IDfCollection collection, boolean ranged, int offset,
            int limit) throws DfException {
        List<IDfTypedObject> rows = new ArrayList<IDfTypedObject>();
        int skip = ranged ? 0 : offset;
        boolean more = false;
        while (collection.next()) {
            if (skip > 0) {
                skip--;
            } else if (limit > 0 && rows.size() >= limit) {
                more = true;
                break;
            } else {
                rows.add(collection.getTypedObject());
            }
        }
        return new CollectionResult<IDfTypedObject>(rows, more);
    }
}
