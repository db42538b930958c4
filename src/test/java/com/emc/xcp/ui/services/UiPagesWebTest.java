package com.emc.xcp.ui.services;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.AppWebStart;
import com.emc.xcp.ui.services.support.ServletFileLoader;

/**
 * The UI shell's pages of the application's model, as the application's own configuration names them, and its locales,
 * through the app dispatcher.
 */
public class UiPagesWebTest extends AppWebStart {

    /**
     * Paths go through the dispatcher at /app under the /xcp context, so each is "/xcp/app" plus
     * the UI service path; every request carries the same Basic credentials.
     */
    private static MockHttpServletRequestBuilder app(String path) {
        return get("/xcp/app" + path).contextPath("/xcp").servletPath("/app").header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    /**
     * This runs before each test, so every test reads its files from the test classpath whatever
     * the servlet context held before.
     */
    @Before
    public void loadFilesFromTheTestResources() {
        // the application's model demo: com/emc/xcp/config/app/application.xml in this test's resources
        // the application's UI files: this test's resources stand for the web application's folder
        context.getBean(ServletFileLoader.class).setServletContext(new MockServletContext("classpath:"));
    }

    @Test
    public void readsAPageOfTheApplicationModelAndTheLocales() throws Exception {
        // Bodies are matched exactly: page files end in a newline, and the locales list does not.
        mvc.perform(app("/xcp/ui/pages/demo/home")).andExpect(status().isOk())
                .andExpect(content().contentType("application/json; charset=UTF-8"))
                .andExpect(content().string("{\"title\":\"Welcome\",\"widgets\":[]}\n"));
        // A page the model does not name gives 404, not an empty page.
        mvc.perform(app("/xcp/ui/pages/demo/settings")).andExpect(status().isNotFound());
        mvc.perform(app("/xcp/ui/locales")).andExpect(status().isOk()).andExpect(content().string("[{\"code\":\"en\",\"language\":\"English\"}]"));
    }

    @Test
    public void readsAStepAndAFragmentThroughTheWebStartsViews() throws Exception {
        // the application's file holds only its models: the step and fragment views are the web start's
        mvc.perform(app("/xcp/ui/steps/demo/review")).andExpect(status().isOk())
                .andExpect(content().string("{\"title\":\"Review\",\"widgets\":[]}\n"));
        mvc.perform(app("/xcp/ui/steps/demo/approve")).andExpect(status().isNotFound());
        mvc.perform(app("/xcp/ui/fragments/demo/header")).andExpect(status().isOk())
                .andExpect(content().string("{\"title\":\"Loans\"}\n"));
        // The same fragment comes back without the application name in the path.
        mvc.perform(app("/xcp/ui/fragments/header")).andExpect(status().isOk())
                .andExpect(content().string("{\"title\":\"Loans\"}\n"));
    }
}
