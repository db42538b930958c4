/*
 * Reusable activity template, stored as a DataModel, that carries the same trigger, timers,
 * calendar, performer configuration, task name, instructions, form and per-event email templates
 * as an Activity. It declares no name, activity type, transition, flows or parent of its own. Its
 * definition state and storage id are read-only through this interface.
 */
package com.emc.xcp.model.processmodel.activity;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.processmodel.common.DefinitionState;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.ui.ActivityTemplateUIInfo;

import java.util.Map;

public interface ActivityTemplate extends DataModel
{

  String getStorageId();

  String getDescription();

  void setDescription(String value);

  /**
   * Getter only, so the definition state cannot be changed through this interface.
   */
  DefinitionState getDefinitionState();

  Trigger getTrigger();

  void setTrigger(Trigger value);

  Timers getTimers();

  void setTimers(Timers value);

  Calendar getCalendar();

  void setCalendar(Calendar value);

  Map<EventType, ServiceDefinition> getEMailTemplateMap();

  PerformerConfiguration getPerformerConfig();

  void setPerformerConfig(PerformerConfiguration value);

  String getTaskName();

  void setTaskName(String value);

  String getTaskInstructions();

  void setTaskInstructions(String value);

  ExternalReference getTaskForm();

  void setTaskForm(ExternalReference value);

  ActivityTemplateUIInfo getUiinfo();

  void setUiinfo(ActivityTemplateUIInfo value);
}
