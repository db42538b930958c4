/*
 * Checks that the report viewer servlet rebuilds a report whose cached document is already closed.
 * The test seeds the session's report map with a closed document for the page and report named in
 * the request. It serves a GET with the data folder set as a system property and expects that
 * folder's CSV rows in the output.
 */
package com.emc.xcp.report.servlet;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertThat;

import com.crystaldecisions.reports.sdk.ReportClientDocument;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * 032's report viewer servlet on a report file of the web application's "Crystal Reports" folder, its historical rows
 * from the engine stand-in of the test resources' applicationContext-historical.xml.
 */
public class XcpCrystalReportViewerServletTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A page's report whose document was closed is built again, not shown closed. */
    @Test
    public void aClosedReportIsBuiltAgain() throws Exception {
        // The report must lie under this folder of the web application root, which init points at
        // the temporary folder.
        File rpt = new File(tmp.newFolder("Crystal Reports"), "late_report.rpt");
        Files.write(rpt.toPath(), "table dataSource XML and Web Services\n".getBytes(StandardCharsets.UTF_8));
        // The name joins the appNamespace and dsName parameters with an underscore (xcp + _ +
        // late_orders); its header and one row must appear in the response.
        Files.write(new File(tmp.getRoot(), "xcp_late_orders.csv").toPath(), "region\nnorth\n".getBytes(StandardCharsets.UTF_8));
        ReportClientDocument closed = new ReportClientDocument();
        // Opened and then closed, so the cached document is in the closed state the servlet has to
        // detect.
        closed.open(rpt.getCanonicalPath(), 0);
        closed.close();
        Map<String, ReportClientDocument> reports = new HashMap<String, ReportClientDocument>();
        reports.put("late_report", closed);
        Map<String, Map<String, ReportClientDocument>> pages = new HashMap<String, Map<String, ReportClientDocument>>();
        pages.put("orders", reports);
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/reports");
        // The session attribute maps page name to report name to document, the cache the servlet
        // consults first.
        request.getSession().setAttribute("REPORT_CLIENT_DOC_MAP", pages);
        request.setParameter("pageName", "orders");
        request.setParameter("rptName", "late_report");
        request.setParameter("dsName", "late_orders");
        request.setParameter("appNamespace", "xcp");
        XcpCrystalReportViewerServlet servlet = new XcpCrystalReportViewerServlet();
        servlet.init(new MockServletConfig(new MockServletContext("file:" + tmp.getRoot().getPath(), new FileSystemResourceLoader())));
        MockHttpServletResponse response = new MockHttpServletResponse();

        // The data folder is read from this property during the request; clearing it in finally
        // keeps it from reaching other tests.
        System.setProperty("bam.data", tmp.getRoot().getPath());
        try {
            servlet.doGet(request, response);
        } finally {
            System.clearProperty("bam.data");
        }
        // The leading newline requires the header row to start a line of its own.
        assertThat(response.getContentAsString(), containsString("\nregion\nnorth\n"));
    }
}
