/*
 * Splits text into the runs outside and inside dmp:param elements, and can rebuild it with each
 * parameter shown in curly braces. The constructor fills two parallel lists of equal length, so
 * entry i of each list belongs to the same segment. The token getters read only the inner list,
 * while toString walks both lists in step.
 */
package com.emc.xcp.process.expression;

import com.seldevia.bps.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityDefinitionParameter {
	/**
	 * Lazy groups take the shortest prefix and body, and DOTALL lets both span line breaks. For
	 * example, "a<dmp:param>x</dmp:param>b" gives outside "a","b" and inside "x","".
	 */
	private static Pattern pattern = Pattern.compile("(.*?)<dmp:param>(.*?)</dmp:param>", Pattern.DOTALL);

	private List<String> strOutsideBrackets = new ArrayList<String>();
	private List<String> strWithInBrackets = new ArrayList<String>();
	public static final int DMPARAM_PATTERN = 2;

	public ActivityDefinitionParameter(String text) {
		Matcher matcher = pattern.matcher(text);

		int end = -1;
		while (matcher.find()) {
			strOutsideBrackets.add(matcher.group(1));
			strWithInBrackets.add(matcher.group(2));

			end = matcher.end();
		}

		// With no match, the whole text becomes one segment with an empty parameter. Text after
		// the last match is added the same way, which keeps the two lists aligned.
		if (end == -1) {
			strOutsideBrackets.add(text);
			strWithInBrackets.add("");
		} else if (end < text.length()) {
			strOutsideBrackets.add(text.substring(end));
			strWithInBrackets.add("");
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
	
	public Set<String> getAllUniqueTokens () {
		Set<String> uniqueTokens = new HashSet<String>();
		for (String token: this.getAllTokens()){
			if (!uniqueTokens.contains(token)) {
				uniqueTokens.add(token);
			}
		}
		return uniqueTokens;
	}
	
	@Override
	public String toString () {
		StringBuilder rtn = new StringBuilder();
		for (int i = 0; i < strOutsideBrackets.size(); i++) {
			rtn.append(strOutsideBrackets.get(i));
			// An empty parameter adds no braces, so "a" with "" renders as plain "a".
			if (!StringUtils.isEmpty(strWithInBrackets.get(i))) {
				rtn.append("{").append(strWithInBrackets.get(i)).append("}");
			}
		}
		return rtn.toString();
	}
}
