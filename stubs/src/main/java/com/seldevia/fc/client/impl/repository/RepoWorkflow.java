// Stand-in: the in-memory repository behind the repository client API. The view of a dm_workflow object. Its primitive
// process variables' values are kept, typed as the process defines them, in an element object of the variable's type
// (dmc_wfsd_element_integer, _string, ..., _int_re for a repeating integer, ...) whose workflow_id is the workflow and
// whose object_name is the variable's; structured-type variables, calendars and timers throw, naming the member.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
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

    /** Element types and their value attribute by primitive type id (boolean 0, integer 1, string 2, date 4, double 5). */
    private static final String[] ELEMENT = {"boolean", "integer", "string", null, "date", "double"};
    private static final String[] REPEATING_ELEMENT = {"bool_re", "int_re", "string_re", null, "date_re", "double_re"};
    private static final String[] VALUE = {"boolean_value", "int_value", "string_value", null, "date_value", "double_value"};

    /** The element object holding the variable's values, made when asked to and there is none. */
    private RObject element(IDfPrimitiveType type, String name, boolean make) throws DfException {
        Repository repo = Repository.get();
        RType t = repo.typeOrFail("dmc_wfsd_element_" + (type.isRepeating() ? REPEATING_ELEMENT : ELEMENT)[type.getId()]);
        for (RObject e : repo.objects(t)) {
            if (e.str("workflow_id").equals(o.id) && e.str("object_name").equals(name)) {
                return e;
            }
        }
        if (!make) {
            return null;
        }
        RObject e = repo.create(t.name, session.user);
        e.set("object_name", name);
        e.set("workflow_id", o.id);
        IDfProcessEx process = (IDfProcessEx) session.getObject(new DfId(o.str("process_id")));
        e.set("sd_type_info_id", process.getRepeatingString("sd_element_type", process.findString("sd_element_name", name)));
        return e;
    }

    private IDfPrimitiveType type(String name) throws DfException {
        IDfProcessEx process = (IDfProcessEx) session.getObject(new DfId(o.str("process_id")));
        return process.getVariableMetaData(name).getPrimitiveType();
    }

    public List<Object> getRepeatingPrimitiveVariableValues(String name) throws DfException {
        IDfPrimitiveType type = type(name);
        RObject e = element(type, name, false);
        return e == null ? new ArrayList<Object>() : new ArrayList<Object>(e.list(VALUE[type.getId()]));
    }

    /** Values are converted to the type of the process's variable of that name (its element's value attribute). */
    public void setRepeatingPrimitiveObjectValues(String name, List<Object> values) throws DfException {
        IDfPrimitiveType type = type(name);
        RObject e = element(type, name, true);
        e.truncate(VALUE[type.getId()], 0);
        for (Object v : values) {
            e.append(VALUE[type.getId()], v);
        }
        store(e);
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

    public void addAttachment(String componentType, IDfId id) throws DfException {
        attach(componentType, id);
    }

    public void setSupervisorName(String supervisorName) throws DfException {
        setString("supervisor_name", supervisorName);
    }

    public void setProcessId(IDfId id) throws DfException {
        setId("process_id", id);
    }

    public void lock() throws DfException {
        // Saves go through the one in-memory store in order, so there is no concurrent change to hold off.
    }

    public String getActName(int index) throws DfException {
        return getRepeatingString("r_act_name", index);
    }

    public IDfId getActDefId(int index) throws DfException {
        return getRepeatingId("r_act_def_id", index);
    }

    public String getCorrelationIdentifier() throws DfException {
        return getString("correlation_identifier");
    }

    public int getTriggerInput(int index) throws DfException {
        return getRepeatingInt("r_trigger_input", index);
    }

    public int getTriggerRevert(int index) throws DfException {
        return getRepeatingInt("r_trigger_revert", index);
    }

    public int getTriggerThresh(int index) throws DfException {
        return getRepeatingInt("r_trigger_thresh", index);
    }
}
