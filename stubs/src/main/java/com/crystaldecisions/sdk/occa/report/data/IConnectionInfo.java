// Stand-in for the report engine's connection of a table.
package com.crystaldecisions.sdk.occa.report.data;

import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;

public interface IConnectionInfo {
	PropertyBag getAttributes();

	void setAttributes(PropertyBag attributes);

	void setUserName(String userName);

	void setPassword(String password);

	void setKind(ConnectionInfoKind kind);
}
