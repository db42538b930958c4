/*
 * Wraps one workflow inbox task around its work item, activity definition and process, so callers
 * can see what the task allows and then finish it. Construction runs initObjects, which loads the
 * work item, the activity and the workflow, then builds the WorkflowPerfImpl helper that most
 * lookups go through. Capability checks (repeatable, delegable, sign-off, manual transition,
 * failed automatic task) are computed once and cached. The matching setters refuse input unless
 * the check passes. completeTask runs a pre-completion step and then a completion step, each
 * branch chosen from those capabilities and from which setters were called. Once the work item is
 * loaded, the generic attribute accessors reject calls with DM_DFC_E_NOT_SUPPORTED.
 */
package com.emc.xcp.services.workflow.inbox;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.IDfActivity;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.IPerformerAssignment;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.common.SoftwareVersion;
import com.emc.xcp.services.workflow.common.WfUtil;
import com.emc.xcp.services.workflow.common.WorkflowPerfImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A workflow task whose state lives partly in lazily filled caches and partly in values collected
 * from setters, all of which the completion helpers read.
 */
public class WorkflowTask extends Task implements IWorkflowTask
{
	private static final Logger LOGGER = Logger.getLogger(WorkflowTask.class);

	/**
	 * Marker port name for staying in the same sequential activity. getNextForwardPorts adds it to
	 * the forward ports, setNextActivitiesByPortNames ignores a list that contains it, and
	 * commitManualTransition skips setOutput when it is present.
	 */
	protected static final String SEQUENTIAL_PORT_NAME = ""; 
	/**
	 * Activity definition loaded in initObjects from the work item's r_act_def_id. getActivity and
	 * getActivityId read it without reloading.
	 */
	private IDfActivity m_activityObj;
	/**
	 * Built as the last step of initObjects from the work item id and process id. It supplies the
	 * workflow, process, current activity name, activity lookup by id and performer assignments,
	 * so none of those calls work before it is set.
	 */
	protected WorkflowPerfImpl m_perfImpl;

	private IWorkflowTaskInfo m_taskInfo;
	/**
	 * Held until commitSignOffPassword sends it; a non-null value also makes completeDelegableTask
	 * refuse to run.
	 */
	private String m_signoffPassword;
	/**
	 * A non-null value makes completeTaskHelper take the delegation branch when the task is
	 * delegable.
	 */
	private String m_delegateUserName;
	/**
	 * Decides both whether preCompleteFailedAutoTask restarts the activity and which call
	 * completeFailedAutoTask makes.
	 */
	private boolean m_bRerunMethod = false;
	/**
	 * Passed as the return value to completeEx when a failed automatic task is completed without
	 * rerun.
	 */
	private int m_iReturnValue = 0;
	/**
	 * Repeater names stored as strings; null means none were set, so the repeat branch is not
	 * chosen.
	 */
	private List m_taskRepeaters; 
	/**
	 * Next activities as strings; null means manual-transition data was not set.
	 */
	private List m_nextActivities; 
	/**
	 * Output port names handed to setOutput by commitManualTransition; filled either from
	 * activities or directly by setNextActivitiesByPortNames.
	 */
	private IDfList m_nextActivitiesPortNames; 
	/**
	 * Package name to attachment map, filled on first use by initAttachmentInfo.
	 */
	private Map m_attachments; 
	/**
	 * Stays -1 until a completion step fails. The steps set 1 for a regular complete, 2 for the
	 * manual transition, 4 for sign-off, 5 for a failed automatic task, 6 for delegation and 7 for
	 * repeat, then rethrow.
	 */
	private int m_completeErrStatus = -1;
	/**
	 * These four lists are filled lazily and shared: getNextForwardPorts and getNextRejectPorts
	 * fill the activity lists alongside the port lists, so whichever getter runs first decides
	 * what the activity getters return.
	 */
	private List m_rejectActivitiesList;
	private List m_forwardActivitiesList;
	private List m_rejectPortList;
	private List m_forwardPortList;

	/**
	 * Lazy caches where null means not yet computed. Each is computed on the first call and never
	 * reset, so later changes to the task are not seen by this object.
	 */
	private Boolean m_bRepeatable, m_bManualTransition, m_bFailedAutoTask,
			m_bDistributionListTask, m_bDelegable, m_bSignOffRequired,
			m_bGroupOwned;

	/**
	 * Null until initObjects assigns it; hasQueueItem tests this field, so assigning it changes
	 * which branch every override takes.
	 */
	private IDfWorkitem m_witem = null;

	/**
	 * Caches WfUtil.isWfAttachmentSupported for this session; null until first asked.
	 */
	protected Boolean m_isWfAttachmentSupported = null; 

	/**
	 * Null until a setter runs. Either setter fills the other with zero, so complete and
	 * completeEx pass both values to completeEx2.
	 */
	private Integer m_userTime = null;
	private Double m_userCost = null;

	/**
	 * Copies an existing Task, then loads the workflow objects, fetching them from the server when
	 * fetch is true.
	 */
	protected WorkflowTask(Task task, boolean fetch) throws DfException
	{
		super(task);
		initObjects(fetch);
	}

	/**
	 * Loads the task by id, then runs the same initObjects as the copying constructor.
	 */
	public WorkflowTask(IDfId id, IDfSession session, boolean fetch)
			throws DfException
	{
		super(id, session);
		LOGGER.debug("In workflow task");
		initObjects(fetch);
	}

	/**
	 * True only while m_witem is unset. initObjects assigns it, so after construction completes
	 * this returns false and the queue-item branches below are no longer taken.
	 */
	private boolean hasQueueItem()
	{
		return m_witem == null;
	}

	/**
	 * Adapts the helper's Java collection to an IDfEnumeration through a standard enumeration.
	 */
	public IDfEnumeration getRequiredPerformerAssignments() throws DfException
	{
		Collection coll = m_perfImpl.getRequiredPerformerAssignments();
		return WfUtil.dfEnumeration(Collections.enumeration(coll));
	}

	public boolean isPerformerAssignmentRequired() throws DfException
	{
		return m_perfImpl.isPerformerAssignmentRequired();
	}

	public String getFullInstructions() throws DfException
	{
		// Uses the activity title as instructions; only a title containing "{" is handed to the
		// superclass version instead.
		String instructionsStr = m_witem.getActivity().getString("title");
		if (instructionsStr != null && instructionsStr.indexOf("{") >= 0)
			instructionsStr = super.getFullInstructions();
		return instructionsStr;
	}

    @Override
	public String getActivityName() throws DfException
	{
		return m_perfImpl.getCurrentActName();
	}

    @Override
	public IWorkflowTaskInfo getTaskInfo() throws DfException
	{
		// Built once and reused, sharing this task and the same performer helper.
		if (m_taskInfo == null)
			m_taskInfo = new WorkflowTaskInfo(this, m_perfImpl);
		return m_taskInfo;
	}

    @Override
	public boolean isRepeatable() throws DfException
	{
		if (m_bRepeatable == null)
		{
			// The checks below decide, for the login user, whether they are superuser, system
			// admin or workflow supervisor. When the supervisor is a group, membership in it
			// counts.
			String currentUserName =  getSession().getLoginUserName();
			IDfUser user = getSession().getUser(currentUserName);
			boolean isSuperuserOrSysadmin = user.isSuperUser()
					|| user.isSystemAdmin();
			String wfSupervisor = getWorkflow().getSupervisorName();
			IDfUser wSupervisor = getSession().getUser(wfSupervisor);
			boolean isWFSupervisor;
			if (wSupervisor.isGroup())
			{
				IDfGroup group = getSession().getGroup(wfSupervisor);
				isWFSupervisor = group.isUserInGroup(currentUserName);
			}
			else
			{
				isWFSupervisor = wfSupervisor.equals(currentUserName);
			}
			// Sequential activities are never repeatable, and a task that has already been
			// repeated is not repeatable again.
			boolean isSeqAct = isSequentialActivity();
			// Defaults to false, so every path that does not grant repetition still caches a
			// result.
			m_bRepeatable = false;
			if (isSeqAct != true)
			{
				if (!isTaskAlreadyRepeated())
				{
					LOGGER.debug("The task has not been repeated yet");
					IDfActivity act = (IDfActivity) getActivity();
					// Repetition is allowed for superusers, system admins or the supervisor.
					// Otherwise the activity's performer flag decides: flag 2 allows anyone, and
					// flag 3 allows only the task's own performer.
					int flag = act.getPerformerFlag();

					if ((isSuperuserOrSysadmin)
							|| (isWFSupervisor)
							|| (flag == 2)
							|| (flag == 3 && currentUserName
									.equals(getPerformerName())))
					{
						LOGGER.debug("The referenced activity allows extension for task performer or the performer is superuser/sysadmin/wfsupervisor");
						m_bRepeatable = true;
					}
				}
			}

		}
		return m_bRepeatable;
	}

