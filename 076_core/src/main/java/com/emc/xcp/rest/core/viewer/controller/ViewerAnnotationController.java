/*
 * Spring MVC controller for viewer annotations on a content object: it reads all annotations,
 * reads one user's annotations, or saves annotations, each under a contents or lw-contents path
 * below /viewers/{providerName}. Each handler logs, validates the object id through
 * DataValidationUtils with the injected Validator, then hands the raw servlet request and response
 * to ViewerAnnotationService, which writes the reply itself.
 */
package com.emc.xcp.rest.core.viewer.controller;

import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.validation.ObjectId;
import com.emc.xcp.rest.core.viewer.service.ViewerAnnotationService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/viewers/")
public class ViewerAnnotationController extends BaseController {

	private static final Logger logger = LoggerFactory.getLogger(ViewerAnnotationController.class);

	@Autowired
	protected ViewerAnnotationService annotationService;
	@Autowired
	protected MessageSourceAccessor messageSource;

	@Autowired
	Validator validator;

	@RequestMapping(value = { "{providerName}/contents/{typeName}/{objectId}/view/annotations",
			"{providerName}/lw-contents/{typeName}/{objectId}/view/annotations" }, method = RequestMethod.GET)
	public @ResponseBody void getAllAnnotations(HttpServletRequest request, HttpServletResponse response,
			@PathVariable("providerName") String providerName, @PathVariable("typeName") String typeName,
			@PathVariable("objectId") String objectId) {

		logger.debug("Requesting all annotations on object with ID: {}.", objectId);
		// Wraps the path id in ObjectId and validates it with the injected Validator before any
		// service call; every handler here opens with this step.
		DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);
		annotationService.getAllAnnotations(request, response, objectId, providerName);
	}

	/**
	 * Like getAllAnnotations with an extra userId segment, which is passed to the service along
	 * with the object id and provider name.
	 */
	@RequestMapping(value = { "{providerName}/contents/{typeName}/{objectId}/view/annotations/{userId}",
			"{providerName}/lw-contents/{typeName}/{objectId}/view/annotations/{userId}" }, method = RequestMethod.GET)
	public @ResponseBody void getUserAnnotations(HttpServletRequest request, HttpServletResponse response,
			@PathVariable("providerName") String providerName, @PathVariable("typeName") String typeName,
			@PathVariable("objectId") String objectId, @PathVariable("userId") String userId) {

		logger.debug("Requesting users: {} annotations on object with ID: {}.", userId, objectId);
		DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);
		annotationService.getUsersAnnotations(request, response, objectId, providerName, userId);
	}

	/**
	 * Shares the GET path of getAllAnnotations but answers POST; the annotation data is read by
	 * the service from the request rather than bound here.
	 */
	@RequestMapping(value = { "{providerName}/contents/{typeName}/{objectId}/view/annotations",
			"{providerName}/lw-contents/{typeName}/{objectId}/view/annotations" }, method = RequestMethod.POST)
	public @ResponseBody void saveAnnotation(HttpServletRequest request, HttpServletResponse response,
			@PathVariable("providerName") String providerName, @PathVariable("typeName") String typeName,
			@PathVariable("objectId") String objectId) {

		logger.debug("Saving annotations on object with ID: {}.", objectId);

		DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);
		annotationService.saveAnnotation(request, response, objectId, providerName);
	}

}
