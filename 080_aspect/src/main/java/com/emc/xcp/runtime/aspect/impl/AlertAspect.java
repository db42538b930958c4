/*
 * On each save of an alert object, runs the actions configured for its type and then lets the
 * normal save proceed. doSave checks the is_alert_action_triggered flag and, if it is unset, calls
 * triggerAction. That method reads the mapping rows for the type name and collects the type's own
 * attribute values into a map. For each mapping it evaluates the source expressions against that
 * map and starts the mapped process with the results as workflow values. Names of actions whose
 * workflow did not start go into the alert_failed_actions repeating attribute. The flag is set on
 * the object before the superclass save writes it, so later saves skip the actions once it is
 * true.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkflowBuilder;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfValue;
import com.emc.xcp.runtime.aspect.IAlertAspect;
import com.emc.xcp.runtime.util.ExpressionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlertAspect extends DfSysObject implements IAlertAspect {

    /**
     * Repeating string attribute that receives, from index 0 upward, the name of each action whose
     * workflow start threw or gave no id.
     */
    public static final String FAILED_ACTION = "alert_failed_actions";
    /**
     * Boolean attribute written at the end of triggerAction; it is true only when the whole
     * mapping loop finished, and while it is true doSave skips the actions.
     */
    public static final String IS_ACTION_TRIGGERED = "is_alert_action_triggered";

    public String getVersion() {
        return "1.0";
    }

    public String getVendorString() {
        return "Copyright 2013 Sample Vendor Inc. All rights reserved.";
    }

    /**
     * The superclass save sits in finally, so the object is written on every path: after the early
     * return, after triggerAction has set the flag and failed-action names, and even when a
     * DfException is logged and rethrown. If the superclass save itself throws, that exception
     * replaces the one being rethrown.
     */
    @Override
    protected void doSave(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException {
       
        try {    
            if(true == isActionTriggered()) {
                printDebug("Action has been triggered for alert " + getObjectId().getId() + " and type " + getTypeName());
                return;
            }
            
            IDfSession session = getObjectSession();
            printDebug("In the AlertAspect, got Session..." + session.getSessionId() + " ," +
                    "Type name : " + getTypeName() + " ," +
                    "Class Name :" + getClassName());
            // The boolean result is ignored here; the outcome is kept in the object's flag and
            // failed-action attributes, which the finally block saves.
            triggerAction(getTypeName(), session);
        } catch (DfException e) {
            DfLogger.error(this, "Exception while triggering the alert action for " + getObjectId().getId(), null, e);
            throw e;
        } finally {
            super.doSave(keepLock, versionLabels, extendedArgs);
        }
    }
    
    private boolean isActionTriggered() throws DfException {
       return getBoolean(IS_ACTION_TRIGGERED);
    }
    
    private boolean hasFailedAction() throws DfException {
        String failedAction = getRepeatingString(FAILED_ACTION, 0);

        if (null != failedAction && !failedAction.isEmpty()) {
            return false;
        }

        return true;
    }

    private void printDebug(String msg) {

        if (DfLogger.isDebugEnabled(this)) {
            DfLogger.debug(this, msg, null, null);
        }
    }

    /**
     * A workflow that fails to start is caught per mapping and only recorded, so the loop
     * continues. A DfException from the mapping query, the attribute read or a later step leaves
     * the flag false and propagates, as does any unchecked exception. Example: with three mappings
     * where the second process is not found, FAILED_ACTION[0] holds the second action's name, the
     * counter ends at 1 and the flag becomes true.
     */
    private boolean triggerAction(final String typeName, final IDfSession session) throws DfException {
        boolean isActionTriggered = false;
        List<AlertMappingDO> alertMappings = null;
        // Next free slot in FAILED_ACTION, which also counts the failures in this call.
        int indexForFailedActions = 0;
        try {
            alertMappings = getAlertMappingDO(typeName, session);
            printDebug("No .of Actions configured for the alert " + getObjectId().getId() + " = " + alertMappings.size());

            // Built once and shared by the expression evaluations of all mappings.
            Map<String, Object> alertAttributeValueMap = getAlertAttributeValueMap(session);

            for (AlertMappingDO alertMappingDO : alertMappings) {

                HashMap<String, String> mappedParameters = alertMappingDO.getAlertAttributesMap();
                HashMap<String, Object> mappedValues = new HashMap<String, Object>();

                // Each key is a source expression and its value the workflow attribute to fill.
                // Two expressions mapped to the same target keep whichever is evaluated last in
                // HashMap iteration order.
                for (String alertAttribute : mappedParameters.keySet()) {
                    Object obj = evaluateSpelExpression(alertAttribute, alertAttributeValueMap, session);
                    // If evaluation returns null, the value is logged as "null" and stored as null.
                    printDebug("Attribute Name :" + alertAttribute + ",Attribute value " + obj);
                    mappedValues.put(mappedParameters.get(alertAttribute), obj);
                }

                IDfId workFlowId = null;

                // Catching here keeps one failing action from stopping the rest; the id stays null
                // and falls through to the failure recording below.
                try {
                    workFlowId = startWorkFlow(alertMappingDO.getActionTarget(), mappedValues, session);
                } catch (DfException e) {
                    DfLogger.error(this, "Exception while starting the workflow : " + alertMappingDO.getActionTarget()
                            + " for action " + alertMappingDO.getActionName() + " ,for alert " + alertMappingDO.getId(), null, e);
                }

                // A null reference, as returned when no process matches, and an id whose isNull()
                // is true both count as not started.
                if (null != workFlowId && !workFlowId.isNull()) {
                    printDebug("Action executed successfully. Workflow id : " + workFlowId.getId());
                    continue;
                }
                
                // record the name of each action whose workflow could not be started
                setRepeatingString(FAILED_ACTION, indexForFailedActions, alertMappingDO.getActionName());
                indexForFailedActions++;
            }

            // Reached only after the loop completes, including when some actions were recorded as
            // failed.
            isActionTriggered = true;
        } catch (DfException ex) {

            // The error is logged here only when no action failure had yet been recorded; the
            // exception is rethrown either way.
            if (!isActionTriggered && 0 == indexForFailedActions) {
                DfLogger.error(this, "Failed to execute any action(s) for alert " + getObjectId().getId(), null, ex);
            }

            throw ex;
        } finally {
            // Sets only the in-memory attribute, false on any exception; doSave's finally block
            // then persists it.
            setBoolean(IS_ACTION_TRIGGERED, isActionTriggered);
            printDebug("Is Action(s) triggered : " + isActionTriggered + ",No. of Failed Actions : " + indexForFailedActions);
        }
        return isActionTriggered;
    }

    /**
     * The loop starts past the inherited attributes: with a supertype of 70 attributes and a type
     * of 73, only indexes 70 to 72 are read. A type with no supertype contributes all its
     * attributes. Keys are attribute names, which the mapping expressions are evaluated against.
     */
    private Map<String, Object> getAlertAttributeValueMap(IDfSession session) throws DfException {
        final IDfType alertType = getType();
        Map<String, Object> alertAttributeValueMap = new HashMap<String, Object>();
        final int attrCount = alertType.getTypeAttrCount();

        printDebug("Total attributes for the Alert : " + attrCount);

        // skip the attributes inherited from the super type, only the alert type's own attributes are collected
        final int superAttrCount = (alertType.getSuperType() == null ? 0 : alertType.getSuperType().getTypeAttrCount());

        for (int i = superAttrCount; i < attrCount; i++) {
            printDebug("Alert attribute  : " + alertType.getTypeAttrNameAt(i));
            alertAttributeValueMap.put(alertType.getTypeAttrNameAt(i), getAlertAttributeValueObj(alertType.getTypeAttrNameAt(i)));
        }

        return alertAttributeValueMap;
    }

    /**
     * Returns the Java value matching the attribute's data type, so expressions see numbers, time
     * values, booleans and ids rather than text; strings and any other type fall back to asString.
     */
    private Object getAlertAttributeValueObj(final String alertAttribute) throws DfException {

        final IDfValue value = getValue(alertAttribute);

        switch (value.getDataType()) {
            case IDfValue.DF_DOUBLE:
                return value.asDouble();
            case IDfValue.DF_INTEGER:
                return value.asInteger();
            case IDfValue.DF_TIME:
                return value.asTime();
            case IDfValue.DF_BOOLEAN:
                return value.asBoolean();
            case IDfValue.DF_ID:
                return value.asId();
            default:
                return value.asString();
        }
    }

    /**
     * The process is looked up by its system name across all versions. If no process matches, no
     * workflow is started and null is returned.
     */
    private IDfId startWorkFlow(final String actionName, final HashMap<String, Object> mappedValues,
                                final IDfSession session) throws DfException {
        IDfId workFlowId = null;

        final IDfProcess process = (IDfProcess) session.getObjectByQualification("dm_process (all) where system_name='" + actionName +"'");
        if (null == process) {
            printDebug("No process found with system name : " + actionName);
            return workFlowId;
        }
        // The builder is initialized before its workflow object is fetched and filled, and
        // runWorkflow comes last so the values are set when the workflow starts.
        final IDfWorkflowBuilder builder = session.newWorkflowBuilder(process.getObjectId());
        builder.initWorkflow();

        // With a null or empty map the workflow runs without any values set.
        if (null != mappedValues && !mappedValues.isEmpty()) {
            final IDfWorkflowEx wf = (IDfWorkflowEx) builder.getWorkflow();
            final Set<String> keys = mappedValues.keySet();

            for (String key : keys) {
                wf.setPrimitiveObjectValue(key, mappedValues.get(key));
            }
        }

        workFlowId = builder.runWorkflow();
        printDebug("Workflow started : " + workFlowId);
        return workFlowId;
    }

    /**
     * Builds one AlertMappingDO per dmc_xcp_alert_mapping row whose alert_object_type_name equals
     * the given type; no matching rows give an empty list. For each index below the count of
     * target attributes, alert_attrs[i] is paired with alert_action_target_attrs[i], so the source
     * list must hold at least that many values. A repeated source expression keeps only its last
     * target.
     */
    private List<AlertMappingDO> getAlertMappingDO(String typeName, IDfSession session) throws DfException {

        HashMap<String, String> mappedParameters = new HashMap<String, String>();
        IDfCollection coll = null;
        AlertMappingDO alertMapping = null;
        List<AlertMappingDO> alertMappings = new ArrayList<AlertMappingDO>();


        try {
            IDfQuery query = new DfQuery();
            query
                    .setDQL("select r_object_id,alert_action_name,alert_action_type,alert_action_target,alert_action_target_attrs,alert_attrs " +
                            "from dmc_xcp_alert_mapping where alert_object_type_name='" + typeName + "'");

            printDebug("select r_object_id,alert_action_name,alert_action_type,alert_action_target,alert_action_target_attrs,alert_attrs " +
                    "from dmc_xcp_alert_mapping where alert_object_type_name='" + typeName + "'");

            coll = query.execute(session, IDfQuery.DF_READ_QUERY);
            int count = 0;

            while (coll.next()) {
                IDfTypedObject typeObject = coll.getTypedObject();
                alertMapping = new AlertMappingDO();
                alertMapping.setActionName(typeObject.getString("alert_action_name"));
                alertMapping.setActionType(typeObject.getString("alert_action_type"));
                alertMapping.setActionTarget(typeObject.getString("alert_action_target"));
                alertMapping.setId(typeObject.getString("r_object_id"));

                count = typeObject.getValueCount("alert_action_target_attrs");
                printDebug("Count of action target attributes : " + count + " for " + alertMapping.getActionName());

                // A fresh map per row keeps mappings from sharing entries.
                mappedParameters = new HashMap<String, String>();
                for (int i = 0; i < count; i++) {
                    printDebug("alert_attrs [" + i + "] :" + typeObject.getRepeatingString("alert_attrs", i));
                    printDebug("alert_action_target_attrs [" + i + "] :" + typeObject.getRepeatingString("alert_action_target_attrs", i));

                    mappedParameters.put(typeObject.getRepeatingString("alert_attrs", i),
                            typeObject.getRepeatingString("alert_action_target_attrs", i));
                }

                alertMapping.setAlertAttributesMap(mappedParameters);
                printDebug(alertMapping.toString());
                alertMappings.add(alertMapping);
            }
        } finally {

            // The collection is closed even when reading a row throws.
            if (coll != null) {
                coll.close();
            }
        }

        return alertMappings;
    }    

    /**
     * Passes the session, expression and value map to ExpressionUtil and returns its result
     * unchanged, which may be null.
     */
    public Object evaluateSpelExpression(String spelExpression, Map<String, Object> map, IDfSession session) {

        printDebug("Expression to be evaluated : " + spelExpression);
        return ExpressionUtil.getExpressionValue(session, spelExpression, map);
    }
}
