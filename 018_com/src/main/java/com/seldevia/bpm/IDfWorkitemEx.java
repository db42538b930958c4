package com.seldevia.bpm;

import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

import java.util.List;

import org.w3c.dom.Element;

/**
 * The workitem instance object in Documentum.
 * <br><br>
 * Extends the {@link IDfWorkitem} interface with access to process variables.
 */
public interface IDfWorkitemEx extends IDfWorkitem {

	/**
     * Returns an object that represents the value of required primitive variable in this workitem. The data type of the value depends on the Java class of the variable.
     * <br>                                     
	 * @param variableName - the name of the primitive variable to be retrieved
	 * @return Object - the value of the required variable, or NULL if not assigned
	 * @throws DfException
	 */
    public Object getPrimitiveVariableValue(String variableName)
        throws DfException;


	/**
	 * Sets a Java object value to a primitive variable in this workitem.
	 * The object must have the variable's Java class.
     * <br>
	 * @param variableName - the name of the variable whose value is to be set
     * @param value - the object holding the value of the required variable. Must be an object of the corresponding Java class
	 * @throws DfException
	 */
    public void setPrimitiveObjectValue(String variableName, Object value)
        throws DfException;


	/**
     * Returns a List of objects that represents the values of required repeating primitive variable in this workitem.
     * The data type of the values depends on the Java class of the elements of this list.
     * <br>                                     
	 * @param variableName - the name of the repeating primitive variable to be retrieved
	 * @return List - a list of the values of the required variable
	 * @throws DfException
	 */	
    public List<Object> getRepeatingPrimitiveVariableValues(String variableName)
        throws DfException;

	 /**
	 * Sets a List of Java objects to a repeating primitive variable in this workitem.
     * The objects must have the variable's Java class.
     * <br>
     * @param variableName - the name of the variable whose value is to be set
     * @param value - the list of objects holding the value of the required variable. Each must be an object of the corresponding Java class
	 * @throws DfException
	 */
    public void setRepeatingPrimitiveObjectValues(String variableName, List<Object> value)
        throws DfException;




	/**
     * Returns the DOM representation for the value of the required structured data type variable of this workitem.
	 * <br> 	
	 * @param variableName - the name of the structured data type variable
	 * @return Element - the DOM element representing the structured data type value of the required variable
	 * @throws DfException
	 */
    public Element getStructuredDataTypeVariableValue(String variableName)
        throws DfException;


	/**
     * Sets a DOM Element to a structured data type variable in this workitem.
     * The DOM Element, the workflow variable and the structured data type of the variable must match.
     * For example, if the structured data type includes an attribute attr of an int type,
     * then the DOM Element with the corresponding tag is <attr> </attr>
     * <br>
	 * @param variableName - the name of the variable whose value is to be set
     * @param value - the structured data type value of the required variable. Must be the DOM Element representing such a type
	 * @throws DfException
	 */
    public void setStructuredDataTypeVariableValue(String variableName, Element value)
        throws DfException;





	/**
     * Returns the Java object's value of a primitive attribute nested in the specified root of a structured data type variable's value in this workitem.
	 * <br> 	
	 * @param variableName - the name of the structured data type variable with the required attribute
	 * @param attrName - the name of the attribute
	 * @return Object
	 * @throws DfException
	 */
    public Object getStructuredDataTypeAttrValue(String variableName, String attrName)
        throws DfException;

	/**
     * Returns an Array of Java object's values of a repeating primitive attribute nested in the specified root of a structured data type variable's value in this workitem.
	 * <br> 	
	 * @param variableName - the name of the structured data type variable with the required attribute
	 * @param attrName - the name of the attribute
	 * @return Object[]
	 * @throws DfException
	 */
    public Object[] getStructuredDataTypeAttrValues(String variableName, String attrName)
        throws DfException;
    
    
   
    /**
     * Sets a Java object to an attribute of the specified root of a structured data type variable. The object must have the attribute's Java class.
	 * <br> 	
	 * @param variableName - the name of the structured data type variable with the required attribute
	 * @param attrName - the name of the attribute to be set
     * @param value - the object holding the attribute's value. Must be an object of the corresponding Java class
	 * @throws DfException
	 */
    public void setStructuredDataTypeAttrValue(String variableName, String attrName, Object value)
        throws DfException;
    
    
    
    /**
     * Sets an Array of Java objects to a repeating primitive attribute nested in the specified root of a structured data type variable. Each object must have the attribute's Java class.
     * <br> 	
     * @param variableName - the name of the variable with the required structured data type attribute
     * @param attrName - the name of the attribute to be set
     * @param values - the objects holding the corresponding attribute's value. Must be objects of the corresponding Java class
	 * @throws DfException
	 */
    public void setStructuredDataTypeAttrValues(String variableName, String attrName, Object[] values)
        throws DfException;
    
	/**
	 * Returns the collection of package objects with their binding in this workitem
	 * <br>
	 * @return IDfList
	 * @throws DfException
	 */
	public IDfList getPackageObjectsWithBinding() 
		throws DfException;

	/**
	 * Returns all package objects (INCLUDING package participant) with their binding in this workitem
	 * <br>
	 * @return IDfList
	 * @throws DfException
	 */
	public IDfList getAllPackageObjectsWithBinding() 
		throws DfException;
}
