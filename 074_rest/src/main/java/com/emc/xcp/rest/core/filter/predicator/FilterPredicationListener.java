/*
 * Builds a FilterPredicator tree from a parsed filter expression by reacting to ANTLR exit events.
 * Exits fire children before parents, so each handler reads the values its children stored in
 * values and then stores its own result. Attribute names are stored as strings, literals as
 * Integer, String or DateValue, and predicates as FilterPredicator objects combined into And, Or
 * and Not predicators. exitSearchExpression stores the root in predicator for getPredicator. State
 * builds up per tree, so each walk needs a new listener.
 */
package com.emc.xcp.rest.core.filter.predicator;

import com.emc.documentum.rest.config.MessageBundle;
import com.emc.documentum.rest.filter.translator.DoseBaseListener;
import com.emc.documentum.rest.filter.translator.DoseParser;
import com.emc.xcp.rest.core.filter.predicators.AndPredicator;
import com.emc.xcp.rest.core.filter.predicators.ComparisonOperatorPredicator;
import com.emc.xcp.rest.core.filter.predicators.FunctionPredicator;
import com.emc.xcp.rest.core.filter.predicators.ListComparisonPredicator;
import com.emc.xcp.rest.core.filter.predicators.NotPredicator;
import com.emc.xcp.rest.core.filter.predicators.OrPredicator;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeProperty;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.joda.time.format.ISODateTimeFormat;

public class FilterPredicationListener extends DoseBaseListener {
    private FilterPredicator predicator;
    /**
     * Per-node results keyed by parse-tree node; a node that no handler set, such as a bare token,
     * reads back as null.
     */
    ParseTreeProperty<Object> values = new ParseTreeProperty<Object>();

    private void setValue(ParseTree node, Object value) {
        values.put(node, value);
    }

    private Object getValue(ParseTree node) {
        return values.get(node);
    }

    public FilterPredicator getPredicator() {
        return predicator;
    }

    /**
     * Only = is allowed with a value list, and it builds a ListComparisonPredicator over the
     * literals in order. Any other operator throws IllegalArgumentException before a value is
     * stored.
     */
    @Override
    public void exitValueListComparisonPredicate(DoseParser.ValueListComparisonPredicateContext ctx) {
        String attribute = (String) getValue(ctx.attributeName());
        String op = ctx.OPERATOR().getText();
        if (op.equals("=")) {
            List<Object> valueList = getValueList(ctx.valueList().literal());
            setValue(ctx, new ListComparisonPredicator(attribute, valueList));
            super.exitValueListComparisonPredicate(ctx);
            return;
        }
        throw new IllegalArgumentException(MessageBundle.INSTANCE.get("E_COMPARE_VALUE_LIST_ERROR"));
    }

    /**
     * Collects each literal's converted value from exitLiteral in source order, keeping
     * duplicates.
     */
    private List<Object> getValueList(List<DoseParser.LiteralContext> literals) {

        List<Object> literalSet = new LinkedList<Object>();
        for (DoseParser.LiteralContext ctx : literals) {
            literalSet.add(getValue(ctx));
        }
        return literalSet;
    }

    /**
     * The operator text is passed on unchecked, and the literal has already been converted by
     * exitLiteral.
     */
    @Override
    public void exitLiteralComparisonPredicate(DoseParser.LiteralComparisonPredicateContext ctx) {
        String attribute = (String) getValue(ctx.attributeName());
        String op = ctx.OPERATOR().getText();
        setValue(ctx, new ComparisonOperatorPredicator(attribute, op, getValue(ctx.literal())));
        super.exitLiteralComparisonPredicate(ctx);
    }