	/**
	 * Looks up this activity's entry in the workflow by sequence number; a missing entry (-1)
	 * counts as not repeated.
	 */
	private boolean isTaskAlreadyRepeated() throws DfException
	{
		boolean taskAlreadyRepeated = false;
		int seqno = getWorkitem().getActSeqno();
		IDfWorkflow wf = getWorkflow();
		int seqIndex = wf.findInt("r_act_seqno", seqno);
		if (seqIndex >= 0)
		{
			int wfFlag = wf.getPerformerFlag(seqIndex);
			// Both low bits of the workflow performer flag must be set: a flag of 3 gives true,
			// while 2 or 1 alone gives false. Any extended performers on the work item also count
			// as repeated.
			if ((((wfFlag & 2) == 2) && (wfFlag & 1) == 1)
					|| getWorkitem().getExtendedPerformerCount() != 0)
				taskAlreadyRepeated = true;
		}
		LOGGER.debug("Is the task already repeated = " + taskAlreadyRepeated);
		return taskAlreadyRepeated;
	}

    @Override
	public boolean hasForwardActivities() throws DfException
	{
		// Reads the shared forward activity list, which may already have been filled by
		// getNextForwardPorts.
		return getForwardActivities().size() > 0;
	}

    @Override
	public boolean hasRejectActivities() throws DfException
	{
		return getRejectActivities().size() > 0;
	}

    @Override
	public IDfList getNextForwardActivities() throws DfException
	{
		return WfUtil.dfList(getForwardActivities());
	}

    @Override
	public IDfList getNextRejectActivities() throws DfException
	{
		return WfUtil.dfList(getRejectActivities());
	}

	/**
	 * Turns the stored next activities into output port names. A null list leaves
	 * m_nextActivitiesPortNames as it was, and an empty list yields an empty port list.
	 */
	private void convertNextActivityNamesToPortNames() throws DfException
	{
		List nextActivities = getNextActivities(); 

		if (nextActivities != null)
		{
			if (nextActivities.size() > 0)
			{
				IDfList dflist = null;
				// Entries that are already activity objects are used directly. Otherwise each
				// entry's string form is treated as an activity id and resolved through the
				// helper. setNextActivities always stores strings, so its calls take the id path.
				if (nextActivities.get(0) instanceof IDfActivity)
				{
					dflist = WfUtil.dfList(nextActivities);
				}
				else
				{
					int count = nextActivities.size();
					dflist = DfcUtil.getList(1024, count);
					for (int i = 0; i < count; i++)
					{
						String id = nextActivities.get(i).toString();
						IDfTypedObject activity = m_perfImpl.getActById(id);
						dflist.append(activity);
					}

				}
				// A non-empty list is mapped to the source ports of links from the current
				// activity to these activities; see convertActivityNamesToPortNames.
				m_nextActivitiesPortNames = convertActivityNamesToPortNames(dflist);
			}
			else
				m_nextActivitiesPortNames = DfcUtil.getList(1024,
						0);
		}
	}

    /**
     * Records the chosen next activities and immediately recomputes the port names that
     * commitManualTransition will send.
     */
    @Override
	public void setNextActivities(IDfList activityNames) throws DfException
	{
		// Only tasks whose activity has a manual transition accept a choice of next activities.
		if (isManualTransition() != true)
		{
			String[] formatArgs = { "Cannot set output activity names. This task's transition is defined as manual." };
			throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
		}
		if (activityNames == null)
		{
			m_nextActivities = null;
		}
		else
		{
			int size = activityNames.getCount();
			List list = new ArrayList(size);
			for (int i = 0; i < size; i++)
			{
				// Each value is kept by its string form, which is later resolved as an activity
				// id.
				list.add(activityNames.get(i).toString());
			}
			m_nextActivities = list;
		}
		convertNextActivityNamesToPortNames();
	}

	protected List getNextActivities()
	{
		return m_nextActivities;
	}

    /**
     * Delegation is allowed when the activity's performer flag is 1 or 3, or the login user is
     * superuser, system admin or the workflow supervisor (directly or through the supervisor
     * group).
     */
    @Override
	public boolean isDelegable() throws DfException
	{
		if (m_bDelegable == null)
		{
			IDfTypedObject act = getActivity();
			int flag = act.getInt("performer_flag");
			String currentUserName = getSession().getLoginUserName();
			IDfUser user = getSession().getUser(currentUserName);
			boolean isSuperuserOrSysadmin = user.isSuperUser()
					|| user.isSystemAdmin();
			String wfSupervisor = getWorkflow().getSupervisorName();
			IDfUser wSupervisor = getSession().getUser(wfSupervisor);
			boolean isWFSupervisor;
			if (wSupervisor.isGroup())
			{
				IDfGroup group = getSession().getGroup(wfSupervisor);
				isWFSupervisor = group.isUserInGroup(currentUserName);
			}
			else
			{
				isWFSupervisor = wfSupervisor.equals(currentUserName);
			}

			m_bDelegable = (flag == 1 || flag == 3 || isSuperuserOrSysadmin || isWFSupervisor) ? Boolean.TRUE
					: Boolean.FALSE;
		}
		return m_bDelegable;
	}

    @Override
	public boolean isSignOffRequired() throws DfException
	{
		if (m_bSignOffRequired == null)
		{
			// Cached from the work item's r_sign_off_req attribute.
			m_bSignOffRequired = getWorkitem().getBoolean("r_sign_off_req") ? Boolean.TRUE : Boolean.FALSE;
		}
		return m_bSignOffRequired;
	}

    @Override
	public boolean isDistributionListTask() throws DfException
	{
		if (m_bDistributionListTask == null)
		{
			// True when the process's a_special_app value starts with "distribution"; a null value
			// gives false.
			String specialAppStr = getProcess().getString("a_special_app");
			boolean retval = (specialAppStr != null && specialAppStr
					.startsWith("distribution"));
			m_bDistributionListTask = retval ? Boolean.TRUE : Boolean.FALSE;
		}
		return m_bDistributionListTask;
	}

    @Override
	public void setSignoffPassword(String passw) throws DfException
	{
		// Refuses the password unless the work item requires sign-off.
		if (isSignOffRequired() != true)
		{
			String[] formatArgs = { "Cannot set signoff password. This task does not require signoff." };
			throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
		}
		m_signoffPassword = passw;
	}

    @Override
	public boolean isGroupOwned() throws DfException
	{
		// Only whether the performer is a group is cached; the task state is read on every call.
		if (m_bGroupOwned == null)
		{
			String perfName = getWorkitem().getPerformerName();
			IDfUser user = getSession().getUser(perfName);
			m_bGroupOwned = user.isGroup() ? Boolean.TRUE : Boolean.FALSE;
		}
		// An acquired task is never reported as group owned, even when its performer is a group.
		return getTaskState() != ITask.DF_WF_TASK_STATE_ACQUIRED && m_bGroupOwned.booleanValue();
	}

	protected String getSignoffPassword()
	{
		return m_signoffPassword;
	}

    @Override
	public boolean isFailedAutoTask() throws DfException
	{
		if (m_bFailedAutoTask == null)
		{
			IDfTypedObject workitem = getWorkitem();
            // True only when both the automatic method id and the queue item id on the work item
            // are non-null.
            boolean retval = (workitem.getId("r_auto_method_id").isNull() != true && workitem
					.getId("r_queue_item_id").isNull() != true);
			m_bFailedAutoTask = retval ? Boolean.TRUE : Boolean.FALSE;
		}
		return m_bFailedAutoTask;
	}

    @Override
	public void setRerunMethod(boolean restart) throws DfException
	{
		// The rerun choice applies only to failed automatic tasks.
		if (isFailedAutoTask() != true)
		{
			String[] formatArgs = { "Cannot set rerun method. This is not an automatic task." };
			throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
		}
		else
		{
			m_bRerunMethod = restart;
		}
	}

