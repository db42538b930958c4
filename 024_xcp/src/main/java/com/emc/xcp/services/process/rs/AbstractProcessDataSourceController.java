/*
 * Shared base for GET controllers that feed request data to a stateless process and read typed
 * results back. Subclasses call executeSWE. It passes the input class, the output class from
 * getType(), the servlet request, the URN and the current session manager and repository to
 * StatelessProcessAdopter.getDataSourceResult, and wraps any exception as
 * E_FAILED_TO_INITIATE_WORKFLOW.
 */
package com.emc.xcp.services.process.rs;

import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.process.persistence.StatelessProcessAdopter;

import java.util.List;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

public abstract class AbstractProcessDataSourceController<I,O> extends AbstractTypedController<O> 
{    
	@Inject
	private StatelessProcessAdopter processAdopter;

	@Inject
	private SessionManagerProvider sessionManagerProvider;
    
    private Class<I> inputType; 
    
    private String processURN;          

	/**
	 * The output class goes to the superclass, so getType() returns it later; the input class is
	 * kept locally.
	 */
	public AbstractProcessDataSourceController(String processURN,  Class<I> input, Class<O> output)
    {
        super(output);
        this.inputType = input;
        this.processURN = processURN;        
    }
    
    /**
     * Protected so only subclasses call it; the list is returned exactly as the adopter produced
     * it, null included.
     */
    protected List<O> executeSWE(HttpServletRequest request)
    {
    	List<O> outputObjectList = null;
        try
        {
        	outputObjectList = processAdopter.getDataSourceResult(inputType, getType(), request, processURN, 
        			sessionManagerProvider.getSessionManager(), sessionManagerProvider.getRepository());
        }
        catch(Exception exp){
        	// Failures carry the process URN as the message argument.
        	throw exceptionUtil.buildException("E_FAILED_TO_INITIATE_WORKFLOW", 
	    			new String[]{processURN}, exp);
        }
        return outputObjectList;

    }
    
}
