/*
 * Builds the data tree a task parameter editor can browse. The root composite "parameters" always
 * gets a workflow composite first and a process data subtree last. A queue item composite and a
 * work item composite go between them unless the caller's filters include
 * TaskParameterInstructionFilter.PROCESS_TASK_INSTRUCTION. The three fixed composites are rebuilt
 * from literal leaf specs on every call. The process data subtree is delegated to
 * ContextProviderLocator. The selection accessors pass straight through to the ContextSelection
 * and never look at the tree.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProvider;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.model.provider.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The class has no fields, so one instance can serve any number of getContextTree calls. Each call
 * returns a new, independent tree.
 */
public class TaskParameterContextProvider implements ContextProvider<IArtifactLocator, TaskParamModel> {
    /**
     * @see ContextProvider#getContextTree(Object, Object, String, ContextNodeFilter...)
     */
    @Override
    public ContextNode getContextTree(IArtifactLocator context, TaskParamModel model, String contextType,
            ContextNodeFilter... filter) {
        // The child list is computed fully before build() runs. A null model fails with a
        // NullPointerException at model.getProcessModel(), before any node is made. The root label
        // comes from Messages, while every leaf label below is a fixed literal.
        CompositeNode rootNode = new CompositeNode.Builder().setName("parameters") //$NON-NLS-1$
                .setLabel(Messages.getLocalizedMessage("TASKPARAMETER_CONTEXT_PROVIDER_PARAMETERS")) //$NON-NLS-1$
                .setChildNodes(getChildNodes(context, model.getProcessModel(), filter))
                .build();
        // The caller gets a new root on every call. No node objects are shared between two calls.
        return rootNode;
    }

    /**
     * The caller's filter array is used only to decide on the queue item and work item composites.
     * It is not forwarded to the process data lookup, which gets an empty filter array instead.
     * The locator and process are passed on to createProcessDataNode unchanged.
     */
    private List<ContextNode> getChildNodes(final IArtifactLocator context, final Process process,
            ContextNodeFilter[] filter) {
        // A new ArrayList per call, so the returned list belongs to this tree alone and can be
        // changed by the caller without touching other trees.
        List<ContextNode> contextNodes = new ArrayList<ContextNode>();

        // Workflow Node
        contextNodes.add(createWorkflowNode());

        // Enabling Queue items and related information only for Workflow Tasks.
        if (hasTaskname(filter)) {
            // Queue Item Node
            contextNodes.add(createQueueItemNode());

            // Work Item Node
            contextNodes.add(createWorkItemNode());
        }
        
        // Process Data Node
        contextNodes.add(createProcessDataNode(context, process));

        // The result has two or four entries, always in this order. Filters containing
        // PROCESS_TASK_INSTRUCTION give [dm_workflow, process data]. Null, empty or other filters
        // give [dm_workflow, dmi_queue_item, dmi_workitem, process data].
        return contextNodes;
    }

    /**
     * A plain negation of hasTaskInstruction. It is true when the filter array is null, empty, or
     * lacks the instruction marker. For example, getContextTree(locator, model, type) with no
     * filters counts as a task and gets the queue and work item composites.
     */
    private boolean hasTaskname(ContextNodeFilter[] filters) {
        // Absence of the marker is taken as the task case, so any other filter type leaves the
        // full tree in place.
        return !hasTaskInstruction(filters);
    }

    /**
     * Reports whether the instruction marker is among the filters. Duplicates of the marker make
     * no difference, because only presence is tested.
     */
    private boolean hasTaskInstruction(ContextNodeFilter[] filters) {
        // The null check comes first because a varargs parameter can still receive an explicit
        // null array, and Arrays.asList(null array) would throw. contains relies on equals.
        // TaskParameterInstructionFilter declares no equals of its own, so only the
        // PROCESS_TASK_INSTRUCTION object itself matches.
        if (filters != null
                && Arrays.asList(filters).contains(TaskParameterInstructionFilter.PROCESS_TASK_INSTRUCTION)) {
            // Found: the caller asked for the reduced, instruction-only tree.
            return true;
        }
        // Reached for a null array, an empty array, or an array without the marker.
        return false;
    }

