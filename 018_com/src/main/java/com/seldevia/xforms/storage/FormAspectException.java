package com.seldevia.xforms.storage;

import com.seldevia.fc.common.DfException;

import java.util.HashMap;
import java.util.Map;

/**
 * this exception is created when the form attributes are stored into Documentum repository.
 *
 */
public class FormAspectException
    extends DfException
{
	/**
	 * Starts as an empty map, so the getter never returns null unless the setter has been given
	 * null.
	 */
	private Map<String, String> aspectAttrMap = new HashMap<String, String>();

    /**
     * create an exception
     * 
     * @param msgKey - message of the exception
     */
    public FormAspectException(String msgKey)
    {
       super(msgKey);
    }
    
    /**
     * The aspectAttrMap is a Map, whose key is the aspect attribute name, and value is error message.
     * 
     * @return <code>Map<String, String></code> the aspect attributes related error information
     */
    public Map<String, String> getAspectAttrMap() {
    	return this.aspectAttrMap;
    }
    
    /**
     * Replaces the map reference itself, so later changes made by the caller to that map show
     * through this exception.
     */
    public void setAspectAttrMap(Map<String, String> map) {
    	this.aspectAttrMap = map;
    }
}
