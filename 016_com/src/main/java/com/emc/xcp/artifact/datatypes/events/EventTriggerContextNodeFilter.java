package com.emc.xcp.artifact.datatypes.events;

import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.EventTriggerType;

/**
 * Carries the trigger type, and optionally an event label, for filtering context nodes. The label
 * stays null when the one-argument constructor is used.
 */
public class EventTriggerContextNodeFilter implements ContextNodeFilter {
  
  private EventTriggerType triggerType;
  private String eventLabel = null;
  
  public EventTriggerContextNodeFilter(EventTriggerType triggerType) {
    this.triggerType = triggerType;
  }
  
  public EventTriggerContextNodeFilter(EventTriggerType triggerType, String eventLabel) {
    this(triggerType);
    this.eventLabel = eventLabel;
  }
  
  /**
   * Returns the EventTriggerType for which this ContextNodeFilter can be applied
   */
  public EventTriggerType getTriggerType() {
    return this.triggerType;
  }
  
  /**
   * Returns the event label which will be displayed for this EventTriggerType
   */
  public String getEventLabel() {
    return this.eventLabel;
  }

}
