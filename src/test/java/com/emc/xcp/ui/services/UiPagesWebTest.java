package com.emc.xcp.ui.services;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Collections;

import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.AppWebStart;
import com.emc.xcp.ui.services.config.ApplicationConfiguration;
import com.emc.xcp.ui.services.config.Model;
import com.emc.xcp.ui.services.config.Page;
import com.emc.xcp.ui.services.support.ServletFileLoader;

/** The UI shell's pages of an application model, and its locales, through the app dispatcher. */
public class UiPagesWebTest extends AppWebStart {

    private static MockHttpServletRequestBuilder app(String path) {
        return get("/xcp/app" + path).contextPath("/xcp").servletPath("/app").header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    @Test
    public void readsAPageOfTheApplicationModelAndTheLocales() throws Exception {
        Page home = new Page();
        home.setUrlName("home");
        home.setDefaultFileName("home");
        Model model = new Model();
        model.setName("demo");
        model.setPages(Collections.singleton(home));
        context.getBean(ApplicationConfiguration.class).getModels().add(model);
        // the application's UI files: this test's resources stand for the web application's folder
        context.getBean(ServletFileLoader.class).setServletContext(new MockServletContext("classpath:"));

        mvc.perform(app("/xcp/ui/pages/demo/home")).andExpect(status().isOk())
                .andExpect(content().contentType("application/json; charset=UTF-8"))
                .andExpect(content().string("{\"title\":\"Welcome\",\"widgets\":[]}\n"));
        mvc.perform(app("/xcp/ui/pages/demo/settings")).andExpect(status().isNotFound());
        mvc.perform(app("/xcp/ui/locales")).andExpect(status().isOk()).andExpect(content().string("[{\"code\":\"en\",\"language\":\"English\"}]"));
    }
}