    /**
     * Builds the "dmi_workitem" composite with 33 leaves. The leaves are made again on every call,
     * so the nodes of two trees are never the same objects.
     */
    private ContextNode createWorkItemNode() {
        // Each spec string holds three colon-separated fields: a display text, an attribute name
        // and a type word (STRING, INTEGER, BOOLEAN, DATETIME or FLOAT), and the whole string is
        // handed to LeafNode.parse. For example, "Acquired By:a_held_by:STRING" has the display
        // text Acquired By, the name a_held_by and the type STRING.
        final ContextNode heldBy = LeafNode.parse("Acquired By:a_held_by:STRING"); //$NON-NLS-1$
        final ContextNode wqDocProfile = LeafNode.parse("Work Queue Doc Profile:a_wq_doc_profile:STRING"); //$NON-NLS-1$
        final ContextNode wqFlag = LeafNode.parse("Work Queue Flag:a_wq_flag:INTEGER"); //$NON-NLS-1$
        final ContextNode wqName = LeafNode.parse("Work Queue Name:a_wq_name:STRING"); //$NON-NLS-1$
        final ContextNode wqPolicyId = LeafNode.parse("Work Queue Policy ID:a_wq_policy_id:STRING"); //$NON-NLS-1$
        // i_is_replica, i_vstamp, r_object_id and r_runtime_state also appear in other composites
        // of this tree. Each composite creates its own leaf objects for them.
        final ContextNode isReplica = LeafNode.parse("Is Replica:i_is_replica:BOOLEAN"); //$NON-NLS-1$
        final ContextNode vstamp = LeafNode.parse("Version Stamp:i_vstamp:INTEGER"); //$NON-NLS-1$
        final ContextNode sourceActDefId = LeafNode.parse("Source Activity ID:r_act_def_id:STRING"); //$NON-NLS-1$
        final ContextNode sourceActSeqno = LeafNode.parse("Source Activity Sequence No.:r_act_seqno:INTEGER"); //$NON-NLS-1$
        final ContextNode autoMethodId = LeafNode.parse("Method Object ID:r_auto_method_id:STRING"); //$NON-NLS-1$
        // Date and time attributes use the DATETIME type word. Here that is the creation, due,
        // launch timeout and next retry values.
        final ContextNode creationDate = LeafNode.parse("Creation Date:r_creation_date:DATETIME"); //$NON-NLS-1$
        final ContextNode dueDate = LeafNode.parse("Due Date:r_due_date:DATETIME"); //$NON-NLS-1$
        final ContextNode execLaunch = LeafNode.parse("Execution failed:r_exec_launch:BOOLEAN"); //$NON-NLS-1$
        final ContextNode execOsError = LeafNode.parse("OS Error Text:r_exec_os_error:STRING"); //$NON-NLS-1$
        final ContextNode execResultId = LeafNode.parse("Saved Results Document ID:r_exec_result_id:STRING"); //$NON-NLS-1$
        final ContextNode execRetriedCount = LeafNode.parse("Exec Retried Count:r_exec_retried_count:INTEGER"); //$NON-NLS-1$
        final ContextNode execTimeOut = LeafNode.parse("Time Out Value:r_exec_time_out:BOOLEAN"); //$NON-NLS-1$
        final ContextNode extPerformer = LeafNode.parse("Extended Performers:r_ext_performer:STRING"); //$NON-NLS-1$
        final ContextNode handlingInstruction = LeafNode.parse("Handling Instructions:r_handling_instruction:INTEGER"); //$NON-NLS-1$
        final ContextNode launchTimeout = LeafNode.parse("Launch timeout:r_launch_timeout:DATETIME"); //$NON-NLS-1$
        final ContextNode nextRetryDate = LeafNode.parse("Next Retry Date:r_next_retry_date:DATETIME"); //$NON-NLS-1$
        final ContextNode objectId = LeafNode.parse("Object ID:r_object_id:STRING"); //$NON-NLS-1$
        final ContextNode outputPort = LeafNode.parse("Output Ports:r_output_port:STRING"); //$NON-NLS-1$
        final ContextNode performerName = LeafNode.parse("Performer Name:r_performer_name:STRING"); //$NON-NLS-1$
        final ContextNode priority = LeafNode.parse("Priority:r_priority:INTEGER"); //$NON-NLS-1$
        final ContextNode queueItemId = LeafNode.parse("Queue Item ID:r_queue_item_id:STRING"); //$NON-NLS-1$
        final ContextNode runtimeState = LeafNode.parse("Runtime State:r_runtime_state:INTEGER"); //$NON-NLS-1$
        final ContextNode signOffReq = LeafNode.parse("Sign Off Required:r_sign_off_req:BOOLEAN"); //$NON-NLS-1$
        final ContextNode targetTaskId = LeafNode.parse("Target Task ID:r_target_task_id:STRING"); //$NON-NLS-1$
        final ContextNode workflowId = LeafNode.parse("Workflow ID:r_workflow_id:STRING"); //$NON-NLS-1$
        final ContextNode returnValue = LeafNode.parse("Return Value:return_value:INTEGER"); //$NON-NLS-1$
        // The only FLOAT leaf in this composite.
        final ContextNode userCost = LeafNode.parse("User Cost:user_cost:FLOAT"); //$NON-NLS-1$
        final ContextNode userTime = LeafNode.parse("User Time:user_time:INTEGER"); //$NON-NLS-1$

        // The order of this Arrays.asList call is the order in which the children are handed to
        // the builder. Adding an attribute needs both a leaf above and an entry here.
        CompositeNode workItemRoot = new CompositeNode.Builder().setName("dmi_workitem") //$NON-NLS-1$
                .setLabel(Messages.getLocalizedMessage("TASKPARAMETER_CONTEXT_PROVIDER_WORKITEM")) //$NON-NLS-1$
                .setChildNodes(Arrays.asList(heldBy, wqDocProfile, wqFlag, wqName, wqPolicyId, isReplica, vstamp,
                        sourceActDefId, sourceActSeqno, autoMethodId, creationDate, dueDate, execLaunch, execOsError,
                        execResultId, execRetriedCount, execTimeOut, extPerformer, handlingInstruction, launchTimeout,
                        nextRetryDate, objectId, outputPort, performerName, priority, queueItemId, runtimeState,
                        signOffReq, targetTaskId, workflowId, returnValue, userCost, userTime))
                .build();
        // Returned as the ContextNode interface. getChildNodes adds it after the queue item
        // composite.
        return workItemRoot;
    }

