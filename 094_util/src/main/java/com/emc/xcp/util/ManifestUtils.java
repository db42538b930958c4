package com.emc.xcp.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.regex.Pattern;

/**
 * 
 * <p>
 * <b>ManifestUtils</b> is a utility class that
 * is used to retrieve, set and append attribute values of jar file manifest
 * </p>
 * 
 * 
 */
public final class ManifestUtils {

    public static final String MANIFEST_FOLDER = "META-INF";
    public static final String MANIFEST_FILE = MANIFEST_FOLDER + "/MANIFEST.MF";
    public static final String NAMESPACE = "NAMESPACE";
    /**
     * Only lowercase ASCII letters and digits; the empty string also matches.
     */
    private static final Pattern NAMESPACE_PATTERN = Pattern.compile("[a-z0-9]*");

    /**
     * Get the value of an attribute defined as a comma delimited values
     * 
     * @param mf manifest file
     * @param attributeName Name of the attribute
     * @return List if string objects
     */
    public static List<String> getAttributeValues(
            Manifest mf,
            String attributeName) {
        List<String> values = new ArrayList<String>();

        // Throws IllegalArgumentException when the name is not a valid manifest attribute name.
        Attributes.Name attrKey = new Attributes.Name(attributeName);

        if (mf.getMainAttributes().containsKey(attrKey)) {
            String attrValue = mf.getMainAttributes().getValue(attrKey);
            if (!StringUtils.isEmpty(attrValue)) {
                // Empty items between commas are dropped, e.g. "a,,b" gives [a, b]; each value is
                // trimmed.
                StringTokenizer st = new StringTokenizer(attrValue, ",");
                while (st.hasMoreTokens()) {
                    values.add(st.nextToken().trim());
                }

                return values;
            }
        }
        return values;
    }

    /**
     * Get the value of an attribute as a string
     * 
     * @param mf manifest file
     * @param attributeName name of the attribute
     * @return value of the attribute
     */
    public static String getAttributeValue(
            Manifest mf,
            String attributeName) {
        List<String> values = getAttributeValues(mf, attributeName);
        // Returns only the first comma-separated value, or null when the attribute is missing or
        // empty.
        return (values.size() > 0) ? values.get(0) : null;
    }

    /**
     * Remove an attribute
     * 
     * @param mf manifest file
     * @param attributeName name of the attribute
     */
    public static void removeAttribute(Manifest mf, String attributeName) {
        // main attribute keys are Attributes.Name instances, not strings
        if (!StringUtils.isEmpty(attributeName)) {
            mf.getMainAttributes().remove(new Attributes.Name(attributeName));
        }
    }

    /**
     * Set multiple values for an attribute. These values will be stored as comma delimited
     * values under this attribute.
     * 
     * @param mf manifest file
     * @param attributeName name of the attribute to set
     * @param attributeValues values of the attributes
     */
    public static void setAttributeValues(
            Manifest mf,
            String attributeName, String... attributeValues) {

        if (attributeValues == null || attributeValues.length == 0) {
            // This null entry is replaced right away by putValue below, which stores an empty
            // string.
            mf.getMainAttributes().put(new Attributes.Name(attributeName), null);
        }

        // Values are joined with ", "; getAttributeValues trims them back when read.
        mf.getMainAttributes().putValue(attributeName,
            joinString(", ", attributeValues));
    }

    /**
     * Append a value to the existing attribute values
     * 
     * @param mf manifest file
     * @param attributeName name of the attribute to set
     * @param attributeValue attribute value to append
     */
    public static void appendAttributeValue(
            Manifest mf,
            String attributeName, String attributeValue) {

        List<String> values = getAttributeValues(mf, attributeName);
        // Duplicates are not checked, so the same value may appear more than once.
        values.add(attributeValue);

        setAttributeValues(mf, attributeName,
            values.toArray(new String[values.size()]));
    }

    /**
     * Remove a value from existing attribute values
     * 
     * @param mf manifest file
     * @param attributeName name of the attribute to set
     * @param attributeValue attribute value to be removed
     */
    public static void removeAttributeValue(
            Manifest mf,
            String attributeName, String attributeValue) {

        List<String> values = getAttributeValues(mf, attributeName);
        // Removes only the first equal value; values are compared after trimming.
        values.remove(attributeValue);

        setAttributeValues(mf, attributeName,
            values.toArray(new String[values.size()]));
    }

    /**
     * Helper method: turn attribute value list into string form
     * 
     * @param seperator seperator
     * @param attributeValues attribute string values
     * @return a concatenated string
     */
    private static String joinString(
            String seperator,
            String... attributeValues) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < attributeValues.length; i++) {
            builder.append(attributeValues[i]);
            if (i < attributeValues.length - 1) { //append the seperator except for the last one
                builder.append(seperator);
            }
        }
        if (builder.length() == 0) {
            return "";
        }
        return builder.toString();
    }

    /**
     * Check if the given namespace is valid.
     * @param namespace namespace
     * @return <code>true</code> if namespace valid, <code>false</code> otherwise
     */
    public static boolean isValidNamespace(String namespace) {
        // Throws NullPointerException on a null namespace.
        return NAMESPACE_PATTERN.matcher(namespace).matches();
    }

}
