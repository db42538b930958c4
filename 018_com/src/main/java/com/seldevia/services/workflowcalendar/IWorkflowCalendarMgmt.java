package com.seldevia.services.workflowcalendar;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

import java.util.List;

/**
 * <pre>
 * The interface for workflow calendar management. This interface provides APIs
 * to manage work flow calendars.
 * </pre>
 * 
 */
public abstract interface IWorkflowCalendarMgmt
{
	/**
	 * Creates a calendar.
	 * Exception will be thrown if calendar is not created.
	 * 
	 * @param calendarName
	 *            String for Calendar Name.
	 * @param calendarDescription
	 *            String for calendar Description.
	 * @return IWorkflowCalendar instance for the calendar created.
	 * @throws DfException
	 *             if underlying classes thows exception.
	 */
	public IWorkflowCalendar createCalendar(String calendarName,
			String calendarDescription) throws DfException;

	/**
	 * Gets the Calendar object for the given calendar name.
	 * 
	 * @param calendarName
	 *            String for Calendar Name.
	 * @return IWorkflowCalendar instance for the calendar.
	 * @throws DfException
	 *             if underlying classes thows exception.
	 */
	public IWorkflowCalendar getWorkflowCalendar(String calendarName)
			throws DfException;

	/**
	 * Gets the IWorkflowCalendar object for the specified r_object_id of
	 * IWorkflowCalendar object.
	 * 
	 * @param calendarId
	 *            IDfId for r_object_id of the calendar.
	 * @return IWorkflowCalendar instance for the r_object_id.
	 * @throws DfException
	 *             if underlying classes thows exception.
	 */
	public IWorkflowCalendar getWorkflowCalendar(IDfId calendarId)
			throws DfException;

	/**
	 * Deletes the calendar.
	 * 
	 * @param calendarName
	 *            String for calendarName.
	 * @throws DfException
	 *             if underlying classes thows exception.
	 */
	public void deleteCalendar(String calendarName) throws DfException;

	/**
	 * Gets all the work calendars associated with current docbase.
	 * 
	 * @return List of IWorkflowCalendar object which include all work calendars
	 *         in the current docbase.
	 * @throws DfException
	 *             if underlying classes thows exception.
	 */
	public List<IWorkflowCalendar> getAllWorkflowCalendars() throws DfException;

	/**
	 * Updates expiry timers for the work-flow using the given business
	 * calendar.
	 * 
	 * @param tracker_id
	 * @param workTimeCalId_id
	 * @throws DfException
	 */
	public void updateWfTimers(IDfId tracker_id, IDfId workTimeCalId_id)
			throws DfException;

	/**
	 * Updates the timers of the active work-flow using its calendar.
	 * 
	 * @param tracker_id
	 * @throws DfException
	 */
	public void updateTimersUsingCal(IDfId tracker_id) throws DfException;

	/**
	 * Takes the work calendar id, a time and a number of business hours and
	 * computes the resulting expiry time.
	 * 
	 * @param workTimeCalId_id
	 * @param endDateTime
	 * @param totalbusinessHrs
	 * @return the computed time.
	 * @throws DfException
	 */
	public IDfTime computeOffSetTime(IDfId workTimeCalId_id,
			IDfTime endDateTime, long totalbusinessHrs) throws DfException;

	/**
	 * Checks if the Calendar exists in the docbase or not.
	 * 
	 * @param calendarName
	 *            String for Calendar Name.
	 * @return true if the calendar exists.
	 * @throws DfException
	 *             if underlying classes thows exception.
	 */
	public boolean isCalendarExisting(String calendarName) throws DfException;

	/**
	 * Gets the average business day hours based on the calendar id
	 * 
	 * @param workTimeCalId_id
	 * @param life_cycle_start_time
	 * @return the average business day hours.
	 * @throws DfException
	 */
	public int getAverageBusinessDayHrs(IDfId workTimeCalId_id,
			IDfTime life_cycle_start_time) throws DfException;

	/**
	 * Checks whether an event group of the calendar overlaps the given
	 * start and end time.
	 */
	public boolean isEventGroupOverlapping(IDfId workTimeCalId_id,
			IDfTime sdob_start_time, IDfTime sdob_end_time) throws DfException;
	
	
}
