package com.emc.xcp.services.content.rs;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.services.content.operations.ContentService;
import com.emc.xcp.services.core.annotation.Linked;
import com.emc.xcp.services.framework.domain.CreateActionOutput;
import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.framework.rs.LinkUtils;
import com.emc.xcp.services.framework.util.ServiceException;

import javax.inject.Inject;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.util.UriTemplate;

/**
 * Base controller for the import operation.
 *
 */
public class AbstractImportOperationController<T> extends AbstractTypedController {

    @Inject
    private ContentService contentService;

    @SuppressWarnings("unchecked")
	public AbstractImportOperationController(Class type) {
        super(type);
    }

    /**
     * Create a SysObject
     *
     * @param input SysObject
     * @return The SysObject ready to be converted to HTTP response
     */
    @RequestMapping(method = { RequestMethod.POST, RequestMethod.PUT })
    public @ResponseBody ResponseEntity<CreateActionOutput> create(@RequestBody T input) {

    	String objectId = null;
    	try {
    		IDfId newObjectId = contentService.createDocumentWithContent(input); 
    		if (newObjectId != null) {
    			objectId = newObjectId.toString();
    		}
    	}
    	catch (RuntimeException e) {
    		// A ServiceException keeps its own error id. Other runtime failures are reported with
    		// the input type's simple name.
    		if (e instanceof ServiceException) throw e;
			throw exceptionUtil.buildException(
					"E_CORE_CREATE_OBJECT_FAILED", 
					new String[]{getType().getSimpleName()}, e);
    	}

    	// Now, take the object id and add it to the Location header
		return setResponseEntityHeaders(input, objectId);
    }
 
    /**
     * Build a ResponseEntity<CreateActionOutput> instance by building
     * the Location header and the 201 Created message.
     * 
     * @param input			Input object
     * @param objectId		Object Id string
     */
    private ResponseEntity<CreateActionOutput> setResponseEntityHeaders(T input, String objectId) {
		// The template comes from the runtime class of the input, which may be a subclass of T.
		UriTemplate uriTemplate = new UriTemplate(getObjectPathTemplate(input.getClass()));
		String path = uriTemplate.expand(objectId).toString();
		ServletRequestAttributes servletRequestAttr =
		(ServletRequestAttributes)RequestContextHolder.currentRequestAttributes();
		String location = LinkUtils.buildAbsoluteUri(servletRequestAttr.getRequest(), path);
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.set("Location", location);
		CreateActionOutput output = new CreateActionOutput();
		// A null objectId reaches this line and throws NullPointerException.
		output.setId(objectId.toString());
		return new ResponseEntity<CreateActionOutput>(output, responseHeaders, HttpStatus.CREATED);
	}
    
    /**
     * Returns the path template based on the @Linked class-level
     * annotation
     *
     * @param type
     * @return
     */
    private String getObjectPathTemplate(Class<?> type) {
    	StringBuffer objectTemplate;
    	Linked classLinkAnnotation = type.getAnnotation(Linked.class);
    	// With no @Linked annotation the template is just "/{id}", so Location resolves to the
    	// request base plus the id.
    	if (classLinkAnnotation == null) {
    		objectTemplate = new StringBuffer();
    	} else {
    		objectTemplate = new StringBuffer(classLinkAnnotation.template());
    	}
    	objectTemplate.append("/{id}");
    	return objectTemplate.toString();
    }
}
