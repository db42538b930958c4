package com.emc.xcp.artifact.search.util;

import com.emc.xcp.model.search.fulltext.DateGroupBy;
import com.emc.xcp.model.search.fulltext.DateRange;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class RuntimeFilterUtils {

    /**
     * This will return all Top Level and sub level Runtime Filters
     */

    public static HashMap<Object, String> getAllRuntimeFilters(List<RuntimeFilter> runtimeFilters) {
        // Keys are the filter objects themselves, so lookups depend on RuntimeFilter equality;
        // sub-filters are merged before the parent is put.
        HashMap<Object, String> runtimeFiltersMap = new HashMap<Object, String>();
        for (RuntimeFilter runtimeFilter : runtimeFilters) {
            if (runtimeFilter.getSubFilter() != null) {
                // Sub-filters are copied into a new list to match the List parameter before
                // recursing, and the source list is left as is.
                List<RuntimeFilter> subRuntimeFilters = new Vector<RuntimeFilter>();
                subRuntimeFilters.add(runtimeFilter.getSubFilter());
                runtimeFiltersMap.putAll(getAllRuntimeFilters(subRuntimeFilters));
            }
            runtimeFiltersMap.put(runtimeFilter, runtimeFilter.getLabel());
        }
        return runtimeFiltersMap;
    }

    /**
     * Returns all {@link RuntimeFilter}'s in {@link FullTextSearch}. Since all the RuntimeFilter's can
     * have their Sub Filters, which in-turn can have their own filters and so on, this will provide
     * list of all the facets/runtime filters including their child filters (if existing).
     */
    public static List<RuntimeFilter> getAllRuntimeFilters(FullTextSearch fullTextSearch) {
        List<RuntimeFilter> runtimeFiltersList = new ArrayList<RuntimeFilter>();
        // Each top-level filter is flattened depth first, so a parent always comes before its
        // descendants in the result.
        for (RuntimeFilter filter : fullTextSearch.getFilters()) {
            runtimeFiltersList.addAll(getAllChildRuntimeFilters(filter));
        }
        return runtimeFiltersList;
    }

    /**
     * Returns the provided runtime filter (parentRuntimeFilter) and
     * all its descendants as list.
     */
    public static List<RuntimeFilter> getAllChildRuntimeFilters(RuntimeFilter parentRuntimeFilter) {
        List<RuntimeFilter> runtimeFiltersList = new ArrayList<RuntimeFilter>();
        // A null filter yields an empty list rather than failing.
        if (parentRuntimeFilter != null) {
            runtimeFiltersList.add(parentRuntimeFilter);
            if (parentRuntimeFilter.getSubFilter() != null) {
                for (RuntimeFilter subFilter : Collections.singletonList(parentRuntimeFilter.getSubFilter())) {
                    runtimeFiltersList.addAll(getAllChildRuntimeFilters(subFilter));
                }
            } else {
                return runtimeFiltersList;
            }
        }
        return runtimeFiltersList;
    }

    /**
     * Returns {@link RuntimeFilter} which has child filter <code>childRuntimeFilter</code> included
     * in <code>runtimeFilterList</code>. Since {@link RuntimeFilter} can have their sub filters,
     * the sub filters of each runtime filter are searched recursively.
     *
     * @return parent runtime filter if found else <code>null</code>
     */
    public static RuntimeFilter findParentRuntimeFilter(List<RuntimeFilter> runtimeFilterList,
                                                        RuntimeFilter childRuntimeFilter) {
        // With a null child there is nothing to match, so no search is made.
        if (childRuntimeFilter == null) {
            return null;
        }
        for (RuntimeFilter runtimeFilter : runtimeFilterList) {
            List<RuntimeFilter> subRuntimeFilters = runtimeFilter.getSubFilter() == null ? null : Collections.singletonList(runtimeFilter.getSubFilter());
            // Leaf filters have no sub-filter list and cannot be a parent.
            if (subRuntimeFilters == null) {
                continue;
            }
            // Direct children are checked before descending, so the nearest matching parent at
            // this level wins; matching relies on RuntimeFilter equality.
            if (subRuntimeFilters.contains(childRuntimeFilter)) {
                return runtimeFilter;
            } else {
                List<RuntimeFilter> subRuntimeFilterList = new ArrayList<RuntimeFilter>();
                subRuntimeFilterList.addAll(subRuntimeFilters);
                // Recurses one level down; a null result means keep scanning the remaining
                // siblings.
                RuntimeFilter parentRuntimeFilter = findParentRuntimeFilter(subRuntimeFilterList,
                        childRuntimeFilter);
                if (parentRuntimeFilter != null) {
                    return parentRuntimeFilter;
                }
            }
        }
        return null;
    }

    /**
     * Indicates whether given RuntimeFilter is grouped by relative date.
     *
     * @param filter
     * @return true if grouped by relative date else false
     */
    public static boolean isGroupedByRelativeDate(RuntimeFilter filter) {
        // A non-date grouping, including a null groupBy, is never relative-date.
        if (!(filter.getGroupBy() instanceof DateGroupBy)) {
            return false;
        }
        DateGroupBy dateGroupBy = (DateGroupBy) filter.getGroupBy();
        if (dateGroupBy.getRange() == DateRange.RELATIVEDATES) {
            return true;
        }
        return false;
    }
}
