/*
 * Exposes an expression function that looks up an object by id through the session stored in the
 * expression execution context and reports whether it is a materialized lightweight object.
 */
package com.emc.xcp.expressions.functions.lwso;

import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.XcpFunction;
import com.emc.xcp.expressions.runtime.impl.ExpressionExecutionContext;

public class LightweightSysObjectFunctions implements FunctionClass {
	private static final String CATEGORY_LIGHTWEIGHT_SYSOBJECT = "Lightweight SysObject";

    /**
     * Returns false both for unmaterialized lightweight objects and for objects of any other type,
     * logging the latter at debug level.
     */
    @XcpFunction(category = CATEGORY_LIGHTWEIGHT_SYSOBJECT)
	public static boolean isMaterialized(String objectId) {

		try {
			boolean isMaterialized = false;
			IDfSession session = getSession();
			IDfPersistentObject obj = session.getObject(new DfId(objectId));			
			if (obj instanceof IDfLightObject) {
				IDfLightObject lightObject = (IDfLightObject) obj;
				isMaterialized = lightObject.isMaterialized();
			}
			else {
				DfLogger.debug(LightweightSysObjectFunctions.class, "Object {0} is not a lightweight sysobject.", new String[] {objectId}, null );				
			}
			
			return isMaterialized;
		} catch (DfException e) {
			throw new RuntimeException("Error occurred while finding if the object is materialized " + objectId, e);
		}
	}

	/**
	 * The caller must put an IDfSession under the "SESSION" key of the execution context first; a
	 * missing or wrong-typed value fails at once.
	 */
	private static IDfSession getSession() {
		IDfSession session = null;
		Object value = ExpressionExecutionContext.getContext("SESSION");
		if (null != value && value instanceof IDfSession) {
			session = (IDfSession) value;
		} else {
			throw new RuntimeException(
					"Docbase session cannot be null. Set the Expression execution context before invoking the function.");
		}
		return session;
	}

}
