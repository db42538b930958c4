/*
 * Checks design-time expressions with ExpressionValidator against context trees built from
 * CompositeNode and LeafNode. The first test turns a valid expression into its run-time string
 * with ExpressionTreeWalker and SpELWriter, then evaluates it with the SpEL engine over nested
 * maps shaped like the tree. The second test checks conditions inside a path segment on a
 * repeating node. The expression helper wraps text in the model Expression that validate takes.
 */
package com.emc.xcp.builder.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.javamodule.provider.ReflectionBasedFunction;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.expressions.XcpFunction;
import com.emc.xcp.expressions.examples.StringFunctions;
import com.emc.xcp.expressions.runtime.ExpressionEngine;
import com.emc.xcp.expressions.runtime.FunctionDiscoverer;
import com.emc.xcp.expressions.runtime.impl.SpelExpressionEngine;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.runtime.expression.impl.ContextTreeConverter;
import com.emc.xcp.runtime.expression.impl.ExpressionTreeWalker;
import com.emc.xcp.runtime.expression.impl.SpELWriter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A design-time expression over a context tree, validated with the functions of 050, converted to
 * its run-time form and evaluated by the expression engine of 049.
 */
public class DesignExpressionEvaluationTest {

    @Test
    @SuppressWarnings("rawtypes")
    public void validatedExpressionIsEvaluatedAtRunTime() {
        // Every public method of StringFunctions that carries @XcpFunction becomes a validator
        // function.
        List<Function> functions = new ArrayList<Function>();
        for (Method method : StringFunctions.class.getMethods()) {
            if (method.getAnnotation(XcpFunction.class) != null) {
                functions.add(new ReflectionBasedFunction(method));
            }
        }
        CompositeNode order = new CompositeNode.Builder().setName("order").setLabel("Order").setType(ValueType.NONE)
                .setChildNodes(Arrays.<ContextNode>asList(new LeafNode.Builder().setName("name").setLabel("Name")
                        .setType(ValueType.STRING).build())).build();
        // The anonymous subclass supplies the result the validator checks against: one string
        // value, not repeating.
        ExpressionValidator validator = new ExpressionValidator(functions) {
            public ValueType getExpectedExpressionReturnType() {
                return ValueType.STRING;
            }

            public boolean isRepeating() {
                return false;
            }
        };

        String design = "toUpper(substring(order.name, 1, 3)) + '!'";
        assertTrue(validator.getErrorMessage(), validator.validate(expression(design), order));
        // Refused: toUpper called with two arguments, and a comparison, which does not give the
        // expected string.
        assertFalse(validator.validate(expression("toUpper(order.name, 1)"), order));
        assertFalse(validator.validate(expression("length(order.name) > 2"), order));

        // The walker rewrites the design text into the engine's syntax, using the context tree
        // converter to map paths such as order.name onto the run-time context.
        String runtime = new ExpressionTreeWalker<SpELWriter>(SpELWriter.class,
                new ContextTreeConverter(Arrays.<ContextNode>asList(order))).walkExpression(design).getExpressionString();
        ExpressionEngine engine = SpelExpressionEngine.getInstance();
        // Only StringFunctions is registered with the engine, the same class the validator took
        // its functions from.
        engine.initializeFunctions(new FunctionDiscoverer() {
            public List<Class> getFunctionClasses() {
                return Arrays.<Class>asList(StringFunctions.class);
            }
        });
        // Worked through: substring('hello', 1, 3) gives 'el', toUpper gives 'EL', and + '!' gives
        // 'EL!'; the context map order -> {name: hello} matches the tree's order.name.
        assertEquals("EL!", engine.evaluate(runtime, Collections.singletonMap("order", Collections.singletonMap("name", "hello"))));
    }

    @Test
    public void aConditionOnAPathSegmentNamesFieldsOfThatSegment() {
        // items is a repeating node with a single-valued qty field and a repeating tags field.
        CompositeNode items = new CompositeNode.Builder().setName("items").setLabel("Items").setType(ValueType.NONE).setRepeating(true)
                .setChildNodes(Arrays.<ContextNode>asList(new LeafNode.Builder().setName("name").setLabel("Name").setType(ValueType.STRING).build(),
                        new LeafNode.Builder().setName("qty").setLabel("Qty").setType(ValueType.INTEGER).build(),
                        new LeafNode.Builder().setName("tags").setLabel("Tags").setType(ValueType.STRING).setRepeating(true).build())).build();
        CompositeNode order = new CompositeNode.Builder().setName("order").setLabel("Order").setType(ValueType.NONE)
                .setChildNodes(Arrays.<ContextNode>asList(items)).build();
        // No functions are needed, and the expected result is repeating, because a path through
        // repeating items yields one name per item.
        ExpressionValidator validator = new ExpressionValidator(new ArrayList<Function>()) {
            public ValueType getExpectedExpressionReturnType() {
                return ValueType.STRING;
            }

            public boolean isRepeating() {
                return true;
            }
        };

        // The bracketed condition names qty, a field of the items segment, without the order.items
        // prefix; a condition on tags, which is itself repeating, is refused with the message
        // checked next.
        assertTrue(validator.getErrorMessage(), validator.validate(expression("order.items[qty > 1].name"), order));
        assertFalse(validator.validate(expression("order.items[tags == 'x'].name"), order));
        assertEquals("Relational and logical operators cannot be applied to repeating values.", validator.getErrorMessage());
    }

    private static Expression expression(String text) {
        Expression expression = CommonFactory.eINSTANCE.createExpression();
        expression.setExprStr(text);
        return expression;
    }
}
