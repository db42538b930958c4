/*
 * Sends requests to the report viewer servlet through a mock filter chain: the application's
 * security filter chain, a RequestContextFilter, the viewer's own filter and then the servlet, so
 * every request is authenticated as the administrator before the viewer handles it. The request
 * method builds a request and perform sends it, while each view method wraps both for an unknown
 * artifact or for a deployed report. The deployed-report test builds a project with a business
 * object, historical and real-time data sources and two reports, deploys it, loads rows, and
 * checks the rendered output. The widget tests seed the session's page map and check that the
 * affected report is closed and removed.
 */
package com.emc.xcp.rest.crystalreport.servlet;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.anyOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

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
import org.springframework.web.filter.RequestContextFilter;

import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDataSourceFactory;
import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDatasourceArtifactFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifact.report.crystal.CrystalReportRptManager;
import com.emc.xcp.artifact.report.crystal.constants.CRConstants;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifact.search.factory.realtime.RealTimeArtifactFactory;
import com.emc.xcp.artifact.search.factory.realtime.RealTimeDataSourceFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.bam.bamcommon.services.datasource.engine.EngineOverHttp;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.installer.InstalledObjectMap;
import com.seldevia.bam.engine.DataSourceEngineStandIn;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.emc.xcp.rest.crystalreport.servlet.filter.XcpCrystalReportViewerServletFilter;

/**
 * 078's report viewer as web.xml serves it at /xcp/reports/viewer: the security filter chain, the viewer's filter and
 * servlet, asked as the administrator. A time granularity that is not an aggregation table type gets the validation
 * message; an artifact the repository does not hold gets the service error; a clean post closes one widget's report.
 */
public class ReportViewerServletTest extends RestWebStart {

