/*
 * Base REST controller that starts a fixed process from a typed POST body. The body is turned into
 * an InitiateProcessBean first. preExecuteProcessing then runs with the process name. Only after
 * that does the stateless execution run against the process URN. Any failure is reported as
 * E_FAILED_TO_INITIATE_WORKFLOW, with the process name as its message argument.
 */
package com.emc.xcp.services.process.rs;

import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.process.domain.InitiateProcessBean;
import com.emc.xcp.services.process.persistence.ProcessUtil;
import com.emc.xcp.services.process.persistence.StartWorkflow;

import javax.inject.Inject;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class AbstractInitiateStatelessProcessController<T> extends AbstractTypedController<T> 
{    
    /**
     * Identifies the process for executeStatelessProcess; processName is used for pre-processing
     * and error messages.
     */
    private String processURN;
    private String processName;

    @Inject
    private StartWorkflow startWorkflow;

    public AbstractInitiateStatelessProcessController(String processurn, String processname, Class<T> type) 
    {
        // The type goes to AbstractTypedController, which also supplies the exceptionUtil used
        // below.
        super(type);
        this.processURN = processurn;
        this.processName = processname;
    }

    @RequestMapping(method = RequestMethod.POST)
    @ResponseBody
    public void executeStatelessProcess(@RequestBody T input) 
    {
	    try 
	    {
	        // Runs before either StartWorkflow call, so a conversion failure starts nothing.
	        InitiateProcessBean initiateProcessBean = ProcessUtil.getInitiateProcessBean(input);
	        // Must precede executeStatelessProcess; both calls receive the same bean instance.
	        startWorkflow.preExecuteProcessing(processName, initiateProcessBean, true);
	        startWorkflow.executeStatelessProcess(processURN, initiateProcessBean);
	    }
	    catch (Exception e) 
	    {
	    	// Catches every Exception, checked or not, so callers only ever see the built
	    	// exception.
	    	throw exceptionUtil.buildException("E_FAILED_TO_INITIATE_WORKFLOW", 
	    			new String[] { this.processName }, e);
	    }
	}  
}
