/*
 * Combines child predicators with logical AND. It asks each one in list order and stops at the
 * first that rejects, so later children are not evaluated once the outcome is settled.
 */
package com.emc.xcp.rest.core.filter.predicators;

import com.emc.xcp.rest.core.filter.predicator.FilterPredicatable;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

import java.util.List;

public class AndPredicator implements FilterPredicator {
	private final List<FilterPredicator> predicators;

    public AndPredicator(List<FilterPredicator> predicators) {
        this.predicators = predicators;
    }

    @Override
    public boolean predicate(FilterPredicatable predicatable) {
        boolean result = false;
        
        // The result holds the answer of the last child asked. A false ends the loop, so true
        // comes back only when every child accepted.
        for (FilterPredicator p: predicators) {
        	result = p.predicate(predicatable);
        	if (!result) {
        	    break;
        	}
        }
        
        return result;
    }
}
