// Stand-in for the repository client API: names of the repository's built-in types.
package com.seldevia.fc.common;

public final class DfDocbaseConstants {
    public static final String DM_SYSOBJECT = "dm_sysobject";

    private DfDocbaseConstants() {
    }
}
