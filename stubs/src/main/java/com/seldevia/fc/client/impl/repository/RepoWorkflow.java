// Stand-in: the in-memory repository behind the repository client API. The view of a dm_workflow object. Its primitive
// process variables' values are kept with the object under "variable:<name>", typed as the process defines them;
// structured-type variables, calendars and timers throw, naming the member.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.w3c.dom.Element;

public class RepoWorkflow extends RepoObject implements IDfWorkflow, IDfWorkflowEx {
    RepoWorkflow(RObject o, RepoSession session, boolean isNew) {
        super(o, session, isNew);
    }

    public Object getPrimitiveVariableValue(String name) throws DfException {
        List<Object> l = getRepeatingPrimitiveVariableValues(name);
        return l.isEmpty() ? null : l.get(0);
    }

    public void setPrimitiveObjectValue(String name, Object value) throws DfException {
        setRepeatingPrimitiveObjectValues(name, Collections.singletonList(value));
    }

    public List<Object> getRepeatingPrimitiveVariableValues(String name) throws DfException {
        List<Object> l = o.values.get("variable:" + name);
        return l == null ? new ArrayList<Object>() : new ArrayList<Object>(l);
    }

    /** Values are converted to the type of the process's variable of that name. */
    public void setRepeatingPrimitiveObjectValues(String name, List<Object> values) throws DfException {
        IDfProcessEx process = (IDfProcessEx) session.getObject(new DfId(o.str("process_id")));
        int type = process.getVariableMetaData(name).getPrimitiveType().getId();
        List<Object> l = new ArrayList<Object>();
        for (Object v : values) {
            l.add(v == null ? null : Values.convert(v, type));
        }
        o.values.put("variable:" + name, l);
        dirty = true;
    }

    public Element getStructuredDataTypeVariableValue(String name) throws DfException {
        throw unsupported("getStructuredDataTypeVariableValue");
    }

    public void setStructuredDataTypeVariableValue(String name, Element value) throws DfException {
        throw unsupported("setStructuredDataTypeVariableValue");
    }

    public Object getStructuredDataTypeAttrValue(String name, String attrName) throws DfException {
        throw unsupported("getStructuredDataTypeAttrValue");
    }

    public Object[] getStructuredDataTypeAttrValues(String name, String attrName) throws DfException {
        throw unsupported("getStructuredDataTypeAttrValues");
    }

    public void setStructuredDataTypeAttrValue(String name, String attrName, Object value) throws DfException {
        throw unsupported("setStructuredDataTypeAttrValue");
    }

    public void setStructuredDataTypeAttrValues(String name, String attrName, Object[] values) throws DfException {
        throw unsupported("setStructuredDataTypeAttrValues");
    }

    public void setCalendar(IDfId calendarId) throws DfException {
        throw unsupported("setCalendar");
    }

    public void removeCalendar() throws DfException {
        throw unsupported("removeCalendar");
    }

    public IDfId getCalendar() throws DfException {
        throw unsupported("getCalendar");
    }

    public void updateTimer(IDfId timerId, IDfTime time) throws DfException {
        throw unsupported("updateTimer");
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
