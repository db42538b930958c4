/*
 * Exposes HTTP endpoints under /lw-contents/ to read, list, update, check in, delete and reparent
 * lightweight content objects addressed by type name and ID. Each handler forwards to the
 * lightweight-object service with the common request parameters from the base controller. After a
 * change, update, check-in and reparent read the object back through getLightWeightObject with the
 * LW_CONTENTS category, so the response shows the stored state; update does so only when the base
 * controller asks for the resource in the response. The server configuration service supplies the
 * default for whether a delete removes all versions.
 */
package com.emc.xcp.rest.core.lw.controller;

import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.bo.controller.BusinessDataController;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.LWContentDO;
import com.emc.xcp.rest.core.commons.domain.LWInstanceCollection;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.lw.service.LWService;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping( value = "/lw-contents/" )
@Controller
public class LWContentController extends BaseController {
private static final Logger logger = LoggerFactory.getLogger(BusinessDataController.class);
	
	private static final String contentIdRegEx = "{id}";

	@Autowired
	private LWService service = null;
	
	@Autowired
	protected ServerConfigurationService serverConfig;
	
	/**
	 * Fetches the LWContentDO object by ID of the object
	 * @param typeName
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "{typeName}/{id}", method = RequestMethod.GET)
	public @ResponseBody LWContentDO getById(@PathVariable("typeName") String typeName, 
			@PathVariable(value="id") String id) {
		
		logger.info("GET for: {}, ID is {}", typeName, id);
		
		BaseDO contentDO = service.getLightWeightObject(id, typeName, getCommonParams(), ResourceRuntimeCategory.LW_CONTENTS);	
		
		// The cast assumes the service returns an LWContentDO for the LW_CONTENTS category; any
		// other BaseDO subtype raises ClassCastException here.
		return (LWContentDO) contentDO;
	}
	
	
	/**
	 * Fetches all LWContentObjects belonging to specified type 
	 * @param typeName
	 * @return
	 */
	@RequestMapping(value = "{typeName}", method = RequestMethod.GET)
	public @ResponseBody LWInstanceCollection getTypeInstances(@PathVariable("typeName") String typeName) {
		LWInstanceCollection lwCollection = null;
		
		logger.info("GET Atom feed: {}", typeName);	
		
		Page<BaseDO> lwList =  service.getLightWeightObjectsByType(getCommonParams(),typeName);	
		// The page is wrapped under the requested type name, which labels the returned collection.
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
		
		// The path ID takes precedence over the body: a missing body ID is filled in from the
		// path.
		if (inputObject.getId() == null) {
			inputObject.setId(id);
		}
		// Because the comparison ignores case, a body ID differing only in letter case is kept as
		// sent; for example body "0A1b" with path "0a1B" stays "0A1b", while body "x1" with path
		// "y2" becomes "y2".
		if (!inputObject.getId().equalsIgnoreCase(id)) {
			inputObject.setId(id);
		}
		
		service.updateLightWeightObject(inputObject);
				
		ResponseEntity<BaseDO> respEntity =null;		
		// When shouldShowCreatedResourceInResponse() is false the body is null, but the status is
		// still 200 OK.
		respEntity = new ResponseEntity<BaseDO>( (shouldShowCreatedResourceInResponse() ? service.getLightWeightObject(inputObject.getId(), typeName, getCommonParams(), ResourceRuntimeCategory.LW_CONTENTS) : null), new HttpHeaders(), HttpStatus.OK);		
				
		return respEntity;
	}
	
