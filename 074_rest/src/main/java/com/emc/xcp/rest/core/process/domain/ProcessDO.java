/*
 * Mutable holder for a process's state: business data keyed by package name, variables keyed by
 * name, attachments, a chosen action and the actions that may be applied. The collections start as
 * empty HashMaps and ArrayLists, so getters return non-null values until a setter replaces them.
 * Setters store the given reference and getters hand back the same live collection. Callers that
 * modify a returned map or list therefore change this object directly.
 */
package com.emc.xcp.rest.core.process.domain;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessDO extends BaseDO {
    /**
     * Starts false; it is read through isStateles and written through setStateles.
     */
    private boolean isStateles = false;
    private String urn = null;
    /**
     * The single action set on this process, kept apart from applicableActions; it stays null
     * until assigned.
     */
    private ActionDO actionDO = null;
    /**
     * Keys are package names and values are the business objects bound to them.
     */
    private Map<String, BaseDO> packageNameToBusinessDataMap = new HashMap<String, BaseDO>();
    private List<BaseDO> attachmentList = new ArrayList<BaseDO>();
    private Map<String, Object> variableNameToVariableValueMap = new HashMap<String, Object>();
    private List<ActionDO> applicableActions = new ArrayList<ActionDO>();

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

    public List<BaseDO> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<BaseDO> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public ActionDO getActionDO() {
        return actionDO;
    }

    public void setActionDO(ActionDO actionDO) {
        this.actionDO = actionDO;
    }

    public List<ActionDO> getApplicableActions() {
        return applicableActions;
    }

    public void setApplicableActions(List<ActionDO> applicableActions) {
        this.applicableActions = applicableActions;
    }

    public boolean isStateles() {
        return isStateles;
    }

    public void setStateles(boolean isStateles) {
        this.isStateles = isStateles;
    }

    public String getUrn() {
        return urn;
    }

    public void setUrn(String urn) {
        this.urn = urn;
    }
}
