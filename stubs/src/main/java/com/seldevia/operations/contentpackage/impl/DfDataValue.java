// Stand-in for the repository client API: a value for an attribute of an imported or checked-in object, typed by its Java type.
package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfTime;

public class DfDataValue extends DfValue {
    public DfDataValue(String value) {
        super((Object) value, DF_STRING);
    }

    public DfDataValue(boolean value) {
        super(value, DF_BOOLEAN);
    }

    public DfDataValue(int value) {
        super(value, DF_INTEGER);
    }

    public DfDataValue(double value) {
        super(value, DF_DOUBLE);
    }

    public DfDataValue(IDfTime value) {
        super(value, DF_TIME);
    }
}
