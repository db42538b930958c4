/*
 * Exposes REST endpoints under /contents/ that list and create light weight content objects
 * attached to a shared parent, delegating to LWService. The POST handler first requires a
 * non-empty source and strips any leading path from it. It then creates the content and closes the
 * request's content stream. It answers 201 with a Location header built from the context path, the
 * LW contents category, the content's type name and the new id. The created object goes into the
 * response body only when the base controller asks for it.
 */
package com.emc.xcp.rest.core.lw.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.LWContentDO;
import com.emc.xcp.rest.core.commons.domain.LWInstanceCollection;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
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
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/contents/")
public class ShareableContentController extends BaseController {

    @Autowired
    protected LWService lwService;

    @Autowired
    private PersistenceFacade dao = null;

    protected static final String idRegEx = "{id}";

    private static final Logger logger = LoggerFactory.getLogger(ShareableContentController.class);
    
    @RequestMapping(value = "{typeName}/{id}/lw-objects", method = RequestMethod.GET)
    public @ResponseBody LWInstanceCollection getChildren(@PathVariable("typeName") String typeName,@PathVariable(
        "id") String sharedParentId){
        LWInstanceCollection lwCollectionWrapper = null;
        // Same listing flow as for business objects: the request's common parameters go to the
        // service, and the resulting page is wrapped under the typeName from the URL.
        CommonParams param = getCommonParams();
        Page<BaseDO> businessDataList = lwService.getLightWeightObjectsByParent(param, sharedParentId);
        lwCollectionWrapper = new LWInstanceCollection(typeName,businessDataList);
        return lwCollectionWrapper;        
    }

    @RequestMapping(value = "{typeName}/{id}/lw-objects", method = RequestMethod.POST)
    public ResponseEntity<BaseDO> create(@PathVariable("typeName") String typeName,@PathVariable("id") String sharedParentId,
        @RequestBody LWContentDO content) {

        String source = content.getSource();
        // A null or empty source is rejected with a validation error before any object is created.
        if (StringUtils.isEmpty(source)) {
            throw new ValidationException("E_CONTENT_SOURCE_IS_MANDATORY",
                                          messages.getMessage("E_CONTENT_SOURCE_IS_MANDATORY"));
        } else if (source.lastIndexOf("/") != -1){
        	// Only the text after the last slash is kept, so a source of dir/sub/report.pdf is
        	// stored as report.pdf; a source without any slash is left as sent.
        	source = source.substring(source.lastIndexOf("/") + 1);
        	content.setSource(source);
        }
        
        // The stripped source is already set on the content object, so the service receives the
        // bare file name together with the parent id from the path.
        String lwObjectId = lwService.createLightWeightContent(content,sharedParentId);
       
        //close input stream
        if (content.getContent() != null) {
            try {
                content.getContent().close();
            } catch (IOException io) {
                logger.error(io.getMessage(), io);
            }
        }
        
        // The Location is context path, '/', LW contents category value, '/', the body's type
        // name, '/', new id, e.g. /ctx/<category>/doc/abc1 for type doc and id abc1.
        StringBuffer location = new StringBuffer(Utils.getRequestContextPath());
        location.append("/"+ ResourceRuntimeCategory.LW_CONTENTS.value()+"/");
        location.append(content.getTypeName());
        location.append("/");
        location.append(lwObjectId);
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.set("Location", location.toString());
        
        // With show-created enabled, the content is re-read by id and body type name under the LW
        // contents category; otherwise the body is null and only the header and 201 status are
        // sent.
        ResponseEntity<BaseDO> respEntity = new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse() ? lwService.getLightWeightObject(lwObjectId, content.getTypeName(),
            getCommonParams(),ResourceRuntimeCategory.LW_CONTENTS) : null, responseHeaders, HttpStatus.CREATED);
        
        return respEntity;
    }
}
