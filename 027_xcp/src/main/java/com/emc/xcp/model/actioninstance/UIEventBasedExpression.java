package com.emc.xcp.model.actioninstance;

import com.emc.xcp.model.uievent.EventBasedExpression;
import com.emc.xcp.model.uievent.WidgetEvent;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>UI Event Based Expression</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link UIEventBasedExpression#getWidgetEvent <em>Widget Event</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getUIEventBasedExpression()
 */
public interface UIEventBasedExpression extends EventBasedExpression {
    /**
     * Returns the value of the '<em><b>Widget Event</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.uievent.WidgetEvent}.
     * 
     * @return the value of the '<em>Widget Event</em>' containment reference list.
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#getUIEventBasedExpression_WidgetEvent()
     * @model containment="true" resolveProxies="false"
     */
    EList<WidgetEvent> getWidgetEvent();

} // UIEventBasedExpression
