package com.emc.xcp.external.xplore.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The subpaths a full-text index needs, one per path. A subpath added for a path already present
 * is merged into it: a flag set to true by either use stays true, and the descriptions are joined.
 */
public class IndexDefinition {
    /**
     * Keeps paths in first-added order; merging never moves a path.
     */
    private final Map<String, SubPathDefinition> subPaths = new LinkedHashMap<String, SubPathDefinition>();

    public void addOrMergeSubPath(SubPathDefinition subPath) {
        SubPathDefinition existing = subPaths.get(subPath.getPath());
        if (existing == null) {
            // The first subpath is stored as given, so later merges change that caller's object.
            subPaths.put(subPath.getPath(), subPath);
            return;
        }
        existing.setValueComparison(or(existing.isValueComparison(), subPath.isValueComparison()));
        existing.setSortable(or(existing.isSortable(), subPath.isSortable()));
        existing.setReturningContents(or(existing.isReturningContents(), subPath.isReturningContents()));
        // The first non-null type wins; a differing later type is dropped.
        if (existing.getType() == null) {
            existing.setType(subPath.getType());
        }
        if (subPath.getdescription() != null) {
            // Descriptions "a" then "b" become "a; b".
            existing.setdescription(existing.getdescription() == null ? subPath.getdescription()
                    : existing.getdescription() + "; " + subPath.getdescription());
        }
    }

    public List<SubPathDefinition> getSubPaths() {
        // A new list each call, but the subpaths in it are the stored objects.
        return new ArrayList<SubPathDefinition>(subPaths.values());
    }

    /**
     * Null counts as no choice: null with false gives false, null with true gives true, two nulls
     * stay null.
     */
    private static Boolean or(Boolean first, Boolean second) {
        if (first == null) {
            return second;
        }
        return second == null ? first : Boolean.valueOf(first.booleanValue() || second.booleanValue());
    }
}
