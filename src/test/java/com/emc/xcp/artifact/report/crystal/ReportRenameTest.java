/*
 * Opens the project through ExampleWorkspace and creates a historical query with its data service
 * contract. A Crystal report uses that contract as its source, an action flow has a data source on
 * the same contract, and an .rpt file is loaded as the report's rpt artifact. rename then renames
 * the query, and after it the report. The checks cover the regenerated connection schema, the
 * renamed .rpt file with unchanged content, and the report and flow reloaded from disk, which must
 * now name the new query.
 */
package com.emc.xcp.artifact.report.crystal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.actionflow.factory.ActionFlowArtifactFactory;
import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDataSourceFactory;
import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDatasourceArtifactFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.crystal.constants.CRConstants;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.ExampleWorkspace;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.dataservice.DataServiceConstants;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.io.File;
import java.nio.file.Files;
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

/** 014's and 023's participants in renames of an application opened through the example's workspace stand-in. */
public class ReportRenameTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void reportAndFlowFollowTheirRenamedQueryAndTheRptFileItsReport() throws Exception {
        DesigntimeExample.register();
        // The manager comes from the opened workspace; the final checks reload through
        // DesigntimeExample.open on the same folder and namespace.
        IArtifactManager manager = ExampleWorkspace.open(tmp.getRoot(), "acme").getArtifactManager();
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Loan history");
        // The same map is reused for the report below, so the report's context also carries this
        // new root entity.
        context.put(HistoricalDatasourceArtifactFactory.PARAM_NAME_ROOT_ENTITY, DatasourcehistoricalFactory.eINSTANCE.createDatasourceEntity());
        IArtifact query = manager.createArtifact(HistoricalDatasourceArtifactFactory.CATEGORYID_HISTORICAL, "loan_history", context);
        // The contracts are derived from the query model before saving; the report takes the first
        // one, so at least one must exist.
        new HistoricalDataSourceFactory().updateDataServiceContract(manager, (DataModel) query.getArtifactDataModel());
        manager.saveArtifact(query);
        // Only the label is overwritten; the name comes from the createArtifact argument.
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Loan report");
        IArtifact report = manager.createArtifact(CRConstants.CATEGORY_ID, "loan_report", context);
        CrystalReport model = (CrystalReport) report.getArtifactDataModel();
        // The report's first source is the query's first contract, and the flow's data source
        // below takes this same source entry.
        model.getSources().add((DataSourceContract) ((HistoricalDatasource) query.getArtifactDataModel()).getDataServiceContracts().get(0));
        // an action flow with a data source on the query's contract
        Map<String, Object> flowContext = new HashMap<String, Object>();
        flowContext.put(ActionFlowArtifactFactory.LABEL, "Review loans");
        IArtifact flow = manager.createArtifact(ActionFlowArtifactFactory.CATEGORY_ID, "Review loans", flowContext);
        DataSource source = DataserviceFactory.eINSTANCE.createDataSource();
        source.setCategoryId(DataServiceConstants.DATASOURCE_CATEGORY_ID);
        source.setName("history");
        source.setContract(model.getSources().get(0));
        ((ActionFlow) flow.getArtifactDataModel()).getDataSources().add(source);
        manager.saveArtifact(flow);
        // The file name starts with the report name, loan_report, so renaming the report to
        // credit_report is expected to yield credit_report_rptFile.rpt in the same folder.
        File rpt = new File(tmp.getRoot(), "Artifacts/Rpt Files/loan_report_rptFile.rpt");
        rpt.getParentFile().mkdirs();
        Files.write(rpt.toPath(), "report layout".getBytes("UTF-8"));
        List<DataModel> rptFiles = new ArrayList<DataModel>();
        // The loaded rpt artifacts are collected in rptFiles and only then attached to the report,
        // which is saved afterwards.
        CrystalReportRptManager.loadRptAsArtifact(model, "loan_report_rptFile", rptFiles, manager);
        model.getRptFiles().addAll(rptFiles);
        manager.saveArtifact(report);

        // The query is renamed first; manager.getArtifact supplies the artifact currently held for
        // each URN.
        rename(manager.getArtifact(query.getUrn()), "loan_records", "Loan records");
        rename(manager.getArtifact(report.getUrn()), "credit_report", "Credit report");

        File connections = new File(tmp.getRoot(), "gen/main/resources/crystalreport connections/acme");
        // The expected schema name pairs the old report name with the new query name:
        // loan_report_acme_loan_records.xsd.
        assertTrue(new File(connections, "loan_report_acme_loan_records.xsd").exists());
        assertEquals("report layout", new String(Files.readAllBytes(new File(rpt.getParentFile(), "credit_report_rptFile.rpt").toPath()), "UTF-8"));
        // A fresh manager finds the report by its new path, credit_report.crystal, which proves
        // the rename was written to disk.
        CrystalReport renamed = (CrystalReport) DesigntimeExample.open(tmp.getRoot(), "acme").getArtifactByPath("Artifacts/Crystal Reports/credit_report.crystal")
                .getArtifactDataModel();
        assertEquals("loan_records", renamed.getSources().get(0).getName());
        DataSource followed = ((ActionFlow) DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(flow.getUrn()).getArtifactDataModel())
                .getDataSources().get(0);
        assertEquals("loan_records", followed.getDataSourceContract().getName());
        assertEquals("credit_report_rptFile.rpt", renamed.getRptFiles().get(0).getName());
    }

    /** The refactoring's steps: the participants' changes made, the processor's change, then theirs. */
    private static void rename(IArtifact artifact, String name, String label) throws Exception {
        // The processor is given the new name and the new label separately.
        RenameArtifactProcessor processor = new RenameArtifactProcessor((IEditableArtifact) artifact, name, label);
        NullProgressMonitor monitor = new NullProgressMonitor();
        List<Change> changes = new ArrayList<Change>();
        // Each participant's change is created here, while the artifact still has its old name,
        // but it is performed only after the processor's change.
        for (RefactoringParticipant participant : processor.loadParticipants(new RefactoringStatus(), new SharableParticipants())) {
            changes.add(participant.createChange(monitor));
        }
        processor.createChange(monitor).perform(monitor);
        // the builder on the renamed query's save: its contracts take its new name
        if (artifact.getArtifactDataModel() instanceof HistoricalDatasource) {
            // Unlike the setup call, this call passes null as the manager, and the save writes the
            // refreshed contracts before the participants' changes run.
            new HistoricalDataSourceFactory().updateDataServiceContract(null, (DataModel) artifact.getArtifactDataModel());
            ((IEditableArtifact) artifact).save();
        }
        // Participant changes are performed in the order the participants were loaded.
        for (Change change : changes) {
            change.perform(monitor);
        }
    }
}
