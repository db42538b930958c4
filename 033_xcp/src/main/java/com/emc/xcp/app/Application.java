/*
 * Holds the application's name, description, namespace and version, each injected through Spring
 * expressions that read properties of a bean named application. Setters can overwrite any of them.
 * The version getter also looks at the current HTTP request and can replace the stored version.
 */
package com.emc.xcp.app;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class Application implements Serializable {

    private static final Log LOG = LogFactory.getLog(Application.class);

    @Value("#{application.name}")
    private String name;

    @Value("#{application.description}")
    private String description;

    @Value("#{application.namespace}")
    private String namespace;

    @Value("#{application.version}")
    private String version;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getVersion() {
        // This needs a request bound to the current thread, because Spring's RequestContextHolder
        // throws IllegalStateException otherwise; the cast also assumes a servlet request.
        ServletRequestAttributes reqAttrs = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        HttpServletRequest req = reqAttrs.getRequest();
        // Any reload parameter, whatever its value and even when empty, sets the version to the
        // current time in milliseconds. The field keeps that value for later calls that lack the
        // parameter.
        if (req.getParameterMap().containsKey("reload")) {
            version = String.valueOf(System.currentTimeMillis());
            if (LOG.isDebugEnabled()) {
                LOG.debug("generated version no " + version);
            }
        }
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
