/*
 * A Spring MVC controller for business objects addressed as /business-objects/{typeName}/{id}. It
 * covers listing by type, create, read, update, delete and reading a named fragment. Every handler
 * that takes an id first checks it with DataValidationUtils. It then calls BusinessDataService, or
 * FragmentDataService for fragments. Paging and view options come from getCommonParams() in
 * BaseController. On create and update, the response body is the object freshly re-read from the
 * service, or null when shouldShowCreatedResourceInResponse() is false.
 */
package com.emc.xcp.rest.core.bo.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.bo.service.BusinessDataService;
import com.emc.xcp.rest.core.bo.service.FragmentDataService;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.validation.ObjectId;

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
@RequestMapping("/business-objects/")
public class BusinessDataController extends BaseController {

    private final static Logger logger = LoggerFactory.getLogger(BusinessDataController.class);

    private final static String boIdRegEx = "{id}";

    @Autowired
    private BusinessDataService businessDataService = null;

    @Autowired
    private FragmentDataService fragmentDataService = null;

    @Autowired
    Validator validator;

    /**
     * Returns one page of instances of the type, wrapped in an InstanceCollection that is labelled
     * with the type name.
     */
    @RequestMapping(value = "{typeName}", method = RequestMethod.GET)
    public @ResponseBody
    InstanceCollection getTypeInstances(@PathVariable(value = "typeName") String typeName) {
        InstanceCollection businessDataCollectionWrapper = null;
        logger.info("GET Atom feed: {}", typeName);
        Page<BaseDO> businessDataList = businessDataService.getBusinessDataListByType(typeName, getCommonParams());
        businessDataCollectionWrapper = new InstanceCollection(typeName, businessDataList);
        return businessDataCollectionWrapper;
    }

    @RequestMapping(value = "{typeName}/{id}", method = RequestMethod.GET)
    public @ResponseBody
    BaseDO getById(@PathVariable(value = "typeName") String typeName, @PathVariable(value = "id") String id) {
        // Validation runs before logging and before the service is called, so a rejected id never
        // reaches the data layer.
        DataValidationUtils.validateObjectId(new ObjectId(id), validator, messages);

        logger.info("GET for: {}, ID is {}", typeName, id);
        BaseDO businessDataDO = businessDataService.getBusinessData(id, typeName, getCommonParams());
        return businessDataDO;
    }

    /**
     * Returns 201 with a Location header that points at the new object.
     */
    @RequestMapping(value = "{typeName}", method = RequestMethod.POST)
    public ResponseEntity<BaseDO> create(@PathVariable(value = "typeName") String typeName,
            @RequestBody BaseDO inputBusinessObject) {
        // The Location header and the re-read below use inputBusinessObject.getId() after this
        // call, so they depend on the id that the object holds once createBusinessData returns.
        businessDataService.createBusinessData(inputBusinessObject);
        // The request comes from the thread-bound Spring context, so this handler must run on the
        // request thread.
        ServletRequestAttributes reqAttrs = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        HttpServletRequest req = reqAttrs.getRequest();
        HttpHeaders responseHeaders = new HttpHeaders();
        String url = req.getRequestURL().toString();
        // The slash keeps the id as its own path segment. POST to .../business-objects/invoice
        // gives Location .../business-objects/invoice/<id>, and a URL that already ends in "/" is
        // not given a second slash.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        responseHeaders.set("Location", url + inputBusinessObject.getId());
        // The re-read uses the same typeName and common params as a GET, so the body matches what
        // getById would return.
        ResponseEntity<BaseDO> respEntity = new ResponseEntity<BaseDO>(
                shouldShowCreatedResourceInResponse() ? businessDataService.getBusinessData(inputBusinessObject
                        .getId(), typeName, getCommonParams()) : null, responseHeaders, HttpStatus.CREATED);
        return respEntity;
    }

    /**
     * Updates go over POST, not PUT, on the item URL.
     */
    @RequestMapping(value = "{typeName}/{id}", method = RequestMethod.POST)
    public ResponseEntity<BaseDO> update(@PathVariable(value = "typeName") String typeName,
            @PathVariable(value = "id") String id, @RequestBody BaseDO inputBusinessObject) {
        DataValidationUtils.validateObjectId(new ObjectId(id), validator, messages);

        logger.info("UPDATE: Type name is: {}, ID is {}", typeName, id);
        // Check if the id has been initialized inside of the serialized object
        if (inputBusinessObject.getId() == null) {
            inputBusinessObject.setId(id);
        }
        // Make the ID within the DO match the one passed in the path
        if (!inputBusinessObject.getId().equalsIgnoreCase(id)) {
            inputBusinessObject.setId(id);
        }
        businessDataService.updateBusinessData(inputBusinessObject);
        // The id is set again after the update, so the re-read below still has the path id if
        // updateBusinessData cleared it.
        if (inputBusinessObject.getId() == null) {
            inputBusinessObject.setId(id);
        }
        // The update answers 200 with no Location header.
        ResponseEntity<BaseDO> respEntity = new ResponseEntity<BaseDO>(
                shouldShowCreatedResourceInResponse() ? businessDataService.getBusinessData(inputBusinessObject
                        .getId(), typeName, getCommonParams()) : null, new HttpHeaders(), HttpStatus.OK);
        return respEntity;

    }

    @RequestMapping(value = "{typeName}/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<String> delete(@PathVariable(value = "typeName") String typeName,
            @PathVariable(value = "id") String id) {
        DataValidationUtils.validateObjectId(new ObjectId(id), validator, messages);

        logger.info("UPDATE: Type name is: {}, ID is {}", typeName, id);
        // The delete is keyed by both id and typeName and answers 200 with an empty body.
        businessDataService.deleteBusinessData(id, typeName);
        return new ResponseEntity<String>(HttpStatus.OK);
    }

    @RequestMapping(value = "{typeName}/{id}/fragments/{fragmentName}", method = RequestMethod.GET)
    public @ResponseBody
    BaseDO getFragmentFrom(@PathVariable(value = "typeName") String typeName,
            @PathVariable(value = "id") String id, @PathVariable(value = "fragmentName") String fragmentName) {
        DataValidationUtils.validateObjectId(new ObjectId(id), validator, messages);

        logger.info("GET aspect : {}, ID is {}", fragmentName, id);
        // The fragment is looked up by the parent object's id and type plus the fragment name,
        // with the same common params as the other reads.
        BaseDO businessDataDO = fragmentDataService.getFragmentByBusinessObjectID(id, typeName, fragmentName,
                getCommonParams());
        return businessDataDO;
    }
}
