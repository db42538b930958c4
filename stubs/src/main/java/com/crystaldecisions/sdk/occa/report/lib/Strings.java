// Stand-in for the report engine's string list.
package com.crystaldecisions.sdk.occa.report.lib;

import java.util.ArrayList;

public class Strings extends ArrayList<String> implements IStrings {
	public String getString(int index) {
		return get(index);
	}
}
