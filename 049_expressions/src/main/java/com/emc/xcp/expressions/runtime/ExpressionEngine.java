package com.emc.xcp.expressions.runtime;

/**
 * 
 * This is the interface to the expression language that has been plugged into XCP.
 *
 */
public interface ExpressionEngine {
    /**
     * True once initializeFunctions has run; the factory checks this before and after taking its
     * lock so discovery happens only once.
     */
    public boolean isInitializedWithFunctions();

    /**
     * Initializes the function classes into the expression engine.
     */
    public void initializeFunctions(FunctionDiscoverer functionDiscoverer);

    /**
     * Given an expression and a Java object context, return the value.<br/>
     * <br/>
     * For e.g.<br/>
     * public class Bean{<br/>
     * public int getAge(){ return 100;<br/>
     * }<br/>
     * <br/>
     * <br/>
     * engine.evaluate("age", new Bean()); //returns 100<br/>
     * 
     * @param expression
     * @param rootObject
     * @return the value of the expression
     */
    public Object evaluate(String expression, Object rootObject);

}
