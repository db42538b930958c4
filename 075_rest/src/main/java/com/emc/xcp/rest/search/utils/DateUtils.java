/*
 * Gives UTC date formats and calendars, and resets the static default precision of date
 * expressions from the query namespace's application parameter.
 */
package com.emc.xcp.rest.search.utils;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.rest.search.commons.QueryMapper;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.date.TimeUnit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.slf4j.LoggerFactory;

/**
 * date utility class.
 *
 */
public class DateUtils
{

   /**
    * Read once when this class loads, so later resets restore the default the expression class had
    * then, not any value written since.
    */
   private static final TimeUnit INITIAL_PRECISION = DateSimpleValueExpression.defaultPrecision;

   public static SimpleDateFormat getDefaultDateFormat(Locale locale)
   {
      // Each call builds its own instance, as SimpleDateFormat is not thread-safe; output is in
      // UTC.
      SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", locale);
      dateFormat.setTimeZone(org.apache.commons.lang.time.DateUtils.UTC_TIME_ZONE);
      return dateFormat;

   }

   public static Calendar getCalendar(Date date, Locale locale)
   {
      // Fixed to UTC so calendar fields agree with the formatter above, whatever the server zone.
      GregorianCalendar cal =
            new GregorianCalendar(org.apache.commons.lang.time.DateUtils.UTC_TIME_ZONE, locale);
      cal.setTime(date);
      return cal;
   }

   public static void initialPrecision(Query query, IDfSession session)
   {
      String namespace = query.getNamespace();
      String precision = null;
      try
      {
         // A missing parameter or failed lookup leaves precision null, which takes the reset
         // branch.
         precision = (String) DocbaseUtils.getAppParameterValue(session, namespace, "query_precision");
      }
      catch (Exception e)
      {
         LoggerFactory.getLogger(QueryMapper.class).debug("No query precision is found." + e.getMessage());
      }
      // This writes a static default shared by all later queries; it is set back to the initial
      // value when the namespace does not ask for SECOND.
      if (precision != null && StringUtils.equalsIgnoreCase("SECOND", precision)){
         // Matched ignoring case, so "second" also selects SECOND.
         DateSimpleValueExpression.defaultPrecision = TimeUnit.SECOND;
      }
      else
      {
         DateSimpleValueExpression.defaultPrecision = INITIAL_PRECISION;
      }
   }
}
