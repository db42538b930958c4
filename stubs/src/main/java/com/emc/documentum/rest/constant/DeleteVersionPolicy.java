// Stand-in for the REST core framework: which versions a delete removes.
package com.emc.documentum.rest.constant;

public enum DeleteVersionPolicy {
    SELECTED, ALL
}
