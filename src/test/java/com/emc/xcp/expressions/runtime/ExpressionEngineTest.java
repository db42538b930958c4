/*
 * Registers the example function classes once with the SpEL expression engine, then evaluates
 * expressions against an empty map root. The tests cover plain calls, varargs, foreach, date
 * functions, an out-of-range substring and an unknown function name. Every test uses the static
 * engine set up in registerFunctions.
 */
package com.emc.xcp.expressions.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.emc.xcp.expressions.examples.ConcatFunction;
import com.emc.xcp.expressions.examples.DateFunctions;
import com.emc.xcp.expressions.examples.ForEachFunction;
import com.emc.xcp.expressions.examples.MathFunctions;
import com.emc.xcp.expressions.examples.SizeFunction;
import com.emc.xcp.expressions.examples.StringFunctions;
import com.emc.xcp.expressions.runtime.impl.SpelExpressionEngine;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Example functions of 050, the classes the data source evaluator (086) registers without a repository, evaluated
 * through the run-time expression engine of 049.
 */
public class ExpressionEngineTest {
    /**
     * Empty root object: the expressions use only literals, so no context values are needed.
     */
    private static final Object ROOT = new HashMap<String, Object>();
    private static ExpressionEngine engine;

    @BeforeClass
    public static void registerFunctions() {
        engine = SpelExpressionEngine.getInstance();
        engine.initializeFunctions(new FunctionDiscoverer() {
            @SuppressWarnings("rawtypes")
            public List<Class> getFunctionClasses() {
                return Arrays.<Class>asList(StringFunctions.class, DateFunctions.class, ConcatFunction.class,
                        MathFunctions.class, SizeFunction.class, ForEachFunction.class);
            }
        });
    }

    @Test
    public void evaluatesRegisteredFunctions() {
        assertEquals("ABC", engine.evaluate("toUpper('abc')", ROOT));
        assertEquals("el", engine.evaluate("substring('hello', 1, 3)", ROOT));
    }

    @Test
    public void varargsFunctionsTakeAnyNumberOfArguments() {
        assertEquals("abc", engine.evaluate("concat('a', 'b', 'c')", ROOT));
        // {'x', 'y'} is an inline list literal, so size sees two elements.
        assertEquals(7, engine.evaluate("max(3, 7, 5)", ROOT));
        assertEquals(2, engine.evaluate("size({'x', 'y'})", ROOT));
    }

    @Test
    public void foreachCallsAFunctionPerListElement() {
        assertEquals(Arrays.asList("A", "B"), engine.evaluate("foreach('toUpper', {'a', 'b'})", ROOT));
        // foreach passes each element as the first argument and the remaining arguments after it,
        // giving concat('a', '!') and concat('b', '!').
        assertEquals(Arrays.asList("a!", "b!"), engine.evaluate("foreach('concat', {'a', 'b'}, '!')", ROOT));
    }

    @Test
    public void foreachCallsAVarargsFunctionOfPlainNumbers() {
        // Plain numbers are taken as the elements: max(3) and max(7) give 3 and 7; with {3, 7} and
        // 5, max(3, 5) is 5 and max(7, 5) is 7.
        assertEquals(Arrays.asList(3, 7), engine.evaluate("foreach('max', 3, 7)", ROOT));
        assertEquals(Arrays.asList(5, 7), engine.evaluate("foreach('max', {3, 7}, 5)", ROOT));
    }

    @Test
    public void hourIsTheHourOfTheDay() {
        assertEquals(15, engine.evaluate("getHour(createDate(2024, 0, 1, 15, 30, 0))", ROOT));
    }

    @Test
    public void dateDifferenceIsTheTimeElapsed() {
        // months count from 0: March 1 and February 1, 2024
        assertEquals(29, engine.evaluate("differenceDays(createDate(2024, 2, 1), createDate(2024, 1, 1))", ROOT));
        // From January 1 23:00 to January 3 00:00 is 25 hours; the result is negative because the
        // later date is the second argument.
        assertEquals(-25, engine.evaluate("differenceHours(createDate(2024, 0, 1, 23, 0, 0), createDate(2024, 0, 3, 0, 0, 0))", ROOT));
    }

    @Test
    public void outOfRangeSubstringGivesNull() {
        // Start index 5 lies past the end of the two-character string, and the function returns
        // null instead of throwing.
        assertNull(engine.evaluate("substring('hi', 5)", ROOT));
    }

    @Test(expected = RuntimeExpressionException.class)
    public void unknownFunctionIsReported() {
        engine.evaluate("noSuchFunction('x')", ROOT);
    }
}
