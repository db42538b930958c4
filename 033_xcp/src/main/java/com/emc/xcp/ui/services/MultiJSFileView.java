/*
 * Joins several JavaScript resources into one response body, in list order. Each is read through
 * the ResourceManager carried by its own identity.
 */
package com.emc.xcp.ui.services;

import com.emc.xcp.ui.services.support.ResourceIdentity;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.support.RequestContext;
import org.springframework.web.servlet.view.AbstractView;

public class MultiJSFileView extends AbstractView {
    private List<ResourceIdentity> fileIdentites;

    @Override
    protected void renderMergedOutputModel(Map<String, Object> stringObjectMap, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {

        RequestContext rc = (RequestContext)stringObjectMap.get( getRequestContextAttribute() );

        StringBuilder sb = new StringBuilder();

        // fileIdentites must be set before rendering; an empty list produces an empty body.
        for ( ResourceIdentity fileIdentity : fileIdentites ) {

            // A null locale is passed, so no localized variant is requested.
            String fileContent = fileIdentity.getResourceManager().getLocalizedFileContentAsString( fileIdentity, null );

            // Files are joined with no separator, so each must end with a complete statement for
            // the next one to parse.
            sb.append(fileContent);
        }

        httpServletResponse.setContentType("application/javascript; charset=UTF-8");
        httpServletResponse.getWriter().print(sb.toString());

    }

    public List<ResourceIdentity> getFileIdentites() {
        return fileIdentites;
    }

    public void setFileIdentites(List<ResourceIdentity> fileIdentites) {
        this.fileIdentites = fileIdentites;
    }
}