    /**
     * Each test gets a fresh folder, which serves as the servlet context's root and, in the
     * deployed-report test, as the design-time project's parent; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockHttpServletResponse perform(MockHttpServletRequest request) throws Exception {
        // A new servlet is built and initialised for every request against a context rooted in the
        // temporary folder, so servlet instance state does not carry over from one request to the
        // next.
        XcpCrystalReportViewerServlet servlet = new XcpCrystalReportViewerServlet();
        // the web application's folder, where the viewer puts the report files of deployed reports
        servlet.init(new MockServletConfig(new MockServletContext("file:" + tmp.getRoot().getPath(), new FileSystemResourceLoader())));
        // The response is returned unchecked, so callers decide whether the status or only the
        // body matters.
        MockHttpServletResponse response = new MockHttpServletResponse();
        // MockFilterChain runs the filters in the order given and then the servlet. Authentication
        // therefore happens first, the request context is bound next, and the viewer's filter runs
        // just before the servlet. A filter that does not pass the request on leaves the servlet
        // uncalled.
        new MockFilterChain(servlet, securityFilterChain, new RequestContextFilter(), new XcpCrystalReportViewerServletFilter()).doFilter(request, response);
        return response;
    }

    private MockHttpServletRequest request(String method) {
        // The request is built on the shared web context's servlet context. The URI
        // /xcp/reports/viewer is split into context path /xcp and servlet path /reports/viewer, as
        // a deployed container would split it.
        MockHttpServletRequest request = new MockHttpServletRequest(context.getServletContext(), method, "/xcp/reports/viewer");
        request.setContextPath("/xcp");
        request.setServletPath("/reports/viewer");
        // Basic credentials for the administrator, which the security filter chain checks.
        request.addHeader("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("admin:secret".getBytes(StandardCharsets.UTF_8)));
        // pageName is the key into the session's page map, and widgetRequest seeds the map under
        // this same name.
        request.setParameter("pageName", "rptviewertest_page");
        return request;
    }

    /**
     * Asks for an artifact URN that no deployed project holds. The status is asserted as 200 even
     * for errors, because the viewer reports problems as body text, so callers compare the body.
     */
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
        // FORTNIGHTLY gets the validation message even though the artifact is also missing, so
        // granularity is checked before the artifact lookup. daily passes validation in lower
        // case, and only then does the lookup fail with the service error.
        assertEquals("The report parameter timeGranularity has a value that is not allowed.", view("FORTNIGHTLY"));
        assertEquals("The report could not be shown. Please contact your administrator.", view("daily"));
    }

    /** A report on the data source, with its report file as the designer saves it: one table on an XML connection. */
    private static IArtifact report(IArtifactManager manager, File project, String name, DataServiceContract source) throws Exception {
        // The label put into the context becomes the artifact's label at creation.
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        IArtifact report = manager.createArtifact(CRConstants.CATEGORY_ID, name, context);
        CrystalReport model = (CrystalReport) report.getArtifactDataModel();
        // Adding the contract to the model's sources binds the report to that data source. The
        // cast assumes the contract given is a DataSourceContract.
        model.getSources().add((DataSourceContract) source);
        // The report file is written into the project's Artifacts/Rpt Files folder before
        // loadRptAsArtifact and saveArtifact run, and mkdirs creates that folder on first use.
        File rpt = new File(project, "Artifacts/Rpt Files/" + name + ".rpt");
        rpt.getParentFile().mkdirs();
        Files.write(rpt.toPath(), "table dataSource XML and Web Services\n".getBytes(StandardCharsets.UTF_8));
        CrystalReportRptManager.loadRptAsArtifact(model, name, model.getRptFiles(), manager);
        manager.saveArtifact(report);
        return report;
    }

    /**
     * Runs perform inside EngineOverHttp.call with the web application context and returns the
     * body without a status check. weekly is a granularity the viewer accepts, since this path
     * renders rows.
     */
    private String view(IArtifact report) throws Exception {
        MockHttpServletRequest request = request("GET");
        request.setParameter("crArtifact", report.getUrn());
        request.setParameter("timeGranularity", "weekly");
        return EngineOverHttp.call(context, () -> perform(request).getContentAsString());
    }

    @Test
    public void showsTheRowsOfDeployedRealTimeAndHistoricalReports() throws Exception {
        // Registration comes before the project is opened. rptapp is opened in a fresh folder, and
        // every artifact below is created and saved through this one manager.
        DesigntimeExample.register();
        File project = tmp.newFolder("rptapp");
        IArtifactManager manager = DesigntimeExample.open(project, "rptapp");
        // One context map is reused for every createArtifact call, so its keys accumulate:
        // DO_INHERIT false for the business object, then the root entity for the historical
        // source, then CONTEXT_DATATYPE for the real-time search, with the label overwritten each
        // time.
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "order");
        context.put("DO_INHERIT", Boolean.FALSE);
        DataType order = (DataType) manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "order",
                context).getArtifactDataModel();
        // The historical data source's root entity is built on the order business object.
        DatasourceEntity root = DatasourcehistoricalFactory.eINSTANCE.createDatasourceEntity();
        root.setSource(order);
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "late_orders");
        context.put(HistoricalDatasourceArtifactFactory.PARAM_NAME_ROOT_ENTITY, root);
        HistoricalDatasource historical = (HistoricalDatasource) manager.createArtifact(
                HistoricalDatasourceArtifactFactory.CATEGORYID_HISTORICAL, "late_orders", context).getArtifactDataModel();
        // Each data source's contract is filled in before its artifact is saved. The reports below
        // take the historical source's first data service contract and the real-time search's
        // datasource, so these updates must come first.
        new HistoricalDataSourceFactory().updateDataServiceContract(manager, historical);
        manager.saveArtifact(manager.getArtifact(historical.getUrn()));
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "open_loans");
        context.put(RealTimeArtifactFactory.CONTEXT_DATATYPE, order);
        RealTimeSearch realtime = (RealTimeSearch) manager.createArtifact(RealTimeArtifactFactory.REALTIME_SEARCH_CATEGORY_ID,
                "open_loans", context).getArtifactDataModel();
        new RealTimeDataSourceFactory().updateDataServiceContract(manager, realtime);
        manager.saveArtifact(manager.getArtifact(realtime.getUrn()));
        // The reports are created only after both sources are saved, and each is bound to one
        // source.
        IArtifact lateReport = report(manager, project, "late_report", historical.getDataServiceContracts().get(0));
        IArtifact loanReport = report(manager, project, "loan_report", realtime.getDatasource());
        // The whole project is deployed into the repository under the administrator's session. The
        // assertions show the viewer writes the report files with the application name as a
        // prefix, for example rptapp_late_report.rpt.
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        DesigntimeExample.deploy(session, project, "rptapp", new InstalledObjectMap());
        // the rows: of the historical query in the historical-data server, of the real-time query (its deployed definition
        // rptapp_open_loans in the test resources, on bank_loan) in the repository
        ((DataSourceEngineStandIn) this.context.getBean("bamDataSourceEngine")).put("rptapp", "late_orders",
                Arrays.asList("region", "late:Boolean"), Arrays.asList(new Object[] { "north", true }, new Object[] { "south", false }));
        // A bank_loan named rptapp loan with amount 4200. The real-time definition on bank_loan
        // returns it as a row, with the two columns in either order.
        IDfSysObject loan = (IDfSysObject) session.newObject("bank_loan");
        loan.setObjectName("rptapp loan");
        loan.setInt("amount", 4200);
        loan.save();

        // the viewer's settings, the report file the viewer wrote from the bundle, the rows bound to the report's table
        assertThat(view(lateReport), allOf(containsString("name=xcpcrviewer"), containsString("Rpt Files/rptapp_late_report.rpt"),
                containsString("table: \nregion\tlate\nnorth\ttrue\nsouth\tfalse\n")));
        // (the real-time columns in the order of the definition's property set)
        assertThat(view(loanReport), allOf(containsString("Rpt Files/rptapp_loan_report.rpt"),
                anyOf(containsString("\n4200\trptapp loan\n"), containsString("\nrptapp loan\t4200\n"))));
    }

    /** A widget whose report failed to show is forgotten, so that its next request builds the report again. */
    @Test
    public void forgetsAWidgetsReportThatFailedToShow() throws Exception {
        // A really open report is placed under the widget, so the test can see whether the viewer
        // closes it.
        ReportClientDocument report = openReport();
        Map<String, ReportClientDocument> widgets = new HashMap<String, ReportClientDocument>();
        widgets.put("rptviewertest_widget", report);
        MockHttpServletRequest request = widgetRequest("GET", widgets);
        request.setParameter("crArtifact", "urn:rptviewertest:crystalreport:missing_report");
        // FORTNIGHTLY makes the request fail validation, which is the failure path that must drop
        // the widget's kept report.
        request.setParameter("timeGranularity", "FORTNIGHTLY");

        // The widgets map is the same instance the session holds, so its emptiness shows the
        // viewer removed the entry, and isOpen shows the report was also closed.
        assertEquals("The report parameter timeGranularity has a value that is not allowed.", perform(request).getContentAsString());
        assertFalse(report.isOpen());
        assertTrue(widgets.isEmpty());
    }

    @Test
    public void closesAndForgetsOneWidgetsReportOnACleanPost() throws Exception {
        ReportClientDocument report = openReport();
        Map<String, ReportClientDocument> widgets = new HashMap<String, ReportClientDocument>();
        widgets.put("rptviewertest_widget", report);
        MockHttpServletRequest request = widgetRequest("POST", widgets);
        // cleanCR=yes on a POST makes the viewer release the given widget's report without
        // rendering anything.
        request.setParameter("cleanCR", "yes");

        // The body is empty, the report is closed, and the widget's entry is gone from the page's
        // map.
        assertEquals("", perform(request).getContentAsString());
        assertFalse(report.isOpen());
        assertTrue(widgets.isEmpty());
    }

    private static ReportClientDocument openReport() throws Exception {
        // An empty temporary .rpt is enough here, because these tests only check that the viewer
        // closes the report.
        File rpt = File.createTempFile("rptviewertest", ".rpt");
        rpt.deleteOnExit();
        ReportClientDocument report = new ReportClientDocument();
        report.open(rpt.getCanonicalPath(), 0);
        return report;
    }

    /** A request for the widget rptviewertest_widget, its session holding the given widgets' reports. */
    private MockHttpServletRequest widgetRequest(String method, Map<String, ReportClientDocument> widgets) {
        Map<String, Map<String, ReportClientDocument>> pages = new HashMap<String, Map<String, ReportClientDocument>>();
        pages.put("rptviewertest_page", widgets);
        MockHttpServletRequest request = request(method);
        // The session attribute is set under the literal name REPORT_PAGE_MAP. Its page key
        // matches the pageName that request sets, and crWidgetId selects the entry inside that
        // page's widget map.
        request.getSession().setAttribute("REPORT_PAGE_MAP", pages);
        request.setParameter("crWidgetId", "rptviewertest_widget");
        return request;
    }
}
