/*
 * Tests that action flows and UI steps are created, saved, reopened and validated through the
 * design-time example's artifact manager, each test in its own project folder. Before each test,
 * the example is registered and project "afjobs" is opened in a new temporary folder. The create
 * helper makes and saves an artifact from a label and an optional action-flow type. The reopen
 * helper opens a second manager on the same folder, so assertions read what was written to disk
 * rather than the model still held in memory. One test drives the step change handler on an
 * in-memory flow, with no project.
 */
package com.emc.xcp.artifact.actionflow.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.emc.documentum.ui.model.schema.PageTypeValue;
import com.emc.xcp.artifact.actionflow.handler.ActionFlowStepChangeHandler;
import com.emc.xcp.artifact.actionflow.handler.IActionFlowHandlerFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.ExampleBusinessObjects;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionFlowFactory;
import com.emc.xcp.model.actionflow.DecisionState;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.uitemplate.ScopeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Action flows and their UI steps made, saved, reopened and validated through the design-time example: a flow named
 * from its label, an import step on the document template, a plain step on the UI step template.
 */
public class ActionFlowJobsTest {

    /**
     * JUnit gives each test a new temporary directory and deletes it afterwards, so the "project"
     * folder below never carries artifacts over from another test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private IArtifactManager manager;

    /**
     * Runs before each test, so the manager field always belongs to the current test's own project
     * folder.
     */
    @Before
    public void openProject() throws Exception {
        DesigntimeExample.register();
        manager = DesigntimeExample.open(tmp.newFolder("project"), "afjobs");
    }

    @Test
    public void aFlowNamedFromItsLabelNeedsAViewStep() throws Exception {
        // Both flows get the same label, which is also the name requested from the manager; the
        // assertions below expect only the first to keep the name derived from it.
        IArtifact first = create(ActionFlowArtifactFactory.CATEGORY_ID, "Approve Loan", null);
        IArtifact second = create(ActionFlowArtifactFactory.CATEGORY_ID, "Approve Loan", null);

        ActionFlow reopened = (ActionFlow) reopen(first).getArtifactDataModel();
        assertEquals("approve_loan", reopened.getName());
        // The second flow, created while "approve_loan" was already taken, must have been given
        // some other name.
        assertTrue(!reopened.getName().equals(second.getArtifactDataModel().getName()));
        // Validation runs on a freshly reopened copy; the empty flow gives exactly two
        // diagnostics, with the initial-step message first.
        List<ModelDiagnostic> problems = DesigntimeExample.validate(reopen(first)).getChildren();
        assertEquals(2, problems.size());
        assertEquals("The action flow 'Approve Loan' has no valid initial step.", problems.get(0).getMessage());
        assertEquals("The action flow 'Approve Loan' has no view step.", problems.get(1).getMessage());
    }

    @Test
    public void anImportStepIsADocumentTemplate() throws Exception {
        // The "import" action type travels to the factory through the ACTION_FLOW_TYPE context
        // entry; the plain step below passes null there instead.
        UIStep importStep = (UIStep) reopen(create(UIStepArtifactFactory.CATEGORY_ID, "Choose File", "import")).getArtifactDataModel();
        IArtifact plain = create(UIStepArtifactFactory.CATEGORY_ID, "Confirm", null);
        UIStep plainStep = (UIStep) plain.getArtifactDataModel();

        // The import step takes the document page type with instance scope; the plain step takes
        // the UI step page type with application scope.
        assertEquals(PageTypeValue.DOCUMENT.value(), importStep.getTemplateType());
        assertEquals(ScopeType.INSTANCE, importStep.getTemplateScope());
        assertEquals(PageTypeValue.UISTEP.value(), plainStep.getTemplateType());
        assertEquals(ScopeType.APPLICATION, plainStep.getTemplateScope());
        // The plain step, reloaded from disk, validates with no diagnostics at all.
        assertEquals(0, DesigntimeExample.validate(reopen(plain)).getChildren().size());
    }

    @Test
    public void aCreateFlowOnABusinessObjectSavesItsViewStep() throws Exception {
        IArtifact loan = ExampleBusinessObjects.create(manager, "loan", "Loan");

        // Creates the artifacts for a CREATE action on the saved "loan" business object; the first
        // returned artifact is read as the flow.
        List<IArtifact> made = IActionFlowHandlerFactory.eINSTANCE.create(manager, "Create Loan", "Create Loan", loan, ActionTypeValue.CREATE, null);

        ActionFlow flow = (ActionFlow) reopen(made.get(0)).getArtifactDataModel();
        assertEquals("create_loan", flow.getName());
        // The view state is expected to be the flow's last state, and its generated step is
        // labelled "Step 1".
        ViewState view = (ViewState) flow.getStates().get(flow.getStates().size() - 1);
        assertEquals("Step 1", view.getStep().getLabel());
    }

    @Test
    public void aDecisionStepKeepsItsStepConditionWhenSaved() throws Exception {
        IArtifact artifact = create(ActionFlowArtifactFactory.CATEGORY_ID, "Route Loan", null);
        DecisionState decision = ActionFlowFactory.eINSTANCE.createDecisionState();
        decision.setId("decide");
        // The condition is a UI-event-based expression; the test checks only that some condition
        // survives the save.
        decision.setStepCondition(ActionInstanceFactory.eINSTANCE.createUIEventBasedExpression());
        ((ActionFlow) artifact.getArtifactDataModel()).getStates().add(decision);
        // Saved after the decision is added, so the reopened file must contain it as the flow's
        // last state.
        manager.saveArtifact(artifact);

        ActionFlow flow = (ActionFlow) reopen(artifact).getArtifactDataModel();
        DecisionState reopened = (DecisionState) flow.getStates().get(flow.getStates().size() - 1);
        assertEquals("decide", reopened.getId());
        assertNotNull(reopened.getStepCondition());
    }

    /** The first step added to a flow with an action state is its last step: it finishes and goes nowhere next. */
    @Test
    public void theFirstAddedStepFinishesTheFlow() throws Exception {
        ActionFlow flow = ActionFlowFactory.eINSTANCE.createActionFlow();
        // The flow starts with one action state, so the view state that addStep adds lands at
        // index 1.
        flow.getStates().add(ActionFlowFactory.eINSTANCE.createActionState());
        UIStep step = ActionFlowFactory.eINSTANCE.createUIStep();
        step.setName("confirm");

        // No artifact manager is involved: the handler works directly on the in-memory flow.
        new ActionFlowStepChangeHandler(flow).addStep(step);

        ViewState view = (ViewState) flow.getStates().get(1);
        assertEquals(1, view.getTransitions().size());
        assertEquals(TransitionType.FINISH, view.getTransitions().get(0).getOn());
    }

    /**
     * The label is used both as the context label and as the requested name; a null action type is
     * stored as a null map value.
     */
    private IArtifact create(String category, String label, String actionType) throws Exception {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(ActionFlowArtifactFactory.LABEL, label);
        context.put(UIStepArtifactFactory.ACTION_FLOW_TYPE, actionType);
        IArtifact artifact = manager.createArtifact(category, label, context);
        // Saved before returning, because reopen reads the artifact from disk by its URN.
        manager.saveArtifact(artifact);
        return artifact;
    }

    private IArtifact reopen(IArtifact artifact) {
        // Each call opens a new manager on tmp/project with the same project name and looks the
        // artifact up by URN, so the result is a separately loaded instance, not the one passed
        // in.
        return DesigntimeExample.open(tmp.getRoot().toPath().resolve("project").toFile(), "afjobs").getArtifact(artifact.getUrn());
    }
}
