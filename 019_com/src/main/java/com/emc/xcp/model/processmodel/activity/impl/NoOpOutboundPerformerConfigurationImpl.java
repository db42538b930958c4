/*
 * Adds no features of its own: it inherits performer, saveExectionResults, timeout and
 * methodFailure, and only reports its own EClass, so reflective code sees the NoOp type.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.NoOpOutboundPerformerConfiguration;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>No Op Outbound Performer Configuration</b></em>'.
 */
public class NoOpOutboundPerformerConfigurationImpl extends OutboundPerformerConfigurationImpl implements NoOpOutboundPerformerConfiguration {
    protected NoOpOutboundPerformerConfigurationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.NO_OP_OUTBOUND_PERFORMER_CONFIGURATION;
    }
}
