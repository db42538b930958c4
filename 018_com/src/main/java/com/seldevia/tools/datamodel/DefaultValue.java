/*
 * Holds the default values of one data control as formatted strings and checks them against that
 * control's rules. Every value that comes in is formatted through DataUtility for the control's
 * data type. When the control is a DataItemControl, the value is then validated: checkDefaultValue
 * picks a per-type checker, and that checker parses the value, may match it against the
 * possible-value list, and then applies length, pattern or inclusive range limits.
 * updateDefaultValue turns the action codes 400, 401 and 402 into calls to setSingleValue,
 * setMultiValueAt or the remove helpers. It then prunes the list with verifyValuesInternal, which
 * also trims it to the control's maxOccurs (-1 meaning no limit). The list is shared by every
 * method; the empty string serves as the "no value" placeholder.
 */
package com.seldevia.tools.datamodel;

import com.seldevia.tools.datamodel.impl.DataItemControl;
import com.seldevia.tools.datamodel.impl.PossibleValueList;
import com.seldevia.tools.datamodel.util.DataUtility;
import com.seldevia.xerces_2_8_0.xerces.impl.xpath.regex.RegularExpression;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.exolab.castor.types.DateTime;

public class DefaultValue
{
	private static final String EMPTY 				= "";
	/**
	 * Used as the fallback value for boolean controls, and also one of the two literals
	 * checkDefaultValueForBoolean accepts.
	 */
	private static final String BOOLEAN_DEFAULT 	= "true";
	
	private IDataControl dataControl; 
	/**
	 * Index 0 holds the single value; for repeating controls, later indices hold further values.
	 * getValueList hands out this same vector, so a caller's changes reach this object.
	 */
	private Vector<String> valueList;
	
	/**
	 * Delegates with a null value, so boolean controls start as ["true"] and all others as [""].
	 */
	public DefaultValue(IDataControl theControl)
	{
		this(theControl, null);
	}
	
	/**
	 * Ends with exactly one element. A supplied value is formatted and then checked, including
	 * against the possible values; if it fails, it is replaced by the empty string and no
	 * exception is thrown.
	 */
	public DefaultValue(IDataControl theControl, String theValue)
	{
		dataControl = theControl; 
		
		valueList = new Vector<String>(1);
		String dataType = theControl.getDataType();
		if(theValue != null && theValue.length() > 0)
		{
			theValue = DataUtility.formatValue(theValue, dataType);
			try
    		{
    			validate(theValue, true);
	        } 
    		catch(DataException e) 
    		{
	        	theValue = EMPTY;
    		}
		}
		else
		{
			// With no value given, boolean controls default to "true" rather than empty, so the
			// check in checkDefaultValueForBoolean would pass.
			if("boolean".equals(dataType))
			{
				theValue = BOOLEAN_DEFAULT;
			}
			else
			{
				theValue = EMPTY;
			}
		}
		
		valueList.addElement(theValue);
	}
	
	/**
	 * Reformats each stored value in place before returning the live vector, not a copy.
	 */
	public List<String> getValueList()
	{
		// make sure all values are formatted
		for(int i = 0; i < valueList.size(); i++)
		{
			String value = valueList.get(i);
			value = DataUtility.formatValue(value, dataControl.getDataType());
			valueList.set(i, value);
		}
		
		return valueList;
	}
	
	public String getSingleValue()
	{
		String value = EMPTY;
		// The list can be empty after verifyValuesInternal drops every value, and this guard
		// covers that case.
		if(valueList.size() > 0)
		{
			value = valueList.get(0);
		}
		return DataUtility.formatValue(value, dataControl.getDataType());
	}
    
