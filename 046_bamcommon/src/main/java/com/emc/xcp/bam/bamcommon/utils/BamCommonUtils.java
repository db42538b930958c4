/*
 * Helpers for names and IDs: a normalized name cut to a length limit, a random UUID string, and a
 * name taken from an aspect URN.
 */
package com.emc.xcp.bam.bamcommon.utils;

import com.emc.xcp.bam.bamcommon.bam.cnst.BamCommonConstants;

import java.util.UUID;

public class BamCommonUtils {
	
	public static String getNormalizedName (String name) {
		String normalizedName = NormalizeName.normalizeName(name);
		if (normalizedName.length() > BamCommonConstants.NORMALIZED_NAME_LIMIT) {
			// The cut happens after normalization, so the limit counts the cleaned, upper-cased
			// text.
			normalizedName = normalizedName.substring(0, BamCommonConstants.NORMALIZED_NAME_LIMIT);
		}
		return normalizedName;
	}
	
	/*
	 * return unique ID
	 */
	public static String getUniqueID() {
		return UUID.randomUUID().toString();
	}

	public static String getAspectNameFromUrn(String aspectUrn) {
		int begIndex = aspectUrn.lastIndexOf("/");
		int endIndex = aspectUrn.lastIndexOf(".");
		// Takes the text between the last '/' and the last '.', then appends '_'; for example,
		// "a/b/Foo.xml" gives "Foo_".
		return  aspectUrn.substring(begIndex+1, endIndex) + '_';
	}
}
