// Stand-in for the report engine's subreport document.
package com.crystaldecisions.sdk.occa.report.application;

public interface ISubreportClientDocument {
	DatabaseController getDatabaseController();
}
