package com.seldevia.bpm.utils;

import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bps.utils.ClassConversionUtils;
import com.seldevia.bps.utils.NamespaceURIToPrefixCache;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.common.DfException;
import com.seldevia.tools.datamodel.util.SchemaUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import org.castor.util.Base64Decoder;
import org.castor.util.Base64Encoder;
import org.exolab.castor.types.DateTime;
import org.exolab.castor.types.GDay;
import org.exolab.castor.types.GMonth;
import org.exolab.castor.types.GMonthDay;
import org.exolab.castor.types.GYear;
import org.exolab.castor.types.GYearMonth;
import org.exolab.castor.types.Time;
import org.exolab.castor.xml.Namespaces;
import org.exolab.castor.xml.schema.AnyType;
import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Group;
import org.exolab.castor.xml.schema.ModelGroup;
import org.exolab.castor.xml.schema.Particle;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.SchemaException;
import org.exolab.castor.xml.schema.SimpleType;
import org.exolab.castor.xml.schema.SimpleTypesFactory;
import org.exolab.castor.xml.schema.XMLType;
import org.exolab.castor.xml.schema.reader.SchemaReader;
import org.exolab.castor.xml.schema.simpletypes.AtomicType;
import org.exolab.castor.xml.schema.simpletypes.ListType;
import org.exolab.castor.xml.schema.writer.SchemaWriter;
import org.xml.sax.SAXException;

/**
 * The Class SchemaUtils.
 */
public class SchemaUtils
{
	
	  /**
  	 * Instantiates a new schema utils.
  	 */
  	private SchemaUtils()
	  {
    }
    /** The date format. */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /** The XML schema uri. */
    public static final String XML_SCHEMA_URI = "http://www.w3.org/2001/XMLSchema";
    
    /** The XML SOAP encoding uri. */
    public static final String XML_SOAPENCODING_URI = "http://schemas.xmlsoap.org/soap/encoding/";

    /**
     * Is basic type.
     * 
     * @param xmlType
     *          the xml type
     * 
     * @return true, if is basic type
     */
    public static boolean isBasicType(QName xmlType)
    {
        // A null QName is not basic. A QName with a null namespace would throw a
        // NullPointerException here.
        if (xmlType != null
            && (xmlType.getNamespaceURI()
                .equals(XML_SCHEMA_URI) || xmlType.getNamespaceURI()
                        .equals(XML_SOAPENCODING_URI)))
            return true;
        else
            return false;
    }
    // This function gives whether the type is of the Gregorian type
    /**
     * Checks if is g type.
     * 
     * @param schemaTypeCode
     *          the schema type code
     * 
     * @return true, if is g type
     */
    private static boolean isGType(int schemaTypeCode)
    {
        if ((schemaTypeCode == SimpleTypesFactory.GDAY_TYPE
                || schemaTypeCode == SimpleTypesFactory.GMONTH_TYPE
                || schemaTypeCode == SimpleTypesFactory.GMONTHDAY_TYPE
                || schemaTypeCode == SimpleTypesFactory.GYEAR_TYPE
                || schemaTypeCode == SimpleTypesFactory.GYEARMONTH_TYPE))
            return true;
        else
            return false;
    }
    /**
     * Serialize object to string.
     * 
     * @param schemaTypeCode
     *          the schema type code
     * @param obj
     *          the obj
     * 
     * @return the string
     */
    public static String serializeObjectToString(int schemaTypeCode, Object obj)
    {
        String stringRep = null;
        if (schemaTypeCode > 0)
        {
            // basicType is computed before the G-type check, so getBasicType must recognise every
            // code passed in. An unsupported code throws here even when a later branch would not
            // use basicType.
            int basicType = getBasicType(schemaTypeCode);
            // Basic type 6 is remapped to the string category, so it takes the generic conversion
            // path below.
            if (basicType == 6)
                basicType = 2;
            if (isGType(schemaTypeCode))
            {
                if (obj == null)
                    return null;
                /* try a number first */
                if (StringUtils.isNumeric(obj.toString()))
                {
                    int numVal = ClassConversionUtils.convertToInteger(obj);
                    return serializeGTypeAsString(schemaTypeCode, numVal);
                }
                // Next try a string
                else
                {
                    try
                    {
                        String strVal = ClassConversionUtils.convertToString(obj);
                        return serializeGTypeAsString(schemaTypeCode, strVal);
                    }
                    catch (ParseException pe)
                    {
                        throw new RuntimeException("Error occured while converting to Object "
                            + "", pe);
                    }
                }
            }
            else
            {
                if (basicType == 4)
                {
                    stringRep = serializeDateFromObj(obj, schemaTypeCode);
                }
                else
                {
                    Object convertedObj = convertToJavaType(getSchemaTypeName(schemaTypeCode),
                        obj);
                    stringRep = ClassConversionUtils.convertToString(convertedObj);
                }
            }
        }
        else
        {
            // A non-positive code means no schema type is known. A null object then yields null
            // rather than throwing.
            if (obj != null)
                stringRep = ClassConversionUtils.convertToString(obj);
        }
        return stringRep;
    }

    // Helper function for serializing G-types
    /**
     * Serialize g type as string.
     * 
     * @param schemaTypeCode
     *          the schema type code
     * @param strVal
     *          the str val
     * 
     * @return the string
     * 
     * @throws ParseException
     *           the parse exception
     */
    private static String serializeGTypeAsString(int schemaTypeCode, String strVal)
    throws ParseException
    {
        if (schemaTypeCode == SimpleTypesFactory.GDAY_TYPE)
        {
            GDay gDayCastor = new GDay(strVal);
            strVal = gDayCastor.toString();
        }
        else if (schemaTypeCode == SimpleTypesFactory.GMONTH_TYPE)
        {
            // Month values are passed through unchanged
            return strVal;
        }
        else if (schemaTypeCode == SimpleTypesFactory.GYEAR_TYPE)
        {
            GYear gYearCastor = new GYear(strVal);
            strVal = gYearCastor.toString();
        }
        else if (schemaTypeCode == SimpleTypesFactory.GYEARMONTH_TYPE)
        {
            GYearMonth gMonthCastor = new GYearMonth(strVal);
            strVal = gMonthCastor.toString();
        }
        else if (schemaTypeCode == SimpleTypesFactory.GMONTHDAY_TYPE)
        {
            GMonthDay gMonthDayCastor = new GMonthDay(strVal);
            strVal = gMonthDayCastor.toString();
        }
        else
            throw new RuntimeException("Type not supported for this value: " + strVal
                + " type: " + schemaTypeCode);
        return strVal;
    }

