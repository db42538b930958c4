package com.emc.xcp.artifactmanager.util;

import java.util.Enumeration;

import org.osgi.framework.BundleException;

/**
 * One clause of a manifest header such as Bundle-ClassPath: its value and its key="value"
 * attributes. Parsing hands on to the OSGi header parser.
 */
public class ManifestElement {

    /**
     * The OSGi element this clause delegates to; every getter reads from it.
     */
    private final org.eclipse.osgi.util.ManifestElement element;

    private ManifestElement(org.eclipse.osgi.util.ManifestElement element) {
        this.element = element;
    }

    /** The clauses of the header's value; an empty array for a null value. */
    public static ManifestElement[] parseHeader(String header, String value) throws BundleException {
        // The OSGi parser answers null for a null value; callers always get an array they can loop
        // over.
        org.eclipse.osgi.util.ManifestElement[] parsed = org.eclipse.osgi.util.ManifestElement.parseHeader(header, value);
        if (parsed == null) {
            return new ManifestElement[0];
        }
        ManifestElement[] elements = new ManifestElement[parsed.length];
        for (int i = 0; i < parsed.length; i++) {
            elements[i] = new ManifestElement(parsed[i]);
        }
        return elements;
    }

    public String getValue() {
        return element.getValue();
    }

    /** The attribute keys, or null when the clause has none. */
    public Enumeration<String> getKeys() {
        // Callers must check for null before enumerating.
        return element.getKeys();
    }

    public String getAttribute(String key) {
        return element.getAttribute(key);
    }
}
