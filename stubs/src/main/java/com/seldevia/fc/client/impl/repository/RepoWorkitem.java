// Stand-in: the in-memory repository behind the repository client API. The view of a dmi_workitem object.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

public class RepoWorkitem extends RepoObject implements IDfWorkitem {
    RepoWorkitem(RObject o, RepoSession session, boolean isNew) {
        super(o, session, isNew);
    }

    public IDfId addAttachment(String s, IDfId id) throws DfException {
        return new DfId(attach(s, id));
    }
}
