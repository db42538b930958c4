/*
 * Builds a Spring ApplicationContext for a client session by passing a configured context path and
 * server context, together with the per-call login info and user settings, to
 * BamClientApplicationContextUtils. The two configured values come either from the two-argument
 * constructor or from the setters, and must be set before createApplicationContext runs, since
 * they are passed on unchecked.
 */
package com.emc.xcp.bam.bamcommon.clientapp.impl;

import com.emc.xcp.bam.bamcommon.clientapp.BamClientApplicationContextFactory;
import com.emc.xcp.bam.bamcommon.clientapp.BamClientApplicationContextUtils;
import com.emc.xcp.bam.bamcommon.domain.bam.UserSettingsDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamException;
import com.emc.xcp.bam.baminfra.domain.bam.DocbaseLoginInfoDO;
import com.emc.xcp.bam.baminfra.domain.bam.ServerContextDO;

import org.springframework.context.ApplicationContext;

public class BasicBamClientApplicationContextFactory implements BamClientApplicationContextFactory {

	private String applicationContextPath;
	private ServerContextDO serverContext;

	public void setApplicationContextPath(String applicationContextPath) {
		this.applicationContextPath = applicationContextPath;
	}

	public void setServerContext(ServerContextDO serverContext) {
		this.serverContext = serverContext;
	}

	/**
	 * No-argument form for setter-based wiring; both fields stay null until the setters run.
	 */
	public BasicBamClientApplicationContextFactory() {

	}

	public BasicBamClientApplicationContextFactory(String applicationContextPath, ServerContextDO serverContext) {
		this.applicationContextPath = applicationContextPath;
		this.serverContext = serverContext;
	}

	public ApplicationContext createApplicationContext(DocbaseLoginInfoDO loginInfo,
			UserSettingsDO userSettings) throws BamException {

		return BamClientApplicationContextUtils.createBamClientApplicationContext(
				applicationContextPath, serverContext, loginInfo, userSettings);
	}
}
