// Stand-in for the process engine run-time utilities: resolves a parameter path against the repository in a context.
// A path is "workflow.<name>" (the context's workflow), "task.<name>" (its work item: the given one, else the one at
// the context's activity sequence number) or "docbase.name"; a name is one of the engine's names below or an attribute
// of that object. Dates are written in the context's date format.
package com.seldevia.bpm.rtutil;

import java.util.HashMap;
import java.util.Map;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfAttr;

public class ParamResolutionScheme {
    private static final Map<String, String> ATTRS = new HashMap<String, String>();
    static {
        String[] pairs = {"workflow.creator", "r_creator_name", "workflow.id", "r_object_id", "workflow.name", "object_name",
            "workflow.supervisor", "supervisor_name", "task.id", "r_object_id", "task.name", "r_act_name",
            "task.act_id", "r_act_def_id", "task.number", "r_act_seqno", "task.auto_method_id", "r_auto_method_id", "task.performer", "r_performer_name",
            "task.priority", "r_priority", "task.state", "r_runtime_state"};
        for (int i = 0; i < pairs.length; i += 2) {
            ATTRS.put(pairs[i], pairs[i + 1]);
        }
    }

    private final ParamResolutionContext context;

    public ParamResolutionScheme(ParamResolutionContext context) {
        this.context = context;
    }

    public ParamResolutionContext getContext() {
        return context;
    }

    public String resolve(String path) {
        int dot = path.indexOf('.');
        String scope = dot < 0 ? path : path.substring(0, dot);
        String name = path.substring(dot + 1);
        try {
            IDfSession session = context.getSession();
            if ("docbase".equals(scope) && "name".equals(name)) {
                return session.getDocbaseName();
            }
            IDfPersistentObject object = "task".equals(scope) ? workitem(session)
                : "workflow".equals(scope) ? session.getObject(new DfId(workflowId(session))) : null;
            String attr = ATTRS.containsKey(path) ? ATTRS.get(path) : name;
            if (object == null || !object.hasAttr(attr)) {
                throw new IllegalArgumentException("Cannot resolve the parameter " + path);
            }
            if (object.getAttrDataType(attr) == IDfAttr.DM_TIME && context.getDateFormat() != null) {
                return object.getTime(attr).asString(context.getDateFormat());
            }
            return object.getString(attr);
        } catch (DfException e) {
            throw new IllegalStateException("Cannot resolve the parameter " + path, e);
        }
    }

    private String workflowId(IDfSession session) throws DfException {
        if (context.getWorkflowId() != null) {
            return context.getWorkflowId();
        }
        return session.getObject(new DfId(context.getWorkitemId())).getString("r_workflow_id");
    }

    private IDfPersistentObject workitem(IDfSession session) throws DfException {
        if (context.getWorkitemId() != null) {
            return session.getObject(new DfId(context.getWorkitemId()));
        }
        if (context.getActSeqNo() == null) {
            return null;
        }
        return session.getObjectByQualification("dmi_workitem where r_workflow_id = '" + workflowId(session).replace("'", "''")
            + "' and r_act_seqno = " + Integer.parseInt(context.getActSeqNo()));
    }
}
