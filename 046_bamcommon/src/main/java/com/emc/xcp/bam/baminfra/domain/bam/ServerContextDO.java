package com.emc.xcp.bam.baminfra.domain.bam;

import java.io.Serializable;

/**
 * Where the BAM server runs: host, port, web context and whether it is reached over SSL.
 */
public class ServerContextDO implements Serializable {

	private static final long serialVersionUID = -3427608195036224501L;

	private String host;
	private int port;
	private String context;
	/**
	 * Not a constructor argument, so SSL is off unless setSsl(true) is called.
	 */
	private boolean ssl = false;

	/**
	 * Host, port and context are fixed here and have no setters; only ssl can change later.
	 */
	public ServerContextDO(String host, int port, String context) {
		this.host = host;
		this.port = port;
		this.context = context;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getContext() {
		return context;
	}

	public boolean isSsl() {
		return ssl;
	}

	public void setSsl(boolean ssl) {
		this.ssl = ssl;
	}
}
