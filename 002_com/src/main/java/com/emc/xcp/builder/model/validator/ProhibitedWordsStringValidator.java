package com.emc.xcp.builder.model.validator;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Rejects a string that is one of a set of prohibited words, ignoring case. The words come from the
 * "prohibitedWords" parameter of the contribution (separated by commas or spaces) or from
 * setProhibitedWords.
 */
public class ProhibitedWordsStringValidator {

    private Set<String> prohibitedWords = new HashSet<String>();

    public void setInitializationData(IConfigurationElement config, String propertyName, Map<String, String> params) {
        // Each comma or space separates words, and empty tokens are dropped: "a, b" gives [a, b].
        // A missing parameter gives null and leaves the words unchanged.
        String[] words = StringUtils.split(params.get("prohibitedWords"), ", ");
        if (words != null) {
            setProhibitedWords(words);
        }
    }

    /** Replaces the prohibited words. */
    public void setProhibitedWords(String[] words) {
        // Stored lower-cased so isValid can compare without regard to case; both sides use the
        // default locale.
        Set<String> lowerCaseWords = new HashSet<String>();
        for (String word : words) {
            lowerCaseWords.add(word.toLowerCase());
        }
        this.prohibitedWords = lowerCaseWords;
    }

    /** False when the value is one of the prohibited words. */
    public boolean isValid(String value) {
        // A null value always passes.
        return value == null || !prohibitedWords.contains(value.toLowerCase());
    }
}
