package com.emc.xcp.rest.crystalreport.servlet;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDataSourceFactory;
import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDatasourceArtifactFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.crystal.CrystalReportRptManager;
import com.emc.xcp.artifact.report.crystal.constants.CRConstants;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.bam.bamcommon.services.datasource.engine.EngineOverHttp;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.runtime.aspect.impl.DataTypeAspectTest;
import com.seldevia.bam.engine.DataSourceEngineStandIn;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.emc.xcp.services.AppWebStart;
import com.emc.xcp.rest.crystalreport.servlet.filter.XcpCrystalReportViewerServletFilter;

/**
 * 078's report viewer as web.xml serves it at /xcp/reports/viewer: the security filter chain, the viewer's filter and
 * servlet, asked as the administrator. A time granularity that is not an aggregation table type gets the validation
 * message; an artifact the repository does not hold gets the service error; a clean post closes one widget's report.
 */
public class ReportViewerServletTest extends AppWebStart {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockHttpServletResponse perform(MockHttpServletRequest request) throws Exception {
        XcpCrystalReportViewerServlet servlet = new XcpCrystalReportViewerServlet();
        // the web application's folder, where the viewer puts the report files of deployed reports
        servlet.init(new MockServletConfig(new MockServletContext("file:" + tmp.getRoot().getPath(), new FileSystemResourceLoader())));
        MockHttpServletResponse response = new MockHttpServletResponse();
        new MockFilterChain(servlet, securityFilterChain, new XcpCrystalReportViewerServletFilter()).doFilter(request, response);
        return response;
    }

    private MockHttpServletRequest request(String method) {
        MockHttpServletRequest request = new MockHttpServletRequest(context.getServletContext(), method, "/xcp/reports/viewer");
        request.setContextPath("/xcp");
        request.setServletPath("/reports/viewer");
        request.addHeader("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("admin:secret".getBytes(StandardCharsets.UTF_8)));
        request.setParameter("pageName", "rptviewertest_page");
        return request;
    }

    private String view(String granularity) throws Exception {
        MockHttpServletRequest request = request("GET");
        request.setParameter("crArtifact", "urn:rptviewertest:crystalreport:missing_report");
        request.setParameter("timeGranularity", granularity);
        MockHttpServletResponse response = perform(request);
        assertEquals(200, response.getStatus());
        return response.getContentAsString();
    }

    @Test
    public void refusesAnUnknownGranularityAndAnArtifactNotDeployed() throws Exception {
        assertEquals("The report parameter timeGranularity has a value that is not allowed.", view("FORTNIGHTLY"));
        assertEquals("The report could not be shown. Please contact your administrator.", view("daily"));
    }

    @Test
    public void showsTheRowsOfADeployedHistoricalReport() throws Exception {
        DesigntimeExample.register();
        File project = tmp.newFolder("rptapp");
        IArtifactManager manager = DesigntimeExample.open(project, "rptapp");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "order");
        context.put("DO_INHERIT", Boolean.FALSE);
        DatasourceEntity root = DatasourcehistoricalFactory.eINSTANCE.createDatasourceEntity();
        root.setSource((DataModel) manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "order",
                context).getArtifactDataModel());
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "late_orders");
        context.put(HistoricalDatasourceArtifactFactory.PARAM_NAME_ROOT_ENTITY, root);
        IArtifact query = manager.createArtifact(HistoricalDatasourceArtifactFactory.CATEGORYID_HISTORICAL, "late_orders", context);
        new HistoricalDataSourceFactory().updateDataServiceContract(manager, (DataModel) query.getArtifactDataModel());
        manager.saveArtifact(query);
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "late_report");
        IArtifact report = manager.createArtifact(CRConstants.CATEGORY_ID, "late_report", context);
        CrystalReport model = (CrystalReport) report.getArtifactDataModel();
        model.getSources().add((DataSourceContract) ((HistoricalDatasource) query.getArtifactDataModel()).getDataServiceContracts().get(0));
        // the report file as the report designer saves it, with its one table on the XML connection of the data source
        File rpt = new File(project, "Artifacts/Rpt Files/late_report.rpt");
        rpt.getParentFile().mkdirs();
        Files.write(rpt.toPath(), "table dataSource XML and Web Services\n".getBytes(StandardCharsets.UTF_8));
        CrystalReportRptManager.loadRptAsArtifact(model, "late_report", model.getRptFiles(), manager);
        manager.saveArtifact(report);
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        IDfSysObject bundle = (IDfSysObject) session.newObject("xcp_artifact_bundle");
        bundle.setString("namespace", "rptapp");
        bundle.setInt("bundleinstallstatus", 1);
        bundle.setContentType("jar");
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(DataTypeAspectTest.bundle(project, "rptapp"));
        bundle.setContent(content);
        bundle.save();
        ((DataSourceEngineStandIn) this.context.getBean("bamDataSourceEngine")).put("rptapp", "late_orders",
                Arrays.asList("region", "late:Boolean"), Arrays.asList(new Object[] { "north", true }, new Object[] { "south", false }));

        MockHttpServletRequest request = request("GET");
        request.setParameter("crArtifact", report.getUrn());
        request.setParameter("timeGranularity", "weekly");
        String page = EngineOverHttp.call(this.context, () -> perform(request).getContentAsString());
        // the viewer's settings, the report file the viewer wrote from the bundle, the rows of the historical query
        assertThat(page, allOf(containsString("name=xcpcrviewer"), containsString("Rpt Files/rptapp_late_report.rpt (38 bytes)"),
                containsString("table: \nregion\tlate\nnorth\ttrue\nsouth\tfalse\n")));
    }

    @Test
    public void closesAndForgetsOneWidgetsReportOnACleanPost() throws Exception {
        File rpt = File.createTempFile("rptviewertest", ".rpt");
        rpt.deleteOnExit();
        ReportClientDocument report = new ReportClientDocument();
        report.open(rpt.getCanonicalPath(), 0);
        Map<String, ReportClientDocument> widgets = new HashMap<String, ReportClientDocument>();
        widgets.put("rptviewertest_widget", report);
        Map<String, Map<String, ReportClientDocument>> pages = new HashMap<String, Map<String, ReportClientDocument>>();
        pages.put("rptviewertest_page", widgets);
        MockHttpServletRequest request = request("POST");
        request.getSession().setAttribute("REPORT_PAGE_MAP", pages);
        request.setParameter("crWidgetId", "rptviewertest_widget");
        request.setParameter("cleanCR", "yes");

        assertEquals("", perform(request).getContentAsString());
        assertFalse(report.isOpen());
        assertTrue(widgets.isEmpty());
    }
}
