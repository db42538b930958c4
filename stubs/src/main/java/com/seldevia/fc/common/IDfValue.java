// Stand-in for the repository client API: a typed attribute value; the data type codes are shared with IDfAttr and IDfType.
package com.seldevia.fc.common;

public interface IDfValue {
    int DF_BOOLEAN = 0;
    int DF_INTEGER = 1;
    int DF_STRING = 2;
    int DF_ID = 3;
    int DF_TIME = 4;
    int DF_DOUBLE = 5;
    int DF_UNDEFINED = 6;

    boolean asBoolean();

    double asDouble();

    IDfId asId();

    int asInteger();

    String asString();

    IDfTime asTime();

    int getDataType();
}
