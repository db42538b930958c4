/*
 * Mutable holder for a task: the owning process's name and instance id, business data keyed by
 * package name, variables keyed by name, attachments, a chosen action and applicable actions.
 * Getters return the stored references and setters replace them, so returned collections are
 * shared with this object. toString summarises the two map sizes ahead of BaseDO's own text.
 * getTypeKey prefixes the type name with the process name.
 */
package com.emc.xcp.rest.core.process.domain;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDO extends BaseDO {
    private String processName = null;
    private String processInstanceId = null;
    private ActionDO actionDO = null;
    private Map<String, BaseDO> packageNameToBusinessDataMap = new HashMap<String, BaseDO>();
    private Map<String, Object> variableNameToVariableValueMap = new HashMap<String, Object>();
    private List<ActionDO> applicableActions = new ArrayList<ActionDO>();
    /**
     * Unlike the other collections this one starts null, so callers must check it before
     * iterating.
     */
    private List<BaseDO> attachments = null;

    public ActionDO getActionDO() {
        return actionDO;
    }

    public void setActionDO(ActionDO actionDO) {
        this.actionDO = actionDO;
    }

    public Map<String, BaseDO> getPackageNameToBusinessDataMap() {
        return packageNameToBusinessDataMap;
    }

    public void setPackageNameToBusinessDataMap(Map<String, BaseDO> packageNameToBusinessDataMap) {
        this.packageNameToBusinessDataMap = packageNameToBusinessDataMap;
    }

    public Map<String, Object> getVariableNameToVariableValueMap() {
        return variableNameToVariableValueMap;
    }

    public void setVariableNameToVariableValueMap(Map<String, Object> variableNameToVariableValueMap) {
        this.variableNameToVariableValueMap = variableNameToVariableValueMap;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(TaskDO.class.getName()).append(":");
        // Needs both maps non-null. A task with three packages and two variables prints " # of
        // packages=3: # of variables=2:" before the base text.
        builder.append(" # of packages=").append(getPackageNameToBusinessDataMap().size()).append(":");
        builder.append(" # of variables=").append(getVariableNameToVariableValueMap().size()).append(":");
        builder.append(super.toString());
        return builder.toString();
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public List<ActionDO> getApplicableActions() {
        return applicableActions;
    }

    public void setApplicableActions(List<ActionDO> applicableActions) {
        this.applicableActions = applicableActions;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public List<BaseDO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<BaseDO> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String getTypeKey() {
        // Qualifies the type name by process: process "Claim" and type name "Review" give
        // "Claim_Review", so types with the same name in different processes get distinct keys.
        return processName + "_" + getTypeName();
    }
}
