package com.emc.xcp.expressions.runtime.impl;

import java.lang.reflect.Method;

import org.springframework.expression.spel.support.ReflectiveMethodResolver;

/**
 * 
 * This class plugs into Spring expression engine and helps resolve Xcp methods in the expression.
 * 
 */
public class XcpMethodResolver extends ReflectiveMethodResolver {

    @Override
    protected Method[] getMethods(Class<?> type) {
        // Offers every registered function whatever the target type, so expressions can call them
        // on any object.
        return FunctionRegistry.getInstance().getAllRegisteredFunctions().toArray(new Method[] {});
    }
}
