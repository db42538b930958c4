package com.emc.xcp.bam.bamcommon.clientapp;

import com.emc.xcp.bam.bamcommon.services.login.LoginDocbaseService;

/**
 * Used for relogin in case of invalid session.
 * 
 */
public interface LoginPerformer {

	/**
	 * see {@link BamClientApplicationContext#login(com.emc.xcp.bam.baminfra.domain.bam.DocbaseLoginInfoDO, com.emc.xcp.bam.bamcommon.domain.bam.UserSettingsDO)}
	 * @throws Exception
	 */
	void login() throws Exception;

	/**
	 * Called before login() by BamClientApplicationContext.login(LoginPerformer).
	 */
	void setLoginDocbaseService(LoginDocbaseService loginDocbaseService);

}
