package com.emc.xcp.rest.security;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.HashMap;
import java.util.Map;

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
 * rest.security.auth.mode (and other settings) set as system properties would set them, asked through the security filter chain.
 */
final class SecurityModeStart {

    private SecurityModeStart() {
    }

    /** Settings: name, value, name, value, ... */
    static MockMvc start(String mode, String... settings) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("rest.security.auth.mode", mode);
        // Settings come in name/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < settings.length; i += 2) {
            properties.put(settings[i], settings[i + 1]);
        }
        MockServletContext servletContext = new MockServletContext();
        XmlWebApplicationContext root = new XmlWebApplicationContext();
        root.setServletContext(servletContext);
        root.setConfigLocation("classpath:com/emc/xcp/config/web/applicationContext.xml");
        // addFirst puts these values ahead of every other property source, system properties
        // included.
        root.getEnvironment().getPropertySources().addFirst(new MapPropertySource("mode", properties));
        // Runs before refresh, as web.xml's initializer does, so it sees the mode.
        new WebAppContextInitializer().initialize(root);
        // one JVM runs the tests' contexts side by side: each has a cache manager of its own name
        root.addBeanFactoryPostProcessor(factory -> factory.getBeanDefinition("ehCacheManager").getPropertyValues()
                .add("cacheManagerName", "security-" + root.hashCode()));
        // The root has to be refreshed before the dispatcher context that uses it as its parent.
        root.refresh();
        XmlWebApplicationContext rest = new XmlWebApplicationContext();
        // Controllers in the dispatcher see the root's beans; the root does not see theirs.
        rest.setParent(root);
        rest.setServletContext(servletContext);
        rest.setConfigLocation("classpath:com/emc/xcp/config/web/rest-servlet.xml");
        rest.refresh();
        // The security filter chain comes from the root, as the web.xml filter would fetch it, so
        // every request passes through it first.
        return MockMvcBuilders.webAppContextSetup(rest).addFilters(root.getBean("springSecurityFilterChain", Filter.class))
                .build();
    }

    /** The home document of the REST services, with a query string ("" for none). */
    static MockHttpServletRequestBuilder service(String query) {
        // Asks for JSON so that the home document is answered rather than a format error.
        return get("/xcp/service" + query).contextPath("/xcp").header("Accept", "application/json");
    }
}
