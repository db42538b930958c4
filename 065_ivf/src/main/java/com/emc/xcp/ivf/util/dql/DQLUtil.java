package com.emc.xcp.ivf.util.dql;

import java.util.Collection;

public class DQLUtil {

	/**
	 * Convert a collection of strings to a special format. Collection contains 2
	 * elements "a" and "b", the converted string is "a AND b".
	 * 
	 * @param criteria
	 * @return
	 */
	public static String toAndSeparatedString(Collection<String> criteria) {
		// Joins the elements themselves, so a comma inside an element is kept as it is.
		// For example, [x=1, y=2] becomes "x=1 AND  y=2"; the separator keeps two spaces
		// after AND.
		String result = String.join(" AND  ", criteria);
		return result;
	}

	/**
	 * Convert a collection of strings to a special format. The converted string is
	 * "a, b".
	 * 
	 * @param criteria
	 * @return
	 */
	public static String toCommaSeparatedString(Collection<String> criteria) {
		// For example, [a, b] becomes "a, b"; an empty collection gives "".
		String flat = criteria.toString();
		String result = flat.substring(1, flat.length() - 1);
		return result;
	}

	/**
	 * Convert a collection of strings to a special format. Collection contains 2
	 * elements "a" and "b", the converted string is "'a','b'". Single quotes
	 * inside an element are doubled.
	 * 
	 * @param list
	 * @return the converted string, or null for an empty collection
	 */
	public static String toCommaSeparatedQuotedFormat(Collection<String> list) {

		StringBuilder buffer = new StringBuilder();

		for (String item : list) {
			// A null element is written as the text 'null'.
			String escaped = item == null ? null : item.replace("'", "''");
			buffer.append("\'" + escaped + "\',");
		}
		String result = null;
		if (buffer.length() > 0) {
			// Removes the trailing comma; for example, a and b give 'a','b'.
			result = buffer.substring(0, buffer.length() - 1);
		}

		return result;

	}

}
