package com.emc.xcp.services.core.domain;

/**
 * A role of the current user as label (display name) and value (role id).
 */
public class RoleOutput {
    /**
     * Only value carries the role id; label is just its display name.
     */
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
