package com.emc.xcp.artifact.java;

/**
 * Types are compared by signature, not by name or identity, because the signature keeps array and
 * parameter details.
 */
public interface IType {

    /**
     * Returns true if the represented type is a primative type as defined in 4.2 of Java
     * Language Specification
     */
    boolean isPrimitive();

    /** Returns true if the represented class is an array */
    boolean isArray();

    /** Returns the name of the represented type */
    String getName();

    /**
     * Returns the signature of this type suitable for assignability or equality testing. This is a
     * string representing the class file signature of this type and includes any array or
     * parameterized type information.
     * <p>
     * <b>Note:</b> This doesn't return the actual signature of the type. The returned signature can
     * be used in the same way as the regular signature to check for assignability and equality but
     * can not be used for reflection since complex types will be stored in internal storage of the
     * class loader.
     */
    String getSignature();

    /**
     * Return the component type if this type is an array.
     */
    IType getComponentType();

    /**
     * Returns the simple name of the represented type. Parameterized types will not include the
     * parameters in this string and array types will not contain the array notation
     */
    String getSimpleName();

    /**
     * Type arguments of this type; the interface does not say what comes back for a type with
     * none.
     */
    IType[] getGenericTypes();

}
