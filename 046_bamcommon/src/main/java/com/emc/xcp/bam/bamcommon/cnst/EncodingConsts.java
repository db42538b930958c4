package com.emc.xcp.bam.bamcommon.cnst;

/**
 * Constants related to encoding
 */
public abstract class EncodingConsts {

	/**
	 * Represents The UTF-8 character encoding.
	 */
	public static final String UTF_8 = "UTF-8";

	/**
	 * Represents The ISO-8859-1 character encoding (also known as Latin-1).
	 */
	public static final String ISO_8859_1 = "ISO-8859-1";
}
