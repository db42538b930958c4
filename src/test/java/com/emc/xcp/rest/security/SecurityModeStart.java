package com.emc.xcp.rest.security;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.Collections;

import javax.servlet.Filter;

import org.springframework.core.env.MapPropertySource;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.support.XmlWebApplicationContext;

import com.emc.xcp.rest.security.context.WebAppContextInitializer;

/**
 * The web application's root context and the REST services' dispatcher as web.xml starts them, with
 * rest.security.auth.mode set as a system property would set it, asked through the security filter chain.
 */
final class SecurityModeStart {

    private SecurityModeStart() {
    }

    static MockMvc start(String mode) {
        MockServletContext servletContext = new MockServletContext();
        XmlWebApplicationContext root = new XmlWebApplicationContext();
        root.setServletContext(servletContext);
        root.setConfigLocation("classpath:com/emc/xcp/config/web/applicationContext.xml");
        root.getEnvironment().getPropertySources().addFirst(new MapPropertySource("mode",
                Collections.<String, Object>singletonMap("rest.security.auth.mode", mode)));
        new WebAppContextInitializer().initialize(root);
        // one JVM runs the tests' contexts side by side: they share its cache manager
        root.addBeanFactoryPostProcessor(factory -> factory.getBeanDefinition("ehCacheManager").getPropertyValues()
                .add("acceptExisting", true));
        root.refresh();
        XmlWebApplicationContext rest = new XmlWebApplicationContext();
        rest.setParent(root);
        rest.setServletContext(servletContext);
        rest.setConfigLocation("classpath:com/emc/xcp/config/web/rest-servlet.xml");
        rest.refresh();
        return MockMvcBuilders.webAppContextSetup(rest).addFilters(root.getBean("springSecurityFilterChain", Filter.class))
                .build();
    }

    /** The home document of the REST services. */
    static MockHttpServletRequestBuilder service() {
        return get("/xcp/service").contextPath("/xcp").header("Accept", "application/json");
    }
}
