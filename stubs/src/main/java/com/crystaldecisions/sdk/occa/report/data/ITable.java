// Stand-in for the report engine's table of a report.
package com.crystaldecisions.sdk.occa.report.data;

public interface ITable {
	String getName();

	void setName(String name);

	String getAlias();

	void setAlias(String alias);

	IConnectionInfo getConnectionInfo();

	void setConnectionInfo(IConnectionInfo connectionInfo);

	Fields<IField> getDataFields();
}
