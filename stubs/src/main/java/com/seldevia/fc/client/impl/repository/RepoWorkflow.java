// Stand-in: the in-memory repository behind the repository client API. The view of a dm_workflow object.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public class RepoWorkflow extends RepoObject implements IDfWorkflow {
    RepoWorkflow(RObject o, RepoSession session, boolean isNew) {
        super(o, session, isNew);
    }

    public void addAttachment(String s, IDfId id) throws DfException {
        attach(s, id);
    }
}
