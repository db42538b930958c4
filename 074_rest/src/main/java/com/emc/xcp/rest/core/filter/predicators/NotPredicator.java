/*
 * Inverts the answer of one wrapped predicator, so a comparison that fails on a missing property
 * becomes a match once negated.
 */
package com.emc.xcp.rest.core.filter.predicators;

import com.emc.xcp.rest.core.filter.predicator.FilterPredicatable;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

public class NotPredicator implements FilterPredicator {
    private final FilterPredicator predicator;

    public NotPredicator(FilterPredicator predicator) {
        this.predicator = predicator;
    }

    @Override
    public boolean predicate(FilterPredicatable predicatable) {
        return !this.predicator.predicate(predicatable);
    }
}
