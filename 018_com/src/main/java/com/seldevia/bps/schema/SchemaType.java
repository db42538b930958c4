package com.seldevia.bps.schema;

/**
 * This enum represents the types of schema supported by framework.
 */
public enum SchemaType
{

    /**
     * Form/FIne form.
     */
    FORM("FORM"),

    /**
     * XSD schema document.
     */
    XSD("XSD");

    /**
     * Text returned by toString, equal to the constant name.
     */
    private String strValue;

    SchemaType(String strValue)
    {
        this.strValue = strValue;
    }
    @Override
    public String toString()
    {
        return strValue;
    }

}
