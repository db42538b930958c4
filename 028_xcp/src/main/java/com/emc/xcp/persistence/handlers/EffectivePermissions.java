/*
 * Holds a mutable list of permission names. The getter creates an empty list on first access, so
 * it never returns null, even after null is set.
 */
package com.emc.xcp.persistence.handlers;

import java.util.ArrayList;
import java.util.List;

public class EffectivePermissions {
    private List<String> effectivePerms;

    public EffectivePermissions() { }

    public List<String> getEffectivePerms() {

        if (effectivePerms == null) {
            effectivePerms = new ArrayList<String>();
        }
        return effectivePerms;
    }

    public void setEffectivePerms(List<String> effectivePerms) {
        this.effectivePerms = effectivePerms;
    }
}
