package com.emc.xcp.bam.bamcommon.utils;

import org.springframework.web.context.request.RequestContextHolder;

public class SpringUtils {
    /**
     * this method check if we are on web context and return true if so.
     */
    public static boolean isOnWebContext(){
    	// Request attributes are bound to the current thread, so this is false on threads that
    	// serve no request.
    	return RequestContextHolder.getRequestAttributes()!=null;
    }
}
