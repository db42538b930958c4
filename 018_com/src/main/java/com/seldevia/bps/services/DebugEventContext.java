/*
 * Carries the identifiers that describe one debug event: process, activity, workflow and workitem
 * ids, plus a timer name and an expiry date. The five constructors fill a growing prefix of that
 * list, and any field a constructor does not take stays null. The four id fields can be changed
 * later through setters. The timer name and expiry date can only be set through the six-argument
 * constructor.
 */
package com.seldevia.bps.services;

import java.util.Date;

public class DebugEventContext
{
	private String processId;
	private String workflowId;
	private String activityId;
	private String workitemId;
	private String timerName;
	private Date expiredDate;

	/**
	 * Arguments run processId, activityId, workflowId, so in every overload callers must pass the
	 * activity id second, before the workflow id.
	 */
	public DebugEventContext(String processId, String activityId,String workflowId,String workitemId,String timerName,Date expiredDate)
	{
		super();
		this.processId = processId;
		this.workflowId = workflowId;
		this.activityId = activityId;
		this.workitemId = workitemId;
		this.timerName = timerName;
		this.expiredDate = expiredDate;
	}
	public DebugEventContext(String processId, String activityId,String workflowId,String workitemId)
	{
		super();
		this.processId = processId;
		this.workflowId = workflowId;
		this.activityId = activityId;
		this.workitemId = workitemId;
		
	}
	public DebugEventContext(String processId, String activityId,String workflowId)
	{
		super();
		this.processId = processId;
		this.workflowId = workflowId;
		this.activityId = activityId;
		
	
	}
	public DebugEventContext(String processId, String activityId)
	{
		super();
		this.processId = processId;
		this.activityId = activityId;
		
		
	}
	public DebugEventContext(String processId)
	{
		super();
		this.processId = processId;
	
		
	}
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public void setWorkflowId(String workflowId) {
		this.workflowId = workflowId;
	}
	public void setWorkitemId(String workitemId) {
		this.workitemId = workitemId;
	}
	public String getProcessId()
	{
		return processId;
	}
	public String getActivityId()
	{
		return activityId;
	}
	public String getWorkflowId()
	{
		return workflowId;
	}
	public String getWorkitemId()
	{
		return workitemId;
	}
	public String getTimerName()
	{
		return timerName;
	}
	public Date getExpiredDate()
	{
		return expiredDate;
	}
	
	
}