    /**
     * Builds the "dmi_queue_item" composite with 44 leaves. It is added only in the task case
     * decided by hasTaskname.
     */
    private ContextNode createQueueItemNode() {
        // This leaf and the content_type leaf both carry the display text Format. Their attribute
        // names, a_content_type and content_type, differ.
        final ContextNode aContentType = LeafNode.parse("Format:a_content_type:STRING"); //$NON-NLS-1$
        final ContextNode operations = LeafNode.parse("Operation:a_operations:STRING"); //$NON-NLS-1$
        final ContextNode actualStartDate = LeafNode.parse("Started:actual_start_date:DATETIME"); //$NON-NLS-1$
        final ContextNode contentType = LeafNode.parse("Format:content_type:STRING"); //$NON-NLS-1$
        final ContextNode dateSent = LeafNode.parse("Sent:date_sent:DATETIME"); //$NON-NLS-1$
        final ContextNode deleteFlag = LeafNode.parse("Dequeued:delete_flag:BOOLEAN"); //$NON-NLS-1$
        final ContextNode dependencyType = LeafNode.parse("Dependency Type:dependency_type:STRING"); //$NON-NLS-1$
        final ContextNode dequeuedBy = LeafNode.parse("Dequeued By:dequeued_by:STRING"); //$NON-NLS-1$
        final ContextNode dequeuedDate = LeafNode.parse("Dequeued Date:dequeued_date:DATETIME"); //$NON-NLS-1$
        final ContextNode dueDate = LeafNode.parse("Due Date:due_date:DATETIME"); //$NON-NLS-1$
        final ContextNode event = LeafNode.parse("Event:event:STRING"); //$NON-NLS-1$
        final ContextNode eventDetail = LeafNode.parse("Event Detail:event_detail:STRING"); //$NON-NLS-1$
        final ContextNode iEventFlags = LeafNode.parse("Event Flags:i_event_flags:INTEGER"); //$NON-NLS-1$
        final ContextNode isReplica = LeafNode.parse("Is Replica:i_is_replica:BOOLEAN"); //$NON-NLS-1$
        final ContextNode vstamp = LeafNode.parse("Version Stamp:i_vstamp:INTEGER"); //$NON-NLS-1$
        final ContextNode instructionPage = LeafNode.parse("Instruction Page:instruction_page:INTEGER"); //$NON-NLS-1$
        // The display text Object ID is used twice in this composite, here for item_id and again
        // for r_object_id.
        final ContextNode itemId = LeafNode.parse("Object ID:item_id:STRING"); //$NON-NLS-1$
        final ContextNode itemName = LeafNode.parse("Name:item_name:STRING"); //$NON-NLS-1$
        final ContextNode itemType = LeafNode.parse("Type:item_type:STRING"); //$NON-NLS-1$
        final ContextNode message = LeafNode.parse("Message:message:STRING"); //$NON-NLS-1$
        // The display text Recipient is paired with the attribute name "name".
        final ContextNode name = LeafNode.parse("Recipient:name:STRING"); //$NON-NLS-1$
        final ContextNode nextTasksType = LeafNode.parse("Next Task:next_tasks_type:STRING"); //$NON-NLS-1$
        final ContextNode planStartDate = LeafNode.parse("Start Date:plan_start_date:DATETIME"); //$NON-NLS-1$
        // position is typed FLOAT, the only FLOAT leaf in this composite.
        final ContextNode position = LeafNode.parse("Position:position:FLOAT"); //$NON-NLS-1$
        final ContextNode priority = LeafNode.parse("Priority:priority:INTEGER"); //$NON-NLS-1$
        final ContextNode objectId = LeafNode.parse("Object ID:r_object_id:STRING");//$NON-NLS-1$
        final ContextNode readFlag = LeafNode.parse("Read:read_flag:BOOLEAN"); //$NON-NLS-1$
        // The spec is wrapped across two lines, but it is still one string literal in the same
        // three-field form.
        final ContextNode remotePending = LeafNode
                .parse("Distribute to Other Docbases:remote_pending:BOOLEAN"); //$NON-NLS-1$
        final ContextNode routerId = LeafNode.parse("Router ID:router_id:STRING"); //$NON-NLS-1$
        final ContextNode sentBy = LeafNode.parse("Sender:sent_by:STRING"); //$NON-NLS-1$
        final ContextNode signOffDate = LeafNode.parse("Signed Off:sign_off_date:DATETIME"); //$NON-NLS-1$
        final ContextNode signOffRequired = LeafNode.parse("Sign Off Required:sign_off_required:BOOLEAN"); //$NON-NLS-1$
        final ContextNode signOffUser = LeafNode.parse("Sign Off User:sign_off_user:STRING"); //$NON-NLS-1$
        final ContextNode sourceDocbase = LeafNode.parse("Source Docbase:source_docbase:STRING"); //$NON-NLS-1$
        final ContextNode sourceEvent = LeafNode.parse("Source Event:source_event:STRING"); //$NON-NLS-1$
        final ContextNode sourceStamp = LeafNode.parse("Source Stamp:source_stamp:INTEGER"); //$NON-NLS-1$
        final ContextNode stamp = LeafNode.parse("Stamp ID:stamp:STRING"); //$NON-NLS-1$
        final ContextNode supervisorName = LeafNode.parse("Supervisor:supervisor_name:STRING"); //$NON-NLS-1$
        final ContextNode targetDocbase = LeafNode.parse("Target Docbase:target_docbase:STRING"); //$NON-NLS-1$
        final ContextNode taskName = LeafNode.parse("Task Name:task_name:STRING"); //$NON-NLS-1$
        final ContextNode taskNumber = LeafNode.parse("Task Number:task_number:STRING"); //$NON-NLS-1$
        final ContextNode taskState = LeafNode.parse("Status:task_state:STRING"); //$NON-NLS-1$
        final ContextNode taskSubject = LeafNode.parse("Task Subject:task_subject:STRING"); //$NON-NLS-1$
        final ContextNode taskType = LeafNode.parse("Task Type:task_type:STRING"); //$NON-NLS-1$

        // The 44 leaves are listed in the same order in which they were declared above.
        CompositeNode queueItemRoot = new CompositeNode.Builder().setName("dmi_queue_item") //$NON-NLS-1$
                .setLabel(Messages.getLocalizedMessage("TASKPARAMETER_CONTEXT_PROVIDER_QUEUEITEM")) //$NON-NLS-1$
                .setChildNodes(
                        Arrays.asList(aContentType, operations, actualStartDate, contentType, dateSent, deleteFlag,
                                dependencyType, dequeuedBy, dequeuedDate, dueDate, event, eventDetail, iEventFlags,
                                isReplica, vstamp, instructionPage, itemId, itemName, itemType, message, name,
                                nextTasksType, planStartDate, position, priority, objectId, readFlag, remotePending,
                                routerId, sentBy, signOffDate, signOffRequired, signOffUser, sourceDocbase,
                                sourceEvent, sourceStamp, stamp, supervisorName, targetDocbase, taskName, taskNumber,
                                taskState, taskSubject, taskType))
                .build();
        // getChildNodes places this composite before the work item composite.
        return queueItemRoot;
    }

