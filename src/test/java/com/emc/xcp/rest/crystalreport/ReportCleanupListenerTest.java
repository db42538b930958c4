/*
 * Checks the listener's session cleanup. A report document is opened from a temporary one-byte
 * .rpt file and stored in the session under the report page map attribute, nested as page, then
 * widget, then report. After sessionDestroyed, the report must be closed and the outer page map
 * emptied.
 */
package com.emc.xcp.rest.crystalreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;

/**
 * 078's session listener of web.xml: when a session ends, the reports the viewer kept open for its pages are closed
 * and the session's page map is emptied.
 */
public class ReportCleanupListenerTest {

    @Test
    public void closesTheReportsOfAnEndedSession() throws Exception {
        // deleteOnExit removes the temporary file when the JVM exits, and the single byte written
        // makes the file non-empty before open is called on it.
        File rpt = File.createTempFile("cleanup", ".rpt");
        rpt.deleteOnExit();
        Files.write(rpt.toPath(), new byte[] { 1 });
        ReportClientDocument report = new ReportClientDocument();
        report.open(rpt.getCanonicalPath(), 0);
        Map<String, ReportClientDocument> widgets = new HashMap<String, ReportClientDocument>();
        widgets.put("widget1", report);
        Map<String, Map<String, ReportClientDocument>> pages = new HashMap<String, Map<String, ReportClientDocument>>();
        pages.put("page1", widgets);
        MockHttpSession session = new MockHttpSession();
        session.setAttribute(RuntimReportsConstants.REPORT_PAGE_MAP, pages);

        // The test holds the same map instance it put into the mock session, so pages.isEmpty()
        // sees the listener's clearing directly.
        new ReportCleanupListener().sessionDestroyed(new HttpSessionEvent(session));
        assertFalse(report.isOpen());
        assertTrue(pages.isEmpty());
    }
}
