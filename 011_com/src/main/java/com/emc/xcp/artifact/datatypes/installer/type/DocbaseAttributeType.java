/*
 * Converts between docbase attribute type codes, enum constants and model AttributeDataType
 * objects, and toString gives each constant's query keyword. Codes 2 and 3 both resolve to CHAR,
 * so an id attribute read from the docbase comes back as a string type.
 */
package com.emc.xcp.artifact.datatypes.installer.type;

import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.BooleanType;
import com.emc.xcp.model.types.DateTimeType;
import com.emc.xcp.model.types.FloatType;
import com.emc.xcp.model.types.IntegerType;
import com.emc.xcp.model.types.StringType;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.types.TypesPackage;

/**
 * Mapping of int values of various Attribute types in docbase and their Query equivalents.
 */
public enum DocbaseAttributeType {
    /**
     * Each constant pairs its docbase int code with the keyword used in query text.
     */
    BOOLEAN(0, "boolean"), INTEGER(1, "integer"),

    // 2: STRING
    CHAR(2, "char"),

    // 3: id
    // delegate to STRING

    TIME(4, "time"),

    DOUBLE(5, "double");

    private String attrTypeStr;

    private int attrTypeInt;

    private DocbaseAttributeType(int docbaseAttrIntType, String docbaseAttrQueryType) {
        this.attrTypeInt = docbaseAttrIntType;
        this.attrTypeStr = docbaseAttrQueryType;
    }

    /**
     * There is no constant for code 3, so it resolves to CHAR; any code outside 0 to 5 throws.
     */
    public static DocbaseAttributeType getDocbaseAttributeType(int type) {

        switch (type) {
            case 0:
                return BOOLEAN;
            case 1:
                return INTEGER;
            case 2:
                return CHAR;
            case 3:
                return CHAR;
            case 4:
                return TIME;
            case 5:
                return DOUBLE;
            default:
                throw new RuntimeException("Invalid type retrieved from docbase " + type);
        }
    }


    public int getInt() {
        return attrTypeInt;
    }

    public AttributeDataType getModelAttributeType() {
        // Each call creates a new model type object from the package's factory rather than reusing
        // one.
        TypesFactory typesFactory = TypesPackage.eINSTANCE.getTypesFactory();
        // The switch is on the stored int code, so CHAR (2) produces a StringType, and DOUBLE (5)
        // produces a FloatType.
        switch (this.attrTypeInt) {
            case 0:
                return typesFactory.createBooleanType();
            case 1:
                return typesFactory.createIntegerType();
            case 2:
                return typesFactory.createStringType();
            case 3:
                return typesFactory.createStringType();
            case 4:
                return typesFactory.createDateTimeType();
            case 5:
                return typesFactory.createFloatType();
            default:
                throw new RuntimeException(
                        "No corresponding model type for the docbase type int value "
                                + this.attrTypeInt);

        }
    }

    /**
     * The instanceof checks run in a fixed order. A null argument, or any type not listed, matches
     * no branch and throws. A StringType maps to CHAR, and CHAR maps back to a new StringType, so
     * string types round-trip.
     */
    public static DocbaseAttributeType getDocbaseAttrType(AttributeDataType caseAttrType) {
        if (caseAttrType instanceof BooleanType) {
            return DocbaseAttributeType.BOOLEAN;
        } else if (caseAttrType instanceof DateTimeType) {
            return DocbaseAttributeType.TIME;
        } else if (caseAttrType instanceof FloatType) {
            return DocbaseAttributeType.DOUBLE;
        } else if (caseAttrType instanceof IntegerType) {
            return DocbaseAttributeType.INTEGER;
        } else if (caseAttrType instanceof StringType) {
            return DocbaseAttributeType.CHAR;
        } else {
            throw new RuntimeException("Invalid attribute Type " + caseAttrType);
        }
    }

    @Override
    public String toString() {
        // Returns the query keyword and not the constant name: for example, DOUBLE prints as
        // "double".
        return attrTypeStr;
    }
}