    // Helper function for serializing G-types
    /**
     * Serialize g type as string.
     * 
     * @param schemaTypeCode
     *          the schema type code
     * @param numVal
     *          the num val
     * 
     * @return the string
     */
    private static String serializeGTypeAsString(int schemaTypeCode, int numVal)
    {
    	String strVal;
        if (schemaTypeCode == SimpleTypesFactory.GDAY_TYPE)
        {
            GDay gDayCastor = new GDay(numVal);
            strVal = gDayCastor.toString();
        }
        else if (schemaTypeCode == SimpleTypesFactory.GMONTH_TYPE)
        {
            GMonth gMonthCastor = new GMonth(numVal);
            strVal = gMonthCastor.toString();
            // Keep only the first four characters of the month form
            strVal = strVal.substring(0, 4);
        }
        else if (schemaTypeCode == SimpleTypesFactory.GYEAR_TYPE)
        {
            GYear gYearCastor = new GYear(numVal);
            strVal = gYearCastor.toString();
        }
        else
            throw new RuntimeException("Integer value not supported for this value: " + numVal
                + " type: " + schemaTypeCode);
        return strVal;
    }

    /**
     * Deserialize string to object using basic type.
     * 
     * @param basicType
     *          the basic type
     * @param value
     *          the value
     * 
     * @return the object
     */
    public static Object deserializeStringToObjectUsingBasicType(int basicType, String value)
    {
        Object retVal = null;
        if (basicType == 4)
        {
            // The basic date category is always read as dateTime (code 3), whatever the original
            // date, time or dateTime type was.
            retVal = deserializeObjToDate(value, SimpleTypesFactory.DATETIME_TYPE);
        }
        else if (basicType == 2)
        {
            retVal = convertToJavaType(
                getSchemaTypeName(1), value);
        }
        else if (basicType == 1)
        {
            retVal = convertToJavaType(getSchemaTypeName(32), value);
        }
        else if (basicType == 5)
        {
            retVal = convertToJavaType(getSchemaTypeName(15), value);
        }
        else if (basicType == 0)
        {
            retVal = convertToJavaType(getSchemaTypeName(11),
                value);
        }
        else
        {
            retVal = convertToJavaType(
                getSchemaTypeName(1), value);
        }
        return retVal;
    }

    /**
     * Deserialize string to object.
     * 
     * @param schemaTypeCode
     *          the schema type code
     * @param value
     *          the value
     * 
     * @return the object
     */
    public static Object deserializeStringToObject(int schemaTypeCode, String value)
    {
        Object retVal = null;
        String strValue = value;
        // Empty or null input yields null before any type lookup, so an unknown code with an empty
        // value does not throw.
        if (StringUtils.isEmpty(strValue))
            return null;
        int basicType = getBasicType(schemaTypeCode);
        if (basicType == 6)
            basicType = 2;
        try
        {
            // G-types are returned as normalised strings, not as Java date objects. A
            // ParseException from bad text is wrapped in a RuntimeException.
            if (isGType(schemaTypeCode))
                return deSerializeGTypeAsString(schemaTypeCode, value);
        }
        catch (ParseException pe)
        {
            throw new RuntimeException("Error occured while converting to Object ", pe);
        }
        if (basicType == 4)
        {
            retVal = deserializeObjToDate(value, schemaTypeCode);
        }
        else
            retVal = convertToJavaType(getSchemaTypeName(schemaTypeCode), value);
        return retVal;
    }

    /**
     * Serialize date time.
     * 
     * @param date
     *          the date
     * 
     * @return the java.lang. string
     */
    public static java.lang.String serializeDateTime(Date date)
    {
        if (date == null)
            return null;
        // The default zone offset at that instant is subtracted before the value is marked UTC,
        // which shifts the wall-clock time. For example, at UTC+2, 12:00 local is emitted as 10:00
        // but labelled Z. This means the result depends on the JVM's default time zone.
        int timezoneOffset = TimeZone.getDefault()
            .getOffset(date.getTime());
        DateTime dateT = new DateTime(date.getTime() - timezoneOffset);
        dateT.setUTC();
        return dateT.toString();
    }

    /**
     * Serialize date.
     * 
     * @param date
     *          the date
     * 
     * @return the java.lang. string
     */
    private static java.lang.String serializeDate(Date date)
    {
        if (date == null)
            return null;
        org.exolab.castor.types.Date dateC = new org.exolab.castor.types.Date(date);
        return dateC.toString();
    }

    /**
     * Serialize time.
     * 
     * @param date
     *          the date
     * 
     * @return the java.lang. string
     */
    private static java.lang.String serializeTime(Date date)
    {
        if (date == null)
            return null;
        // The time is formatted with the JVM's default zone and locale, then reparsed, so the
        // output follows local wall-clock time with milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
        String sDateT = sdf.format(date);
        try
        {
            Time timeC = new Time(sDateT);
            return timeC.toString();
        }
        catch (ParseException pe)
        {
            throw new RuntimeException("cannot serialize " + date.toString() + " to string", pe);
        }
    }

    /**
     * Deserialize date time.
     * 
     * @param dateStr
     *          the date str
     * 
     * @return the date
     */
    public static Date deserializeDateTime(String dateStr)
    {
        if (StringUtils.isEmpty(dateStr))
            return null;
        try
        {
            DateTime dateT = new DateTime(dateStr);
            // The parsed value is forced to UTC before conversion, so the Date result depends on
            // that, not on the JVM default zone.
            dateT.setUTC();
            return dateT.toDate();
        }
        catch (ParseException e)
        {
            throw new RuntimeException("cannot convert " + dateStr + " to date", e);
        }
    }

