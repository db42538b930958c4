/*
 * Spring MVC controller, rooted at /viewers/, that returns page renditions of an object for a
 * named provider. The list handler validates the object id, builds a PageRange from the paging
 * query, copies that paging into the inherited common request params and passes the range plus a
 * twice URL-decoded id to ViewerRenditionService. The single-rendition handler validates the id
 * and forwards it to the service as received. The helper methods are private and called only by
 * the list handler.
 */
package com.emc.xcp.rest.core.viewer.controller;

import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.validation.ObjectId;
import com.emc.xcp.rest.core.viewer.domain.PageDO;
import com.emc.xcp.rest.core.viewer.domain.PageRange;
import com.emc.xcp.rest.core.viewer.service.ViewerRenditionService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
 * The class-level /viewers/ prefix joins each method path, giving for example
 * /viewers/{providerName}/contents/{typeName}/{objectId}/view/renditions.
 */
@Controller
@RequestMapping(value = "/viewers/")
public class ViewerRenditionController extends BaseController {

    private final static Logger logger = LoggerFactory.getLogger(ViewerRenditionController.class);

    @Autowired
    private ViewerRenditionService viewerRenditionResource;

    @Autowired
    protected MessageSourceAccessor messageSource;

    /**
     * Checks each incoming object id, wrapped in an ObjectId, before any service call.
     */
    @Autowired
    Validator validator;

    /**
     * Get a list of rendition instances for the given object
     */
    @RequestMapping(value = {"{providerName}/contents/{typeName}/{objectId}/view/renditions",
        "{providerName}/templates/{typeName}/{objectId}/view/renditions",
        "{providerName}/lw-contents/{typeName}/{objectId}/view/renditions"}, method = RequestMethod.GET)
    public
    @ResponseBody
    InstanceCollection getRenditions(HttpServletRequest request,
        @PathVariable("providerName") String providerName,
        @PathVariable("typeName") String typeName,
        @PathVariable("objectId") String objectId,
        @RequestParam(value = "isFullyRenderedDoc", required = false) boolean isFullyRenderedDoc,
        @RequestParam(value = "start", required = true) int start,
        @RequestParam(value = "limit", required = true) int limit,
        @RequestParam(value = "totalPages", required = false, defaultValue = "-1") int totalPages,
        @RequestParam(value = "pages", required = false) String pages,
        @RequestParam(value = "format", required = false) String format,
        @RequestParam(value = "location", required = false, defaultValue = "") String networkLocation) {

        // start and limit are required ints. totalPages defaults to -1 when absent, and the
        // optional pages string is passed into PageRange together with them.
        logger.debug("Handling request for rendition instances on object with id: {}.", objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        // Apart from building the range, this call also writes the paging into the shared common
        // params as a side effect.
        PageRange range = getPageRange(start, limit, pages, totalPages);

        // The id is validated in its received form, then decoded twice before it reaches the
        // service.
        return viewerRenditionResource.getRenditions(request, providerName, decodeURI(objectId),
                                            isFullyRenderedDoc, range.getPageCount(),
                                            range.getStart(), range.getLimit(),
                                            range.getPages(), format, networkLocation);
    }


    /**
     * Get rendition instance for the given object
     */
    @RequestMapping(value = {"{providerName}/contents/{typeName}/{objectId}/view/renditions/{renditionId}",
        "{providerName}/lw-contents/{typeName}/{objectId}/view/renditions/{renditionId}",
        "{providerName}/templates/{typeName}/{objectId}/view/renditions/{renditionId}"},
        method = RequestMethod.GET)
    public
    @ResponseBody
    ResponseEntity<PageDO> getRenditionInstance(HttpServletRequest request,
        HttpServletResponse response,
        @PathVariable("providerName") String providerName,
        @PathVariable("typeName") String typeName,
        @PathVariable("objectId") String objectId,
        @PathVariable("renditionId") String renditionId,
        @RequestParam(value = "type", required = false) String type,
        @RequestParam(value = "format", required = false) String format,
        @RequestParam(value = "location", required = false, defaultValue = "") String networkLocation) {

        PageDO page = null;
        logger.debug("Retrieving rendition: {} of object with id: {}.", renditionId, objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        // Unlike getRenditions, objectId is passed on as received, without decodeURI.
        page = viewerRenditionResource.getRendition(request, providerName, objectId, renditionId, format, networkLocation);

        return new ResponseEntity<PageDO>(page, HttpStatus.OK);
    }

    /********************************************** Private support methods ************************************/

    private PageRange getPageRange(int start, int limit, String pages, int totalPages) {

        // Values used afterwards, such as the limit, page and page count, are read back from
        // PageRange rather than from the raw arguments.
        PageRange range = new PageRange(start, limit, pages, totalPages);

        // Insert these paging/page-range params into CommonRequestParams instance
        getCommonParams().getPagingParam().setIncludeTotal(true);
        // Items per page and page number come from the range, so the common paging params follow
        // the same figures the service receives.
        getCommonParams().getPagingParam().setItemsPerPage(range.getLimit());
        getCommonParams().getPagingParam().setPage(range.getPage());

        return range;
    }

    /**
     * Decodes twice, so an id encoded twice comes back plain: "a%252Fb" becomes "a%2Fb" after the
     * first pass and "a/b" after the second.
     */
    private static String decodeURI(String objectUri) {
        try {
            return URLDecoder.decode(URLDecoder.decode(objectUri, "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset that every Java platform must support, so this wrapper only turns
            // the checked exception into an unchecked one.
            throw new RuntimeException(e);
        }
    }
}
