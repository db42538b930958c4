/*
 * Base REST controller whose POST handler starts a named process from the typed body. It returns
 * the string that StartWorkflow.startInstance produces. Only DfException is turned into
 * E_FAILED_TO_INITIATE_WORKFLOW with the process name; runtime exceptions pass through unchanged.
 */
package com.emc.xcp.services.process.rs;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.process.persistence.StartWorkflow;

import javax.inject.Inject;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class AbstractProcessCreateController<T> extends AbstractTypedController<T> 
{    
	private String processName;	
    @Inject
    private StartWorkflow startWorkflow;

    public AbstractProcessCreateController(String processName, Class<T> type) 
    {
        super(type);
        this.processName = processName;
    }

    @RequestMapping(method = RequestMethod.POST)
    @ResponseBody
    public String create(@RequestBody T input) 
    {
    	try 
    	{
    		// The whole request body is handed over as is; no bean conversion happens here, unlike
    		// the stateless controller.
    		return startWorkflow.startInstance(processName, input);
    	}
    	catch (DfException e) 
    	{
    		// exceptionUtil is inherited from AbstractTypedController.
    		throw exceptionUtil.buildException("E_FAILED_TO_INITIATE_WORKFLOW", new String[]{processName}, e);
    	}
    }

}
