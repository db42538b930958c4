package com.emc.xcp.model;

import java.util.regex.Pattern;

public class XcpConstants {
   /**
    * Identifies illegal name characters: a leading digit or any non-word character.
    */
   public static final String ILLEGAL_NAME_CHARACTERS_REGEXP = "^\\d|\\W";
   /**
    * Matches one character at a time: "1ab-c" finds the leading "1" and the "-".
    */
   public static final Pattern ILLEGAL_NAME_CHARACTERS_PATTERN = Pattern.compile(ILLEGAL_NAME_CHARACTERS_REGEXP);
   
}
