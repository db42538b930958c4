package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfTime;

import java.util.Date;

/**
 * Maps repository attribute type codes to Java types and reads a column value of that type from a
 * collection.
 */
public class CachedCollectionUtil {

    public static Class<?> getDataType (int dfType)
    {
        // 0 = boolean, 1 = integer, 4 = time, 5 = double
        switch (dfType) {
            case IDfAttr.DM_BOOLEAN:
                return Boolean.TYPE;
            case IDfAttr.DM_INTEGER:
                return Integer.TYPE;
            case IDfAttr.DM_TIME:
                // Time values are reported as long here, while the reader below returns them as
                // Date objects.
                return Long.TYPE;
            case IDfAttr.DM_DOUBLE:
                return Double.TYPE;
            default:
                // Any other type code, including string and ID, is treated as a String column.
                return String.class;
        }
    }

    public static Object getColValueFromCollectionHelper (IDfCollection col, String strName, int dataType,
            int index) throws DfException
    {
        IDfTime tval = null;
        Object obj = null;
        // a negative index reads the single value, otherwise the repeating value at that index
        switch (dataType) {
            case IDfAttr.DM_BOOLEAN:
                obj = (index < 0) ? col.getBoolean(strName) : col.getRepeatingBoolean(strName, index);
                break;
            case IDfAttr.DM_INTEGER:
                obj = (index < 0) ? col.getInt(strName) : col.getRepeatingInt(strName, index);
                break;
            case IDfAttr.DM_TIME:
                // All time values are stored as java.util.Date objects
                tval = (index < 0) ? col.getTime(strName) : col.getRepeatingTime(strName, index);
                obj = getVal(tval);
                break;
            case IDfAttr.DM_DOUBLE:
                obj = (index < 0) ? col.getDouble(strName) : col.getRepeatingDouble(strName, index);
                break;
            default:
                obj = (index < 0) ? col.getString(strName) : col.getRepeatingString(strName, index);
                break;
        }
        return obj;
    }

    /**
     * Returns the date of the time value, or <code>null</code> for a null date
     * or a time between the two default time values.
     */
    public static Date getVal (IDfTime val)
    {
        // A time strictly between the two default time values counts as null; this runs before the
        // null check, so those comparisons must accept a null argument.
        if (AttrUtil.s_defaultTimeObj.compareTo(val) == -1 && AttrUtil.s_defaultTimeObj1.compareTo(val) == 1) {
            return null;
        }
        // A null time or a repository null date also gives null rather than a Date.
        if (val != null && !val.isNullDate()) {
            return val.getDate();
        }
        else {
            return null;
        }
    }

    private static final String ZERO_POINT_ZERO_STRING = "0.0";
}
