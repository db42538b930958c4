package com.emc.xcp.bam.baminfra.domain.bam;

import java.io.Serializable;

/**
 * What a login to a repository needs: user name, password (or login ticket), repository name,
 * and the BAM server the login goes through.
 */
public class DocbaseLoginInfoDO implements Serializable {

	private static final long serialVersionUID = 6208467390327465812L;

	private String userName;
	private String password;
	private String docbaseName;
	/**
	 * Neither constructor sets this, so it stays null until setServerContext is called.
	 * ServerContextDO must stay Serializable, or serializing this object fails.
	 */
	private ServerContextDO serverContext;

	public DocbaseLoginInfoDO() {
	}

	/**
	 * Leaves serverContext null; set it separately when the login goes through a BAM server.
	 */
	public DocbaseLoginInfoDO(String userName, String password, String docbaseName) {
		this.userName = userName;
		this.password = password;
		this.docbaseName = docbaseName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDocbaseName() {
		return docbaseName;
	}

	public void setDocbaseName(String docbaseName) {
		this.docbaseName = docbaseName;
	}

	public ServerContextDO getServerContext() {
		return serverContext;
	}

	public void setServerContext(ServerContextDO serverContext) {
		this.serverContext = serverContext;
	}
}
