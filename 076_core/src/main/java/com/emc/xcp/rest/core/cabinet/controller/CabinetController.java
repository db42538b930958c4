package com.emc.xcp.rest.core.cabinet.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.bo.service.FragmentDataService;
import com.emc.xcp.rest.core.cabinet.service.CabinetService;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CabinetDO;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.FolderDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.content.service.ContentService;
import com.emc.xcp.rest.core.folder.service.FolderService;
import com.emc.xcp.rest.core.validation.ObjectId;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Validator;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * MVC Controller for cabinet resource and children
 * 
 */
@Controller
public class CabinetController extends BaseController {
    private static final Logger logger = LoggerFactory.getLogger(CabinetController.class);
    /**
     * Path pattern allowing dots inside an id; the mappings below repeat it inline rather than
     * reading this constant.
     */
    private static final String cabinetIdRegEx = "{id:.+}";

    @Autowired
    Validator validator;

    @Autowired
    private CabinetService service;

    @Autowired
    private FolderService folderService;

    @Autowired
    private ContentService contentService;

    @Autowired
    private DefinitionDao dao;
	
	private @Autowired FragmentDataService fragmentDataService = null;

    /**
     * Method processes <b>HTTP GET</b> requests for a collection of Cabinets.
     * 
     * @param typeName Name of the type supertype@xpl:superType
     * @return Page of Cabinet instances inside {@link InstanceCollection#}.
     */
    @RequestMapping(value = "/cabinets/{type}", method = RequestMethod.GET)
    @ResponseBody
    public InstanceCollection findCabinets(@PathVariable("type") String typeName) {

	Page<BaseDO> result = service.findTypeInstances(typeName,
		getCommonParams());

	return new InstanceCollection(typeName, result);
    }

    /**
     * Method processes HTTP GET requests for a particular BO. <br/>
     * 
     * <pre>
     * Sample Request: 
     * GET /cabinets/xpl:object/58523b1b8000a601 
     * Host: localhost:8080 
     * Accept: application/json 
     * Content-Type: application/json
     * 
     * Response: 
     * 200 OK 
     * {
     *   "value": {
     *        "id": "58523b1b8000a601",
     *        "type": "xpl:object",
     *        "properties": {
     *            "object_name": "name",
     *            "object_value": "value",
     *            "object_id": "58523b1b8000a601"
     *       }
     *   }
     * }
     * </pre>
     * 
     * @param id BO id, typeName type of BO object
     * @return The populated {@link BaseDO} representing the BO.
     */
    @RequestMapping(value = "/cabinets/{type}/{id:.+}", method = RequestMethod.GET)
    @ResponseBody
    public BaseDO findCabinetById(@PathVariable("id") String id,
	    @PathVariable("type") String typeName) {

	// The id is checked before any lookup, so a malformed id fails validation rather than reaching
	// the service.
	DataValidationUtils.validateObjectId(new ObjectId(id), validator);

	return service.findById(id, getCommonParams());
    }

    /**
     * Method processes <b>HTTP GET</b> requests for a children of Cabinet.
     * 
     * @param typeName Name of the type supertype@xpl:superType
     * @return Page of Cabinet instances inside
     *         {@link InstanceCollection#setValue(QueryResult)}.
     */
    @RequestMapping(value = "/cabinets/{type}/{id:.+}/objects", method = RequestMethod.GET)
    @ResponseBody
    public InstanceCollection findCabinetChildren(
	    @PathVariable("id") String id, @PathVariable("type") String typeName) {

	DataValidationUtils.validateObjectId(new ObjectId(id), validator);

	Page<BaseDO> result = service.findCabinetChildren(id, getCommonParams());

	return new InstanceCollection(typeName, result);
    }

