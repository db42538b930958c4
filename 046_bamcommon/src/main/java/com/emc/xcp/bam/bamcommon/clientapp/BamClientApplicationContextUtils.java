/*
 * Builds a BamClientApplicationContext around a new ClassPathXmlApplicationContext loaded from the
 * given classpath path and retargets its remoting proxies to serverContext; the longer overload
 * also logs in right away.
 */
package com.emc.xcp.bam.bamcommon.clientapp;

import com.emc.xcp.bam.bamcommon.domain.bam.UserSettingsDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamException;
import com.emc.xcp.bam.baminfra.domain.bam.DocbaseLoginInfoDO;
import com.emc.xcp.bam.baminfra.domain.bam.ServerContextDO;

import org.apache.commons.lang.Validate;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class BamClientApplicationContextUtils {
	public static BamClientApplicationContext createBamClientApplicationContext(
			final String path,
			final ServerContextDO serverContext,
			final DocbaseLoginInfoDO loginInfo,
			final UserSettingsDO userSettings) throws BamException {
		Validate.notNull(path, "path must not be null");
		Validate.notNull(loginInfo, "login must not be null");
		// Loading the XML creates and refreshes the Spring context, so bean definition errors
		// surface here.
		final BamClientApplicationContext clientApplicationContext = new BamClientApplicationContext(
				new ClassPathXmlApplicationContext(path));
			// serverContext is not checked here; changeServiceUrl rejects null with an
			// IllegalArgumentException.
			clientApplicationContext.changeServiceUrl(serverContext);
			// Runs after the URL change; a failed login throws BamException and the built context
			// is not returned.
			clientApplicationContext.login(loginInfo, userSettings);
		return clientApplicationContext;
	}

	public static BamClientApplicationContext createBamClientApplicationContext(
			final String path,
			final ServerContextDO serverContext) {
		Validate.notNull(path, "path must not be null");
		final BamClientApplicationContext clientApplicationContext = new BamClientApplicationContext(
				new ClassPathXmlApplicationContext(path));
			clientApplicationContext.changeServiceUrl(serverContext);
		return clientApplicationContext;
	}

}
