package com.emc.xcp.services.datasource.domain.locations;

/**
 * Generic object to use for location identification.
 */

public interface LocationIdentifier {
}
