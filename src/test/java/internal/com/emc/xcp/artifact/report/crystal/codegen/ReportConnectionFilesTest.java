/*
 * Builds, through one artifact manager, a business object loan with an integer attribute amount, a
 * real-time search open_loans over it with that column, and a Crystal report loan_report whose
 * source is the search's data source. It then opens the application project on the same folder
 * with a newly opened manager and runs DataSourceConfigGenerator with resources as the output
 * folder. It expects two files for the report, an .xsd and an .xml, whose names and contents
 * combine the report name, the project namespace acme and the search name.
 */
package internal.com.emc.xcp.artifact.report.crystal.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifact.report.crystal.constants.CRConstants;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifact.search.factory.realtime.RealTimeArtifactFactory;
import com.emc.xcp.artifact.search.factory.realtime.RealTimeDataSourceFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.ExampleWorkspace;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.model.types.TypesFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A Crystal report on a real-time query through the design-time example: the generator writes the
 * schema and XML connection files of its data source, with the query's columns, into the project.
 */
public class ReportConnectionFilesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void connectionFilesHoldTheDataSourceColumns() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "loan");
        context.put("DO_INHERIT", Boolean.FALSE);
        IArtifact loan = manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "loan", context);
        DataType type = (DataType) loan.getArtifactDataModel();
        Attribute amount = DatatypesFactory.eINSTANCE.createAttribute();
        amount.setName("amount");
        // An integer type, which the schema checked below writes as xs:integer.
        amount.setType(TypesFactory.eINSTANCE.createIntegerType());
        type.getAttributes().add(amount);
        manager.saveArtifact(loan);
        context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Open loans");
        context.put(RealTimeArtifactFactory.CONTEXT_DATATYPE, type);
        IArtifact query = manager.createArtifact(RealTimeArtifactFactory.REALTIME_SEARCH_CATEGORY_ID, "open_loans", context);
        RealTimeSearch search = (RealTimeSearch) query.getArtifactDataModel();
        search.getColumns().add(RealTimeArtifactFactory.INSTANCE.createColumn(manager, amount, type));
        // Called after the column is added and before the save, so any change it makes to the
        // search goes into the saved artifact.
        new RealTimeDataSourceFactory().updateDataServiceContract(manager, search);
        manager.saveArtifact(query);
        context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Loan report");
        IArtifact report = manager.createArtifact(CRConstants.CATEGORY_ID, "loan_report", context);
        ((CrystalReport) report.getArtifactDataModel()).getSources().add(search.getDatasource());
        manager.saveArtifact(report);

        // The application project the host opens on the folder; resources go to its folder "resources".
        final IXCPProject project = ExampleWorkspace.openApplication(tmp.getRoot(), DesigntimeExample.open(tmp.getRoot(), "acme"));
        // The lambda hands the generator the same project on every call.
        Map<IArtifact, List<IResource>> files = new DataSourceConfigGenerator().generate(() -> project, null,
                new IPath[] { new Path("resources") }, null, null);

        // The key is the report as read through the project's own manager, so the test looks it up
        // by URN rather than using the first manager's object.
        assertEquals(2, files.get(project.getArtifactManager().getArtifact(report.getUrn())).size());
        File folder = new File(tmp.getRoot(), "resources/crystalreport connections/acme");
        // The element name acme_open_loans is the namespace acme, an underscore and the search
        // name open_loans, and the file name puts the report name loan_report in front; the header
        // lines end in CR LF.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\r\n<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">\r\n"
                + "<xs:element name=\"acme_open_loans\">\r\n<xs:complexType>\r\n<xs:sequence><xs:element name=\"amount\" type=\"xs:integer\"/>"
                + "</xs:sequence></xs:complexType></xs:element></xs:schema>",
                new String(Files.readAllBytes(new File(folder, "loan_report_acme_open_loans.xsd").toPath()), "UTF-8"));
        // Only the tail is compared: an empty amount element inside the root element, right after
        // the end of the XML declaration.
        assertTrue(new String(Files.readAllBytes(new File(folder, "loan_report_acme_open_loans.xml").toPath()), "UTF-8")
                .endsWith("?><acme_open_loans><amount/></acme_open_loans>"));
    }
}
