package com.emc.xcp.builder.expr;

/**
 * The interface class provides all the information needed for a function.
 *
 */
public interface Function {
    /**
     * Decides whether a function belongs to the Java or JavaScript lists in FunctionRegistry.
     */
    FunctionType getFunctionType();
    
    /**
     * Get the function category string.
     * @return
     */
    String getCategoryName();

    /**
     * Get the descriptive string explaining this function.
     * @return
     */
    String getDescription();
    
    /**
     * Get the parameter type expected at the given index position.
     * @param index
     * @return
     */
    ValueReturnType getExpectedParamType(int index);
    
    /**
     * Get the type of value returned by this function.  Note that the function returns a ValueReturnType.  The ValueReturnType is a ValueType
     * plus an isRepeating flag (indicating that it is a list or not).
     * @return
     */
    ValueReturnType getExpectedReturnType();
    
    /**
     * Get the logical name of this function.
     * @return
     */
    String getName();
    
    /**
     * Get the number of parameters accepted by this function.
     * @return
     */
    int getNumberOfParam();
    
    /**
     * Get the name of the parameter at this position.
     * @param index
     * @return
     */
    String getParamName(int index);
    
    /**
     * Does this function support the given number of virtual params (i.e.: a virtual function can accept a variable number of parameters)
     * @param numberOfArgs
     * @return
     */
    boolean isSupportedNumberOfArgs(int numberOfArgs);
    
    /**
     * Is the parameter at index position optional ?
     * @param index
     * @return
     */
    boolean isParamOptional(int index);
}
