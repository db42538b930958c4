/*
 * Named container of activities and notes within a process, with its own timers, UI info and
 * per-event email templates. The activities and notes lists and the parent process have getters
 * only.
 */
package com.emc.xcp.model.processmodel.activity;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.model.processmodel.process.Note;
import com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo;

import java.util.List;
import org.eclipse.emf.ecore.EObject;
import java.util.Map;

public interface ActivityGroup extends EObject
{

  String getName();

  void setName(String value);

  Timers getTimers();

  void setTimers(Timers value);

  List<Activity> getActivities();

  ActivityGroupUIInfo getUiinfo();

  void setUiinfo(ActivityGroupUIInfo value);

  List<Note> getNotes();

  String getStorageId();

  com.emc.xcp.model.processmodel.process.Process getParentProcess();

  Map<EventType, ServiceDefinition> getEMailTemplateMap();
}
