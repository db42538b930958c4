/*
 * Finds, within an action instance container, the property entry that refers to a given action
 * instance, so callers can reach that instance's invocation settings.
 */
package com.emc.xcp.uicomp.common.actioninstance.util;

import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.dataservice.ActionInstance;

import java.util.Iterator;
import java.util.List;

public class ActionInstanceContainerUtil {
	public static ActionInstanceProperty getActionInstanceProperty(ActionInstanceContainer aiContainer, ActionInstance actionInstance)
    {
		List<ActionInstanceProperty> aiProperties = aiContainer.getActionInstanceProperty();
		Iterator<ActionInstanceProperty> iterator = aiProperties.iterator();
		while(iterator.hasNext())
		{
			ActionInstanceProperty aiProperty = iterator.next();
			// Entries with no action instance are skipped. Matching goes by name alone, the first
			// match wins, and null is returned when nothing matches.
			if(aiProperty.getActionInstance()!=null && aiProperty.getActionInstance().getName().equals(actionInstance.getName())){
				return aiProperty;
			}
		}
		return null;
    }
}