	/**
	 *  Checks in the given content as a new version of the Resource, using 
	 *  the requested version policy, and returns the checked-in object.
	 * @param typeName
	 * @param id
	 * @param versionPolicy
	 * @param content
	 * @return
	 */
	@RequestMapping(value = { "{typeName}/{id}/versions" }, method = RequestMethod.POST)
	public @ResponseBody
	ResponseEntity<LWContentDO> checkIn(@PathVariable("typeName") String typeName, 
			@PathVariable(value="id") String id, 
			@RequestParam(value="version-policy", defaultValue = "none") String versionPolicy,
			@RequestBody LWContentDO content) {
		
		// Policy names are matched case-insensitively, so "NEXT-MAJOR" yields NEXT_MAJOR. The
		// default "none" matches no branch, so a request without version-policy ends in the
		// ValidationException below.
		CheckinPolicy policy = null;
		if (StringUtils.equalsIgnoreCase("current-version", versionPolicy)) {
			policy = CheckinPolicy.SAME_VERSION;
		} else if (StringUtils.equalsIgnoreCase("next-minor", versionPolicy)) {
			policy = CheckinPolicy.NEXT_MINOR;
		} else if (StringUtils.equalsIgnoreCase("next-major", versionPolicy)) {
			policy = CheckinPolicy.NEXT_MAJOR;
		} else if (StringUtils.equalsIgnoreCase("branch-version", versionPolicy)) {
			policy = CheckinPolicy.BRANCH_VERSION;
		} else {
			// The rejected policy string is passed as the message argument so the error text can
			// show what was sent.
			throw new ValidationException("E_ILLEGAL_VERSION_POLICY_EXPRESSION", messages.getMessage("E_ILLEGAL_VERSION_POLICY_EXPRESSION", new Object[]{versionPolicy}));
		}
		
		// Type and ID from the path override whatever the body carried.
		content.setId(id);
		content.setTypeName(typeName);
		// A CONTENT_TYPE property in the body, when present, becomes the content format; otherwise
		// the format is left as the body set it.
		PropertyDO property = content.getProperty(CommonFields.CONTENT_TYPE.getName());
		if(property != null){
			content.setContentFormat(property.getValue());
		}
		// The lock-retention flag comes from the common parameters, and the returned ID, not the
		// path ID, is what the response reads back below.
		String newId  = service.checkIn(content, policy, getCommonParams().shouldRetainLock());
		
		//close InputStream
		if (content.getContent() != null)
			try {
				content.getContent().close();
			} catch (IOException io) {
				io.printStackTrace();
			}
		
		// The path is assembled from the request context, the type name and the original path ID,
		// not the ID returned by the check-in.
		StringBuffer location = new StringBuffer(Utils.getRequestContextPath());
		location.append("/lw-contents/");
		location.append(typeName);
		location.append("/");
		location.append(id);
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.set("Location", location.toString());
		
		//fetch id from metadata and return
		ResponseEntity<LWContentDO> resp;
		
		// The checked-in object is read back by newId and returned with status 201 CREATED.
		resp = new ResponseEntity<LWContentDO>( (LWContentDO) service.getLightWeightObject(newId, typeName, getCommonParams(), ResourceRuntimeCategory.LW_CONTENTS), HttpStatus.CREATED);
		
		return resp ;
	 }
	
	
	/**
	 * Deletes the LWContentObjectDO identified by ID from metadata
	 * @param typeName
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "{typeName}/{id}", method = RequestMethod.DELETE)
	public  ResponseEntity<String> delete(@PathVariable("typeName") String typeName, 
			@PathVariable("id") String id,
			@RequestParam(value="all-versions", required=false) Boolean allVersions) {
		
		logger.info("DELETE: Type Name is : {}, ID is {}", typeName, id);
		
		// When all-versions is absent from the request, the server configuration supplies the
		// default; an explicit true or false overrides it.
		if(allVersions == null) {
			allVersions = serverConfig.deleteAllVersions();
		}
		
		service.deleteLightWeightObject(id, allVersions);
			
		return new ResponseEntity<String>(HttpStatus.OK);
	}
	
	
	/**
	 * Moves the LightWeight Object under the parent given in the request 
	 * body and returns the updated object.
	 * @param typeName
	 * @param id ID of the object to be moved
	 * @param contentDO Object carrying the new parent ID
	 * @return
	 */
	@RequestMapping(value = { "{typeName}/{id}/parent" }, method = RequestMethod.POST)
	public ResponseEntity<BaseDO> reparent(@PathVariable("typeName") String typeName, 
			@PathVariable(value="id") String id,
			@RequestBody LWContentDO contentDO) {
		
		logger.info("REPARENT: Type Name is : {}, ID is {}", typeName, id);

		// Only the parent ID is taken from the body and other fields are ignored; a null parent ID
		// is passed on to the service as is.
		String parentId = contentDO.getParentId();
		
		service.reparent(id, parentId);

		ResponseEntity<BaseDO> respEntity =null;		
		// The object is read back by the unchanged path ID, so the response shows it after the
		// move.
		respEntity = new ResponseEntity<BaseDO>(service.getLightWeightObject(id, typeName, getCommonParams(), ResourceRuntimeCategory.LW_CONTENTS), new HttpHeaders(), HttpStatus.OK);
				
		return respEntity;
	}
	
	
}
