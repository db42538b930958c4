// Stand-in for the REST core framework: how a check-in numbers the new version.
package com.emc.documentum.rest.constant;

public enum CheckinPolicy {
    SAME_VERSION, NEXT_MINOR, NEXT_MAJOR, BRANCH_VERSION
}