	protected boolean getRerunMethod()
	{
		return m_bRerunMethod;
	}

    @Override
	public boolean isManualTransition() throws DfException
	{
		if (m_bManualTransition == null)
		{
			IDfTypedObject act = getActivity();
			// A transition_type of 1 means manual here; any other value caches false.
			int transition = act.getInt("transition_type");
			m_bManualTransition = (transition == 1) ? Boolean.TRUE
					: Boolean.FALSE;
		}
		return m_bManualTransition;
	}

    @Override
	public void setDelegateUser(String user) throws DfException
	{
		// Refuses a delegate unless isDelegable holds.
		if (isDelegable() != true)
		{
			String[] formatArgs = { "Cannot set delegate user name. This task is not delegable." };
			throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
		}
		else
		{
			m_delegateUserName = user;
		}
	}

	protected String getDelegateUser()
	{
		return m_delegateUserName;
	}

    @Override
	public void acquire() throws DfException
	{
		try
		{
			// Acquires the work item, then refetches so cached server state matches.
			getWorkitem().acquire();
			fetch();
		} catch (DfException e)
		{
			String errMsg = e.getMessage();
			// Only a message containing DM_WORKFLOW_E_NO_ACCESS is retried; any other error, or
			// one without a message, is rethrown.
			if (errMsg == null || errMsg.indexOf("DM_WORKFLOW_E_NO_ACCESS") < 0)
			{
				throw e;
			}
			// Flushes the session's group cache so recent group membership is seen, then tries the
			// acquire once more. A second failure propagates.
			getSession().flush("groupcache", null);
			getWorkitem().acquire();
			fetch();
		}
	}

    @Override
	public int getRuntimeState() throws DfException
	{
		return getWorkitem().getInt("r_runtime_state");
	}

    @Override
	public IWorkflowTaskAttachment getAttachment(String name) throws DfException
	{
		// Returns null when no attachment has this package name.
		IWorkflowTaskAttachment attachment = (IWorkflowTaskAttachment) getAttachmentsLookup()
				.get(name);
		IWorkflowTaskAttachment retval = attachment;
		return retval;
	}

    @Override
	public IDfList getAttachments() throws DfException
	{
		// The work is done in the for header: each value of the package map is appended, so the
		// loop body is empty. Order follows the map's iteration.
		DfList dflist = new DfList(1024);
		for (Iterator iter = getAttachmentsLookup().values().iterator(); iter
				.hasNext(); dflist.append(iter.next()))
			;
		return dflist;
	}

    @Override
	public IDfList getAttachments(int attachmentStatus) throws DfException
	{
		DfList dflist = new DfList(1024);
		for (Iterator iter = getAttachmentsLookup().values().iterator(); iter
				.hasNext();)
		{
			IWorkflowTaskAttachment attachment = (IWorkflowTaskAttachment) iter
					.next();
			int status = attachment.getStatus();
			// Keeps an attachment when all of its status bits lie inside the mask. Status 1 with
			// mask 3 passes (1 & 3 = 1); status 4 with mask 3 fails (4 & 3 = 0). A status of 0
			// always passes.
			if ((status & attachmentStatus) == status)
				dflist.append(attachment);
		}

		return dflist;
	}

    @Override
	public void setReturnValue(int retValue) throws DfException
	{
		m_iReturnValue = retValue;
	}

	protected int getReturnValue()
	{
		return m_iReturnValue;
	}

    @Override
	public void setTaskRepeaters(IDfList repeaters) throws DfException
	{
		// Refuses repeaters unless isRepeatable holds. Passing null clears a previous choice and
		// so disables the repeat branch.
		if (isRepeatable() != true)
		{
			String[] formatArgs = { "Cannot set repeater names. This task is not repeatable." };
			throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
		}
		if (repeaters == null)
		{
			m_taskRepeaters = null;
		}
		else
		{
			int size = repeaters.getCount();
			List list = new ArrayList(size);
			for (int i = 0; i < size; i++)
			{
				list.add(repeaters.get(i).toString());
			}
			m_taskRepeaters = list;
		}
	}

	protected List getTaskRepeaters()
	{
		return m_taskRepeaters;
	}

    @Override
	public IDfId getQueueItemId() throws DfException
	{
		// The queue item id comes from getStamp, so it follows the same hasQueueItem switch.
		return getStamp();
	}

    @Override
	public IDfId getProcessId() throws DfException
	{
		return m_perfImpl.getProcess().getObjectId();
	}

    @Override
	public IDfId getActivityId() throws DfException
	{
		return m_activityObj.getObjectId();
	}

    @Override
	public void completeTask() throws DfException
	{
		// The pre-completion step must run first: it commits sign-off, manual transition or a
		// restart before the work item is completed, delegated or repeated.
		preCompleteTaskHelper();
		completeTaskHelper();
	}

	protected void preCompleteTaskHelper() throws DfException
	{
		// Pre-completion order: a failed automatic task restarts or acquires. A repeatable task
		// with repeaters commits sign-off and any chosen transition. Any other task commits them
		// too, unless it is delegable with a delegate set, which skips pre-completion entirely.
		if (isFailedAutoTask())
		{
			preCompleteFailedAutoTask(getSession());
		}
		else if (isRepeatable() && isRepeatableDataSet())
		{
			preCompleteRepeatableTask(getSession());
		}
		else if (!isDelegable() || !isDelegableDataSet())
		{
			preCompleteRegularTask(getSession());
		}
	}

	protected void completeTaskHelper() throws DfException
	{
		// Delegation is checked before repetition here but not in the pre-completion step. A task
		// with both a delegate and repeaters therefore gets the repeatable pre-completion followed
		// by delegation.
		if (isFailedAutoTask())
		{
			completeFailedAutoTask(getSession());
		}
		else if (isDelegable() && isDelegableDataSet())
		{
			completeDelegableTask(getSession());
		}
		else if (isRepeatable() && isRepeatableDataSet())
		{
			completeRepeatableTask(getSession());
		}
		else
		{
			completeRegularTask(getSession());
		}
	}

    @Override
	public int getCompleteErrStatus()
	{
		return m_completeErrStatus;
	}

	protected void setCompleteErrStatus(int status)
	{
		m_completeErrStatus = status;
	}

    @Override
	public IDfList getNextForwardPortNames() throws DfException
	{
		// Converts the cached forward port list into an IDfList for callers.
		IDfList portNames = WfUtil.dfList(getNextForwardPorts(), 2);
		return portNames;
	}

	protected List getNextForwardPorts() throws DfException
	{
		// Built once; it also resets and fills m_forwardActivitiesList in step with the ports, so
		// the port and activity lists share indexes.
		if (m_forwardPortList == null)
		{
			m_forwardPortList = new LinkedList();
			m_forwardActivitiesList = new ArrayList();
			// A missing setting counts as true; otherwise only "true" in any case enables it.
			String allowNextActForSeqForwardStr = InboxResources
					.getString("ALLOW_NEXT_ACT_FOR_SEQUENTIAL_FORWARD");
			boolean allowNextActForSeqForward = allowNextActForSeqForwardStr == null ? true
					: allowNextActForSeqForwardStr.equalsIgnoreCase("true");
			boolean isDistribution3 = getProcess().getString("a_special_app")
					.equalsIgnoreCase("distribution3");

			// A distribution3 process whose performer is not last, or a sequential activity that
			// is not last when the setting is off, offers only the stay-in-place port and the
			// current activity.
			if ((isDistribution3 && isLastPerformerOfActivity() != true)
					|| (isSequentialActivity() && !isLastPerformerOfActivity() && !allowNextActForSeqForward))
			{
				m_forwardPortList.add(SEQUENTIAL_PORT_NAME);
				m_forwardActivitiesList.add(getActivity());
			}
			else
			{
				// Otherwise offers every INPUT-type link target. A sequential activity that is not
				// last also gets the stay-in-place port appended after those.
				getNextPortNames(m_forwardPortList, "INPUT",
						m_forwardActivitiesList);
				if (isSequentialActivity() && !isLastPerformerOfActivity())
				{
					m_forwardPortList.add(SEQUENTIAL_PORT_NAME);
					m_forwardActivitiesList.add(getActivity());
				}
			}
		}
		return m_forwardPortList;
	}

