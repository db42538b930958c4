// Stand-in: the in-memory repository behind the repository client API. The rows of a query result, read one at a time.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import java.io.ByteArrayInputStream;
import java.util.List;

public class RepoCollection extends RepoTypedObject implements IDfCollection {
    public static final int DF_INITIAL_STATE = 0, DF_READY_STATE = 1, DF_CLOSED_STATE = 2, DF_NO_MORE_ROWS_STATE = 3;

    private final List<RObject> rows;
    private int next;
    private int state = DF_INITIAL_STATE;

    public RepoCollection(List<RObject> rows, RepoSession session) {
        super(rows.isEmpty() ? new RObject(null, new RType("dm_query_result", null)) : rows.get(0), session);
        this.rows = rows;
    }

    public void close() throws DfException {
        state = DF_CLOSED_STATE;
    }

    public ByteArrayInputStream getBytesBuffer(String attrName, String s2, String s3, int i) throws DfException {
        return new ByteArrayInputStream(getAllRepeatingStrings(attrName, "").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public int getState() {
        return state;
    }

    public int getStateEx() {
        return state;
    }

    public IDfTypedObject getTypedObject() throws DfException {
        return new RepoTypedObject(o, session);
    }

    public boolean next() throws DfException {
        if (state == DF_CLOSED_STATE) {
            throw new DfException("DM_API_E_COLLECTION_CLOSED: the collection is closed");
        }
        if (next >= rows.size()) {
            state = DF_NO_MORE_ROWS_STATE;
            return false;
        }
        o = rows.get(next++);
        state = DF_READY_STATE;
        return true;
    }
}
