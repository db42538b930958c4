/*
 * Builds and hands out the query-type descriptors a process instance list uses, each joined back
 * to the workflow type. A static block wires the workflow, attachment and process descriptors
 * once. getProcessInstanceListObjectType routes each ObjectName to one of three results: a shared
 * descriptor, a package descriptor cached per type and name, or a freshly built process-variable
 * descriptor. Every join is set up by calling setRelateToType, setSingleRelation and
 * addJoinQualification on the descriptor being built.
 */
package com.emc.xcp.processinstancelist.impl;

import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.impl.ObjectType;
import com.emc.xcp.processinstancelist.IProcessInstanceListObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Query metadata for process instance lists. The workflow, attachment and process types are shared
 * singletons, package types are cached by package type and name, and each process-variable lookup builds a
 * fresh object.
 */
public class ProcessInstanceListObject extends ObjectType implements IProcessInstanceListObject {
	/**
	 * Value attribute of a process-variable table, such as int_value. It stays null for every
	 * descriptor built with the three-argument constructor, which is what isProcessVariableType
	 * tests.
	 */
	private String m_pvAttr = null;
	/**
	 * These are declared with = null above the static block, and Java runs static initializers in
	 * text order. Moving the block above these declarations would reset the descriptors to null
	 * after it runs.
	 */
	private static IProcessInstanceListObject WORKFLOW_OBJ = null;
	private static IProcessInstanceListObject ATTACHMENT_OBJ = null;
	private static IProcessInstanceListObject PROCESS_OBJ = null;
	/**
	 * Keyed by package type and package name in getPackageObjectType and by type name in
	 * getAttachmentObjectType. This is a plain
	 * HashMap read and written without locking.
	 */
	private static Map<String, IProcessInstanceListObject> m_pkgObjMap = new HashMap<String, IProcessInstanceListObject>();
	
	static {
		// Workflow is built first and is the only descriptor marked primary. The attachment and
		// process descriptors below pass it as their join target, so it must exist before them.
		WORKFLOW_OBJ = new ProcessInstanceListObject("dm_workflow", false, true); 
		
		ATTACHMENT_OBJ = new ProcessInstanceListObject("dmi_wf_attachment", false, false);
		// Attachment rows match on attachment.r_workflow_id = workflow.r_object_id, with single
		// relation off.
		setJoinQualification(ATTACHMENT_OBJ, WORKFLOW_OBJ, "r_workflow_id", "r_object_id", false);
		
		PROCESS_OBJ = new ProcessInstanceListObject("dm_process", false, false);
		// Process matches on process.r_object_id = workflow.process_id and is marked a single
		// relation.
		setJoinQualification(PROCESS_OBJ, WORKFLOW_OBJ, "r_object_id", "process_id", true);
	}
	
	private static void setJoinQualification(IProcessInstanceListObject objecttype,
			IProcessInstanceListObject relatetotype, String attribute,
			String relateToAttribute, boolean isSingRel) {
		objecttype.setRelateToType(relatetotype);
		objecttype.setSingleRelation(isSingRel);
		objecttype.addJoinQualification(attribute, relateToAttribute);
	}
	
	/**
	 * Adds to the join filter of type a predicate type.r_object_id EQUAL
	 * relate-to-type.r_component_id, so type must already have its relate-to type set. The one
	 * caller ignores the returned filter.
	 */
	private static IFilterSpec getPackageJoinQualification(IProcessInstanceListObject type) {
		IFilterSpec filter = type.getJoinQualifications();
		filter.addComparisonPredicate(type, "r_object_id",
				IFilterSpec.ComparisonOperation.EQUAL, false, type.getRelateToType(),"r_component_id");
		return filter;
	}	
	
	private static void setPVJoinQualification(IProcessInstanceListObject objecttype) {
		// Every process-variable table joins as pv.workflow_id = workflow.r_object_id, as a single
		// relation against the shared workflow descriptor.
		setJoinQualification(objecttype, getProcessInstanceListObjectType(ObjectName.WORKFLOW,null,null), "workflow_id", "r_object_id", true);
	}
	
	private static void setPackagetJoinQualification(IProcessInstanceListObject objecttype,
			IProcessInstanceListObject relatetotype, String attribute,
			String relateToAttribute, boolean isSingRel, String tabelname, String objectname) {
		objecttype.setRelateToType(relatetotype);
		objecttype.setSingleRelation(isSingRel);
		objecttype.addJoinQualification(attribute, relateToAttribute);
		
		objecttype.addJoinQualification("r_package_type",tabelname, false);
		objecttype.addJoinQualification("r_package_name",objectname, false);
	}
	
	private static void setAttachmentJoinQualification(IProcessInstanceListObject objecttype,
			IProcessInstanceListObject relatetotype, String attribute,
			String relateToAttribute, boolean isSingRel) {
		objecttype.setRelateToType(relatetotype);
		objecttype.setSingleRelation(isSingRel);
		objecttype.addJoinQualification(attribute, relateToAttribute);		
	}	
	