    @Override
	public IDfList getNextRejectPortNames() throws DfException
	{
		IDfList portNames = WfUtil.dfList(getNextRejectPorts(), 2);
		return portNames;
	}

	protected List getNextRejectPorts() throws DfException
	{
		// Built once from REVERT-type links; resets m_rejectActivitiesList alongside, as the
		// forward version does.
		if (m_rejectPortList == null)
		{
			m_rejectPortList = new LinkedList();
			m_rejectActivitiesList = new ArrayList();
			getNextPortNames(m_rejectPortList, "REVERT", m_rejectActivitiesList);
		}
		return m_rejectPortList;
	}

    @Override
	public IPerformerAssignment getPerformerAssignmentByActivityName(
			String actName) throws DfException
	{
		return m_perfImpl.getPerformerAssignmentByActivityName(actName);
	}

    @Override
	public void setNextActivitiesByPortNames(IDfList outputPortNames)
			throws DfException
	{
		// For a sequential activity, a list holding the stay-in-place port is ignored and the
		// previous port names are kept.
		if (isSequentialActivity()
				&& (outputPortNames.findStringIndex(SEQUENTIAL_PORT_NAME) >= 0))
			return;
		else
			m_nextActivitiesPortNames = outputPortNames;
	}

	protected IDfList getNextActivitiesByPortNames() throws DfException
	{
		return m_nextActivitiesPortNames;
	}

    @Override
	public boolean isSequentialActivity() throws DfException
	{
		// Tests the activity definition's performer_type for the value 9.
		return getActivity().getInt("performer_type") == 9;
	}

    @Override
	public boolean hasSelfRejectLink() throws DfException
	{
		// Looks for a link whose source and destination are both the current activity and whose
		// destination port, on the current activity definition, has type REVERT.
		boolean rv = false; 
		IDfTypedObject process = getProcess();
		IDfTypedObject activity = getActivity(); 
		String actName = getActivityName(); 
		int linkCount = process.getValueCount("r_link_name");

		// Each link index i reads the parallel repeating attributes r_link_src_act,
		// r_link_dest_act and r_link_dest_port of the process.
		for (int i = 0; i < linkCount; i++)
			if (actName.equals(process.getRepeatingString("r_link_src_act", i))
					&& actName.equals(process.getRepeatingString(
							"r_link_dest_act", i)))
			{
				String destPortName = process.getRepeatingString(
						"r_link_dest_port", i);
				IDfTypedObject destAct = activity; 
				int destPortIndex = destAct.findString("r_port_name",
						destPortName);
				if (destAct.getRepeatingString("r_port_type", destPortIndex)
						.equalsIgnoreCase("REVERT"))
				{
					rv = true;
					break;
				}
			}

		return rv;
	}

    @Override
	public boolean isFirstPerformerOfActivity() throws DfException
	{
		// Only sequential activities can answer true; the first performer is the one running while
		// the workflow records zero completed work items for this activity.
		boolean rv = false;
		if (isSequentialActivity())
		{
			IDfWorkflow wf = getWorkflow();
			int actSeqno = getWorkitem().getActSeqno();
			int index = wf.findInt("r_act_seqno", actSeqno);
			int completeWItem = wf.getCompleteWitem(index);
			rv = completeWItem == 0;
		}
		return rv;
	}

    @Override
	public boolean isLastPerformerOfActivity() throws DfException
	{
		boolean rv = false;
		if (isSequentialActivity())
		{
			IDfWorkflow wf = getWorkflow();
			int actSeqno = getWorkitem().getActSeqno();
			int index = wf.findInt("r_act_seqno", actSeqno);
			int totalWItem = wf.getTotalWitem(index);
			int completeWItem = wf.getCompleteWitem(index);
			// The last performer is the one running while all but one work item are complete: with
			// 3 total and 2 complete, 3 - 1 == 2 gives true.
			rv = totalWItem - 1 == completeWItem;
		}
		return rv;
	}


    @Override
	public String getLaunchImmediatePackageName() throws DfException
	{

		// The package name comes from getAutoLoadPackage when the activity supports it. If the
		// reflective lookup or the call throws, the error is dropped and the activity's a_status
		// string is returned instead.
		final IDfTypedObject typedObj = getActivity();
		if (typedObj instanceof IDfActivityEx)
		{
			IDfActivityEx act = (IDfActivityEx) typedObj;
			try
			{
				Class clss = act.getClass();
				Method method = clss.getMethod("getAutoLoadPackage",
						new Class[0]);
				if (method != null)
					return ((IDfActivityEx) typedObj).getAutoLoadPackage();
			} catch (Throwable t)
			{
			}
		}
		return getActivity().getString("a_status");
	}

	private int getActivityType() throws DfException
	{
		// Finds the current activity's position among the process activity names and reads the
		// type at the same index of the parallel r_act_type attribute.
		int index = getProcess().findString("r_act_name", getActivityName());
		return getProcess().getRepeatingInt("r_act_type", index);
	}

    @Override
	public boolean isEndActivity() throws DfException
	{
		int type = getActivityType();
		// True only for an activity type value of 2.
		return type == 2 ? true : false;
	}

	public boolean isStartActivity() throws DfException
	{
		int type = getActivityType();
		// True only for an activity type value of 1.
		return type == 1 ? true : false;
	}

	public boolean isExceptionActivity() throws DfException
	{
		int type = getActivityType();
		// True only for an activity type value of 3.
		return type == 3 ? true : false;
	}

    @Override
	public void setUserTime(int val) throws DfException
	{
		// Ignored when attachments are not supported, so completion then never sends user time or
		// cost.
		if (isWfAttachmentSupported())
		{
			m_userTime = new Integer(val);
			if (m_userCost == null)
			{
				m_userCost = new Double(0);
			}
		}
	}

    @Override
	public Integer getUserTime() throws DfException
	{
		return m_userTime;
	}

    @Override
	public void setUserCost(double val) throws DfException
	{
		if (isWfAttachmentSupported())
		{
			m_userCost = new Double(val);
			if (m_userTime == null)
			{
				m_userTime = new Integer(0);
			}
		}
	}

    @Override
	public Double getUserCost() throws DfException
	{
		return m_userCost;
	}

	protected boolean isWfAttachmentSupported() throws DfException
	{
		if (m_isWfAttachmentSupported == null)
		{
			// Queried from the session once and cached for the life of this task.
			m_isWfAttachmentSupported = new Boolean(
					WfUtil.isWfAttachmentSupported(getSession()));
		}
		return m_isWfAttachmentSupported;
	}

	protected boolean isWorkQueueSupported() throws DfException
	{
		// Uses the same cached check as attachment support.
		return isWfAttachmentSupported();
	}
	

    @Override
	public IDfList getWorkflowAttachments() throws DfException
	{
		// Returns an empty list, without touching the work item, when the session does not support
		// workflow attachments.
		IDfList rv = DfcUtil.getList(1024);
		if (isWfAttachmentSupported() == false)
		{
			return rv;
		}
		IDfCollection coll = getWorkitem().getAttachments();
		try
		{
			while (coll.next())
			{
				rv.append(coll.getTypedObject());
			}
		} finally
		{
			// The collection is closed even when reading a row throws.
			WfUtil.closeCollection(coll);
		}
		return rv;
	}

    @Override
	public IDfId addWorkflowAttachment(String componentType,
			IDfId componentId) throws DfException
	{
		return getWorkitem().addAttachment(componentType, componentId);
	}

    @Override
	public void removeWorkflowAttachment(IDfId attachmentId) throws DfException
	{
		getWorkitem().removeAttachment(attachmentId);
	}

    @Override
	public Object getPrimitiveVariableValue(String name) throws DfException
	{
		// These variable accessors cast the work item to IDfWorkitemEx and throw
		// ClassCastException when it is not one.
		return ((IDfWorkitemEx) getWorkitem()).getPrimitiveVariableValue(name);
	}

    @Override
	public void setPrimitiveObjectValue(String name, Object value)
			throws DfException
	{
		((IDfWorkitemEx) getWorkitem()).setPrimitiveObjectValue(name, value);
	}

    @Override
	public List<Object> getRepeatingPrimitiveVariableValues(String variableName)
			throws DfException
	{
		return ((IDfWorkitemEx) getWorkitem())
				.getRepeatingPrimitiveVariableValues(variableName);
	}