    /**
     * For creating new document/folder/BO inside CABINET.
     * 
     * @param cabinetId
     * @param type
     * @param baseDO
     * @param request
     * @param response
     * 
     * @return the created, moved or copied object with its location header,
     *         an unsupported object type is refused.
     */
    @RequestMapping(value = "/cabinets/{type}/{id:.+}/objects", method = RequestMethod.POST)
    public ResponseEntity<BaseDO> create(
	    @PathVariable("id") String cabinetId,
	    @PathVariable("type") String type, @RequestBody BaseDO baseDO,
	    HttpServletRequest request, HttpServletResponse response) throws Exception {

	// Dispatch order matters: move needs both a source folder and child id, copy needs only a
	// child id, so the move test must come first or every move would be handled as a copy.
	DataValidationUtils.validateObjectId(new ObjectId(cabinetId), validator);

	String id = null;
	// Resolved before dispatch; it is null for an unknown type name, and the branches below allow
	// for that.
	BaseTypeDefinitionDO objectType = dao.locateTypeByTypeName(baseDO
		.getTypeName());
	if (baseDO instanceof FolderDO
		&& ((FolderDO) baseDO).getSourceFolderId() != null
		&& ((FolderDO) baseDO).getChildObjId() != null) {
	    FolderDO folderDO = ((FolderDO) baseDO);
	    // The target cabinet is carried in the id field for the folder service's move.
	    folderDO.setId(cabinetId);
	    folderService.move(folderDO);
	    HttpHeaders responseHeaders = new HttpHeaders();
	    StringBuffer location = new StringBuffer(
		    Utils.getRequestContextPath());
	    location.append("/" + folderDO.getChildObjCategory());
	    location.append("/" + folderDO.getChildObjTypeName());
	    location.append("/" + folderDO.getChildObjId());
	    // Re-read after the move so the response reflects the object at its new location.
	    BaseDO folderObj = folderService.findObjectById(folderDO
		    .getChildObjId());
	    responseHeaders.set("Location", location.toString());
	    return new ResponseEntity<BaseDO>(
		    shouldShowCreatedResourceInResponse() ? folderObj : null,
		    responseHeaders, HttpStatus.CREATED);

	}
	if (baseDO instanceof FolderDO
		&& ((FolderDO) baseDO).getChildObjId() != null) {
	    FolderDO folderDO = ((FolderDO) baseDO);
	    folderDO.setId(cabinetId);
	    BaseDO newObj = folderService.copy(folderDO);
	    HttpHeaders responseHeaders = new HttpHeaders();
	    StringBuffer location = new StringBuffer(
		    Utils.getRequestContextPath());
	    location.append("/" + folderDO.getChildObjCategory());
	    location.append("/" + folderDO.getChildObjTypeName());
	    // Unlike move, the copy yields a new object, so the location uses its new id, not the
	    // child id.
	    location.append("/" + newObj.getId());
	    responseHeaders.set("Location", location.toString());
	    return new ResponseEntity<BaseDO>(
		    shouldShowCreatedResourceInResponse() ? newObj : null,
		    responseHeaders, HttpStatus.CREATED);

	}
	if (baseDO instanceof ContentDO) {
	    ContentDO content = (ContentDO) baseDO;
	    // A shareable type with no source is created without content; any other case requires a
	    // source.
	    if (objectType != null && objectType.isShareable() && content.getSource() == null) {
		content.setLocationId(cabinetId);
		id = contentService.createContentlessObject(content);
	    } else {

		boolean isImport = false;
		String source = content.getSource();
		if (StringUtils.isBlank(source)) {
		    throw new ValidationException(
			    "E_CONTENT_SOURCE_IS_MANDATORY", messages
				    .getMessage("E_CONTENT_SOURCE_IS_MANDATORY"));
		}
		// Only the last path segment is kept as the source id; a source starting with "files/" is
		// an import. Example: "files/abc" gives isImport true and source "abc"; a source with no
		// slash stays as is and is not an import.
		if (source.lastIndexOf("/") != -1) {
		    isImport = source.startsWith("files/");
		    source = source.substring(source.lastIndexOf("/") + 1);
		}
		updateContentProperties(baseDO, content, source, isImport);

		content.setLocationId(cabinetId);
		id = contentService.create(content);
		// Streams set from a template download are in-memory copies; closing them after create
		// releases the content either way.
		if (content.getContent() != null) {
		    // In this case we've populated the InputStream from the
		    // source file, so we need to clean up.
		    content.getContent().close();
		}
	    }
	    StringBuffer location = new StringBuffer(
		    Utils.getRequestContextPath());

	    location.append("/contents/");

	    location.append(content.getTypeName());

	    // Keeps exactly one slash between type name and id, since the created id may already start
	    // with one.
	    if (!id.startsWith("/")) {
		location.append("/");
	    }

	    location.append(id);

	    HttpHeaders responseHeaders = new HttpHeaders();
	    responseHeaders.set("Location", location.toString());

	    return new ResponseEntity<BaseDO>(
		    shouldShowCreatedResourceInResponse() ? contentService
			    .findById(id, getCommonParams()) : null,
		    responseHeaders, HttpStatus.CREATED);
	} else {
	    // A null type definition, or any type other than "folder-type", is refused below with its
	    // type name.
	    if (objectType != null
		    && StringUtils.equals("folder-type", objectType.getType())) {
		FolderDO folder = new FolderDO();
		folder.setLocationId(cabinetId);
		folder.setTypeName(baseDO.getTypeName());
		folder.setProperties(baseDO.getProperties());
		folder.setFragmentNameToFragmentAttributesMap(baseDO
			.getFragmentNameToFragmentAttributesMap());
		id = folderService.create(folder);

		HttpHeaders responseHeaders = new HttpHeaders();

		// Folder locations are built as absolute URLs from the request, unlike the content branch,
		// which uses the context path.
		responseHeaders.set("Location", String.format(
			"%s://%s:%s%s/folders/%s/%s", request.getScheme(),
			request.getServerName(), request.getServerPort(),
			request.getContextPath(), folder.getTypeName(), id));
		// Exposes the type name to later request processing.
		request.setAttribute("type-name", baseDO.getTypeName());
		return new ResponseEntity<BaseDO>(
			shouldShowCreatedResourceInResponse() ? folderService
				.findById(id, getCommonParams()) : null,
			responseHeaders, HttpStatus.CREATED);

	    } else {
		// other object types are not handled here
		throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"),
			baseDO.getTypeName(), null);
	    }
	}
    }

    /**
     * @param baseDO
     * @param content
     * @param sourceID
     * @param isImport
     */
    private void updateContentProperties(BaseDO baseDO, ContentDO content,
	    String sourceID, boolean isImport) {
	// An import takes only an optional format from the request properties; a template copies bytes
	// from the source object.
	if (isImport) {
	    logger.debug("creating the file object from the imported file.");
	    PropertyDO p = baseDO.getProperty(CommonFields.CONTENT_TYPE
		    .getName());

	    if (p != null) {
		content.setContentFormat(p.getValue());
	    }
	} else {
	    logger.debug("creating the file object template.");
	    // The template's content is buffered in memory; an IO failure is only logged, leaving the
	    // new object without content.
	    ContentDO temp = contentService.download(sourceID);

	    try {
		InputStream clonedContentStream = cloneInputStream(temp);
		content.setContent(clonedContentStream);
	    } catch (IOException e) {
		logger.error(e.getMessage(), e);
	    }

	    PropertyDO p = baseDO
		    .getProperty(CommonFields.CONTENT_TYPE.getName());

	    if (p != null) {
		content.setContentFormat(p.getValue());
	    } else {
		// Without an explicit content type property, the format is taken from the template object.
		ContentDO template = contentService.findById(sourceID,
			getCommonParams());
		content.setContentFormat(template.getContentType());
	    }

	    // Cleared so the created object is not treated as still linked to the template source.
	    content.setSource(null);
	}
    }

    /**
     * @param type
     * @param cabinetDO
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/cabinets/{type}", method = RequestMethod.POST)
    public ResponseEntity<CabinetDO> createCabinet(
	    @PathVariable("type") String type,
	    @RequestBody CabinetDO cabinetDO, HttpServletRequest request,
	    HttpServletResponse response) throws Exception {

	CabinetDO newCabinet = service.createCabinet(cabinetDO);
	HttpHeaders responseHeaders = new HttpHeaders();

	responseHeaders.set("Location", String.format(
		"%s://%s:%s%s/folders/%s/%s", request.getScheme(),
		request.getServerName(), request.getServerPort(),
		request.getContextPath(), newCabinet.getTypeName(), newCabinet
			.getId()));
	// Reads the type name from the request body, not the created cabinet.
	request.setAttribute("type-name", cabinetDO.getTypeName());
	return new ResponseEntity<CabinetDO>(
		shouldShowCreatedResourceInResponse() ? newCabinet : null,
		responseHeaders, HttpStatus.CREATED);
    }

    /**
     * @param typeName
     * @param id
     * @param cabinetDO
     * @return
     */
    @RequestMapping(value = "/cabinets/{type}/{id:.+}", method = RequestMethod.POST)
    @ResponseBody
    public ResponseEntity<CabinetDO> updateCabinet(
	    @PathVariable("type") String typeName,
	    @PathVariable("id") String id, @RequestBody CabinetDO cabinetDO) {
	DataValidationUtils.validateObjectId(new ObjectId(id), validator);
	// The path id overrides any id in the body.
	cabinetDO.setId(id);
	// Updates go through the folder service, as cabinets are handled as folders here.
	folderService.update(cabinetDO);
	return new ResponseEntity<CabinetDO>(
		shouldShowCreatedResourceInResponse() ? service.findById(id,
			getCommonParams()) : null, new HttpHeaders(),
		HttpStatus.OK);
    }

    /**
     * @param typeName
     * @param id
     * @param request
     */
    @RequestMapping(value = "/cabinets/{type}/{id:.+}", method = RequestMethod.DELETE)
    @ResponseBody
    public void deleteCabinet(@PathVariable("id") String id,
	    @PathVariable("type") String typeName, HttpServletRequest request) {

	DataValidationUtils.validateObjectId(new ObjectId(id), validator);
	// Called for its side effect of checking the id resolves as a cabinet before the folder
	// delete; the result is discarded.
	service.findById(id, getCommonParams());
	folderService.deleteFolder(id);
    }
    
    /**
     * get fragment per cabinet
     * @param typeName
     * @param id
     * @param fragmentName
     * @return
     */
    @RequestMapping(value = "/cabinets/{typeName}/{id}/fragments/{fragmentName}", method = RequestMethod.GET)
    @ResponseBody
    public BaseDO getFragmentFrom(@PathVariable("typeName") String typeName, @PathVariable("id") String id, @PathVariable("fragmentName") String fragmentName) {
    	
    	// Unlike other mappings this path has no dot-allowing pattern, so an id containing a dot
    	// may be cut at the dot before validation.
    	DataValidationUtils.validateObjectId(new ObjectId(id), validator);
    	
    	logger.info("GET aspect : {}, ID is {}", fragmentName, id);
    	BaseDO businessDataDO = fragmentDataService.getFragmentByFolderID(id, typeName, fragmentName, getCommonParams());
    	
    	return businessDataDO;
    }

    /**
     * clone a input stream so that we can use it when creating a doc
     */
    private InputStream cloneInputStream(ContentDO contentDO)
	    throws IOException {
	// Reads the whole stream into memory so the copy outlives the source stream, which is closed
	// here.
	ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
	IOUtils.copy(contentDO.getContent(), byteStream);
	if (contentDO.getContent() != null) {
	    // In this case we've populated the InputStream from the
	    // source file, so we need to clean up.
	    contentDO.getContent().close();
	}
	InputStream clonedContentStream = new ByteArrayInputStream(
		byteStream.toByteArray());
	return clonedContentStream;
    }

}
