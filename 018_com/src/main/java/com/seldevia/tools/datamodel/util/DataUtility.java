package com.seldevia.tools.datamodel.util;

import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.tools.datamodel.DataException;
import com.seldevia.tools.datamodel.IDataControl;
import com.seldevia.tools.datamodel.impl.AbstractDataControl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.TimeZone;

import org.exolab.castor.types.Date;
import org.exolab.castor.types.DateTime;
import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.XMLType;
import org.exolab.castor.xml.validators.ValidationUtils;

/**
 * Utility methods used by the plugin.
 */
public final class DataUtility {

  /** Constant used for default values. */
  private static String STRING_FACET_DEFAULT = "value";

  // New datacontrol name suffix.
  private static Random randomDataNameSuffix = new Random(1000000000);

  /**
   * Returns the default name of a new data control.
   * 
   * @param controlType
   * @return dataControlName
   */
  private static String getDefaultDataControlName(int controlType) {

      String controlName;
      // Control types: 2 is an item, 3 a group, 1 the root; same numbering as the serializer.
      if (controlType == 2) {
          // data item
          controlName = "NewDataItem";
      } else if (controlType == 3) {
          // data group
          controlName = "NewDataGroup";
      } else if (controlType == 1) {
          // data root
          controlName = "dataModel";
      } else {
          controlName = "NewDataControl";
      }

      return controlName;
  }

  /**
   * Generates a unique name for the data control that the user wants to
   * create.
   * 
   * @return String name for the data control.
   */
  public static String getNewDataControlName(IDataControl parentDataControl, int controlType) {
      return getNewDataControlName(parentDataControl, null, controlType);
  }

  /**
   * Generates a unique name for the data control that the user wants to
   * create.
   * 
   * @return String name for the data control.
   */
  public static String getNewDataControlName(IDataControl parentDataControl, String controlName,
          int controlType) {

      // A null or empty name falls back to the default for the control type.
      if (controlName == null || controlName.length() == 0) {
          // use default name
          controlName = getDefaultDataControlName(controlType);
      }

      // start with the base name, then try numbered variants
      String newDataControlName = controlName;

      // The unsuffixed name is tried first; "NewDataItem" is followed by "NewDataItem1",
      // "NewDataItem2" and so on.
      int counter = 1;
      while (counter < 1000) {
          try {
              // A DataException from the checks counts as a taken name, and the next candidate is
              // tried.
              if (parentDataControl.isNameValid(newDataControlName)
                      && SchemaUtility.isElementNameUnique(((AbstractDataControl)parentDataControl)
                      .getElementDecl(), newDataControlName)) {
                  // break from loop because name is unique
                  break;
              }
          } catch (DataException de) {
              // ignore exception and try the next name
          }

          // get new data control name
          newDataControlName = controlName + counter;
          // increment counter
          counter++;
      }

      // if the counter is at 1000, generate a random string
      // to name the new data control
      if (counter == 1000) {
          // append random number to make it unique
          newDataControlName = controlName + randomDataNameSuffix.nextInt();
      }

      return newDataControlName;
  }

	/**
	 * Create default value based on type
	 * 
	 * @param elementDecl
	 * @param index
	 * @return default value
	 */
    public static String createDefault(ElementDecl elementDecl, int index) {

      // Checks below are separate ifs, but the type names are distinct, so at most one matches.
      String simpleTypeName = SchemaUtility.getSimpleTypeName(elementDecl);

      String defaultValue = null;
      if (simpleTypeName != null) {
          if (simpleTypeName.equals("string") || simpleTypeName.equals("richtext")) {
            // String defaults count from 0 ("value0") while numeric ones count from 1: index 0
            // gives "1" or "1.0".
            defaultValue = STRING_FACET_DEFAULT + index;
          }

          if (simpleTypeName.equals("integer") || simpleTypeName.equals("byte")
            || simpleTypeName.equals("short")) {
            // "byte" at index 127 or more gives a value outside that type's range.
            defaultValue = Integer.toString(index + 1);
          }

          if (simpleTypeName.equals("float") || simpleTypeName.equals("double")) {
            defaultValue = Integer.toString(index + 1) + ".0";
          }

		if (simpleTypeName.equals("date")) {
		    defaultValue = SchemaUtility.getStringForTodayAsDate(index);
		}

		if (simpleTypeName.equals("dateTime")) {
			defaultValue = SchemaUtility.getStringForTodayAsDateTime(index);
		}

          if (simpleTypeName.equals("boolean")) {
            // Only index 1 gives "true"; every other index gives "false".
            if (index == 1) {
                defaultValue = "true";
            } else {
                defaultValue = "false";
            }
          }

      }

      else
          // possibly a complex type
          defaultValue = STRING_FACET_DEFAULT + index;

      // Null for any simple type not listed above.
      return defaultValue;
  } // createDefault

