/*
 * Pairs a calendar flag with the application parameter that names the calendar to apply.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import org.eclipse.emf.ecore.EObject;

public interface Calendar extends EObject
{

  CalendarFlag getFlag();

  void setFlag(CalendarFlag value);

  AppParameter getCalendar();

  void setCalendar(AppParameter value);
}
