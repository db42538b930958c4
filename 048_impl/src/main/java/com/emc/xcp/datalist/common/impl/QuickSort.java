package com.emc.xcp.datalist.common.impl;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sorts a list of Object[] rows in place by one column, keeping a parallel list of precomputed
 * keys that is swapped in step with the rows.
 */
public class QuickSort
{
	/** direction of sort: forward **/
	public final static int SORTDIR_FORWARD = 0;
	/** direction of sort: reverse **/
	public final static int SORTDIR_REVERSE = 1;

	/** mode of sort: by human treated text **/
	public final static int SORTMODE_TEXT		    = 0;
	/** mode of sort: case insensitive **/
	public final static int SORTMODE_CASEINSTEXT	= 2;
	/** mode of sort: by numeric value **/
	public final static int SORTMODE_NUMERIC	    = 1;

	/*
	* Constructor
	* @param data  as List of the data to sort, array list of Objects
	* @param iColumnIndex  as int, index of the column to sort
	* @param bForward  as boolean, true if forward sort, else reverse
	* @param iSortMode  as int, sort by (0=string human aware, 2=string ignoring case, 1 or 4=long value, 5=double value)
	* @param locale  as Locale used for the collator
	*/
	public QuickSort( List data, int iColumnIndex, boolean bForward, int iSortMode, Locale locale )
	{
		m_data = data;
		m_iColumnIdx = iColumnIndex;
		m_bForward = bForward;
		m_iSortMode = iSortMode;
		Collator collator = Collator.getInstance( locale);

		// Primary strength ignores case and accent differences; tertiary distinguishes them.
		if ( m_iSortMode == SORTMODE_CASEINSTEXT )
		{
			collator.setStrength( Collator.PRIMARY );
		}
		else
		{
			collator.setStrength( Collator.TERTIARY );
		}

		// Modes 1 and 4 sort by parsed long and 5 by double; any other mode leaves m_keys null, and
		// sort() then fails on lists of 7 or more rows.
		if ( m_iSortMode == SORTMODE_TEXT || m_iSortMode == SORTMODE_CASEINSTEXT )
		{
		
				m_keys = buildCollationKeys( collator );
		}
		else if ( m_iSortMode == SORTMODE_NUMERIC || m_iSortMode == 4 )
		{
				m_keys = buildLongs();
		}
		else if ( m_iSortMode == 5 )
		{
				m_keys = buildDouble();
		}
	}

	/*
	* Sort the data using a quick sort
	*/
	public void sort()
	{
		qsort( m_data, 0, m_data.size() - 1 );
	}

	/* build cooked keys for comparisons
	*/
	private List buildCollationKeys( Collator collator )
	{
		List data = m_data;
		int iColIndex;
		int iSize = data.size();
		List keys = new ArrayList( iSize );
		String str;
		int iIndex;

		iColIndex = m_iColumnIdx;
		for ( iIndex = 0; iIndex < iSize; iIndex++ )
		{
			str = (String)((Object[]) data.get( iIndex ))[ iColIndex];
			// Null cells sort as the empty string, so every row gets a key.
			if ( str == null )
				str = "";             // nb, we never return null
			else if ( str.indexOf(' ') != -1 )
			{
				// quote every space
				int iLength = str.length();
				// Each space grows by two characters; 8 spare slots only presize the buffer, which
				// still grows as needed.
				StringBuffer s = new StringBuffer(iLength+8);
				for(int i=0; i<iLength; i++)
				{
					char c = str.charAt(i);
					if (c != ' ')
						s.append(c);
					else
						s.append('\'').append(c).append('\'');
				}
				str = s.toString();
			}

			// Keys are built once up front so each comparison during the sort is a cheap key
			// compare instead of a full collation.
			keys.add( collator.getCollationKey( str ));
		}

		return keys;
	}

