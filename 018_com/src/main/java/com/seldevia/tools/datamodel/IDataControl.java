/*
 * Defines a node in a tree of data controls. It covers navigating and editing the hierarchy, copy,
 * cut, paste and reordering, the name, data type and description, occurrence limits, nillability
 * and default values.
 */
package com.seldevia.tools.datamodel;

import java.util.List;

public interface IDataControl
{
	//hierarchy methods
	public IDataControl getChildAt(int index);
	public int getChildCount();
	public IDataControl getParent();
	public int getIndexOf(IDataControl node);
	public List<IDataControl> descendent();
	public boolean isDescendantOf(IDataControl theAncestor);
	public void insert(IDataControl child, int index);
	public void add(IDataControl child);
	public void destroy() throws DataException;
	public void setParent(IDataControl parent);
	public void cutFromParent(IDataControl removedChild);
	public IDataControl[] getPath();
	public boolean isNodeAncestor(IDataControl anotherNode);
	
	public void copy() throws DataException;
	public void cut() throws DataException;
	public IDataControl paste() throws DataException;
	public void moveUp() throws DataException;
	public void moveDown() throws DataException;
	
	public String getName();
	public void setName(String theNewVal) throws DataException;
	public boolean isNameValid(String theNewVal) throws DataException;
	
	
	/**
	 * DefaultValue chooses its checks by exact match on this string, such as "string", "integer",
	 * "dateTime" or "boolean". A null or empty result turns type checking off.
	 */
	public String getDataType();

	public void setDataType(String dataType) throws DataException;
	
	public String getDescription();
	public void setDescription(String description) throws DataException;
	
	public boolean isReferenceDataType();
	
	public String getXPath();
	
	//default values
	public DefaultValue getDefaultValue();
	/**
	 * DefaultValue calls getDataType, getName, getMinOccurs and getMaxOccurs on the control it
	 * holds.
	 */
	public String getSingleDefaultValue();
	public void setSingleDefaultValue(String theVal)
		throws DataException;
	public String getMultiDefaultValueAt(int theIdx);
	public void setMultiDefaultValueAt(String theVal, int theIdx)
		throws DataException;
	
	public boolean isRepeating();

	public int getControlType();
	
	public int getMinOccurs();
	public void setMinOccurs(int theMin);
	/**
	 * DefaultValue treats -1 from this method as no upper limit on the number of values.
	 */
	public int getMaxOccurs();
	public void setMaxOccurs(int theMax);

	public boolean isNillable();
	public void setNillable(boolean thisVal);
	
	public void evaluateCalculateFormula(String exp, Object val)
		throws DataException;
	
	//verify
	public void validate() throws DataException;
	
	public boolean isValid();
		
}
