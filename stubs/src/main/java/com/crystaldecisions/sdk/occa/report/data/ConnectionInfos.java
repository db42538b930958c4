// Stand-in for the report engine's connection list.
package com.crystaldecisions.sdk.occa.report.data;

import java.util.ArrayList;

public class ConnectionInfos extends ArrayList<IConnectionInfo> {
	public IConnectionInfo getConnectionInfo(int index) {
		return get(index);
	}
}
