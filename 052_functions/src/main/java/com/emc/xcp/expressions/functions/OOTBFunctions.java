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
import java.util.TimeZone;

/**
 * This class contains utilities method on basic types - String, Date, Integer, Float and List. These
 * functions are a way to extend the basic semantics of the evaluation framework.
 */
@SuppressWarnings({"MethodMayBeStatic", "unused"})
public class OOTBFunctions implements FunctionClass {

  //////////////////////////////////////////////////////////////////////////
  //                Function Explorer - Category - Date  
  //////////////////////////////////////////////////////////////////////////

  /**
   *
   * Gets day value for input date.
   *
   * @param date Date value. Parameter should be valid Date or dateTime value.
   * @return        int
   *                Day value for input date.
   */
  @XcpFunction(name = "getDay", category="Date")
  public static int getDay(Date date) {
    // A null date yields 0 rather than an exception. The same 0 sentinel applies to every get*
    // date function.
    return getDateValueInternal(date, Calendar.DAY_OF_MONTH);
  }

  /**
   *
   * Gets month value for input date.
   *
   * @param date Date value. Parameter should be valid Date or dateTime value.
   * @return        int
   *                Month value for input date.
   */
  @XcpFunction(name = "getMonth", category="Date")
  public static int getMonth(Date date) {
    // Calendar months run 0 to 11, so 1 is added to report January as 1. A null date therefore
    // yields 1, not 0, because the sentinel is shifted too.
    return (getDateValueInternal(date, Calendar.MONTH) + 1);
  }

  /**
   *
   * Gets year value for input date.
   *
   * @param date Date value. Parameter should be valid Date or dateTime value.
   * @return        int
   *                Year value for input date.
   */
  @XcpFunction(name = "getYear", category="Date")
  public static int getYear(Date date) {
    return getDateValueInternal(date, Calendar.YEAR);
  }

  /**
   *
   * Gets hour value for input date.
   *
   * @param date Date value. Parameter should be valid Date or dateTime value.
   * @return        int
   *                Hour value for input date.
   */
  @XcpFunction(name = "getHour", category="Date")
  public static int getHour(Date date) {
    // Calendar.HOUR_OF_DAY is the 24-hour field, so the result is 0 to 23. For 15:30 this returns
    // 15.
    return getDateValueInternal(date, Calendar.HOUR_OF_DAY);
  }

  /**
   *
   * Gets minute value for input date.
   *
   * @param date Date value. Parameter should be valid Date or dateTime value.
   * @return        int
   *                Minute value for input date.
   */
  @XcpFunction(category="Date")
  public static int getMinute(Date date) {
    return getDateValueInternal(date, Calendar.MINUTE);
  }

  /**
   *
   * Adds number of days to the input date.
   *
   * @param date Date/DateTime value
   * @param days Integer value
   * @return        Date
   *                New updated date time, after adding the specified number of days.
   */
  @XcpFunction(category="Date")
  public static Date addDays(Date date, int days) {
    // Calendar.add carries overflow into larger fields. Adding 1 day to 31 January gives 1
    // February. Negative counts subtract, and a null date returns null.
    return setDateValueInternal(date, Calendar.DATE, days);
  }

  /**
   *
   * Adds number of hours to the input date.
   *
   * @param date Date/DateTime value
   * @param hours Integer value
   * @return        Date
   *                New updated date time, after adding the specified number of hours.
   */
  @XcpFunction(name = "addHours", category="Date")
  public static Date addHours(Date date, int hours) {
    // For add, Calendar.HOUR and HOUR_OF_DAY both move the instant by whole hours, so 25 hours
    // crosses into the next day.
    return setDateValueInternal(date, Calendar.HOUR, hours);
  }

  /**
   *
   * Adds number of minutes to the input date.
   *
   * @param date Date/DateTime value
   * @param minutes Integer value
   * @return        Date
   *                New updated date time, after adding the specified number of minutes.
   */
  @XcpFunction(category="Date")
  public static Date addMinutes(Date date, int minutes) {
    return setDateValueInternal(date, Calendar.MINUTE, minutes);
  }

  /**
   *
   * Adds number of seconds to the input date.
   *
   * @param date Date/DateTime value
   * @param seconds Integer value
   * @return        Date
   *                New updated date time, after adding the specified number of seconds.
   */
  @XcpFunction(category="Date")
  public static Date addSeconds(Date date, int seconds) {
    return setDateValueInternal(date, Calendar.SECOND, seconds);
  }

