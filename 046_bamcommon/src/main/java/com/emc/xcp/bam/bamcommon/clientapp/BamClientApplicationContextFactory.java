package com.emc.xcp.bam.bamcommon.clientapp;

import com.emc.xcp.bam.bamcommon.domain.bam.UserSettingsDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamException;
import com.emc.xcp.bam.baminfra.domain.bam.DocbaseLoginInfoDO;

import org.springframework.context.ApplicationContext;

/**
 * Usage: <br/>
 * <code>
 * 	BamClientApplicationContextFactory factory = ...;<br/>
 * 	DocbaseLoginInfoDO loginInfo  = new DocbaseLoginInfoDO();<br/>
 * 	loginInfo.setDocbaseName(..);<br/>
 * 	loginInfo.setPassword(..)<br/>
 * 	loginInfo.setUserName(..);<br/>
 * 	loginInfo.setServerContext(...); <br/>
 * 	<br/>
 *  BamClientApplicationContext appContext = factory.createApplicationContext(loginInfo, settings);<br/>
 * 	Object someBamService = appContext.getBean("someBamService");<br/><br/>
 *  ...<br/>
 *  appContext.login(loginInfo1, settings);<br/>
 *  appContext.login(loginInfo2, settings);<br/>
 * 
 */
public interface BamClientApplicationContextFactory {

	/**
	 * @param loginInfo
	 * @return {@link BamClientApplicationContext} with proxy services pointing at BAM server.
	 * @throws BamException 
	 */
	ApplicationContext createApplicationContext(DocbaseLoginInfoDO loginInfo, UserSettingsDO settings) throws BamException;

}
