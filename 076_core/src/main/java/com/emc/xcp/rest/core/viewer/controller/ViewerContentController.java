/*
 * Spring MVC controller that serves viewer content endpoints, each mapped under three URL
 * prefixes: contents, lw-contents and templates (page edits use only the first two). It streams
 * content, saves new content, records client audit events, runs text searches and returns search
 * info. Every handler first checks the object id with DataValidationUtils.validateObjectId and the
 * injected validator, then hands the work to ViewerContentService. The five page-edit handlers
 * each check their own request body, then go through executePageModOperation. That method picks
 * the service call by operation type and turns the returned object id into the response status.
 */
package com.emc.xcp.rest.core.viewer.controller;

import com.seldevia.fc.impl.util.StringUtil;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;
import com.emc.xcp.ivf.util.IvfServiceUtils;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.validation.ObjectId;
import com.emc.xcp.rest.core.viewer.domain.operations.BasePageOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageDeleteOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageExtractOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageInsertOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageReorderOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageRotateOperation;
import com.emc.xcp.rest.core.viewer.service.ViewerContentService;
import com.emc.xcp.util.StringUtils;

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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class ViewerContentController extends BaseController {

    /**
     * Shared by all handlers; the search failure paths log localized messages from messageSource,
     * with the object id as the format argument.
     */
    private final static Logger logger = LoggerFactory.getLogger(ViewerContentController.class);

    /**
     * Service that does the actual reading, writing, searching and page editing; this controller
     * only validates input and maps results to HTTP statuses.
     */
    @Autowired
    private ViewerContentService contentResource;

    @Autowired
    protected MessageSourceAccessor messageSource;

    /**
     * Bean Validation validator passed to validateObjectId so each ObjectId wrapper is checked
     * before any service call.
     */
    @Autowired
    Validator validator;

    /**
     * Has no return value because the service writes the content straight into the servlet
     * response; filePath is forwarded and may be null when the query leaves it out.
     */
    @RequestMapping(value = {"/contents/{typeName}/{objectId}/stream",
        "/lw-contents/{typeName}/{objectId}/stream",
        "/templates/{typeName}/{objectId}/stream"}, method = RequestMethod.GET)
    public
    @ResponseBody
    void getContent(HttpServletRequest request, HttpServletResponse response,
        @PathVariable("typeName") String typeName,
        @PathVariable("objectId") String objectId,
        @RequestParam(value = "use-acs", required = false) boolean bUseAcs,
        @RequestParam(value = "filePath", required = false) String filePath,
        @RequestParam(value = "network-location", required = false) String networkLocation) {

        logger.debug("Requesting content on object with id: {}.", objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        // Runs only after validateObjectId has returned for this id, so the service receives an id
        // that passed the ObjectId constraints.
        contentResource.getContent(request, response, objectId, filePath);
    }

    /**
     * provider and versionOptions are required, so Spring rejects the request before this method
     * runs if either is missing or versionOptions is not an int. The response body is the id of
     * the object holding the saved content.
     */
    @RequestMapping(value = {"/contents/{typeName}/{objectId}/stream",
        "/lw-contents/{typeName}/{objectId}/stream",
        "/templates/{typeName}/{objectId}/stream"}, method = RequestMethod.POST)
    public
    @ResponseBody
    ResponseEntity<String> saveContent(HttpServletRequest request,
        @PathVariable("typeName") String typeName,
        @PathVariable("objectId") String objectId,
        @RequestParam(value = "provider", required = true) String providerName,
        @RequestParam(value = "contentType", required = false) String contentType,
        @RequestParam(value = "versionOptions", required = true) int versionOptions,
        @RequestParam(value = "comment", required = false) String versionComments
    ) {

        logger.debug("Saving content on object with id: {}.", objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        String newObjectId = contentResource.saveContent(request, objectId, providerName, contentType,
            versionOptions, versionComments);

        // Starts as 500 so that only a non-empty id from the service switches it to 200. For
        // example, a null or "" return leaves 500 and is sent back as the body unchanged.
        HttpStatus status = HttpStatus.INTERNAL_SERVER_ERROR;
        if (StringUtil.isEmptyOrNull(newObjectId)) {
            logger.error("Failed to upload new content to object with id: {}.", objectId);
        } else {
            status = HttpStatus.OK;
            logger.debug("Successully updated content on old object id: {}, updated object id is: {}.", objectId,
                newObjectId);
        }

        ResponseEntity<String> responseEntity = new ResponseEntity<String>(newObjectId, status);
        return responseEntity;
    }

    /**
     * The params attribute makes this mapping match only when both provider and act are in the
     * query. v1 to v5 are optional and reach the service as null when absent.
     */
    @RequestMapping(value = {"/contents/{typeName}/{objectId}/clientaudit",
        "/lw-contents/{typeName}/{objectId}/clientaudit",
        "/templates/{typeName}/{objectId}/clientaudit"}, method = RequestMethod.GET, params = {"provider", "act"})
    public
    @ResponseBody
    void clientAuditTrail(HttpServletRequest request,
        @PathVariable("typeName") String typeName,
        @PathVariable("objectId") String objectId,
        @RequestParam(value = "provider", required = true) String providerName,
        @RequestParam(value = "act", required = true) String activity,
        @RequestParam(value = "v1", required = false) String value1,
        @RequestParam(value = "v2", required = false) String value2,
        @RequestParam(value = "v3", required = false) String value3,
        @RequestParam(value = "v4", required = false) String value4,
        @RequestParam(value = "v5", required = false) String value5) {

        logger.debug("Client audit on action: {} requested on object with id: {}.", activity, objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        contentResource.clientAudit(request, objectId, providerName, activity, value1, value2, value3, value4, value5);
    }

    /**
     * Matches only when term and ignoreCase are both present in the query. The flag parameters
     * arrive as strings and are turned into booleans below, each with its own default.
     */
    @RequestMapping(value = {"/contents/{typeName}/{objectId}/search",
        "/lw-contents/{typeName}/{objectId}/search",
        "/templates/{typeName}/{objectId}/search"}, method = RequestMethod.GET, params = {"term", "ignoreCase"})
    public
    @ResponseBody
    ResponseEntity<SearchInfoBean> getSearchHits(HttpServletRequest request,
        HttpServletResponse response,
        @PathVariable("typeName") String typeName,
        @PathVariable("objectId") String objectId,
        @RequestParam(value = "type", required = false, defaultValue = "xml") String type,
        @RequestParam(value = "term", required = true) String searchTerm,
        @RequestParam(value = "ignoreCase", required = false, defaultValue = "true") String sIgnoreCase,
        @RequestParam(value = "wholeWord", required = false, defaultValue = "false") String sWholeWord,
        @RequestParam(value = "regex", required = false, defaultValue = "false") String sRegex,
        @RequestParam(value = "excludePositionInfo", required = false, defaultValue = "false") String sExcludePositionInfo
    ) {
        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        SearchInfoBean searchInfo = null;
        // An empty term is rejected with 400 and a null body before the service is called.
        if (IvfServiceUtils.isEmptyString(searchTerm)) {
            logger.error(messageSource.getMessage("E_ECM_VIEWER_BAD_TERM"), objectId);
            return new ResponseEntity<SearchInfoBean>(searchInfo, HttpStatus.BAD_REQUEST);
        }

        // extract boolean value based on string value and some business logic defined in StringUtils.isEmpty
        boolean ignoreCase = true; // default value
        // Boolean.parseBoolean gives true only for "true" in any letter case, so "TRUE" sets true
        // but "yes" or "1" set false. An empty value keeps the default declared just above.
        if (!StringUtils.isEmpty(sIgnoreCase))
            ignoreCase = Boolean.parseBoolean(sIgnoreCase);

        boolean wholeWord = false; // default value
        if (!StringUtils.isEmpty(sWholeWord))
            wholeWord = Boolean.parseBoolean(sWholeWord);

        boolean regex = false; // default value
        if (!StringUtils.isEmpty(sRegex))
            regex = Boolean.parseBoolean(sRegex);

        boolean excludePositionInfo = false; // default value
        if (!StringUtils.isEmpty(sExcludePositionInfo))
            excludePositionInfo = Boolean.parseBoolean(sExcludePositionInfo);

        logger.debug("Retrieving search results for term: {} on object with id: {}, ignoreCase: {}, wholeWord: {}, " +
                "regex: {} and excludePositionInfo: {}.",
            searchTerm, objectId, ignoreCase, wholeWord, regex, excludePositionInfo);

        // Search for search term: searchTerm in the object with :objectId
        searchInfo = contentResource.getSearchHits(response, objectId, searchTerm, ignoreCase, wholeWord, regex,
            excludePositionInfo);

        // A null result from the service is reported as 500 with a null body; any non-null bean is
        // returned with 200.
        if (searchInfo == null) {
            logger.error(messageSource.getMessage("E_ECM_VIEWER_SEARCH_FAIL"), objectId);
            return new ResponseEntity<SearchInfoBean>(searchInfo, HttpStatus.INTERNAL_SERVER_ERROR);
        }

        return new ResponseEntity<SearchInfoBean>(searchInfo, HttpStatus.OK);
    }

    /**
     * Like getContent, returns nothing itself; the service writes the search info into the
     * response.
     */
    @RequestMapping(value = {"/contents/{typeName}/{objectId}/searchinfo",
        "/lw-contents/{typeName}/{objectId}/searchinfo",
        "/templates/{typeName}/{objectId}/searchinfo"}, method = RequestMethod.GET)
    public
    @ResponseBody
    void getSearchInfo(HttpServletResponse response,
        @PathVariable("typeName") String typeName,
        @PathVariable("objectId") String objectId) {

        logger.debug("Retrieving search info on object with id: {}.", objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);
        contentResource.getSearchInfo(response, objectId);
    }

    /********************************** Page Operations ***********************************************/

    @RequestMapping(value = {"/contents/{typeName}/{objectId}/page",
        "/lw-contents/{typeName}/{objectId}/page"}, method = RequestMethod.PUT, params = {"provider", "action=reorder"})
    public @ResponseBody
    ResponseEntity<String> reorderPages(HttpServletRequest request,
                                        HttpServletResponse response,
                                        @PathVariable("typeName") String typeName,
                                        @PathVariable("objectId") String objectId,
                                        @RequestParam(value = "provider", required = true) String providerName,
                                        @RequestBody PageReorderOperation reorderOp) {

        // PUT with action=reorder; the body must carry a non-empty reorder pattern or the request
        // stops before reaching the service.
        logger.debug("Page reorder operation requested on object with id: {}.", objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        // Validate page input parameters
        if (reorderOp == null || reorderOp.getReorderPattern() == null || reorderOp.getReorderPattern().isEmpty()) {
            logger.error(messageSource.getMessage("E_ECM_VIEWER_PAGE_PATTERN"), "reorder");
            // Ends the request with a null return rather than a ResponseEntity, so the service is
            // never called for a missing body or empty pattern.
            return null;
        }

        return executePageModOperation(request, response, typeName, objectId,
                                        providerName, reorderOp);
    }

    /**
     * Reached by HTTP DELETE with action=delete and a JSON body whose page list must be non-null
     * and non-empty.
     */
    @RequestMapping(value = {"/contents/{typeName}/{objectId}/page",
        "/lw-contents/{typeName}/{objectId}/page"}, method = RequestMethod.DELETE,
        params = {"provider", "action=delete"})
    public @ResponseBody
    ResponseEntity<String> deletePages(HttpServletRequest request,
                                       HttpServletResponse response,
                                       @PathVariable("typeName") String typeName,
                                       @PathVariable("objectId") String objectId,
                                       @RequestParam(value = "provider", required = true) String providerName,
                                       @RequestBody PageDeleteOperation deleteOp) {

        logger.debug("Page deletion operation requested on object with id: {}.", objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        // Validate page input parameters
        if (deleteOp == null || deleteOp.getPages() == null || deleteOp.getPages().isEmpty()) {
            logger.error(messageSource.getMessage("E_ECM_VIEWER_PAGE_PATTERN"), "delete");
            return null;
        }

        return executePageModOperation(request, response, typeName, objectId,
                                        providerName, deleteOp);
    }

    /**
     * POST with action=insert; both the source object id and the insert position, which is a
     * string, must be non-empty before the service is called.
     */
    @RequestMapping(value = {"contents/{typeName}/{objectId}/page",
        "lw-contents/{typeName}/{objectId}/page"}, method = RequestMethod.POST, params = {"provider", "action=insert"})
    public @ResponseBody
    ResponseEntity<String> insertPages(HttpServletRequest request,
                                       HttpServletResponse response,
                                       @PathVariable("typeName") String typeName,
                                       @PathVariable("objectId") String objectId,
                                       @RequestParam(value = "provider", required = true) String providerName,
                                       @RequestBody PageInsertOperation insertOp) {

        logger.debug("Page insertion operation requested on object with id: {}.", objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        // Validate page input parameters
        if (insertOp == null || IvfServiceUtils.isEmptyString(insertOp.getSourceObjectId()) ||
            IvfServiceUtils.isEmptyString(insertOp.getInsertAtPage())) {
            logger.error(messageSource.getMessage("E_ECM_VIEWER_PAGE_DATA"), "insertion");
            return null;
        }

        return executePageModOperation(request, response, typeName, objectId,
                providerName, insertOp);
    }

    /**
     * PUT with action=extract; the page list must be non-empty.
     */
    @RequestMapping(value = {"contents/{typeName}/{objectId}/page",
        "lw-contents/{typeName}/{objectId}/page"}, method = RequestMethod.PUT, params = {"provider", "action=extract"})
    public @ResponseBody
    ResponseEntity<String> extractPages(HttpServletRequest request,
                                        HttpServletResponse response,
                                        @PathVariable("typeName") String typeName,
                                        @PathVariable("objectId") String objectId,
                                        @RequestParam(value = "provider", required = true) String providerName,
                                        @RequestBody PageExtractOperation extractOp) {

        logger.debug("Page extraction operation requested on object with id: {}.", objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        // Validate page input parameters
        if (extractOp == null || extractOp.getPages() == null || extractOp.getPages().isEmpty()) {
            logger.error(messageSource.getMessage("E_ECM_VIEWER_PAGE_DATA"), "extraction");
            return null;
        }

        // Adds the path's typeName to the operation as an object_type property before dispatch, so
        // the extract call carries the type inside the operation as well as in the typeName
        // argument.
        PropertyDO typeProp = new PropertyDO("object_type", typeName);
        extractOp.addProperty(typeProp);
        return executePageModOperation(request, response, typeName, objectId,
                                        providerName, extractOp);
    }

    /**
     * PUT with action=rotate; the page rotation data must be non-null and non-empty.
     */
    @RequestMapping(value = {"/contents/{typeName}/{objectId}/page",
        "/lw-contents/{typeName}/{objectId}/page"}, method = RequestMethod.PUT, params = {"provider", "action=rotate"})
    public @ResponseBody
    ResponseEntity<String> rotatePages(HttpServletRequest request,
                                       HttpServletResponse response,
                                       @PathVariable("typeName") String typeName,
                                       @PathVariable("objectId") String objectId,
                                       @RequestParam(value = "provider", required = true) String providerName,
                                       @RequestBody PageRotateOperation rotateOp) {

        logger.debug("Page rotation operation requested on object with id: {}.", objectId);

        // Validate input object id
        DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);

        // Validate page input parameters
        if (rotateOp == null || rotateOp.getPageRotation() == null || rotateOp.getPageRotation().isEmpty()) {
            logger.error(messageSource.getMessage("E_ECM_VIEWER_PAGE_DATA"), "rotate");
            return null;
        }

        return executePageModOperation(request, response, typeName, objectId,
                                        providerName, rotateOp);
    }

    /**
     * Shared tail of all page edits. It switches on the operation's reported type and casts pageOp
     * to the matching subclass for the service call, so the type it reports must match its class.
     * It returns the new object id with 200, or 500 when the id is null or blank.
     */
    private ResponseEntity<String> executePageModOperation(HttpServletRequest request,
                                                           HttpServletResponse response,
                                                           String typeName,
                                                           String objectId,
                                                           String providerName,
                                                           BasePageOperation pageOp) {

        // Stays null if the reported type matches none of the five cases, which leads to the 500
        // branch below.
        String newObjectId = null;
        switch(pageOp.getPageModOperationType()) {
            case DELETE:
                newObjectId = contentResource.deletePages(request, response, typeName, objectId,
                        providerName, (PageDeleteOperation)pageOp);
                break;

            case EXTRACT:
                newObjectId = contentResource.extractPages(request, response, typeName, objectId,
                        providerName, (PageExtractOperation)pageOp);
                break;

            case INSERT:
                newObjectId = contentResource.insertPages(request, response, typeName, objectId,
                        providerName, (PageInsertOperation)pageOp);
                break;

            case REORDER:
                newObjectId = contentResource.reorderPages(request, response, typeName, objectId,
                        providerName, (PageReorderOperation)pageOp);
                break;

            case ROTATE:
                newObjectId = contentResource.rotatePages(request, response, typeName, objectId,
                        providerName, (PageRotateOperation)pageOp);
                break;
        }

        HttpStatus status = HttpStatus.OK;
        // Covers a null id, from the service or from no case matching, as well as an empty or
        // blank one.
        if (StringUtils.isBlank(newObjectId)) {
            logger.error("Page operation failed on object with id: {}.", objectId);
            status = HttpStatus.INTERNAL_SERVER_ERROR;
        }

        ResponseEntity<String> responseEntity = new ResponseEntity<String>(newObjectId, status);
        return responseEntity;
    }
}
