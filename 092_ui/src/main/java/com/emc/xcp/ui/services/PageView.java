/*
 * Spring view that renders the JSON file named by the PageIdentity stored in the model under
 * pageIdentityAttribute, the same key the page and step controllers use. It takes the locale from
 * the RequestContext and asks the resource manager for the file's modification time, so it can
 * answer 404 or 304 before any content is read. Only then does it load the localized content and
 * write it with Last-Modified and optional Cache-Control headers.
 */
package com.emc.xcp.ui.services;

import com.emc.xcp.ui.services.support.PageIdentity;
import com.emc.xcp.ui.services.support.ResourceManager;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.support.RequestContext;
import org.springframework.web.servlet.view.AbstractView;

public class PageView extends AbstractView {

    public PageView() {
        super();
    }

    @Override
    protected void renderMergedOutputModel(Map model, HttpServletRequest request,
                                           HttpServletResponse response) throws Exception {
        PageIdentity pageIdentity = (PageIdentity)model.get(pageIdentityAttribute);

        RequestContext rc =
            (RequestContext)model.get(getRequestContextAttribute());
        Locale locale = rc.getLocale();

        // A result of -1 from the resource manager means there is no such localized file, which is
        // answered as 404.
        long lastModified = resourceManager.getLastModified(pageIdentity, locale);
        if (lastModified == -1) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // getDateHeader returns -1 when the header is absent, so such a request falls through to a
        // full response. For example, lastModified 5000 against an If-Modified-Since of 5000 gives
        // 304, while 6000 sends the content.
        long ifModifiedSince = request.getDateHeader(IF_MODIFIED_SINCE);
        if (ifModifiedSince != -1 && lastModified <= ifModifiedSince) {
            // 304 - Not modified
            response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
            return;
        }

        String pageContent =
            resourceManager.getLocalizedFileContentAsString(pageIdentity, locale);

        if (pageContent != null) {
            response.setDateHeader(HEADER_LAST_MODIFIED, lastModified);

            if (cacheSeconds >= 0) {
                String headerValue = "max-age=" + cacheSeconds + ", must-revalidate";
                response.setHeader(HEADER_CACHE_CONTROL, headerValue);
            }
            response.setContentType("application/json; charset=UTF-8");
            response.getWriter().print(pageContent);
        }else{
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);     
        }
    }

    public void setPageIdentityAttribute(String pageIdentityAttribute) {
        this.pageIdentityAttribute = pageIdentityAttribute;
    }

    public int getCacheSeconds() {
        return cacheSeconds;
    }

    public void setCacheSeconds(int seconds) {
        this.cacheSeconds = seconds;
    }

    public void setResourceManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * A negative value means no Cache-Control header is sent; the default is -1.
     */
    private int cacheSeconds = -1;
    @Inject
    private String pageIdentityAttribute;
    private ResourceManager resourceManager;
    private static Logger logger = Logger.getLogger("com.emc.xcp.ui.services.PageView");
    private static final String HEADER_CACHE_CONTROL = "Cache-Control";
    private static final String IF_MODIFIED_SINCE = "If-Modified-Since";
    private static final String HEADER_LAST_MODIFIED = "Last-Modified";
}
