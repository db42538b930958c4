/*
 * Exposes REST endpoints under /business-objects/ that list and create light weight objects under
 * a shared parent, with all work delegated to the injected LWService. The GET handler pages the
 * parent's children and wraps them under the path's type name. The POST handler creates the object
 * and builds a Location header from the request context path, the LW business objects category,
 * the body's type name and the new id. It returns 201, and re-reads the created object into the
 * body only when the base controller asks for it.
 */
package com.emc.xcp.rest.core.lw.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.LWBusinessDO;
import com.emc.xcp.rest.core.commons.domain.LWInstanceCollection;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.lw.service.LWService;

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

@Controller
@RequestMapping("/business-objects/")
public class ShareableBusinessObjectController extends BaseController {

    @Autowired
    protected LWService lwService;

    protected static final String idRegEx = "{id}";
    
    @RequestMapping(value = "{typeName}/{id}/lw-objects", method = RequestMethod.GET)
    public @ResponseBody InstanceCollection getChildren(@PathVariable("typeName") String typeName,@PathVariable(
        "id") String sharedParentId){
        InstanceCollection lwCollectionWrapper = null;
        // Common paging and query parameters of the current request come from the base controller
        // and are passed to the service unchanged.
        CommonParams param = getCommonParams();
        Page<BaseDO> lwList = lwService.getLightWeightObjectsByParent(param, sharedParentId);
        // The wrapper is labelled with the typeName from the URL; the service call itself never
        // receives that type name.
        lwCollectionWrapper = new LWInstanceCollection(typeName,lwList);
        return lwCollectionWrapper;        
    }
    
    @RequestMapping(value = "{typeName}/{id}/lw-objects", method = RequestMethod.POST)
    public ResponseEntity<BaseDO> create(@PathVariable("typeName") String typeName,@PathVariable("id") String sharedParentId,
        @RequestBody LWBusinessDO inputLWObject) {
        
        // Creation returns the new object's id. The typeName path variable is not used here; the
        // Location header and re-read below use the type name carried in the request body.
        String lwObjectId = lwService.createLightWeightBO(inputLWObject,sharedParentId);
        
        HttpHeaders responseHeaders = new HttpHeaders();
        // The header is context path, '/', category value, '/', body type name, '/', id, e.g.
        // /ctx/<category>/invoice/abc1 for type invoice and id abc1.
        StringBuffer location = new StringBuffer(Utils.getRequestContextPath());
        location.append("/"+ ResourceRuntimeCategory.LW_BUSINESS_OBJECTS.value()+"/");
        location.append(inputLWObject.getTypeName());
        location.append("/");
        location.append(lwObjectId);
        responseHeaders.set("Location", location.toString());
        
        // With show-created enabled, the object is fetched again by id and body type name under
        // the LW business objects category; otherwise the body is null and only the header and 201
        // status go back.
        ResponseEntity<BaseDO> respEntity = new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse() ? lwService.getLightWeightObject(lwObjectId, inputLWObject.getTypeName(),getCommonParams(),ResourceRuntimeCategory.LW_BUSINESS_OBJECTS) : null, responseHeaders, HttpStatus.CREATED);
        return respEntity;
    }
    
}
