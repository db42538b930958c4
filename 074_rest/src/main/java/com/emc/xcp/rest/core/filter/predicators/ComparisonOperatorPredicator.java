/*
 * Evaluates one comparison operator between a property of a predicatable object and a fixed value.
 * The operator text is resolved once in the constructor through a static table. predicate then
 * dispatches on the property's runtime type to a typed compare overload, and each overload returns
 * false when the fixed value is of a different kind. Numbers are switched on directly, while
 * strings and dates produce a compareTo-style integer that compareCompare maps to the operator's
 * answer.
 */
package com.emc.xcp.rest.core.filter.predicators;

import com.emc.xcp.rest.core.filter.predicator.DateValue;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicatable;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible to evaluate various comparison operators on the given object.
 * <lu>
 * 		<li>eq  (Equal To)</li>
 * 		<li>ne  (Not Equal)</li>
 * 		<li>lt  (Less Than)</li>
 * 		<li>le  (Less Than or Equal To)</li>
 * 		<li>gt  (Greater Than)</li>
 * 		<li>ge  (Greater than or Equal to)</li>
 * </lu>
 * 
 */
public class ComparisonOperatorPredicator implements FilterPredicator {
    private final String property;
    private final Operator operator;
    private final Object value; 
    
    private static enum Operator {
    	EQ, NE, LT, LE, GT, GE; 
    }
    
    /**
     * Word and symbol spellings map to the same operator, so "le" and "<=" behave alike. The table
     * is wrapped unmodifiable once filled.
     */
    private final static Map<String, Operator> operators;
    static {
    	Map<String, Operator> ops = new HashMap<String, Operator>();
    	ops.put("eq", Operator.EQ);
    	ops.put("ne", Operator.NE);
    	ops.put("lt", Operator.LT);
    	ops.put("le", Operator.LE);
    	ops.put("gt", Operator.GT);
    	ops.put("ge", Operator.GE);

    	ops.put("=", Operator.EQ);
    	ops.put("!=", Operator.NE);
    	ops.put("<", Operator.LT);
    	ops.put("<=", Operator.LE);
    	ops.put(">", Operator.GT);
    	ops.put(">=", Operator.GE);
    	
    	operators = Collections.unmodifiableMap(ops);
    }
    
    public ComparisonOperatorPredicator(String property, String operator, Object value) {
        this.property = property;
        // Lower-casing lets "LE" or "Ge" match the table; symbols are unaffected.
        this.operator = operators.get(operator.toLowerCase());
        this.value = value;
    }
    
    /**
     * Equality against null, so the predicate holds exactly when the property is null; the nilled
     * function builds its predicator this way.
     */
    public ComparisonOperatorPredicator(String property) {
        this(property, "eq", null);
    }

    @Override
    public boolean predicate(FilterPredicatable predicatable) {
        boolean result = false;
        Object pValue = predicatable.getProperty(property);
        
        // a null property value can only match eq/ne against a null value
        if (pValue == null) {
    		switch (operator) {
		    	case EQ: result = (value == null); break;
		    	case NE: result =(value != null); break;
		    	// Ordering operators on a null property always give false.
		    	default: break;
		    }
    	} else if (pValue instanceof Number) {
        	result = compare((Number)pValue);
        } else if (pValue instanceof String) {
        	result = compare((String) pValue);
        } else if (pValue instanceof Date) {
        	result = compare((Date) pValue);
        } else if (pValue instanceof List) {
            for (Object o: (List<?>) pValue) {
            	if (o instanceof Number) {
            		result = compare((Number)o);
            	} else if (o instanceof String) {
                	result = compare((String)o);
                }
            	
            	if (result) {
            		break;
            	}
            }
        }
        
        return result;
    }
    
    /**
     * Both sides widen to double, so Integer 3 equals Double 3.0 under EQ. A non-Number fixed
     * value yields false.
     */
    private boolean compare(Number pValue) {
    	boolean result = false;
    	if (value instanceof Number) {
    		double pnum = pValue.doubleValue();
    		double num = ((Number)value).doubleValue();
    		switch (operator) {
	        	case EQ: result = pnum == num; break;
	        	case NE: result = pnum != num; break;
	        	case LT: result = pnum < num; break;
	        	case LE: result = pnum <= num; break;
	        	case GT: result = pnum > num; break;
	        	case GE: result = pnum >= num; break;
	        }

		}
    	return result;
    }
    
    private boolean compare(String pValue) {
    	boolean result = false;
       	
    	if (value instanceof String) {
            // Lexicographic and case-sensitive: "apple" compared with "banana" gives a negative
            // number, which satisfies LT and LE.
            int compare = pValue.compareTo((String)value);
            result = compareCompare(compare);
    	}
    	return result;
    }
    
    private boolean compare(Date pValue) {
    	boolean result = false;
       
    	if (value instanceof DateValue) {
    		DateValue date = (DateValue) value;
    		// The fixed value must be a DateValue; its comparedBy result against the property date
    		// is passed straight to compareCompare.
    		result = compareCompare(date.comparedBy(pValue));
    	}
    	return result;
    }
   
    /**
     * Turns a compareTo-style integer into the operator's answer: negative means less, zero means
     * equal, positive means greater.
     */
    private boolean compareCompare(int compare) {
        boolean result = false;
        
        switch (operator) {
        	case EQ: result = compare==0 ; break;
        	case NE: result = compare!=0 ; break;
        	case LT: result = compare<0; break;
        	case LE: result = compare<=0; break;
        	case GT: result = compare>0; break;
        	case GE: result = compare>=0; break;
        }
        
        return result;
    }
    
    
}
