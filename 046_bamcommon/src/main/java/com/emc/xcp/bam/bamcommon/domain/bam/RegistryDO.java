/*
 * Holds one registry entry for a server: its name, a state string, a status string and the time it
 * was last touched. The class also publishes the state and status strings, four multipliers and a
 * parameter name for the cleanup timestamp. The setters do not check values against these
 * constants.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

import java.io.Serializable;
import java.sql.Timestamp;

public class RegistryDO implements Serializable {
	public static final String STATE_ACTIVE = "ACTIVE";
	public static final String STATE_STANDBY = "STANDBY";
	public static final String STATE_FAIL = "FAIL";
	public static final String STATE_OFF= "OFF";
	
	/**
	 * STATUS_ACTIVE has the same text as STATE_ACTIVE, and STATUS_FAIL the same as STATE_FAIL, so
	 * a string on its own does not show which set it came from.
	 */
	public static final String STATUS_ACTIVE = "ACTIVE";
	public static final String STATUS_ACTIVE_INFO = "ACTIVE_INFO";
	public static final String STATUS_ACTIVE_WARN = "ACTIVE_WARN";
	public static final String STATUS_ACTIVE_CRITICAL = "ACTIVE_CRITICAL";
	public static final String STATUS_FAIL = "FAIL";

	public static final int INFO_MULTIPLIER = 2;
	public static final int WARN_MULTIPLIER = 3;
	public static final int CRITICAL_MULTIPLIER = 4;
	public static final int FAIL_MULTIPLIER = 5;
	
	public static final String BAM_REGISTRY_CLEANUP_TIMESTAMP_PARAM_NAME = "cleanupTimeStamp";

	private String serverName;
	private String state;
	private String status;
	private Timestamp touchTime;

	public RegistryDO() {
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Timestamp getTouchTime() {
		return touchTime;
	}

	public void setTouchTime(Timestamp touchTime) {
		this.touchTime = touchTime;
	}

}
