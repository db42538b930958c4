/*
 * Builds a predicator from a function name and its argument list, checking the argument count for
 * each known function before reading the arguments. In every branch the first argument is cast to
 * a String naming the property, or the type for "type". A function id that matches no branch
 * produces null rather than a predicator.
 */
package com.emc.xcp.rest.core.filter.predicators;

import com.emc.documentum.rest.filter.translator.function.ArgumentChecker;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

import java.util.List;

public final class FunctionPredicator {

    public static FilterPredicator createFunction(String functionId, List<Object> params) {
        FilterPredicator predicator = null;
        if ("starts-with".equals(functionId)) {
            ArgumentChecker.expectNumberOfArguments(params, 2, functionId);
            predicator = new StartsWithPredicator((String) params.get(0), (String) params.get(1));
        } else if ("between".equals(functionId)) {
            ArgumentChecker.expectNumberOfArguments(params, 3, functionId);
            // The bounds pass through uncast, so BetweenPredicator can choose numeric, date or
            // string comparison from their types.
            predicator = new BetweenPredicator((String) params.get(0), params.get(1), params.get(2));
        } else if ("contains".equals(functionId)) {
            ArgumentChecker.expectNumberOfArguments(params, 2, functionId);
            predicator = new ContainsPredicator((String) params.get(0), (String) params.get(1));
        } else if ("type".equals(functionId)) {
            ArgumentChecker.expectNumberOfArguments(params, 1, functionId);
            predicator = new TypePredicator((String) params.get(0));
        } else if ("nilled".equals(functionId)) {
            ArgumentChecker.expectNumberOfArguments(params, 1, functionId);
            // "nilled" becomes an equality test against null, true when the named property is
            // null.
            predicator = new ComparisonOperatorPredicator((String) params.get(0));
        } 

        return predicator;
    }
}