    /**
     * Accepts one identifier, or two when the second is exactly item, and in both cases stores
     * only the first: identifiers status and item give status. Any other shape throws as an
     * unsupported hierarchical name.
     */
    @Override
    public void exitAttributeName(DoseParser.AttributeNameContext ctx) {
        List<TerminalNode> identifiers = ctx.IDENTIFIER();
        String attributeName = identifiers.get(0).getText();
        if (identifiers.size() == 1) {
            setValue(ctx, attributeName);
        } else if (identifiers.size() == 2) {
            String itemText = identifiers.get(1).getText();
            if (itemText.equals("item")) {
                setValue(ctx, attributeName);
            } else {
                throw new IllegalArgumentException(MessageBundle.INSTANCE
                        .get("E_HIERARCHICAL_ATTRIBUTE_NAMES_UNSUPPORTED"));
            }
        } else {
            throw new IllegalArgumentException(MessageBundle.INSTANCE
                    .get("E_HIERARCHICAL_ATTRIBUTE_NAMES_UNSUPPORTED"));
        }
        super.exitAttributeName(ctx);
    }

    /**
     * Each parameter takes the value stored on its first child, or the parameter's raw text when
     * that child stored none. A null result from createFunction becomes an error naming the
     * function id.
     */
    @Override
    public void exitFunctionPredicate(DoseParser.FunctionPredicateContext ctx) {
        String functionId = ctx.functionId().getText();
        List<DoseParser.ParameterContext> params = ctx.parameterList().parameter();
        List<Object> parameters = new ArrayList<Object>(4);
        {
            for (DoseParser.ParameterContext paramCtx : params) {
                Object paramValue = getValue(paramCtx.getChild(0));
                if (paramValue == null) {
                    paramValue = paramCtx.getText();
                }
                parameters.add(paramValue);
            }
        }
        FilterPredicator p = FunctionPredicator.createFunction(functionId, parameters);
        if (p == null) {
            throw new IllegalArgumentException(MessageBundle.INSTANCE.get("E_FUNCTION_ERROR", functionId));
        }
        setValue(ctx, p);
    }

    /**
     * The top or-expression's predicator becomes the result of the whole walk.
     */
    @Override
    public void exitSearchExpression(DoseParser.SearchExpressionContext ctx) {
        predicator = (FilterPredicator) getValue(ctx.orExpression());
        super.exitSearchExpression(ctx);
    }

    /**
     * Wraps every and-expression, in order, into an OrPredicator, even when there is only one.
     */
    @Override
    public void exitOrExpression(DoseParser.OrExpressionContext ctx) {
        List<FilterPredicator> booleanTerms = new LinkedList<FilterPredicator>();
        for (DoseParser.AndExpressionContext booleanTerm : ctx.andExpression()) {
            FilterPredicator booleanTermExp = (FilterPredicator) getValue(booleanTerm);
            booleanTerms.add(booleanTermExp);
        }
        setValue(ctx, new OrPredicator(booleanTerms));
        super.exitOrExpression(ctx);
    }

    /**
     * Same as the or case one level down: every boolean term goes into an AndPredicator.
     */
    @Override
    public void exitAndExpression(DoseParser.AndExpressionContext ctx) {
        List<FilterPredicator> booleanTerms = new LinkedList<FilterPredicator>();
        for (DoseParser.BooleanTermContext booleanFactor : ctx.booleanTerm()) {
            FilterPredicator booleanTermExp = (FilterPredicator) getValue(booleanFactor);
            booleanTerms.add(booleanTermExp);
        }
        setValue(ctx, new AndPredicator(booleanTerms));
        super.exitAndExpression(ctx);
    }

    @Override
    public void exitNegativeBooleanTerm(DoseParser.NegativeBooleanTermContext ctx) {
        FilterPredicator booleanTest = (FilterPredicator) getValue(ctx.booleanTest());
        setValue(ctx, new NotPredicator(booleanTest));
        super.exitNegativeBooleanTerm(ctx);
    }

    /**
     * A term without negation adds no wrapper and forwards its test unchanged.
     */
    @Override
    public void exitPositiveBooleanTerm(DoseParser.PositiveBooleanTermContext ctx) {
        FilterPredicator booleanTest = (FilterPredicator) getValue(ctx.booleanTest());
        setValue(ctx, booleanTest);
        super.exitPositiveBooleanTerm(ctx);
    }

