/*
 * Exposes REST endpoints under /processes/{processSystemName} for process instances: list them,
 * read one, read its status, read its attachments, start a process and change an instance's state.
 * The read endpoints go through ProcessService and then label the result with the system name
 * taken from the URL. Starting a process answers 201 with a Location header built from the request
 * URL and the new id. Whether the created instance appears in the body depends on BaseController
 * settings and on whether the process is stateless.
 */
package com.emc.xcp.rest.core.process.controller;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.rest.core.process.service.ProcessService;
import com.emc.xcp.rest.core.validation.ObjectId;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@RequestMapping("/processes/")
public class ProcessController extends BaseController {

	private static final Logger logger = LoggerFactory
			.getLogger(ProcessController.class);

	@Autowired
	private ProcessService processService = null;

	
	@Autowired
	Validator validator;
	
	@RequestMapping(value = "{processSystemName}", method = RequestMethod.GET)
	@ResponseBody
	public InstanceCollection getProcessInstances(
			@PathVariable("processSystemName") String processSystemName) {
		logger.info("GET Atom feed: {}", processSystemName);
		// There is no id to validate here; only the system name and common parameters select the
		// instances.
		List<BaseDO> processInstances = processService.getProcessInstances(
				processSystemName, getCommonParams());
		// The collection is labelled with the system name from the path, e.g. "loan" for
		// /processes/loan.
		InstanceCollection businessDataCollectionWrapper = new InstanceCollection(
				processSystemName, processInstances);
		return businessDataCollectionWrapper;
	}

	@RequestMapping(value = "{processSystemName}/{id}", method = RequestMethod.GET)
	public @ResponseBody
	BaseDO getProcessInstanceById(
			@PathVariable("processSystemName") String processSystemName,
			@PathVariable("id") String id) {
		// The id is checked before logging or loading, so a malformed id never reaches the
		// service.
		DataValidationUtils.validateObjectId(new ObjectId(id), validator);

		logger.info("GET XML for: {}, ID is {}", processSystemName,id);
		BaseDO processInstance = processService
				.getProcessInstanceById(id, getCommonParams());
		// The type name on the response comes from the URL, overwriting whatever the loaded
		// instance carried.
		processInstance.setTypeName(processSystemName);

		return processInstance;

	}

	@RequestMapping(value = "{processSystemName}/{id}/status", method = RequestMethod.GET)
	public @ResponseBody
	BaseDO getProcessInstanceStatusById(
			@PathVariable("processSystemName") String processSystemName,
			@PathVariable("id") String id) {
		logger.info("GET XML for: {}, ID is {}", processSystemName,id);

		DataValidationUtils.validateObjectId(new ObjectId(id), validator);
		
		BaseDO processInstance = processService
				.getProcessInstanceById(id, getCommonParams());
		processInstance.setTypeName(processSystemName);
		// The fetch is identical to the full read; only the added "status-only" property, set to
		// "true", distinguishes this response.
		processInstance.addProperty("status-only").setValue("true");

		return processInstance;

	}

	/**
	 * Rest API to start a process of the given process system name
	 * 
	 * @param processSystemName
	 * @param processDO
	 */
	@RequestMapping(value = "{processSystemName}", method = RequestMethod.POST)
	public ResponseEntity<BaseDO> startProcess(
			@PathVariable("processSystemName") String processSystemName,
			@RequestBody ProcessDO processDO) {

		// The Location header and the later re-read both use processDO.getId(), so they rely on
		// startProcess leaving the new instance id on the request object.
		BaseDO processInstance = processService.startProcess(
				processSystemName, processDO);

		// now we have the created process id -Construct the URL
		ServletRequestAttributes reqAttrs = (ServletRequestAttributes) RequestContextHolder
				.currentRequestAttributes();
		HttpServletRequest req = reqAttrs.getRequest();
		HttpHeaders responseHeaders = new HttpHeaders();
		String url = req.getRequestURL().toString();
		// Ensures one separator before the id: POST to .../processes/loan yields Location
		// .../processes/loan/{id}, and a URL already ending in "/" gets no second slash.
		if (!url.endsWith("/")) {
			url += "/";
		}
		responseHeaders.set("Location", url + processDO.getId());
		// Only for non-stateless processes with both response flags on is the instance loaded
		// again, replacing the object startProcess returned.
		if (contructResponse(processDO)) {

			processInstance = processService.getProcessInstanceById(processDO.getId(), getCommonParams());
			processInstance.setTypeName(processSystemName);
		}

		// With shouldShowCreatedResourceInResponse off the body is always null. With it on, a
		// stateless process returns the startProcess result. A stateful one returns the re-read
		// instance when the process flag is on, and null when it is off.
		return new ResponseEntity<BaseDO>(showResponse(processDO)?processInstance : null,
				responseHeaders, HttpStatus.CREATED);
	}

	//Display response based on XCP configuration and whether it is a stateless processor.
	// stateless processor does not create instance, so return null unless asked to show response
	private boolean showResponse(ProcessDO processDO) {
		// Stateless processes need only the general flag, because no stored instance exists to
		// re-read.
		return shouldShowCreatedResourceInResponse() && (shouldShowCreatedProcessResourceInResponse() ||processDO.isStateles());
	}

	private boolean contructResponse(ProcessDO processDO) {
		// Mirrors the stateful branch of showResponse, so a re-read happens only when its result
		// will actually be shown.
		return shouldShowCreatedResourceInResponse() && !processDO.isStateles() && shouldShowCreatedProcessResourceInResponse();
	}

	/**
	 * REST API to change the state of the process.
	 * 
	 * @param processSystemName
	 * @param id
	 * @param processDO
	 */
	@RequestMapping(value = "{processSystemName}/{id}/status", method = RequestMethod.PUT)
	public ResponseEntity<String> changeProcessInstanceState(
			@PathVariable("processSystemName") String processSystemName,
			@PathVariable("id") String id, @RequestBody ProcessDO processDO) {
		// The path values override any type name or id sent in the body.
		processDO.setTypeName(processSystemName);
		processDO.setId(id);
		processService.changeProcessInstanceState(processDO);
		// Answers 200 with no body; the new state is not returned.
		return new ResponseEntity<String>(HttpStatus.OK);
	}

	@RequestMapping(value = "{processSystemName}/{id}/attachments", method = RequestMethod.GET)
	public @ResponseBody
	InstanceCollection getProcessAttachments(
			@PathVariable("processSystemName") String processSystemName,
			@PathVariable("id") String id) {
		DataValidationUtils.validateObjectId(new ObjectId(id), validator);
		// A fresh CommonParams with the DEFAULT attribute view is used instead of
		// getCommonParams(), so the request's own view and paging settings do not apply to
		// attachments.
		CommonParams commonParams = new CommonParams();
		commonParams.setAttributeView(AttributeView.DEFAULT);
		ProcessDO processInstance = processService
				.getProcessInstanceWithAttachmentsOnly(id, commonParams);
		processInstance.setTypeName(processSystemName);

		// Only the attachment list is returned, labelled with the system name plus "-attachments"
		// (e.g. "loan-attachments"); the instance itself is discarded.
		InstanceCollection businessDataCollectionWrapper = new InstanceCollection(
				processSystemName + "-attachments",
				processInstance.getAttachmentList());
		return businessDataCollectionWrapper;

	}

}