    /**
     * Takes one of three paths. If the only value belongs to a control with maxOccurs 1, the list
     * resets to [""]. If the only value belongs to a repeating control, that slot is blanked.
     * Otherwise the index is removed, e.g. ["a","b"] at 0 gives ["b"].
     */
    private void removeMultiValueAt(int theIdx)
    {
        if(valueList.size() == 1 && dataControl.getMaxOccurs() == 1)
        {
            removeSingleValue();
        }
        else if(valueList.size() == 1)
        {
            // set back to empty if this is the last value
            valueList.setElementAt(EMPTY, 0);
        }
        else
        {
            valueList.removeElementAt(theIdx);
        }
        
        // Keeps at least one element so that getSingleValue and index 0 stay usable.
        if(valueList.size() == 0)
        {
            valueList.addElement(EMPTY);
        }
    }

    /**
     * An out-of-range index does not throw; it yields the type's fallback instead. For example,
     * with list ["a"] and index 3, a string control returns "" and a boolean control returns
     * "true".
     */
    public String getMultiDefaultValueAt(int theIdx)
	{
		String value = EMPTY;
		if(theIdx >= 0 && theIdx < valueList.size())
		{
			value = valueList.get(theIdx);
		}
		else
		{
			if("boolean".equals(dataControl.getDataType()))
			{
				value = BOOLEAN_DEFAULT;
			}
			else
			{
				value = EMPTY;
			}
		}
		return DataUtility.formatValue(value, dataControl.getDataType());
	}
    
    /**
     * An index of -1 means append, or fill the lone empty slot. An index of 0 or above overwrites
     * an existing entry. Validation runs before the index check, so a bad value at a bad index
     * reports the value error.
     */
    public void setMultiValueAt(String theValue, int theIdx) 
        throws DataException
    {
    	theValue = DataUtility.formatValue(theValue, dataControl.getDataType());
    	// Only a non-empty value reaches the type checks, because validate(String, boolean) also
    	// skips null or empty input.
    	if((theValue != null && !theValue.equals(EMPTY))
    	    || (theIdx != 0 && theIdx != -1))
    	{
    		validate(theValue, true);
    	}
    	
    	// Indices below -1 pass this check and reach setElementAt, which throws
    	// ArrayIndexOutOfBoundsException.
    	if(theIdx >= valueList.size())
    	{
    		throw new DataException(theIdx + " >= " + valueList.size());
    	}
    	
        if(theIdx == -1)
        {
            // A lone empty placeholder is replaced rather than kept: [""] plus "a" gives ["a"],
            // while ["a"] plus "b" gives ["a","b"].
            if(valueList.size() == 1 
                && EMPTY.equals(valueList.get(0)))
            {
                // change the first element
                valueList.setElementAt(theValue, 0);
            }
            else
            {
                // add the default value
                valueList.addElement(theValue);
            }
        }
        else
        {
            valueList.setElementAt(theValue, theIdx);
        }
    }
    
    public int valueCount()
    {
    	return valueList.size();
    }
    
    /**
     * Formats the probe first, so it compares equal to stored values, which were formatted on
     * entry.
     */
    public boolean isValueExisting(String theValue)
    {
    	theValue = DataUtility.formatValue(theValue, dataControl.getDataType());
    	return valueList.indexOf(theValue) != -1;
    }
    
    /**
     * Validation happens before the list is touched, so a rejected value leaves the old values in
     * place. On success, all values are replaced by this one.
     */
    public void setSingleValue(String theValue)
        throws DataException
    {
    	theValue = DataUtility.formatValue(theValue, dataControl.getDataType());
    	if(theValue != null && !theValue.equals(EMPTY))
    	{
    		validate(theValue, true);
    	}
    	
        valueList.removeAllElements();
        valueList.addElement(theValue);
    }
    
    /**
     * Resets to [""] even for boolean controls; only the constructor and getMultiDefaultValueAt
     * fall back to "true".
     */
    private void removeSingleValue()
    {
        valueList.removeAllElements();
        valueList.addElement(EMPTY);
    }
    
    /**
     * Checks the whole list, including the occurrence counts, without changing it.
     */
    public void validate()
        throws DataException
    {
        validate(valueList);
    }
    