    /**
     * Deserialize date.
     * 
     * @param dateStr
     *          the date str
     * 
     * @return the date
     */
    private static Date deserializeDate(String dateStr)
    {
        if (StringUtils.isEmpty(dateStr))
            return null;
        try
        {
            org.exolab.castor.types.Date dateC = new org.exolab.castor.types.Date(dateStr);
            Date date = dateC.toDate();
            return date;
        }
        catch (ParseException e)
        {
            throw new RuntimeException("cannot convert " + dateStr + " to date", e);
        }
    }

    /**
     * Deserialize time.
     * 
     * @param dateStr
     *          the date str
     * 
     * @return the date
     */
    private static Date deserializeTime(String dateStr)
    {
        if (StringUtils.isEmpty(dateStr))
            return null;
        try
        {
            Time timeC = new Time(dateStr);
            Date date = timeC.toDate();
            return date;
        }
        catch (ParseException e)
        {
            throw new RuntimeException("cannot convert " + dateStr + " to date", e);
        }
    }

    /**
     * Serialize date from obj.
     * 
     * @param dateObj
     *          the date obj
     * @param schemaTypeCode
     *          the schema type code
     * 
     * @return the java.lang. string
     */
    private static java.lang.String serializeDateFromObj(Object dateObj, int schemaTypeCode)
    {
        if (dateObj == null)
            return null;
        if (dateObj instanceof Date)
        {
            if (schemaTypeCode == SimpleTypesFactory.DATETIME_TYPE)
                return serializeDateTime((Date) dateObj);
            else if (schemaTypeCode == SimpleTypesFactory.DATE_TYPE)
                return serializeDate((Date) dateObj);
            else if (schemaTypeCode == SimpleTypesFactory.TIME_TYPE)
                return serializeTime((Date) dateObj);
            else
                throw new RuntimeException("cannot convert " + dateObj + " to String "
                    + dateObj.getClass()
                        .getName());
        }
        else if (dateObj instanceof String)
            return serializeDateFromObj(deserializeObjToDate(dateObj, schemaTypeCode),
                schemaTypeCode);
        else
            return serializeDateFromObj(ClassConversionUtils.convertToDate(dateObj),
                schemaTypeCode);
    }

    /**
     * Deserialize obj to date.
     * 
     * @param dateObj
     *          the date obj
     * @param schemaTypeCode
     *          the schema type code
     * 
     * @return the date
     */
    private static Date deserializeObjToDate(Object dateObj, int schemaTypeCode)
    {
        if (dateObj == null)
            return null;
        if (dateObj instanceof String)
        {
            if (schemaTypeCode == SimpleTypesFactory.DATETIME_TYPE)
                return deserializeDateTime((String) dateObj);
            else if (schemaTypeCode == SimpleTypesFactory.DATE_TYPE)
                return deserializeDate((String) dateObj);
            else if (schemaTypeCode == SimpleTypesFactory.TIME_TYPE)
                return deserializeTime((String) dateObj);
        }
        else if (dateObj instanceof Date)
            return deserializeObjToDate(serializeDateFromObj(dateObj, schemaTypeCode),
                schemaTypeCode);
        // This is reached for unsupported classes and also for a String whose code is not 3, 4 or
        // 5.
        throw new RuntimeException("Unsupported type " + dateObj.getClass()
            .getName() + " to Date: " + dateObj);
    }

    // Normalizes a G-type value into its printable form
    /**
     * De serialize g type as string.
     * 
     * @param schemaTypeCode
     *          the schema type code
     * @param strVal
     *          the str val
     * 
     * @return the object
     * 
     * @throws ParseException
     *           the parse exception
     */
    private static Object deSerializeGTypeAsString(int schemaTypeCode, String strVal)
    throws ParseException
    {
        Object retVal;
        if (schemaTypeCode == SimpleTypesFactory.GDAY_TYPE)
        {
            GDay gDayCastor = new GDay(strVal);
            retVal = gDayCastor.toString();
        }
        else if (schemaTypeCode == SimpleTypesFactory.GMONTH_TYPE)
        {
            retVal = strVal;
        }
        else if (schemaTypeCode == SimpleTypesFactory.GMONTHDAY_TYPE)
        {
            GMonthDay gMonthDayCastor = new GMonthDay(strVal);
            retVal = gMonthDayCastor.toString();
        }
        else if (schemaTypeCode == SimpleTypesFactory.GYEAR_TYPE)
        {
            GYear gYearCastor = new GYear(strVal);
            retVal = gYearCastor.toString();
        }
        else if (schemaTypeCode == SimpleTypesFactory.GYEARMONTH_TYPE)
        {
            GYearMonth gMonthCastor = new GYearMonth(strVal);
            retVal = gMonthCastor.toString();
        }
        else
            throw new RuntimeException("Type not supported for this value: " + strVal
                + " type: " + schemaTypeCode);
        return retVal;
    }

    /**
     * Gets the basic type.
     * 
     * @param schemaTypeCode
     *          the schema type code
     * 
     * @return the basic type
     */
    public static int getBasicType(int schemaTypeCode)
    {
        SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
        String typeName = simpleTypesFac.getBuiltInTypeName(schemaTypeCode);
        return getBasicType(typeName);
    }

    /**
     * Gets the schema type.
     * 
     * @param schemaType
     *          the schema type
     * 
     * @return the schema type
     */
    public static int getSchemaType(String schemaType)
    {
        SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
        SimpleType xmlType = simpleTypesFac.getBuiltInType(schemaType);
        // -1 is returned when the name is not a built-in type.
        return xmlType != null ? xmlType.getTypeCode() : -1;
    }

