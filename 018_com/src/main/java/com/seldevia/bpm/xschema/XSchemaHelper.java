/*
 * Maps XML Schema built-in type names to comparator objects and compares two lexical values with
 * the comparator registered for a given name. The static initializer fills the map once when the
 * class is initialized. After that, compare only reads it, so all callers share the same
 * comparator instances. Keys match exactly and case-sensitively.
 */
package com.seldevia.bpm.xschema;

import com.seldevia.bpm.xschema.comparators.BigDecimalComparator;
import com.seldevia.bpm.xschema.comparators.BigIntegerComparator;
import com.seldevia.bpm.xschema.comparators.BooleanComparator;
import com.seldevia.bpm.xschema.comparators.ComparatorException;
import com.seldevia.bpm.xschema.comparators.DatatypeComparator;
import com.seldevia.bpm.xschema.comparators.DateComparator;
import com.seldevia.bpm.xschema.comparators.DateTimeComparator;
import com.seldevia.bpm.xschema.comparators.DoubleComparator;
import com.seldevia.bpm.xschema.comparators.DurationComparator;
import com.seldevia.bpm.xschema.comparators.GDayComparator;
import com.seldevia.bpm.xschema.comparators.GMonthComparator;
import com.seldevia.bpm.xschema.comparators.GMonthDayComparator;
import com.seldevia.bpm.xschema.comparators.GYearComparator;
import com.seldevia.bpm.xschema.comparators.GYearMonthComparator;
import com.seldevia.bpm.xschema.comparators.LongComparator;
import com.seldevia.bpm.xschema.comparators.StringComparator;
import com.seldevia.bpm.xschema.comparators.TimeComparator;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for comparator to XSchema data types
 */
public class XSchemaHelper
{
    /**
     * Example: compare("10", "9", "int") reaches LongComparator and returns 1, while compare("10",
     * "9", "string") returns a negative value because '1' sorts before '9'. Parse or comparison
     * errors from the chosen comparator propagate as ComparatorException.
     */
    @SuppressWarnings("unchecked")
    public static int compare(String lhs, String rhs, String datatype) throws ComparatorException
    {
        // A null or unregistered datatype makes get return null, which falls through to the
        // exception below with that name in its message.
        DatatypeComparator comparator = (DatatypeComparator) type2Comparator.get(datatype);
        if (comparator != null)
            return comparator.compare(lhs, rhs);

        // unsupported data type or unknown
        throw new ComparatorException("Datatype [" + datatype + "] has no comparator");
    }

    /**
     * Untyped map from type name to DatatypeComparator, hence the cast in compare.
     */
    @SuppressWarnings("unchecked")
    private static Map type2Comparator = new HashMap();

    /**
     * Runs once when the class initializes, after the field initializer above because it follows
     * it in the text; moved above the declaration, these put calls would be illegal forward
     * references.
     */
    static
    {
        type2Comparator.put("duration", new DurationComparator());
        type2Comparator.put("dateTime", new DateTimeComparator());
        type2Comparator.put("time", new TimeComparator());
        type2Comparator.put("date", new DateComparator());
        type2Comparator.put("gYearMonth", new GYearMonthComparator());
        type2Comparator.put("gYear", new GYearComparator());
        type2Comparator.put("gMonthDay", new GMonthDayComparator());
        type2Comparator.put("gDay", new GDayComparator());
        type2Comparator.put("gMonth", new GMonthComparator());

        // string-based data types are compared lexicographically
        type2Comparator.put("string", new StringComparator());
        // Each string-like name gets its own StringComparator, so list and binary types such as
        // NMTOKENS and hexBinary are ordered by their raw text.
        type2Comparator.put("normalizedString", new StringComparator());
        type2Comparator.put("token", new StringComparator());
        type2Comparator.put("language", new StringComparator());
        type2Comparator.put("Name", new StringComparator());
        type2Comparator.put("NCName", new StringComparator());
        type2Comparator.put("ID", new StringComparator());
        type2Comparator.put("IDREF", new StringComparator());
        type2Comparator.put("IDREFS", new StringComparator());
        type2Comparator.put("ENTITY", new StringComparator());
        type2Comparator.put("ENTITIES", new StringComparator());
        type2Comparator.put("NMTOKEN", new StringComparator());
        type2Comparator.put("NMTOKENS", new StringComparator());
        type2Comparator.put("base64Binary", new StringComparator());
        type2Comparator.put("hexBinary", new StringComparator());
        type2Comparator.put("anyURI", new StringComparator());
        type2Comparator.put("QName", new StringComparator());
        type2Comparator.put("NOTATION", new StringComparator());

        // Only true, false, 1 and 0 are accepted, with true and 1 ranking above false and 0.
        type2Comparator.put("boolean", new BooleanComparator());

        type2Comparator.put("float", new DoubleComparator());      // float values are compared as double
        type2Comparator.put("double", new DoubleComparator());

        type2Comparator.put("long", new LongComparator());      // Full 64-bit value
        type2Comparator.put("unsignedLong", new BigIntegerComparator());  // may exceed the range of a signed 64-bit value
        // These smaller signed and unsigned types all fit in a signed 64-bit long, so even the
        // largest unsignedInt, 4294967295, parses without overflow.
        type2Comparator.put("int", new LongComparator());       // 32-bits
        type2Comparator.put("unsignedInt", new LongComparator());
        type2Comparator.put("short", new LongComparator());     // 16-bits
        type2Comparator.put("unsignedShort", new LongComparator());
        type2Comparator.put("byte", new LongComparator());      // 8-bits
        type2Comparator.put("unsignedByte", new LongComparator());

        // arbitrary precision types
        type2Comparator.put("decimal", new BigDecimalComparator());
        type2Comparator.put("integer", new BigIntegerComparator());
        type2Comparator.put("nonPositiveInteger", new BigIntegerComparator());
        type2Comparator.put("positiveInteger", new BigIntegerComparator());
        type2Comparator.put("nonNegativeInteger", new BigIntegerComparator());
        type2Comparator.put("negativeInteger", new BigIntegerComparator());
    }


}
