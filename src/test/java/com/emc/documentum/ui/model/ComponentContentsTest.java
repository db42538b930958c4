package com.emc.documentum.ui.model;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

/**
 * 021's component servlet as web.xml maps it on /xcp/components/*, over the component bundle the build packs
 * (xcp.components, on the class path as jetty:run puts it): all contents, the bundle's and one component's answer the
 * widgets' and actions' scripts minified; the bundle ships no stylesheet, so contents.css is empty.
 */
public class ComponentContentsTest {

    @Test
    public void contentsAreTheBundlesMinifiedScripts() throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // Puts the bundle directory from xcp.components on the context loader, where the servlet
        // finds components. An unset property makes new File throw.
        thread.setContextClassLoader(new URLClassLoader(new URL[] { new File(System.getProperty("xcp.components")).toURI().toURL() }, loader));
        try {
            ComponentServlet servlet = new ComponentServlet();
            servlet.init(new MockServletConfig());
            String all = get(servlet, "/xcp/components/contents.js").getContentAsString();
            assertThat(all, allOf(containsString("xcp.widgets.xcp_text_input=function(a){"), containsString("xcp.actions[\"delete\"]=function(b,a){return b(a);};")));
            // Equal because the bundle's scripts are all the scripts served under /xcp/components.
            assertEquals(all, get(servlet, "/xcp/components/xcp_core/contents.js").getContentAsString());
            assertEquals("var xcp=xcp||{widgets:{},actions:{}};xcp.actions.xcp_cut=function(a){xcp.clipboard={object:a,cut:true};};",
                    get(servlet, "/xcp/components/xcp_core/xcp_cut/contents.js").getContentAsString());
            // With no stylesheet in the bundle, the request still answers 200 and text/css with an
            // empty body.
            MockHttpServletResponse css = get(servlet, "/xcp/components/contents.css");
            assertEquals("text/css", css.getContentType());
            assertEquals("", css.getContentAsString());
        } finally {
            // Restores the original loader even when an assertion fails, so later tests see the
            // usual class path.
            thread.setContextClassLoader(loader);
        }
    }

    private MockHttpServletResponse get(ComponentServlet servlet, String uri) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(new MockHttpServletRequest("GET", uri), response);
        // Every request here must succeed. Checking the status up front gives a clear failure
        // instead of a confusing content mismatch.
        assertEquals(200, response.getStatus());
        return response;
    }
}
