/*
 * Builds the 201 Created response for a create action. The Linked template on the input's class,
 * with "/{id}" appended, is expanded with the new id and made absolute against the current
 * request. The result goes into the Location header, next to a CreateActionOutput carrying the id.
 * The call must run on a thread bound to a Spring request context, since the request is read from
 * RequestContextHolder.
 */
package com.emc.xcp.services.content.util;

import com.emc.xcp.services.core.annotation.Linked;
import com.emc.xcp.services.framework.domain.CreateActionOutput;
import com.emc.xcp.services.framework.rs.LinkUtils;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.util.UriTemplate;

/**
 * Common utility class for the content service implementation layer
 */
public class Utils {

	public static ResponseEntity<CreateActionOutput> setResponseEntityHeaders(Object input, String objectId) {
		// Generate the location string for the response header
		UriTemplate uriTemplate = new UriTemplate(getObjectPathTemplate(input.getClass()));
		// For example template "/folders" and id "abc" give "/folders/abc".
		String path = uriTemplate.expand(objectId).toString();
		
		// extract the request from the Spring context
		ServletRequestAttributes servletRequestAttr =
			(ServletRequestAttributes)RequestContextHolder.currentRequestAttributes();
		String location = LinkUtils.buildAbsoluteUri(servletRequestAttr.getRequest(), path);
		
		// Set the header and return the response entity
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.set("Location", location);
		CreateActionOutput output = new CreateActionOutput();
		output.setId(objectId.toString());
		return new ResponseEntity<CreateActionOutput>(output, responseHeaders, HttpStatus.CREATED);
	}
	
	private static String getObjectPathTemplate(Class<?> type) {
		Linked classLinkAnnotation = type.getAnnotation(Linked.class);
		// A class without the annotation gets an empty prefix, so the path is just "/" plus the
		// id.
		StringBuffer objectTemplate = classLinkAnnotation == null ? 
				new StringBuffer() : new StringBuffer(classLinkAnnotation.template());
		objectTemplate.append("/{id}");
		return objectTemplate.toString();
	}
	
}