    // remove all the invalid default values
    private void verifyValuesInternal()
    {
        // Drops every value that fails checkDefaultValue with possible-value matching, then trims
        // the list to maxOccurs. Unlike validate(Vector), an empty string gets no exemption: for
        // an integer control, "" fails the BigInteger parse and is removed. The list may therefore
        // end up empty; reset re-adds a placeholder, but updateDefaultValue does not.
        if(!(dataControl instanceof DataItemControl))
        {
            return;
        }
        
        for(int i = 0; i < valueList.size(); i ++)
        {
            String def = valueList.elementAt(i);
            
            try
            {
                checkDefaultValue(def, true);
            }
            catch(DataException dErr)
            {
                valueList.removeElementAt(i);
                // Steps back so the element that shifted into slot i is checked next. For
                // ["x","bad","y"], removing index 1 moves "y" there, and after i-- and i++ the
                // loop examines it.
                i--;
            }
        }
        
        int max = dataControl.getMaxOccurs();
        int size = valueList.size();
        
        // Removes at index max once for each extra element, using the size captured before the
        // loop. For example, max 2 and size 5 means three removals at index 2, leaving the first
        // two values.
        if(size > max && max != -1)
        {
            //remove extra default values
			for (int i=max; i<size; i++)
			{
				 valueList.removeElementAt(max);
			}
        }
    }

    // theDef is a list not like the above which is a string
    private void validate(Vector<String> theDef)
        throws DataException
    {
        // Throws when the count falls outside [minOccurs, maxOccurs], with -1 meaning no upper
        // bound. For example, min 1, max 3 and four values fails. It then type-checks each entry.
        if(!(dataControl instanceof DataItemControl))
        {
            return;
        }
        
        int max = dataControl.getMaxOccurs();
        int min = dataControl.getMinOccurs();
        int size = theDef.size();

        if(min > size || (size > max && max != -1))
        {
            throw new DataException(
                "Data Item[" + dataControl.getName() + "]'s Occurence doesn't match!");
        }
          
		for(int i = 0; i < size; i++)
		{
			String def = theDef.elementAt(i);
            
            // empty string is considered to be valid if there is only
            // one default value for this data item.
	    	if((def == null || def.equals("")) && size == 1)
	    	{
	    	    continue;
	    	}
	    	
			// With two or more entries, an empty one still goes through the type check and can
			// fail; for an integer control, BigInteger rejects "".
			checkDefaultValue(def, true);
		}
    }

    /**
     * Does nothing unless the control is a DataItemControl and the value is non-empty. Passing
     * theCheckAll as false skips possible-value matching.
     */
    public void validate(String  theDef, boolean theCheckAll)
        throws DataException
    {
        if(dataControl instanceof DataItemControl)
        {
            if(theDef != null && theDef.length() > 0)
            {
                checkDefaultValue(theDef, theCheckAll);
            }
        }        
    }
    
    /**
     * Chooses a checker by exact, case-sensitive comparison of the type name. A null, empty or
     * unmatched type accepts any value. The casts in the checkers require a DataItemControl, which
     * validate and verifyValuesInternal confirm before calling here.
     */
    public void checkDefaultValue(String  theDef, boolean theCheckAll)
        throws DataException
    {
        String type = dataControl.getDataType();
        
        if(type == null || type.length() <= 0)
        {
            return;
        }
        
		//Get the datatype and call the appropriate method to validate the default value
		if(type.equals("string"))
		{
			checkDefaultValueForString(theDef, theCheckAll);
		}
		else if(type.equals("integer"))
		{
			checkDefaultValueForInteger(theDef, theCheckAll);
		}
		else if(type.equals("byte"))
		{
			checkDefaultValueForByte(theDef, theCheckAll);
		}    
		else if(type.equals("short"))
		{
			checkDefaultValueForShort(theDef, theCheckAll);
		}
		else if(type.equals("long"))
		{
			checkDefaultValueForLong(theDef, theCheckAll);
		}
		else if(type.equals("int"))
		{
			checkDefaultValueForInt(theDef, theCheckAll);
		}
		else if(type.equals("float"))
		{
			checkDefaultValueForFloat(theDef, theCheckAll);
		}
		else if(type.equals("double"))
		{
			checkDefaultValueForDouble(theDef, theCheckAll);
		}
		else if(type.equals("date"))
		{
			checkDefaultValueForDate(theDef, theCheckAll);
		}
		else if(type.equals("dateTime"))
		{
			checkDefaultValueForDateTime(theDef, theCheckAll);
		}
		else if(type.equals("boolean"))
		{
			checkDefaultValueForBoolean(theDef, theCheckAll);
		}
 		else if (type.equals("anyURI"))
		{
 			checkDefaultValueForAnyURI(theDef, theCheckAll);
		}
		else if(type.equals("richtext"))
		{
			checkDefaultValueForRichText(theDef);
		}    	
    }

