/*
 * Maps configured authentication mode names to DFC AuthType values through one shared instance,
 * built on the first getInstance call; callers then look a mode up with getAuthTypeFromMap.
 */
package com.emc.xcp.rest.security.util;

import com.emc.documentum.rest.dfc.AuthType;

import java.util.HashMap;
import java.util.Map;

public class AuthModeTypeUtility {
	
	private static AuthModeTypeUtility utility;

	private Map authTypeModeMap = new HashMap();

    private AuthModeTypeUtility() {
	    authTypeModeMap.put("basic", AuthType.PASSWORD);
	    authTypeModeMap.put("basic-kerberos", AuthType.KERBEROS_TGT);
	    authTypeModeMap.put("kerberos", AuthType.KERBEROS_TGT);
	    authTypeModeMap.put("ct-cas", AuthType.CAS_PROXY);
	    authTypeModeMap.put("principal", AuthType.PRINCIPAL);
	    authTypeModeMap.put("principal-basic", AuthType.PRINCIPAL);
	    authTypeModeMap.put("rsa", AuthType.RSA);
	    authTypeModeMap.put("siteminder", AuthType.SITEMINDER);
	}

    public static AuthModeTypeUtility getInstance(){
    	if(utility == null){
    		utility = new AuthModeTypeUtility();
    	}
    	return utility;
    }

	/**
	 * The lookup matches the exact key, so case matters: "kerberos" and "basic-kerberos" both give
	 * KERBEROS_TGT, while "Basic", null or any unlisted mode gives null.
	 */
	public AuthType getAuthTypeFromMap(String authMode) {
		AuthType authType = null;
		Object  authTypeObj = authTypeModeMap.get(authMode);
		if(null != authTypeObj){
			authType = (AuthType) authTypeObj;
		}
		return authType;
	}
	

}
