// Stand-in for the repository client API: DfPreferences.
package com.seldevia.fc.common;

public class DfPreferences {
    public Object access() {
        throw new UnsupportedOperationException("DfPreferences.access");
    }
}
