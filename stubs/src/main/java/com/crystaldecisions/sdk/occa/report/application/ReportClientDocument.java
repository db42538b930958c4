// Stand-in for the report engine's client document; there is no report engine behind it: open reads the rpt file and keeps its path and bytes, data sources set on its controller are kept.
package com.crystaldecisions.sdk.occa.report.application;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

public class ReportClientDocument {
	private final DatabaseController databaseController = newDatabaseController();
	private final SubreportController subreportController = new SubreportController();
	private Locale locale;
	private String path;
	private byte[] content;

	protected DatabaseController newDatabaseController() {
		return new DatabaseController();
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public void open(Object reportPath, int openOptions) throws IOException {
		content = Files.readAllBytes(Paths.get(reportPath.toString()));
		path = reportPath.toString();
	}

	public boolean isOpen() {
		return path != null;
	}

	public void close() {
		path = null;
		content = null;
	}

	public DatabaseController getDatabaseController() {
		return databaseController;
	}

	public SubreportController getSubreportController() {
		return subreportController;
	}

	/** The document is its own report source: the viewer writes out what was set on it. */
	public Object getReportSource() {
		return this;
	}

	/** Writes the report file, its locale and the data bound to it, as plain text. */
	public void writeTo(Writer out) throws Exception {
		if (!isOpen()) {
			throw new IllegalStateException("The report document is not open");
		}
		out.write("report: " + path + " (" + content.length + " bytes), locale: " + locale + "\n");
		databaseController.writeTo(out);
	}
}