    /**
     * Gets the schema type name.
     * 
     * @param schemaTypeCode
     *          the schema type code
     * 
     * @return the schema type name
     */
    public static String getSchemaTypeName(int schemaTypeCode)
    {
        SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
        return simpleTypesFac.getBuiltInTypeName(schemaTypeCode);
    }

    /**
     * Gets the xML type.
     * 
     * @param xmlTypeQName
     *          the xml type q name
     * 
     * @return the xML type
     */
    public static XMLType getXMLType(QName xmlTypeQName)
    {
        // Only built-in names in the XSD or SOAP-encoding namespace resolve. Other namespaces
        // return null, as do unknown local names.
        if (SchemaUtils.isBasicType(xmlTypeQName))
        {
            SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
            XMLType xmlType = simpleTypesFac.getBuiltInType(xmlTypeQName.getLocalPart());
            return xmlType;
        }
        else
            return null;
    }

    /**
     * Gets the basic type.
     * 
     * @param xmlTypeQName
     *          the xml type q name
     * 
     * @return the basic type
     */
    public static int getBasicType(QName xmlTypeQName)
    {
        if (!SchemaUtils.isBasicType(xmlTypeQName))
            throw new RuntimeException(" Type " + xmlTypeQName + " is not a basic type");
        String typeName = xmlTypeQName.getLocalPart();
        return getBasicType(typeName);
    }

