package com.emc.xcp.model.common;

import com.emc.xcp.model.types.ValueType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Operators {
    /**
     * Joins the operator's class name to its constant name; deserialize splits at the last
     * occurrence.
     */
    private static final String SERIALIZATION_SEPARATOR = ":";

    private Operators() {
        // prevents instantiation
    }

    /**
     * Always returns a new list in the original order: empty, never null, when operators is null,
     * so callers need no null check.
     */
    public static List<Operator> filter(List<Operator> operators, OperatorFilter filter) {

        List<Operator> results = new ArrayList<Operator>();
        if (operators != null) {
            for (Operator operator : operators) {
                if (filter.accept(operator))
                    results.add(operator);
            }
            return results;
        } else {
            return results;
        }
    }

    public static interface OperatorFilter {

        boolean accept(Operator operator);
    }

    /**
     * Keeps operators whose isApplicableToRepeating is true; for StringOperator this drops
     * NOT_EQUAL, DOES_NOT_CONTAIN and NOT_IN.
     */
    public static OperatorFilter createRepeatingFilter() {
        OperatorFilter filter = new OperatorFilter() {
            @Override
            public boolean accept(Operator operator) {
                return operator.isApplicableToRepeating();
            }
        };
        return filter;
    }

    /**
     * Keeps only operators expecting exactly one value, so BETWEEN (2) and IN and NOT_IN (-1,
     * unlimited) are dropped.
     */
    public static OperatorFilter createSingleValueFilter() {
        OperatorFilter filter = new OperatorFilter() {
            @Override
            public boolean accept(Operator operator) {
                return (operator.getExpectedValueCount() == 1 ? true : false);
            }
        };
        return filter;
    }

    /**
     * returns all operators supported for the element type and scalar/repeating.
     * @param type the xcp type
     * @param isRepeating is repeating?
     * @return
     */
    public static List<Operator> getSupportedOperators(ValueType type, boolean isRepeating) {

        // A null type, like any type not handled by the switch, yields null rather than an empty
        // list.
        if (type == null) {
            return null;
        }

        switch (type) {
        case STRING:
            if (isRepeating) {
                // Non-repeating branches return the fixed-size list from Arrays.asList, so callers
                // cannot add or remove entries; repeating branches return the ArrayList built by
                // filter.
                List<Operator> stringOperators = Arrays.asList((Operator[])StringOperator.values());
                stringOperators = filter(stringOperators, createRepeatingFilter());
                return stringOperators;
            } else {
                return Arrays.asList((Operator[])StringOperator.values());
            }
        // INTEGER and FLOAT share the same NumericOperator set.
        case INTEGER:
        case FLOAT:
            if (isRepeating) {
                List<Operator> stringOperators = Arrays.asList((Operator[])NumericOperator.values());
                stringOperators = filter(stringOperators, createRepeatingFilter());
                return stringOperators;
            } else {
                return Arrays.asList((Operator[])NumericOperator.values());
            }
        case DATETIME:
            if (isRepeating) {
                List<Operator> stringOperators = Arrays.asList((Operator[])DateOperator.values());
                stringOperators = filter(stringOperators, createRepeatingFilter());
                return stringOperators;
            } else {
                return Arrays.asList((Operator[])DateOperator.values());
            }
        case BOOLEAN:
            if (isRepeating) {
                List<Operator> booleanOperators = Arrays.asList((Operator[])BooleanOperator.values());
                booleanOperators = filter(booleanOperators, createRepeatingFilter());
                return booleanOperators;
            } else {
                return Arrays.asList((Operator[])BooleanOperator.values());
            }
        }
        return null;
    }

    /**
     * returns the single-value operators supported for the element type and scalar/repeating
     * @param type the xcp type
     * @param isRepeating is repeating?
     * @return
     */
    public static List<Operator> getSingleValueSupportedOperators(ValueType type, boolean isRepeating) {
        // Never returns null, because filter turns a null list into an empty one; e.g. INTEGER
        // with isRepeating true loses NOT_EQUAL, then BETWEEN, leaving EQUAL, GREATER_THAN,
        // LESS_THAN, GREATER_EQUAL and LESS_EQUAL.
        List<Operator> operators = getSupportedOperators(type, isRepeating);
        OperatorFilter filter = createSingleValueFilter();
        List<Operator> results = filter(operators, filter);
        return results;
    }

    /**
     * Serializes an operator into a string
     * @param operator the operator
     * @return the serialized form of the operator
     */
    public static String serialize(Operator operator) {
        if (operator != null) {
            // For example StringOperator.IN becomes "com.emc.xcp.model.common.StringOperator:IN",
            // which deserialize turns back into the same constant.
            return operator.getClass().getName() + SERIALIZATION_SEPARATOR + operator.name();
        } else {
            return null;
        }
    }

    /**
     * Deserializes an operator out of a string
     * @param serialized the serialized form
     * @return the operator
     */
    public static Operator deserialize(String serialized) {
        // A null argument throws NullPointerException here; a missing separator (-1), one at index
        // 0, or one as the final character is rejected.
        if (serialized.indexOf(SERIALIZATION_SEPARATOR) <= 0 ||
            serialized.indexOf(SERIALIZATION_SEPARATOR) >= serialized.length() - 1) {
            throw new IllegalArgumentException("The value '" + serialized + "' is invalid. ");
        }

        String className = serialized.substring(0, serialized.lastIndexOf(SERIALIZATION_SEPARATOR));
        String value = serialized.substring(serialized.lastIndexOf(SERIALIZATION_SEPARATOR) + 1,
            serialized.length());

        Class<?> c;
        try {
            // An unknown class name is rethrown as IllegalArgumentException with the original
            // exception attached.
            c = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("The value '" + serialized +
                "' is invalid. " + e.toString(), e);
        }

        Method valueOf = null;
        Throwable throwable = null;
        Class[] signature = new Class[] { String.class };
        try {
            // Looks up the public static valueOf(String) that every enum has.
            valueOf = c.getMethod("valueOf", signature);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("The value '" + serialized +
                "' is invalid. " + e.toString(), e);
        }

        try {
            if (valueOf != null) {
                // Static call, hence the null receiver; an unknown constant name makes valueOf
                // throw, arriving wrapped in InvocationTargetException, whose cause is kept below.
                return (Operator)valueOf.invoke(null, new Object[] { value });
            }
        } catch (IllegalArgumentException e) {
            throwable = e;
        } catch (InvocationTargetException e) {
            throwable = e.getCause();
        } catch (IllegalAccessException e) {
            throwable = e;
        }

        // Reached only when invoke failed, so every failure leaves as IllegalArgumentException
        // carrying the cause.
        String exceptionString = (throwable != null) ? throwable.toString() : "";
        throw new IllegalArgumentException("The value '" + serialized + "' is invalid. " +
            exceptionString, throwable);
    }
}
