package com.emc.xcp.rest.search.fulltext.facet;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

/**
 * This tokenizer is used to retrieve the individual units (tokens) of a facet constraint.<br>
 * The only difference with {@link StrTokenizer} is that it considers the facet constraint escaping rules.
 */
public class FacetConstraintTokenizer extends StrTokenizer {

    public static final String REPLACE_STRING = "_facet_tokenizer_replacement_string";
    private String ignored;

    /**
     * constructs the tokenizer. implicitly replaces the ignored character preceded by backslash with an unusual string ({@link #REPLACE_STRING}).
     * In the {@link FacetConstraintTokenizer#tokenize(char[], int, int)} all occurrences of REPLACE_STRING are replaced with the ignored character.
     * @param s - the string to be transformed as needed and tokenized
     * @param delimiter - the delimiter
     * @param charIgnored - the character to be ignored
     * @throws IllegalArgumentException if any of the parameters are not supported
     */
    public FacetConstraintTokenizer(String s, String delimiter, String charIgnored) {
        // The string is rewritten before validation runs, so a null charIgnored would become the
        // text "null" in the replace pattern before being rejected.
        super(prepareString(s, charIgnored), delimiter);
        validateParams(delimiter, charIgnored);
        ignored = charIgnored;
    }

    private void validateParams(String delimiter, String charIgnored) {
        validateParam(delimiter);
        validateParam(charIgnored);
    }

    private void validateParam(String s) {
        if (StringUtils.isBlank(s)) {
            throw new IllegalArgumentException("FacetConstraintTokenizer parameter cannot be blank.");
        }
        // A parameter that is a substring of REPLACE_STRING would clash with the placeholder
        // during restoration.
        if (REPLACE_STRING.contains(s)) {
            throw new IllegalArgumentException("Value: " + s + " is not supported as FacetConstraintTokenizer parameter");

        }
    }

    /**
     * translates the ignoredChar preceded by backslash to the {@link #REPLACE_STRING}
     * and removes all remaining backslashes.
     *
     * @param s - String to be escaped
     * @param ignoredChar - the ignored character, which should be escaped
     * @return String with escaped ignoredChar and without backslashes
     */
    private static String prepareString(String s, String ignoredChar) {
        String temp;
        if (null != s) {
            if (s.contains(REPLACE_STRING)) {
                throw new IllegalArgumentException("Value containing " + REPLACE_STRING + " is not supported by this tokenizer");
            }
            // For example, with "/" ignored, "a\/b/c" becomes "a" + REPLACE_STRING + "b/c". Other
            // backslashes are then dropped.
            temp = StringUtils.replace(s, "\\" + ignoredChar, REPLACE_STRING);
            return StringUtils.replace(temp, "\\", "");
        } else {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     *
     * change back the escaped character
     */
    @Override
    protected List tokenize(final char[] chars, final int offset, final int count) {
        List<String> list = super.tokenize(chars, offset, count);
        List<String> finalList = new ArrayList<>();
        for (String token : list) {
            // Escaped characters are restored only after splitting, so they never act as
            // delimiters.
            finalList.add(StringUtils.replace(token, REPLACE_STRING, ignored));

        }
        return finalList;
    }

    @Override
    public StrTokenizer setIgnoredMatcher(final StrMatcher ignored) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StrTokenizer setIgnoredChar(final char ignored) {
        throw new UnsupportedOperationException();
    }
}
