/*
 * Extends the attribute element contract with a default value held as a UI-event-based expression
 * rather than a plain value.
 */
package com.emc.xcp.model.actionflow;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.dataservicecontract.AttributeElement;

/**
 * <p>
 * Action flow element
 * </p>
 * 
 */
public interface ActionFlowElement extends AttributeElement {

	UIEventBasedExpression getDefaultValue();
    void setDefaultValue(UIEventBasedExpression value);

} // ActionFlowElement
