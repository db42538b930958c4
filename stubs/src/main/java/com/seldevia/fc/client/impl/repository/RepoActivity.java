// Stand-in: the in-memory repository behind the repository client API. The view of a dm_activity object: the process
// variables it shows are the names in its repeating attribute visible_variable_name, its subject is task_subject.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.fc.common.DfException;

public class RepoActivity extends RepoObject implements IDfActivityEx {
    RepoActivity(RObject o, RepoSession session, boolean isNew) {
        super(o, session, isNew);
    }

    public String[] getVisibleVariableNames() throws DfException {
        return o.list("visible_variable_name").toArray(new String[0]);
    }

    public boolean isVariableVisible(String variableName) throws DfException {
        return findString("visible_variable_name", variableName) >= 0;
    }

    public String getSubject() throws DfException {
        return getString("task_subject");
    }

    public String getAutoLoadPackage() throws DfException {
        throw unsupported("getAutoLoadPackage");
    }
}
