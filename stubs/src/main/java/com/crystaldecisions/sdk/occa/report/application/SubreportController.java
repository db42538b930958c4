// Stand-in for the report engine's subreport controller: no report engine reads the rpt, so a document has no subreports.
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.data.Database;
import com.crystaldecisions.sdk.occa.report.lib.IStrings;
import com.crystaldecisions.sdk.occa.report.lib.Strings;

public class SubreportController {

	public IStrings getSubreportNames() {
		return new Strings();
	}

	/**
	 * Throws for every name here; the report engine returns the named subreport's document.
	 */
	public ISubreportClientDocument getSubreport(String name) {
		throw new IllegalArgumentException("No subreport " + name + " in the report");
	}

	public Database getSubreportDatabase(String name) {
		return getSubreport(name).getDatabaseController().getDatabase();
	}
}
