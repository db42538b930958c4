/*
 * Trims and upper-cases a name, then keeps only letters, digits and underscores; for example, "
 * my-Name 1 " becomes "MYNAME1".
 */
package com.emc.xcp.bam.bamcommon.utils;

public class NormalizeName {

	public static String normalizeName(String name) {

		if (name.length() == 0) {
			return "";
		}

		name = name.trim();
		name = name.toUpperCase();
		int strLen = name.length();

		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < strLen; i++) {
			if (Character.isLetterOrDigit(name.charAt(i)) || name.charAt(i) == '_') {
				sb.append(name.charAt(i));
			}
		}

		String newName = sb.toString().trim();
		return newName;
	}
}
