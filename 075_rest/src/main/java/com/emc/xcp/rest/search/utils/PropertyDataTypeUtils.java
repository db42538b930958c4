/*
 * Maps data type names between loose strings, the search PropertyDataType and the REST DataType,
 * and converts string values into Java objects of a PropertyDataType. Two static maps, filled once
 * at class load, hold the lookups: fromString and fromRestDataType read the string-keyed map, and
 * toRestDataType reads the enum-keyed one.
 */
package com.emc.xcp.rest.search.utils;

import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.util.StringUtils;

public class PropertyDataTypeUtils
{

   /**
    * Keys are lower case, and aliases share a type: "int" and "integer" both give INTEGER, and
    * "datetime" and "date" both give DATE.
    */
   private static Map<String, PropertyDataType> dataTypeMapping =
         new HashMap<String, PropertyDataType>();

   private static Map<PropertyDataType, DataType> propertyDataTypeAndRestDataTypeMapping =
         new HashMap<PropertyDataType, DataType>();

   static
   {
      dataTypeMapping.put("string", PropertyDataType.STRING);
      dataTypeMapping.put("integer", PropertyDataType.INTEGER);
      dataTypeMapping.put("int", PropertyDataType.INTEGER);
      dataTypeMapping.put("float", PropertyDataType.DOUBLE);
      dataTypeMapping.put("boolean", PropertyDataType.BOOLEAN);
      dataTypeMapping.put("datetime", PropertyDataType.DATE);
      dataTypeMapping.put("date", PropertyDataType.DATE);
      dataTypeMapping.put("undefined", PropertyDataType.STRING);

      propertyDataTypeAndRestDataTypeMapping.put(PropertyDataType.BOOLEAN, DataType.BOOLEAN);
      propertyDataTypeAndRestDataTypeMapping.put(PropertyDataType.STRING, DataType.STRING);
      propertyDataTypeAndRestDataTypeMapping.put(PropertyDataType.INTEGER, DataType.INT);
      propertyDataTypeAndRestDataTypeMapping.put(PropertyDataType.DOUBLE, DataType.FLOAT);
      propertyDataTypeAndRestDataTypeMapping.put(PropertyDataType.DATE, DataType.DATETIME);
      propertyDataTypeAndRestDataTypeMapping.put(PropertyDataType.UNDEFINED, DataType.UNDEFINED);
   }

   public static PropertyDataType fromString(String type)
   {
      if (StringUtils.isEmpty(type))
      {
         return PropertyDataType.STRING;
      }

      // Case-insensitive through the US locale; an unknown name such as "long" gives null, not
      // STRING.
      return dataTypeMapping.get(type.toLowerCase(Locale.US));
   }

   public static PropertyDataType fromRestDataType(DataType type)
   {
      // Depends on each DataType name, lower-cased, being a key: INT becomes "int", so INTEGER;
      // UNDEFINED becomes "undefined", so STRING, not UNDEFINED.
      return dataTypeMapping.get(type.name().toLowerCase(Locale.US));
   }

   public static DataType toRestDataType(PropertyDataType type)
   {
      return propertyDataTypeAndRestDataTypeMapping.get(type);
   }

   public static Object convertToType(String value, PropertyDataType type)
   {
      if (type == PropertyDataType.STRING)
      {
         return value;
      }
      else if (type == PropertyDataType.INTEGER)
      {
         // Whole numbers only; "1.5" throws NumberFormatException.
         return Integer.valueOf(value);
      }
      else if (type == PropertyDataType.DOUBLE)
      {
         return Double.valueOf(value);
      }
      else if (type == PropertyDataType.DATE)
      {
         DateTimeFormatter dateFormat =
               DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
         //dateTimeZone is always utc
         dateFormat.withZone(DateTimeZone.forTimeZone(org.apache.commons.lang.time.DateUtils.UTC_TIME_ZONE));
         return dateFormat.parseDateTime(value).toDate();
      }
      else if (type == PropertyDataType.BOOLEAN)
      {
         return Boolean.valueOf(value);
      }

      // UNDEFINED, or a null type, falls through and keeps the raw string.
      return value;
   }
}
