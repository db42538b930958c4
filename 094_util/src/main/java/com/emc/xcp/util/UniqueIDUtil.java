package com.emc.xcp.util;

import java.util.UUID;

/**
 * Makes ids unique across models, for instance ids of model elements.
 */
public final class UniqueIDUtil {

    private UniqueIDUtil() {
    }

    public static String generateUniqueID() {
        // A random UUID, 36 characters with hyphens, fresh on every call.
        return UUID.randomUUID().toString();
    }
}
