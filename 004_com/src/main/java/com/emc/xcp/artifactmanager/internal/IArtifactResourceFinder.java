package com.emc.xcp.artifactmanager.internal;

import java.io.IOException;
import java.io.InputStream;

/**
 * Finds the resource of an artifact by name in one place an artifact container looks in.
 */
public interface IArtifactResourceFinder {

    /** The kinds of finder an artifact category can ask for. */
    enum Types {
        CLASSPATH;

        /** The type named by the string, ignoring case, or null. */
        public static Types fromString(String type) {
            for (Types value : values()) {
                // "classpath" gives CLASSPATH; a null type matches nothing, so the result is null.
                if (value.name().equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return null;
        }
    }

    /** The resource's content, or null when this finder does not hold it. */
    InputStream findArtifactResource(String artifactName) throws IOException;
}
