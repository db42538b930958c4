// Stand-in for the older report engine client document: the same plain document (no renderer), with its own controller type.
package com.crystaldecisions.reports.sdk;

public class ReportClientDocument extends com.crystaldecisions.sdk.occa.report.application.ReportClientDocument {

	protected DatabaseController newDatabaseController() {
		return new DatabaseController();
	}

	public DatabaseController getDatabaseController() {
		return (DatabaseController) super.getDatabaseController();
	}
}
