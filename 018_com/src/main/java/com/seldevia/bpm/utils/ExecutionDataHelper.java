/*
 * Builds an XML executionData document that describes the runtime state of each node of a process
 * or activity group design for one workflow. getExecutionData resolves the given id to a workflow,
 * the design XML and an activity name-to-id map from ProcessDesignManager.
 * createExecutionDataDocument then walks the design's nodes and, by node type, queries the
 * repository for matching work items or activity group instances. Each instance found becomes one
 * instance element with node id, activity id, instance id, start and end times and a status
 * string. Any lookup that finds nothing throws a RuntimeException, which aborts the whole
 * document.
 */
package com.seldevia.bpm.utils;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfQueueItem;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExecutionDataHelper {
    
    /**
     * Ids starting with "4d" are read as workflow ids. Any other id is read as an activity group
     * instance, whose workflow_id and act_group_id attributes lead to the workflow and the group's
     * design. Both paths then share createExecutionDataDocument, so both kinds of design XML are
     * read with the same /process/nodes/node layout.
     */
    public static Document getExecutionData(IDfSession session,IDfId instanceId) throws Exception {
        Document executionDataDocument=null;
        if (instanceId.toString().startsWith("4d")) {
            // Workflow Id
            IDfWorkflow workflow=(IDfWorkflow) session.getObject(instanceId);
            if (workflow==null) {
                throw new RuntimeException("Could not find workflow with id: "+instanceId.toString());
            }
            
            IDfId processId=workflow.getProcessId();

            Document processDocument=ProcessDesignManager.getInstance().getProcessXMLDocument(session, processId);
            if (processDocument==null) {
                throw new RuntimeException("Could not find process xml document with id: "+processId);
            }
            
            // The map is looked up by the process id string. A null map makes the call fail
            // instead of producing a document that has no activity ids.
            Map<String,String> actNameToIdMap=ProcessDesignManager.getInstance().getActNameToIdMap(processId.toString());
            if (actNameToIdMap==null) {
                throw new RuntimeException("Could not find activity ids for process Id: "+processId);
            }
            
            executionDataDocument=createExecutionDataDocument(session,workflow,processDocument,actNameToIdMap);
        } else {
            // Activity group instance
            IDfPersistentObject activityGroupInstanceObj=(IDfPersistentObject) session.getObject(instanceId);
            if (activityGroupInstanceObj==null) {
                throw new RuntimeException("Could not find activity group instance with id: "+instanceId);
            }
            
            IDfId workflowId=activityGroupInstanceObj.getId("workflow_id");
            IDfWorkflow workflow=(IDfWorkflow) session.getObject(workflowId);
            if (workflow==null) {
                throw new RuntimeException("Could not find workflow with id: "+instanceId.toString());
            }    
            
            // act_group_id is read as a string and wrapped in a DfId. That same id then keys both
            // the design XML lookup and the activity name map.
            IDfId activityGroupId=new DfId(activityGroupInstanceObj.getString("act_group_id"));
            
            Document activityGroupDocument=ProcessDesignManager.getInstance().getProcessXMLDocument(session, activityGroupId);
            if (activityGroupDocument==null) {
                throw new RuntimeException("Could not find process xml document with id: "+activityGroupId);
            }
            
            Map<String,String> actNameToIdMap=ProcessDesignManager.getInstance().getActNameToIdMap(activityGroupId.toString());
            if (actNameToIdMap==null) {
                throw new RuntimeException("Could not find activity ids for activity group id: "+activityGroupId);
            }
            
            executionDataDocument=createExecutionDataDocument(session,workflow,activityGroupDocument,actNameToIdMap);
        }
        return executionDataDocument;
    }
    
    /**
     * The returned document always has an executionData root, even when no node yields an
     * instance. Nodes are handled in document order, so instance elements come out grouped by node
     * in that order.
     */
    private static Document createExecutionDataDocument(IDfSession session,IDfWorkflow workflow,Document doc,Map<String,String> actNameToIdMap) throws Exception {
	    Document execDataDoc=com.seldevia.bps.utils.XMLUtils.getDocumentBuilder().newDocument();
	    Element execDataElt=execDataDoc.createElement("executionData");
	    execDataDoc.appendChild(execDataElt);
	    
	    NodeList nodeList=XMLUtils.getElements(doc, "/process/nodes/node");
	    for (int index=0;index<nodeList.getLength();index++) {
	        Element node=(Element) nodeList.item(index);
	        String activityName=node.getAttribute("name");
	        String activityId=actNameToIdMap.get(activityName);
	        String objectId=node.getAttribute("objectId");
	        
	        // A node name missing from the map is only logged. The node is still processed, and a
	        // null id is appended to the DQL as the text null.
	        if (StringUtils.isEmpty(activityId)) {
	            DfLogger.warn(null,"Activity id is empty for activityname: {0} ",new String[] {node.getAttribute("name")},null);
	        }

		    String type=node.getAttribute("type");
		    // Only the types activity and sub-process produce output. Nodes of any other type are
		    // skipped, and so are nodes without a type attribute, for which getAttribute returns
		    // an empty string.
		    if (type.equals("activity")) {
		        getExecutionDataForActivityId(session,execDataElt,workflow, activityId, objectId);
		    } else if (type.equals("sub-process")) {
		        getExecutionDataForGroupId(session,execDataElt,workflow,activityId, objectId);
			}
	    }
	    
	    return execDataDoc;
	    
	}

	/**
	 * Appends one instance element for each work item of this activity in the workflow. When the
	 * query returns no rows, nothing is appended for the node.
	 */
	private static void getExecutionDataForActivityId(IDfSession session,Element execDataElt,IDfWorkflow workflow,String activityId,String objectId) throws Exception {
	    // Get all workitem ids
	    List<String> workItemIds=getWorkItemIds(workflow,activityId);
	    
	    for (String workItemId:workItemIds) {
		    Element instanceElt=XMLUtils.appendChildElement(execDataElt, "instance",null);
		    instanceElt.setAttribute("nodeId",objectId);
		    instanceElt.setAttribute("activityId",activityId);
		    instanceElt.setAttribute("alert", "false");
		    instanceElt.setAttribute("activityInstanceId", workItemId);
	
		    IDfWorkitem workItem=(IDfWorkitem) session.getObject(new DfId(workItemId));
		    if (workItem==null) {
		        throw new RuntimeException("Could not find workitem with id: "+workItemId);
		    }
		    // The start time is always the work item's creation date, serialized by SchemaUtils.
		    String creationTime=SchemaUtils.serializeDateTime(workItem.getCreationDate().getDate());
		    instanceElt.setAttribute("startDateTime", creationTime);
		    
		    int runtimeState=workItem.getRuntimeState();
		    String statusStr="";
		    String endDateTime="";
		    // Runtime state maps to a status: 0 is dormant, 1 in_progress, 2 complete, 3 through 6
		    // failed and 7 faulted. Any other value leaves the status empty. Only the complete
		    // case computes an end time, so a state 1 item, for example, gets an empty
		    // endDateTime.
		    switch (runtimeState) {
		    case 0: {
		        statusStr="dormant"; 
		        break;
		    }
		    case 1: {
		        statusStr="in_progress"; 
		        break;
		    }
		    case 2: {
		        statusStr="complete"; 
		        endDateTime=getEndDateTime(workItem, creationTime);
		        break;
		    }
		    case 3:
		    case 4:
		    case 5:
		    case 6: {
		        statusStr="failed"; 
		        break;
		    }
		    case 7: {
		        statusStr="faulted"; 
		        break;
		    }
		    }
		    instanceElt.setAttribute("endDateTime", endDateTime);
		    // alert and alarmSeverity are fixed at false and -1 for every instance.
		    instanceElt.setAttribute("alarmSeverity","-1");
		    instanceElt.setAttribute("status", statusStr);
	    }
	}
	
	/**
	 * A group instance takes start_date only when it is in state 1 or 2, and end_date only in
	 * state 2. A state 0 group gets empty start and end strings.
	 */
	private static void getExecutionDataForGroupId(IDfSession session,Element execDataElt,IDfWorkflow workflow,String activityGroupId,String objectId) throws Exception {
	    // Get all activity group instance ids
	    List<String> groupIds=getGroupIds(workflow,activityGroupId);
	    
	    for (String groupId:groupIds) {
		    Element instanceElt=XMLUtils.appendChildElement(execDataElt, "instance",null);
		    instanceElt.setAttribute("nodeId",objectId);
		    instanceElt.setAttribute("activityId",activityGroupId);
		    instanceElt.setAttribute("alert", "false");
		    instanceElt.setAttribute("activityInstanceId", groupId);
	
		    IDfPersistentObject activityGroupInstanceObj=(IDfPersistentObject) session.getObject(new DfId(groupId));
		    if (activityGroupInstanceObj==null) {
		        throw new RuntimeException("Could not find activity group with id: "+groupId);
		    }
		    String startTime="";
		    String statusStr="";
		    String endDateTime="";
		    
		    int runtimeState=activityGroupInstanceObj.getInt("act_group_state");
		    // Only states 0 to 2 are mapped. Any other act_group_state leaves status, start and
		    // end all empty.
		    switch (runtimeState) {
		    case 0: {
		        statusStr="dormant"; 
		        break;
		    }
		    case 1: {
		        statusStr="in_progress";
		        startTime=SchemaUtils.serializeDateTime(activityGroupInstanceObj.getTime("start_date").getDate());
		        break;
		    }
		    case 2: {
		        statusStr="complete"; 
		        startTime=SchemaUtils.serializeDateTime(activityGroupInstanceObj.getTime("start_date").getDate());
		        endDateTime=SchemaUtils.serializeDateTime(activityGroupInstanceObj.getTime("end_date").getDate());
		        break;
		    }
		    }
		    instanceElt.setAttribute("startDateTime", startTime);
		    instanceElt.setAttribute("endDateTime", endDateTime);
		    instanceElt.setAttribute("alarmSeverity","-1");
		    instanceElt.setAttribute("status", statusStr);
	    }
	}

	/**
	 * Runs a read query, on the workflow's own session, for work items whose workflow id and
	 * activity definition id match. Returns their object ids as strings in result order.
	 */
	private static List<String> getWorkItemIds(IDfWorkflow workflow,String activityId) throws DfException {
	    IDfCollection col=null;
	    List<String> workItemIds=new ArrayList<String>();
	    try { 
	        StringBuilder queryString=new StringBuilder("");
	        queryString.append("select r_object_id from dmi_workitem");
	        queryString.append(" where");
	        queryString.append(" r_workflow_id='").append(workflow.getObjectId().toString()).append("'");
	        queryString.append(" and r_act_def_id = '").append(activityId).append("'");
	  
		    IDfQuery query=new DfQuery();
		    query.setDQL(queryString.toString());
		    col=query.execute(workflow.getSession(), IDfQuery.DF_READ_QUERY);
		    while (col.next()) {
		        workItemIds.add(col.getString("r_object_id"));
		    }
	    } finally {
	        // The collection is closed even when execute or iteration throws, before the
	        // DfException propagates.
	        if (col!=null) {col.close();}
	    }
	    return workItemIds;
	}
	
	/**
	 * Same pattern as getWorkItemIds, but over dmc_act_group_instance, matching its workflow_id
	 * and act_group_id columns.
	 */
	private static List<String> getGroupIds(IDfWorkflow workflow,String groupId) throws DfException {
	    IDfCollection col=null;
	    List<String> groupIds=new ArrayList<String>();
	    try { 
	        StringBuilder queryString=new StringBuilder("");
	        queryString.append("select r_object_id from dmc_act_group_instance");
	        queryString.append(" where");
	        queryString.append(" workflow_id='").append(workflow.getObjectId().toString()).append("'");
	        queryString.append(" and act_group_id = '").append(groupId).append("'");
	  
		    IDfQuery query=new DfQuery();
		    query.setDQL(queryString.toString());
		    col=query.execute(workflow.getSession(), IDfQuery.DF_READ_QUERY);
		    while (col.next()) {
		        groupIds.add(col.getString("r_object_id"));
		    }
	    } finally {
	        if (col!=null) {col.close();}
	    }
	    return groupIds;
	}
	/**
	 * The end time of a complete work item is its queue item's dequeued date. Without a queue
	 * item, the creation time passed in is reused, so start and end are equal.
	 */
	private static String getEndDateTime(IDfWorkitem workItem,String creationTime) throws DfException {
	    String endDateTime;
	    IDfQueueItem queueItem=getQueueItem(workItem);
	    if (queueItem!=null) {
	        endDateTime=SchemaUtils.serializeDateTime(queueItem.getDequeuedDate().getDate());
	    } else {
	        // Without a queue item the creation time is used
	        endDateTime=creationTime;
	    }
	    return endDateTime;
	}
	
	/**
	 * Returns null for a missing or null queue item id. Otherwise it fetches the object through
	 * the work item's own session.
	 */
	private static IDfQueueItem getQueueItem(IDfWorkitem workItem) throws DfException {
	    IDfId queueId=workItem.getQueueItemId();
	    if (queueId==null || queueId.isNull()) {
	        return null;
	    }
	    IDfSession session=workItem.getSession();
	    IDfQueueItem queueItem=(IDfQueueItem) session.getObject(queueId);
	    return queueItem;
	}
}
