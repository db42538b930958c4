// Stand-in for the report engine's connection: keeps what is set on it.
package com.crystaldecisions.sdk.occa.report.data;

import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;

public class ConnectionInfo implements IConnectionInfo {
	private PropertyBag attributes = new PropertyBag();
	/**
	 * No getters read these back, unlike the report engine's connection.
	 */
	private String userName;
	private String password;
	private ConnectionInfoKind kind;

	public PropertyBag getAttributes() {
		return attributes;
	}

	public void setAttributes(PropertyBag attributes) {
		this.attributes = attributes;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setKind(ConnectionInfoKind kind) {
		this.kind = kind;
	}
}
