/*
 * Describes the docbase tables a task-list query can reach and how each one joins back toward the
 * queue item, the only primary type here. Fixed types are built once in the static block and
 * returned by index from getTaskListObjectType. Process-variable types for indices 7 to 11 are
 * built anew on each lookup and joined to the workflow. Package types are built per table name,
 * linked through a dmi_package type to the workitem, and cached. Every join is recorded on the
 * type itself through setRelateToType, setSingleRelation and addJoinQualification.
 */
package com.emc.xcp.tasklist.impl;

import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.impl.ObjectType;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.HashMap;
import java.util.Map;

public class TaskListObjectType extends ObjectType implements
		ITaskListObjectType {

	private String m_tableName = null;
	/**
	 * Value column for process-variable types; only the four-argument constructor sets it, and
	 * isProcessVariableType is true only when it is non-empty.
	 */
	private String m_pvAttr = null;

	private static TaskListObjectType QUEUEITEM = null;
	private static TaskListObjectType WORKITEM = null;
	private static TaskListObjectType PROCESS = null;
	private static TaskListObjectType WORKFLOW = null;
	private static TaskListObjectType ACTIVITY = null;
	private static final TaskListObjectType FILTER_PSEUDO = new TaskListObjectType(
			"filterpseudo", true, false);
	private static final TaskListObjectType TYPE_PSEUDO = new TaskListObjectType(
			"pseudo", true, false);
	/**
	 * Read and written only inside the synchronized getPackageObjectType.
	 */
	private static Map<String, ITaskListObjectType> m_pkgObjMap = new HashMap<String, ITaskListObjectType>();
	private static Map<String, ITaskListObjectType> m_stringPVObjMap = new HashMap<String, ITaskListObjectType>();
	static {

		// Creation order matters, because each type must exist before a later one names it as its
		// relate-to type. The pairs are WORKITEM r_queue_item_id with QUEUEITEM r_object_id,
		// WORKFLOW r_object_id with QUEUEITEM router_id, PROCESS r_object_id with WORKFLOW
		// process_id, and ACTIVITY r_object_id with WORKITEM r_act_def_id.
		QUEUEITEM = new TaskListObjectType("dmi_queue_item", false, true);
		WORKITEM = new TaskListObjectType("dmi_workitem", false, false);
		setJoinQualification(WORKITEM, QUEUEITEM, "r_queue_item_id",
				"r_object_id", true);

		WORKFLOW = new TaskListObjectType("dm_workflow", false, false);
		setJoinQualification(WORKFLOW, QUEUEITEM, "r_object_id", "router_id",
				true);

		PROCESS = new TaskListObjectType("dm_process", false, false);
		setJoinQualification(PROCESS, WORKFLOW, "r_object_id", "process_id",
				true);
		PROCESS.setIsVersionable(true);

		ACTIVITY = new TaskListObjectType("dm_activity", false, false);
		setJoinQualification(ACTIVITY, WORKITEM, "r_object_id", "r_act_def_id",
				true);

	}

	/**
	 * Records one relation: the related type, whether it is single, and one pair of attribute
	 * names added to the type's join qualifications.
	 */
	private static void setJoinQualification(ITaskListObjectType objecttype,
			ITaskListObjectType relatetotype, String attribute,
			String relateToAttribute, boolean isSingRel) {
		objecttype.setRelateToType(relatetotype);
		objecttype.setSingleRelation(isSingRel);
		objecttype.addJoinQualification(attribute, relateToAttribute);
	}

	private static void sePackagetJoinQualification(
			ITaskListObjectType objecttype, ITaskListObjectType relatetotype,
			String attribute, String relateToAttribute, boolean isSingRel,
			String tabelname) {
		objecttype.setRelateToType(relatetotype);
		objecttype.setSingleRelation(isSingRel);
		objecttype.addJoinQualification(attribute, relateToAttribute);
	}

	private static void sePackagetJoinQualification(
			ITaskListObjectType objecttype, String tabelname) {
		objecttype
				.addJoinQualification("r_package_type", tabelname, 
						false);
	}

	public static ITaskListObjectType getTaskListObjectType(int type) {
		// Index 4 and anything outside 0 to 12 throw IllegalArgumentException. Indices 7 to 11
		// build a new object on every call, so two lookups of 9 return different objects.
		switch (type) {
		case 0:
			return WORKITEM;
		case 1:
			return QUEUEITEM;
		case 2:
			return WORKFLOW;
		case 3:
			return PROCESS;
		case 5:
			return FILTER_PSEUDO;
		case 6:
			return TYPE_PSEUDO;
		case 7:
			return getPVTypeObject(type);
		case 8:
			return getPVTypeObject(type);
		case 9:
			return getPVTypeObject(type);
		case 10:
			return getPVTypeObject(type);
		case 11:
			return getPVTypeObject(type);
		case 12:
			return ACTIVITY;
		}
		throw new IllegalArgumentException("Invalid type index:" + type);
	}

	/**
	 * For a new table name such as pkg_t, builds a pkg_t type and a new dmi_package link type. The
	 * link joins WORKITEM on r_workflow_id and r_act_seqno and is qualified by r_package_type
	 * against pkg_t. pkg_t then relates singly to that link through r_object_id and
	 * r_component_id. Later calls with pkg_t return the cached object.
	 */
	public static synchronized ITaskListObjectType getPackageObjectType(String type) {
		// Package types are cached by table name in a plain HashMap, with the check and the insert
		// synchronised on the class.
		ITaskListObjectType objtype = m_pkgObjMap.get(type);
		if (objtype == null) {
			objtype = new TaskListObjectType(type, false, false);

			ITaskListObjectType pkgobjtype = new TaskListObjectType(
					"dmi_package", false, false);
			sePackagetJoinQualification(pkgobjtype, getTaskListObjectType(0),
					"r_workflow_id", 
					"r_workflow_id", true, objtype.getTableName());

			sePackagetJoinQualification(pkgobjtype, getTaskListObjectType(0),
					"r_act_seqno", 
					"r_act_seqno", true, objtype.getTableName());

			sePackagetJoinQualification(pkgobjtype, objtype.getTableName());
			objtype.setIsVersionable(true);

			objtype.setRelateToType(pkgobjtype);
			objtype.setSingleRelation(true);
			// Must follow setRelateToType, since it reads the relate-to type to build the
			// r_object_id and r_component_id predicate.
			getPackageJoinQualification(objtype);
			m_pkgObjMap.put(type, objtype);
		}
		return objtype;
	}

	public TaskListObjectType(String tableName, String attrname,
			boolean isPseudo, boolean isPrimary) {
		super(tableName, isPseudo, isPrimary);
		m_tableName = tableName;
		m_pvAttr = attrname;
	}

	public TaskListObjectType(String tableName, boolean isPseudo,
			boolean isPrimary) {
		super(tableName, isPseudo, isPrimary);
		m_tableName = tableName;
	}

	public boolean isProcessVariableType() {
		if (m_pvAttr != null && m_pvAttr.length() > 0)
			return true;
		return false;
	}

	public String getProcessVarValueAttr() {
		return m_pvAttr;
	}

	private static IFilterSpec getPackageJoinQualification(
			ITaskListObjectType type) {
		IFilterSpec filter = type.getJoinQualifications();
		filter.addComparisonPredicate(type, "r_object_id",
				IFilterSpec.ComparisonOperation.EQUAL, false, type
						.getRelateToType(), "r_component_id");
		return filter;
	}

	/**
	 * Returns null for any index other than 7 to 11, but getTaskListObjectType only passes those.
	 * The variants differ only in table and value column, and each pairs workflow_id with
	 * WORKFLOW's r_object_id.
	 */
	private static ITaskListObjectType getPVTypeObject(int type) {
		ITaskListObjectType objtype = null;
		switch (type) {
		case 7:
			objtype = new TaskListObjectType("dmc_wfsd_element_integer",
					"int_value", false, false);
			setJoinQualification(objtype,
					getTaskListObjectType(2), "workflow_id",
					"r_object_id", true);

			break;
		case 8:
			objtype = new TaskListObjectType("dmc_wfsd_element_double",
					"double_value", false, false);
			setJoinQualification(objtype,
					getTaskListObjectType(2), "workflow_id",
					"r_object_id", true);
			break;
		case 9:
			objtype = new TaskListObjectType("dmc_wfsd_element_string",
					"string_value", false, false);
			setJoinQualification(objtype,
					getTaskListObjectType(2), "workflow_id",
					"r_object_id", true);
			break;
		case 10:
			objtype = new TaskListObjectType("dmc_wfsd_element_boolean",
					"boolean_value", false, false);
			setJoinQualification(objtype,
					getTaskListObjectType(2), "workflow_id",
					"r_object_id", true);
			break;
		case 11:
			objtype = new TaskListObjectType("dmc_wfsd_element_date",
					"date_value", false, false);
			setJoinQualification(objtype,
					getTaskListObjectType(2), "workflow_id",
					"r_object_id", true);
			break;
		}

		return objtype;
	}

}
