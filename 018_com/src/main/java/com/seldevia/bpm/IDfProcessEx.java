package com.seldevia.bpm;

import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * The process object in Documentum.
 */
public interface IDfProcessEx extends IDfProcess {

	/** Name of the relationship that is used for storing attached forms to a process. */
    public static final String PROCESS_FORM_RELATION_NAME = "dm_process_form";

    /** Process variable management interface. */

    public void addVariable(String name, IDfPrimitiveType primitiveType)
            throws ProcessVariableExistsException, DfException;

    /**
     * A null or empty-string default value is replaced by the primitive type's default when read
     * back through the metadata.
     */
    public void addVariable(String name, IDfPrimitiveType primitiveType, Object defaultValue)
            throws ProcessVariableExistsException, DfException;

    public void addVariable(String name, IDfPrimitiveType primitiveType, Object defaultValue, IDfACL acl)
            throws ProcessVariableExistsException, DfException;

    /**
     * The variable's default value is derived from the type's default XML instance rather than
     * supplied by the caller.
     */
    public void addVariable(String name, IDfStructuredDataType structuredDataType)
            throws ProcessVariableExistsException, DfException;

    public void addVariable(String name, IDfStructuredDataType structuredDataType, IDfACL acl)
            throws ProcessVariableExistsException, DfException;

    /**
     * Throws ProcessVariableNotFoundException rather than returning null when no variable has this
     * name.
     */
    public IDfProcessVariableMetaData getVariableMetaData(String name)
            throws ProcessVariableNotFoundException, DfException;

    public String[] getVariableNames()
            throws DfException;

    /**
     * Removing an unknown name is reported by ProcessVariableNotFoundException.
     */
    public void removeVariable(String name)
            throws DfException, ProcessVariableNotFoundException;
    
    /**
     * Note the naming difference: the getter is singular "Variable" while the setter below is
     * plural "Variables"; both refer to the default ACL applied to new variables.
     */
    public IDfACL getDefaultProcessVariableACL()
        throws DfException;

    public void setDefaultProcessVariablesACL(IDfACL acl)
        throws DfException;
    
    /**
     * Per-variable ACL, as opposed to the process-wide default above.
     */
    public IDfACL getProcessVariablesACL(String varName)
        throws DfException;

    public void setProcessVariableACL(String varName, IDfACL acl)
        throws DfException;
    
	/**
     * Returns the object id of the workflow/process that variable with a specified name belongs to.
     * @param varName - the name of the variable.
     * @return the id of either workflow or process object that variable belongs to
	 * @throws DfException
	 */
    public IDfId getParentObjectId(String varName)
        throws DfException;

    /** CorrelationSet management interface. */

    public CorrelationSet createCorrelationSet(String name);

    /**
     * Counterpart of createCorrelationSet; none of these correlation set methods declare
     * DfException.
     */
    public CorrelationSet getCorrelationSet(String name);

    public void removeCorrelationSet(String name);

    public String[] getCorrelationSetNames();

    /**
     * Ids of forms attached to the process through the dm_process_form relation named above.
     */
    public IDfList getFormIds()
        throws DfException;

    /**
     * Calendar attachment mirrors the workflow-level methods on IDfWorkflowEx.
     */
    public void setCalendar(IDfId calendarId)
	    throws DfException;

	public void removeCalendar()
		throws DfException;

	public IDfId getCalendar()
		throws DfException;
	
    /**
     * Process parameterization.
     * Returns a set of process parameter names.
     * @return array of strings: the process parameter names
	 * @throws DfException
     */
    public String[] getParameterNames()
    	throws DfException;
    
    /**
     * Adds new process parameter.
     * @param name - the name of the process parameter
     * @param description - an optional description
     * @param ptype - the primitive type of the process parameter
     * @param value - the value of the process parameter
	 * @throws DfException
     */
    public void addParameter(String name, String description, IDfPrimitiveType ptype, Object value)
		throws DfException;

    /**
     * Removes the process parameter.
     * @param name - the name of the process parameter
	 * @throws DfException
     */
    public void removeParameter(String name)
    	throws DfException;
    
    /**
     * @param name - the name of the process parameter
     * @return IDfProcessParameterMetaData object
	 * @throws DfException
     */
    public IDfProcessParameterMetaData getParameterMetaData(String name)
    	throws DfException;

    /**
     * Sets the value of the process parameter.
     * @param name - the name of the process parameter
     * @param value - the Object to be stored
	 * @throws DfException
     */
    public void setPrimitiveParameterValue(String name, Object value)
		throws DfException;
    
    /**
     * Gets the Object value assigned to the process parameter.
     * @param name - the name of the parameter
     * @return Object - the value of the parameter
	 * @throws DfException
     */
    public Object getPrimitiveParameterValue(String name)
		throws DfException;

    /**
     * Prints (on the console) all parameters associated with this process template.
	 * @throws DfException
     */
    public void printParameters()
	    throws DfException;

    /**
     * Process parameter form management.
     * Returns the object id of the form associated with process parameters.
     * @return - the object id, NULL if form is not set
	 * @throws DfException
     */
    public IDfId getParameterFormId()
    	throws DfException;
    
	/**
     * Sets the form to be used for persisting parameters.
	 * @throws DfException
     */
    public void setParameterFormId(IDfId formId)
    	throws DfException;

    /**
     * Process activity group management.
     * Returns the object id of the activity group by name.
     * @param groupName - the name of the group
     * @return - id of activity group, NULL if group cannot be found in this process
	 * @throws DfException
     */
    public IDfId getActGroupIdByName(String groupName)
    	throws DfException;
    
    
	/**
     * Target namespace management
	 * @throws DfException
     */
    public void setTargetNamespaceURI(String targetNamespaceURI) 
    	throws DfException;
	/**
	 * Counterpart of setTargetNamespaceURI.
	 */
	public String getTargetNamespaceURI() 
		throws DfException;

    /**
     * Returns flag indicating that the process has at least one aborted workflow attached to it.
     * <br>
     * Aborted workflows can be destroyed.    
     * <br>
	 * @return true if there are aborted workflows
	 * @throws DfException
     */
    public boolean hasAbortedWorkflow() throws DfException;  

    /**
     * Destroys all aborted workflow instances attached to a process.
	 * @throws DfException
     */
    public void destroyAbortedWorkflows() throws DfException;  
    
    /**
     * Destroys all workflow instances attached to a process.
	 * @throws DfException
     */
    public void destroyAllWorkflows() throws DfException;
    
    /**
     * Set BPM system name for process instance.
     * @param systemname the system name
	 * @throws DfException
     */
    public void setSystemName(String systemname) 
    	throws DfException;
    
	/**
	 * Get the BPM system name of the process instance.
	 * @return System name
	 * @throws DfException
     */
	public String getSystemName() 
		throws DfException;
	
}