    /**
     * Return data control type.
     * 
     * @return int type of data control.
     */
    public static int getDataControlType(ElementDecl elementDecl) {

        // data item
        int dataControlType = 2;

        // Simple types and attachment complex types are items (2); every other complex type is a
        // group (3).
        XMLType type = elementDecl.getType();

        if (type instanceof ComplexType) {
            String name = type.getName();

            if (name != null && name.equals("attachment")) {
              // data item
              dataControlType = 2;
            } else {
                // data group
                dataControlType = 3;
            }
        }

      return dataControlType;
    }

    /**
     * Validate the name of the element.
     * 
     * @param name
     * @return boolean
     */
    public static boolean isElementNameValid(String name) throws DataException {

      // A null or empty name is rejected here before charAt(0) below.
      if (name == null || name.length() == 0) {
        throw new DataException("Name is empty.");
      }
      else if (name != null && name.length() > 128) {
          throw new DataException("Name exceeds 128 characters.");
      }

      char firstChar = name.charAt(0);
      // Checked before the QName test so the user gets a more exact message.
      if (!Character.isLetter(firstChar) && firstChar != '_') {
          throw new DataException("Name must start with letter or \"_\".");
      }

      if (name.indexOf(" ") != -1) {
          throw new DataException("Name has space in between.");
      }

      // check valid name
      if (!ValidationUtils.isQName(name)) {
          throw new DataException("Name [\"" + name + "\"] is invalid.");
      }

      return true;
    }

    /**
     * Format IDfTime object.
     * @param dfTime
     * @param dateFormat
     * @return formatted date, or an empty string on failure.
     */
    public static String formatDfTime(IDfTime dfTime, String dateFormat) {
        
        String strDateTime = "";
        try {
            // The format match ignores case, so "YYYY/MM/DD HH:MI:SS" also takes the GMT branch.
            if ("yyyy-MM-dd'T'HH:mm:ssZ".equalsIgnoreCase(dateFormat)) {
                strDateTime = DataUtility.formatToGMTTimeZone(dfTime.getDate(), "yyyy-MM-dd'T'HH:mm:ssZ");
            } else if ("yyyy/mm/dd hh:mi:ss".equalsIgnoreCase(dateFormat)) {
                // format dateTime from data dictionary
                strDateTime = DataUtility.formatToGMTTimeZone(dfTime.getDate(), "yyyy-MM-dd'T'HH:mm:ss");
            } else {
                // Other formats are passed straight to IDfTime; any exception gives "".
                strDateTime = dfTime.asString(dateFormat);
            }
        } catch (Exception e) {
            // return empty string on failure
        }
        return strDateTime;
    }
    
    /*
     * Method to format dateTime xsd type to GMT.
     */
    public static String formatToGMTTimeZone(String date) {
        
        try {
            // dateformat: 2003-08-19T16:00:00-05:00
            if (date.indexOf("T") > 0) {
                // A "T" after the first character is taken as an xsd dateTime and shown in GMT
                // with its offset.
                return formatToGMTTimeZone(new DateTime(date).toDate(),
                        "yyyy-MM-dd'T'HH:mm:ssZ");
            } 
            
            // dateformat: 2007/12/20 11:22:33
            if (date.trim().matches("\\d{4}/\\d{2}/\\d{2}[ ]\\d{2}:\\d{2}:\\d{2}")) {
                // Parsed in the local time zone; the output has no zone because formatToGMTTimeZone
                // only sets GMT for the Z pattern.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                return formatToGMTTimeZone(formatter.parse(date), "yyyy-MM-dd'T'HH:mm:ss");
            }
            
            // dateformat: 2003-08-19
            return formatToGMTTimeZone(new Date(date).toDate(),
                    "yyyy-MM-dd");
        } catch (Exception e) {
            // return the input unchanged
        }
        // Reached only on a parse failure; the input comes back unchanged, including null.
        return date;
    }
    
    
    /**
     * @param date
     * @param dateFormat
     * @return date formatted in GMT; a pattern other than the one with an offset, which shows no
     * zone, in the default time zone.
     */
    public static String formatToGMTTimeZone(java.util.Date date, String dateFormat) {
        return formatToTimeZone(date, dateFormat, "yyyy-MM-dd'T'HH:mm:ssZ".equals(dateFormat)
                ? TimeZone.getTimeZone("GMT") : TimeZone.getDefault());
    }
    