	/**
	 * Passes false, so rich text gets the string length and pattern checks but never
	 * possible-value matching.
	 */
	private void checkDefaultValueForRichText(String thisDef)
	throws DataException
	{
		// Richtext as a default value is just the data type as string
		checkDefaultValueForString(thisDef, false); 
	}


	/**
	 * java.net.URI checks only syntax, so a string with no scheme, such as a bare host name,
	 * parses as a relative reference and is accepted.
	 */
	private void checkDefaultValueForAnyURI(String thisDef, boolean theCheckAll)
	throws DataException
	{
		if( thisDef==null || thisDef.length()==0 )	{	return; }
		
		try { new URI(thisDef); }
		catch( URISyntaxException e )
		{
			throw new DataException("MSG_ERR_DATATYPE_ANYURI", "This does not appear to be a valid URL. (i.e. http://www.emc.com or www.emc.com)");	
		}
		
		if(theCheckAll)
		{
			checkDefaultValueForPossibleValues(thisDef);
		}
	}

    /**
     * checks the default value for string
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForString(String theDef, boolean theCheckAll)
		throws DataException
	{
		// Checks run in this order: maximum length, minimum length, possible values, then pattern.
		// theDef must be non-null because of the length calls.
		int max = ((DataItemControl)dataControl).getMaxLength();
        
		if(max < theDef.length())
		{
			throw new DataException("MSG_ERR_MAX_LENGTH", "Please enter a valid string length equal to or less than " + max);
		}
        
		int min = ((DataItemControl)dataControl).getMinLength();
		if(min > theDef.length())
		{
			throw new DataException("MSG_ERR_MIN_LENGTH", "Please enter a valid string length equal to or greater than " + min);
		}
        
        if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(theDef);
		}
		
		//Check the pattern
		String pattern = ((DataItemControl)dataControl).getPattern();
		if(pattern != null && pattern.length() > 0)
		{
			// The pattern is compiled with the Xerces RegularExpression class each time a value is
			// checked.
			RegularExpression re = new RegularExpression(pattern);
			boolean result = re.matches(theDef);
			if (!result)
			{
				throw new DataException("MSG_ERR_PATTERN","Please enter a valid string. Value entered must conform to pattern " + pattern + ".");
			}
			
		}
	}
	
	/**
     * checks the default value for constraints (minInclusive and maxInclusive)
     * @param theNumericDef the default value under check
     * @throws DataException
     */
	private void checkDefaultValueForConstraints(Number theNumericDef) 
					throws DataException 
	{
		// Both bounds are inclusive and compared as doubles; a bound that does not parse as a
		// double is ignored. For example, min "10" rejects 9 and accepts 10. Very large BigInteger
		// values lose precision when converted to double. The DataException thrown inside each try
		// is not a NumberFormatException, so it propagates.
		String min = ((DataItemControl)dataControl).getMinInclusive();
		String max = ((DataItemControl)dataControl).getMaxInclusive();
		
		if (min != null && min.length() > 0) 
		{
			try 
			{
				double minD = Double.parseDouble(min);
				if(Double.parseDouble(theNumericDef.toString()) < minD)
				{
					throw new DataException("MSG_ERR_MIN_VALUE", "Please enter a valid value equal to or greater than " + min + ".");
				}
			} 
			catch (NumberFormatException nfe) 
			{
			}
		}
		
		if (max != null && max.length() > 0)
		{
		    try 
		    {
				double maxD = Double.parseDouble(max);
				if(Double.parseDouble(theNumericDef.toString()) > maxD)
				{
					throw new DataException("MSG_ERR_MAX_VALUE", "Please enter a valid value equal to or less than " + max + ".");
				}
			} 
		    catch (NumberFormatException nfe) 
			{
			}
		}
	}

