// Stand-in for the report engine's database of a report: holds its tables.
package com.crystaldecisions.sdk.occa.report.data;

public class Database {
	private final Tables tables = new Tables();

	public Tables getTables() {
		return tables;
	}
}
