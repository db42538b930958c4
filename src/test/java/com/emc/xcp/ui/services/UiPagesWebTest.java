package com.emc.xcp.ui.services;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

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

    private static MockHttpServletRequestBuilder app(String path) {
        return get("/xcp/app" + path).contextPath("/xcp").servletPath("/app").header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    @Test
    public void readsAPageOfTheApplicationModelAndTheLocales() throws Exception {
        // the application's model demo: com/emc/xcp/config/app/application.xml in this test's resources
        // the application's UI files: this test's resources stand for the web application's folder
        context.getBean(ServletFileLoader.class).setServletContext(new MockServletContext("classpath:"));

        mvc.perform(app("/xcp/ui/pages/demo/home")).andExpect(status().isOk())
                .andExpect(content().contentType("application/json; charset=UTF-8"))
                .andExpect(content().string("{\"title\":\"Welcome\",\"widgets\":[]}\n"));
        mvc.perform(app("/xcp/ui/pages/demo/settings")).andExpect(status().isNotFound());
        mvc.perform(app("/xcp/ui/locales")).andExpect(status().isOk()).andExpect(content().string("[{\"code\":\"en\",\"language\":\"English\"}]"));
    }
}
