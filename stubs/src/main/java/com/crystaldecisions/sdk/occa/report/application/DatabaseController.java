// Stand-in for the report engine's database controller: keeps the tables, connections and data sources set on it.
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.data.ConnectionInfos;
import com.crystaldecisions.sdk.occa.report.data.Database;
import com.crystaldecisions.sdk.occa.report.data.Fields;
import com.crystaldecisions.sdk.occa.report.data.IConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.ITable;
import com.crystaldecisions.sdk.occa.report.data.Tables;
import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;

import java.io.Writer;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseController {
	private final Database database = new Database();
	private final Map<String, ResultSet> dataSources = new LinkedHashMap<String, ResultSet>();

	public Database getDatabase() {
		return database;
	}

	/** Binds the rows to the named table (an empty or null name is the report's only table). */
	public void setDataSource(ResultSet rows, String tableAlias, String tableName) {
		dataSources.put(tableName == null ? "" : tableName, rows);
	}

	public void setTableLocation(ITable oldTable, ITable newTable) {
		Tables tables = database.getTables();
		int i = tables.indexOf(oldTable);
		if (i < 0) {
			throw new IllegalArgumentException("No table " + oldTable.getName() + " in the report");
		}
		tables.set(i, newTable);
	}

	/** The distinct connections of the report's tables. */
	public ConnectionInfos getConnectionInfos(PropertyBag options) {
		ConnectionInfos infos = new ConnectionInfos();
		for (ITable table : database.getTables()) {
			if (table.getConnectionInfo() != null && !infos.contains(table.getConnectionInfo())) {
				infos.add(table.getConnectionInfo());
			}
		}
		return infos;
	}

	/**
	 * The fields and options are ignored; only tables holding this very connection object are
	 * switched.
	 */
	public void replaceConnection(IConnectionInfo oldConnection, IConnectionInfo newConnection, Fields fields, int options) {
		for (ITable table : database.getTables()) {
			if (table.getConnectionInfo() == oldConnection) {
				table.setConnectionInfo(newConnection);
			}
		}
	}

	/** Writes each bound data source as a tab-separated table, leaving its cursor before the first row. */
	void writeTo(Writer out) throws Exception {
		for (Map.Entry<String, ResultSet> source : dataSources.entrySet()) {
			ResultSet rows = source.getValue();
			ResultSetMetaData meta = rows.getMetaData();
			out.write("table: " + source.getKey() + "\n");
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				out.write((i > 1 ? "\t" : "") + meta.getColumnLabel(i));
			}
			out.write("\n");
			while (rows.next()) {
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					out.write((i > 1 ? "\t" : "") + rows.getString(i));
				}
				out.write("\n");
			}
			rows.beforeFirst();
		}
	}
}
