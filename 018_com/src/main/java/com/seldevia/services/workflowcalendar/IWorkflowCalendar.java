package com.seldevia.services.workflowcalendar;

/**
 * A business calendar that workflow timers are computed against.
 */
public interface IWorkflowCalendar
{
}
