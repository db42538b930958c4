/*
 * Event action that sends an email, built from one service-definition template, to a list of
 * performers.
 */
package com.emc.xcp.model.processmodel.activity;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.model.common.EventAction;

import java.util.List;

public interface SendNotificationAction extends EventAction
{
  List<Performer> getUsers();

  ServiceDefinition getEmailTemplate();

  void setEmailTemplate(ServiceDefinition value);
}