    /**
     * Parentheses only group, so the inner or-expression's predicator is forwarded as is.
     */
    @Override
    public void exitParenthesisBooleanTest(DoseParser.ParenthesisBooleanTestContext ctx) {
        setValue(ctx, getValue(ctx.orExpression()));
        super.exitParenthesisBooleanTest(ctx);
    }

    @Override
    public void exitPredicateBooleanTest(DoseParser.PredicateBooleanTestContext ctx) {
        setValue(ctx, getValue(ctx.predicate()));
        super.exitPredicateBooleanTest(ctx);
    }

    @Override
    public void exitPredicate(DoseParser.PredicateContext ctx) {
        setValue(ctx, getValue(ctx.getChild(0)));
        super.exitPredicate(ctx);
    }

    /**
     * Converts the first child's value. A DateValue passes through, and text wrapped in
     * apostrophes by exitStringLiteral loses that one pair and stays a string. Anything else
     * becomes an Integer when it parses and otherwise stays text.
     */
    @Override
    public void exitLiteral(DoseParser.LiteralContext ctx) {

        Object object = getValue(ctx.getChild(0));
        if (object instanceof DateValue) {
            setValue(ctx, object);
        } else {
            Object value = null;
            String literal = (String) object;
            // When the child stored nothing, the literal's own text is used: 42 becomes Integer
            // 42, while 3.5 or a number beyond int range fails parseInt and stays a string.
            if (literal == null) {
                literal = ctx.getText();
                try {
                    value = Integer.parseInt(literal);
                } catch (Exception e) {
                    value = literal;
                }
            } else {
                if (literal.startsWith("'") && literal.endsWith("'")) {
                    // String value
                    value = literal.substring(1, literal.length() - 1);
                } else {
                    try {
                        value = Integer.parseInt(literal);
                    } catch (Exception e) {
                        value = literal;
                    }
                }
            }
            setValue(ctx, value);
        }
        super.exitLiteral(ctx);
    }

    /**
     * Takes whichever quoting token is present, so one must exist. The extra apostrophes mark the
     * value as a string for exitLiteral, which strips exactly this pair and keeps the token text
     * intact.
     */
    @Override
    public void exitStringLiteral(DoseParser.StringLiteralContext ctx) {
        String stringLiteral = Objects.firstNonNull(ctx.APOSTROPHE_QUOTED_STRING(), ctx.QUOTED_STRING()).getText();
        setValue(ctx, "'" + stringLiteral + "'");
        super.exitStringLiteral(ctx);
    }

    /**
     * Two of the four token forms carry a time and set hasTime, which makes DateValue compare to
     * the second instead of by day.
     */
    @Override
    public void exitDatetimeLiteral(DoseParser.DatetimeLiteralContext ctx) {
        String literal = null;
        boolean hasTime = false;
        if (ctx.APOSTROPHE_QUOTED_DATE() != null) {
            literal = ctx.APOSTROPHE_QUOTED_DATE().getText();
        } else if (ctx.DOUBLE_QUOTED_DATE() != null) {
            literal = ctx.DOUBLE_QUOTED_DATE().getText();
        } else if (ctx.APOSTROPHE_QUOTED_DATE_TIME() != null) {
            literal = ctx.APOSTROPHE_QUOTED_DATE_TIME().getText();
            hasTime = true;
        } else if (ctx.DOUBLE_QUOTED_DATE_TIME() != null) {
            literal = ctx.DOUBLE_QUOTED_DATE_TIME().getText();
            hasTime = true;
        }
        // Parsed in UTC, so text without an offset is read as UTC and a date-only literal becomes
        // UTC midnight, the same point to which DateValue cuts compared dates.
        long date = ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(literal).getMillis();
        setValue(ctx, new DateValue(date, hasTime));
        super.exitDatetimeLiteral(ctx);
    }
}