    /**
     * Builds the "dm_workflow" composite with 37 leaves. It is always the first child of the root,
     * whatever the filters.
     */
    private ContextNode createWorkflowNode() {
        final ContextNode correlationIdentifier = LeafNode.parse("Correlation Identifier:correlation_identifier:STRING"); //$NON-NLS-1$
        final ContextNode replica = LeafNode.parse("Replica:i_is_replica:BOOLEAN"); //$NON-NLS-1$
        final ContextNode nextActGroupSeqno = LeafNode.parse("Next Activity Group Seq. Number:i_next_act_group_seqno:INTEGER"); //$NON-NLS-1$
        final ContextNode nextSeqno = LeafNode.parse("Next Sequence Number:i_next_seqno:INTEGER"); //$NON-NLS-1$
        final ContextNode performerFlag = LeafNode.parse("Performer Flag:i_performer_flag:INTEGER"); //$NON-NLS-1$
        final ContextNode vstamp = LeafNode.parse("Version Stamp:i_vstamp:INTEGER"); //$NON-NLS-1$
        final ContextNode initiateAct = LeafNode.parse("Initiate Activity:initiate_act:STRING"); //$NON-NLS-1$
        final ContextNode instructions = LeafNode.parse("Instructions:instructions:STRING"); //$NON-NLS-1$
        // The display text Workflow Name maps to the attribute name object_name.
        final ContextNode workflowName = LeafNode.parse("Workflow Name:object_name:STRING"); //$NON-NLS-1$
        final ContextNode parentActName = LeafNode.parse("Parent Activity Name:parent_act_name:STRING"); //$NON-NLS-1$
        final ContextNode parentActSeqno = LeafNode.parse("Parent Activity Sequence No.:parent_act_seqno:INTEGER"); //$NON-NLS-1$
        final ContextNode parentId = LeafNode.parse("Parent ID:parent_id:STRING"); //$NON-NLS-1$
        final ContextNode processId = LeafNode.parse("Workflow Definition ID:process_id:STRING"); //$NON-NLS-1$
        // This composite's r_act_def_id leaf reads Activity Definition IDs, while the work item
        // composite labels the same attribute name Source Activity ID.
        final ContextNode activityDefIds = LeafNode.parse("Activity Definition IDs:r_act_def_id:STRING"); //$NON-NLS-1$
        final ContextNode activityErrorno = LeafNode.parse("Activity Error Number:r_act_errorno:INTEGER"); //$NON-NLS-1$
        final ContextNode activityName = LeafNode.parse("Activity Name:r_act_name:STRING"); //$NON-NLS-1$
        final ContextNode activitySeqno = LeafNode.parse("Activity Sequence Number:r_act_seqno:INTEGER"); //$NON-NLS-1$
        final ContextNode activityState = LeafNode.parse("Activity State:r_act_state:INTEGER"); //$NON-NLS-1$
        final ContextNode performerAliasSetId = LeafNode.parse("Performer Alias Set ID:r_alias_set_id:STRING"); //$NON-NLS-1$
        final ContextNode completedWorkitems = LeafNode.parse("Completed Workitems:r_complete_witem:INTEGER"); //$NON-NLS-1$
        final ContextNode creatorName = LeafNode.parse("Creator Name:r_creator_name:STRING"); //$NON-NLS-1$
        final ContextNode lastPerformer = LeafNode.parse("Last Perfomer:r_last_performer:STRING"); //$NON-NLS-1$
        final ContextNode lastWitemId = LeafNode.parse("Most Recently Completed Workitem:r_last_witem_id:STRING"); //$NON-NLS-1$
        final ContextNode objectId = LeafNode.parse("Object ID:r_object_id:STRING"); //$NON-NLS-1$
        final ContextNode perfActName = LeafNode.parse("Performers Chosen at Runtime:r_perf_act_name:STRING"); //$NON-NLS-1$
        final ContextNode performers = LeafNode.parse("Performers:r_performers:STRING"); //$NON-NLS-1$
        // The two timer attributes are typed DATETIME.
        final ContextNode postTimer = LeafNode.parse("Post Timer:r_post_timer:DATETIME"); //$NON-NLS-1$
        final ContextNode preTimer = LeafNode.parse("Pre-Timer:r_pre_timer:DATETIME"); //$NON-NLS-1$
        final ContextNode repeatable = LeafNode.parse("Repeatable:r_repeat_invoke:BOOLEAN"); //$NON-NLS-1$
        final ContextNode runtimeState = LeafNode.parse("Runtime State:r_runtime_state:INTEGER"); //$NON-NLS-1$
        final ContextNode startDate = LeafNode.parse("Start Date:r_start_date:DATETIME"); //$NON-NLS-1$
        final ContextNode targetActSeqno = LeafNode.parse("Target Activity Sequence Number:r_target_act_seqno:INTEGER"); //$NON-NLS-1$
        final ContextNode generatedWorkitems = LeafNode.parse("Generated Workitems:r_total_witem:INTEGER"); //$NON-NLS-1$
        final ContextNode inputPortsTriggered = LeafNode.parse("Input Ports Triggered:r_trigger_input:INTEGER"); //$NON-NLS-1$
        final ContextNode revertPortsTriggered = LeafNode.parse("Revert Ports Triggered:r_trigger_revert:INTEGER"); //$NON-NLS-1$
        final ContextNode triggeringThreshold = LeafNode.parse("Triggering Threshold:r_trigger_thresh:INTEGER"); //$NON-NLS-1$
        final ContextNode supervisorName = LeafNode.parse("Supervisor Name:supervisor_name:STRING"); //$NON-NLS-1$

        // 37 children, listed in declaration order. The composite's own label is localized through
        // Messages.
        CompositeNode workflowRoot = new CompositeNode.Builder().setName("dm_workflow") //$NON-NLS-1$
                .setLabel(Messages.getLocalizedMessage("TASKPARAMETER_CONTEXT_PROVIDER_WORKFLOW")) //$NON-NLS-1$
                .setChildNodes(Arrays.asList(correlationIdentifier, replica, nextActGroupSeqno, nextSeqno,
                        performerFlag, vstamp, initiateAct, instructions, workflowName, parentActName,
                        parentActSeqno, parentId, processId, activityDefIds, activityErrorno, activityName,
                        activitySeqno, activityState, performerAliasSetId, completedWorkitems, creatorName,
                        lastPerformer, lastWitemId, objectId, perfActName, performers, postTimer, preTimer,
                        repeatable, runtimeState, startDate, targetActSeqno, generatedWorkitems, inputPortsTriggered,
                        revertPortsTriggered, triggeringThreshold, supervisorName))
                .build();
        // Returned to getChildNodes, which puts it at index 0.
        return workflowRoot;
    }

