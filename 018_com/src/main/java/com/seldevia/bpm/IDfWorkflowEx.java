package com.seldevia.bpm;

import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

import java.util.List;

import org.w3c.dom.Element;

/**
 * The workflow instance object in Documentum.
 * <br><br>
 * Extends the {@link IDfWorkflow} interface with access to process variables.
 */
public interface IDfWorkflowEx extends IDfWorkflow {

	/**
	 * Returns the value of a primitive process variable of this workflow instance. The data type 
	 * of the value depends on the Java class of the variable.
	 * <br>                     
	 * @param variableName - the name of a primitive variable of a workflow
	 * @return Object - the value of the required variable, or NULL if not assigned
	 * @throws DfException
	 */
    public Object getPrimitiveVariableValue(String variableName)
        throws DfException;

    /**
     * Sets a Java object value to a primitive workflow variable. The workflow variable and the Java class of the object must match.
     * <br>
     * For example, for an attribute of an int type, the Java object must be an Integer class.
     * <br>
     * @param variableName - the name of the variable whose value is to be set
     * @param value - the object holding the value of the required variable. Must be an object of the corresponding Java class
	 * @throws DfException
     */
    public void setPrimitiveObjectValue(String variableName, Object value)
        throws DfException;



	/**
	 * Returns a List of objects that represents the values of the specified repeating primitive workflow variable. 
	 * The data type of the values depends on the Java class of the elements of this list.
     * <br>
	 * @param variableName - the name of a repeating primitive variable of a workflow instance
	 * @return List - a list of the values of the required variable
	 * @throws DfException
	 */	
    public List<Object> getRepeatingPrimitiveVariableValues(String variableName)
        throws DfException;    
   

	/**
	 * Sets a List of Java objects to a repeating primitive workflow variable. The workflow variable and the Java class of
	 * the objects must match, for example, for an attribute of an int type the Java object must be an Integer class.
     * <br>
     * @param variableName - the name of the variable whose value is to be set
     * @param value - the list of objects holding the value of the required variable. Each must be an object of the corresponding Java class
	 * @throws DfException
     */
    public void setRepeatingPrimitiveObjectValues(String variableName, List<Object> value)
        throws DfException;



	/**
	 * Returns the DOM representation for the value of the required structured data type variable of the workflow instance.
	 * <br> 	
	 * @param variableName - the name of a structured data type variable of a workflow instance
	 * @return Element - the DOM element representing the structured data type value of the required variable
	 * @throws DfException
	 */
    public Element getStructuredDataTypeVariableValue(String variableName)
        throws DfException;
   


    /**
     * Sets a DOM Element to a structured data type workflow variable.
     * <br>
     * The DOM Element, the workflow variable and the structured data type of the variable must match.
     * <br>
     * For example, if the structured data type includes an attribute "attr" of an int type,
     * then the DOM Element with the corresponding tag is <attr> </attr>
     * <br>
     * @param variableName - the name of the variable whose value is to be set
     * @param value - the structured data type value of the required variable. Must be the DOM Element representing such a type
	 * @throws DfException
     */
    public void setStructuredDataTypeVariableValue(String variableName, Element value)
        throws DfException;
    


	/**
	 * Returns the Java object's value of a primitive attribute nested in the specified root of the structured data type variable value in the workflow instance.
	 * <br> 	
	 * @param variableName - the name of the structured data type variable of a workflow instance
	 * @param attrName - the name of the primitive attribute nested in the variable
	 * @return Object
	 * @throws DfException
	 */
    public Object getStructuredDataTypeAttrValue(String variableName, String attrName)
        throws DfException;

	/**
	 * Returns an Array of Java object's values of a repeating primitive attribute nested in the specified root of the structured data type variable value.
     * <br>
     * @param variableName - the name of the structured data type variable of a workflow instance
     * @param attrName - the name of the repeating primitive attribute nested in the variable
     * @return Object[]
     * @throws DfException
     */
    public Object[] getStructuredDataTypeAttrValues(String variableName, String attrName)
        throws DfException;
    
    
   
    /**
     * Sets a Java object to a primitive attribute nested in the specified root of a structured data type variable. The object must have the attribute's Java class.
     * <br>
     * @param variableName - the name of the structured data type variable of a workflow instance
     * @param attrName - the name of the primitive attribute nested in the variable
     * @param value - the object holding the attribute's value. Must be an object of the corresponding Java class
	 * @throws DfException
     */
    public void setStructuredDataTypeAttrValue(String variableName, String attrName, Object value)
        throws DfException;
    
    
    
    /**
     * Sets an Array of Java objects to a repeating primitive attribute nested in the specified root of a structured data type variable. Each object must have the attribute's Java class.
     * <br>
     * @param variableName - the name of the structured data type variable of a workflow instance
     * @param attrName - the name of the primitive attribute nested in the variable
     * @param values - the Array of objects holding the corresponding attribute's values. Each must be an object of the corresponding Java class
	 * @throws DfException
     */
    public void setStructuredDataTypeAttrValues(String variableName, String attrName, Object[] values)
        throws DfException;

    
    /** Calendar attachment */

    /**
     * Sets a calendar that should be followed.
     * @param calendarId - the object id of the calendar object
	 * @throws DfException
     */
	public void setCalendar(IDfId calendarId)
		throws DfException;
	
	/**
	 * Removes the calendar from workflow.
	 * @throws DfException
	 */
	public void removeCalendar()
		throws DfException;

	/**
	 * Retrieves an object id of the calendar set on the workflow.
	 * @return the object id of the calendar object, NULL if calendar is not set
	 * @throws DfException
	 */
	public IDfId getCalendar()
		throws DfException;

	/**
	 * Sets the timer due date explicitly.
	 *
	 * @param timerId the timer object id.
	 * @param time the date to set.
	 * @throws DfException
	 */
	public void updateTimer(IDfId timerId, IDfTime time)
	throws DfException;

}