	/* build cooked keys for comparisons
	*/
	private List buildLongs()
	{
		List data = m_data;
		int iColIndex;
		int iSize = data.size();
		List keys = new ArrayList( iSize );
		int iIndex;

		iColIndex = m_iColumnIdx;
		for ( iIndex = 0; iIndex < iSize; iIndex++ )
		{
			keys.add( new Long( parseLenientLong(
									(String )((Object[]) data.get( iIndex ))[ iColIndex]
											)));
		}

		return keys;
	}
	/* build cooked keys for comparisons
	 *
	 */
	private List buildDouble()
	{
		List data = m_data;
		int iColIndex;
		int iSize = data.size();
		List keys = new ArrayList( iSize );
		int iIndex;

		iColIndex = m_iColumnIdx;
		for ( iIndex = 0; iIndex < iSize; iIndex++ )
		{
			String duble = (String )((Object[]) data.get( iIndex ))[ iColIndex];
			// Null or empty cells count as 0.0; any other text must parse as a double or
			// construction throws NumberFormatException.
			if(duble == null || duble.length()<=0 )
			{
				keys.add( new Double( "0" ) );
			}
			else{
				keys.add( new Double(
									(String )((Object[]) data.get( iIndex ))[ iColIndex]
											) );
			}
		}

		return keys;
	}
	private void qsort( List v, int lower, int upper )
	{
		int sliceLength;

		sliceLength = upper - lower + 1;
		if ( sliceLength > 1 )
		{
			// If we have a short slice, do a simple insertion sort.
			if ( sliceLength < 7 )
			{
			    // Insertion sort for slices under 7 rows; compare() is a strict "before" test, so
			    // equal keys are never swapped and keep their order within the slice.
			    for ( int i = lower; i <= upper; ++i )
			    {	for ( int j = i;
			    		  j > lower && !compare( m_keys.get( j - 1 ), m_keys.get( j ));
			    		  --j )
			    	{
			    		swap( m_keys, j - 1, j );
		    			swap( v, j - 1, j );
		    		}
			    }
			}
			else
			{
				int pivotIndex;

			    // Partition the two slices and recursively sort each partition.
				pivotIndex = partition( v, lower, upper );
				// The left half includes pivotIndex, matching the Hoare-style partition that
				// returns the last index of the lower part.
				qsort( v, lower, pivotIndex );
				qsort( v, pivotIndex + 1, upper );
			}
		}
	}

	// Partitioning:
	// Use two pointers, lower=left and upper=right, to point to key values.
	// Repeat the following until the two pointers meet or cross:
	//     While the key at lower sorts before the pivot, increment lower.
	//     While the key at upper sorts after the pivot, decrement upper.
	//         If lower <= upper, swap the two values (when the pointers differ)
	//             and step both pointers past them.

	// swap two elements of the list
	private void swap( List v, int a, int b )
	{
		Object temp;

		temp = v.get( a );
		v.set( a, v.get( b ));
		v.set( b, temp );
	}

	private int partition( List v, int lower, int upper )
	{
		List   keys = m_keys;
		Object pivotValue;


		// Takes the key value, not its position, since later swaps may move the pivot element. For
		// lower=0, upper=9 this picks index 5.
		pivotValue = keys.get( (upper + lower +1) >> 1 );
		while ( lower <= upper )
		{
			while ( compare( keys.get( lower ), pivotValue))
				++lower;
			// Both scans stop at a key equal to the pivot, which keeps them inside the slice
			// without explicit bound checks.
			while ( compare( pivotValue, keys.get( upper )))
				--upper;
			if ( lower <= upper )
			{
				// No swap necessary if lower == upper, so only swap if different.
				if ( lower < upper )
				{
					// Keys and rows must always be swapped together or the keys no longer describe
					// their rows.
					swap( keys, lower, upper );
					swap( v, lower, upper );
				}
				// Update the pointers again.
				++lower;
				--upper;
			}
		}

		return upper;
	}

