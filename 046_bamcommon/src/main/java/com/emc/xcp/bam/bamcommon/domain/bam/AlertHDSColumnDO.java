/*
 * Links a field of an alert definition to a field named by hdsFieldName. It holds the namespace
 * and alert definition name that identify the alert, plus the two field names. All four are plain
 * strings, set and read without checks.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

public class AlertHDSColumnDO {
    private String namespace;
    private String alertDefinitionName;
    private String hdsFieldName;
    private String alertFieldName;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getAlertDefinitionName() {
        return alertDefinitionName;
    }

    public void setAlertDefinitionName(String alertDefinitionName) {
        this.alertDefinitionName = alertDefinitionName;
    }

    public String getHdsFieldName() {
        return hdsFieldName;
    }

    public void setHdsFieldName(String hdsFieldName) {
        this.hdsFieldName = hdsFieldName;
    }

    public String getAlertFieldName() {
        return alertFieldName;
    }

    public void setAlertFieldName(String alertFieldName) {
        this.alertFieldName = alertFieldName;
    }
}
