/*
 * Exposes a running workflow's data through dotted names of the form type.property, where the text
 * before the first dot picks the source: process_instance fields, task values of the current work
 * item, or process variables. It holds the execution context and, when the context carries a valid
 * workflow id, the loaded workflow object. Writes go into the execution context, which save
 * persists; hasChanged is always true, so every save request reaches it.
 */
package com.emc.xcp.runtime.bean;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.bps.utils.WorkitemDataExtractor;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.XCPRuntimeException;

import java.text.MessageFormat;
import java.util.List;

public class ProcessDataBean implements DataBean {

    private ExecutionContext executionContext;
    /**
     * Loaded only when WORKFLOW_ID is a non-empty, valid object id; otherwise it stays null, and
     * the process_instance reads of creator, start_date, name, process_name and supervisor depend
     * on it.
     */
    private IDfWorkflow workflow;

    public ProcessDataBean(ExecutionContext executionContext) throws DfException {
        final String workflowIdStr = (String) executionContext.getExecutionData("WORKFLOW_ID");

        if(!StringUtils.isEmpty(workflowIdStr) && DfId.isObjectId(workflowIdStr)) {
            final IDfId workflowId = new DfId(workflowIdStr);
            workflow = (IDfWorkflow) executionContext.getSession().getObject(workflowId);
        }

        this.executionContext = executionContext;
    }

    @Override
    public void setData(String name, Object value) {
        // Names are split at the first dot only: "variables.a.b" gives type "variables" and
        // property "a.b".
        if (!name.contains(".")) {
            throw new IllegalArgumentException("Unsupported name: " + name);
        }
        String type = name.substring(0, name.indexOf("."));
        String propName = name.substring(name.indexOf(".") + 1);
        try {
            // process_instance properties are stored as execution data under the property name.
            if ("process_instance".equalsIgnoreCase(type)) {
                DfLogger.debug(this, "Setting Attribute {0} with value {1} for Execution Context on Process",
                    new String[]{propName, (value != null) ? value.toString() : "null"},
                    null);
                executionContext.setExecutionData(propName, value);
            } else if ("variables".equalsIgnoreCase(type)) {
                // A trailing [] marks a repeating variable: "variables.tags[]" strips the two
                // characters and stores the value, which must be a List, under "tags".
                if (propName.endsWith("[]")) {
                    DfLogger.debug(this, "Setting Repeating Attribute {0} for Execution Context on Process",
                        new String[]{propName.substring(0, propName.length() - 2)},
                        null);
                    executionContext
                        .setRepeatingPrimitiveObjectValue(propName.substring(0, propName.length() - 2),
                            (List) value);
                } else {
                    executionContext.setPrimitiveObjectValue(propName, value);
                }
            } else {
                throw new IllegalArgumentException("Unsupported name: " + name);
            }
        } catch (DfException exc) {
            throw new XCPRuntimeException("Error occurred while getting date for attribute: " + name, exc);
        }

    }

    @Override
    public void addData(String name, Object value) {
        throw new UnsupportedOperationException("This operation is not currently supported");
    }

    @Override
    public boolean isAttribute(String name) {
        // Every name is reported as an attribute; unsupported ones show up only when getData or
        // setData throws.
        return true;
    }

    @Override
    public Object getData(String name) {
        if (!name.contains(".")) {
            throw new IllegalArgumentException("Unsupported name: " + name);
        }
        String type = name.substring(0, name.indexOf("."));
        String propName = name.substring(name.indexOf(".") + 1);

        try {
            DfLogger
                .debug(this, "Getting Attribute {0} for Process",
                    new String[]{propName},
                    null);

            if ("process_instance".equalsIgnoreCase(type)) {
                // Only the seven listed property names are served; any other process_instance
                // property is rejected.
                if ("creator".equals(propName)) {
                    return workflow.getCreatorName();
                } else if ("start_date".equals(propName)) {

                    return workflow.getStartDate().getDate();
                } else if ("process_id".equals(propName)) {

                    return executionContext.getExecutionData("PROCESS_ID");

                } else if ("id".equals(propName)) {

                    return executionContext.getExecutionData("WORKFLOW_ID");

                } else if ("name".equals(propName)) {
                    return workflow.getObjectName();
                } else if ("process_name".equals(propName)) {
                    return getProcessName(executionContext.getSession(), workflow.getProcessId());
                } else if ("supervisor".equals(propName)) {
                    return workflow.getSupervisorName();
                }
                throw new IllegalArgumentException("Unsupported execution data: " + propName);

            } else if ("task".equalsIgnoreCase(type)) {

                // Task values need the current work item; without WORKITEM_ID a warning is logged
                // and null is returned rather than an error.
                String workitemID = (String) executionContext.getExecutionData("WORKITEM_ID");

                if (StringUtils.isEmpty(workitemID)) {
                    DfLogger.warn(this, "Error occurred while getting task value from Process Data Bean for workflow {0}",
                        new String[]{executionContext.getExecutionData("WORKFLOW_ID").toString()},
                        null);
                    return null;
                }
                return new WorkitemDataExtractor(executionContext.getSession()).getValue(workitemID, propName);

            } else if (type.toLowerCase().startsWith("variable")) {
                assert (propName.contains("_"));
                // The property must carry a kind prefix before its first underscore:
                // "single_amount" reads the single value "amount", while any other prefix, such as
                // "repeating_tags", reads the repeating value "tags".
                String repeatingType = propName.split("_", 2)[0];
                String attrName = propName.split("_", 2)[1];

                if (repeatingType.equals("single")) {
                    return executionContext.getPrimitiveVariableValue(attrName);
                } else {
                    return executionContext.getRepeatingPrimitiveVariableValue(attrName);
                }
            }
        } catch (DfException exc) {
            throw new XCPRuntimeException("Error occurred while getting date for attribute: " + name, exc);
        }
        // Reached only when the type matches none of the branches above.
        throw new IllegalArgumentException("Unsupported name: " + name);
    }

    /**
     * Doubled quotes are MessageFormat's escape for a literal quote, so the id lands inside single
     * quotes in the query.
     */
    private static final MessageFormat processNameQuery = new MessageFormat("select object_name from dm_process (all)"
        + " where r_object_id=''{0}''");

    /**
     * Returns the first row's object_name, or null when no row matches; the collection is closed
     * in finally whether or not the query or the read fails.
     */
    private static String getProcessName(IDfSession session, IDfId processId) throws DfException {
        IDfCollection coll = null;
        try {
            coll = DocbaseUtils.executeQuery(session, processNameQuery.format(new Object[]{processId.getId()}),
                4);
            if (coll.next()) {
                return coll.getString("object_name");
            }
            return null;
        } finally {
            if (coll != null) {
                coll.close();
            }
        }
    }

    @Override
    public boolean hasChanged() {
        // Always true, so callers treat the process data as changed and save it.
        return true;
    }

    @Override
    public boolean save() {
        try {
            // Delegates to the execution context, which holds the values written through setData;
            // failures are rethrown unchecked.
            executionContext.save();
            return true;
        } catch (DfException exc) {
            throw new XCPRuntimeException("Error occurred while change execution context of a process instance: ", exc);
        }
    }

    public ExecutionContext getExecutionContext() {
        return executionContext;
    }
}
