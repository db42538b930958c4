/*
 * EMF model object for one activity of a process. It holds the activity's type, priority, trigger,
 * transition, timers, calendar, performer setup and task details, plus the sequence flows that
 * link it to other activities. Per-event email templates, per-package settings and per-variable
 * settings are kept in maps keyed by event type, package or variable. The lists and maps have
 * getters only, so this interface offers no way to replace them as a whole.
 */
package com.emc.xcp.model.processmodel.activity;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;
import com.emc.xcp.model.processmodel.ui.ActivityUIInfo;

import java.util.List;
import org.eclipse.emf.ecore.EObject;
import java.util.Map;

/**
 * The parent group can be set, while the parent process, storage id and flow lists are read-only
 * through this interface.
 */
public interface Activity extends EObject
{

  String getName();

  void setName(String value);

  ActivityType getActivityType();

  void setActivityType(ActivityType value);

  String getDescription();

  void setDescription(String value);

  Priority getPriority();

  void setPriority(Priority value);

  Trigger getTrigger();

  void setTrigger(Trigger value);

  Transition getTransition();

  void setTransition(Transition value);

  Timers getTimers();

  void setTimers(Timers value);

  Calendar getCalendar();

  void setCalendar(Calendar value);

  ActivityUIInfo getUiinfo();

  void setUiinfo(ActivityUIInfo value);

  Map<EventType, ServiceDefinition> getEMailTemplateMap();

  PerformerConfiguration getPerformerConfig();

  void setPerformerConfig(PerformerConfiguration value);

  /**
   * Written fully qualified, so this is the process model's Package rather than java.lang.Package.
   */
  com.emc.xcp.model.processmodel.process.Package getAutoLaunchPackage();

  void setAutoLaunchPackage(com.emc.xcp.model.processmodel.process.Package value);

  Map<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics> getPackageCharacteristics();

  Map<Variable, VariableCharacteristics> getVariableCharacteristics();

  String getTaskName();

  void setTaskName(String value);

  String getTaskInstructions();

  void setTaskInstructions(String value);

  ExternalReference getTaskForm();

  void setTaskForm(ExternalReference value);

  /**
   * Source and destination flows are two separate lists with no setters, so an activity's place in
   * the flow graph is read from both of them.
   */
  List<SequenceFlow> getSourceFlows();

  List<SequenceFlow> getDestFlows();

  /**
   * Written fully qualified, so this is the process model's Process rather than java.lang.Process.
   */
  com.emc.xcp.model.processmodel.process.Process getParentProcess();

  ActivityGroup getParentGroup();

  void setParentGroup(ActivityGroup value);

  String getStorageId();

  List<EventConfiguration> getEventConfigs();

  TaskContract getTaskContract();

  void setTaskContract(TaskContract value);
}
