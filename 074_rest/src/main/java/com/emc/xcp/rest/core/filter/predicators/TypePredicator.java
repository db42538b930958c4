/*
 * Matches objects whose reported type equals the given name exactly, case included; an object with
 * no type never matches.
 */
package com.emc.xcp.rest.core.filter.predicators;

import com.emc.xcp.rest.core.filter.predicator.FilterPredicatable;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

public class TypePredicator implements FilterPredicator {
    private final String value;

    public TypePredicator(String value) {
        this.value = value;
    }

    @Override
    public boolean predicate(FilterPredicatable predicatable) {
        return predicatable.getType() != null && predicatable.getType().equals(this.value);
    }

}
