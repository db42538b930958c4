// Stand-in for the report engine's string list.
package com.crystaldecisions.sdk.occa.report.lib;

import java.util.List;

public interface IStrings extends List<String> {
	String getString(int index);
}
