package com.seldevia.bpm.utils;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.internal.util.SoftwareVersion;

import java.lang.reflect.Method;

public class Configuration {

	private Configuration(){
	}
	
	public static boolean isUseLightWeightSysObject(){
		return true;
	}
	
	public static boolean isServer66(IDfSession session) throws DfException{
		SoftwareVersion leftOuterJoinSupportVersion = new SoftwareVersion("6.6.0.001");
        SoftwareVersion currVersion = new SoftwareVersion(session.getServerVersion());
        return currVersion.compareTo(leftOuterJoinSupportVersion) > 0;
	}

	public static boolean isProcessEngine66(IDfSession session) throws DfException{
		// queryStr is not used; setDQL below carries the same text. A dmc_module named
		// ITaskListFactory under /System/Modules is taken as the sign of this engine level.
		String queryStr = "SELECT r_object_id FROM dmc_module WHERE object_name='ITaskListFactory' and FOLDER('/System/Modules')";
		IDfQuery query = new DfQuery();
		query.setDQL("SELECT r_object_id FROM dmc_module WHERE object_name='ITaskListFactory' and FOLDER('/System/Modules')");
		IDfCollection coll = null;
		try {
			coll = query.execute(session, IDfQuery.DF_QUERY);
			return coll.next();
		} finally {
			if(coll != null) {
				coll.close();
			}
		}
	}
    /**
     * Check if the content server version is later than 6.5.0.200.
     * 
     * @param session Connection with Content Server.
     * @return true if the content server version is later than 6.5.0.200
     * @throws DfException
     */
	public static boolean isServer65SP2(IDfSession session) throws DfException{
		SoftwareVersion pdmSupportVersion = new SoftwareVersion("6.5.0.200");
		SoftwareVersion currVersion = new SoftwareVersion(session.getServerVersion());
		return currVersion.compareTo(pdmSupportVersion) > 0;
	}	
    /**
     * Check if the content server supports process data model.
     * 
     * @param session Connection with Content Server.
     * @return true if process data model is supported by content server
     * @throws DfException
     */
	public static boolean isServerSupportsPDM(IDfSession session) throws DfException{
		// isServer60 uses the same threshold, so the two methods always agree.
		SoftwareVersion pdmSupportVersion = new SoftwareVersion("6.0.0.001");
		SoftwareVersion currVersion = new SoftwareVersion(session.getServerVersion());
		return currVersion.compareTo(pdmSupportVersion) > 0;
	}	
	
	/**
	 * Checks whether the server version is later than 6.0.0.001.
	 * @param session
	 * @return true, if version is later than 6.0.0.001.
	 * @throws DfException
	 */
	public static boolean isServer60(IDfSession session) throws DfException{
		SoftwareVersion pdmSupportVersion = new SoftwareVersion("6.0.0.001");
		SoftwareVersion currVersion = new SoftwareVersion(session.getServerVersion());
		return currVersion.compareTo(pdmSupportVersion) > 0;
	}	
    /**
     * Check if the content server version is later than 6.5.0.001.
     * 
     * @param session Connection with Content Server.
     * @return true if the content server version is later than 6.5.0.001
     * @throws DfException
     */
	public static boolean isServer65(IDfSession session) throws DfException{
		SoftwareVersion pdmSupportVersion = new SoftwareVersion("6.5.0.001");
		SoftwareVersion currVersion = new SoftwareVersion(session.getServerVersion());
		return currVersion.compareTo(pdmSupportVersion) > 0;
	}	

    public static void checkIfPDMSupported(IDfSession session) throws DfException {
	    if (!isServerSupportsPDM(session)) {
	        throw new DfException("Content Server does not support process data model");
	    }
    }
    
    /**
     * Check if the content server supports process parameter.
     * 
     * @param session Connection with Content Server.
     * @return true if process parameter is supported by content server
     * @throws DfException
     */
    public static boolean isServerSupportsProcessParameter(IDfSession session) throws DfException {
        // parameter_name is added with process data model
        IDfType typeObj = session.getType("dm_process");
        // A negative index means the dm_process type lacks the attribute, which is taken as no
        // support.
        return typeObj.findTypeAttrIndex("parameter_name") >= 0;
    }
    

    public static void checkIfProcessParameterSupported(IDfSession session) throws DfException {
        if (!isServerSupportsProcessParameter(session)) {
            throw new DfException("Content Server does not support process parameter");
        }
    }

    /**
     * Check if the content server supports sub-process model.
     * 
     * @param session Connection with Content Server.
     * @return true if sub-process is supported by content server
     * @throws DfException
     */
    public static boolean isServerSupportsSubProcess(IDfSession session) throws DfException {
        // act_group_name is added when sub process is supported
        IDfType typeObj = session.getType("dm_process");
        return typeObj.findTypeAttrIndex("act_group_name") >= 0;
    }

    public static void checkIfSubProcessSupported(IDfSession session) throws DfException {
        if (!isServerSupportsSubProcess(session)) {
            throw new DfException("Content Server does not support sub-process");
        }
    }

    /**
     * Check if the content server supports timer name.
     * 
     * @param session Connection with Content Server.
     * @return true if timer is supported by content server
     * @throws DfException
     */
    public static boolean isServerSupportsTimerName(IDfSession session) throws DfException {
        // pre_timer_name is added when timer name is supported
        IDfType typeObj = session.getType("dm_activity");
        return typeObj.findTypeAttrIndex("pre_timer_name") >= 0;
    }

    public static void checkIfTimerNameSupported(IDfSession session) throws DfException {
        if (!isServerSupportsTimerName(session)) {
            throw new DfException("Content Server does not support timer name");
        }
    }
    
    /**
     * Check if the cache mechanism is available on the classpath.
     * 
     * @return true if caching is supported
     */
    public static boolean isBPMCacheSupported() {
        // The check runs once and the result is cached in the static field. Concurrent first calls
        // may both probe the classpath, which gives the same answer either way.
        if (isBPMCacheSupported == null) {
            try {
                Class.forName(CACHEMANAGER);
                isBPMCacheSupported = true;
            } catch (Throwable e) {
                isBPMCacheSupported = false;
            }
        }
        return isBPMCacheSupported;
    }
    
    /**
     * Returns true when there is no cache to refresh, or when the reflective call succeeds.
     * Assigning err only changes the local parameter, so callers see just the false return.
     */
    public static boolean refreshAllCaches(Throwable err) {
        if (Configuration.isBPMCacheSupported()) {
            String absoluteCacheManagerFactoryClassName = "com.emc.documentum.bpm.infra.cache.extension.CacheManagerFactory";
            try {
                // The factory is reached by reflection, so this class still loads when the cache
                // library is absent.
                Class cacheManagerFactory = Class.forName(absoluteCacheManagerFactoryClassName);
                Method m = cacheManagerFactory.getMethod("refreshAllCaches", new Class[] {});
                m.invoke(null, new Object[] {});
                return (true);
            } catch (Throwable e) {
                err = e;
            }
        } else {
            return true;
        }
        return false;
    }

    
    private static Boolean isBPMCacheSupported = null;
    private static final String CACHEMANAGER = "com.emc.documentum.bpm.infra.cache.CacheManager";
}
