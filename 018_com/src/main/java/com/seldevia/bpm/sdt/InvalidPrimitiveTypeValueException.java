package com.seldevia.bpm.sdt;

import com.seldevia.fc.common.DfException;

/**
 * A value cannot be converted to the primitive type it is meant for.
 */
public class InvalidPrimitiveTypeValueException extends DfException
{
    private final IDfPrimitiveType primitiveType;
    private final Object value;

    public InvalidPrimitiveTypeValueException(IDfPrimitiveType primitiveType, Object value)
    {
        // Example: value 12x gives "Value 12x is not a valid value of type " followed by the
        // type's toString. A null value prints as null.
        super("Value " + value + " is not a valid value of type " + primitiveType);
        this.primitiveType = primitiveType;
        this.value = value;
    }

    public IDfPrimitiveType getPrimitiveType()
    {
        return primitiveType;
    }

    public Object getValue()
    {
        return value;
    }
}