	/**
     * checks the default value for integer
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForInteger(String theDef, boolean theCheckAll)
		throws DataException
	{
	    // BigInteger has no size limit, but it rejects fractions and surrounding whitespace, so
	    // "1.0" fails here.
	    BigInteger newVal = null;
		try
		{
		    newVal = new BigInteger(theDef);
		}
		catch(NumberFormatException e)
		{
			throw new DataException("MSG_ERR_DATATYPE_INTEGER", "Value entered is not valid for the integer data type. Value entered must be in the value space of an infinite set {...,-2,-1,0,1,2,...}.");
		}
		
        if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(theDef);
		}
		
		checkDefaultValueForConstraints(newVal);
	}

	/**
     * checks the default value for byte
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForByte(String theDef, boolean theCheckAll)
		throws DataException
	{
	    // Byte.parseByte rejects anything outside -128..127, so "128" fails with
	    // MSG_ERR_DATATYPE_BYTE before any range limit is checked.
	    byte newVal;
		try
		{
		    newVal = Byte.parseByte(theDef);
		}
		catch(NumberFormatException e)
		{
			throw new DataException("MSG_ERR_DATATYPE_BYTE", "Value entered is not valid for the byte data type. Value entered must be a signed 8-bit integer (-128 to 127).");
		}
        
        if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(theDef);
		}
		
		checkDefaultValueForConstraints(newVal);
	}

	/**
     * checks the default value for short
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForShort(String theDef, boolean theCheckAll)
		throws DataException
	{
	    // The same flow as the other numeric types: parse, then possible values, then range.
	    // Possible values are matched by string, so "05" parses as 5 but only matches a possible
	    // value written "05".
	    short newVal;
	    
		try
		{
		    newVal = Short.parseShort(theDef);
		}
		catch(NumberFormatException e)
		{
			throw new DataException("MSG_ERR_DATATYPE_SHORT", "Value entered is not valid for the short data type. Value entered must be a signed 16-bit integer (-32768 to 32767).");
		}
        
        if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(theDef);
		}
		
		checkDefaultValueForConstraints(newVal);
	}

	/**
     * checks the default value for long
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForLong(String theDef, boolean theCheckAll)
		throws DataException
	{
	    // Values outside the long range fail in parseLong with MSG_ERR_DATATYPE_LONG, before any
	    // range limit is checked.
	    long newVal;
	    
		try
		{
		    newVal = Long.parseLong(theDef);
		}
		catch(NumberFormatException e)
		{
			throw new DataException("MSG_ERR_DATATYPE_LONG", "Value entered is not valid for the long data type. Value entered must be a signed 64-bit integer (-9223372036854775808 to 9223372036854775807).");
		}
        
        if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(theDef);
		}
		
		checkDefaultValueForConstraints(newVal);
	}
	
	/**
     * checks the default value for int
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForInt(String theDef, boolean theCheckAll)
	throws DataException
	{
	    // Each integral type rejects out-of-range text at the parse step, so the range check only
	    // sees values that fit the type.
	    int newVal; 
	    
		try
		{
		    newVal = Integer.parseInt(theDef);
		}
		catch(NumberFormatException e)
		{
			throw new DataException("MSG_ERR_DATATYPE_INT", "Value entered is not valid for the int data type. Value entered must be a signed 32-bit integer (-2147483648 to 2147483647).");
		}
		
		if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(theDef);
		}
		
		checkDefaultValueForConstraints(newVal);
	}

	/**
     * checks the default value for float
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForFloat(String theDef, boolean theCheckAll)
	throws DataException
	{
	    // Float.parseFloat returns infinity on overflow instead of throwing, so "1e39" is caught
	    // by the isInfinite test instead. That DataException is not caught by the
	    // NumberFormatException handler below.
	    float newVal; 
	    
		try
		{
    		newVal = Float.parseFloat(theDef);	
    		if (Float.isInfinite(newVal))
    		{
    			throw new DataException("MSG_ERR_DATATYPE_FLOAT", "Data Item[" + dataControl.getName() + "]'s float value is too big.");
    		}
		}
		catch(NumberFormatException e)
		{
			throw new DataException("MSG_ERR_DATATYPE_FLOAT", "Value entered is not valid for the float data type (i.e. 1.9).");
		}
		
		if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(theDef);
		}
		
		checkDefaultValueForConstraints(newVal);
	}

	/**
     * checks the default value for double
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForDouble(String theDef, boolean theCheckAll)
	throws DataException
	{
	    // Parse errors and overflow both use MSG_ERR_DATATYPE_DOUBLE; only the message text
	    // differs.
	    double newVal; 
	    
		try
		{
		   newVal = Double.parseDouble(theDef);
		   
	       if (Double.isInfinite(newVal)) // parseDouble does not throw a NumberFormatException on overflow
	        {
	            throw new DataException("MSG_ERR_DATATYPE_DOUBLE", "Data Item[" + dataControl.getName() + "]'s double value is too big.");
	        }
		}
		catch(NumberFormatException e)
		{
			throw new DataException("MSG_ERR_DATATYPE_DOUBLE", "Value entered is not valid for the double data type (i.e. 1.9).");
		}
		
		if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(theDef);
		}
		
		checkDefaultValueForConstraints(newVal);
	}

	/**
     * checks the default value for date
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForDate(String theDef, boolean theCheckAll)
	throws DataException
	{
		//Try and create a date object to validate the input
        Date temp = null;
        // Any failure while parsing the value, whether an IllegalArgumentException, a
        // ParseException or a null Date, is reported with this message and MSG_ERR_DATATYPE_DATE.
        String msg = "Data Item[" + dataControl.getName() + "]'s date value"
        	+ "[" + theDef + "]'s format is invalid, \nplease try \"" 
        		+ "yyyy-MM-dd" + "\"!";
        try
        {
            org.exolab.castor.types.Date castorDate = 
                new org.exolab.castor.types.Date(theDef);
            temp = castorDate.toDate();
            if(temp == null)
            {
                throw new DataException("MSG_ERR_DATATYPE_DATE", msg);
            }
        }
        catch(IllegalArgumentException iErr)
        {
            throw new DataException("MSG_ERR_DATATYPE_DATE", msg);
        }
        catch(ParseException err)
        {
            throw new DataException("MSG_ERR_DATATYPE_DATE", msg);
        }
		
        if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(theDef);
		}
		
		// The bounds are parsed as Castor dates and compared strictly with before and after, so a
		// value equal to a bound passes. Unlike the numeric and dateTime checks, a bound that
		// raises ParseException throws a DataException with no error code.
		String min = ((DataItemControl)dataControl).getMinInclusive();
		String max = ((DataItemControl)dataControl).getMaxInclusive();
		
		if (min != null && min.length() > 0) 
		{
			try
				{
					Date mindate = (new org.exolab.castor.types.Date(min).toDate());
					if (mindate != null)
					{
						if(temp.before(mindate))
						{
							throw new DataException("MSG_ERR_START_DATE","Date value entered "+theDef+" must start at or from " + min + ".");
						}
					}
			    }
				catch (ParseException e)
				{
					throw new DataException(e.getMessage());
				}
		}
		
		if (max != null && max.length() > 0) 
		{	    
			try
			{
				Date maxdate = (new org.exolab.castor.types.Date(max).toDate());
				if (maxdate != null)
				{
					if (temp.after(maxdate))
						throw new DataException("MSG_ERR_END_DATE","Date value entered "+theDef+" must end at or before " + max + ".");
				}
			}
			catch (ParseException e)
			{
				throw new DataException(e.getMessage());
			}
		  }
	}

	/**
     * checks the default value for datetime
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForDateTime(String theDef, boolean theCheckAll)
	throws DataException
	{
		//Try and create a datetime object to validate the input
		Date temp = null;
		// If the trimmed value has a space after its first character, every space is turned into
		// 'T'. This lets a date and time separated by a space parse as the T-separated form. The
		// rewritten string is used for parsing, possible-value matching and messages, but it is
		// not stored back.
		String defToQuery = theDef;
		if(theDef.trim().indexOf(" ") > 0)
		{
			defToQuery = theDef.replace(" ", "T");
		}
		
        String msg = "Data Item[" + dataControl.getName() + "]'s date and time value" 
        	+ "[" + defToQuery + "]'s format is invalid, \nplease try \"" 
        		+ "yyyy-MM-dd'T'HH:mm:ssZ" + "\"!";
        try
        {
            DateTime castorDateTime = new DateTime(defToQuery);
            temp = castorDateTime.toDate();
            if(temp == null)
            {
                throw new DataException("MSG_ERR_DATATYPE_DATETIME", msg);
            }
        }
        catch(IllegalArgumentException iErr)
        {
            throw new DataException("MSG_ERR_DATATYPE_DATETIME", msg);
        }
        catch(ParseException err)
        {
            throw new DataException("MSG_ERR_DATATYPE_DATETIME", msg);
        }        
        
		if(theCheckAll)
        {
            checkDefaultValueForPossibleValues(defToQuery);
		}
		
		// Inclusive bounds as for dates, but a bound that fails to parse is silently ignored here.
		String min = ((DataItemControl)dataControl).getMinInclusive();
		String max = ((DataItemControl)dataControl).getMaxInclusive();
		
		if (min != null && min.length() > 0) 
		{
			try
				{
					Date mindate = (new DateTime(min).toDate());
					if (mindate != null)
					{
						if (temp.before(mindate))
							throw new DataException("MSG_ERR_START_DATETIME","Date and time value entered "+defToQuery+" must start at or from " + min + ".");
					}
				}
				catch (ParseException e) {}
		}
		
		if (max != null && max.length() > 0)
		{
			try
	   		{
	   			Date maxdate = (new DateTime(max).toDate());
	   			if (maxdate != null)
				{
	   				if (temp.after(maxdate))
						throw new DataException("MSG_ERR_END_DATETIME","Date and time value entered "+defToQuery+" must end at or before " + max + ".");
	   			}
	   		}
			catch (ParseException e) {}
		}
	}

	/**
     * checks the default value for boolean
     * @param theDef the default value under check
     * @param theCheckAll should we check possible values
     * @throws DataException
     */
	private void checkDefaultValueForBoolean(String theDef, boolean theCheckAll)
		throws DataException
	{
        String msg = "Data Item[" + dataControl.getName() + "]'s  boolean value" 
        					+ "[" + theDef + "]";
		// Only the exact lowercase strings "true" and "false" are accepted, so "TRUE" is rejected.
		if (theDef == null || !(theDef.equals(BOOLEAN_DEFAULT)
				|| theDef.equals("false")))
			throw new DataException("MSG_ERR_DATATYPE_BOOLEAN", msg 
					+ " is not valid, \nthe boolean value can be either \"" 
					+ BOOLEAN_DEFAULT + "\" or \"false\" (lower case)!");
		else
		{
			if (theCheckAll)
				{
					checkDefaultValueForPossibleValues(theDef);     
				}
		}

	}

