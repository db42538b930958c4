package com.emc.xcp.model.uitemplate.util;

import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.WidgetEvent;

import org.eclipse.emf.common.util.EList;

/**
 * An object that holds a collection of XCP model events.
 */
public class InvokerEvent {
	
	/**
	 * {@link UIEvent} collection
	 */
	EList<UIEvent> uiEvents;
	
	/**
	 * {@link WidgetEvent} collection
	 */
	EList<WidgetEvent> widgetEvents;
	
	/**
	 * Constructor.
	 * Stores the given event collections.
	 * 
	 * @param uiEvents {@link UIEvent} collection
	 * @param widgetEvents {@link WidgetEvent} collection
	 */
	public InvokerEvent(EList<UIEvent> uiEvents, EList<WidgetEvent> widgetEvents) {
		// The lists are kept by reference, not copied, so later changes by the caller show through
		// here; null is stored as given.
		this.uiEvents = uiEvents;
		this.widgetEvents = widgetEvents;
	}
	
	/**
	 * @return {@link UIEvent} collection
	 */
	public EList<UIEvent> getUIEvents() {
		// Returns the stored list itself, so edits made through it change this event's contents.
		return this.uiEvents;
	}
	
	/**
	 * @return {@link WidgetEvent} collection
	 */
	public EList<WidgetEvent> getWidgetEvents() {
		return this.widgetEvents;
	}
}