  /**
   *
   * Creates a DateTime object with the provided data and the default time zone. 
   * The month starts with 1.
   *
   * @param year Year value
   * @param month Month value
   * @param day Day value
   * @param hour Hour value
   * @param minute Minute value
   * @param secs Second value
   * @return        Date
   *                New DateTime considering the default time zone.
   */
  @XcpFunction(category="Date")
  public static Date createDate(int year, int month, int day, int hour, 
                                int minute, int secs) {
    // Month 0 is the only month value rejected, and it returns null. The Calendar is lenient, so
    // other out-of-range values roll over: month 13 becomes January of the next year, and day 0
    // becomes the last day of the previous month.
    if(month == 0) {
      return null;
    }
      Calendar cal = Calendar.getInstance();
      // set() does not clear MILLISECOND, so the result keeps the milliseconds of the moment of
      // the call. Two calls with equal arguments may therefore differ by up to 999 ms.
      cal.set (year, (month - 1), day, hour, minute, secs);
      return cal.getTime();
  }
  
  /*
   * Creates a Date object with the provided data, keeping the current time of day.
   * 
   * @param year Year value
   * @param month Month value
   * @param day Day value
   * @return Date
   * New Date considering the default time zone.
   */
  
  @XcpFunction(category="Date")
  public static Date createDate(int year, int month, int day) {
    if(month == 0) {
      return null;
    }
    Calendar cal = Calendar.getInstance();
    // Only the date fields are set, so hour, minute, second and millisecond stay at the current
    // time of day in the default zone.
    cal.set(year, (month-1), day);
    return cal.getTime();
  }
  

  /**
   *
   * Creates a DateTime object with the provided data and the UTC time zone. 
   * The month starts with 1.
   *
   * @param year Year value
   * @param month Month value
   * @param day Day value
   * @param hour Hour value
   * @param minute Minute value
   * @param secs Second value
   * @return        Date
   *                New DateTime considering the UTC time zone.
   */
  @XcpFunction(category="Date")
  public static Date createDateUTC(int year, int month, int day, int hour, 
                                int minute, int secs) {
      // This method has no month == 0 check. Under lenient rollover, month 0 becomes December of
      // the previous year instead of null.
      Calendar cal = Calendar.getInstance();
      // The zone must be set before set(), so that the fields are read as UTC wall-clock values.
      cal.setTimeZone(TimeZone.getTimeZone("UTC"));
      cal.set (year, month - 1, day, hour, minute, secs);
      return cal.getTime();
  }
  
  /**
   *
   * Creates a DateTime object for today, with the hour of day set to 1,
   * minutes, seconds and milliseconds cleared and a zero zone offset.
   * @return        Date for today.
   */
  @XcpFunction(category="Date")
  public static Date todayUTC() {
      // The date part is today's date in the default zone. Only the time fields are then fixed to
      // 01:00:00.000.
      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.HOUR_OF_DAY, 1);
      cal.set(Calendar.MINUTE, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      // Setting ZONE_OFFSET to 0 makes the fields be read with a zero raw offset in place of the
      // default zone's offset.
      cal.set(Calendar.ZONE_OFFSET, 0);
      return cal.getTime();
  }

  /**
   *
   * Parse the input String, and converts it to a DateTime by using the specified
   * DateTime pattern. The String value can representing a full or partial date/
   * dateTime value.
   * 
   * e.g., "yyyy-MM-dd"
   *
   * @param dateValue String value representing the datetime
   * @param format  Pattern to be used to format the input string.
   * @return        Date
   *                New DateTime value, representing the input string.
   */
  @XcpFunction(name = "stringToDate", category = "Date")
  public static Date stringToDate(String dateValue, String format) {
      // SimpleDateFormat is not thread-safe, so a new instance is built on every call instead of
      // sharing one. A null or invalid pattern fails here, outside the try, so it propagates
      // unwrapped.
      SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
      try {
          // The default parser is lenient and accepts a prefix match. With "yyyy-MM-dd",
          // "2020-13-01" parses as January of the next year, and trailing text after a match is
          // ignored.
          return sdf.parse(dateValue);
      } catch (Throwable t) {
          // Catching Throwable also wraps a null dateValue and non-parse errors. The cause is kept
          // for diagnosis.
          throw new RuntimeException("Could not execute StringToDate function for Date:" + 
                  dateValue + " with Pattern:" + format, t);
      }
  }
  
  /**
   *
   * Parse the input String, and converts it to a DateTime by using the specified
   * DateTime pattern. The String value can representing a full or partial date/
   * dateTime value. All-time values are assumed to be in UTC timezone.
   * 
   * e.g., "yyyy-MM-dd"
   *
   * @param dateValue String value representing the datetime.
   * @param format  Pattern to be used to format the input string.
   * @return        Date
   *                New UTC DateTime value, representing the input string.
   */
  @XcpFunction(name = "stringToDateUTC", category = "Date")
  public static Date stringToDateUTC(String dateValue, String format) {
      SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
      // Without a time zone in the pattern, the parsed fields are read as UTC wall-clock values.
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
      try {
          return sdf.parse(dateValue);
      } catch (Throwable t) {
          throw new RuntimeException("Could not execute StringToDate function for Date:" + 
                  dateValue + " with Pattern:" + format, t);
      }
  }
  