    @Override
	public void setRepeatingPrimitiveObjectValues(String variableName,
			List<Object> newValues 
	) throws DfException
	{
		((IDfWorkitemEx) getWorkitem()).setRepeatingPrimitiveObjectValues(
				variableName, newValues);
	}

    @Override
	public IDfTime getDateSent() throws DfException
	{
		// Before the work item is loaded the queue item's date is used; afterwards it is the work
		// item's creation date.
		if (hasQueueItem())
			return super.getDateSent();
		return getWorkitem().getCreationDate();
	}

    @Override
	public IDfTime getDueDate() throws DfException
	{
		// Kept as a pass-through to the superclass due date.
		IDfTime dueDate = super.getDueDate();
		return dueDate;
	}

    @Override
	public IDfId getItemId() throws DfException
	{
		if (hasQueueItem())
			return super.getItemId();
		return getWorkitemId();
	}

    @Override
	public IDfId getStamp() throws DfException
	{
		if (hasQueueItem())
			return super.getStamp();
		return getWorkitem().getQueueItemId();
	}

    @Override
	public int getPriority() throws DfException
	{
		if (hasQueueItem())
			return super.getPriority();
		return getWorkitem().getPriority();

	}

    @Override
	public String getSentBy() throws DfException
	{
		String sentBy = super.getSentBy();
		// Maps an empty sender to null so callers see one "no sender" value.
		return sentBy != null && !StringUtils.isEmpty(sentBy) ? sentBy : null;
	}

    @Override
	public String getTaskName() throws DfException
	{
		String taskName = super.getTaskName();
		// An empty task name falls back to the current activity name.
		return taskName != null && !StringUtils.isEmpty(taskName) ? taskName
				: getActivityName();
	}

    @Override
	public int getTaskState() throws DfException
	{
		if (hasQueueItem())
			return super.getTaskState();
		// Once the work item is loaded, the task state is its runtime state.
		return getWorkitem().getRuntimeState();
	}

    @Override
	public int getType() throws DfException
	{
		// With the work item loaded the type is fixed at 4, which is also the bit isOfType tests.
		if (hasQueueItem())
			return super.getType();
		else
			return 4;
	}

    @Override
	public boolean isOfType(int filter) throws DfException
	{
		// Matches any filter that includes bit 4, for example 5 (4 + 1) or 12 (8 + 4), but not 3.
		if (hasQueueItem())
			return super.isOfType(filter);
		else
			return (filter & 4) == 4;
	}

    @Override
	public int getWorkflowTaskType() throws DfException
	{
		// Without a queue item there is no workflow task type, reported as -1.
		if (hasQueueItem())
			return super.getWorkflowTaskType();
		else
			return -1;
	}

    @Override
	public IDfId getWorkflowId() throws DfException
	{
		if (hasQueueItem())
			return super.getWorkflowId();
		// Read from the work item once loaded; initObjects relies on this when it loads the
		// workflow.
		return getWorkitem().getWorkflowId();
	}

    @Override
	public String getPerformerName() throws DfException
	{
		if (hasQueueItem())
			return super.getPerformerName();
		// The performer comes from the work item once it is loaded.
		return getWorkitem().getPerformerName();
	}

	/**
	 * Builds a comma-separated summary of what the user must still do before completing.
	 */
	public String getTaskRequirements() throws DfException {
		LOGGER.debug(" In WorkflowTask : getTaskRequirements");
		final StringBuilder builder = new StringBuilder();

		final boolean isSignOffRequired = isSignOffRequired();
		final boolean isManualTransition = isManualTransition();

		// Each requirement is followed by ", ". Sign-off plus manual transition builds "SignOff,
		// Select next steps, ".
		if (isSignOffRequired) {
			builder.append("SignOff").append(", ");
		}
		
		if (isManualTransition) {
			
			builder.append("Select next steps").append(", ");
			
		}
		
		// Mandatory package names are joined with "," and also end with ", ".
		final List<String> mandatoryPackagesToBeAdded = getMandatoryPackagesToBeAdded();
		if (mandatoryPackagesToBeAdded.size() > 0) {
			builder.append("Mandatory packages to be added : ");
			builder.append(
					StringUtils.joinValues(",", mandatoryPackagesToBeAdded)).append(", ");
		}
		if (!StringUtils.isEmpty(builder.toString())) {
			// Removes only the final comma, so "SignOff, " becomes "SignOff " with the space kept.
			// An empty builder is left untouched, and nothing is required yields an empty string.
			builder.deleteCharAt(builder.lastIndexOf(","));
		}
		return builder.toString();
	}

	/**
	 * Collects names of attachments that are not optional and whose status is
	 * DF_WF_ATTACHMENT_EMPTY, in attachment map order.
	 */
	private List<String> getMandatoryPackagesToBeAdded() throws DfException {
		IDfList attachments = getAttachments();
		List<String> mandatoryPackagesToBeAdded = new ArrayList<String>();
		for (int i = 0; i < attachments.getCount(); i++) {
			IWorkflowTaskAttachment attachment = (IWorkflowTaskAttachment) attachments
					.get(i);
			if (!attachment.isOptional()
					&& attachment.getStatus() == IWorkflowTaskAttachment.DF_WF_ATTACHMENT_EMPTY) {
				mandatoryPackagesToBeAdded.add(attachment.getPackageName());
			}
		}
		return mandatoryPackagesToBeAdded;
	}

