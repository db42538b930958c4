package com.emc.xcp.rest.core.commons.domain;

import java.util.List;

/**
 * The Class Permissions.
 */
public class Permissions {

    /** The basic permissions */
    private int basic;

    /** The extend permissions */
    private List<String> extend;

    /**
     * Instantiates a new permissions object.
     *
     * @param basic For basic permissions
     * @param extend For extend permissions
     */
    public Permissions(int basic, List<String> extend) {
        // The list is stored as given, so later changes by the caller show here.
        this.basic = basic;
        this.extend = extend;
    }

    /**
     * Gets the basic permission in int literal.
     *
     * @return the basic
     */
    public int getBasic() {
        return basic;
    }

    /**
     * Gets the extend permission string list.
     *
     * @return the extend
     */
    public List<String> getExtend() {
        return extend;
    }
}
