package com.seldevia.bps.mapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This represents a simple named attribute, which may also contain an index.
 * If the index notation is included, eg. attribute[LAST], then it parses
 * into attrName = attribute and an IndexNode for LAST.
 * <br/><br/>
 * A repeating attribute can be specified within the packages,
 * attachment, note and rendition data types
 * <br/><br/>
 * The possible index values are ALL, LAST, an integer
 * and a condition expression enclosed in $.
 * <br/><br/>
 * For example:
 * <pre>
 *     attr[$expr$]
 *     anAttachment[LAST]
 *     anAttachment[ALL]
 *     anAttachment[0]
 * </pre>
 * <br/><br/>
 */
public class AttributeNode {
    // Splits a trailing index off the name, e.g. docbases[0] gives docbases and 0.
    protected static final Pattern repeatingAttributePattern =
            Pattern.compile("^(.*)\\[(.*)\\]$");

    private String attrName;
    private IndexNode index;
    private boolean containsRepeating = false;

    public AttributeNode(String nodeValue) {
        setupAttributeName(nodeValue);
    }

    public String getAttrName() {
        return attrName;
    }

    public IndexNode getIndexNode() {
        return index;
    }

    private void setupAttributeName(String attributeNode) {
        Matcher matcher;
        // The pattern is anchored and the first group is greedy, so "a[1][2]" splits into name
        // "a[1]" and index "2".
        if ((matcher = repeatingAttributePattern.matcher(attributeNode)).find()) {
            attrName = matcher.group(1);
            // IndexNode throws a RuntimeException when the bracket content is not ALL, LAST...,
            // numeric, or wrapped in $.
            index = new IndexNode(matcher.group(2));
            containsRepeating = true;
        } else {
            attrName = attributeNode;
            containsRepeating = false;
            // A name without brackets is treated as index 0 and is marked as not repeating.
            index = IndexNode.firstIndexNode(); // always index 0
        }
    }

    public boolean containsRepeating() {
        return containsRepeating;
    }
}
