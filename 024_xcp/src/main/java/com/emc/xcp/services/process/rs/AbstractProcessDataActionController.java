/*
 * REST controller base that posts a typed body as a data action to a stateless process identified
 * by URN. A session manager and repository name are fetched from SessionManagerProvider on every
 * request and passed to StatelessProcessAdopter.postDataAction. Any exception becomes
 * E_FAILED_TO_INITIATE_WORKFLOW.
 */
package com.emc.xcp.services.process.rs;

import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.process.persistence.StatelessProcessAdopter;

import javax.inject.Inject;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public class AbstractProcessDataActionController<T> extends AbstractTypedController<T> 
{  
	@Inject
	private StatelessProcessAdopter processAdopter;

	@Inject
	private SessionManagerProvider sessionManagerProvider;

	private Class<T> inputType; 

	private String processURN;          

	/**
	 * The same class object is passed to the superclass and kept in inputType.
	 */
	public AbstractProcessDataActionController(String processURN, 
			Class<T> input) 
	{
		super(input);
		this.inputType = input;
		this.processURN = processURN;  
	}

	@RequestMapping(method = RequestMethod.POST)
	@ResponseBody
	public void post(@RequestBody T input) 
	{
		try 
		{
            // The provider is queried at request time, so each call uses the session manager
            // current at that moment.
            processAdopter.postDataAction(input, processURN, sessionManagerProvider.getSessionManager(), sessionManagerProvider.getRepository());
        }
		catch (Exception exp) 
		{
	    	// Unlike the initiate controllers, the message argument here is the process URN, not a
	    	// process name.
	    	throw exceptionUtil.buildException("E_FAILED_TO_INITIATE_WORKFLOW", 
	    			new String[] { this.processURN }, exp);
	    }
	}

}
