/*
 * Lists or tests the aspects attached to a repository object. Both public functions read the
 * session stored under SESSION in the expression execution context, which must be set before any
 * call; isFragmentAttached delegates to getFragmentsAttached.
 */
package com.emc.xcp.expressions.functions;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.XcpFunction;
import com.emc.xcp.expressions.runtime.impl.ExpressionExecutionContext;

import java.util.ArrayList;
import java.util.List;

public class AspectFunctions implements FunctionClass {

	private static final String CATEGORY_TYPE_FRAGMENT = "Type Fragment";

	/**
	 * Fetches all the fragments attached to a document.
	 */
	@XcpFunction(category = CATEGORY_TYPE_FRAGMENT)
	public static List<String> getFragmentsAttached(String objectId) {
		List<String> aspectList = new ArrayList<String>();
		try {
			IDfSession session = getSession();
			IDfPersistentObject obj = (IDfPersistentObject) session
					.getObject(new DfId(objectId));
			// The cast assumes the fetched object implements IDfAspects; otherwise a
			// ClassCastException escapes, since only DfException is caught.
			IDfAspects aspect = (IDfAspects) obj;
			IDfList aspectsList = aspect.getAspects();
			for (int i = 0; i < aspectsList.getCount(); i++) {
				aspectList.add(aspectsList.getString(i));
			}

		} catch (DfException e) {
			// The checked DfException is rethrown unchecked, carrying the object id.
			throw new RuntimeException(
					"Could not get the attached aspect for the object "
							+ objectId, e);
		}
		return aspectList;
	}

	private static IDfSession getSession() {
		Object value = ExpressionExecutionContext.getContext("SESSION");
		IDfSession session = null;
		// A missing entry and a wrongly typed entry both end in the exception below.
		if (value != null && value instanceof IDfSession) {
			session = (IDfSession) value;

		} else {
			throw new RuntimeException(
					"Docbase session cannot be null. Set the Expression execution context before invoking the function.");
		}
		return session;
	}

	/**
	 * Tests whether a particular aspect is attached to a document.
	 */
	@XcpFunction(category = CATEGORY_TYPE_FRAGMENT)
	public static boolean isFragmentAttached(String objectId,
			String fragmentName) {
		List<String> aspects = getFragmentsAttached(objectId);
		// Matching uses String.equals, so it is exact and case-sensitive.
		return aspects.contains(fragmentName);
	}
}
