/*
 * Checks a full-text search for dangling model references, first in each runtime filter's context
 * selection, then in the parts every search shares.
 */
package com.emc.xcp.artifact.search.validator;

import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;

public class FullTextSearchUtils {

	public static boolean isValid(FullTextSearch aFulltextSearch) {
		for (RuntimeFilter runtimeFilter : aFulltextSearch.getFilters()) {
			if (!SearchUtils.isValidContextSelection(runtimeFilter.getContextSelection()))
				return false;
		}
		return SearchUtils.isValid(aFulltextSearch);
	}
	
}
