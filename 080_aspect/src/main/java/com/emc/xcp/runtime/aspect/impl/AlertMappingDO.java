/*
 * Mutable holder for one mapping row read by AlertAspect: action name, type, target process name,
 * row id, and the map from source expression to workflow attribute, with a toString used in debug
 * logging.
 */
package com.emc.xcp.runtime.aspect.impl;

import java.util.HashMap;

public class AlertMappingDO {
    private String actionName;
    private String actionType;
    private String id;
    /**
     * Keys are alert-side expressions and values the workflow attributes they fill; the setter and
     * getter store and return this same map object rather than a copy.
     */
    private HashMap<String, String> alertAttributesMap;
    private String alertActionTarget;

    public AlertMappingDO() {
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionType() {
        return actionType;
    }

    public String getId() {
        return id;
    }
    
    public void setAlertAttributesMap(HashMap<String, String> alertAttributesMap) {
        this.alertAttributesMap = alertAttributesMap;
    }

    public HashMap<String, String> getAlertAttributesMap() {
        return alertAttributesMap;
    }

    public void setActionTarget(String alertActionTarget) {
        this.alertActionTarget = alertActionTarget;
    }

    public String getActionTarget() {
        return alertActionTarget;
    }

    @Override
    public String toString() {
        // Includes the whole attribute map, so one debug line shows every expression-to-target
        // pair.
        return "AlertMappingDO{" +
                "actionName='" + actionName + '\'' +
                ", actionType='" + actionType + '\'' +
                ", id='" + id + '\'' +
                ", alertActionTarget='" + alertActionTarget + '\'' +
                ", alertAttributesMap=" + alertAttributesMap +
                '}';
    }
}
