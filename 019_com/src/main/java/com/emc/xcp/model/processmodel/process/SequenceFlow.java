/*
 * A named, typed link from one activity to another, with its own UI info; Process collects these
 * in getFlows and finds one by id through getSequenceFlow.
 */
package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.model.processmodel.activity.Activity;
import org.eclipse.emf.ecore.EObject;
import com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo;

/**
 *
 * A representation of the model object '<em><b>Sequence Flow</b></em>'.
 *
 *
 *
 */
public interface SequenceFlow extends EObject {
    String getName();

    void setName(String value);

    Activity getFrom();

    void setFrom(Activity value);

    Activity getTo();

    void setTo(Activity value);

    FlowType getFlowType();

    void setFlowType(FlowType value);

    SequenceFlowUIInfo getUiinfo();

    void setUiinfo(SequenceFlowUIInfo value);

} // SequenceFlow
