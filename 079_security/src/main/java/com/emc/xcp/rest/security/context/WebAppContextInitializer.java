/*
 * Loads rest-api-runtime.properties from the classpath into two places when the web application
 * context starts: the application-wide AppEnvironment and the Spring context's own environment.
 * Both registrations use addLast, so in Spring these properties lose to any property source
 * already present.
 */
package com.emc.xcp.rest.security.context;

import com.emc.documentum.rest.config.AppEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.ResourcePropertySource;
import org.springframework.web.context.ConfigurableWebApplicationContext;

public class WebAppContextInitializer implements
        ApplicationContextInitializer<ConfigurableWebApplicationContext> {

    private static final Log logger = LogFactory
            .getLog(WebAppContextInitializer.class);

    @Override
    public void initialize(ConfigurableWebApplicationContext ctx) {
        // Any exception, such as the resource being absent from the classpath, is swallowed and
        // logged only at debug level, so startup goes on; if the AppEnvironment step succeeded
        // before the failure, that registration stays.
        try {
            // Register the runtime properties with the app environment and the context environment
            AppEnvironment.INSTANCE
                    .addLastPropertySource("rest-api-runtime.properties");
            PropertySource<?> ps = new ResourcePropertySource(
                    new ClassPathResource("rest-api-runtime.properties"));
            ctx.getEnvironment().getPropertySources().addLast(ps);
        } catch (Exception ignore) {
            if (logger.isDebugEnabled())
                logger.debug("DCTM SSO config:rest-api-runtime.properties is not loaded");
        }
    }
}