  /**
   *
   * Formats the input DateTime to a String, by using the specified Pattern. 
   * The resulting string value can be a full or partial dateTime value.
   * 
   * e.g., "yyyy-MM-dd"
   *
   * @param dateValue DateTime value which should be converted to a string.
   * @param format  Pattern to be used to format the input string.
   * @return        String
   *                Formatted String value representing the input DateTime.
   */
  @XcpFunction(name = "dateToString", category = "Date")
  public static String dateToString(Date dateValue, String format) {
      // A null dateValue fails inside format and is reported through the wrapped RuntimeException.
      SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
      try {
          return sdf.format(dateValue);
      } catch (Throwable t) {
          throw new RuntimeException("Could not execute DateToString function for Date:" + 
                  dateValue + " with Pattern:" + format, t);
      }
  }
  
  /**
   *
   * Formats the input DateTime to a String, by using the specified Pattern. 
   * The resulting string value can be a full or partial dateTime value. All-time
   * values are assumed to be in UTC timezone.
   * e.g., "yyyy-MM-dd"
   *
   * @param dateValue DateTime value which should be converted to a string.
   * @param format  Pattern to be used to format the input string.
   * @return        String
   *                Formatted String value representing the input DateTime based on UTC timezone.
   */
  @XcpFunction(name = "dateToStringUTC", category = "Date")
  public static String dateToStringUTC(Date dateValue, String format) {
      SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
      // Output fields are rendered in UTC, so the result can show a different day than
      // dateToString for the same instant.
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
      try {
          return sdf.format(dateValue);
      } catch (Throwable t) {
          throw new RuntimeException("Could not execute DateToString function for Date:" + 
                  dateValue + " with Pattern:" + format, t);
      }
  }
  
  /**
   *
   * The difference in number of days between the date1 and date2. At this time, 
   * it does not factor in partial days. e.g. 22 hours to be calculated as 0 days.
   *
   * @param date1 DateTime value 1
   * @param date2 DateTime value 2
   * @return        int
   *                Difference in number of days between the date1 and date2
   */
  @XcpFunction(name = "differenceDays", category="Date")
  public static int differenceDays(Date date1, Date date2) {
    // A null date on either side yields 0 seconds, so the day count is also 0.
    long diff = differenceSecondsLong(date1, date2);
    // Integer division truncates toward zero. 79,200 s (22 h) gives 0, 172,799 s gives 1, and
    // -90,000 s gives -1. date1 later than date2 gives a positive result.
    return (int)(diff/(24*60*60));
  }

  private static long differenceSecondsLong(Date date1, Date date2) 
  {
   if(date1 != null && date2 != null)
   {
    // Each instant is reduced to whole seconds before subtracting, so milliseconds never
    // contribute. Integer division truncates toward zero, so a pre-1970 instant is rounded up, not
    // down.
    long diff = date1.getTime()/1000 - date2.getTime()/1000;
    return diff;
   }
   return 0;
  }
  
  /**
   *
   * The difference in number of seconds between the date1 and date2.
   *
   * @param date1 DateTime value 1
   * @param date2 DateTime value 2
   * @return        int
   *                Difference in number of seconds between the date1 and date2
   */
  @XcpFunction(name = "differenceSeconds", category="Date")
  public static int differenceSeconds(Date date1, Date date2) 
  {
   if(date1 != null && date2 != null)
   {
    long diff = date1.getTime()/1000 - date2.getTime()/1000;
    // The long difference is narrowed to int, which holds roughly ±68 years of seconds. Beyond
    // that the value wraps.
    return (int)diff;
   }
   return 0;
  }

  /**
   *
   * Gets the current date
   *
   * @return        DateTime
   *                Current DateTime from the system
   */
  @XcpFunction(name = "now", category="Date")
  public static Date now() {
      return new Date();
  }

  //////////////////////////////////////////////////////////////////////////
  //                Function Explorer - Category - String
  //////////////////////////////////////////////////////////////////////////

  /**
   * Verifies if the src String contains the target String as an exact substring.
   *
   * @param src String value
   * @param target String value
   * @return        boolean
   *                True, if the src String contains the target String as an exact substring.
   */
  @XcpFunction(category="String")
  public static boolean contains(String src, String target){
    // A null src gives false. A null target with a non-null src throws NullPointerException from
    // String.contains. endsWith and startsWith below follow the same rule.
    return src != null && src.contains(target);
  }

  /**
   * Verifies if the src String ends with the target String as an exact substring.
   *
   * @param src String value
   * @param target String value
   * @return        boolean
   *                True, if the src String ends with the target String as an exact substring.
   */
  @XcpFunction(category="String")
  public static boolean endsWith(String src, String target){
    return src != null && src.endsWith(target);
  }

