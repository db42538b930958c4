/*
 * A filter predicate for a string search on one attribute, which adds a search operation and a
 * search value to the attribute predicate it extends. Equality extends the superclass check with
 * these two fields.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IStringSearchPredicate;

public class StringSearchPredicate extends  AttributeValuePredicate implements IStringSearchPredicate 
{
    public StringSearchPredicate (IAttrDescriptor attr,	IFilterSpec.StringSearchOperation operation) 
    {
        super (attr);
		setOperation(operation);
    }
	
    public IFilterSpec.StringSearchOperation getOperation ()
    {
        return m_operation;
    }
	
    public void setOperation (IFilterSpec.StringSearchOperation operation)
    {
    	this.m_operation = operation;
    }
	
    public Object getValue ()
    {
        return m_obj;
    }
	
    public void setValue (Object obj)
    {
    	m_obj  = obj;
    }
	
    public boolean equals (Object obj)
    {
    	boolean isEqual = super.equals(obj);
    	if(isEqual)
    	{
    		// If obj passes the superclass check but is not a StringSearchPredicate, it still
    		// counts as equal.
    		if(obj instanceof StringSearchPredicate)
    		{
    			StringSearchPredicate otherobj = (StringSearchPredicate)obj;
    			// Operations are compared by reference. Values are compared with Util.isEqual, so
    			// two null values match.
    			if(getOperation() != otherobj.getOperation() || 
    					!Util.isEqual(getValue(), otherobj.getValue()))
    			{
    				isEqual = false;
    			}
    		}
    	}
        return isEqual;
    }
    
    public int hashCode()
    {
    	// Uses only the superclass hash, which stays consistent because objects equal here are
    	// also equal to the superclass.
    	return super.hashCode();
    }
    private Object m_obj;
    private IFilterSpec.StringSearchOperation m_operation;
}
