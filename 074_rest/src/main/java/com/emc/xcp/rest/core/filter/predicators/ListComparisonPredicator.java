/*
 * Tests whether a property value belongs to a fixed set of allowed values.
 */
package com.emc.xcp.rest.core.filter.predicators;

import com.emc.xcp.rest.core.filter.predicator.FilterPredicatable;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListComparisonPredicator implements FilterPredicator {
    private final String property;
    private final Set<Object> values;
    
    public ListComparisonPredicator(String property, List<Object> values) {
        this.property = property;
        // Copying into a HashSet gives constant-time lookups and drops duplicates. Matching uses
        // equals, so Integer 1 and Long 1 do not match.
        this.values = new HashSet<Object>(values); // optimize speed
    }
    
    @Override
    public boolean predicate(FilterPredicatable predicatable) {
        Object pValue = predicatable.getProperty(property);
        
        boolean result = false;
        // A list property matches when any of its elements is in the set. Any other value, null
        // included, is looked up directly.
        if (pValue instanceof List) {
            for (Object o: (List<?>)pValue) {
            	result = values.contains(o);
            	if (result) {
            	    break;
            	}
            }
        }
        else {
            result = values.contains(pValue);
        }

        return result;
    }
    
}
