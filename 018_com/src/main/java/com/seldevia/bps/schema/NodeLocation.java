package com.seldevia.bps.schema;

/**
 * This enum represents the node location.
 * 
 */
public enum NodeLocation
{
    /**
     * Represents Left Hand Side.
     */
    LHS("LHS"),

    /**
     * Represents Right Hand Side.
     */
    RHS("RHS"),

    /**
     * Represents Unknown. For example, it can be used with form.
     */
    UNKNOWN("UNKNOWN");

    /**
     * Text returned by toString; it matches the constant name, so the name-to-constant conversion
     * done elsewhere round-trips.
     */
    private String strValue;

    NodeLocation(String strValue)
    {
        this.strValue = strValue;
    }

    @Override
    public String toString()
    {
        return strValue;
    }

}
