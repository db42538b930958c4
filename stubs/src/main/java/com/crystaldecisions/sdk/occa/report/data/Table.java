// Stand-in for the report engine's table of a report: keeps its name, alias and connection.
package com.crystaldecisions.sdk.occa.report.data;

public class Table implements ITable {
	private String name;
	private String alias;
	private IConnectionInfo connectionInfo;
	private final Fields<IField> dataFields = new Fields<IField>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public IConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public void setConnectionInfo(IConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	public Fields<IField> getDataFields() {
		return dataFields;
	}
}
