// Stand-in for the repository client API: an attribute description (name, data type, repeating or single).
package com.seldevia.fc.common;

public interface IDfAttr {
    int DM_BOOLEAN = IDfValue.DF_BOOLEAN;
    int DM_INTEGER = IDfValue.DF_INTEGER;
    int DM_STRING = IDfValue.DF_STRING;
    int DM_ID = IDfValue.DF_ID;
    int DM_TIME = IDfValue.DF_TIME;
    int DM_DOUBLE = IDfValue.DF_DOUBLE;
    int DM_UNDEFINED = IDfValue.DF_UNDEFINED;

    int getDataType();

    String getName();

    boolean isRepeating();
}
