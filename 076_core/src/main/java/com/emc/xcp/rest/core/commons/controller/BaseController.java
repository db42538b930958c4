/*
 * Base class for controllers that hands subclasses the request's CommonParams from
 * Utils.getCommonParams and two server-configuration flags. The flags decide whether created
 * resources, and separately created process resources, are echoed in responses; the protected
 * message accessor gives subclasses localized texts.
 */
package com.emc.xcp.rest.core.commons.controller;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;

public class BaseController {

   @Autowired
   private ServerConfigurationService serverConfigurationService;

   @Autowired
   protected MessageSourceAccessor messages;

   protected CommonParams getCommonParams() {
      return Utils.getCommonParams();
   }
   
   protected boolean shouldShowCreatedResourceInResponse() {
      return serverConfigurationService.shouldShowCreatedResourceInResponse();
   }
   
   protected boolean shouldShowCreatedProcessResourceInResponse() {
      return serverConfigurationService.shouldShowCreatedProcessResourceInResponse();
   }
}
