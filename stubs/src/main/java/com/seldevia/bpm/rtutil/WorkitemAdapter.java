// Stand-in for the process engine API: WorkitemAdapter.
package com.seldevia.bpm.rtutil;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfWorkitem;

public class WorkitemAdapter {
    private final IDfWorkitem workitem;

    public WorkitemAdapter(IDfWorkitem workitem) {
        this.workitem = workitem;
    }

    public void setComponent(String s, IDfPersistentObject iDfPersistentObject) {
        throw new UnsupportedOperationException("WorkitemAdapter.setComponent");
    }
}
