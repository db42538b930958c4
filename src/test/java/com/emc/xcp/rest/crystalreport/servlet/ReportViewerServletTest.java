package com.emc.xcp.rest.crystalreport.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;
import com.emc.xcp.services.AppWebStart;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;
import com.emc.xcp.rest.crystalreport.servlet.filter.XcpCrystalReportViewerServletFilter;

/**
 * 078's report viewer as web.xml serves it at /xcp/reports/viewer: the security filter chain, the viewer's filter and
 * servlet, asked as the administrator. A time granularity that is not an aggregation table type gets the validation
 * message; an artifact the repository does not hold gets the service error, one of an application the design-time
 * example deployed is read from its bundle; a clean post closes one widget's report.
 */
public class ReportViewerServletTest extends AppWebStart {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockHttpServletResponse perform(MockHttpServletRequest request) throws Exception {
        XcpCrystalReportViewerServlet servlet = new XcpCrystalReportViewerServlet();
        servlet.init(new MockServletConfig(context.getServletContext()));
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
    public void readsAnArtifactOfADeployedApplication() throws Exception {
        // a project of namespace rptdeploy (its manifest says so) with a role, installed and deployed by the example
        File project = tmp.newFolder("rptdeploy");
        Files.write(tmp.newFolder("rptdeploy", "META-INF").toPath().resolve("MANIFEST.MF"), "Namespace: rptdeploy\n".getBytes());
        IArtifactManager manager = DesigntimeExample.open(project, "rptdeploy");
        Map<String, Object> name = new HashMap<String, Object>();
        name.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Clerk");
        String urn = manager.createArtifact("com.emc.xcp.artifact.approle", "clerk", name).getUrn();
        manager.saveArtifact(manager.getArtifact(urn));
        DesigntimeExample.main(new String[] {project.getPath(), "repository", "admin", "secret"});

        MockHttpServletRequest request = request("GET");
        request.setParameter("crArtifact", urn);
        // read from the deployed bundle: a role, not a report
        assertEquals("The report could not be shown. Please contact your administrator.", perform(request).getContentAsString());
        IDfSessionManager sessions = DfClient.getLocalClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        assertEquals("Clerk", ((AppRole) RuntimeArtifactLocator.getArtifactLocator(sessions.getSession("repository"), "rptdeploy")
                .getArtifact(urn).getArtifactDataModel()).getLabel());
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