    /**
     * The process data subtree comes wholly from ContextProviderLocator.INSTANCE for the given
     * process. The new empty filter array means no caller filter affects this part of the tree.
     */
    private ContextNode createProcessDataNode(final IArtifactLocator locator, final Process process) {
        // Process Data Node
        return ContextProviderLocator.INSTANCE.getTreeNode(locator, process, new ContextNodeFilter[0]);
    }

    /**
     * @see com.emc.xcp.builder.context.ContextProvider#getContextType()
     */
    @Override
    public String getContextType() {
        // Resolves to the fully qualified name of TaskParamModel in this package,
        // "com.emc.xcp.model.provider.TaskParamModel", so the context type string stays in step
        // with the model class.
        return TaskParamModel.class.getName();
    }

    /**
     * @see ContextProvider#getLabel(ContextSelection)
     */
    @Override
    public String getLabel(ContextSelection selection) {
        // Reads the label the selection already carries. A null selection throws a
        // NullPointerException.
        return selection.getSelectionLabel();
    }

    /**
     * @see ContextProvider#getName(ContextSelection)
     */
    @Override
    public String getName(ContextSelection selection) {
        // Same pass-through pattern as getLabel, using the selection's own name.
        return selection.getSelectionName();
    }

    /**
     * @see ContextProvider#getType(ContextSelection)
     */
    @Override
    public ValueType getType(ContextSelection selection) {
        // The type comes from the selection alone. Neither the tree nor the model is consulted.
        return selection.getSelectionType();
    }

    /**
     * @see ContextProvider#isRepeatingType(ContextSelection)
     */
    @Override
    public boolean isRepeatingType(ContextSelection selection) {
        // The repeating flag is taken unchanged from the selection.
        return selection.isRepeating();
    }
}
