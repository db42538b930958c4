/*
 * Tests whether a property value lies within inclusive bounds. It picks numeric, date or string
 * comparison from the runtime types of the value and both bounds.
 */
package com.emc.xcp.rest.core.filter.predicators;

import com.emc.xcp.rest.core.filter.predicator.DateValue;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicatable;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

import java.util.Date;

public class BetweenPredicator implements FilterPredicator {
    private final String property;
    private final Object from;
    private final Object to;

    public BetweenPredicator(String property, Object from, Object to) {
        this.property = property;
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean predicate(FilterPredicatable predicatable) {
        boolean result = false;
        
        Object o = predicatable.getProperty(property);
        // A missing (null) property never matches.
        if (o != null) {
        	if (o instanceof Number && from instanceof Number && to instanceof Number) {
        		// Numbers compare as doubles with both ends included. With bounds 1 and 10, the
        		// values 5, 1 and 10 all match.
        		result = ((Number)o).doubleValue()>=((Number)from).doubleValue() && ((Number)o).doubleValue()<=((Number)to).doubleValue();
        	} else if (o instanceof Date && from instanceof DateValue && to instanceof DateValue) {
        		Date date = (Date)o;
        		// Dates need both bounds to be DateValue. The lower bound's comparedBy must be
        		// non-negative and the upper bound's non-positive, and the second is checked only
        		// if the first passes.
        		result = ((DateValue)from).comparedBy(date)>=0;
        		if (result) {
        			result = ((DateValue)to).comparedBy(date)<=0;
        		}
        	} else {
        		// Any other mix falls back to lexicographic comparison of the value's toString, so
        		// both bounds must be Strings here or the casts fail.
        		result = o.toString().compareTo((String)from)>=0 && o.toString().compareTo((String)to)<=0;
        	}
        }
        
        return result;
    }
    
}
