/*
 * Builds dot-separated context-tree paths that name the event raising an action. Widget events
 * whose ids start with "dataservices" or "contextmenu" become "<id>.<event>", and other widget
 * events become "widgets.<id>.<event>". Any other source event is cast to UIEvent and becomes
 * "<scope in lower case>.uievent.<name>". That name comes from getUIEventNameFromUrn.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.model.uievent.SourceEvent;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.WidgetEvent;

public class SourceEventUtils
{
	public static final String CONTEXTTREE_SEPERATOR = ".";

	private SourceEventUtils()
	{

	}

	public static String getFormattedEventName(final SourceEvent sourceEvent)
	{
		StringBuilder formattedEventName = new StringBuilder();
		if (sourceEvent instanceof WidgetEvent)
		{
			WidgetEvent widgetEvent = (WidgetEvent) sourceEvent;
			// For example, widget id "button1" with event "click" gives "widgets.button1.click",
			// while "dataservices_x" gives "dataservices_x.click".
			if (widgetEvent.getWidgetId().startsWith("dataservices")
					|| widgetEvent.getWidgetId().startsWith("contextmenu"))
			{
				formattedEventName.append(widgetEvent.getWidgetId());
			}
			else
			{
				formattedEventName.append("widgets");
				formattedEventName.append(CONTEXTTREE_SEPERATOR);
				formattedEventName.append(widgetEvent.getWidgetId());
			}
			formattedEventName.append(CONTEXTTREE_SEPERATOR);
			formattedEventName.append(widgetEvent.getEventName());
		}
		else
		{
			// A SourceEvent that is neither a WidgetEvent nor a UIEvent throws ClassCastException
			// here; the scope is lowercased with the default locale.
			UIEvent uiEvent = (UIEvent) sourceEvent;
			formattedEventName.append(uiEvent.getScope().toString().toLowerCase());
			formattedEventName.append(CONTEXTTREE_SEPERATOR);
			formattedEventName.append("uievent");
			formattedEventName.append(CONTEXTTREE_SEPERATOR);
			formattedEventName.append(getUIEventNameFromUrn(uiEvent.getUrn()));
		}
		return formattedEventName.toString();
	}

	/**
	 * Takes the text after the last "/" and cuts it at the last "."; for example,
	 * "a/b/MyEvent.uievent" gives "MyEvent". A URN with no "/" is treated as a single segment.
	 */
	public static String getUIEventNameFromUrn(final String urn)
	{
		String FILE_PATH_SEPARATOR = "/";
		String FILE_EXTENSION_SEPERATOR = ".";
		String fullPath = UrnUtils.getArtifactName(urn);
		String[] filePathParts = urn.split(FILE_PATH_SEPARATOR);
		if (filePathParts == null)
		{
			return fullPath;
		}
		else
		{
			String fullName = filePathParts[filePathParts.length - 1];
			// lastIndexOf strips only the final extension, so "x.y.z" becomes "x.y".
			int index = fullName.lastIndexOf(FILE_EXTENSION_SEPERATOR);
			if (index == -1)
			{
				return fullName;
			}
			else
			{
				return fullName.substring(0, index);
			}
		}
	}
}
