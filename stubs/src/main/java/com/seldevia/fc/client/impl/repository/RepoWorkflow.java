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

    public void setSupervisorName(String s) throws DfException {
        setString("supervisor_name", s);
    }

    public void setProcessId(IDfId id) throws DfException {
        setId("process_id", id);
    }

    public void lock() throws DfException {
        // Saves go through the one in-memory store in order, so there is no concurrent change to hold off.
    }

    public String getActName(int i) throws DfException {
        return getRepeatingString("r_act_name", i);
    }

    public IDfId getActDefId(int i) throws DfException {
        return getRepeatingId("r_act_def_id", i);
    }

    public String getCorrelationIdentifier() throws DfException {
        return getString("correlation_identifier");
    }

    public int getTriggerInput(int i) throws DfException {
        return getRepeatingInt("r_trigger_input", i);
    }

    public int getTriggerRevert(int i) throws DfException {
        return getRepeatingInt("r_trigger_revert", i);
    }

    public int getTriggerThresh(int i) throws DfException {
        return getRepeatingInt("r_trigger_thresh", i);
    }
}
