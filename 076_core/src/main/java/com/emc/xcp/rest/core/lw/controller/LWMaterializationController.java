/*
 * Handles materialization of lightweight objects under both the business-object and content URL
 * prefixes: POST materializes the object and DELETE dematerializes it. Each handler checks the ID
 * format, logs, and calls the lightweight-object service. POST then reads the object back and
 * returns it with 200 OK, while DELETE returns only the status.
 */
package com.emc.xcp.rest.core.lw.controller;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.lw.service.LWService;
import com.emc.xcp.rest.core.validation.ObjectId;

import javax.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Both prefixes map here, so one handler pair serves
 * /lw-business-objects/{typeName}/{id}/materialization and
 * /lw-contents/{typeName}/{id}/materialization.
 */
@RequestMapping( value = {"/lw-business-objects/", "/lw-contents/" } )
@Controller
public class LWMaterializationController extends BaseController{
	
private static final Logger logger = LoggerFactory.getLogger(LWMaterializationController.class);
	
	private static final String boIdRegEx = "{id}";

	@Autowired
	private LWService lwService = null;
	
	@Autowired
    Validator validator;
	
	
	/**
	 * Materialize a Stub
	 * @param typeName
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "{typeName}/{id}/materialization", method = RequestMethod.POST)
	public ResponseEntity<BaseDO> materialize(@PathVariable("typeName") String typeName, 
			@PathVariable("id") String id) {
		
		// The ID format is checked before any service call is made.
		DataValidationUtils.validateObjectId(new ObjectId(id), validator);
		logger.info("MATERIALIZE: Type Name is : {}, ID is {}", typeName, id);
		
		lwService.materialize(id);
				
		ResponseEntity<BaseDO> respEntity =null;		
		// The category is parsed from Utils.getCategory() instead of being fixed as in the content
		// and business-object controllers, because this one handler answers under both prefixes.
		respEntity = new ResponseEntity<BaseDO>(lwService.getLightWeightObject(id, typeName, getCommonParams(), ResourceRuntimeCategory.parse(Utils.getCategory())), new HttpHeaders(), HttpStatus.OK);		
				
		return respEntity;
	}
	
	/**
	 * Dematerialize an Object
	 * @param typeName
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "{typeName}/{id}/materialization", method = RequestMethod.DELETE)
	public  ResponseEntity<String> dematerialize(@PathVariable("typeName") String typeName, 
			@PathVariable("id") String id) {
		
		// As with materialize, the ID is checked before the service is asked to dematerialize, and
		// only the status is returned.
		DataValidationUtils.validateObjectId(new ObjectId(id), validator);
		logger.info("DEMATERIALIZE: Type Name is : {}, ID is {}", typeName, id);
		
		lwService.dematerialize(id);
			
		return new ResponseEntity<String>(HttpStatus.OK);
	}

}
