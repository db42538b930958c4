/*
 * Looks up a named application parameter in a repository: it opens a session for the given
 * docbase, reads the value and releases the session. Results are cached under
 * searchServiceConfigCache. A counter records how many lookups actually reach the repository.
 */
package com.emc.xcp.services.datasource.tasklist.rs;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.datasource.DataServiceException;
import com.googlecode.ehcache.annotations.Cacheable;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class ApplicationParameterResolver {

    private static final Logger LOGGER = Logger.getLogger(ApplicationParameterResolver.class);

    /**
     * Incremented only inside the private lookup, so results returned from the cache are not
     * counted.
     */
    private int callCount = 0;

    @Inject
    private SessionManagerProvider sessionManagerProvider;

    @Cacheable(cacheName = "searchServiceConfigCache")
    public String resolveParameter(String docbase, String namespace, String applicationParameterName) {
        IDfSessionManager sessionManager = sessionManagerProvider.getSessionManager();
        try {
            IDfSession session = sessionManager.getSession(docbase);
            try {
                // The session is released in finally whether the lookup succeeds or throws. Any
                // exception, including a failed cast of the value to String, is wrapped in a
                // DataServiceException that names the parameter, namespace and docbase.
                return resolveParameter(session, namespace, applicationParameterName);
            } finally {
                sessionManager.release(session);
            }
        } catch (Exception e) {
            throw new DataServiceException("Unable to retrieve application parameter "
                                           + applicationParameterName + "(namespace=" + namespace + ") in docbase " + docbase, e);
        }
    }

    private String resolveParameter(IDfSession session, String namespace, String applicationParameterName) throws DfException {
        incrementCallCount();
        LOGGER.debug("Loading application parameter definition for " +
                     namespace + ":" + applicationParameterName
                     + " from Docbase " + session.getDocbaseName());
        Object value = DocbaseUtils.getAppParameterValue(session, namespace, applicationParameterName);
        LOGGER.debug("Application parameter definition for " + namespace + ":" +
                        applicationParameterName + " = " + value);
        // The raw value is cast to String; a null value passes through as null, which the queue
        // resolver treats as unset and replaces with its default.
        return (String) value;
    }

    private synchronized void incrementCallCount() {
        callCount++;
    }

    public synchronized int getCallCount() {
        return callCount;
    }

}
