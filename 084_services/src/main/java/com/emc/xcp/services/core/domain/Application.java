/*
 * Holds the application's name, description, namespace and version, each filled by Spring from a
 * #{application.*} expression on its setter, and is served as the /application resource. The
 * getters are plain except getVersion, which reads the current servlet request and may replace the
 * stored version before returning it.
 */
package com.emc.xcp.services.core.domain;

import com.emc.xcp.services.core.annotation.Linked;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Linked(template = "/application")
public class Application implements Serializable
{
    private static final Log logger = LogFactory.getLog(Application.class);
    private static final long serialVersionUID = -1769554510896683973L;

    private String name;
    private String description;
    private String namespace;
    private String version;

    public String getName()
    {
        return name;
    }

    @Value("#{application.name}")
    public void setName(String name)
    {
        this.name = name;
    }

    @Value("#{application.description}")
    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    @Value("#{application.namespace}")
    public void setNamespace(String namespace)
    {
        this.namespace = namespace;
    }

    public String getNamespace()
    {
        return namespace;
    }

    public String getVersion()
    {
        // Spring throws IllegalStateException here when no request is bound to the thread, so
        // getVersion only works while a web request is being handled.
        ServletRequestAttributes reqAttrs = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        HttpServletRequest req = reqAttrs.getRequest();

        // a "reload" request parameter forces a fresh version number
        if (req.getParameterMap().containsKey("reload"))
        {
            // The new value replaces the injected one on this instance, so later calls without the
            // parameter keep returning it; a request with ?reload yields the current millisecond
            // count as a string.
            this.version = String.valueOf(System.currentTimeMillis());
            logger.debug("generated version no " + version);
        }
        return version;
    }

    @Value("#{application.version}")
    public void setVersion(String version)
    {
        this.version = version;
    }

}
