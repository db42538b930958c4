// Stand-in for the REST core framework: reads an attribute of a repository row as a Java value (a List when repeating).
package com.emc.documentum.rest.dfc.conversion;

import java.util.ArrayList;
import java.util.List;

import com.emc.documentum.rest.format.date.DateFormatter;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

public class AttributeValue {

    public static Object getValue(IDfTypedObject row, IDfAttr attr, boolean convertDate) throws DfException {
        String name = attr.getName();
        if (!attr.isRepeating()) {
            return toJava(row.getValue(name), attr.getDataType(), convertDate);
        }
        List<Object> values = new ArrayList<Object>();
        for (int i = 0; i < row.getValueCount(name); i++) {
            values.add(toJava(row.getRepeatingValue(name, i), attr.getDataType(), convertDate));
        }
        return values;
    }

    private static Object toJava(IDfValue value, int dataType, boolean convertDate) {
        switch (dataType) {
        case IDfAttr.DM_BOOLEAN:
            return value.asBoolean();
        case IDfAttr.DM_INTEGER:
            return value.asInteger();
        case IDfAttr.DM_DOUBLE:
            return value.asDouble();
        case IDfAttr.DM_ID:
            return value.asId().getId();
        case IDfAttr.DM_TIME:
            IDfTime time = value.asTime();
            if (time == null || time.isNullDate()) {
                return null;
            }
            return convertDate ? time.getDate() : DateFormatter.print(time.getDate());
        default:
            return value.asString();
        }
    }
}
