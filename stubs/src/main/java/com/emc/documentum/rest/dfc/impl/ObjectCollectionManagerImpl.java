// Stand-in for the REST core framework: runs collection queries in the request's session and turns their rows into models of one class.
package com.emc.documentum.rest.dfc.impl;

import java.util.ArrayList;
import java.util.List;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.common.CollectionPaginator;
import com.emc.documentum.rest.dfc.ObjectCollectionManager;
import com.emc.documentum.rest.dfc.conversion.TypedObjectConverter;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.model.CollectionResult;
import com.emc.documentum.rest.model.PersistentObject;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

public class ObjectCollectionManagerImpl<T extends PersistentObject> implements ObjectCollectionManager<T> {

    private final Class<T> type;

    public ObjectCollectionManagerImpl(Class<T> type) {
        this.type = type;
    }

    @Override
    public CollectionResult<T> getPagedCollection(String dql, boolean ranged, int page, int itemsPerPage,
            AttributeView view) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        IDfCollection rows = null;
        try {
            IDfQuery query = new DfQuery();
            query.setDQL(dql);
            rows = query.execute(session, IDfQuery.DF_READ_QUERY);
            CollectionResult<IDfTypedObject> result = CollectionPaginator.paginate(rows, ranged,
                    Math.max(0, (page - 1) * itemsPerPage), itemsPerPage);
            List<T> items = new ArrayList<T>();
            for (IDfTypedObject row : result.getItems()) {
                items.add(new TypedObjectConverter(row, view).convert(type));
            }
            return new CollectionResult<T>(items, result.hasMore());
        } finally {
            DfcSessions.close(rows);
            DfcSessions.release(session);
        }
    }

    @Override
    public List<T> get(String dql, AttributeView view) throws DfException {
        return getPagedCollection(dql, false, 1, 0, view).getItems();
    }

    @Override
    public int count(String countDql) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        IDfCollection rows = null;
        try {
            IDfQuery query = new DfQuery();
            query.setDQL(countDql);
            rows = query.execute(session, IDfQuery.DF_READ_QUERY);
            return rows.next() ? rows.getValueAt(0).asInteger() : 0;
        } finally {
            DfcSessions.close(rows);
            DfcSessions.release(session);
        }
    }
}
