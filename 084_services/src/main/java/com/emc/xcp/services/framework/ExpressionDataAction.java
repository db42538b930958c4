/*
 * Runs a list of SpEL expressions in insertion order against a root object that wraps the context
 * and input, so an expression can reach them as context and input properties. Each expression
 * string is parsed again on every execute call, and its value is discarded, so only side effects
 * matter.
 */
package com.emc.xcp.services.framework;

import java.util.ArrayList;
import java.util.List;

import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;

public class ExpressionDataAction<T, I> implements DataAction<T, I> {

    @Override
    public void execute(T context, I input) {
        for (String expression : expressionList) {
            parser.parseExpression(expression).getValue(new ExpressionRoot<T, I>(context, input));
        }
    }

    public void addExpression(String expression) {
        expressionList.add(expression);
    }

    public static class ExpressionRoot<T, I> {

        private T context;
        private I input;

        public ExpressionRoot(T context, I input) {
            this.setContext(context);
            this.setInput(input);
        }

        public void setContext(T context) {
            this.context = context;
        }

        public T getContext() {
            return context;
        }

        public void setInput(I input) {
            this.input = input;
        }

        public I getInput() {
            return input;
        }
    }

    /**
     * Shared by all execute calls on this instance; addExpression appends, so the order of adding
     * is the order of running.
     */
    private List<String> expressionList = new ArrayList<String>();
    private ExpressionParser parser = new SpelExpressionParser();

}