	/**
     * checks the default value for possible values
     * @param theDef the default value under check
     * @throws DataException
     */
	private void checkDefaultValueForPossibleValues(String theDef)
		throws DataException
	{
		// An empty possible-value list accepts any value. Otherwise theDef must equal one entry
		// exactly as a string; each entry is cast to String.
		PossibleValueList possibleValues = ((DataItemControl)dataControl).getPossibleValueList();
		
		if(possibleValues.size() > 0)
		{
			boolean valueFound = false;
			
			Iterator iter = possibleValues.iterator();
    		while (iter.hasNext())
    		{
    			String thisPVVal = (String)iter.next();
    			if(thisPVVal.equals(theDef)) {valueFound = true; break; } 
    		}
		
			if(!valueFound)
			{
				throw new DataException("MSG_ERR_POSSIBLE_VALUES", "Value entered is not conformed to the predefined possible values " + possibleValues);
			}
		}
	}
		
    /**
     * Returns early for a single empty placeholder, since pruning would remove it for types that
     * reject "". Otherwise it prunes and re-adds a placeholder if nothing survives.
     */
    public void reset()
    {
        if(!(dataControl instanceof DataItemControl))
        {
            return;
        }

        // nothing to verify when the only value is empty
        if(valueList.size() == 1
            && valueList.elementAt(0).equals(EMPTY))
        {
            return;
        }

        verifyValuesInternal();
        
        if(valueList.size() == 0)
        {
            valueList.addElement(EMPTY);
        }
    }