	// true if key1 belongs before key2 in the sort direction
	private boolean compare( Object key1, Object key2 )
	{
		boolean rv = false;

		if ( key1 instanceof CollationKey )
		{
			// sort dir?
			if ( m_bForward )
			{
				rv = ((CollationKey )key1).compareTo( (CollationKey )key2) < 0;
			}
			else
			{
				rv = ((CollationKey )key1).compareTo( (CollationKey )key2) > 0;
			}
		}
		else
			if ( m_iSortMode == SORTMODE_NUMERIC
								|| m_iSortMode == 4 )
			{
				if ( m_bForward )
				{
					rv = ((Long )key1).longValue() < ((Long )key2).longValue();
				}
				else
				{
					rv = ((Long )key1).longValue() > ((Long )key2).longValue();
				}
			}
			else
				if ( m_iSortMode == 5 )
				{
					if ( m_bForward )
					{
						rv = ((Double )key1).doubleValue() < ((Double )key2).doubleValue();
					}
					else
					{
						rv = ((Double )key1).doubleValue() > ((Double )key2).doubleValue();
					}
				}

		return rv;
	}


	/*
	* Parse a long value
	* But.... unlike Java's Long.parseLong, this is lenient
	* Accepts a leading '-' and stops at the first non-digit;
	* strings with an exponent "E" are handed to parseSimpleFloat.
	* Does NOT think "0x" is hex;
	* @param s  as String, expected to contain a long
	*/
	private long parseLenientLong(
		String s)
	{
		long iResult = 0;
		char c;
		int iEnd;
		int iLen;
		int iIndex;
		boolean bNegative = false;

		if (s != null)
		{
			iIndex = 0;
			iLen = s.length();
			if (iLen > 0 && s.charAt(0)=='-')
			{
				bNegative = true;
				iIndex++;
			}

			// if string <5 or has no exponent, just get long easy
			if (iLen < 5
			|| s.indexOf('E') == -1)
			{
				for (; iIndex < iLen; ++iIndex)
				{
					c = s.charAt(iIndex);
					if (c >= '0' && c <= '9')
					{
						iResult *= 10;
						iResult += c - '0';
					}
					else
					{	// otherwise we have Java-like short circuit, per Java lexicon
						break;
					}
				}

				if (bNegative)
					iResult = -iResult;
			}
			else
			{
				// For example "1.25E2" has digits 125 and two after the point, so power 2 - 2 = 0
				// and the result is 125; "1.5E-1" gives 15 shifted down by 2, which is 0.
				iResult = parseSimpleFloat(s);
			}
		}
		return iResult;
	}

	/*
	* parse a float of the form
	* float:  one digit, a ".", a digit series,
	* 		then "E" and long or neg long -- like scientific format
	* @param s  as String, expected to contain the number only,
	* 	nothing else before or after
	* @return long, NOTE long - no decimal.
	* @pre caller's contract string contains nothing else
	***/
	private long parseSimpleFloat(
		String s)
	{
		long iResult = 0;
		int iPower, iEnd, i;
		char c;

		iEnd = s.indexOf('E');

		c = s.charAt(0);
		iResult += c - '0';
		// Skips index 1, the assumed decimal point; every character from index 2 up to 'E' is
		// treated as a digit without checking.
		for (i = 2; i < iEnd; i++)
		{
			iResult *= 10;
			c = s.charAt(i);
			iResult += c - '0';
		}

		// the exponent follows the 'E'
		iPower = (int )parseLenientLong(s.substring(iEnd+1));

		// account for the digits read after the point
		iPower -= iEnd - 2;
		if (iPower > 0)
		{
			for (i = 0; i < iPower; ++i)
				iResult *= 10;
		}
		if (iPower < 0)
		{
			// Integer division truncates toward zero, so any fraction is dropped.
			for (i = 0; i > iPower; --i)
				iResult /= 10;
		}

		return iResult;
	}


	/** the data to sort
	* as an array of Object[] */
	private List m_data;
	/** the constant representing which attribute (or col num) to sort by **/
	private int	 m_iColumnIdx;
	/** the constant which represents which way to sort in **/
	private boolean	m_bForward;
	/** the constant representing which type of data to expect **/
	private int		m_iSortMode;
	/** the cached keys for the comparisons
	* as an ArrayList of cooked keys (collation keys, longs, doubles) **/
	private List	 m_keys;

}
