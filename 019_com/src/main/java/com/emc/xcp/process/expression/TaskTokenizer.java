/*
 * Splits text into the parts outside and inside curly braces and keeps them in two parallel lists
 * of equal length. Bracket contents can be rewritten in place, and toString then rebuilds the text
 * with the new names. Token getters return only the non-empty bracket contents.
 */
package com.emc.xcp.process.expression;

import com.seldevia.bps.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 splits a string into the parts outside and inside curly brackets
 */
public class TaskTokenizer {
	// task names
	private static Pattern taskNamePattern = Pattern.compile("(.*?)\\{(.*?)\\}");

	private static Pattern pattern = taskNamePattern;

	private List<String> strOutsideBrackets = new ArrayList<String>();
	private List<String> strWithInBrackets = new ArrayList<String>();

	public TaskTokenizer(String text) {
		Matcher matcher = pattern.matcher(text);

		int end = -1;
		// Each lazy find pairs the text before a brace with its contents. "Hi {a} and {a}" gives
		// outside "Hi "," and " and inside "a","a".
		while (matcher.find()) {
			strOutsideBrackets.add(matcher.group(1));
			strWithInBrackets.add(matcher.group(2));

			end = matcher.end();
		}

		// Unmatched text, or text after the last brace, goes in with an empty bracket part so the
		// lists stay aligned.
		if (end == -1) {
			strOutsideBrackets.add(text);
			strWithInBrackets.add("");
		} else if (end < text.length()) {
			strOutsideBrackets.add(text.substring(end));
			strWithInBrackets.add("");
		}
	}

	public void replaceStringInBrackets(String replaceableStr, String newValue) {
		// Without this check, a replacement equal to the old value would be found again on every
		// call and recurse endlessly.
		if (replaceableStr.equals(newValue)) {
			return;
		}
		boolean replaceMore = false;
		// Each call replaces only the first match and then recurses until none is left. Replacing
		// "a" with "b" in the example above takes three calls and renders "Hi {b} and {b}".
		if (strWithInBrackets.contains(replaceableStr)) {
			String[] copyList = strWithInBrackets.toArray(new String[0]);
			for (int i = 0; i < copyList.length; i++) {
				if (copyList[i].equals(replaceableStr)) {
					strWithInBrackets.remove(i);
					strWithInBrackets.add(i, newValue);
					replaceMore = true;
					break;
				}
			}
		}
		if (replaceMore) {
			replaceStringInBrackets(replaceableStr, newValue);
		}
	}

	public List<String> getAllTokens() {
		List<String> nonNullTokens = new ArrayList<String>();
		for (String token : strWithInBrackets) {
			if (!StringUtils.isEmpty(token)) {
				nonNullTokens.add(token);
			}
		}
		return nonNullTokens;
	}

	public Set<String> getAllUniqueTokens() {
		Set<String> uniqueTokens = new HashSet<String>();
		for (String token : this.getAllTokens()) {
			if (!uniqueTokens.contains(token)) {
				uniqueTokens.add(token);
			}
		}
		return uniqueTokens;
	}

	@Override
	public String toString() {
		StringBuilder rtn = new StringBuilder();
		for (int i = 0; i < strOutsideBrackets.size(); i++) {
			rtn.append(strOutsideBrackets.get(i));
			// Empty contents add no braces, so replacing a name with "" removes it along with its
			// braces.
			if (!StringUtils.isEmpty(strWithInBrackets.get(i))) {
				rtn.append("{").append(strWithInBrackets.get(i)).append("}");
			}
		}
		return rtn.toString();
	}
}