    /**
     * Format date in the given time zone.
     * @param date
     * @param dateFormat
     * @param timeZone
     * @return formatted date.
     */
    private static String formatToTimeZone(java.util.Date date, String dateFormat,
            TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        sdf.setTimeZone(timeZone);
        String strDateTime = sdf.format(date);
        strDateTime = (strDateTime == null ? "" : strDateTime);
        if (strDateTime.indexOf("T") != -1) {
            int tIndex = strDateTime.indexOf("T");
            // the time zone offset starts with + or -
            // e.g., "2004-04-20T19:28:24+0200" or "2004-04-20T19:28:24-0500"
            int zIndex = strDateTime.lastIndexOf("+");
            // No '+' after the T means the offset is negative, or the first '-' after T is taken.
            if (zIndex < tIndex) {
                zIndex = strDateTime.lastIndexOf("-");
            }
            // there is time zone; insert colon into the offset
            if (zIndex > tIndex) {
                // Inserts a colon after sign and hours: "+0200" becomes "+02:00", as xsd needs.
                strDateTime = strDateTime.substring(0, zIndex + 3) + ":"
                        + strDateTime.substring(zIndex + 3);
            }
            
            // A zero offset, e.g. "2003-01-21T7:00:00+00:00",
            // is written as "2003-01-21T7:00:00Z"
            if (strDateTime.indexOf("+00:00") > 0) {
                // With the zone set to GMT the offset is always "+0000", so the Z branch gives
                // "...T19:28:24Z".
                strDateTime = strDateTime.substring(0, strDateTime.indexOf("+00:00")) + "Z";
            } else if (strDateTime.indexOf("-00:00") > 0) {
                strDateTime = strDateTime.substring(0, strDateTime.indexOf("-00:00")) + "Z";
            }
        }
        return strDateTime;
    }
    
    
    /**
     * Format date based on TimeZone.
     * @param strDate
     * @param dateFormat
     * @param timeZone
     * @return formatted date, or the input on failure.
     */
    public static String formatTimeZone(String strDate, String dateFormat,
            TimeZone timeZone) {

        try {
            java.util.Date jDate;
            if (strDate.indexOf('T') > 0) {
                jDate = (new DateTime(strDate)).toDate();
            } else {
                jDate = (new Date(strDate)).toDate();
            }
            return DataUtility.formatToTimeZone(jDate, dateFormat, timeZone);
        } catch (Exception e) {
            return strDate;
        }
    }
    
    /**
     * Parses string value to a IDfTime object based on specified date format.
     * 
     * @param value
     * @param dateFormat
     * @return IDfTime object.
     */
    public static IDfTime parseDfTime(String value, String dateFormat) {
        IDfTime dfTime = null;
        try {
            // Null, empty and the literal "nulldate" all map to the null DfTime rather than
            // throwing.
            if (value != null && value.length() != 0 && !"nulldate".equals(value)) {
                if (value.indexOf("T") == -1) {
                    dfTime = new DfTime((new Date(value)).toDate());
                } else {
                    dfTime = new DfTime((new DateTime(value)).toDate());
                }
            } else {
                dfTime = DfTime.DF_NULLDATE;
            }
        } catch (ParseException pe) {
            // value is not in xsd date/dateTime format,
            // parse it with the given date format
            dfTime = new DfTime(value, dateFormat);
        }
        
        return dfTime;
    }
    
    /**
     * Format a data value based on the data type.
     * @param value
     * @param dataType
     * @return formatted value, or an empty string for null or empty input.
     */
    public static String formatValue(String value, String dataType) {
        
        String formattedValue = "";
        
        if (value != null && value.length() != 0) {
            formattedValue = value;
            if ("dateTime".equals(dataType)) {
                // Only dateTime values are normalised; other types are kept as given.
                formattedValue = formatToGMTTimeZone(formattedValue);
            }
        }
        
        return formattedValue;
    }    

    /**
     * Method to return parent ancestor DataGroup based on a child DataControl
     * which is marked as repeating.
     * 
     * @param control
     * @return parent ancestor DataGroup.
     */
    public static IDataControl getRepeatAncestorDataGroup(IDataControl control) {
        // get parent
        IDataControl parent = control.getParent();

        // The search is up the parent chain only, so the control itself is never returned even
        // when it repeats.
        if (parent == null) {
            return null;
        }
        // check if it is marked as repeating
        else if (parent.isRepeating()) {
            return parent;
        }
        // if not, go up to search recursively.
        else {
            return DataUtility.getRepeatAncestorDataGroup(parent);
        }
    }

    /**
     * Method to check if the node has ancestor DataGroup which is marked as
     * repeating.
     * 
     * @param control
     * @return true if control has repeating ancestor data group
     */
    public static boolean hasRepeatAncestorDataGroup(IDataControl control) {
        // get parent
        IDataControl parent = control.getParent();

        if (parent == null) {
            return false;
        }
        // check if it is marked as repeating
        else if (parent.isRepeating()) {
            return true;
        }
        // if not, go up to search recursively.
        else {
            return DataUtility.hasRepeatAncestorDataGroup(parent);
        }
    }
}
