/*
 * Looks up an application parameter value by namespace and name through DocbaseUtils on the given
 * session, and returns it as a String while counting every lookup. resolveParameter is the public
 * entry and turns any failure into a DataServiceException. getCallCount reports the running count
 * under the same lock as the increment.
 */
package com.emc.xcp.rest.search.tasklist;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.rest.search.commons.DataServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ApplicationParameterResolver  {
	
	
	private static final Logger logger = LoggerFactory.getLogger(ApplicationParameterResolver.class);

	/**
	 * Number of lookups attempted by this bean; it is read and written only inside the two
	 * synchronized methods.
	 */
	private int callCount = 0;


	public String resolveParameter(IDfSession session, String namespace, String applicationParameterName) {
		// Catches every Exception, so a DfException and a ClassCastException from a non-String
		// value both surface as DataServiceException.
		try {
			return resolveParam(session, namespace, applicationParameterName);
		} catch (Exception e) {
			throw new DataServiceException("Unable to retrieve application parameter "+applicationParameterName+"(namespace="+namespace+") in docbase ", e);
		} 		
	}

	private String resolveParam(IDfSession session, String namespace, String applicationParameterName) throws DfException {
		// Counted before the lookup, so failed lookups are counted too.
		incrementCallCount();
		logger.debug("Loading application parameter definition for "+namespace+":"+applicationParameterName+" from Docbase "+session.getDocbaseName());
		
		Object value = DocbaseUtils.getAppParameterValue(session, namespace, applicationParameterName);
		logger.debug("Application parameter definition for "+namespace+":"+applicationParameterName+" = "+value);
		return (String) value;
	}
	
	private synchronized void incrementCallCount() {
		callCount++;
	}
	
	public synchronized int getCallCount() {
		return callCount;
	}

}