    /**
     * Codes 400, 401 and 402 mean add, change and remove. Any other code changes no values, though
     * the multi-value path still prunes afterwards.
     */
    public void updateDefaultValue(int actionType
                                , String newDefValue
                                , String oldDefValue
                                , boolean isMulti
                                , boolean theCheckAll)
        throws DataException
    {
        // 400 = add, 401 = change, 402 = remove
        if(!theCheckAll)
        {
            // Passing theCheckAll as false turns any request into a removal of oldDefValue; for
            // example, an add with theCheckAll false deletes the old value instead.
            actionType = 402;
        }

        // single occurrence only
        if(!isMulti)
        {
            if(actionType == 400)
            {
                setSingleValue(newDefValue);          
            }
            else if(actionType == 401)
            {
                setSingleValue(newDefValue);          
            }
            else if(actionType == 402)
            {
                // Removal only happens when oldDefValue equals the current formatted value;
                // otherwise nothing changes.
                if(oldDefValue != null && oldDefValue.equals(getSingleValue()))
                {
                    removeSingleValue();
                }
            }
        }
        // multiple occurrence
        else
        {
            if(actionType == 400)
            {
            	// Skips the add if the formatted value is already present, so the list holds no
            	// duplicates added this way.
            	if (!isValueExisting(newDefValue))
            		setMultiValueAt(newDefValue, -1);
            }
            else if(actionType == 401)
            {
                // The lookup uses the raw oldDefValue. If it is formatted differently from the
                // stored value it is not found, and the new value is appended instead of replacing
                // it.
                int idx = valueList.indexOf(oldDefValue);
                if(idx >= 0 && idx < valueCount())
                {
                    setMultiValueAt(newDefValue, idx);                    
                }
                else
                {
                    setMultiValueAt(newDefValue, -1);
                }
            }
            else if(actionType == 402)
            {
                int idx = valueList.indexOf(oldDefValue);
                if(idx >= 0 && idx < valueCount())
                {
                    removeMultiValueAt(idx);
                }
            }
		  //verifyVaues if not just one empty string
            if(valueList.size() == 1
                && valueList.elementAt(0).equals(EMPTY))
            {
            }
            else
            {
                // Pruning runs after every change except when the list is a lone empty
                // placeholder, so invalid values and entries beyond maxOccurs are dropped here.
                verifyValuesInternal();
            }
		}
    }
 	
    /**
     * Reads the other instance's private list directly and copies its element references. The
     * values are not re-formatted or re-validated against this object's control. A null or empty
     * source leaves this list unchanged.
     */
    public void copyDefault(DefaultValue theCopyFromDefault)
    {
        Vector<String> copiedFromValueList = theCopyFromDefault.valueList;
        
        if(copiedFromValueList != null && copiedFromValueList.size() > 0)
        {
            if(valueList != null)
            {
                valueList.removeAllElements();
            }
            else
            {
                valueList = new Vector<String>();
            }
            
            for(int i = 0; i < copiedFromValueList.size(); i ++)
            {
                valueList.addElement(copiedFromValueList.elementAt(i));
            }
        }
    }
}