  /**
   * Verifies if the src String starts with the target String as an exact substring.
   *
   * @param src String value
   * @param target String value
   * @return        boolean
   *                True, if the src String starts with the target String as an exact substring.
   */
  @XcpFunction(category="String")
  public static boolean startsWith(String src, String target) {
    return src != null && src.startsWith(target);
  }

  /**
   * Returns size of the input String.
   *
   * @param src String value
   * @return        int
   *                Size of the input String.
   */
  @XcpFunction(category="String")
  public static int length(String src) {
    if(src == null) {
      return 0;
    }
    // A null string counts as length 0.
    return src.length();
  }

  /**
   * Returns substring of the input String, starting from the startIdx up to the
   * end of the String.
   *
   * @param src String value
   * @param startIdx Start index
   * @return        String
   *                Substring of the input String, starting from the startIdx up to the
   *                end of the String.
   */
  @XcpFunction(category="String")
  public static String substring(String src, int startIdx) {
    if(src == null) {
      return null;
    }
    // startIdx equal to the length returns "". A negative startIdx passes this check and throws
    // StringIndexOutOfBoundsException.
    if(startIdx > src.length()) {
      return null;
    }
    return src.substring(startIdx);
  }

  /**
   * Returns substring of the input String, starting from the startIdx up to the endIdx
   *
   * @param src String value
   * @param startIdx Start index
   * @param endIdx End index
   * @return        String
   *                Substring of the input String, starting from the startIdx up to the endIdx.
   */
  @XcpFunction(category="String")
  public static String substring(String src, int startIdx, int endIdx){
    if(src == null) {
      return null;
    }
    // Only startIdx is checked. endIdx is exclusive, and an endIdx greater than the length or
    // smaller than startIdx throws from String.substring.
    if(startIdx > src.length()) {
      return null;
    }
    return src.substring(startIdx, endIdx);
  }

  /**
   * Returns a string with all the input String values in the upper case.
   *
   * @param src String value
   * @return        String
   *                String with all input String values in uppercase.
   */
  @XcpFunction(category="String")
  public static String toUpper(String src) {
    if(src == null) {
      return null;
    }
    // toUpperCase() uses the default locale, so the result depends on the server locale. toLower
    // below behaves the same way.
    return src.toUpperCase();
  }

  /**
   * Returns a string with all the input String values in the lower case.
   *
   * @param src String value
   * @return        String
   *                String with all input String values in lowercase.
   */
  @XcpFunction(category="String")
  public static String toLower(String src) {
    if(src == null) {
      return null;
    }
    return src.toLowerCase();
  }

  /**
   * Returns a string with matching pattern in input String value replaced with a replacePattern.
   *
   * @param src String value
   * @param matchPattern String value
   * @param replacePattern String value
   * @return        String
   *                String with matching pattern in input replaced with a replacePatters.
   */
  @XcpFunction(category="String")
  public static String replace(String src, String matchPattern, String replacePattern) {
    // Only the pattern arguments are checked. A null src throws NullPointerException. Replacement
    // is literal, not regex, and applies to every occurrence.
    if(matchPattern != null && replacePattern != null) {
      return src.replace(matchPattern, replacePattern);
    }

    throw new RuntimeException("Either target or replacement String can not be null");

  }

  /**
   * Returns the position of the first occurrence of a target String found within source String.
   *
   * @param src String value
   * @param findPattern String value
   * @return        int
   *                position (0-based), of the first occurrence of a target String found within source String.
   */
  @XcpFunction(category="String")
  public static int match(String src, String findPattern) {
      // Returns -1 when findPattern is absent. A null src or a null findPattern throws
      // NullPointerException.
      return src.indexOf(findPattern);
  }

  /**
   * Returns the string representation of the input int value.
   *
   * @param src int value
   * @return        String
   *                String representation of the provided int value.
   */
  @XcpFunction(category="String")
  public static String intToString(int src) {
      return Integer.toString(src);
  }

  /**
   * Returns the string representation of the input float value.
   *
   * @param src float value
   * @return        String
   *                String representation of the provided float value.
   */
  @XcpFunction(category="String")
  public static String floatToString(double src) {
      // Double.toString always keeps a decimal part and switches to exponent form outside roughly
      // 1e-3 to 1e7. For example, 3 gives "3.0" and 1e8 gives "1.0E8".
      return Double.toString(src);
  }

