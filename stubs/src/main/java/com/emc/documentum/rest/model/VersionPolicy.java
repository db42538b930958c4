// Stand-in for the REST core framework: which check-in versions an object allows (0 next major, 1 next minor, 2 same, 3 branch).
package com.emc.documentum.rest.model;

import java.util.BitSet;

public class VersionPolicy {

    private final BitSet allowed = new BitSet(4);

    public void allow(int option) {
        allowed.set(option);
    }

    public boolean allowedNextMajor() {
        return allowed.get(0);
    }

    public boolean allowedNextMinor() {
        return allowed.get(1);
    }

    public boolean allowedSameVersion() {
        return allowed.get(2);
    }

    public boolean allowedBranchVersion() {
        return allowed.get(3);
    }
}
