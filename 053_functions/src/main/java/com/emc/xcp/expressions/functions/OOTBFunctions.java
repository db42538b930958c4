package com.emc.xcp.expressions.functions;

import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.XcpFunction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Out-of-the-box functions available to expressions
 */
public class OOTBFunctions implements FunctionClass {

    private static final String CATEGORY_MATHEMATICAL = "Mathematical";

    private static final String CATEGORY_STRING = "String";

    private static final String CATEGORY_DATE = "Date";

    private static final String CATEGORY_LIST = "List";

    private static final String CATEGORY_CONDITIONAL = "Conditional";

    //Date Functions
    @XcpFunction(name = "getDay", category = CATEGORY_DATE)
    public static int getDay(Date date) {
        // Calendar.DATE is the day of the month, 1 to 31. A null date gives 0.
        return getDateValueInternal(date, Calendar.DATE);
    }

    @XcpFunction(name = "getMonth", category = CATEGORY_DATE)
    public static int getMonth(Date date) {
        // Calendar months are zero-based, so +1 gives 1 to 12. A null date still gives 0 + 1 = 1.
        return getDateValueInternal(date, Calendar.MONTH) + 1;
    }

    @XcpFunction(name = "getYear", category = CATEGORY_DATE)
    public static int getYear(Date date) {
        return getDateValueInternal(date, Calendar.YEAR);
    }

    @XcpFunction(name = "getHour", category = CATEGORY_DATE)
    public static int getHour(Date date) {
        // Calendar.HOUR_OF_DAY is the 24-hour field, so the result is 0 to 23.
        return getDateValueInternal(date, Calendar.HOUR_OF_DAY);
    }

    @XcpFunction(category = CATEGORY_DATE)
    public static int getMinute(Date date) {
        return getDateValueInternal(date, Calendar.MINUTE);
    }

    @XcpFunction(category = CATEGORY_DATE)
    public static Date addDays(Date date, int days) {
        return setDateValueInternal(date, Calendar.DATE, days);
    }

    @XcpFunction(name = "addHours", category = CATEGORY_DATE)
    public static Date addHours(Date date, int hours) {
        // For add(), HOUR moves the time by elapsed hours, the same as HOUR_OF_DAY would.
        return setDateValueInternal(date, Calendar.HOUR, hours);
    }

    @XcpFunction(category = CATEGORY_DATE)
    public static Date addMinutes(Date date, int minutes) {
        return setDateValueInternal(date, Calendar.MINUTE, minutes);
    }

    @XcpFunction(category = CATEGORY_DATE)
    public static Date addSeconds(Date date, int seconds) {
        return setDateValueInternal(date, Calendar.SECOND, seconds);
    }

    @XcpFunction(category = CATEGORY_DATE)
    public static Date createDate(
            int year,
            int month,
            int day,
            int hour,
            int minute,
            int secs) {

        // Month 0 is the only value mapped to null. Other out-of-range values go to the lenient
        // Calendar and roll over, e.g. month 13 becomes January of the next year.
        if (month == 0) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        // The Calendar starts at the current instant and set() leaves milliseconds alone, so the
        // result keeps the current millisecond. Two calls with equal arguments can differ by up to
        // 999 ms.
        cal.set(year, month - 1, day, hour, minute, secs);
        return cal.getTime();
    }

    @XcpFunction(category = CATEGORY_DATE)
    public static Date createDate(
            int year,
            int month,
            int day) {

        if (month == 0) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        // Only year, month and day are set. Hour, minute, second and millisecond keep the current
        // time of day in the default zone.
        cal.set(year, month - 1, day);
        return cal.getTime();
    }

    @XcpFunction(category = CATEGORY_DATE)
    public static Date createDateUTC(
            int year,
            int month,
            int day,
            int hour,
            int minute,
            int secs) {
        Calendar cal = Calendar.getInstance();
        // The zone must be set before set() so the fields are read as UTC wall-clock values and
        // not as default-zone values.
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.set(year, month - 1, day, hour, minute, secs);
        return cal.getTime();
    }

