// Stand-in for the repository client API: the client's preferences, one instance per process.
package com.seldevia.fc.common;

public final class DfPreferences {
    private static final DfPreferences INSTANCE = new DfPreferences();

    private boolean allowLightObjectParentChanges;

    private DfPreferences() {
    }

    public static DfPreferences access() {
        return INSTANCE;
    }

    public boolean isAllowLightObjectParentChanges() {
        return allowLightObjectParentChanges;
    }

    public void setAllowLightObjectParentChanges(boolean allow) {
        allowLightObjectParentChanges = allow;
    }
}