  private static int getDateValueInternal(Date date, int format) {
    if(date == null) {
      return 0;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return cal.get(format);
  }

  // The input Date is not modified. A new Calendar is filled and a new Date is returned.
  private static Date setDateValueInternal(Date date, int format, int value) {
    if(date == null) {
      return null;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.add(format, value);
    return cal.getTime();
  }

  //////////////////////////////////////////////////////////////////////////
  //                Function Explorer - Category - Math
  //////////////////////////////////////////////////////////////////////////

/**
 * Get max of the input integer.
 * 
 * @param int1 Integer value.
 * @param int2 Integer value.
 * @return MAX(num1, num2)
 */
@XcpFunction(category = "Math")
public static int max(int int1, int int2) {

    return (int1 > int2) ? int1 : int2;
}

/**
 * Returns max value in the list of the input integer array.
 * 
 * @param values[] Integer array.
 * @return MAX(num1, num2,... stringn)
 */
@XcpFunction(category = "Math")
public static int max(int[] values) {
    // -1 is returned for a null or empty array, so it cannot be told apart from an array whose
    // maximum really is -1. min, avgFloat and avgInt use the same sentinel.
    if (values == null || values.length == 0) {
        return -1;
    }

    // The loop also visits values[0]. Comparing it with itself is harmless and keeps the loop
    // simple.
    int maxValue = values[0];
    for (int value : values) {
        maxValue = Math.max(maxValue, value);
    }

    return maxValue;
}

/**
 * Get min of the input integer.
 * 
 * @param int1 Integer value
 * @param int2 Integer value
 * @return MIN(num1, num2)
 */
@XcpFunction(category = "Math")
public static int min(int int1, int int2) {
    return (int1 < int2) ? int1 : int2;
}

/**
 * Returns min value in the list of the input integer array.
 * 
 * @param values[] Integer array.
 * @return MIN(num1, num2, ... numn)
 */
@XcpFunction(category = "Math")
public static int min(int[] values) {
    if (values == null || values.length == 0) {
        return -1;
    }

    int minValue = values[0];
    for (int value : values) {
        minValue = Math.min(minValue, value);
    }
    return minValue;
}

/**
 * Gets average value of the input float values.
 * 
 * @param number1 Float value.
 * @param number2 Float value.
 * @return AVG(number1, number2)
 */
@XcpFunction(category = "Math")
public static double avgFloat(double number1, double number2) {
    return (number1 + number2) / 2;
}

/**
 * Gets average value of the input integer values.
 * 
 * @param number1 Integer value.
 * @param number2 Integer value.
 * @return AVG(number1, number2)
 */
@XcpFunction(category = "Math")
public static double avgInt(int number1, int number2) {
    // The two ints are added in int arithmetic before the cast to double.
    return (double) (number1 + number2) / 2;
}

/**
 * Gets average value of the input float array.
 * 
 * @param values[] Float array.
 * @return AVG(number1, number2, ... numberN)
 */
@XcpFunction(category = "Math")
public static double avgFloat(double[] values) {
    if (values == null || values.length == 0) {
        return -1;
    }
    double sum = 0;
    for (double value : values) {
        sum += value;
    }
    // The division is in double. [1, 2] gives 1.5.
    return sum / values.length;
}

/**
 * Gets average value of the input integer array.
 * 
 * @param values[] Integer array.
 * @return AVG(number1, number2, ... numberN)
 */
@XcpFunction(category = "Math")
public static double avgInt(int[] values) {
    if (values == null || values.length == 0) {
        return -1;
    }
    // The sum is accumulated as double, so a large int array does not wrap the way an int sum
    // would.
    double sum = 0;
    for (double value : values) {
        sum += value;
    }
    return sum / values.length;
}

/**
 * Returns absolute value of the input integer.
 * 
 * @param value Integer value.
 * @return Absolute(value)
 */
@XcpFunction(category = "Math")
public static int abs(int value) {
    // Math.abs(Integer.MIN_VALUE) stays negative, because its positive counterpart does not fit in
    // an int.
    return Math.abs(value);
}

/**
 * Returns absolute value of the input float.
 * 
 * @param value Float value.
 * @return Absolute(value)
 */
@XcpFunction(category = "Math")
public static double abs(double value) {
    return Math.abs(value);
}

/**
 * Gives ceiling of the input float value.
 * 
 * @param value Float value.
 * @return Ceiling(value)
 */
@XcpFunction(category = "Math")
public static int ceiling(double value) {
    // The cast saturates, so values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE,
    // and NaN becomes 0. floor and floatToInt share this.
    return (int) Math.ceil(value);
}

/**
 * Gives floor of the input float value.
 * 
 * @param number Float value.
 * @return Floor(value)
 */
@XcpFunction(category = "Math")
public static int floor(double number) {
    return (int) Math.floor(number);
}

/*
 * Gives round of the input float value. If the decimal value after the given
 * precision is greater than or equal to 5, then the value is rounded up else
 * rounded down. e.g. number = 33.1456 with precision = 2 will produce 33.15,
 * number = -33.1456 with precision = 2 will produce -33.15
 * 
 * @param number Float value.
 * @param precision Precision value.
 * @return round(value)
 */
@XcpFunction(category = "Math")
public static double round(double number, int precision) {
    int multiplier;
    // The multiplier is chosen so the digit just after the kept precision lands in the units
    // place. For precision 2 it is 1000, and 33.1456 becomes 33145.6.
    multiplier = (int) Math.pow(10, precision + 1);
    double updatedNumber = (number * multiplier);
    // The long conversion drops the fraction, and % keeps the sign of the dividend. 33145 % 10 = 5,
    // while -33145 % 10 = -5, which is why abs is applied next.
    int lastDigit = (int) (new Double(updatedNumber).longValue() % 10);

    if (abs(lastDigit) >= 5) {
        updatedNumber = updatedNumber >= 0 ? updatedNumber + 10 : updatedNumber - 10;

        // For 33.1456 this path gives 33155.6 / 1000 = 33.1556, which truncatePrecision then cuts
        // to 33.15.
        double correctedNumber = updatedNumber / multiplier;
        return truncatePrecision(correctedNumber, precision);
    } else {
        // Below the threshold the original number is truncated directly. 33.1436 gives 33.14.
        return truncatePrecision(number, precision);
    }
}

// Cuts the value to precision decimal places toward zero. A negative precision throws.
private static double truncatePrecision(double number, int precision) {
    if (precision < 0) {
        throw new RuntimeException("Precision can not be negative");
    }

    BigDecimal decimal;
    if (number < 0.0) {
        // The sign is removed first, so that FLOOR acts as truncation toward zero. -33.159 becomes
        // -33.15, not -33.16.
        number *= -1;
        // BigDecimal.valueOf goes through Double.toString, so the scale starts from the shortest
        // decimal form, not from the exact binary value.
        decimal = BigDecimal.valueOf(number);
        return decimal.setScale(precision, RoundingMode.FLOOR).doubleValue() * -1;
    } else {
        decimal = BigDecimal.valueOf(number);
        return decimal.setScale(precision, RoundingMode.FLOOR).doubleValue();
    }
}
/*
 * Gives number raised to given power. Function to be used to get the exponent. e.g. power(3, 2) will output 9
 * e.g. power(3, 3) will output 27
 * 
 * @param numberBase Float Base value.
 * @param numberExponent Integer Exponent value.
 * @return output
 */
@XcpFunction(category = "Math")
public static double power(double numberBase, int numberExponent) {
    // Math.pow with a negative exponent gives a fraction. power(2, -1) is 0.5.
    return Math.pow(numberBase, numberExponent);
}

/**
 * Return the reminder after the number dividend is divided by the number divisor. It
 * returns integer value.
 * 
 * @param numberDividend Integer value.
 * @param numberDivisor Integer value
 * @return output Remainder value.
 */
@XcpFunction(category = "Math")
public static int mod(int numberDividend, int numberDivisor) {
    // A zero divisor throws ArithmeticException. The sign follows the dividend: mod(-7, 3) is -1
    // and mod(7, -3) is 1.
    return numberDividend % numberDivisor;
}

/**
 * Return a random number between 0.0 (inclusive) and 1.0 (exclusive) 
 * 
 * @return double.
 */
@XcpFunction(category = "Math")
public static double random() {
    return Math.random();
}

/**
 * Converts float to integer. e.g. floatToInt(33.3456) will output 33
 * 
 * @param number Float value.
 * @return output Integer value.
 */
@XcpFunction(category = "Math")
public static int floatToInt(double number) {
    // The cast truncates toward zero. -33.7 gives -33.
    return (int) number;
}

/**
 * Converts integer to float. e.g. intToFloat(33) will output 33.0
 * 
 * @param number Integer value.
 * @return output Float value.
 */
@XcpFunction(category = "Math")
public static double intToFloat(int number) {
    return (double) number;
}

/**
 * Converts string to integer. e.g. stringToInt(33) will output 33
 * 
 * @param number String value.
 * @return output Integer value.
 */
@XcpFunction(category = "Math")
public static int stringToInt(String number) {
    try {
        // A null input also raises NumberFormatException, so it is reported with the same message.
        // The original exception is not attached as the cause.
        return Integer.parseInt(number);
    } catch (NumberFormatException nfe) {
        throw new RuntimeException("Input value is not a valid integer number");
    }
}

/**
 * Converts string to float. e.g. stringToFloat(33.1456) will output 33.1456
 * 
 * @param number String value.
 * @return output Float value.
 */
@XcpFunction(category = "Math")
public static double stringToFloat(String number) {
    try {
        // Unlike parseInt, a null input here throws NullPointerException, which is not caught.
        // Leading and trailing whitespace is accepted.
        return Double.parseDouble(number);
    } catch (NumberFormatException nfe) {
        throw new RuntimeException("Input value is not a valid float number");
    }
}

  //////////////////////////////////////////////////////////////////////////
  //                Function Explorer - Category - List
  //////////////////////////////////////////////////////////////////////////

  /**
   *
   * The function returns size of the input list object.
   *
   * @param list List object
   * @return        int
   *                Size of the list object or 0 if list is null
   */
  @XcpFunction(category = "List")
  public static <T> int size(List<T> list)
  {
    // A null list counts as size 0.
    if (list == null)
    {
      return 0;
    }
    return list.size();
  }

  /**
   *
   * The function can be used to add an object at the end of the input list.
   *
   * @param inputList List object
   * @param object Object
   * @return        List
   *                Output list of objects
   */
  @XcpFunction(category = "List")
  public static <T> List<T> add(List<T> inputList, T object)
  {
    if (inputList == null)
    {
      return null;
    }
    // A null object returns the same list instance uncopied. Otherwise a new list is returned and
    // the input list is never changed.
    if (object == null)
    {
      return inputList;
    }
    List<T> outputList = new ArrayList<T>(inputList);
    outputList.add(object);
    return outputList;
  }

  /**
   *
   * The function can be used to add objects from input list2 to the input list1.
   *
   * @param inputlist1 List object
   * @param inputlist2 List object
   * @return        List
   *                Output list of objects
   */
  @XcpFunction(category = "List")
  public static <T> List<T> add(List<T> inputlist1, List<T> inputlist2)
  {
    List<T> resultList = null;
    // Both null gives an immutable empty list. Callers must not add to the result.
    if (inputlist1 == null && inputlist2 == null)
    {
      resultList = Collections.emptyList();
    }
    else if (inputlist1 == null)
    {
      // When exactly one list is null, the other is returned as the same instance, not a copy.
      resultList = inputlist2;
    }
    else if (inputlist2 == null)
    {
      resultList = inputlist1;
    }
    else
    {
      // Copying keeps both inputs unchanged and places list1's elements before list2's.
      resultList = new ArrayList<T>(inputlist1);
      resultList.addAll(inputlist2);
    }

    return resultList;
  }

  /*
   *
   * The function can be used to add an object to the input list at the specified
   * location.
   *
   * @param list List object
   * @param objectNew Object
   * @param index Index location
   * @return        List
   *                Output list of objects
   */
  @XcpFunction(category = "List")
  public static <T> List<T> add(List<T> list, T objectNew, int index)
  {
    if (list == null)
    {
      // A null list returns an immutable empty list here, whereas the two-argument add returns
      // null.
      return Collections.emptyList();
    }
    if (objectNew == null)
    {
      return list;
    }
    if (index < 0)
    {
      throw new IndexOutOfBoundsException("Index is less than zero");
    }

    List<T> resultList = new ArrayList<T>(list);
    // An index past the end appends. On a list of 3, index 10 inserts at 3.
    int insertIndex = index >= list.size() ? list.size() : index;
    resultList.add(insertIndex, objectNew);

    return resultList;
  }

  /**
   *
   * The function can be used to add list of objects from the input list2 to the input list1 at the
   * specified location.
   *
   * @param inputlist1 List object
   * @param inputlist2 List object
   * @param index Index location
   * @return        List
   *                Output list
   */
  @XcpFunction(category = "List")
  public static <T> List<T> add(List<T> inputlist1, List<T> inputlist2, int index)
  {
    // A null inputlist1 throws NullPointerException. A null inputlist2 throws from addAll. A
    // negative index is not clamped and throws IndexOutOfBoundsException.
    List<T> resultList = new ArrayList<T>(inputlist1);
    int insertIndex = index >= inputlist1.size() ? inputlist1.size() : index;
    resultList.addAll(insertIndex, inputlist2);
    return resultList;
  }

  /**
   *
   * The function can be used to remove one or more objects, from the input List with the start location
   * and end location specified.
   *
   * @param list List object
   * @param startLocation Start location
   * @param endLocation End location
   * @return        List
   *                Output list of objects
   */
  @XcpFunction(category = "List")
  public static <T> List<T> remove(List<T> list, int startLocation, int endLocation)
  {
    if (list == null)
    {
      return null;
    }
    // Both locations may equal size(), and start must not exceed end.
    if (startLocation < 0 || startLocation > list.size() || endLocation < 0
        || endLocation > list.size() || endLocation < startLocation)
    {
      throw new IndexOutOfBoundsException();
    }

    List<T> resultList = new ArrayList<T>(list);
    // An empty list passes the checks only with start = end = 0. It returns an empty copy here,
    // before remove(0) could throw.
    if (resultList.isEmpty())
    {
      return resultList;
    }

    if (startLocation == endLocation)
    {
      // Equal locations remove exactly one element.
      resultList.remove(startLocation);
    }
    else
    {
      // The range is inclusive at both ends. Locations 1 to 3 remove 3 elements.
      int countOfItems = endLocation - startLocation + 1;
      for (int i = 0; i < countOfItems; i++)
      {
        // Each removal shifts later elements left, so removing at the same index repeatedly takes
        // out consecutive elements.
        resultList.remove(startLocation);
      }
    }
    return resultList;
  }


  /**
   * The function can be used to verify if the input list contains the input object and if so, returns the index
   * location.
   *
   * @param list1 List object
   * @param object Object
   * @return        int
   *                index location of the object found in the input list. If the object is not found in the input
   *                list then returns -1.
   */
  @XcpFunction(category = "List")
  public static <T> int contains(List<T> list1, T object)
  {
    // Matching uses equals and returns the first index, or -1 when absent. A null list throws
    // NullPointerException.
    return list1.indexOf(object);
  }

  /**
   *
   * The function can be used to compare two lists, and get the status if they
   * are same or not.
   *
   * @param list1 List object
   * @param list2 List object
   * @param ordered Ordered or unordered boolean value
   * @return        boolean
   *                True, if the two list are same.
   */
  @XcpFunction(category = "List")
  public static <T> boolean compare(List<T> list1, List<T> list2, boolean ordered)
  {
    // Two nulls are equal. Exactly one null is unequal.
    if (list1 == null && list2 == null)
    {
      return true;
    }
    else if (list1 != null && list2 != null)
    {
      if (ordered)
      {
        // With ordered true, the lists must match element by element in position.
        return doesContainAllElements(list1, list2);
      }
      else
      {
        // With ordered false, the check is only equal size plus mutual containment, so duplicate
        // counts are not compared. [a, a, b] and [a, b, b] are reported equal.
        return compareLists(list1, list2);
      }
    }
    return false;
  }

  //////////////////////////////////////////////////////////////////////////
  //                Function Explorer - Category - Logical
  //////////////////////////////////////////////////////////////////////////

  
  /**
   * If condition is true, result1 returned else result2 returned.
   * All type of constant values are accepted.
   *
   * @param isValid true or false condition.
   * @param result1 String value
   * @param result2 String value
   * @return String
   */
  @XcpFunction(category = "Logical")
  public static String ifThenElse(boolean isValid, String result1, String result2)
  {
    if (isValid)
    {
      return result1;
    }
    return result2;
  }

  /**
   * If condition is true, result1 returned else result2 returned. All type of
   * constant values are accepted.
   * 
   * @param isValid true or false condition.
   * @param result1 Integer value
   * @param result2 Integer value
   * @return Integer
   */
  @XcpFunction(category = "Logical")
  public static int ifThenElse(boolean isValid, int result1, int result2) {
        if (isValid) {
            return result1;
        }
        return result2;
    }

  /**
   * If condition is true, result1 returned else result2 returned. All type of
   * constant values are accepted.
   * 
   * @param isValid true or false condition.
   * @param result1 Floating point value
   * @param result2 Floating point value
   * @return Floating point
   */
  @XcpFunction(category = "Logical")
  public static double ifThenElse(boolean isValid, double result1, double result2) {
        if (isValid) {
            return result1;
        }
        return result2;
    }

  /**
   * If condition is true, result1 returned else result2 returned. All type of
   * constant values are accepted.
   * 
   * @param isValid true or false condition.
   * @param result1 Boolean value
   * @param result2 Boolean value
   * @return Boolean
   */
  @XcpFunction(category = "Logical")
  public static boolean ifThenElse(boolean isValid, boolean result1, boolean result2) {
        if (isValid) {
            return result1;
        }
        return result2;
    }

  /**
   * If condition is true, result1 returned else result2 returned. All type of
   * constant values are accepted.
   * 
   * @param isValid true or false condition.
   * @param result1 Date value
   * @param result2 Date value
   * @return Date
   */
  @XcpFunction(category = "Logical")
  public static Date ifThenElse(boolean isValid, Date result1, Date result2) {
        if (isValid) {
            return result1;
        }
        return result2;
    }

  //////////////////////////////////////////////////////////////////////////
  //                Utility Operations Used by Above Functions
  //////////////////////////////////////////////////////////////////////////

  private static <T> boolean doesContainAllElements(List<T> collection1, List<T> collection2)
  {
    // The assert runs only when assertions are enabled. Both callers already guarantee non-null
    // lists.
    assert (collection1 != null && collection2 != null);
    if (collection1.size() != collection2.size())
    {
      return false;
    }
    for (int i = 0; i < collection1.size(); i++)
    {
      // A null element in collection1 throws NullPointerException. A null in collection2 simply
      // compares unequal.
      if (!collection1.get(i).equals(collection2.get(i)))
      {
        return false;
      }
    }
    return true;
  }

  private static <T> boolean compareLists(List<T> collection1, List<T> collection2)
  {
    if (collection1.size() != collection2.size())
    {
      return false;
    }
    // containsAll uses equals and may be quadratic for ArrayList inputs.
    if (!collection1.containsAll(collection2) || !collection2.containsAll(collection1))
    {
      return false;
    }
    return true;
  }

}
