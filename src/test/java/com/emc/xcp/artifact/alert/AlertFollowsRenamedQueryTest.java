/*
 * Builds a design-time project named acme in a temporary folder, saves its artifacts, renames one
 * through the rename helper, and then reads the results back from a newly opened manager. The
 * helper creates the processor's change and each participant's change before it performs any of
 * them. The rename and the assertions both go through managers opened again from the same folder,
 * so they see only what was written to disk. The in-memory objects from setup are therefore never
 * what gets checked.
 */
package com.emc.xcp.artifact.alert;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifact.alert.utility.AlertConstants;
import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDatasourceArtifactFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.ArtifactKindsTest;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.ExampleWorkspace;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor;
import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.AlertFactory;
import com.emc.xcp.model.alert.AlertOutputColumn;
import com.emc.xcp.model.datatypes.Relation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Renames through the design-time example's rename processor with the participants the
 * descriptors contribute: an alert follows its renamed historical query, a historical query its
 * renamed business object.
 */
public class AlertFollowsRenamedQueryTest {

    /**
     * Gives each test its own empty root folder, which every manager in the test opens.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void alertFollowsItsRenamedHistoricalQuery() throws Exception {
        // Each test registers before it opens any manager.
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        Map<String, Object> context = new HashMap<String, Object>();
        // The historical query needs a root entity in its context. Here that entity is empty and
        // has no source, because only the query's name matters to the alert.
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Loan history");
        context.put(HistoricalDatasourceArtifactFactory.PARAM_NAME_ROOT_ENTITY,
                DatasourcehistoricalFactory.eINSTANCE.createDatasourceEntity());
        IArtifact query = manager.createArtifact(HistoricalDatasourceArtifactFactory.CATEGORYID_HISTORICAL, "loan_history", context);
        manager.saveArtifact(query);
        context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Late loans");
        context.put(AlertConstants.PARAM_SOURCE, query.getArtifactDataModel());
        IArtifact alert = manager.createArtifact(AlertConstants.CATEGORY_ID, "late_loans", context);
        AlertOutputColumn column = AlertFactory.eINSTANCE.createAlertOutputColumn();
        column.setName("amount");
        // Field paths start with the query's name and a dot. Renaming the query should rewrite
        // that leading segment, for example "loan_history.amount" to "loan_records.amount".
        column.setFieldPath("loan_history.amount");
        ((Alert) alert.getArtifactDataModel()).getAlertOutputs().add(column);
        // The second column repeats the old name after the dot. Its expected result,
        // "loan_records.loan_history_count", shows that only the segment before the first dot is
        // replaced, not every occurrence of the old name.
        column = AlertFactory.eINSTANCE.createAlertOutputColumn();
        column.setName("loan_history_count");
        column.setFieldPath("loan_history.loan_history_count");
        ((Alert) alert.getArtifactDataModel()).getAlertOutputs().add(column);
        manager.saveArtifact(alert);

        // Renames the query to loan_records with the label "Loan records". The alert itself is
        // never passed to the rename.
        rename(query.getUrn(), "loan_records", "Loan records");

        // A freshly opened manager reads the alert from disk, so the assertions see what the
        // performed changes saved.
        Alert renamed = (Alert) DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(alert.getUrn()).getArtifactDataModel();
        assertEquals("loan_records.amount", renamed.getAlertOutputs().get(0).getFieldPath());
        // a column whose name only starts with the query's name keeps it
        assertEquals("loan_records.loan_history_count", renamed.getAlertOutputs().get(1).getFieldPath());
        assertEquals("loan_records", renamed.getSource().getName());
    }

    @Test
    public void queryFollowsItsRenamedBusinessObject() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact loan = ArtifactKindsTest.businessObject(manager, "loan");
        DatasourceEntity root = DatasourcehistoricalFactory.eINSTANCE.createDatasourceEntity();
        root.setSource((DataModel) loan.getArtifactDataModel());
        root.setPath("loan");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Loan history");
        context.put(HistoricalDatasourceArtifactFactory.PARAM_NAME_ROOT_ENTITY, root);
        IArtifact query = manager.createArtifact(HistoricalDatasourceArtifactFactory.CATEGORYID_HISTORICAL, "loan_history", context);
        DatasourceField field = DatasourcecommonFactory.eINSTANCE.createDatasourceField();
        // Both field paths begin with the business object's path. The second, "loan.loan_amount",
        // expects "credit.loan_amount", so only the first segment changes.
        field.setFieldPath("loan.amount");
        root.getFields().add(field);
        field = DatasourcecommonFactory.eINSTANCE.createDatasourceField();
        field.setFieldPath("loan.loan_amount");
        root.getFields().add(field);
        // The query is saved before the rename, because the rename opens the project again from
        // the folder.
        manager.saveArtifact(query);
        context = new HashMap<String, Object>();
        // The relation goes from loan back to loan, so after the rename its source end must carry
        // the new name.
        context.put("RELATION_SOURCE", loan.getArtifactDataModel());
        context.put("RELATION_TARGET", loan.getArtifactDataModel());
        IArtifact relation = ArtifactKindsTest.create(manager, "com.emc.xcp.artifact.relation", "refinances", context);

        // Renames the business object, not the query. The query and the relation have to follow
        // through the participants and the processor's own change.
        rename(loan.getUrn(), "credit", "Credit");

        // The query is read again from disk to check its fields and its root entity's path.
        HistoricalDatasource renamed = (HistoricalDatasource) DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(query.getUrn())
                .getArtifactDataModel();
        assertEquals("credit.amount", renamed.getFields().get(0).getFieldPath());
        assertEquals("credit.loan_amount", renamed.getFields().get(1).getFieldPath());
        assertEquals("credit", renamed.getDatasourceEntities().get(0).getPath());
        // a relation no participant saves follows through the rename itself
        assertEquals("credit", ((Relation) DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(relation.getUrn()).getArtifactDataModel())
                .getFrom().getName());
    }

    /** The refactoring's steps: the processor's change first, then those of its participants. */
    private void rename(String urn, String name, String label) throws Exception {
        // opened as the host opens the application: the participants get the artifact's file
        IArtifactManager reopened = ExampleWorkspace.open(tmp.getRoot(), "acme").getArtifactManager();
        // The processor works on the artifact as the reopened manager holds it, cast to the
        // editable interface.
        RenameArtifactProcessor processor = new RenameArtifactProcessor((IEditableArtifact) reopened.getArtifact(urn), name, label);
        NullProgressMonitor monitor = new NullProgressMonitor();
        // Every change is created before any is performed, so participants build their changes
        // from the model as it was before the processor's change.
        List<Change> changes = new ArrayList<Change>();
        changes.add(processor.createChange(monitor));
        // The status and sharable participants are fresh objects, and the status is never
        // inspected afterwards.
        for (RefactoringParticipant participant : processor.loadParticipants(new RefactoringStatus(), new SharableParticipants())) {
            changes.add(participant.createChange(monitor));
        }
        // Changes run in list order: the processor's change first, then the participants' changes
        // in the order they were loaded.
        for (Change change : changes) {
            change.perform(monitor);
        }
    }
}
