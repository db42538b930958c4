/*
 * Marker interface with no members, used only to tag types.
 */
package com.emc.xcp.rest.search.domain.locations;

public interface LocationIdentifier {
    //Tagging interface.
}
