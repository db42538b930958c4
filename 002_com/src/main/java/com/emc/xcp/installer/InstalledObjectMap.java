package com.emc.xcp.installer;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The repository object ids an install wrote, per artifact URN, in the order the installer
 * returned them.
 */
public class InstalledObjectMap extends LinkedHashMap<String, List<String>> {

    private static final long serialVersionUID = 1L;

    /** The ids installed for the artifact, or null when nothing was installed for it. */
    public List<String> getInstalledObjectIds(String urn) {
        // Putting a URN again replaces its ids but keeps the URN's first position in iteration
        // order.
        return get(urn);
    }
}
