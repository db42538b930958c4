/*
 * Exposes relationship instances over REST under /relationships/ and hands every request to the
 * injected RelationshipService. A GET on a type returns one of two results: a paged listing, or,
 * when the filter names a source or target id, the objects related to that id. GET, POST and
 * DELETE on type/id read, update and remove one relation. Each of these first checks the id format
 * with the JSR-303 validator. After a create or update, the stored object can be returned by
 * reading it back from the service, depending on the base controller's setting.
 */
package com.emc.xcp.rest.core.relationship.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.RelationDO;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.relationship.service.impl.RelationshipService;
import com.emc.xcp.rest.core.validation.ObjectId;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Validator;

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
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@RequestMapping("/relationships/")
public class RelationshipController extends BaseController {

	private static final Logger logger = LoggerFactory.getLogger(RelationshipController.class);
	private static final String boIdRegEx = "{id}";

	@Autowired
	private RelationshipService relationshipService = null;

	@Autowired // JSR-303 validator
	Validator validator;

	/**
	 * Wraps either a plain list (the relatives lookup) or a Page (the typed listing) in the same
	 * InstanceCollection, so callers get one response shape for both.
	 */
	@RequestMapping(value = "{typeName}", method = RequestMethod.GET)
	@ResponseBody
	public InstanceCollection getTypeInstances(@PathVariable("typeName") String typeName) {
		String filterExpression = getCommonParams().getFilter();
		InstanceCollection businessDataCollectionWrapper = null;
		// The relatives branch runs only when the filter is non-blank, contains "source" or
		// "target" anywhere, and splits on "=" into at least two non-empty parts.
		// StringUtils.split drops empty tokens, so "source=" yields one part and goes to the paged
		// listing.
		if (!StringUtils.isBlank(filterExpression) && (filterExpression.contains(RelationshipService.SOURCE) || filterExpression.contains(RelationshipService.TARGET))
				&& StringUtils.split(filterExpression, "=").length > 1) {
			logger.info("GET Atom feed: {} with filter source/target", typeName);
			// The filter is read as "direction=id", e.g. "source=0900abc" gives direction "source"
			// and id "0900abc". A filter that does not split into two parts takes the paged listing.
			String[] split = StringUtils.split(filterExpression, "=");
			String direction = split[0];
			String id = split[1];
			// The direction goes to the service exactly as written, and the service compares it
			// exactly against "source" and "target".
			List<BaseDO> businessDataList = relationshipService.getBusinessDataRelativesList(id, typeName, direction, getCommonParams());
			businessDataCollectionWrapper = new InstanceCollection(typeName, businessDataList);
		} else {
			logger.info("GET Atom feed: {}", typeName);
			Page<BaseDO> businessDataList = relationshipService.getBusinessDataListByType(typeName, getCommonParams());
			businessDataCollectionWrapper = new InstanceCollection(typeName, businessDataList);
		}
		return businessDataCollectionWrapper;
	}

	@RequestMapping(value = "{typeName}/{id}", method = RequestMethod.GET)
	@ResponseBody
	public BaseDO getById(@PathVariable("typeName") String typeName, @PathVariable("id") String id) {
		// Checks the id format before any service call, and DataValidationUtils reports a
		// malformed id.
		DataValidationUtils.validateObjectId(new ObjectId(id), validator);
		logger.info("GET for: {}, ID is {}", typeName, id);
		BaseDO businessDataDO = relationshipService.getBusinessData(id, typeName, getCommonParams());
		return businessDataDO;
	}

    @RequestMapping(value = "{typeName}", method = RequestMethod.POST)
    public ResponseEntity<BaseDO> create(@PathVariable("typeName") String typeName,
                                         @RequestBody RelationDO inputBusinessObject) {

        // The service writes the generated id back into inputBusinessObject, so the id used for
        // the Location header and the read-back comes from this call.
        relationshipService.createBusinessData(inputBusinessObject);
        // The request URL is read from the thread-bound request attributes because the handler has
        // no request parameter.
        ServletRequestAttributes reqAttrs = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        HttpServletRequest req = reqAttrs.getRequest();
        HttpHeaders responseHeaders = new HttpHeaders();
        String url = req.getRequestURL().toString();
        // Leaves exactly one slash before the id, e.g. ".../relationships/myrel" becomes
        // ".../relationships/myrel/" followed by the new id.
        if(!url.endsWith("/")) {
           url = url + "/";
        }
        responseHeaders.set("Location", url + inputBusinessObject.getId());
	    // The body is read back from the service only when shouldShowCreatedResourceInResponse()
	    // is true; otherwise the response carries only the headers and status 201.
	    ResponseEntity<BaseDO> respEntity = new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse()
	            ? relationshipService.getBusinessData(inputBusinessObject.getId(), typeName, getCommonParams()) : null,
	            responseHeaders, HttpStatus.CREATED);
        // 201 + Location header is expected behavior for success create
        return respEntity;
    }

    @RequestMapping(value = "{typeName}/{id}", method = RequestMethod.POST)
    public ResponseEntity<BaseDO>  update(@PathVariable("typeName") String typeName,
			  				  @PathVariable("id") String id,
			  				  @RequestBody RelationDO inputBusinessObject) {
        DataValidationUtils.validateObjectId(new ObjectId(id), validator);
        logger.info("UPDATE: Type name is: {}, ID is {}", typeName, id);
        // A body without an id takes the id from the path. A body whose id differs from the path
        // id keeps its own id, and that id is the one updated and read back.
        if (inputBusinessObject.getId() == null) {
            inputBusinessObject.setId(id);
        }
        relationshipService.updateBusinessData(inputBusinessObject);
        if (inputBusinessObject.getId() == null) {
            inputBusinessObject.setId(id);
        }
        // Uses the same read-back rule as create, but answers 200 with empty headers and no
        // Location.
        ResponseEntity<BaseDO> respEntity = new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse()
                ? relationshipService.getBusinessData(inputBusinessObject.getId(), typeName, getCommonParams()) : null,
                new HttpHeaders(), HttpStatus.OK);
        return respEntity;
    }

    @RequestMapping(value = "{typeName}/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<String> delete(@PathVariable("typeName") String typeName,
            @PathVariable("id") String id) {
			DataValidationUtils.validateObjectId(new ObjectId(id), validator);
            logger.info("UPDATE: Type name is: {}, ID is {}", typeName, id);
            // typeName is passed along, but the implementation deletes by id alone.
            relationshipService.deleteBusinessData(id, typeName);
		    return new ResponseEntity<String>(HttpStatus.OK);

    }
}
