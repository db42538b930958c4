// Stand-in for the process engine run-time utilities: where process parameters are resolved (session, work item, workflow, activity).
package com.seldevia.bpm.rtutil;

import com.seldevia.fc.client.IDfSession;

public class ParamResolutionContext {
    private final IDfSession session;
    private final String workitemId;
    private final String workflowId;
    private final String actSeqNo;
    private String dateFormat;

    public ParamResolutionContext(IDfSession session, String workitemId, String workflowId, String actSeqNo) {
        this.session = session;
        this.workitemId = workitemId;
        this.workflowId = workflowId;
        this.actSeqNo = actSeqNo;
    }

    public IDfSession getSession() {
        return session;
    }

    public String getWorkitemId() {
        return workitemId;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public String getActSeqNo() {
        return actSeqNo;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }
}
