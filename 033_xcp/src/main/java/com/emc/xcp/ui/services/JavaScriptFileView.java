/*
 * Renders one JavaScript resource straight into the response, with caching headers. The file is
 * looked up by the configured file name and the request locale. Spring calls
 * renderMergedOutputModel after the fileName, resourceManager and cacheSeconds setters have been
 * applied. The same name is used as both the file name and the URL name of the identity.
 */
package com.emc.xcp.ui.services;

import com.emc.xcp.ui.services.support.FileIdentity;
import com.emc.xcp.ui.services.support.ResourceManager;

import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.support.RequestContext;
import org.springframework.web.servlet.view.AbstractView;

public class JavaScriptFileView extends AbstractView {

    public long getCacheSeconds() {
        return cacheSeconds;
    }

    public void setCacheSeconds(long cacheSeconds) {
        this.cacheSeconds = cacheSeconds;
    }

    private long cacheSeconds;

    private String fileName;
    private ResourceManager resourceManager;

    @Override
    protected void renderMergedOutputModel(Map model,
                                           HttpServletRequest request, HttpServletResponse response) throws Exception {
        FileIdentity fileIdentity = new FileIdentity();
        fileIdentity.setFileName( getFileName() );
        fileIdentity.setUrlName( getFileName() );

        // The RequestContext is in the model only when a requestContextAttribute is configured on
        // the view. Its locale selects the localized file.
        RequestContext rc = (RequestContext)model.get( getRequestContextAttribute() );
        Locale locale = rc.getLocale();

        String fileContent = resourceManager.getLocalizedFileContentAsString( fileIdentity, locale );

        // When no content is found, nothing is written and no headers are set.
        if ( fileContent != null ) {
            response.setContentType("application/javascript; charset=UTF-8");
            // cacheSeconds is in seconds but Expires needs milliseconds. For example, 60 gives
            // maxAge 60000, so Expires is now plus one minute and Cache-Control says max-age=60.
            // With the default 0, both say the file expires at once.
            long maxAge = cacheSeconds * 1000;
            String cacheControlHeaderValue = "max-age=" + cacheSeconds + ", must-revalidate";

            response.setHeader( "Cache-Control", cacheControlHeaderValue );
            response.setDateHeader("Last-Modified", System.currentTimeMillis());
            response.setDateHeader("Expires", System.currentTimeMillis() + maxAge);
            response.getWriter().print(fileContent);
        }
    }

    public void setResourceManager( ResourceManager resourceManager ) {
        this.resourceManager = resourceManager;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
