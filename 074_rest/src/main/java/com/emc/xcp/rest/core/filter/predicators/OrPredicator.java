/*
 * Combines child predicators with logical OR in list order, stopping at the first that accepts.
 */
package com.emc.xcp.rest.core.filter.predicators;

import com.emc.xcp.rest.core.filter.predicator.FilterPredicatable;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

import java.util.List;

public class OrPredicator implements FilterPredicator {
	private final List<FilterPredicator> predicators;

    public OrPredicator(List<FilterPredicator> predicators) {
        this.predicators = predicators;
    }

    @Override
    public boolean predicate(FilterPredicatable predicatable) {
        boolean result = false;
        
        // An empty list leaves the result false. Once one child returns true, later children are
        // never asked.
        for (FilterPredicator p: predicators) {
        	result = p.predicate(predicatable);
        	if (result) {
        		break;
        	}
        }
        
        return result;
    }
}
