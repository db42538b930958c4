/*
 * Converts loosely typed values to the Java type that fits a primitive attribute type, and reads
 * or writes such values on repository objects. getPrimitiveValue(type, value) is the central
 * normalizer: both setters call it first, so every value they store has already been converted.
 * checkAttributeValue reports any conversion failure as an InvalidPrimitiveTypeValueException.
 * Single-valued access switches on the enum constants, while repeating access switches on the
 * numeric type id.
 */
package com.seldevia.bpm.utils;

import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.InvalidPrimitiveTypeValueException;
import com.seldevia.bps.utils.ClassConversionUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfTime;

import java.util.Date;

/**
 * This class contains utility methods for values of IDfPrimitiveType attributes
 */
public class PrimitiveTypeUtils {
    
    private PrimitiveTypeUtils() {
        
    }

    /**
     * Converts the value and discards the result. Any Throwable from the conversion, including the
     * RuntimeException for an unsupported type or a bad date, becomes an
     * InvalidPrimitiveTypeValueException.
     */
    public static void checkAttributeValue(IDfPrimitiveType primitiveType,Object value) throws InvalidPrimitiveTypeValueException {
        try {
            getPrimitiveValue(primitiveType, value);
        } catch (Throwable t) {
            throw new InvalidPrimitiveTypeValueException(primitiveType, value);
        }
    }


    public static Object getPrimitiveValue(IDfPersistentObject obj,IDfPrimitiveType primitiveType, String attrName ) throws DfException {
        switch(primitiveType) {
            // getTime is called twice here: once to test for null and once to read the Date.
            case DATE: return obj.getTime(attrName)!=null?obj.getTime(attrName).getDate():null;
            case STRING: return obj.getString(attrName);
            case FLOAT: return obj.getDouble(attrName);
            case INT: return obj.getInt(attrName);
            case BOOLEAN: return obj.getBoolean(attrName);
        }
        // Reached for any enum constant not listed in the switch.
        return null;
    }
    
    public static void setPrimitiveValue(IDfPersistentObject obj,IDfPrimitiveType primitiveType, String attrName, Object value ) throws DfException {
        // After conversion, null or "" input becomes null and is written as a type-specific
        // default by setValueForNull. Booleans are stored with setInt as 1 or 0.
        value=getPrimitiveValue(primitiveType, value);
        if (value==null) {
            setValueForNull(obj, attrName, primitiveType);
        } else {
            switch(primitiveType) {
                case DATE: obj.setTime(attrName, new DfTime((Date)value));break;
                case STRING: obj.setString(attrName, (String)value);break;
                case FLOAT: obj.setDouble(attrName, (Double) value);break;
                case INT: obj.setInt(attrName, (Integer) value);break;
                case BOOLEAN: obj.setInt(attrName, (Boolean)value?1:0);break;
            }
        }
    }
    
    /**
     * null and the empty string both map to null. Type id 2 yields a String, with a Date
     * serialized by SchemaUtils. Id 1 yields an Integer, 0 a Boolean, 5 a Double and 4 a Date, and
     * any other id throws.
     */
    public static Object getPrimitiveValue(IDfPrimitiveType primitiveType,Object value) {
        if (value==null || "".equals(value)) {
            return null;
        } else {
            int typeId=primitiveType.getId();
	        switch(typeId) {
	            case 2: {
	                if (value instanceof Date) {
	                    return SchemaUtils.serializeDateTime((Date) value); 
	                } else {
	                    return ClassConversionUtils.convertToString(value);
	                }
	            }
	            case 1: return ClassConversionUtils.convertToInteger(value);
	            case 0: return ClassConversionUtils.convertToBoolean(value);
	            case 5: return ClassConversionUtils.convertToDouble(value);
	            case 4: {
	                if (value instanceof Date) {
	                    return value;
	                } else if (value instanceof String) {
	                    // A numeric string is read as milliseconds since the epoch, so "1000"
	                    // becomes one second after it. A string that does not parse as a long goes
	                    // to SchemaUtils.deserializeDateTime instead.
	                    try {
	                        Date date=new Date(Long.parseLong((String)value));
	                        return date;
	                    } catch (NumberFormatException ex) {
	                        return SchemaUtils.deserializeDateTime((String)value);
	                    }
	                } else {
	                    // For a date type, any value that is neither a Date nor a String throws,
	                    // naming the value's class and the type's name.
	                    StringBuffer sb=new StringBuffer("Invalid date: ");
	                    sb.append(value);
	                    sb.append(" .Cannot convert ").append(value.getClass().getName()).append(" to ").append(primitiveType.getName());
	                    throw new RuntimeException(sb.toString());
	                }
	            }
	        }
	        throw new RuntimeException("Type with ID "+primitiveType+" is not supported");
        }
    }
    /**
     * Reads one element of a repeating attribute at the given index, choosing the getter by type
     * id. An id not listed returns null.
     */
    public static Object getRepeatingPrimitiveValue(IDfPersistentObject target, IDfPrimitiveType primitiveType, String attribute,int index) throws DfException {
        int typeId=primitiveType.getId();
        switch(typeId) {
            case 2: return target.getRepeatingString(attribute,index);
            case 1: return target.getRepeatingInt(attribute,index);
            case 0: return target.getRepeatingBoolean(attribute,index);
            case 5: return target.getRepeatingDouble(attribute,index);
            case 4: return target.getRepeatingTime(attribute,index)!=null?target.getRepeatingTime(attribute,index).getDate():null;
        }
        return null;
    }
    public static void setRepeatingPrimitiveValue(IDfPersistentObject target, IDfPrimitiveType primitiveType, String attribute, Object value, int index) throws DfException {
        int typeId=primitiveType.getId();
        // Null or "" input is replaced by the type's default value only for type id 2. For every
        // other type the method returns without writing, which leaves the element at that index
        // unchanged.
        value=getPrimitiveValue(primitiveType, value);
        if (value==null) {
            if (typeId==2) {
                value=primitiveType.getDefaultValue();
            } else {
                return;
            }
        }
        switch(typeId) {
            case 2: target.setRepeatingString(attribute, index, (String) value);break;
            case 1: target.setRepeatingInt(attribute, index, (Integer) value);break;
            case 0: target.setRepeatingInt(attribute, index, (Boolean)value?1:0);break;
            case 5: target.setRepeatingDouble(attribute, index, (Double) value);break;
            case 4: target.setRepeatingTime(attribute, index,new DfTime((Date) value));break;
        }
    }
    
    /**
     * Defaults written for a null value: DF_NULLDATE for dates, "" for strings, and 0 for int,
     * boolean and float.
     */
    private static void setValueForNull(IDfPersistentObject obj,String attrName, IDfPrimitiveType primitiveType) throws DfException {
        switch (primitiveType) {
            case DATE: obj.setTime(attrName, DfTime.DF_NULLDATE); break;
            // A string value that is set to NULL is stored as ""
            case STRING: obj.setString(attrName, "");break;
            case INT: obj.setInt(attrName, 0);break;
            case BOOLEAN: obj.setInt(attrName, 0);break;
            case FLOAT: obj.setDouble(attrName, 0);break;
        }
    }
}
