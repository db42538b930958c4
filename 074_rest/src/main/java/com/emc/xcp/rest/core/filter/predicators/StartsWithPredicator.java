/*
 * Matches when the string form of a property begins with a given prefix. A null property never
 * matches, and the test is case-sensitive because it uses String.startsWith.
 */
package com.emc.xcp.rest.core.filter.predicators;

import com.emc.xcp.rest.core.filter.predicator.FilterPredicatable;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

public class StartsWithPredicator implements FilterPredicator {
    private final String property;
    private final String value;

    public StartsWithPredicator(String property, String value) {
        this.property = property;
        this.value = value;
    }

    @Override
    public boolean predicate(FilterPredicatable predicatable) {
        Object o = predicatable.getProperty(property);
        return o != null && o.toString().startsWith(value);
    }
}
