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

    public IDfId getAutoMethodId() throws DfException {
        return getId("r_auto_method_id");
    }

    public int getOutputPortCount() throws DfException {
        return getValueCount("r_output_port");
    }

    public String getOutputPort(int i) throws DfException {
        return getRepeatingString("r_output_port", i);
    }

    public IDfId getTargetTaskId() throws DfException {
        return getId("r_target_task_id");
    }

    public int getExecRetriedCount() throws DfException {
        return getInt("r_exec_retried_count");
    }
}