    @XcpFunction(category = CATEGORY_DATE)
    public static Date todayUTC() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 1);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(15, 0); //Calendar.ZONE_OFFSET
        return cal.getTime();
    }

    @XcpFunction(name = "stringToDate", category = CATEGORY_DATE)
    public static Date stringToDate(String dateValue,
                                    String format) {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
        // Parsing uses the default time zone and locale, and parse(String) may stop before the end
        // of the text without failing.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return sdf.parse(dateValue);
        } catch (Throwable t) {
            throw new RuntimeException("Could not execute StringToDate function for Date:" + dateValue + " with Pattern:" + format, t);
        }
    }

    @XcpFunction(name = "stringToDateUTC", category = CATEGORY_DATE)
    public static Date stringToDateUTC(String dateValue,
                                       String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(dateValue);
        } catch (Throwable t) {
            throw new RuntimeException("Could not execute StringToDate function for Date:" + dateValue + " with Pattern:" + format, t);
        }
    }

    @XcpFunction(name = "dateToString", category = CATEGORY_STRING)
    public static String dateToString(Date dateValue, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return sdf.format(dateValue);
        } catch (Throwable t) {
            throw new RuntimeException("Could not execute DateToString function for Date:" + dateValue + " with Pattern:" + format, t);
        }
    }

    @XcpFunction(name = "dateToStringUTC", category = CATEGORY_STRING)
    public static String dateToStringUTC(Date dateValue, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.format(dateValue);
        } catch (Throwable t) {
            throw new RuntimeException("Could not execute DateToString function for Date:" + dateValue + " with Pattern:" + format, t);
        }
    }

    @XcpFunction(name = "differenceDays", category = CATEGORY_DATE)
    public static int differenceDays(Date date1, Date date2) {
        // Integer division truncates toward zero: +36 hours gives 1 and -36 hours gives -1. A null
        // date gives 0.
        return (int) (differenceSecondsLong(date1, date2) / 86400);
    }

    private static long differenceSecondsLong(Date date1, Date date2) {
        if ((date1 == null) || (date2 == null)) {
            return 0;
        }

        // Each instant is cut to whole seconds before subtracting. 0.9 s and 1.1 s after the same
        // second therefore differ by 1, not by 0.2.
        long diff = (date1.getTime() / 1000 - date2.getTime() / 1000);
        return diff;
    }

    @XcpFunction(name = "differenceSeconds", category = CATEGORY_DATE)
    public static int differenceSeconds(Date date1, Date date2) {
        if ((date1 == null) || (date2 == null)) {
            return 0;
        }

        long diff = (date1.getTime() / 1000 - date2.getTime() / 1000);
        // The cast to int wraps once the gap exceeds Integer.MAX_VALUE seconds, about 68 years.
        return (int)diff;
    }

    @XcpFunction(name = "now", category = CATEGORY_DATE)
    public static Date now() {
        return new Date();
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static boolean contains(String str1,
                                   String str2) {
        // A null str1 gives false. A null str2 is passed on to String.contains, which throws
        // NullPointerException.
        return (str1 == null) ? false : str1.contains(str2);
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static boolean endsWith(String str1,
                                   String str2) {
        return (str1 == null) ? false : str1.endsWith(str2);
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static boolean startsWith(String str1,
                                     String str2) {
        return (str1 == null) ? false : str1.startsWith(str2);
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static int length(String str) {
        if (str == null) {
            return 0;
        }
        return str.length();
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static String substring(String str,
                                   int start) {
        if (str == null) {
            return null;
        }

        // A start past the end gives null, while start equal to the length gives the empty string.
        // A negative start throws from String.substring.
        if (start > str.length()) {
            return null;
        }

        return str.substring(start);
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static String substring(String str,
                                   int start,
                                   int end) {
        if (str == null) {
            return null;
        }

        if (start > str.length()) {
            return null;
        }

        // end is not checked here. An end below start or past the length throws from
        // String.substring.
        return str.substring(start, end);
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static String toUpper(String str) {
        if(str == null) {
            return null;
        }
        // Case mapping uses the default locale, so results can depend on the server locale.
        return str.toUpperCase();
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static String toLower(String str) {
        if(str == null) {
            return null;
        }
        return str.toLowerCase();
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static String replace(String text,
                                 String matchPattern,
                                 String replacePattern) {
        if (matchPattern == null || replacePattern == null) {
            throw new RuntimeException("Either target or replacement String can not be null");
        }
        // Only the two patterns are checked. A null text throws NullPointerException at this call.
        return text.replace(matchPattern, replacePattern);
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static int match(String text,
                                 String pattern) {
        // Gives -1 when pattern does not occur and 0 for an empty pattern.
        return text.indexOf(pattern);
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static String intToString(int number) {
        return Integer.toString(number);
    }

    @XcpFunction(category = CATEGORY_STRING)
    public static String floatToString(double number) {
        return Double.toString(number);
    }

    /**
     * Fields are read in the default time zone, so one Date can give a different day or hour on
     * servers in other zones. A null date gives 0.
     */
    private static int getDateValueInternal(Date date, int format) {
        if (date == null) {
            return 0;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(format);
    }

    /**
     * add() carries into larger fields, e.g. January 31 plus one day is February 1, and negative
     * values subtract. A null date gives null.
     */
    private static Date setDateValueInternal(Date date, int format, int value) {
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(format, value);
        return cal.getTime();
    }

    //Mathematical Functions

    /**
     * Maximum value from two input parameter
     *
     * @param int1 Input integer 1
     * @param int2 Input integer 2
     * @return Max value of int1 and int2
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int max(int int1,
                          int int2) {
        return (int1 > int2) ? int1 : int2;
    }

    /**
     * Max value from input integer list
     *
     * @param values Array of Integers
     * @return max value from integer array
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int max(int[] values) {
        if (values == null || values.length == 0) {
            // A null or empty array gives -1, the same value as an array whose largest element is
            // -1.
            return -1;
        }
        int maxValue = values[0];
        for (int value : values) {
            maxValue = Math.max(maxValue, value);
        }

        return maxValue;
    }

    /**
     * Min value from two input parameter
     *
     * @param int1 Input integer 1
     * @param int2 Input integer 2
     * @return min value of int1 and int2
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int min(int int1,
                          int int2) {
        return (int1 < int2) ? int1 : int2;
    }

    /**
     * Min value from input integer list
     *
     * @param values Array of Integers
     * @return min value from integer array
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int min(int[] values) {
        if (values == null || values.length == 0) {
            // A null or empty array gives -1, the same as an array whose smallest element is -1.
            return -1;
        }

        int minValue = values[0];
        for (int value : values) {
            minValue = Math.min(minValue, value);
        }

        return minValue;
    }

    /**
     * Calculates the average from two float numbers
     *
     * @param number1 float value 1
     * @param number2 float value 2
     * @return average of number1 and number2
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double avgFloat(double number1,
                                  double number2) {
        return (number1 + number2) / 2;
    }

    /**
     * Calculates the average from two int numbers
     *
     * @param number1 integer value 1
     * @param number2 integer value 2
     * @return average of number1 and number2
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double avgInt(int number1,
                                int number2) {
        // Dividing by 2.0 keeps the fraction: avgInt(1, 2) is 1.5, not 1.
        return (number1 + number2) / 2.0;
    }

    /**
     * Calculates the average from float numbers input array
     *
     * @param values float array input
     * @return average of input float array
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double avgFloat(double[] values) {
        if (values == null || values.length == 0) {
            // A null or empty array gives -1 instead of dividing by zero.
            return -1;
        }

        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return sum / values.length;
    }

    /**
     * Calculates the average from integer numbers input array
     *
     * @param values integer array input
     * @return average of input integer array
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double avgInt(int[] values) {
        if (values == null || values.length == 0) {
            return -1;
        }

        double sum = 0;
        for (int i : values) {
            // Each int is widened to double before adding, so the running sum does not wrap at the
            // int range.
            double value = i;
            sum += value;
        }
        return sum / values.length;
    }

    /**
     * Gives the absolute value for the given number
     *
     * @param value integer input
     * @return absolute integer
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int abs(int value) {
        // Math.abs(Integer.MIN_VALUE) stays negative because its positive value does not fit in an
        // int.
        return Math.abs(value);
    }

    /**
     * Gives the absolute value for the given number
     *
     * @param value float input
     * @return absolute value
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double abs(double value) {
        return Math.abs(value);
    }

    /**
     * Returns the smallest integer value not less than the given float number
     *
     * @param value float input
     * @return ceiling integer value
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int ceiling(double value) {
        // The double-to-int cast clamps to the int range, and NaN becomes 0.
        return (int) Math.ceil(value);
    }

    /**
     * Returns the largest integer value not greater than the given float number
     *
     * @param number float input value
     * @return floor integer value of incoming float value
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int floor(double number) {
        return (int) Math.floor(number);
    }

    /**
     * Rounds off float number to the given precision value,
     * Does not support negative precision case
     *
     * @param number    float number
     * @param precision precision value on which rounding has to be done, should be positive
     * @return rounded float value
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double round(double number,
                               int precision) {
        int multiplier = (int) Math.pow(10, precision + 1);
        double updatedNumber = number * multiplier;

        //Get the lowest order digit after precision value
        int lastDigit = (int) (new Double(updatedNumber).longValue() % 10);
        if (abs(lastDigit) >= 5) {
            if (updatedNumber >= 0) {
                updatedNumber = updatedNumber + 10;
            } else {
                updatedNumber = updatedNumber - 10;
            }

            //Carry one unit into the last kept digit, then truncate
            double correctedNumber = updatedNumber / multiplier;
            return truncatePrecision(correctedNumber, precision);
        }
        return truncatePrecision(number, precision);
    }

    /**
     * Truncates toward zero at the given number of decimals. The sign is stripped first so FLOOR
     * acts on the magnitude, e.g. -2.567 with precision 2 gives -2.56, not -2.57.
     * BigDecimal.valueOf goes through the double's shortest string form, so 2.675 is scaled as
     * 2.675 rather than as its longer binary expansion.
     */
    private static double truncatePrecision(double number, int precision) {
        // Negative precision is rejected here, so round fails the same way once it reaches this
        // call.
        if (precision < 0) {
            throw new RuntimeException("Precision can not be negative");
        }

        if (number < 0) {
            number *= -1;
            BigDecimal decimal = BigDecimal.valueOf(number);
            return decimal.setScale(precision, RoundingMode.FLOOR).doubleValue() * -1;
        }
        BigDecimal decimal = BigDecimal.valueOf(number);
        return decimal.setScale(precision, RoundingMode.FLOOR).doubleValue();
    }

    /**
     * Returns the power value of base number to the exponent
     *
     * @param numberBase     Base number
     * @param numberExponent Pass the exponent value
     * @return power value of the base number
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double power(double numberBase,
                               int numberExponent) {
        return Math.pow(numberBase, numberExponent);
    }

    /**
     * Modulus of two numbers returns residue of the division of numberDividend by numberDivisor
     *
     * @param numberDividend Number which will be divided
     * @param numberDivisor  Number by which the division is performed
     * @return residue of the numberDividend and numberDivisor
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int mod(int numberDividend,
                          int numberDivisor) {
        // The sign follows the dividend: -7 mod 3 is -1. A divisor of 0 throws
        // ArithmeticException.
        return numberDividend % numberDivisor;
    }

    /**
     * Generate random value
     *
     * @return random value between 0 and 1
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double random() {
        return Math.random();
    }

    /**
     * Converts float to integer
     *
     * @param number float number
     * @return integer number for the incoming float
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int floatToInt(double number) {
        // The cast truncates toward zero: -2.7 becomes -2 and 2.7 becomes 2.
        return (int) number;
    }

    /**
     * Converts integer to float
     *
     * @param number integer number
     * @return float number for the incoming integer value
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double intToFloat(int number) {
        return (double) number;
    }

    /**
     * Conversion of string to integer
     *
     * @param number Number value as string
     * @return integer value
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static int stringToInt(String number) {
        try {
            // A null input also raises NumberFormatException, so it gets the same message. The
            // original exception is not kept as the cause.
            return Integer.parseInt(number);
        } catch (NumberFormatException nfe) {
            throw new RuntimeException("Input value is not a valid integer number");
        }
    }

    /**
     * Conversion of string to float
     *
     * @param number Number value as string
     * @return float value
     */
    @XcpFunction(category = CATEGORY_MATHEMATICAL)
    public static double stringToFloat(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException nfe) {
            throw new RuntimeException("Input value is not a valid float number");
        }
    }

    //List Functions

    /**
     * Size of the list
     *
     * @param list Input List
     * @return count of items in the list
     */
    @XcpFunction(category = CATEGORY_LIST)
    public static <T> int size(List<T> list) {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Adding an item to the input list & return resultant list
     *
     * @param list Input List
     * @param t    item to be added to the list
     * @return new list which contains item t
     */
    @XcpFunction(category = CATEGORY_LIST)
    public static <T> List<T> add(List<T> list,
                                  T t) {
        // A null list gives null, and a null item gives the input list itself. Otherwise a copy is
        // returned, so the input list is never changed.
        if (list == null) {
            return null;
        }

        if (t == null) {
            return list;
        }

        List<T> outputList = new ArrayList<>(list);
        outputList.add(t);
        return outputList;
    }

    /**
     * Adding two input lists and gives resultant list
     *
     * @param list1 input list 1
     * @param list2 input list 2
     * @return new list which contains items from list1 & list 2
     */
    @XcpFunction(category = CATEGORY_LIST)
    public static <T> List<T> add(List<T> list1,
                                  List<T> list2) {
        if (list1 == null && list2 == null) {
            // Collections.emptyList() is immutable, so callers cannot add to this result.
            return Collections.emptyList();
        } else if (list1 == null) {
            // When one side is null, the other list is returned itself, not a copy.
            return list2;
        } else if (list2 == null) {
            return list1;
        }

        List<T> resultList = new ArrayList<>(list1);
        resultList.addAll(list2);
        return resultList;
    }

    /**
     * Adding element to the specified index of the input list and creates a new list
     *
     * @param list     input list to which item to be added
     * @param newValue new value to be added to the input list
     * @param index    index at which item to be added
     * @return new list with the updated items
     */
    @XcpFunction(category = CATEGORY_LIST)
    public static <T> List<T> add(List<T> list,
                                  T newValue,
                                  int index) {
        if (list == null) {
            // A null list gives an immutable empty list, unlike add(list, item), which gives null.
            return Collections.emptyList();
        }

        if (newValue == null) {
            return list;
        }

        if (index < 0) {
            throw new IndexOutOfBoundsException("Index is less than zero");
        }

        List<T> resultList = new ArrayList<>(list);
        // An index at or past the end is clamped, so the value is appended.
        int insertIndex = ((index >= list.size()) ? list.size() : index);
        resultList.add(insertIndex, newValue);
        return resultList;
    }

    /**
     * Adding the items of list2 at the specified index of list1 and creates a new list
     *
     * @param list1 input list to which new list has to be added
     * @param list2 input list which needs to be added
     * @param index index at which items to be added
     * @return new list with the updated items
     */
    @XcpFunction(category = CATEGORY_LIST)
    public static <T> List<T> add(List<T> list1,
                                  List<T> list2,
                                  int index) {
        List<T> resultList = new ArrayList<>(list1);
        // The same clamp to append applies here. A negative index throws from addAll, and a null
        // list throws at the copy.
        int insertIndex = ((index >= list1.size()) ? list1.size() : index);
        resultList.addAll(insertIndex, list2);
        return resultList;
    }

    /**
     * Removes elements from the input list and creates a new list
     *
     * @param list       input list from which the element has to be removed
     * @param startIndex Start index
     * @param endIndex   end index
     * @return new list from removing elements between start index and end index elements
     */
    @XcpFunction(category = CATEGORY_LIST)
    public static <T> List<T> remove(List<T> list,
                                     int startIndex,
                                     int endIndex) {
        if (list == null) {
            return null;
        }

        // Both indexes must lie within 0 to size and start must not exceed end.
        if ((startIndex < 0 || startIndex > list.size())
                || (endIndex < 0 || endIndex > list.size())
                || endIndex < startIndex) {
            throw new IndexOutOfBoundsException();
        }

        List<T> resultList = new ArrayList<>(list);
        // An empty list only passes the bounds check with both indexes 0, and it is returned
        // unchanged.
        if (resultList.isEmpty()) {
            return resultList;
        }

        if (startIndex == endIndex) {
            resultList.remove(startIndex);
        } else {
            // endIndex is inclusive. remove([a,b,c,d], 1, 2) deletes two items and gives [a,d].
            // Each removal shifts the rest left, so the same startIndex is removed repeatedly.
            int countOfItems = endIndex - startIndex + 1;
            for (int i = 0; i < countOfItems; i++) {
                resultList.remove(startIndex);
            }
        }

        return resultList;
    }

    /**
     * Checks the input object in the given list
     *
     * @param list input list
     * @param object object to be searched for
     * @return index of object if found, if not found gives -1
     */
    @XcpFunction(category = CATEGORY_LIST)
    public static <T> int contains(List<T> list,
                                   T object) {
        // Uses equals and gives the first matching index or -1. A null list throws
        // NullPointerException.
        return list.indexOf(object);
    }

    /**
     * Comparison of two lists
     *
     * @param list1 input list 1
     * @param list2 input list 2
     * @param strict compare strict or order agnostic
     * @return true if both lists hold equal items (in the same order when strict) else false
     */
    @XcpFunction(category = CATEGORY_LIST)
    public static <T> boolean compare(List<T> list1,
                                      List<T> list2,
                                      boolean strict) {
        if (list1 == null && list2 == null) {
            return true;
        }

        if (list1 == null || list2 == null) {
            return false;
        }

        // strict means same size and equal items at each position, in order.
        if (strict) {
            return doesContainAllElements(list1, list2);
        }
        return compareLists(list1, list2);
    }

    // start of if_then_else
    /**
     * if_then_else
     *
     * @param condition
     *            if condition
     * @param result1
     *            output result if conditional result is true
     * @param result2
     *            output result if conditional result is false
     * @return string value result1 or result2 based on the if condition
     *
     */
    @XcpFunction(category = CATEGORY_CONDITIONAL)
    public static String ifThenElse(boolean condition,
                                    String result1,
                                    String result2) {
        if (condition) {
            return result1;
        } else {
            return result2;
        }
    }

    /**
     * if_then_else
     *
     * @param condition
     *            if condition
     * @param result1
     *            output result if conditional result is true
     * @param result2
     *            output result if conditional result is false
     * @return integer value result1 or result2 based on the if condition
     *
     */
    @XcpFunction(category = CATEGORY_CONDITIONAL)
    public static int ifThenElse(boolean condition,
                                 int result1,
                                 int result2) {
        if (condition) {
            return result1;
        } else {
            return result2;
        }
    }

    /**
     * if_then_else
     *
     * @param condition
     *            if condition
     * @param result1
     *            output result if conditional result is true
     * @param result2
     *            output result if conditional result is false
     * @return Floating value result1 or result2 based on the if condition
     *
     */
    @XcpFunction(category = CATEGORY_CONDITIONAL)
    public static double ifThenElse(boolean condition,
                                    double result1,
                                    double result2) {
        if (condition) {
            return result1;
        } else {
            return result2;
        }
    }

    /**
     * if_then_else
     *
     * @param condition
     *            if condition
     * @param result1
     *            output result if conditional result is true
     * @param result2
     *            output result if conditional result is false
     * @return boolean value result1 or result2 based on the if condition
     *
     */
    @XcpFunction(category = CATEGORY_CONDITIONAL)
    public static boolean ifThenElse(boolean condition,
                                     boolean result1,
                                     boolean result2) {
        if (condition) {
            return result1;
        } else {
            return result2;
        }
    }

    /**
     * if_then_else
     *
     * @param condition
     *            if condition
     * @param result1
     *            output result if conditional result is true
     * @param result2
     *            output result if conditional result is false
     * @return Date value result1 or result2 based on the if condition
     *
     */
    @XcpFunction(category = CATEGORY_CONDITIONAL)
    public static Date ifThenElse(boolean condition,
                                  Date result1,
                                  Date result2) {
        if (condition) {
            return result1;
        } else {
            return result2;
        }
    }

    private static <T> boolean doesContainAllElements(List<T> list1, List<T> list2) {
        assert list1 != null && list2 != null;
        if (list1.size() != list2.size()) {
            return false;
        }

        // Objects.equals lets null elements compare equal to each other without throwing.
        for (int i = 0; i < list1.size(); i++) {
            if (!Objects.equals(list1.get(i), list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static <T> boolean compareLists(List<T> list1, List<T> list2) {
        if (list1.size() != list2.size()) {
            return false;
        }

        // Mutual containsAll ignores order and how often an item occurs. [a,a,b] and [a,b,b]
        // compare equal because the sizes also match.
        if (list1.containsAll(list2) && list2.containsAll(list1)) {
            return true;
        }
        return false;
    }

}
