package com.seldevia.bps.functions;

/**
 * Type class is used to define different parameters
 * It defines all the variables types supported by the
 * function.
 * The Type.getTypeString(int type) is used to get the String
 * representation of the Type.
 *
 */
public class Type {

    public static final int BOOLEAN = 0;
    public static final int INT = 1;
    public static final int STRING = 2;
    public static final int DATE = 4;
    public static final int DOUBLE = 5;
    public static final int BYTE_ARRAY = 6;
    public static final int IDF_ID = 3;
    public static final int PACKAGE = -3;
    public static final int ANY = -4;
    public static final int UNKNOWN = -5;
    public static final int MODULE_NAME = -6;

    /**
     * Returns String representation of variable type
     * @param type The integer equivalent of that type
     * @return String Representation String of that type
     */
    public static String getTypeString(int type) {
        // Any value without a case, including 7 or -1, falls back to "String" instead of failing.
        switch(type) {
            case BOOLEAN : return "Boolean";
            case INT : return "Integer";
            case STRING : return "String";
            case DATE : return "Date";
            case DOUBLE : return "Double";
            case BYTE_ARRAY : return "Byte[]";
            case IDF_ID : return "ID";
            // PACKAGE, ANY, UNKNOWN and IDF_ID have display strings here, but getTypeID never maps
            // a string back to them; "Packages" or "ID" come back as STRING.
            case PACKAGE : return "Packages";
            case ANY : return "Any";
            case UNKNOWN : return "Unknown";
			case MODULE_NAME : return "ModuleName";
            default : return "String";
        }
    }

    /**
     * Returns the Supported Types supported by the function
     * @return string array of Supported types.
     */
    public static String[] getSupportedTypes() {
        // A new array is built on each call, so a caller may change the returned array without
        // touching later results.
        String [] types = {"Boolean", "Byte[]", "Date",
                          "Double", "Integer", "String"};
        return types;
    }

    /**
     * Returns Integer equivalent of given String data type.
     * @param type type String of the function variable.
     * @return integer identifier constant of the type.
     */
    public static int getTypeID(String type) {

		// Matching ignores case, so "boolean" and "BOOLEAN" both give BOOLEAN; a null argument
		// throws NullPointerException.
		if (type.equalsIgnoreCase("Boolean")) {
            return BOOLEAN;
        } else if (type.equalsIgnoreCase("Date")) {
            return DATE;
        } else if (type.equalsIgnoreCase("Integer")) {
            return INT;
        } else if (type.equalsIgnoreCase("Double")) {
            return DOUBLE;
        } else if (type.equalsIgnoreCase("String")) {
            return STRING;
        } else if (type.equalsIgnoreCase("Byte[]")) {
            return BYTE_ARRAY;
        } else if (type.equalsIgnoreCase("ModuleName")) {
            return MODULE_NAME;
        } else {
			return STRING;
		}
    }


}
