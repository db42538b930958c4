package com.seldevia.bps.functions;

/**
 * This class is internally used by function to determine
 * the type and whether the function call is single or multiple valued.
 * @see Type
 */
public class FunctionType {
    /**
     * Defaults to a single valued string result, although the only shown constructor always
     * overwrites both fields.
     */
    private boolean singleValued = true;
    private int type = Type.STRING;

    /**
     * This constructor is used to create the FunctionType.
     * @param singleValue is used to determine whether the
     * function is returning a single valued result. The value
     * should be true if the function is single valued.
     * @param type is the return type of a function, one of the
     * constants defined in Type, e.g. Type.BOOLEAN, Type.INT,
     * Type.STRING, Type.IDF_ID
     * @see Type
     */
    public FunctionType(boolean singleValue, int type) {
        singleValued = singleValue;
        this.type = type;
    }

    /**
     * This method indicates if the function is single or multiple valued
     * @return true if the function is single valued, or else false
     */
    public boolean isSingleValued() {
        return singleValued;
    }

    /**
     * This is used to get the function type.
     * @return the function type, one of the constants defined in Type,
     * e.g. Type.BOOLEAN, Type.INT, Type.STRING, Type.IDF_ID
     */
    public int getType() {
        return type;
    }

    /**
     * This method is used to compare FunctionTypes
     * @param funcType is the FunctionType to be compared to
     * @return true if the FunctionTypes are equal, or else false
     */
    public boolean equals(FunctionType funcType) {
        if (funcType == null) {
            return false;
        } else {
            return ((funcType.getType() == this.type) &&
                    (funcType.isSingleValued() == this.singleValued));
        }
    }

    /**
     * This method is used to compare this FunctionType to any object
     * @param obj is the object to be compared to
     * @return true if obj is an equal FunctionType, or else false
     */
    public boolean equals(Object obj) {
        return (obj instanceof FunctionType) && equals((FunctionType) obj);
    }

    /**
     * This method is used to get the hash code of FunctionType object
     * @return is the hashcode for the FunctionType object.
     */
    public int hashCode() {
        // Equal instances always get equal hash codes, since both fields feed the sum and equals
        // compares exactly those two fields.
        Boolean singleValued = new Boolean(this.singleValued);
        Integer type = new Integer(this.type);
        return singleValued.hashCode() + type.hashCode();
    }
}
