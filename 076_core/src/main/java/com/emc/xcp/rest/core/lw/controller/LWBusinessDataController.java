package com.emc.xcp.rest.core.lw.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.bo.controller.BusinessDataController;
import com.emc.xcp.rest.core.bo.service.FragmentDataService;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.LWBusinessDO;
import com.emc.xcp.rest.core.commons.domain.LWInstanceCollection;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping( value = "/lw-business-objects/" )
@Controller
public class LWBusinessDataController extends BaseController {
	
	/**
	 * Logs under BusinessDataController's category, so these messages show up with that
	 * controller's logs, not this class's.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BusinessDataController.class);
	
	private static final String boIdRegEx = "{id}";

	@Autowired
	private LWService lwBusinessDataService = null;
	
	@Autowired
	private FragmentDataService fragmentDataService = null;
	
	@Autowired
    Validator validator;
	
	/**
	 * Fetches the LWBusinessObjectDO object by ID of the object
	 * @param typeName
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "{typeName}/{id}", method = RequestMethod.GET)
	public @ResponseBody LWBusinessDO getById(@PathVariable("typeName") String typeName, 
			@PathVariable(value="id") String id) {
		
		// Validation runs before logging or any service call, so a malformed id is rejected
		// without touching the service.
		DataValidationUtils.validateObjectId(new ObjectId(id), validator, messages);
		
		logger.info("GET for: {}, ID is {}", typeName, id);
		BaseDO businessDataDO = lwBusinessDataService.getLightWeightObject(id, typeName, getCommonParams(), ResourceRuntimeCategory.LW_BUSINESS_OBJECTS);	
		
		// Cast assumes the service returns an LWBusinessDO for the LW_BUSINESS_OBJECTS category;
		// any other subtype throws ClassCastException.
		return (LWBusinessDO) businessDataDO;
	}
	
	
	/**
	 * Fetches all LWBusinessObjects of specified type 
	 * @param typeName
	 * @return
	 */
	@RequestMapping(value = "{typeName}", method = RequestMethod.GET)
	public @ResponseBody LWInstanceCollection getTypeInstances(@PathVariable("typeName") String typeName) {
		LWInstanceCollection lwCollection = null;
		
		logger.info("GET Atom feed: {}", typeName);	
		
		Page<BaseDO> lwList =  lwBusinessDataService.getLightWeightObjectsByType(getCommonParams(),typeName);
		
		lwCollection = new LWInstanceCollection(typeName, lwList);
		
		return lwCollection;
	}
	
	/**
	 * Updates the lw object
	 * @param typeName
	 * @param id
	 * @param inputObject
	 * @return
	 */
	@RequestMapping(value = "{typeName}/{id}", method = RequestMethod.POST)
	public ResponseEntity<BaseDO> update(@PathVariable("typeName") String typeName, 
			@PathVariable("id") String id,
			@RequestBody BaseDO inputObject) {
		
		DataValidationUtils.validateObjectId(new ObjectId(id), validator, messages);
		logger.info("UPDATE: Type Name is : {}, ID is {}", typeName, id);
				
		// The path id always wins: a missing body id is filled in, and a differing one is
		// overwritten, so the body cannot redirect the update to another object.
		if (inputObject.getId() == null) {
			inputObject.setId(id);
		}
		// Case-insensitive compare, so a body id differing only in case is kept as sent rather
		// than replaced by the path form.
		if (!inputObject.getId().equalsIgnoreCase(id)) {
			inputObject.setId(id);
		}
		
		lwBusinessDataService.updateLightWeightObject(inputObject);
				
		ResponseEntity<BaseDO> respEntity =null;		
		// When the created-resource option is off, the body is null but the status is still 200.
		respEntity = new ResponseEntity<BaseDO>( (shouldShowCreatedResourceInResponse() ? lwBusinessDataService.getLightWeightObject(inputObject.getId(), typeName, getCommonParams(), ResourceRuntimeCategory.LW_BUSINESS_OBJECTS) : null), new HttpHeaders(), HttpStatus.OK);		
				
		return respEntity;
	}

	/**
	 * Deletes the LWBusinessObject identified by ID from metadata
	 * @param typeName
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "{typeName}/{id}", method = RequestMethod.DELETE)
	public  ResponseEntity<String> delete(@PathVariable("typeName") String typeName, 
			@PathVariable("id") String id) {
		
		DataValidationUtils.validateObjectId(new ObjectId(id), validator, messages);
		logger.info("DELETE: Type Name is : {}, ID is {}", typeName, id);
		
		// The second argument is always true here, so deleting a business object removes all
		// versions, unlike the content controller where it is configurable.
		lwBusinessDataService.deleteLightWeightObject(id, true);
			
		return new ResponseEntity<String>(HttpStatus.OK);
	}


	
	/**
	 * Moves the LightWeight Business Object under the parent given in the 
	 * request body and returns the updated object.
	 * @param typeName
	 * @param id ID of the object to be moved
	 * @param inputObj Object carrying the new parent ID
	 * @return
	 */
	@RequestMapping(value = { "{typeName}/{id}/parent" }, method = RequestMethod.POST)
	public ResponseEntity<BaseDO> reparent(@PathVariable("typeName") String typeName, 
			@PathVariable(value="id") String id,
			@RequestBody LWBusinessDO inputObj) {
		
		DataValidationUtils.validateObjectId(new ObjectId(id), validator, messages);
		logger.info("REPARENT: Type Name is : {}, ID is {}", typeName, id);

		// A missing parentId is passed to the service as null; nothing here rejects it.
		String parentId = inputObj.getParentId();
		
		lwBusinessDataService.reparent(id, parentId);

		ResponseEntity<BaseDO> respEntity =null;		
		// The moved object is always re-read and returned, regardless of
		// shouldShowCreatedResourceInResponse.
		respEntity = new ResponseEntity<BaseDO>(lwBusinessDataService.getLightWeightObject(id, typeName, getCommonParams(), ResourceRuntimeCategory.LW_BUSINESS_OBJECTS), new HttpHeaders(), HttpStatus.OK);
				
		return respEntity;
	}

	/**
	 *  Retrieves the instance of a fragment that is attached to the specified 
	 *  Resource, with its attribute values.
	 * @param typeName
	 * @param id ID of the Resource for which fragment to be fetched.
	 * @param fragmentName Fragment name
	 * @return
	 */
	@RequestMapping( value={ "{typeName}/{id}/fragments/{fragmentName}" }, method=RequestMethod.GET)
	public @ResponseBody BaseDO getFragmentFrom(@PathVariable("typeName") String typeName, 
			@PathVariable(value="id") String id,
			@PathVariable(value="fragmentName") String fragmentName) {
		
		DataValidationUtils.validateObjectId(new ObjectId(id), validator, messages);
		logger.info("GET aspect : {}, ID is {}", fragmentName, id);
		
		BaseDO lwBusinessDataDO = fragmentDataService.getFragmentByBusinessObjectID(id, typeName, fragmentName, getCommonParams());
		
		return lwBusinessDataDO;
	}

}
