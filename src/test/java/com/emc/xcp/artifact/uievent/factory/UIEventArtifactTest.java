/*
 * create builds a publishable UI event labelled "Loan approved" with one integer payload
 * attribute, "amount", and saves it. The test calls create twice in one manager: the first event
 * must be named from the label and the second must get the suffix _1. It then reloads the first
 * event from a fresh manager to show that the payload and the publishable flag were saved.
 */
package com.emc.xcp.artifact.uievent.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.model.types.IntegerType;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventFactory;

/**
 * A UI event made through the design-time example: its system name comes from its label, unique within the
 * category, and its payload is kept with the saved artifact.
 */
public class UIEventArtifactTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static IArtifact create(IArtifactManager manager) {
        EventAttribute amount = UIEventFactory.eINSTANCE.createEventAttribute();
        amount.setName("amount");
        amount.setType(TypesFactory.eINSTANCE.createIntegerType());
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(UIEventArtifactFactory.LABEL, "Loan approved");
        context.put(UIEventArtifactFactory.IS_PUBLISHABLE, Boolean.TRUE);
        // The payload is given as a one-element list of event attributes.
        context.put(UIEventArtifactFactory.PROPERTY_MAP, Arrays.asList(amount));
        // Although "event" is passed as the name, the test expects the saved name to come from the
        // label.
        IArtifact event = manager.createArtifact(UIEventArtifactFactory.CATEGORY_ID, "event", context);
        manager.saveArtifact(event);
        return event;
    }

    @Test
    public void namesTheEventFromItsLabelAndKeepsThePayload() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "hzu");
        IArtifact first = create(manager);

        assertEquals("loan_approved", first.getName());
        // The second event has the same label; loan_approved is already taken, so it becomes
        // loan_approved_1.
        assertEquals("loan_approved_1", create(manager).getName());

        // A fresh manager reads the saved file, so these checks do not depend on the in-memory
        // instances.
        UIEvent reopened = (UIEvent) DesigntimeExample.open(tmp.getRoot(), "hzu").getArtifact(first.getUrn()).getArtifactDataModel();
        assertEquals("amount", reopened.getPayload().get(0).getName());
        assertTrue(reopened.getPayload().get(0).getType() instanceof IntegerType);
        assertTrue(reopened.isPublishable());
    }
}
