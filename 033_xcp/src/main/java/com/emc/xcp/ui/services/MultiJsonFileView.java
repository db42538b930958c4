/*
 * Builds one JSON object that maps each resource id to that file's content, read in the request
 * locale. Each file is read through the ResourceManager carried by its identity, and entries keep
 * list order.
 */
package com.emc.xcp.ui.services;

import com.emc.xcp.ui.services.support.ResourceIdentity;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.support.RequestContext;
import org.springframework.web.servlet.view.AbstractView;

public class MultiJsonFileView extends AbstractView {
    private List<ResourceIdentity> fileIdentites;

    @Override
    protected void renderMergedOutputModel(Map model, HttpServletRequest request, HttpServletResponse response) throws Exception {
        RequestContext rc = (RequestContext)model.get( getRequestContextAttribute() );
        Locale locale = rc.getLocale();

        StringBuilder sb = new StringBuilder();
        // A comma goes before every entry except the first. For example, ids a and b give
        // {"a":...,"b":...}, and an empty list gives {}.
        boolean needComma = false;
        sb.append("{");
        for ( ResourceIdentity fileIdentity : fileIdentites ) {

            String fileContent = fileIdentity.getResourceManager().getLocalizedFileContentAsString( fileIdentity, locale );

            if ( needComma ) {
                sb.append(",");
            }
            // Missing or empty content becomes {} so the output stays valid JSON. Other content is
            // inserted as-is, so each file must hold exactly one JSON value.
            if ( fileContent == null || fileContent.length() == 0 ) {
                fileContent = "{}";
            }
            needComma = true;
            // Ids are wrapped in quotes but not escaped, so they must not contain quotes or
            // backslashes.
            sb.append("\"")
              .append(fileIdentity.getId())
              .append("\"")
              .append(":")
              .append(fileContent);
        }
        sb.append("}");
        response.setContentType("application/json; charset=UTF-8");
        response.getWriter().print(sb.toString());


    }

    public List<ResourceIdentity> getFileIdentites() {
        return fileIdentites;
    }

    public void setFileIdentites(List<ResourceIdentity> fileIdentites) {
        this.fileIdentites = fileIdentites;
    }
}
