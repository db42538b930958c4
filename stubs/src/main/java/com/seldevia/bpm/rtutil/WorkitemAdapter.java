// Stand-in for the process engine API: WorkitemAdapter. Records an object as the component of a work item's package:
// the package of that name in the work item's workflow is replaced by one holding the object.
package com.seldevia.bpm.rtutil;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;

public class WorkitemAdapter {
    private final IDfWorkitem workitem;

    public WorkitemAdapter(IDfWorkitem workitem) {
        this.workitem = workitem;
    }

    public void setComponent(String s, IDfPersistentObject iDfPersistentObject) throws DfException {
        String workflowId = workitem.getString("r_workflow_id");
        if (workitem.getSession().getObjectByQualification("dmi_package where r_workflow_id = '" + workflowId
            + "' and r_package_name = '" + s.replace("'", "''") + "'") != null) {
            workitem.removePackage(s);
        }
        IDfList components = new DfList();
        components.appendId(iDfPersistentObject.getObjectId());
        workitem.addPackage(s, iDfPersistentObject.getTypeName(), components);
    }
}
