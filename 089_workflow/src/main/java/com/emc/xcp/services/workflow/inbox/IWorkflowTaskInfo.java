package com.emc.xcp.services.workflow.inbox;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

/**
 * TaskInfo for a Workflow task
 * 
 * 
 */
public interface IWorkflowTaskInfo {

	/**
	 * 
	 * @return The count of the upcoming activities
	 * @throws DfException
	 */
	public int getNextActivitiesCount() throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The Activity's name.
	 * @throws DfException
	 */
	public String getNextActivityName(int n) throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The IDfList of PerformerInfo objects.
	 * @throws DfException
	 */

	public IDfList getNextActivityPerformers(int n) throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The IDfList of CEFPerformerInfo objects for each performer
	 *         associated with the next forward activity.
	 * @throws DfException
	 */
	public IDfList getNextForwardActivityPerformers(int n) throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The IDfList of CEFPerformerInfo objects for each perfomer of the
	 *         next associated reject activity
	 * @throws DfException
	 */
	public IDfList getNextRejectActivityPerformers(int n) throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return An IDfEnumeration of the attachments of the nth Activity entry in
	 *         the sequence.
	 * @throws DfException
	 */
	public IDfEnumeration getNextActivityAttachments(int n) throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The nth next activity in the sequence for this task.
	 * @throws DfException
	 */
	public IDfTypedObject getNextActivity(int n) throws DfException;

	/**
	 * 
	 * @return The number of activities previously performed.
	 * @throws DfException
	 */
	public int getPreviousActivitiesCount() throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The name of the nth previous activity previously performed.
	 * @throws DfException
	 */
	public String getPreviousActivityName(int n) throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The IDfList of PerformerInfo objects.
	 * @throws DfException
	 */
	public IDfList getPreviousActivityPerformers(int n) throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The IDfEnumeration of attachments of the nth Activity taken in
	 *         the sequence.
	 * @throws DfException
	 */
	public IDfEnumeration getPreviousActivityAttachments(int n) throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return An object that retrieves the indicated previous activity sequence. Will
	 *         be null if there is no nth activity in the sequence. Has one
	 *         record, and is in the same format as a dm_work_queue collection.
	 * @throws DfException
	 */
	public IDfTypedObject getPreviousActivity(int n) throws DfException;

	/**
	 * 
	 * @return The current activity type.
	 * @throws DfException
	 */
	public int getCurrentActivityType() throws DfException;

	/**
	 * 
	 * @return The current performers of this activity perform type.
	 * @throws DfException
	 */
	public int getCurrentActivityPerformerType() throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The nth previous activity perform type.
	 * @throws DfException
	 */
	public int getPreviousActivityPerformerType(int n) throws DfException;

	/**
	 * 
	 * @param n
	 *            The nth Activity entry in the sequence.
	 * @return The nth next activity perform type.
	 * @throws DfException
	 */
	public int getNextActivityPerformerType(int n) throws DfException;

}