    /**
     * Each attribute override from here through findString, except getSession, passes to Task only
     * while hasQueueItem is true. Otherwise it throws DM_DFC_E_NOT_SUPPORTED, so after
     * construction these reads and writes fail.
     */
    @Override
	public void setRepeatingInt(String attrName, int valueIndex, int value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.setRepeatingInt(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfId getId(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getId(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int getAttrCount() throws DfException
	{
		if (hasQueueItem())
		{
			return super.getAttrCount();
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}

    @Override
	public IDfSession getSession()
	{
		// Not guarded, so the session stays available after the work item is loaded; initObjects
		// and every completion helper depend on it.
		return super.getSession();
	}

    @Override
	public void setRepeatingDouble(String attrName, int valueIndex, double value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.setRepeatingDouble(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void insertDouble(String attrName, int valueIndex, double value)
			throws DfException
	{

		if (hasQueueItem())
		{
			super.insertDouble(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public String getString(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getString(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfId getObjectId() throws DfException
	{
		if (hasQueueItem())
		{
			return super.getObjectId();
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int getValueCount(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getValueCount(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setId(String attrName, IDfId value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setId(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void appendBoolean(String attrName, boolean value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.appendBoolean(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfTime getRepeatingTime(String attrName, int valueIndex)
			throws DfException
	{
		if (hasQueueItem())
		{
			return super.getRepeatingTime(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setRepeatingString(String attrName, int valueIndex,
			String value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setRepeatingString(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void appendDouble(String attrName, double value) throws DfException
	{
		if (hasQueueItem())
		{
			super.appendDouble(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int findId(String attrName, IDfId value) throws DfException
	{
		if (hasQueueItem())
		{
			return super.findId(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setNull(String attrname) throws DfException
	{
		if (hasQueueItem())
		{
			super.setNull(attrname);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int getInt(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getInt(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public long getLong(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getLong(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public double getRepeatingDouble(String attrName, int valueIndex)
			throws DfException
	{
		if (hasQueueItem())
		{
			return super.getRepeatingDouble(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int getRepeatingInt(String attrName, int valueIndex)
			throws DfException
	{
		if (hasQueueItem())
		{
			return super.getRepeatingInt(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public long getRepeatingLong(String attrName, int valueIndex)
			throws DfException
	{
		if (hasQueueItem())
		{
			return super.getRepeatingLong(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setDouble(String attrName, double value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setDouble(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public Enumeration enumAttrs() throws DfException
	{
		if (hasQueueItem())
		{
			return super.enumAttrs();
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void appendInt(String attrName, int value) throws DfException
	{
		if (hasQueueItem())
		{
			super.appendInt(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void truncate(String attrName, int valueIndex) throws DfException
	{
		if (hasQueueItem())
		{
			super.truncate(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void insertInt(String attrName, int valueIndex, int value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.insertInt(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public boolean getBoolean(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getBoolean(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void insertBoolean(String attrName, int valueIndex, boolean value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.insertBoolean(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfValue getValue(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getValue(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public double getDouble(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getDouble(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfValue getValueAt(int index) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getValueAt(index);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public boolean isNull(String attrname) throws DfException
	{
		if (hasQueueItem())
		{
			return super.isNull(attrname);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfValue getRepeatingValue(String attrName, int valueIndex)
			throws DfException
	{
		if (hasQueueItem())
		{
			return super.getRepeatingValue(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int findInt(String attrName, int value) throws DfException
	{
		if (hasQueueItem())
		{
			return super.findInt(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setValue(String attrName, IDfValue value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setValue(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int getAttrDataType(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getAttrDataType(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setTime(String attrName, IDfTime value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setTime(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void removeAll(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			super.removeAll(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int findTime(String attrName, IDfTime value) throws DfException
	{
		if (hasQueueItem())
		{
			return super.findTime(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setInt(String attrName, int value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setInt(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void appendString(String attrName, String value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.appendString(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int findBoolean(String attrName, boolean value) throws DfException
	{
		if (hasQueueItem())
		{
			return super.findBoolean(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public boolean hasAttr(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.hasAttr(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setRepeatingId(String attrName, int valueIndex, IDfId value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.setRepeatingId(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public String dump() throws DfException
	{
		if (hasQueueItem())
		{
			return super.dump();
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfId getRepeatingId(String attrName, int valueIndex)
			throws DfException
	{
		if (hasQueueItem())
		{
			return super.getRepeatingId(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int findDouble(String attrName, double value) throws DfException
	{
		if (hasQueueItem())
		{
			return super.findDouble(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setString(String attrName, String value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setString(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void insertValue(String attrName, int valueIndex, IDfValue value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.insertValue(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void insertString(String attrName, int valueIndex, String value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.insertString(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public String getAllRepeatingStrings(String attrName, String separator)
			throws DfException
	{
		if (hasQueueItem())
		{
			return super.getAllRepeatingStrings(attrName, separator);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int findAttrIndex(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.findAttrIndex(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setRepeatingBoolean(String attrName, int valueIndex,
			boolean value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setRepeatingBoolean(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int findValue(String attrName, IDfValue value) throws DfException
	{
		if (hasQueueItem())
		{
			return super.findValue(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfTime getTime(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getTime(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setRepeatingTime(String attrName, int valueIndex, IDfTime value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.setRepeatingTime(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void appendTime(String attrName, IDfTime value) throws DfException
	{
		if (hasQueueItem())
		{
			super.appendTime(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void appendId(String attrName, IDfId value) throws DfException
	{
		if (hasQueueItem())
		{
			super.appendId(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setBoolean(String attrName, boolean value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setBoolean(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void remove(String attrName, int valueIndex) throws DfException
	{
		if (hasQueueItem())
		{
			super.remove(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void insertTime(String attrName, int valueIndex, IDfTime value)
			throws DfException
	{
		if (hasQueueItem())
		{
			super.insertTime(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public boolean getRepeatingBoolean(String attrName, int valueIndex)
			throws DfException
	{
		if (hasQueueItem())
		{
			return super.getRepeatingBoolean(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfAttr getAttr(int attrIndex) throws DfException
	{
		if (hasQueueItem())
		{
			return super.getAttr(attrIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}

	
    @Override
	public void insertId(String attrName, int valueIndex, IDfId value) throws DfException
	{
		if (hasQueueItem())
		{
			super.insertId(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void appendValue(String attrName, IDfValue value) throws DfException
	{
		if (hasQueueItem())
		{
			super.appendValue(attrName, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public String getRepeatingString(String attrName, int valueIndex)
			throws DfException
	{
		if (hasQueueItem())
		{
			return super.getRepeatingString(attrName, valueIndex);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public void setRepeatingValue(String attrName, int valueIndex,
			IDfValue value) throws DfException
	{
		if (hasQueueItem())
		{
			super.setRepeatingValue(attrName, valueIndex, value);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}

	@Override
	public boolean isAttrRepeating(String attrName) throws DfException
	{
		if (hasQueueItem())
		{
			return super.isAttrRepeating(attrName);
		}
		else
		{
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public int findString(String attrName, String value) throws DfException {
		if (hasQueueItem()) {
			return super.findString(attrName, value);
		} else {
			throw new DfException("DM_DFC_E_NOT_SUPPORTED");
		}
	}


    @Override
	public IDfId getRouterId() throws DfException {
		// With the work item loaded, the router id is the work item's workflow id.
		if (!hasQueueItem()) {
			return getWorkitem().getWorkflowId();
		}
		return super.getRouterId();
	}


    @Override
	protected void fetch() throws DfException
	{
		// Refreshes the queue item only while it is still in use, then always refetches the work
		// item.
		if (hasQueueItem())
			super.fetch();
		getWorkitem().fetch(null);
	}

    @Override
	protected void reInit()
	{
		// Reinitialisation is skipped once the work item is loaded.
		if (!hasQueueItem())
			return;
		super.reInit();
	}

	protected IDfTypedObject getActivity() throws DfException
	{
		return m_activityObj;
	}

	protected IDfWorkflow getWorkflow() throws DfException
	{
		return m_perfImpl.getWorkflow();
	}

	protected IDfWorkitem getWorkitem() throws DfException
	{
		// Returns the loaded work item; before loading it asks the performer helper instead.
		if (!hasQueueItem())
		{
			return m_witem;
		}
		return m_perfImpl.getWorkitem();
	}

	protected IDfId getWorkitemId() throws DfException
	{
		// Every helper that acts on the server reloads the work item by this id through the given
		// session.
		return getWorkitem().getObjectId();
	}

	protected IDfTypedObject getProcess() throws DfException
	{
		return m_perfImpl.getProcess();
	}

	protected Map getAttachmentsLookup() throws DfException
	{
		// Ensures the package map is built before it is returned.
		initAttachmentInfo();
		return m_attachments;
	}

	protected void preCompleteFailedAutoTask(IDfSession dfsession)
			throws DfException
	{
		try
		{
			// The sequence number is read before the restart, which refetches the work item.
			int sequenceNum = getWorkitem().getActSeqno();
			// With rerun off, the activity is restarted for manual completion, and a work item
			// left in runtime state 0 is acquired so it can be completed.
			if (!getRerunMethod())
			{
				restart(dfsession, getWorkflowId(), sequenceNum);
				if (getRuntimeState() == 0)
					acquire();
			}
		} catch (DfException e)
		{
			// Any failure is reported as status 5 and rethrown.
			setCompleteErrStatus(5);
			throw e;
		}
	}

	protected void completeFailedAutoTask(IDfSession dfsession)
			throws DfException
	{
		try
		{
			int sequenceNum = getWorkitem().getActSeqno();
			// Without rerun the work item is completed with the caller's return value. With rerun
			// the activity is restarted, which passes manualComplete false to restartEx.
			if (!getRerunMethod())
				completeEx(dfsession, getReturnValue(), null, null);
			else
				restart(dfsession, getWorkflowId(), sequenceNum);
		} catch (DfException e)
		{
			setCompleteErrStatus(5);
			throw e;
		}
	}

	protected void completeDelegableTask(IDfSession dfsession)
			throws DfException
	{
		// A sign-off password cannot be combined with delegation; this check runs before any
		// server call.
		if (isSignOffDataSet() == true)
		{
			String[] formatArgs = { "Cannot signoff on delegating task." };
			throw new DfException("DM_DFC_E_UNDEFINED", formatArgs);
		}
		try
		{
			// Failures from delegation are reported as status 6.
			delegateTask(dfsession, getDelegateUser());
		} catch (DfException e)
		{
			setCompleteErrStatus(6);
			throw e;
		}
	}

	protected void preCompleteRepeatableTask(IDfSession dfsession)
			throws DfException
	{
		// Sign-off is committed whenever required; the transition only when next activities were
		// set, unlike the regular path.
		if (isSignOffRequired())
			commitSignOffPassword(dfsession);
		if (isManualTransition() && isManualTransitionDataSet())
			commitManualTransition(dfsession);
	}

	protected void completeRepeatableTask(IDfSession dfsession)
			throws DfException
	{
		try
		{
			// Repeat and complete share one try, so a failure in either is reported as status 7
			// and the complete is skipped when repeat fails.
			IDfList list = WfUtil.dfList(getTaskRepeaters());
			repeat(dfsession, list);
			complete(dfsession);
		} catch (DfException e)
		{
			setCompleteErrStatus(7);
			throw e;
		}
	}

	protected void preCompleteRegularTask(IDfSession dfsession)
			throws DfException
	{
		// Both commits run whenever their feature applies, even when no password or next activity
		// was supplied.
		if (isSignOffRequired())
			commitSignOffPassword(dfsession);
		if (isManualTransition())
			commitManualTransition(dfsession);
	}

	protected void completeRegularTask(IDfSession dfsession) throws DfException
	{
		try
		{
			complete(dfsession);
		} catch (DfException e)
		{
			setCompleteErrStatus(1);
			throw e;
		}
	}

	private boolean isManualTransitionDataSet()
	{
		// Each of these checks means the matching setter was called with a non-null value.
		return getNextActivities() != null;
	}

	private boolean isRepeatableDataSet()
	{
		return getTaskRepeaters() != null;
	}

	private boolean isDelegableDataSet()
	{
		return getDelegateUser() != null;
	}

	private boolean isSignOffDataSet()
	{
		return getSignoffPassword() != null;
	}

	protected void commitManualTransition(IDfSession dfsession)
			throws DfException
	{
		try
		{
			IDfList nextActivitiesByPortNames = getNextActivitiesByPortNames();
			// Operator precedence makes this "not sequential, or (ports set and no stay-in-place
			// port)". A sequential activity with a null list or the stay-in-place port therefore
			// sends no output, while a non-sequential one sends even a null list.
			if (!isSequentialActivity()
					|| nextActivitiesByPortNames != null
					&& nextActivitiesByPortNames
							.findStringIndex(SEQUENTIAL_PORT_NAME) < 0)
				setOutput(dfsession, nextActivitiesByPortNames);
		} catch (DfException e)
		{
			// Failures from setOutput are reported as status 2.
			setCompleteErrStatus(2);
			throw e;
		}
	}

	protected void commitSignOffPassword(IDfSession dfsession)
			throws DfException
	{
		try
		{
			// Sign-off runs only when a password was supplied; otherwise this is a no-op.
			if (getSignoffPassword() != null)
			{
				String userName = null;
				// The user name sent with the password is the login name when the package flag is
				// supported, and the OS name otherwise.
				if (WfUtil.isPackageFlagSupported(dfsession))
				{
					userName = dfsession.getUser(null).getString(
							"user_login_name");
				}
				else
				{
					userName = dfsession.getUser(null).getUserOSName();
				}
				String signoff = "signoff";
				signoff(dfsession, userName, getSignoffPassword(), signoff);
			}
		} catch (DfException e)
		{
			// Failures from sign-off are reported as status 4.
			setCompleteErrStatus(4);
			throw e;
		}
	}

	/**
	 * Loads the work item, activity and workflow, fetching each when asked, then builds the
	 * performer helper from their ids.
	 */
	private void initObjects(boolean fetch) throws DfException
	{
		LOGGER.debug("Init objects");
		// Fails with DM_DFC_E_TYPE_MISMATCH before any loading when the task is not a workflow
		// task.
		assertIsWorkflowTask();

		IDfWorkitem workItemObj = null;
		if (hasQueueItem())
		{
			try
			{
				// The work item id is the queue item's item_id, read while m_witem is still null
				// so the queue-item accessor still works.
				workItemObj = (IDfWorkitem) getSession().getObject(
						getId("item_id"));
			}
			catch (DfIdNotFoundException e)
			{
				LOGGER.error("The workitem does not exist: " +e);
				// A missing work item is reported as a completed or nonexistent task.
				throw new DfException("This task is either completed or does not exist");
			}
		}
		else
		{
			workItemObj = getWorkitem();
		}
		if (fetch)
			workItemObj.fetch(null);
		// Assigning m_witem here flips hasQueueItem to false. From this point getWorkflowId reads
		// the work item.
		m_witem = workItemObj;

		IDfActivity activityObj = (IDfActivity) getSession().getObject(
				workItemObj.getId("r_act_def_id"));
		if (fetch)
			activityObj.fetch(null);
		m_activityObj = activityObj;

		IDfWorkflow workflowObj = (IDfWorkflow) getSession().getObject(
				getWorkflowId());
		if (fetch)
			workflowObj.fetch(null);

		// Fetches the process so the performer helper below sees current data; the returned object
		// is not kept.
		if (fetch)
			getSession().getObject(workflowObj.getProcessId()).fetch(null);

		m_perfImpl = new WorkflowPerfImpl(
				workItemObj.getObjectId(), workflowObj.getProcessId(),
				getSession());
	}

	/**
	 * Builds the package map once: existing packages first, then placeholders for missing output
	 * packages.
	 */
	private void initAttachmentInfo() throws DfException
	{
		if (m_attachments == null)
		{
			m_attachments = new HashMap();
			IDfCollection coll = null;
			try
			{
				IDfWorkitem witem = getWorkitem();
				coll = witem.getPackages(null);
				while (coll.next())
				{
					WorkflowTaskAttachment attachment = new WorkflowTaskAttachment(
							this, coll.getId("r_object_id"));
					// Keyed by package name, so a later package with the same name replaces an
					// earlier one.
					m_attachments.put(attachment.getPackageName(), attachment);
				}
				// The first collection is closed before the variable is reused; the finally block
				// closes whichever collection is current.
				coll.close();
				coll = witem.getMissingOutputPackages();
				String lastPkgName = "";
				WorkflowTaskAttachment attachment = null;
				while (coll.next())
				{
					String packageName = coll.getString("r_package_name");
					// Rows with the same package name in a row create only one placeholder; the
					// package type is taken from the first such row.
					if (lastPkgName.equals(packageName) != true)
					{
						lastPkgName = packageName;
						String packageType = coll.getString("r_package_type");
						attachment = new WorkflowTaskAttachment(this,
								packageName, packageType);
						// A missing output package with the name of an existing package replaces
						// it in the map.
						m_attachments.put(packageName, attachment);
					}
				}
			}
			finally
			{
				// Close errors are dropped so they cannot mask an error from the loops.
				if (coll != null)
				{
					try
					{
						coll.close();
					}
					catch (DfException ingore)
					{
					}
				}
			}
		}
	}

	private void assertIsWorkflowTask() throws DfException
	{
		// Uses the type before the work item is loaded, that is the queue item's type.
		if (getType() != ITask.DF_WORKFLOWTASK)
		{
			String[] formatArgs = { "Operation cannot be performed on a task of type: "
					+ Util.inboxFilterTypeToStr(getType()) };
			throw new DfException("DM_DFC_E_TYPE_MISMATCH", formatArgs);
		}
	}

	private boolean isServerSupportRestartEx(IDfSession session)
			throws DfException
	{
		SoftwareVersion restartExSupportedVersion = new SoftwareVersion(
				"5.3.0.300");
		SoftwareVersion serverVersion = new SoftwareVersion(
				session.getServerVersion());
		// Only a server version strictly greater than the given threshold gets restartEx; an equal
		// version uses plain restart.
		return serverVersion.compareTo(restartExSupportedVersion) > 0;
	}

	private void restart(IDfSession session, IDfId workflowId, int activitySeqNo)
			throws DfException
	{
		IDfWorkflow wfObj = (IDfWorkflow) session.getObject(workflowId);
		// manualComplete is the inverse of the rerun flag.
		boolean manualComplete = !getRerunMethod();
		if (isServerSupportRestartEx(session))
		{
			wfObj.restartEx(activitySeqNo, manualComplete);
		}
		else
		{
			wfObj.restart(activitySeqNo);
		}
		// Refetches so the work item reflects the restarted state.
		fetch();
	}

	private void delegateTask(IDfSession dfsession, String user)
			throws DfException
	{
		IDfWorkitem witem = (IDfWorkitem) dfsession.getObject(getWorkitemId());
		// The user name is quoted before it is sent to delegateTask.
		witem.delegateTask(DfUtil.toQuotedString(user));
	}

	private void completeEx(IDfSession dfsession, int returnValue,
			String execOSError, IDfId execResultId) throws DfException
	{
		IDfWorkitem witem = (IDfWorkitem) dfsession.getObject(getWorkitemId());
		// completeEx2 is used only when attachments are supported and user time or cost was set;
		// otherwise the plain completeEx call is used.
		if (isWfAttachmentSupported() == true) {
			if (m_userCost != null || m_userTime != null)
				witem.completeEx2(returnValue, execOSError, execResultId, m_userTime, m_userCost);
			else 
				witem.completeEx(returnValue, execOSError, execResultId);
		} else {
			witem.completeEx(returnValue, execOSError, execResultId);
		}	
	}

	private void complete(IDfSession dfsession) throws DfException
	{
		IDfWorkitem witem = (IDfWorkitem) dfsession.getObject(getWorkitemId());
		// Same choice as completeEx, sending a return value of 0 with no error or result when user
		// time or cost is present.
		if (isWfAttachmentSupported() == true) {
			if (m_userCost != null || m_userTime != null)
				witem.completeEx2(0, null, null, m_userTime, m_userCost);
			else 
				witem.complete();
		} else {
			witem.complete();
		}	
	}

	private void repeat(IDfSession dfsession, IDfList list) throws DfException
	{
		// Each repeater name is quoted; a null list sends an empty list to repeat.
		IDfList us = DfcUtil.getList();
		if (list != null)
		{
			int count = list.getCount();
			for (int i = 0; i < count; i++)
			{
				us.append(DfUtil.toQuotedString(list.getString(i)));
			}
		}
		IDfWorkitem witem = (IDfWorkitem) dfsession.getObject(getWorkitemId());
		witem.repeat(us);
	}

	private void signoff(IDfSession dfsession, String user, String password,
			String reason) throws DfException
	{
		IDfWorkitem witem = (IDfWorkitem) dfsession.getObject(getWorkitemId());
		// The reason passed in is always "signoff" from commitSignOffPassword.
		witem.signoff(user, password, reason);
	}

	protected List getRejectActivities() throws DfException
	{
		// Filled once from the work item's reject activities, resolved by id through the helper.
		// It is skipped when getNextRejectPorts has already filled this list.
		if (m_rejectActivitiesList == null)
		{
			IDfWorkitem workitem = getWorkitem();
			IDfList dflist = workitem.getRejectActivities();
			int size = dflist.getCount();
			m_rejectActivitiesList = new ArrayList(size);
			for (int i = 0; i < size; i++)
			{
				m_rejectActivitiesList.add(m_perfImpl
						.getActById(((IDfTypedObject) dflist.get(i))
								.getString("r_object_id")));
			}

		}
		return m_rejectActivitiesList;
	}

	protected List getForwardActivities() throws DfException
	{
		// Filled once from the work item's forward activities. It is skipped when
		// getNextForwardPorts has already filled the list, in which case the port-derived
		// activities are returned.
		if (m_forwardActivitiesList == null)
		{
			IDfWorkitem workitem = getWorkitem();
			IDfList dflist = workitem.getForwardActivities();
			int size = dflist.getCount();
			m_forwardActivitiesList = new ArrayList(size);
			for (int i = 0; i < size; i++)
			{
				m_forwardActivitiesList.add(m_perfImpl
						.getActById(((IDfTypedObject) dflist.get(i))
								.getString("r_object_id")));
			}

		}
		return m_forwardActivitiesList;
	}

	protected void setOutputByActivities(IDfSession dfsession, IDfList actList)
			throws DfException
	{
		// Maps the activities to output ports and sends them to the work item in one step.
		IDfList outputPorts = convertActivityNamesToPortNames(actList);
		setOutput(dfsession, outputPorts);
	}

	private IDfList convertActivityNamesToPortNames(IDfList actList)
			throws DfException
	{
		IDfList outputPorts = DfcUtil.getList();
		IDfTypedObject workitem = getWorkitem();
		IDfTypedObject wf = getWorkflow();
		IDfTypedObject process = getProcess();
		// The current activity's alias is the workflow's r_act_name at the index of the work
		// item's sequence number.
		int seqno = workitem.getInt("r_act_seqno");
		int seqnoIndex = wf.findInt("r_act_seqno", seqno);
		if (seqno >= 0)
		{
			String aliasName = wf.getRepeatingString("r_act_name", seqnoIndex);
			for (int j = 0; j < actList.getCount(); j++)
			{
				IDfTypedObject act = (IDfTypedObject) actList.get(j);
				IDfId actID = act.getId("r_object_id");
				// One activity definition can back several named process activities, so all names
				// with a matching definition id are collected.
				List actNames = new ArrayList();
				int numActs = process.getValueCount("r_act_name");
				for (int i = 0; i < numActs; i++)
					if (process.getRepeatingId("r_act_def_id", i).equals(actID))
						actNames.add(process.getRepeatingString("r_act_name",
								i));

				// Adds the source port of every link from the current alias to any of those names.
				// If definition X backs A1 and A2, linked from the current alias via P1 and P2,
				// both P1 and P2 are added. Duplicates are kept.
				for (int i = 0; i < process.getValueCount("r_link_name"); i++)
					if (process.getRepeatingString("r_link_src_act", i)
							.compareTo(aliasName) == 0)
					{
						String destActName = process.getRepeatingString(
								"r_link_dest_act", i);
						int destListIndex = actNames.indexOf(destActName);
						if (destListIndex > -1)
						{
							String srcPort = process.getRepeatingString(
									"r_link_src_port", i);
							outputPorts.appendString(srcPort);
						}
					}

			}

		}
		return outputPorts;
	}

	private void setOutput(IDfSession dfsession, IDfList list)
			throws DfException
	{
		// Reloads the work item through the given session before setting its output ports.
		IDfWorkitem witem = (IDfWorkitem) dfsession.getObject(getWorkitemId());
		witem.setOutput(list);
	}

	/**
	 * Walks the process links leaving the current activity. It adds the link's source port to
	 * portNames and the destination activity to activitiesList, in step, for each link whose
	 * destination port has the given type.
	 */
	private void getNextPortNames(Collection portNames, String portType,
			Collection activitiesList) throws DfException
	{

		String actName = m_perfImpl.getCurrentActName();
		IDfTypedObject activity = null;
		IDfTypedObject process = getProcess();
		boolean notIncludeSelf = false;
		// A sequential activity's first performer skips links back to its own activity when a self
		// REVERT link exists.
		if (isSequentialActivity() && isFirstPerformerOfActivity()
				&& hasSelfRejectLink())
			notIncludeSelf = true;
		else
			notIncludeSelf = false;
		int num1 = process.getValueCount("r_link_name");
		for (int k = 0; k < num1; k++)
		{
			if (actName.equals(process.getRepeatingString("r_link_src_act", k)))
			{
				String destAct = process.getRepeatingString("r_link_dest_act",
						k);
				String destPort = process.getRepeatingString("r_link_dest_port",
						k);
				if (!notIncludeSelf || !destAct.equals(actName))
				{
					// Resolves the destination activity by name through getActByName.
					activity = getActByName(process, destAct);
					int num3 = activity.getValueCount("r_port_name");
					for (int m = 0; m < num3; m++)
					{
						String portName = activity.getRepeatingString(
								"r_port_name", m);
						// Scans the destination's ports for the one the link enters.
						if (!destPort.equals(portName))
							continue;
						// For example, a link Review to Approve entering Approve's port IN1 of
						// type INPUT adds the link's source port and Approve when portType is
						// INPUT.
						if (activity.getRepeatingString("r_port_type", m)
								.equalsIgnoreCase(portType))
						{
							portNames
									.add(process.getRepeatingString(
											"r_link_src_port", k));
							int index = process
									.findString("r_act_name", destAct);
							String destActId = process.getRepeatingString(
									"r_act_def_id", index);
							activitiesList.add(m_perfImpl
									.getActById(destActId));
						}
						// Stops at the first port whose name matches, whether or not its type
						// matched.
						break;
					}
				}
			}
		} // end for

	}

	/**
	 * Returns the definition of the first process activity with this name, or null when none
	 * matches.
	 */
	private IDfTypedObject getActByName(IDfTypedObject process, String actName)
			throws DfException
	{
		IDfTypedObject activity = null;
		int num2 = process.getValueCount("r_act_name");
		for (int i = 0; i < num2; i++)
		{
			if (actName.equals(process.getRepeatingString("r_act_name", i)))
			{
				String actId = process.getRepeatingString("r_act_def_id", i);
				activity = m_perfImpl.getActById(actId);
				break;
			}
		}
		return activity;
	}

}
