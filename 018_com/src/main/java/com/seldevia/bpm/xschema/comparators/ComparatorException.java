package com.seldevia.bpm.xschema.comparators;

/**
 * Any errors while parsing or comparing XSchema data types
 */
public class ComparatorException extends Exception
{
    public ComparatorException(String message)
    {
        super(message);
    }

    /**
     * Wraps a parse failure from the underlying type with a fixed message, keeping the cause.
     */
    public ComparatorException(Throwable t)
    {
        super("Error parsing XSchema data value", t);
    }
}
