// Stand-in for the report engine's client document; there is no report engine behind it: open reads the rpt file and keeps its path and bytes, data sources set on its controller are kept.
// Without an engine the report's tables are read from the lines "table <name> <server type>" of the file (a report made for the stand-in).
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.data.ConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.Table;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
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

	/**
	 * openOptions is ignored here; the report engine uses it to choose how the report is opened.
	 */
	public void open(Object reportPath, int openOptions) throws IOException {
		content = Files.readAllBytes(Paths.get(reportPath.toString()));
		path = reportPath.toString();
		for (String line : new String(content, StandardCharsets.ISO_8859_1).split("\r?\n")) {
			String[] words = line.split(" ", 3);
			if (words.length == 3 && words[0].equals("table")) {
				Table table = new Table();
				table.setName(words[1]);
				table.setAlias(words[1]);
				table.setConnectionInfo(new ConnectionInfo());
				table.getConnectionInfo().getAttributes().put("Server Type", words[2]);
				databaseController.getDatabase().getTables().add(table);
			}
		}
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
