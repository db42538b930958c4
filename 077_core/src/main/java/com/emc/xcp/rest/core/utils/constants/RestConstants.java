/*
 * Holds media-type strings: two vendor xcp types with +xml and +json suffixes, and the two plain
 * application types.
 */
package com.emc.xcp.rest.core.utils.constants;

/**
 * List of Constants.
 */

public interface RestConstants {
    
    String APPLICATION_XCP_XML_MEDIATYPE_VALUE = "application/vnd.emc.xcp+xml";

    String APPLICATION_XCP_JSON_MEDIATYPE_VALUE = "application/vnd.emc.xcp+json";

    String APPLICATION_JSON_VALUE = "application/json";

    String APPLICATION_XML_VALUE = "application/xml";

}