	/**
	 * Only PACKAGE uses type and name; the other cases ignore them, which is why internal callers
	 * pass null. An ObjectName not listed here throws IllegalArgumentException.
	 */
	public static IProcessInstanceListObject getProcessInstanceListObjectType(ObjectName objectName,String type, String name) {
		switch (objectName) {
		case WORKFLOW:
			return WORKFLOW_OBJ;
		case PROCESS:
			return PROCESS_OBJ;
		case PACKAGE:
			return getPackageObjectType(type,name);		
		case ATTACHMENT:	
			return ATTACHMENT_OBJ;
		case PV_INTEGER:
			return getPVTypeObject(objectName);
		case PV_FLOAT:	
			return getPVTypeObject(objectName);
		case PV_BOOLEAN:	
			return getPVTypeObject(objectName);
		case PV_STRING:	
			return getPVTypeObject(objectName);			
		case PV_DATE:	
			return getPVTypeObject(objectName);
		case PV_INTEGER_REPEATING:	
			return getPVTypeObject(objectName);
		case PV_FLOAT_REPEATING:	
			return getPVTypeObject(objectName);
		case PV_BOOLEAN_REPEATING:	
			return getPVTypeObject(objectName);			
		case PV_STRING_REPEATING:	
			return getPVTypeObject(objectName);
		case PV_DATE_REPEATING:	
			return getPVTypeObject(objectName);				
		default:
			throw new IllegalArgumentException("Invalid type index:"
					+ objectName);
		}
	}
	
    /**
     * Builds a new descriptor on every call, so two requests for PV_STRING return distinct
     * objects. The cases differ only in table name and value attribute, and the repeating variants
     * use the _re tables. Default yields null, but the public router only sends PV names here.
     */
    private static IProcessInstanceListObject getPVTypeObject(ObjectName objectName) {
    	IProcessInstanceListObject objtype = null;
    	switch (objectName) {
		case PV_INTEGER:
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_integer","int_value", false, false);
			setPVJoinQualification(objtype);
			break;
		case PV_FLOAT:
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_double","double_value", false, false);
			setPVJoinQualification(objtype);
			break;
		case PV_BOOLEAN:
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_boolean","boolean_value", false, false);
			setPVJoinQualification(objtype);
			break;
		case PV_STRING:		
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_string","string_value", false, false);
			setPVJoinQualification(objtype);
			break;			
		case PV_DATE:
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_date","date_value", false, false);
			setPVJoinQualification(objtype);
			break; 
		case PV_INTEGER_REPEATING:	
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_int_re","int_value", false, false);
			setPVJoinQualification(objtype);
			break;
		case PV_FLOAT_REPEATING:
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_double_re","double_value", false, false);
			setPVJoinQualification(objtype);
			break;
		case PV_BOOLEAN_REPEATING:	
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_bool_re","boolean_value", false, false);
			setPVJoinQualification(objtype);
			break;			
		case PV_STRING_REPEATING:	
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_string_re","string_value", false, false);
			setPVJoinQualification(objtype);
			break;
		case PV_DATE_REPEATING:	
			objtype = new ProcessInstanceListObject("dmc_wfsd_element_date_re","date_value", false, false);
			setPVJoinQualification(objtype);
			break;				
		default:
			break;
    	}
    	return objtype;
	}
	private static IProcessInstanceListObject getPackageObjectType(String type, String name) {
		
		// The cache lookup uses both type and name, so each package type and name pair gets its
		// own entry.
		String key = type + "|" + name;
		// With type my_doc and name Contract the key is my_doc|Contract; a null type or name
		// becomes the text null in the key.
		IProcessInstanceListObject objtype = m_pkgObjMap.get(key);
		if(objtype == null) {
			objtype = new ProcessInstanceListObject(type, false, false);
			// The dmi_package descriptor joins the workflow on r_workflow_id = r_object_id and is
			// narrowed to this package type name and package name; the requested type then hangs
			// off it.
			IProcessInstanceListObject pkgobjtype = new ProcessInstanceListObject(
					"dmi_package", false, false);
			setPackagetJoinQualification(pkgobjtype,
					getProcessInstanceListObjectType(ObjectName.WORKFLOW,null,null),
					"r_workflow_id", "r_object_id", false, objtype.getTypeName(), name);
			objtype.setIsVersionable(true);
			// setRelateToType must run before getPackageJoinQualification, which reads the
			// relate-to type to build the r_component_id comparison.
			objtype.setRelateToType(pkgobjtype);
			objtype.setSingleRelation(true);
			getPackageJoinQualification(objtype);
			
			m_pkgObjMap.put(key, objtype);
		}
		return objtype;
	}
	
	private static IProcessInstanceListObject getAttachmentObjectType(String type) {
		
		// Shares m_pkgObjMap with package lookups but keys by the bare type name, with no name
		// part and no separator.
		IProcessInstanceListObject objtype = m_pkgObjMap.get(type);
		if(objtype == null) {
			objtype = new ProcessInstanceListObject(type, false, false);
			setAttachmentJoinQualification(objtype, 
					getProcessInstanceListObjectType(ObjectName.WORKFLOW,null,null),
					"r_workflow_id", "r_object_id", false);
			m_pkgObjMap.put(type, objtype);
		}
		return objtype;
	}	
	
	public ProcessInstanceListObject(String tableName, String attrname,
			boolean isPseudo, boolean isPrimary) {
		super(tableName, isPseudo, isPrimary);
		m_pvAttr = attrname;
	}
	public ProcessInstanceListObject(String tableName, boolean isPseudo,
			boolean isPrimary) {
		super(tableName, isPseudo, isPrimary);		
	}
	
	@Override
	public boolean isProcessVariableType() {
		if(m_pvAttr != null && m_pvAttr.length() > 0) {
			return true;		
		}
		return false;
	}
	
	@Override
	public String getProcessVarValueAttr() {
		return m_pvAttr;
	}
}
