/*
 * Rejects a real-time search whose result orientation holds a dangling reference, then runs the
 * shared column and input checks.
 */
package com.emc.xcp.artifact.search.validator;

import com.emc.xcp.model.search.realtime.RealTimeSearch;

public class RealTimeSearchUtils {

	public static boolean isValid(RealTimeSearch aRealtimeSearch) {
		if(!SearchUtils.isValidContextSelection(aRealtimeSearch.getResultOrientation()))
			return false;
		return SearchUtils.isValid(aRealtimeSearch);
	}

}
