/*
 * Static helpers for workflow tasks in a content-server client API. They attach documents to work
 * items as packages, resolve execution-data paths, and build display values for a task:
 * instructions, name, received date and sender, description and outstanding requirements. Most
 * values come from the work item's queue item, workflow or activity. Many public methods come in
 * pairs: one takes a work item and fetches the queue item or workflow through its session, while
 * the other takes the object already fetched, so a caller that has it avoids another fetch.
 * Collections from package lists, queries and apply calls are closed in finally blocks, and the
 * class keeps no state beyond its constants.
 */
package com.seldevia.bpm.utils;

import com.seldevia.bpm.rtutil.ParamResolutionContext;
import com.seldevia.bpm.rtutil.ParamResolutionScheme;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPackage;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfQueueItem;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProcessDataUtils {
	/**
	 * Values of a package's r_package_flag; isPackageMandatory and getMandatoryPackagesToBeAdded
	 * treat 0 and 1 as mandatory.
	 */
	public static final int DF_WF_NOT_VISIBLE_BUT_MANDATORY = 0;
	public static final int DF_WF_VISIBLE_MANDATORY = 1;
	public static final int DF_WF_NOT_VISIBLE_NOT_MANDATORY = 2;
	public static final int DF_WF_VISIBLE_NOT_MANDATORY = 3;

	/**
	 * Empty constructor to restrict creation of ProcessDataUtils
	 * objects.
	 */
	private ProcessDataUtils() {
	}

	/**
	 * The package type is the document's own type name, looked up through a repository fetch, and
	 * the single id is wrapped in a list. So documentIdStr must be the id of an existing object,
	 * or getDocumentType fails first.
	 */
	public static IDfId addPackage(IDfWorkitem workItem, String packageName, String documentIdStr)
		throws DfException {
		String packageType = getDocumentType(workItem, documentIdStr);
		IDfList list = new DfList();
		list.appendId(new DfId(documentIdStr));
		return workItem.addPackage(packageName, packageType, list);
	}

	/**
	 * Builds a fresh resolution context from the work item's session and object id, then resolves
	 * the dotted path; for example, parent "order" and child "amount" resolve "order.amount".
	 */
	public static String resolveExecutionDataValue(IDfWorkitem workItem, String parentTag,
		String childTag)
		throws DfException {
		IDfSession session = workItem.getSession();
		ParamResolutionContext paramResolutionCtx = new ParamResolutionContext(session, workItem
			.getObjectId().toString(), null, null);
		ParamResolutionScheme paramResolutionScheme = new ParamResolutionScheme(paramResolutionCtx);
		return paramResolutionScheme.resolve((parentTag + "." + childTag));
	}

	/**
	 * Reuses a caller-supplied context, so a caller resolving many values avoids building one per
	 * call.
	 */
	public static String resolveExecutionDataValue(ParamResolutionContext paramResolutionCtx,
		String parentTag, String childTag)
		throws DfException {
		ParamResolutionScheme paramResolutionScheme = new ParamResolutionScheme(paramResolutionCtx);
		return paramResolutionScheme.resolve((parentTag + "." + childTag));
	}

	/**
	 * Reads the title of the activity. If the title doesn't contain {, then it
	 * returns the title. If it does contain {, then it returns the message of
	 * the queue item of the work item. If there is no queue item, then the
	 * title of the activity itself is returned.
	 * 
	 * @throws DfException
	 */
	public static String getTaskInstructions(IDfWorkitem workItem) throws DfException {		
		// The activity is fetched from the work item on each call.
		String instructionsStr = workItem.getActivity().getString("title");
		if (instructionsStr != null && instructionsStr.indexOf("{") >= 0) {
			IDfQueueItem qItem = getQueueItem(workItem);
			if (qItem != null) {
				instructionsStr = qItem.getMessage();
			}
		}
		return instructionsStr;
	}

	/**
	 * Same rule as the single-argument form, but the caller supplies the queue item; a null qItem
	 * leaves the activity title as the result.
	 */
	public static String getTaskInstructions(IDfWorkitem workItem, IDfQueueItem qItem)
		throws DfException {		
		String instructionsStr = workItem.getActivity().getString("title");
		if (instructionsStr != null && instructionsStr.indexOf("{") >= 0 && qItem != null) {
			instructionsStr = qItem.getMessage();
		}
		return instructionsStr;
	}

	/**
	 * If a subject is specified in the queue item then returns that,
	 * otherwise the task name. Returns an empty string if there is no
	 * queue item.
	 * 
	 * @throws DfException
	 */
	public static String getTaskName(IDfWorkitem workItem) throws DfException {
		IDfQueueItem qItem = getQueueItem(workItem);
		return getTaskName(qItem);
	}
	
	/**
	 * A null queue item yields "" rather than null. Otherwise the subject wins unless it is empty,
	 * in which case the task name is used.
	 */
	public static String getTaskName(IDfQueueItem qItem) throws DfException {
		String taskName = "";
		if (qItem != null) {
			taskName = qItem.getTaskSubject();
			if (StringUtils.isEmpty(taskName)) {
				taskName = qItem.getTaskName();
			}
		}
		return taskName;
	}

	/**
	 * Only the first component is read; a package with no components gives null.
	 */
	public static String getDocumentId(IDfPackage pkg) throws DfException {
		if (pkg.getComponentIdCount() > 0) {
			return pkg.getComponentId(0).toString();
		}
		return null;
	}

	/**
	 * Mirrors getDocumentId: the first component's name, or null if there are none.
	 */
	public static String getDocumentName(IDfPackage pkg) throws DfException {
		if (pkg.getComponentIdCount() > 0) {
			return pkg.getComponentName(0);
		}
		return null;
	}

	public static Date getWorkflowStartDate(IDfWorkitem workItem) throws DfException {
		IDfSession session = workItem.getSession();
		// Fetches the workflow object through the work item's session.
		IDfWorkflow workflow = (IDfWorkflow) session.getObject(workItem.getWorkflowId());
		return getWorkflowStartDate(workflow);
	}

	public static Date getWorkflowStartDate(IDfWorkflow workflow) throws DfException {
		// Converts the repository time to a java.util.Date, returning null when no start date is
		// set.
		return (workflow.getStartDate() != null) ? workflow.getStartDate().getDate() : null;
	}

	/**
	 * Returns comma separated list of task requirements. The requirements
	 * can be signoff required, next activities to be selected, next performers
	 * to be selected and mandatory packages to be added
	 * 
	 * @throws DfException
	 */
	public static String getTaskRequirements(IDfWorkitem workItem) throws DfException {
		// Each requirement is followed by ", ", and missing package names are joined with ", "
		// only between them. For example, sign-off plus manual transition plus missing packages A
		// and B gives "SignOff Required, Need to select next activities, Mandatory packages to be
		// added in the task: A, B". With no missing packages the text ends in ", ", and with no
		// requirements it is "".
		StringBuilder builder = new StringBuilder();
		boolean isSignOffRequired = workItem.isSignOffRequired();
		boolean isManualTransition = workItem.isManualTransition();
		if (isSignOffRequired) {
			builder.append("SignOff Required").append(", ");
		}
		if (isManualTransition) {
			builder.append("Need to select next activities").append(", ");
		}
		chooseNextPerformersIfRequired(workItem, builder);
		String mandatoryPackagesMissing[] = getMandatoryPackagesToBeAdded(workItem);
		if (mandatoryPackagesMissing.length > 0) {
			builder.append("Mandatory packages to be added in the task: ");
		}
		// index is the 1-based position of the current name, so no separator is written after the
		// last one.
		int index = 1;
		for (String packageMissing : mandatoryPackagesMissing) {
			builder.append(packageMissing);
			if(index < mandatoryPackagesMissing.length) {
				builder.append(", ");
			}
			index++;
		}
		return builder.toString();
	}

	/**
	 * Appends a requirement to choose the performers of the next activities
	 * if the current activity is listed in the act_choose_by attribute of
	 * the process.
	 * 
	 * @throws DfException
	 */
	private static void chooseNextPerformersIfRequired(IDfWorkitem workItem,
		StringBuilder builder) throws DfException {
		IDfSession session = workItem.getSession();
		IDfWorkflow workflow = (IDfWorkflow) session.getObject(workItem.getWorkflowId());
		// Two fetches, first the workflow and then its process.
		IDfProcess process = (IDfProcess) session.getObject(workflow.getProcessId());
		// All act_choose_by values are joined with ":" into one string.
		String actNamesToChoose = process.getAllRepeatingStrings("act_choose_by", ":");
		String currentActivityName = workItem.getActivity().getObjectName();
		// The test is a substring search on the joined string. A current name of "Review"
		// therefore also matches a listed "Final Review".
		if (!StringUtils.isEmpty(actNamesToChoose) && actNamesToChoose.indexOf(currentActivityName) >= 0) {
			builder.append("Need to choose performer of next activities").append(", ");
		}		
	}

	private static String[] getMandatoryPackagesToBeAdded(IDfWorkitem workItem)
		throws DfException {
		// One row per package, with r_package_flag fetched alongside the default columns.
		IDfCollection coll = workItem.getAllPackages("r_package_flag");
		List<String> mandatoryPackagesMissing = new ArrayList<String>();
		try {
			while (coll.next()) {
				String packageName = coll.getString("r_package_name");
				int packageFlag = coll.getInt("r_package_flag");
				IDfId componentId = coll.getId("r_component_id");
				// A package counts as missing when it has no component id and its flag is 0 or 1.
				if ((componentId == null || componentId.isNull())
					&& (packageFlag == DF_WF_VISIBLE_MANDATORY || packageFlag == DF_WF_NOT_VISIBLE_BUT_MANDATORY)) {
					mandatoryPackagesMissing.add(packageName);
				}
			}
		} finally {
			// Runs even when reading a row throws, so the collection is released on every path.
			if (coll != null)
				coll.close();
		}
		String retValue[] = new String[mandatoryPackagesMissing.size()];
		return mandatoryPackagesMissing.toArray(retValue);
	}

	/**
	 * Returns null when the work item has no queue item id; otherwise it makes one fetch by that
	 * id.
	 */
	public static IDfQueueItem getQueueItem(IDfWorkitem workItem) throws DfException {
		IDfId queueId = workItem.getQueueItemId();
		if (queueId == null || queueId.isNull()) {
			return null;
		}
		IDfSession session = workItem.getSession();
		IDfQueueItem queueItem = (IDfQueueItem) session.getObject(queueId);
		return queueItem;
	}

	/**
	 * Without a queue item, the work item's creation date is used. With one, the sent date is
	 * used, and it may be null.
	 */
	public static Date getTaskReceivedDate(IDfWorkitem workItem) throws DfException {
		IDfQueueItem queueItem = getQueueItem(workItem);
		if (queueItem == null) {
			return (workItem.getCreationDate() != null) ? workItem.getCreationDate().getDate()
				: null;
		} else {
			return (queueItem.getDateSent() != null) ? queueItem.getDateSent().getDate() : null;
		}
	}
	
	public static Date getTaskReceivedDate(IDfWorkitem workItem, IDfQueueItem queueItem)
		throws DfException {
		if (queueItem == null) {
			return (workItem.getCreationDate() != null) ? workItem.getCreationDate().getDate()
				: null;
		} else {
			return (queueItem.getDateSent() != null) ? queueItem.getDateSent().getDate() : null;
		}
	}

	public static String getTaskReceivedFrom(IDfWorkitem workItem) throws DfException {
		IDfQueueItem queueItem = getQueueItem(workItem);
		return getTaskReceivedFrom(queueItem);
	}
	
	/**
	 * The sender of the queue item, or null when there is no queue item.
	 */
	public static String getTaskReceivedFrom(IDfQueueItem queueItem) throws DfException {
		if (queueItem == null) {
			return null;
		} else {
			return queueItem.getSentBy();
		}
	}

	public static String getTaskDescription(IDfWorkitem workItem) throws DfException {
		IDfId workflowId = workItem.getWorkflowId();
		IDfSession session = workItem.getSession();
		IDfWorkflow workflow = (IDfWorkflow) session.getObject(workflowId);
		return getTaskDescription(workflow);
	}

	/**
	 * The task description is simply the workflow's object name.
	 */
	public static String getTaskDescription(IDfWorkflow workflow) throws DfException {
		return workflow.getObjectName();
	}

	public static boolean isPackageMandatory(IDfPackage pkg) throws DfException {
		int flag = pkg.getPackageFlag();
		boolean mandatory = (flag == DF_WF_VISIBLE_MANDATORY || flag == DF_WF_NOT_VISIBLE_BUT_MANDATORY);
		return mandatory;
	}

	public static String getDocumentType(IDfWorkitem workItem, String documentIdStr)
		throws DfException {
		IDfSession session = workItem.getSession();
		// Fetches the object to read its type; a malformed id string fails in DfId or the fetch.
		IDfPersistentObject obj = session.getObject(new DfId(documentIdStr));
		return obj.getType().getName();
	}


	public static IDfId[] getWorkflowInstances(IDfId processId, IDfSession dfcSession,
		String extraCriteria)
		throws DfException {
		List<IDfId> workflowIds = new ArrayList<IDfId>();
		StringBuffer strBuf = new StringBuffer();
		// processId is written in quotes via its string form. extraCriteria is appended as is
		// after " and ", so it must be a DQL predicate; for example, "r_runtime_state = 1" gives
		// "... where process_id ='<id>' and r_runtime_state = 1".
		strBuf.append("select r_object_id from dm_workflow where process_id ='");
		strBuf.append(processId);
		strBuf.append("'");
		if (extraCriteria != null && extraCriteria.length() > 0) {
			strBuf.append(" and ");
			strBuf.append(extraCriteria);
		}
		IDfCollection coll = null;
		try {
			IDfQuery query = new DfQuery();
			query.setDQL(strBuf.toString());
			// Run as a read query; the ids are collected in result order.
			coll = query.execute(dfcSession, IDfQuery.DF_QUERY);
			while (coll.next()) {
				workflowIds.add(coll.getId("r_object_id"));
			}
		} finally {
			if (coll != null)
				coll.close();
		}
		IDfId[] retValue = new IDfId[workflowIds.size()];
		return workflowIds.toArray(retValue);
	}

	public static IDfId[] getRepeatingIds(IDfPersistentObject obj, String attrName)
		throws DfException {
		List<IDfId> attrIds = new ArrayList<IDfId>();
		// Copies each value index from 0 to count minus 1; an attribute with no values gives an
		// empty array.
		int attrCount = obj.getValueCount(attrName);
		for (int i = 0; i < attrCount; i++) {
			attrIds.add(obj.getRepeatingId(attrName, i));
		}
		IDfId[] retValue = new IDfId[attrIds.size()];
		return attrIds.toArray(retValue);
	}

	/**
	 * Runs the GET_CONNECTED_ACT apply method for the given process, source
	 * activity and destination activities and returns the proc_name values
	 * of the result, or null if there is no result.
	 * 
	 * @throws DfException
	 * @throws UnsupportedOperationException
	 */
	public static String[] getConnectedActivity(IDfSession session, String procId,
		String srcActName, String[] destActNames) throws DfException, UnsupportedOperationException {
		String retValue[] = null;
		IDfCollection coll = null;
		try {
			// Three parallel lists hold each argument's name, type code "S" and value, appended
			// together so their positions stay aligned. DEST_ACT is repeated once per destination
			// name.
			IDfList args = new DfList();
			IDfList dataType = new DfList();
			IDfList values = new DfList();
			args.appendString("PROCESS_ID");
			dataType.appendString("S");
			values.appendString(procId);
			args.appendString("SRC_ACT");
			dataType.appendString("S");
			values.appendString(srcActName);
			for (String destActName : destActNames) {
				args.appendString("DEST_ACT");
				dataType.appendString("S");
				values.appendString(destActName);
			}
			// Called with object id "NULL"; only the first result row is read, taking all of its
			// proc_name values.
			coll = session.apply("NULL", "GET_CONNECTED_ACT", args, dataType, values);
			if (coll != null && coll.next()) {
				int retCount = coll.getValueCount("proc_name");
				retValue = new String[retCount];
				for (int i = 0; i < retCount; i++) {
					retValue[i] = coll.getRepeatingString("proc_name", i);
				}
			}
		} finally {
			if (coll != null) {
				coll.close();
			}
		}
		// null when the call returns no row, or an empty array when that row holds no proc_name
		// values.
		return retValue;
	}

}
