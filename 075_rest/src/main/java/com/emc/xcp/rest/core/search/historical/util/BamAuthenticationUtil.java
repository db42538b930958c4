package com.emc.xcp.rest.core.search.historical.util;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfRuntimeException;
import com.emc.documentum.rest.dfc.RepositorySession;
import com.emc.documentum.rest.dfc.util.DfcSessions;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BamAuthenticationUtil {

	private final static Logger logger=LoggerFactory.getLogger(BamAuthenticationUtil.class);
	
	/**
	 * This method will prepare authorization information which will be
	 * added in request header Authorization as part of invoking BAM API
	 * @param dfcSessionRepository repository providing the current DFC session
	 * @return base64 encoded "user:ticket"
	 */
	public static String prepareauthorizatuionInformation(RepositorySession dfcSessionRepository) {
		
		String authorizationInformation =null;
		String userPassword=null;
				IDfSession session = null;
				String ticket=null;
				String user=null;
				try {
					
					// The session is always released in finally, even when getting the ticket
					// fails.
					session = dfcSessionRepository.getSession();
					user=session.getLoginInfo().getUser();
					// The ticket takes the place of a password, giving "user:ticket" as the Basic
					// credential.
					ticket = session.getLoginTicketEx(null, null, 0, true,
							null);
					userPassword=user+":"+ticket;
				} catch (DfException e) {
					logger.error("Failed to authenticate user "+user);
					throw new DfRuntimeException(e);
				}finally{
					if(session!=null){
						DfcSessions.release(session);
					}
				}
			//	prepare authentication information
				 authorizationInformation=new String(Base64.encodeBase64(userPassword.getBytes()));
			return authorizationInformation;
	
	}
	
}
