/*
 * Exposes REST endpoints that lock, unlock and check in repository objects, passing each request
 * to an injected service. Check-in keeps ServiceException failures as they are and wraps other
 * runtime failures under its own error code. On success it returns 201 Created with the service's
 * OperationStatus as the body and a Location header built from the returned object's type and id.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.domain.OperationStatus;
import com.emc.xcp.services.content.domain.SysObject;
import com.emc.xcp.services.content.operations.ContentService;
import com.emc.xcp.services.content.operations.DocumentOperationService;
import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.framework.rs.LinkUtils;
import com.emc.xcp.services.framework.util.ServiceException;

import javax.inject.Inject;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.util.UriTemplate;

@Controller
public class DocumentOperationController extends AbstractTypedController<SysObject> {

    @Inject
    private ContentService contentService;

    @Inject
    private DocumentOperationService dfOperationService;

    /**
     * The no-argument constructor fixes the type to SysObject, while this one passes any raw Class
     * to the base controller.
     */
    @SuppressWarnings("rawtypes")
    public DocumentOperationController(Class type) {
        super(type);
    }

    public DocumentOperationController() {
        super(SysObject.class);
    }

    /**
     * The {object_type} segment is matched but not bound, so any type name routes here and only
     * the id reaches the service; no body is returned.
     */
    @ResponseBody
    @RequestMapping(value = "/application/{object_type}/{id}/lock", method = RequestMethod.POST)
    public void lock(@PathVariable("id") String id) {
        dfOperationService.lock(id);
    }

    @ResponseBody
    @RequestMapping(value = "/application/{object_type}/{id}/unlock", method = RequestMethod.POST)
    public void unlock(@PathVariable("id") String id) {
        dfOperationService.unlock(id);
    }

    /**
     * Matches only when a contentToken request parameter is present, so a POST to this path
     * without it is not routed here.
     */
    @RequestMapping(value = "/application/document/{id}/content", params = "contentToken", method = RequestMethod.POST)
    @ResponseBody
    public ResponseEntity<OperationStatus> checkin(@PathVariable("id") String documentId, @RequestParam("contentToken") String contentToken) {
        OperationStatus operationStatus = null;
        try {
            operationStatus = contentService.checkin(documentId, contentToken);
        } catch (RuntimeException e) {
            // A ServiceException is rethrown unchanged so its own error code survives; any other
            // runtime failure is wrapped under E_CORE_CHECKIN_OBJECT_FAILED with the document id
            // as its argument.
            if (e instanceof ServiceException) {
                throw e;
            } else {
                throw exceptionUtil.buildException("E_CORE_CHECKIN_OBJECT_FAILED", new String[] { documentId }, e);
            }
        }
        return setResponseEntityHeaders(operationStatus);
    }

    /**
     * For type dm_document and id abc123, the template /dm_document/{id} expands to
     * /dm_document/abc123, and LinkUtils then makes that absolute against the current request.
     */
    private ResponseEntity<OperationStatus> setResponseEntityHeaders(OperationStatus operationStatus) {
        UriTemplate uriTemplate = new UriTemplate(getObjectPathTemplate(operationStatus.getType()));
        String path = uriTemplate.expand(operationStatus.getId()).toString();

        // Needs a request bound to the current thread, because
        // RequestContextHolder.currentRequestAttributes throws IllegalStateException outside one.
        ServletRequestAttributes servletRequestAttr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        String location = LinkUtils.buildAbsoluteUri(servletRequestAttr.getRequest(), path);

        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.set("Location", location);
        return new ResponseEntity<OperationStatus>(operationStatus, responseHeaders, HttpStatus.CREATED);
    }

    private String getObjectPathTemplate(String typeName) {

        // The type name is the first path segment, and "{id}" is expanded by UriTemplate.
        StringBuffer objectTemplate = new StringBuffer("/").append(typeName);
        objectTemplate.append("/{id}");

        return objectTemplate.toString();

    }
}
