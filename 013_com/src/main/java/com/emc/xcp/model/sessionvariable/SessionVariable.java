package com.emc.xcp.model.sessionvariable;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.uievent.EventBasedExpression;

/**
 * EMF model of a session variable. Type and value are containment references, so setting one
 * detaches the previous object and adopts the new one. Repeating and cookieEnabled default to
 * false and description to null, and unsetting restores these values.
 */
public interface SessionVariable extends DataModel {

	/**
	 * Return description
	 * 
	 * @return
	 */
	public String getDescription();
	
	/**
	 * Set description
	 * 
	 * @param desc
	 */
	public void setDescription(String desc);
	
	/**
	 * Get data type
	 * @return
	 */
	public AttributeDataType getType();
	
	/**
	 * Set data type
	 * 
	 * @param dt
	 */
	public void setType(AttributeDataType dt);
	
	/**
	 * Get value
	 * 
	 * @return
	 */
	public EventBasedExpression getValue();
	
	/**
	 * Sets value
	 * 
	 * @param v
	 */
	public void setValue(EventBasedExpression v);
	
	/**
	 * Return repeating
	 * 
	 * @return
	 */
	public boolean isRepeating();
	
	/**
	 * Set repeating
	 * 
	 * @param r
	 */
	public void setRepeating(boolean r);
	
	/**
	 * Gets cookie enabled
	 * 
	 * @return
	 */
	public boolean isCookieEnabled();
	
	/**
	 * Set cookie enabled
	 * 
	 * @param cookie
	 */
	public void setCookieEnabled(boolean cookie);
}
