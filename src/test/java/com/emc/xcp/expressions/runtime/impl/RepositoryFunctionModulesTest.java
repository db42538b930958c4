/*
 * Before each test, saves one dmc_module object per function library, with the class in
 * primary_class and FunctionClass in a_interfaces. The shared SpEL engine then finds the functions
 * through BOFModuleFunctionDiscovery on the session. Expressions are evaluated through
 * ExpressionUtil with that session and a context map reached as #root. Every object a test saves
 * goes into objects, which the after step destroys before it releases the session.
 */
package com.emc.xcp.expressions.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.functions.AspectFunctions;
import com.emc.xcp.expressions.functions.OOTBFunctions;
import com.emc.xcp.expressions.functions.list.ListFunctions;
import com.emc.xcp.expressions.functions.lwso.LightweightSysObjectFunctions;
import com.emc.xcp.expressions.functions.xml.XMLFunctions;
import com.emc.xcp.runtime.util.ExpressionUtil;
import com.seldevia.bpm.xschema.comparators.ComparatorException;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfLoginInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The function libraries installed as repository modules of the function interface, discovered by the
 * engine from the repository and called in expressions evaluated with a session.
 */
public class RepositoryFunctionModulesTest {
    private IDfSessionManager sessions;
    private IDfSession session;
    /**
     * Objects created during a test and destroyed after it; any test that saves an object must add
     * it here.
     */
    private final List<IDfSysObject> objects = new ArrayList<IDfSysObject>();

    @Before
    public void installFunctionModules() throws Exception {
        sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        session = sessions.getSession("repository");
        for (Class<?> library : Arrays.<Class<?>>asList(OOTBFunctions.class, ListFunctions.class, XMLFunctions.class,
                AspectFunctions.class, LightweightSysObjectFunctions.class)) {
            IDfSysObject module = (IDfSysObject) session.newObject("dmc_module");
            module.setObjectName("fnmodule_" + library.getSimpleName());
            module.setString("primary_class", library.getName());
            // a_interfaces is repeating, so appendString adds FunctionClass to the module's
            // interface list.
            module.appendString("a_interfaces", FunctionClass.class.getName());
            module.save();
            objects.add(module);
        }
        // Discovery runs after the modules are saved, so it can see all of them.
        SpelExpressionEngine.getInstance().initializeFunctions(new BOFModuleFunctionDiscovery(session));
    }

    @After
    public void removeObjects() throws Exception {
        // The objects are destroyed before the session they were made with is released.
        for (IDfSysObject object : objects) {
            object.destroy();
        }
        sessions.release(session);
    }

    private Object evaluate(String expression, Map<String, Object> context) {
        return ExpressionUtil.getExpressionValue(session, expression, context);
    }

    private Object evaluate(String expression) {
        return evaluate(expression, Collections.<String, Object>emptyMap());
    }

    /**
     * Evaluates an expression that must fail and returns the cause of the RuntimeException, or the
     * exception itself when it has no cause; if nothing is thrown, the test fails and names the
     * expression.
     */
    private Throwable failure(String expression, Map<String, Object> context) {
        try {
            evaluate(expression, context);
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        throw new AssertionError(expression + " was not refused");
    }

    @Test
    public void libraryFunctionsAreCalledByName() {
        assertEquals("EL", evaluate("toUpper(substring('hello', 1, 3))"));
        // Rounding to 2 places turns 33.1456 into 33.15, and a delta of 0 requires that exact
        // double.
        assertEquals(33.15, (Double) evaluate("round(33.1456, 2)"), 0);
        // remove drops indexes 1 through 2, that is b and c, leaving a and d.
        assertEquals(Arrays.asList("a", "d"), evaluate("remove({'a', 'b', 'c', 'd'}, 1, 2)"));
        assertTrue((Boolean) evaluate("anyGreaterThan({1, 5}, 4)"));
        assertFalse((Boolean) evaluate("allGreaterThan({1, 5}, 4)"));
        // lastEquals compares only the last element of {5, 1}, which is 1.
        assertTrue((Boolean) evaluate("lastEquals({5, 1}, 1)"));
    }

    @Test
    public void aLargeNumberIsRoundedAtItsOwnDigit() {
        // With nine digits before the point, rounding to 2 places must leave the value whole at
        // 123456789.0.
        assertEquals(123456789.0, (Double) evaluate("round(123456789.0, 2)"), 0);
    }

    @Test
    public void hourIsTheHourOfTheDay() {
        Calendar afternoon = Calendar.getInstance();
        // Calendar months count from 0, so this is January 1 at 15:30; getHour reads 15 from the
        // Date passed in the context under time.
        afternoon.set(2024, 0, 1, 15, 30, 0);
        assertEquals(15, evaluate("getHour(#root['time'])",
                Collections.<String, Object>singletonMap("time", afternoon.getTime())));
    }

    @Test
    public void documentFunctionsReadTheRepository() throws Exception {
        IDfSysObject order = (IDfSysObject) session.newObject("dm_document");
        order.setObjectName("fnmodule_order.xml");
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        xml.write("<order><customer>ACME</customer><total>250</total></order>".getBytes("UTF-8"));
        order.setContentType("xml");
        order.setContent(xml);
        ((IDfAspects) order).attachAspect("fnmodule_priority", null);
        order.save();
        objects.add(order);
        // The object id string is the only context value and is reached as #root['id'].
        Map<String, Object> context = Collections.<String, Object>singletonMap("id", order.getObjectId().getId());

        assertEquals("ACME", evaluate("getValueFromXML(#root['id'], '/order/customer')", context));
        // The total of 250, compared as an int, is greater than 100.
        assertTrue((Boolean) evaluate("xmlGreaterThan(#root['id'], '/order/total', 'int', 100)", context));
        assertFalse((Boolean) evaluate("xmlEquals(#root['id'], '/order/customer', 'string', 'OTHER')", context));
        assertTrue((Boolean) evaluate("isFragmentAttached(#root['id'], 'fnmodule_priority')", context));
        assertFalse((Boolean) evaluate("isMaterialized(#root['id'])", context));
        // refused: a type with no comparator, a range that ends before it starts
        assertTrue(failure("xmlEquals(#root['id'], '/order/total', 'nosuchtype', 1)", context) instanceof ComparatorException);
        // A remove whose end of 0 comes before its start of 1 fails with
        // IndexOutOfBoundsException, which failure unwraps.
        assertTrue(failure("remove({'a', 'b'}, 1, 0)", context) instanceof IndexOutOfBoundsException);
    }
}
