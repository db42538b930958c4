// Stand-in: the in-memory repository behind the repository client API. The view of a dmi_workitem object. Its process
// variables are its workflow's; structured-type variables and package bindings throw, naming the member.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import java.util.List;
import org.w3c.dom.Element;

public class RepoWorkitem extends RepoObject implements IDfWorkitem, IDfWorkitemEx {
    RepoWorkitem(RObject o, RepoSession session, boolean isNew) {
        super(o, session, isNew);
    }

    private IDfWorkflowEx workflow() throws DfException {
        return (IDfWorkflowEx) session.getObject(new DfId(o.str("r_workflow_id")));
    }

    public Object getPrimitiveVariableValue(String name) throws DfException {
        return workflow().getPrimitiveVariableValue(name);
    }

    public void setPrimitiveObjectValue(String name, Object value) throws DfException {
        IDfWorkflowEx workflow = workflow();
        workflow.setPrimitiveObjectValue(name, value);
        workflow.save();
    }

    public List<Object> getRepeatingPrimitiveVariableValues(String name) throws DfException {
        return workflow().getRepeatingPrimitiveVariableValues(name);
    }

    public void setRepeatingPrimitiveObjectValues(String name, List<Object> values) throws DfException {
        IDfWorkflowEx workflow = workflow();
        workflow.setRepeatingPrimitiveObjectValues(name, values);
        workflow.save();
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

    public IDfList getPackageObjectsWithBinding() throws DfException {
        throw unsupported("getPackageObjectsWithBinding");
    }

    public IDfList getAllPackageObjectsWithBinding() throws DfException {
        throw unsupported("getAllPackageObjectsWithBinding");
    }

    public IDfId addAttachment(String componentType, IDfId id) throws DfException {
        return new DfId(attach(componentType, id));
    }

    public IDfId getAutoMethodId() throws DfException {
        return getId("r_auto_method_id");
    }

    public int getOutputPortCount() throws DfException {
        return getValueCount("r_output_port");
    }

    public String getOutputPort(int index) throws DfException {
        return getRepeatingString("r_output_port", index);
    }

    public IDfId getTargetTaskId() throws DfException {
        return getId("r_target_task_id");
    }

    public int getExecRetriedCount() throws DfException {
        return getInt("r_exec_retried_count");
    }
}
