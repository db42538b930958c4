// Stand-in for the report engine's property bag.
package com.crystaldecisions.sdk.occa.report.lib;

import java.util.HashMap;

public class PropertyBag extends HashMap<String, Object> {
	public void putStringValue(String key, String value) {
		put(key, value);
	}
}
