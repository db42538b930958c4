package com.emc.xcp.processinstancelist;

import com.emc.xcp.datalist.common.IFactory;

import java.util.List;

/**
 * IProcessInstanceListFactory is responsible for instantiating
 * an IProcessInstanceList from the ProcessListService. It can create an
 * IProcessInstanceList of Process Instances along with the Types of
 * IProcessInstanceListObject and IProcessInstanceListContext for thisList.
 * The factory is also responsible for building the complete list of attribute
 * types associated with a particular type of IProcessInstanceListObject.
 */
public interface IProcessInstanceListFactory extends IFactory{
	
	/**
	 * Creates an IProcessInstanceList according to the Process Instance List context specified 
	 * (pre-defined query). The data refer to rows and start with the 0th row.
	 *@param context - Context for retrieving the result set i.e. the pre-defined query.
	 *@param start index in the result set
	 *@param limit Limits the number of rows in the list
	 */
	public IProcessInstanceList createProcessInstanceList(IProcessInstanceListContext context,
			int start, int limit) throws Exception;
	
	/**
	 * Returns a descriptor for the process instance list object that will be shown in the process instance.
	 * The descriptor defines the list of attributes available to the IProcessInstanceList and IProcessInstanceListContext
	 */
	public IProcessInstanceListObject getProcessInstanceListObject(IProcessInstanceListObject.ObjectName objName, String objType, String vVarSystemName);
	
	/*
	 * Returns a descriptor associated with a specific property of a TypeDescriptor. For
	 * each returned property, the factory also specifies whether the filter accepts single
	 * or multi-valued values.
	 */
	public IProcessInstanceListAttribute getProcessInstanceListAttributeType(IProcessInstanceListObject type, String attributeName);
	
	/**
	 * Returns a descriptor associated with a specific property of a TypeDescriptor
	 */
	public IProcessInstanceListAttribute getProcessInstanceListAttributeType(IProcessInstanceListAttribute.AttributeName attributeName);
	
	/**
	 * Returns a list of descriptors associated with a specific property of a TypeDescriptor. For
	 * each returned property, the factory also specifies whether the filter accepts single or
	 * multi-valued values.
	 */
	public List<IProcessInstanceListAttribute> getProcessInstanceListAttributeType(IProcessInstanceListObject type, List<String> attributeNames);
}
