/*
 * Holds process-wide defaults as an EMF model object: notification service templates keyed by
 * event type, audit trail settings, and references to a default calendar, alias set and variable
 * ACL.
 */
package com.emc.xcp.model.processmodel.process;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.model.processmodel.activity.EventType;
import com.emc.xcp.model.processmodel.common.ExternalReference;

import java.util.Map;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Default Process Settings</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface DefaultProcessSettings extends EObject {
	/**
	 * This interface declares no setter for the templates, so entries are edited through the map
	 * this method returns.
	 */
	Map<EventType, ServiceDefinition> getDefaultEventNotificationTemplate();

	boolean isEnableAuditTrail();

	void setEnableAuditTrail(boolean value);

	AppParameter getDefaultCalendar();

	void setDefaultCalendar(AppParameter value);

	ExternalReference getDefaultAliasSet();

	void setDefaultAliasSet(ExternalReference value);

	ExternalReference getDefaultVariableAcl();

	void setDefaultVariableAcl(ExternalReference value);

	AuditLevel getAuditLevel();

	void setAuditLevel(AuditLevel value);

} // DefaultProcessSettings
