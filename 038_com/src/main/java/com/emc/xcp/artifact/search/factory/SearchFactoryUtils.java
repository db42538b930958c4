/*
 * Produces names for search input parameters and full-text facets that clash neither with a fixed
 * set of reserved words nor with names already used in the search. Each public creator gathers the
 * names of existing items, skipping one excluded item so that renaming an item does not collide
 * with its own current name. It adds the reserved words, converts the label to a system name and
 * appends underscores until the name is unused.
 */
package com.emc.xcp.artifact.search.factory;

import com.emc.xcp.artifactmanager.util.FactoryUtils;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;

import java.util.ArrayList;
import java.util.List;

public class SearchFactoryUtils {

	/**
	 * A public mutable static list, so any change made to it affects every later name check.
	 */
	public static List<String> reservedWords = new ArrayList<String>();
	static {
		reservedWords.add("q");
		reservedWords.add("start");
		reservedWords.add("limit");
		reservedWords.add("debug");
		reservedWords.add("sort");
		reservedWords.add("dir");
	}
	
	public static String createValidFacetName(RuntimeFilter excludeFilter, String defaultName, FullTextSearch search) {
		List<String> usedNames = getFacetUsedNames(excludeFilter, search);
		return createUniqueName(usedNames, defaultName);
	}
	
	public static String createValidInputName(InputParameter excludeInput, String defaultName, Search search) {
		List<String> usedNames = getInputUsedNames(excludeInput, search);
		return createUniqueName(usedNames, defaultName);

	}

	/**
	 * Converts the label to a system name and appends underscores until it is not used yet.
	 */
	private static String createUniqueName(List<String> usedNames, String label) {
		String name = FactoryUtils.labelNameToSystemName(null, label, label);
		// Example: if the converted name is "start", which is reserved, the loop returns "start_",
		// or "start__" when "start_" is also taken.
		while (nameExists(name, usedNames)) {
			name = name.concat("_");
		}
		return name;
	}

	private static boolean nameExists(String name, List<String> names) {
		// List.contains compares with equals, so the check is case-sensitive and scans the whole
		// list each time.
		return names.contains(name);
	}
	
	public static List<String> getInputUsedNames(InputParameter excludeInput, Search search) {
		return getUsedNames(getInputIds(search.getInputParameters(), excludeInput));
	}

	public static List<String> getFacetUsedNames(RuntimeFilter excludeFilter, FullTextSearch search) {
		return getUsedNames(getFacetIds(search.getFilters(), excludeFilter));
	}

	private static List<String> getUsedNames(List<String> ids) {
		List<String> usedNames = new ArrayList<String>();
		usedNames.addAll(reservedWords);
		usedNames.addAll(ids);		
		return usedNames;
	}
	
	private static List<String> getFacetIds(List<RuntimeFilter> objects, RuntimeFilter excludeFilter) {
		List<String> ids = new ArrayList<String>();
		for (RuntimeFilter object : objects) {
			// The comparison is by identity, so only that exact instance is skipped; a null
			// excludeFilter keeps every name.
			if (excludeFilter != object) {
				ids.add(object.getName());
			}
		}
		return ids;
	}
	
	private static List<String> getInputIds(List<InputParameter> objects, InputParameter excludeInput) {
		List<String> ids = new ArrayList<String>();
		for (InputParameter object : objects) {
			// Same identity rule as for facets: passing null, as createInputParameter does, counts
			// every existing input name as used.
			if (excludeInput != object) {
				ids.add(object.getName());
			}
		}
		return ids;
	}
	
}
