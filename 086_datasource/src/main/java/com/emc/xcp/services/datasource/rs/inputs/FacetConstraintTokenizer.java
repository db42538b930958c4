/*
 * Splits a string on a delimiter while treating a backslash-escaped copy of a given character as
 * literal text. Before the base StrTokenizer sees the input, each escaped occurrence is swapped
 * for the REPLACE_STRING placeholder and every other backslash is dropped. The overridden tokenize
 * then turns the placeholder back into the plain character in each token. For example, with "+"
 * for both arguments, "a\+b+c" is prepared with the placeholder between "a" and "b" and yields
 * "a+b" and "c".
 */
package com.emc.xcp.services.datasource.rs.inputs;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

/**
 * The facet constraint tokenizer is a specific implementation of extended apache tokenizer:
 * <ul>
 * <li>ignore escaped character
 * <li>remove escapement if any
 * </ul>
 */
public class FacetConstraintTokenizer extends StrTokenizer {

    /**
     * Input that already contains this text is rejected, and so is any parameter found inside it,
     * since either would make restoring the placeholder ambiguous.
     */
    public static final String REPLACE_STRING = "_facet_tokenizer_replacement_string";
    private String ignored;

    public FacetConstraintTokenizer(String s, String delimiter, String charIgnored) {
        // prepareString has to run inside the super call, so parameters are only validated after
        // the base tokenizer is set up; a blank or conflicting parameter still aborts
        // construction.
        super(prepareString(s, charIgnored), delimiter);
        validateParams(delimiter, charIgnored);
        this.ignored = charIgnored;
    }

    private void validateParams(String delimiter, String charIgnored) {
        validateParam(delimiter);
        validateParam(charIgnored);
    }

    private void validateParam(String s){
        if (StringUtils.isBlank(s)) {
            throw new IllegalArgumentException("FacetConstraintTokenizer parameter cannot be blank.");
        }

        if (REPLACE_STRING.contains(s)) {
            throw new IllegalArgumentException("Value: " + s + " is not supported as FacetConstraintTokenizer parameter");
        }
    }

    private static String prepareString(String s, String ignoredChar) {
        if (null != s) {
            if (s.contains(REPLACE_STRING)) {
                throw new IllegalArgumentException("Value containing " + REPLACE_STRING + " is not supported by this tokenizer");
            }
            // replace escaped character that should be ignored by a replacement value
            String prepared = StringUtils.replace(s, "\\" + ignoredChar, REPLACE_STRING);
            // remove any remaining escapement character
            prepared = StringUtils.replace(prepared, "\\", "");
            return prepared;
        }
        return null;
    }

    @Override
    protected List tokenize(char[] chars, int offset, int count) {
        List<String> list = super.tokenize(chars, offset, count);
        List<String> finalList = new ArrayList<String>();
        for (String token : list) {
            finalList.add(StringUtils.replace(token, REPLACE_STRING, ignored));
        }
        return finalList;
    }

    // do not used => unsupported
    @Override
    public StrTokenizer setIgnoredMatcher(StrMatcher ignored) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StrTokenizer setIgnoredChar(char ignored) {
        throw new UnsupportedOperationException();
    }
}
