/*
 * Attribute descriptors for process instance lists, each tied to an object type and an attribute
 * name. Two shared descriptors cover the workflow name and the process system name and are
 * returned by an enum lookup; other descriptors are built directly. For a process variable type,
 * building a descriptor redirects it to the type's value attribute. It also registers a join
 * qualification on object_name, so the joined variable row is the one named by the attribute.
 */
package com.emc.xcp.processinstancelist.impl;

import com.emc.xcp.datalist.common.IComparisonPredicate;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.impl.AttrDescriptor;
import com.emc.xcp.processinstancelist.IProcessInstanceListAttribute;
import com.emc.xcp.processinstancelist.IProcessInstanceListObject;

public class ProcessInstanceListAttribute extends AttrDescriptor implements IProcessInstanceListAttribute {
 
  /**
   * Built once at class load with no package type or name, and returned for every WORKFLOW_NAME
   * lookup, so all callers share this instance.
   */
  private static IProcessInstanceListAttribute WF_OBJECT_NAME = new ProcessInstanceListAttribute(
  		ProcessInstanceListObject.getProcessInstanceListObjectType(
  		IProcessInstanceListObject.ObjectName.WORKFLOW, null, null), "object_name");
  
  private static IProcessInstanceListAttribute PROCESS_SYS_NAME = new ProcessInstanceListAttribute(
  		ProcessInstanceListObject.getProcessInstanceListObjectType(
  		IProcessInstanceListObject.ObjectName.PROCESS, null, null), "system_name");

  private IProcessInstanceListObject m_type;
  private String m_attr;
  private String m_pvName;

	/**
	 * Any AttributeName other than the two handled throws IllegalArgumentException.
	 */
	public static IProcessInstanceListAttribute getProcessInstanceListAttributeType( IProcessInstanceListAttribute.AttributeName attr ) {
		switch( attr ) {

			case WORKFLOW_NAME:
				return WF_OBJECT_NAME;
			case PROCESS_SYSTEM_NAME:
				return PROCESS_SYS_NAME;	
				
			default:
				throw new IllegalArgumentException("Invalid attr index:"+attr);
		}
	}
  
   public ProcessInstanceListAttribute(IProcessInstanceListObject type, String attr) {
    // The superclass receives the name as passed, while getAttr below returns the redirected value
    // attribute for process variables.
    super(type, attr);
    m_type = type;
    m_attr = attr;

    //If process variable, patch join qualification
    if(type.isProcessVariableType()){
    	// Example: a variable named amount sets m_pvName to amount and m_attr to the type's value
    	// attribute. It then adds object_name = amount to the join qualifications unless an equal
    	// one already exists.
    	boolean add = true;
		m_pvName = attr;
	    m_attr = type.getProcessVarValueAttr();
		IFilterSpec filterSpec = type.getJoinQualifications();

		int count = filterSpec.getPredicateCount();
		for(int i = 0; i < count; i++){
			IPredicate pred = filterSpec.getPredicate(i);
			// Assumes each join qualification on the type is a comparison predicate.
			IComparisonPredicate compPred = (IComparisonPredicate) pred;
			// Only qualifications on this same type count, so building several descriptors for one
			// variable adds its join only once.
			if(!compPred.getType().equals(type))
				continue;
			if(compPred.getAttribute().getAttr().equals("object_name") &&
					compPred.getValue().equals(attr)){
				add = false;
				break;
			}
		}
		if(add)
			type.addJoinQualification("object_name", attr, false);
    }
  }


  public IProcessInstanceListObject getType() {
    return m_type;
  }

  public String getAttr() {
    return m_attr;
  }
}