    /**
     * Gets the string xsd type.
     * 
     * @return the string xsd type
     */
    public static int getStringXSDType()
    {
        SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
        return simpleTypesFac.getBuiltInType(
            simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.STRING_TYPE))
            .getTypeCode();
    }

    /**
     * Gets the string xsd type name.
     * 
     * @return the string xsd type name
     */

    public static String getStringXSDTypeName()
    {
        SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
        return simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.STRING_TYPE);
    }

    /**
     * Gets the basic type.
     * 
     * @param typeName
     *          the type name
     * 
     * @return the basic type
     */
    public static int getBasicType(String typeName)
    {
        SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
        // Each comparison resolves type codes to names through the factory, so the buckets follow
        // Castor's code table. The result values are 0 for boolean, 4 for date and time, 5 for
        // decimal and floating types, 2 for string-like types, 1 for integer types and 6 for the
        // remaining special case. Any other name throws.
        if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.BOOLEAN_TYPE)))
            return 0;
        else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DATE_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DATETIME_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.TIME_TYPE)))
            return 4;
        else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DOUBLE_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.FLOAT_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DECIMAL_TYPE)))
            return 5;
        else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.STRING_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.GDAY_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.GMONTH_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.GYEAR_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.GMONTHDAY_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.GYEARMONTH_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DURATION_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.TOKEN_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.NORMALIZEDSTRING_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.NAME_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.QNAME_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.NCNAME_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.ANYURI_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.LANGUAGE_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.ANYSIMPLETYPE_TYPE)))
            return 2;
        else if (isIntegerType(typeName))
            return 1;
        else if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.BASE64BINARY_TYPE)))
            return 6;
        else
            throw new RuntimeException("Type " + typeName + " not supported");
    }

    /**
     * Checks if is integer type.
     * 
     * @param typeName
     *          the type name
     * 
     * @return true, if is integer type
     */
    private static boolean isIntegerType(String typeName)
    {
        SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
        if (typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.INTEGER_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.NON_POSITIVE_INTEGER_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.NEGATIVE_INTEGER_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.LONG_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.INT_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.SHORT_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.BYTE_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.UNSIGNED_BYTE_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.NON_NEGATIVE_INTEGER_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.UNSIGNED_LONG_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.UNSIGNED_INT_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.UNSIGNED_SHORT_TYPE))
                || typeName.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.POSITIVE_INTEGER_TYPE)))
            return true;
        else
            return false;
    }

    /**
     * Checks if is base type supported.
     * 
     * @param xmlType
     *          the xml type
     * 
     * @return true, if is base type supported
     */
    public static boolean isBaseTypeSupported(XMLType xmlType)
    {
        if (xmlType instanceof ListType)
            return false;
        return true;
    }

    /**
     * Gets the base type.
     * 
     * @param xmlType
     *          the xml type
     * 
     * @return the base type
     */
    public static XMLType getBaseType(XMLType xmlType)
    {
        // The walk stops early at list types and at named integer types. Integer subtypes
        // therefore keep their own name instead of collapsing to decimal, which keeps them mapped
        // to basic type 1 rather than 5.
        while (xmlType.getBaseType() != null)
        {
            if (!isBaseTypeSupported(xmlType))
                return xmlType;
            if (xmlType.getName() != null)
            {
                String xmlTypeName = xmlType.getName();
                if (isIntegerType(xmlTypeName))
                    return xmlType;
            }
            xmlType = xmlType.getBaseType();
        }
        return xmlType;
    }

    /**
     * Gets the basic type.
     * 
     * @param simpleType
     *          the simple type
     * 
     * @return the basic type
     */
    public static int getBasicType(XMLType simpleType)
    {
        if (!(simpleType instanceof SimpleType))
            throw new RuntimeException(" Type " + simpleType + " is not a basic type");
        // The name passed on is always qualified with the XML Schema namespace. The base reached
        // must be a named built-in type, otherwise the lookup by name throws.
        simpleType = getBaseType(simpleType);
        return getBasicType(new QName(XML_SCHEMA_URI, simpleType.getName()));
    }

    /**
     * Checks if is element decl of simple type.
     * 
     * @param elementDecl
     *          the element decl
     * 
     * @return true, if is element decl of simple type
     */
    public static boolean isElementDeclOfSimpleType(ElementDecl elementDecl)
    {
        XMLType elementType = elementDecl.getType();
       
        // Only atomic types count as simple, so list and union element types return false.
        if (elementType instanceof AtomicType)
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * Gets the i df primitive type.
     * 
     * @param simpleType
     *          the simple type
     * 
     * @return the i df primitive type
     * 
     * @throws DfException
     *           the df exception
     */
    public static IDfPrimitiveType getIDfPrimitiveType(SimpleType simpleType)
    throws DfException
    {
        int basicType = getBasicType(simpleType);
        // Compare with the simple type
        if (basicType == 4)
        {
            return IDfPrimitiveType.DATE;
        }
        else if (basicType == 0)
        {
            return IDfPrimitiveType.BOOLEAN;
        }
        else if (basicType == 1)
        {
            return IDfPrimitiveType.INT;
        }
        else if (basicType == 5)
        {
            return IDfPrimitiveType.FLOAT;
        }
        else if (basicType == 2)
        {
            return IDfPrimitiveType.STRING;
        }
        else
        {
            throw new DfException("XML Type {0} is not supported ",
                new String[] { simpleType.getName() });
        }
    }


    /**
     * Gets the simple type for a dfc primitive type.
     * 
     * @param idfPrimitiveType
     *          the idf primitive type
     * 
     * @return the type
     * 
     * @throws DfException
     *           the df exception
     */
    public static SimpleType getType(IDfPrimitiveType idfPrimitiveType)
    throws DfException
    {
        SimpleType sType;
        SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
        if (idfPrimitiveType == IDfPrimitiveType.BOOLEAN || idfPrimitiveType == IDfPrimitiveType.REPEATING_BOOLEAN)
            sType = simpleTypesFac.getBuiltInType("boolean");
        else if (idfPrimitiveType == IDfPrimitiveType.DATE || idfPrimitiveType == IDfPrimitiveType.REPEATING_DATE)
            sType = simpleTypesFac.getBuiltInType("dateTime");
        else if (idfPrimitiveType == IDfPrimitiveType.FLOAT || idfPrimitiveType == IDfPrimitiveType.REPEATING_FLOAT)
            sType = simpleTypesFac.getBuiltInType("float");
        else if (idfPrimitiveType == IDfPrimitiveType.INT || idfPrimitiveType == IDfPrimitiveType.REPEATING_INT)
            sType = simpleTypesFac.getBuiltInType("integer");
        else if (idfPrimitiveType == IDfPrimitiveType.STRING || idfPrimitiveType == IDfPrimitiveType.REPEATING_STRING)
            sType = simpleTypesFac.getBuiltInType("string");
        else
            throw new DfException("Primitive Type {0} is not supported ",new Object[]{idfPrimitiveType});
        return sType;
    }

    /**
     * Prints the schema.
     * 
     * @param thisCType
     *          the this c type
     * @param printOStream
     *          the print o stream
     * 
     * @throws IOException
     *           the IO exception
     * @throws SAXException
     *           the SAX exception
     */
    public static void printSchema(ComplexType thisCType, OutputStream printOStream)
    throws IOException, SAXException
    {
        // The writer is neither flushed nor closed here, so buffered output may not reach the
        // stream unless the writer flushes it itself. The platform default charset is used.
        SchemaWriter schemaWriter = new SchemaWriter(new OutputStreamWriter(printOStream));
        schemaWriter.write(thisCType.getSchema());
    }

    /**
     * Prints the schema.
     * 
     * @param schema
     *          the schema
     * @param printOStream
     *          the print o stream
     * 
     * @throws IOException
     *           the IO exception
     * @throws SAXException
     *           the SAX exception
     */
    public static void printSchema(Schema schema, OutputStream printOStream)
    throws IOException, SAXException
    {
        SchemaWriter schemaWriter = new SchemaWriter(new OutputStreamWriter(printOStream));
        schemaWriter.write(schema);
    }

    /**
     * Load schema.
     * 
     * @param is
     *          the is
     * 
     * @return the schema
     * 
     * @throws IOException
     *           Signals that an I/O exception has occurred.
     */
    public static Schema loadSchema(InputStream is)
    throws java.io.IOException
    {
        // The stream is always decoded as UTF-8, regardless of any encoding declared in the XML.
        SchemaReader reader = new SchemaReader(new InputStreamReader(is, "UTF-8"), "");
        Schema schema = reader.read();
        return schema;
    }

    /**
     * Load schema.
     * 
     * @param str
     *          the str
     * 
     * @return the schema
     * 
     * @throws IOException
     *           Signals that an I/O exception has occurred.
     */
    public static Schema loadSchema(String str)
    throws java.io.IOException
    {
        SchemaReader reader = new SchemaReader(new StringReader(str), "");
        Schema schema = reader.read();
        return schema;
    }

    /**
     * Import complex type.
     * 
     * @param schema
     *          the schema
     * @param complexType
     *          the complex type
     * 
     * @return the complex type
     * 
     * @throws SchemaException
     *           the schema exception
     */
    public static ComplexType importComplexType(Schema schema, ComplexType complexType)
    throws SchemaException
    {
        ComplexType importedComplexType = schema.createComplexType();
        for (int i = 0; i < complexType.getParticleCount(); i++)
        {
            Particle particle = complexType.getParticle(i);
            if (particle instanceof Group)
            {
            	Group group = importGroup(schema, (Group)particle);
                importedComplexType.addGroup(group);
            }
            else if (particle instanceof ElementDecl)
            {
                ElementDecl eltDecl = (ElementDecl) particle;
                ElementDecl importedEltDecl = importElementDecl(schema, eltDecl);
                importedComplexType.addElementDecl(importedEltDecl);
            }
        }
        return importedComplexType;

    }

    /**
     * Import complex type.
     * 
     * @param localSchema
     *          the local schema
     * @param complexType
     *          the complex type
     * @param typeName
     *          the type name
     * 
     * @return the complex type
     * 
     * @throws SchemaException
     *           the schema exception
     */
    public static ComplexType importComplexType(Schema localSchema, ComplexType complexType,
            String typeName)
    throws SchemaException
    {
        ComplexType importedComplexType = localSchema.createComplexType(typeName);

        for (int i = 0; i < complexType.getParticleCount(); i++)
        {
            Particle particle = complexType.getParticle(i);
            if (particle instanceof Group)
            {
            	Group group = importGroup(localSchema, (Group)particle);
                importedComplexType.addGroup(group);
            }
            else if (particle instanceof ElementDecl)
            {
                ElementDecl eltDecl = (ElementDecl) particle;
                ElementDecl importedEltDecl = importElementDecl(localSchema, eltDecl);
                importedComplexType.addElementDecl(importedEltDecl);
            }
        }
        return importedComplexType;
    }

    /**
     * Import group.
     * 
     * @param schema
     *          the schema
     * @param group
     *          the group
     * 
     * @return the group
     * 
     * @throws SchemaException
     *           the schema exception
     */
    public static Group importGroup(Schema schema, Group group)
    throws SchemaException
    {
        Group importedGroup = new Group();
        importedGroup.setMinOccurs(group.getMinOccurs());
        importedGroup.setMaxOccurs(group.getMaxOccurs());
        if (group.getParticleCount() == 0
                && (group instanceof ModelGroup))
        {
        	// An empty ModelGroup is taken to be a reference, and its target's particles are
        	// copied instead. If the reference cannot be resolved, the loop below gets a null
        	// group.
        	group = ((ModelGroup)group).getReference();
        }
        importedGroup.setOrder(group.getOrder());
        for (int j = 0; j < group.getParticleCount(); j++)
        {
            Particle particle = group.getParticle(j);
            if (particle instanceof Group)
            {
                importedGroup.addGroup(importGroup(schema, (Group) particle));
            }
            else if (particle instanceof ElementDecl)
            {
                ElementDecl eltDecl = (ElementDecl) particle;
                ElementDecl importedEltDecl = importElementDecl(schema, eltDecl);
                importedGroup.addElementDecl(importedEltDecl);
            }
        }
        return importedGroup;
    }

    /**
     * Import element decl.
     * 
     * @param localSchema
     *          the local schema
     * @param elementDecl
     *          the element decl
     * 
     * @return the element decl
     * 
     * @throws SchemaException
     *           the schema exception
     */
    private static ElementDecl importElementDecl(Schema localSchema, ElementDecl elementDecl)
    throws SchemaException
    {
        XMLType eltType = elementDecl.getType();

        // Nested complex types are copied recursively as new anonymous types in the target schema.
        // A type that contains itself would recurse without end.
        if (eltType instanceof ComplexType)
            eltType = importComplexType(localSchema, ((ComplexType) eltType));
        ElementDecl importedEltDecl = new ElementDecl(localSchema, elementDecl.getName());
        // eltType must not be null here. An element with an unresolved type throws a
        // NullPointerException.
        if (eltType.isSimpleType())
        {
            SimpleType sType = (SimpleType) eltType;
            // Date, time and dateTime element types are all widened to dateTime in the copy, so
            // the original date or time distinction is lost.
            if (sType.getTypeCode() == SimpleTypesFactory.DATE_TYPE
                    || sType.getTypeCode() == SimpleTypesFactory.DATETIME_TYPE
                    || sType.getTypeCode() == SimpleTypesFactory.TIME_TYPE)
            {
                SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
                eltType = simpleTypesFac.getBuiltInType(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DATETIME_TYPE));
            }

        }
        importedEltDecl.setType(eltType);
        importedEltDecl.setMinOccurs(elementDecl.getMinOccurs());
        importedEltDecl.setMaxOccurs(elementDecl.getMaxOccurs());
        if (elementDecl.getDefaultValue() != null)
            importedEltDecl.setDefaultValue(elementDecl.getDefaultValue());
        if (elementDecl.getFixedValue() != null)
            importedEltDecl.setFixedValue(elementDecl.getFixedValue());
        importedEltDecl.setNillable(elementDecl.isNillable());
        SchemaUtility.setDescription(importedEltDecl,SchemaUtility.getDescription(elementDecl));
        return importedEltDecl;
    }

    /**
     * Checks if is particle repeating.
     * 
     * @param particle
     *          the particle
     * 
     * @return true, if is particle repeating
     */
    public static boolean isParticleRepeating(Particle particle)
    {
        // A negative maxOccurs is treated as unbounded, so it counts as repeating just like any
        // maximum above one.
        return (particle.getMaxOccurs() > 1 || particle.getMaxOccurs() < 0);
    }

    /**
     * Gets the x path.
     * 
     * @param parentXPath
     *          the parent x path
     * @param baseFullname
     *          the base fullname
     * 
     * @return the x path
     */
    public static String getXPath(String parentXPath, String baseFullname)
    {
        // A null parent means the name is at the root, so no leading slash is added.
        if (parentXPath == null)
            return baseFullname;
        StringBuffer buf = new StringBuffer();
        buf.append(parentXPath);
        buf.append("/");
        buf.append(baseFullname);
        return buf.toString();
    }

    /**
     * Creates the schema.
     * 
     * @param targetNamespaceURI
     *          the target namespace uri
     * 
     * @return the schema
     */
    // Helpful Functions to create different component
    public static Schema createSchema(String targetNamespaceURI)
    {
        return createSchema(targetNamespaceURI, false);
    }

    /**
     * Creates the schema.
     * 
     * @param targetNamespaceURI
     *          the target namespace uri
     * @param createNameSpacePrefix
     *          the create name space prefix
     * 
     * @return the schema
     */
    public static Schema createSchema(String targetNamespaceURI, boolean createNameSpacePrefix)
    {
        Schema schema = new Schema();
        schema.setTargetNamespace(targetNamespaceURI);
        if (createNameSpacePrefix)
            schema.addNamespace("tns", targetNamespaceURI);
        return schema;
    }

    /**
     * Creates the complex type.
     * 
     * @param schema
     *          the schema
     * @param typeName
     *          the type name
     * 
     * @return the complex type
     * 
     * @throws DfException
     *           the df exception
     */
    public static ComplexType createComplexType(Schema schema, String typeName)
    throws DfException
    {
        try
        {
            ComplexType cType = schema.createComplexType(typeName);
            // An empty group is added at once so that element declarations can be added to the
            // type later.
            cType.addGroup(new Group());
            schema.addComplexType(cType);
            return cType;

        }
        catch (SchemaException e)
        {
            throw new DfException("Internal Error in creating complexType", new String[]{}, e);
        }
    }

    // Creates the elementDecl given the name and the complexType
    /**
     * Creates the element decl.
     * 
     * @param schema
     *          the schema
     * @param elementName
     *          the element name
     * @param cType
     *          the c type
     * 
     * @return the element decl
     * 
     * @throws DfException
     *           the df exception
     */
    public static ElementDecl createElementDecl(Schema schema, String elementName,
            ComplexType cType)
    throws DfException
    {
        if (cType.getSchema() != null)
            return createElementDecl(schema, elementName, cType, cType.getSchema()
                .getTargetNamespace());
        else
            return createElementDecl(schema, elementName, cType, null);

    }

    // Creates the elementDecl given the name the complexType and the nameSpaceURI in which it needs to be added
    /**
     * Creates the element decl.
     * 
     * @param schema
     *          the schema
     * @param elementName
     *          the element name
     * @param cType
     *          the c type
     * @param nameSpaceURI
     *          the name space uri
     * 
     * @return the element decl
     * 
     * @throws DfException
     *           the df exception
     */
    public static ElementDecl createElementDecl(Schema schema, String elementName,
            ComplexType cType, String nameSpaceURI)
    throws DfException
    {
        try
        {
            ElementDecl elementDecl = new ElementDecl(schema, elementName);
            String typeName = cType.getName();
            if ((typeName != null) && (typeName.length() > 0))
            {
                // A named type is referenced by a prefixed QName. If the namespace has no prefix
                // yet, a new nsN prefix is bound in the schema, which changes the schema's
                // namespace map as a side effect. An anonymous type is embedded directly instead.
                String prefix = getNamespacePrefix(nameSpaceURI, schema);
                if ((prefix == null) && !StringUtils.isEmpty(nameSpaceURI))
                    prefix = addNamespacePrefix(nameSpaceURI, schema);

                // Append the prefix for the typeName
                if (!StringUtils.isEmpty(prefix))
                    typeName = prefix + ":" + typeName;

                elementDecl.setTypeReference(typeName);
            }
            else
            {
                elementDecl.setType(cType);
            }
            schema.addElementDecl(elementDecl);
            return elementDecl;

        }
        catch (SchemaException e)
        {
            throw new DfException("Internal Error in creating complexType", new String[]{}, e);
        }
    }

    /**
     * Adds the namespace prefix.
     * 
     * @param nsURI
     *          the ns uri
     * @param schema
     *          the schema
     * 
     * @return the java.lang. string
     * 
     * @throws SchemaException
     *           the schema exception
     */
    private static String addNamespacePrefix(String nsURI, Schema schema)
    throws SchemaException
    {
        assert schema != null : "Schema cannot be null";
        assert nsURI != null : "Namespace URI cannot be null";
        // Pick the first free nsN prefix and bind it to the URI

        String prefix = "ns0";
        int i = 0;

        // This probes ns0, ns1 and so on until it finds an unbound prefix. Existing bindings are
        // never overwritten, but the same URI can end up bound under several prefixes if this is
        // called repeatedly.
        while (true)
        {
            String nsuri = schema.getNamespace(prefix);
            if (nsuri == null)
                break;
            prefix = "ns" + ++i; // Scheme to create prefix
        }
        schema.addNamespace(prefix, nsURI);
        return prefix;
    }

    /**
     * Gets the namespace prefix.
     * 
     * @param nsURI
     *          the ns uri
     * @param schema
     *          the schema
     * 
     * @return the namespace prefix
     */
    private static String getNamespacePrefix(String nsURI, Schema schema)
    {
        assert schema != null;
        if (!StringUtils.isEmpty(nsURI))
        {
            Namespaces namespaces = schema.getNamespaces();
            if (namespaces != null)
                return (namespaces.getNamespacePrefix(nsURI));
        }
        return null;
    }

    /**
     * Convert to java type.
     * 
     * @param schemaType
     *          the schema type
     * @param value
     *          the value
     * 
     * @return the object
     */
    public static Object convertToJavaType(String schemaType, Object value)
    {
        Object retVal = null;
        SimpleTypesFactory simpleTypesFac = new SimpleTypesFactory();
        // A type name that matches none of the branches is returned unchanged, without conversion.
        if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.STRING_TYPE)))
        {
            retVal = ClassConversionUtils.convertObject(value, String.class);
        }
        else if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.BOOLEAN_TYPE)))
        {
            retVal = ClassConversionUtils.convertObject(value, Boolean.class);
        }
        else if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DATE_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DATETIME_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.TIME_TYPE)))
        {

            retVal = ClassConversionUtils.convertObject(value, Date.class);
        }
        else if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.BYTE_TYPE)))
        {
            retVal = ClassConversionUtils.convertObject(value, Byte.class);
        }
        else if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.SHORT_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.UNSIGNED_BYTE_TYPE)))
        {
            retVal = ClassConversionUtils.convertObject(value, Short.class);
        }
        else if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.INT_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.UNSIGNED_SHORT_TYPE)))
        {
            retVal = ClassConversionUtils.convertObject(value, Integer.class);
        }
        else if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.LONG_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.UNSIGNED_INT_TYPE)))
        {
            retVal = ClassConversionUtils.convertObject(value, Long.class);
        }
        else if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.INTEGER_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.POSITIVE_INTEGER_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.NEGATIVE_INTEGER_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.NON_POSITIVE_INTEGER_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.NON_NEGATIVE_INTEGER_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.UNSIGNED_LONG_TYPE)))
        {
            retVal = ClassConversionUtils.convertObject(value, BigInteger.class);
        }
        else if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.FLOAT_TYPE))
                || schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DOUBLE_TYPE)))
        {
            retVal = ClassConversionUtils.convertObject(value, Double.class);
        }
        else if (schemaType.equals(simpleTypesFac.getBuiltInTypeName(SimpleTypesFactory.DECIMAL_TYPE)))
        {
            retVal = ClassConversionUtils.convertObject(value, BigDecimal.class);
        }
        else
        {
            retVal = value;
        }
        return retVal;
    }

    /**
     * Deserialize string to byte array.
     * 
     * @param value
     *          the value
     * @param typeCode
     *          the type code
     * 
     * @return the byte[]
     */
    public static byte[] deserializeStringToByteArray(String value, int typeCode)
    {
        // Only code 12 is decoded, as Base64. Code 13 and every other code throw.
        if (typeCode == 12)
        {
            return Base64Decoder.decode(value);
        }
        else if (typeCode == 13)
        {
            throw new RuntimeException("HexBinary Type not yet supported");
        }
        else
            throw new RuntimeException("DataType not supported: " + typeCode);
    }

    /**
     * Deserialize string to byte array.
     * 
     * @param value
     *          the value
     * 
     * @return the byte[]
     */
    public static byte[] deserializeStringToByteArray(String value)
    {
        return deserializeStringToByteArray(value, 12);
    }

    /**
     * Serialize byte array to string.
     * 
     * @param objValue
     *          the obj value
     * 
     * @return the java.lang. string
     */
    public static java.lang.String serializeByteArrayToString(Object objValue)
    {
        return serializeByteArrayToString(objValue, 12);
    }

    /**
     * Serialize byte array to string.
     * 
     * @param objValue
     *          the obj value
     * @param typeCode
     *          the type code
     * 
     * @return the java.lang. string
     */
    public static java.lang.String serializeByteArrayToString(Object objValue, int typeCode)
    {
        if (typeCode == 12)
        {
            byte[] byteArray = ClassConversionUtils.convertTobyteArray(objValue);
            // Output uses the platform default charset for the encoded characters.
            return new String(Base64Encoder.encode(byteArray));
        }
        else if (typeCode == 13)
        {
            throw new RuntimeException("HexBinary Type not yet supported");
        }
        else
            throw new RuntimeException("DataType not supported: " + typeCode);
    }

    /**
     * Gets the full name.
     * 
     * @param nsURIToPrefix
     *          the ns uri to prefix
     * @param name
     *          the name
     * @param isElement
     *          the is element
     * @param isRepeating
     *          the is repeating
     * @param targetNamespace
     *          the target namespace
     * @param eltType
     *          the elt type
     * @param isXMLTypeAbstract
     *          whether the type implements an abstract type
     * 
     * @return the full name
     */
    public static String getFullName(NamespaceURIToPrefixCache nsURIToPrefix, String name,
            boolean isElement, boolean isRepeating, String targetNamespace, XMLType eltType,
            boolean isXMLTypeAbstract)
    {
        if (eltType == null)
            throw new IllegalArgumentException("xmlType cannot be null for element / attribute: "
                + name);
        // The result has the form "[code,R|S]" then "@" for attributes, then "{uri}prefix:" when a
        // target namespace is given, then the name. For example a repeating simple element of type
        // code 1 in namespace "urn:a" with prefix "p" gives "[1,R]{urn:a}p:name".
        StringBuffer buf = new StringBuffer("[");
        if (eltType.isSimpleType())
        {
            // Walk up to the nearest built-in simple type
            while (eltType.getBaseType() != null)
            {
                // Codes of 0 or below and codes above 99 are not taken as built-in codes, so the
                // loop climbs past derived and user types to the first ancestor whose code lies in
                // 1..99. If no such ancestor exists, the root's code is written anyway.
                if (((SimpleType) eltType).getTypeCode() <= 0
                        || ((SimpleType) eltType).getTypeCode() > 99)
                    eltType = eltType.getBaseType();
                else
                    break;
            }
            buf.append(((SimpleType) eltType).getTypeCode());
        }
        else if (eltType instanceof AnyType)
        {
            // AnyType and non-abstract complex types share the marker -1, so readers of this key
            // cannot tell them apart.
            buf.append("-1");
        }
        else
        {
            if (isXMLTypeAbstract)
            {
                try
                {
                    // The namespace is URL-encoded so that spaces and other delimiters in it
                    // cannot clash with the single space that separates it from the type name. On
                    // an encoding failure the namespace is left out but the space and name are
                    // still appended.
                    buf.append(URLEncoder.encode(eltType.getSchema()
                        .getTargetNamespace(), "ISO8859_1"));
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                buf.append(" ");
                buf.append(eltType.getName());
            }
            else
                buf.append("-1");
        }
        buf.append(",");
        if (isRepeating)
        {
            buf.append("R");
        }
        else
        {
            buf.append("S");
        }
        buf.append("]");
        if (!isElement)
            buf.append('@');
        if (targetNamespace != null)
        {
            buf.append("{");
            buf.append(targetNamespace);
            buf.append("}");
            // The cache must hold a prefix for targetNamespace. Whatever it returns, including
            // null, is appended as text.
            buf.append(nsURIToPrefix.getNameSpacePrefix(targetNamespace));
            buf.append(":");
        }
        buf.append(name);
        return buf.toString();
    }
    /**
     * This function checks whether the given complex type or any of its
     * complex base types is an abstract type.
     * @param eltType the xml type, expected to be a complex type
     * @return true, if an abstract type is found in the hierarchy
     */
    public static boolean isImplmentationOfAbstractType(XMLType eltType){
    	boolean isCastorAbstractType= false;
    	// The cast throws ClassCastException for simple types. The climb stops at the first base
    	// that is not complex.
    	ComplexType cType = (ComplexType) eltType;
    	while (cType != null)
    	{
    		if (cType.isAbstract()){
    			isCastorAbstractType = true;
    			break;
    		}
    		if (cType.getBaseType() instanceof ComplexType)
    		{
    			cType = ((ComplexType)cType.getBaseType());
    		}
    		else
    			cType = null;
    	}
    	return isCastorAbstractType;

    }

}
