/*
 * Serves a document's page thumbnails over HTTP GET, either as a paged collection or as a single
 * page addressed by thumbnail id. Each handler first validates the object id through
 * DataValidationUtils with the injected Validator, then delegates to ViewerThumbnailService. The
 * collection handler also writes the paging settings into the inherited common params before
 * calling the service, and hands the service a twice URL-decoded object id. The single-thumbnail
 * handler passes the raw object id and wraps the resulting page in a 200 response.
 */
package com.emc.xcp.rest.core.viewer.controller;

import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.validation.ObjectId;
import com.emc.xcp.rest.core.viewer.domain.PageDO;
import com.emc.xcp.rest.core.viewer.domain.PageRange;
import com.emc.xcp.rest.core.viewer.service.ViewerThumbnailService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller class to handle all viewer thumbnails operations.
 */
@Controller
@RequestMapping("/viewers/")
public class ViewerThumbnailsController extends BaseController {

    private static final Logger logger = LoggerFactory.getLogger(ViewerThumbnailsController.class);

    /**
     * Service that builds both thumbnail responses: the InstanceCollection for ranges and the
     * PageDO for a single thumbnail.
     */
    @Autowired
    private ViewerThumbnailService thumbnailResource;

    @Autowired
    protected MessageSourceAccessor messageSource;


    /**
     * Bean Validation instance handed to DataValidationUtils so that the object id is checked
     * before any service call.
     */
    @Autowired
    javax.validation.Validator validator;


    /**
     * The same handler serves the contents, lw-contents and templates path families; start and
     * limit are mandatory, and a missing totalPages arrives as -1.
     */
    @RequestMapping(value ={"{providerName}/contents/{typeName}/{objectId}/view/thumbnails","{providerName}/lw-contents/{typeName}/{objectId}/view/thumbnails","{providerName}/templates/{typeName}/{objectId}/view/thumbnails"}, method = RequestMethod.GET)
    @ResponseBody
    public InstanceCollection getThumbnails(final HttpServletRequest request,
            @PathVariable(value = "providerName") final String providerName,
            @PathVariable(value = "typeName") final String typeName,
            @PathVariable(value = "objectId") final String objectId,
            @RequestParam(value = "totalPages",required = false,defaultValue = "-1") final int totalPages,
            @RequestParam(value = "start",required = true) final int start,
            @RequestParam(value = "limit",required = true) final int limit,
            @RequestParam(value = "pages",required = false) final String pages,
            @RequestParam(value = "isFullyRenderedDoc",required = false,defaultValue = "true") final boolean isfullyRenderedDoc,
            @RequestParam(value = "thumburl",required = false) final String thumbUrl,
             @RequestParam(value = "location", required = false, defaultValue = "") final String networkLocation) {

        logger.debug("Handling request for thumbnail instances on object: {}.", objectId);
		// Validation runs on the id exactly as received, before decodeURI is applied for the
		// service call.
		DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);
        // Besides returning the range, this sets paging values on the shared common params, so it
        // runs before the service call.
        final PageRange range = getPageRange(start, limit, pages, totalPages);
        // The page count and page list come from the normalized PageRange rather than the raw
        // request values.
        return thumbnailResource.getThumbnails(request, decodeURI(objectId), range.getStart(), range.getLimit(),
                range.getPageCount(), range.getPages(), isfullyRenderedDoc, thumbUrl,networkLocation);
    }

    /**
     * @param request
     *            HttpServletRequest
     * @param objectId
     *            object Identifier
     * @return PageDO a page object
     */
    @RequestMapping(value = {"{providerName}/contents/{typeName}/{objectId}/view/thumbnails/{thumbnailId}","{providerName}/lw-contents/{typeName}/{objectId}/view/thumbnails/{thumbnailId}","{providerName}/templates/{typeName}/{objectId}/view/thumbnails/{thumbnailId}"}, method = RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<PageDO> getThumbnailInstance(final HttpServletRequest request,
            @PathVariable(value = "providerName") final String providerName,
            @PathVariable(value = "typeName") final String typeName,
            @PathVariable(value = "objectId") final String objectId,
            @PathVariable(value = "thumbnailId") final String thumbnailId,
            @RequestParam(value = "start",required = false,defaultValue = "0") int start,
            @RequestParam(value = "limit",required = false,defaultValue = "3") final int limit,
            @RequestParam(value = "total",required = false,defaultValue = "0") final int total,
            @RequestParam(value = "isFullyRenderedDoc",required = false,defaultValue = "true") final boolean isfullyRenderedDoc,
            @RequestParam(value = "thumburl",required = false) final String thumbUrl,
            @RequestParam(value = "location", required = false, defaultValue = "") final String networkLocation) {

        // With the default start of 0, a request for thumbnail "5" gets start 5; a negative start
        // is replaced the same way, and a non-numeric thumbnailId makes Integer.valueOf throw
        // NumberFormatException.
        if (start <= 0) {
            //if start is omitted and only a specific thumbnail (using thumbnailId) is requested,
            //assign the id to the start value
            start = Integer.valueOf(thumbnailId);
        }
        logger.debug("Handling request for thumbnail range between start: {} and end:{}.", start, limit);
		DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);
        // The final false is passed as doGenerateThumb; limit defaults to 3 and total to 0 when
        // they are omitted.
        final PageDO thumbnailPage = thumbnailResource.getThumbnails(request, objectId, start, limit, total, isfullyRenderedDoc, thumbUrl,networkLocation, false);
        return new ResponseEntity<>(thumbnailPage,HttpStatus.OK);
    }

    /**
     * Wraps the request paging values in a PageRange and mirrors its limit and page into the
     * common paging params with include-total switched on, so the collection response can carry a
     * total.
     */
    private PageRange getPageRange(final int start, final int limit, final String pages, final int totalPages) {
        final PageRange range = new PageRange(start, limit, pages, totalPages);
        getCommonParams().getPagingParam().setIncludeTotal(true);
        getCommonParams().getPagingParam().setItemsPerPage(range.getLimit());
        getCommonParams().getPagingParam().setPage(range.getPage());
        return range;
    }

    /**
     * Decodes twice, so an id sent double-encoded as "a%252Fb" becomes "a%2Fb" and then "a/b"; a
     * "+" also turns into a space.
     */
    private static String decodeURI(final String objectUri) {
        try {
            return URLDecoder.decode(URLDecoder.decode(objectUri, "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this wrapping only turns the
            // checked exception into an unchecked one.
            throw new RuntimeException(e);
        }
    }

}
