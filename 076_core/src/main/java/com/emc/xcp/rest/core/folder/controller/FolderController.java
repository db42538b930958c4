package com.emc.xcp.rest.core.folder.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.bo.service.FragmentDataService;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.FolderDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.content.service.ContentService;
import com.emc.xcp.rest.core.folder.service.FolderService;
import com.emc.xcp.rest.core.validation.ObjectId;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Folder REST endpoints; ids in paths are checked with the injected validator before any service
 * call.
 */
@Controller
public class FolderController extends BaseController {

  private static final Logger logger = LoggerFactory.getLogger(FolderController.class);
  /**
   * Path template segment; ".+" lets the id hold dots and slashes that the default segment pattern
   * would cut off or reject.
   */
  private static final String folderIdRegEx = "{id:.+}";

  @Autowired
  Validator validator;
  @Autowired
  private FolderService service;
  @Autowired
  private ContentService contentService;
  @Autowired
  private DefinitionDao dao;

  @Autowired
  private FragmentDataService fragmentDataService = null;

  /**
   * Creates a new folder
   * 
   * @param type folder type name
   * @param folderDO instance to create
   * @param request servlet request
   * @param response servlet response
   * @return response entity contains base instance of the folder created
   */
  @RequestMapping(value = "/folders/{type}", method = RequestMethod.POST)
  public ResponseEntity<BaseDO> create(@PathVariable("type") String type,
      @RequestBody FolderDO folderDO, HttpServletRequest request, HttpServletResponse response) {

    // Any parent location sent in the body is cleared, so this endpoint never creates a folder
    // under a client-chosen parent.
    folderDO.setLocationId(null);

    String id = service.create(folderDO);

    HttpHeaders responseHeaders = new HttpHeaders();
    responseHeaders.set(
        "Location",
        String.format("%s://%s:%s%s/folders/%s/%s", request.getScheme(), request.getServerName(),
            request.getServerPort(), request.getContextPath(), type, id));

    // The created folder is fetched again only when the response should include it; otherwise the
    // body is null and only Location is set.
    return new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse() ? service.findById(id,
        getCommonParams()) : null, responseHeaders, HttpStatus.CREATED);
  }

  /**
   * this api to create folder, new content object or to move or copy the folder
   * 
   * @param folderId parent folder id
   * @param type type of object to create
   * @param baseDO basic instance type sent within the body
   * @param request servlet request
   * @param response servlet response
   */
  @SuppressWarnings("null")
  @RequestMapping(value = "/folders/{type}/{id:.+}/objects", method = RequestMethod.POST)
  public ResponseEntity<BaseDO> create(@PathVariable("id") String folderId,
      @PathVariable("type") String type, @RequestBody BaseDO baseDO, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    // The second ObjectId argument is set the same way here as in the update, delete and children
    // endpoints, and unlike the plain single-folder and fragment lookups.
    DataValidationUtils.validateObjectId(new ObjectId(folderId, true), validator);
    String id = null;
    // May be null for an unknown type name; both the ContentDO branch and the folder-type branch
    // test it first.
    BaseTypeDefinitionDO objectType = dao.locateTypeByTypeName(baseDO.getTypeName());

    // Folder move and copy end points
    if (baseDO instanceof FolderDO && ((FolderDO) baseDO).getSourceFolderId() != null
        && ((FolderDO) baseDO).getChildObjId() != null) {

      FolderDO folderDO = (FolderDO) baseDO;
      // The path id becomes the destination folder on the move request.
      folderDO.setId(folderId);
      service.move(folderDO);

      HttpHeaders responseHeaders = new HttpHeaders();
      // Location points at the moved child, built as context/category/typeName/childId from the
      // fields the client sent.
      StringBuffer location = new StringBuffer(Utils.getRequestContextPath());
      location.append("/" + folderDO.getChildObjCategory());
      location.append("/" + folderDO.getChildObjTypeName());
      location.append("/" + folderDO.getChildObjId());
      BaseDO folderObj = service.findObjectById(folderDO.getChildObjId());
      responseHeaders.set("Location", location.toString());
      return new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse() ? folderObj : null,
          responseHeaders, HttpStatus.CREATED);

    } else if (baseDO instanceof FolderDO && ((FolderDO) baseDO).getChildObjId() != null) {

      FolderDO folderDO = (FolderDO) baseDO;
      folderDO.setId(folderId);
      // A copy makes a new object, so Location uses the id returned by the copy, not the source
      // child id.
      BaseDO newObj = service.copy(folderDO);

      HttpHeaders responseHeaders = new HttpHeaders();
      StringBuffer location = new StringBuffer(Utils.getRequestContextPath());
      location.append("/" + folderDO.getChildObjCategory());
      location.append("/" + folderDO.getChildObjTypeName());
      location.append("/" + newObj.getId());
      // The result of this lookup is discarded; the body returns the copy instead.
      service.findById(folderId, getCommonParams());
      responseHeaders.set("Location", location.toString());
      return new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse() ? newObj : null,
          responseHeaders, HttpStatus.CREATED);
    }

    else if (baseDO instanceof ContentDO) {
      ContentDO content = (ContentDO) baseDO;

      // Shareable types with no source are created without content; every other content needs a
      // non-blank source.
      if (objectType != null && objectType.isShareable() && content.getSource() == null) {
        content.setLocationId(folderId);
        id = contentService.createContentlessObject(content);
      } else {
        boolean isImport = false;
        String source = content.getSource();
        if (StringUtils.isBlank(source)) {
          throw new ValidationException("E_CONTENT_SOURCE_IS_MANDATORY",
              messages.getMessage("E_CONTENT_SOURCE_IS_MANDATORY"));
        }
        // A source with a slash is reduced to its last segment; it counts as an import only when
        // it starts with "files/". For example "files/abc" becomes an import of "abc", while
        // "x/abc" is treated as a template id "abc".
        if (source.lastIndexOf("/") != -1) {
          isImport = source.startsWith("files/");
          source = source.substring(source.lastIndexOf("/") + 1);
        }
        // This must run before create, because it sets the content stream and format that creation
        // uses.
        updateContentProperties(baseDO, content, source, isImport);
        content.setLocationId(folderId);
        id = contentService.create(content);
        // end create object section

        if (content.getContent() != null) {
          // The stream is closed after creation, so it must not be read again once create returns.
          content.getContent().close();
        }
      }

      StringBuffer location = new StringBuffer(Utils.getRequestContextPath());
      location.append("/contents/");
      location.append(content.getTypeName());
      // The separator is added only if the id has none, so ids starting with "/" do not give a
      // double slash.
      if (!id.startsWith("/"))
        location.append("/");
      location.append(id);

      HttpHeaders responseHeaders = new HttpHeaders();
      responseHeaders.set("Location", location.toString());

      return new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse() ? contentService
          .findById(id, getCommonParams()) : null, responseHeaders, HttpStatus.CREATED);

    } else if (objectType != null && StringUtils.equals("folder-type", objectType.getType())) {

      // A generic body whose type resolves to a folder type becomes a new child folder of the path
      // folder; only type, properties and fragments are copied.
      FolderDO folder = new FolderDO();
      folder.setLocationId(folderId);
      folder.setTypeName(baseDO.getTypeName());
      folder.setProperties(baseDO.getProperties());
      folder
          .setFragmentNameToFragmentAttributesMap(baseDO.getFragmentNameToFragmentAttributesMap());

      id = service.create(folder);
      HttpHeaders responseHeaders = new HttpHeaders();
      // The format keeps its slash count in step with the id: "/%s" for plain ids, "%s" for ids
      // that start with "/".
      StringBuffer format = new StringBuffer("%s://%s:%s%s/folders/%s");
      if (!id.startsWith("/"))
        format.append("/%s");
      else
        format.append("%s");

      responseHeaders.set(
          "Location",
          String.format(format.toString(), request.getScheme(), request.getServerName(),
              request.getServerPort(), request.getContextPath(), folder.getTypeName(), id));

      request.setAttribute("type-name", baseDO.getTypeName());
      return new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse() ? service.findById(id,
          getCommonParams()) : null, responseHeaders, HttpStatus.CREATED);
    }
    // A body that fits none of the branches, such as an unknown or non-folder type, creates nothing
    // and is refused with its type name.
    throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"),
        baseDO.getTypeName(), null);
  }

  /**
   * For an import, only the format is set, from the content-type property if present. Otherwise
   * sourceID is a template: its bytes are copied in and the format comes from the property or,
   * failing that, the template's own type.
   */
  private void updateContentProperties(BaseDO baseDO, ContentDO content, String sourceID,
      boolean isImport) {
    if (isImport) {
      logger.debug("creating the file object from the imported file.");
      PropertyDO property = baseDO.getProperty(CommonFields.CONTENT_TYPE.getName());
      if (property != null) {
        content.setContentFormat(property.getValue());
      }
    } else {
      logger.debug("creating the file object template.");
      ContentDO temp = contentService.download(sourceID);
      try {
        // The template stream is buffered into memory so it can be closed at once; a copy failure
        // is only logged, leaving the content without a stream.
        InputStream clonedContentStream = cloneInputStream(temp);
        content.setContent(clonedContentStream);
      } catch (IOException e) {
        logger.error(e.getMessage(), e);
      }
      PropertyDO p = baseDO.getProperty(CommonFields.CONTENT_TYPE.getName());
      if (p != null) {
        content.setContentFormat(p.getValue());
      } else {
        ContentDO template = contentService.findById(sourceID, getCommonParams());
        content.setContentFormat(template.getContentType());

      }
      // The source is cleared once its bytes are copied, so the create call does not treat it as a
      // reference.
      content.setSource(null);
    }
  }

  /**
   * Reads the whole stream into a byte array and closes the original; memory use equals the
   * template size.
   */
  private InputStream cloneInputStream(ContentDO contentDO) throws IOException {
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    IOUtils.copy(contentDO.getContent(), byteStream);
    if (contentDO.getContent() != null) {
      contentDO.getContent().close();
    }
    InputStream clonedContentStream = new ByteArrayInputStream(byteStream.toByteArray());
    return clonedContentStream;
  }

  /**
   * Updates a Folder
   * 
   * @param typeName folder type name
   * @param id specific Folder ID
   * @param folderDO {@link FolderDO} instance to be set as Folder
   * @return {@link ResponseEntity} updated instance of the Folder
   */
  @RequestMapping(value = "/folders/{type}/" + folderIdRegEx, method = RequestMethod.POST)
  @ResponseBody
  public ResponseEntity<BaseDO> updateFolder(@PathVariable("type") String typeName,
      @PathVariable("id") String id, @RequestBody FolderDO folderDO) {

    DataValidationUtils.validateObjectId(new ObjectId(id, true), validator);
    // The path id overrides any id in the body, so the body cannot redirect the update.
    folderDO.setId(id);
    service.update(folderDO);
    return new ResponseEntity<BaseDO>(shouldShowCreatedResourceInResponse() ? service.findById(id,
        getCommonParams()) : null, new HttpHeaders(), HttpStatus.OK);
  }

  /**
   * Gets all Folders of a given type
   * 
   * @param typeName type of the required Folders
   * @return {@link InstanceCollection} of Folders found by the typeName
   */
  @RequestMapping(value = "/folders/{type}", method = RequestMethod.GET)
  @ResponseBody
  public InstanceCollection findFoldersByType(@PathVariable("type") String typeName) {
    Page<BaseDO> result = service.findTypeInstances(typeName, getCommonParams());
    return new InstanceCollection(typeName, result);

  }

  /**
   * Finds folder by id
   * 
   * @param id
   * @return {@link BaseDO} folder with the specified id
   */
  @RequestMapping(value = "/folders/{type}/" + folderIdRegEx, method = RequestMethod.GET)
  @ResponseBody
  public BaseDO findFolderById(@PathVariable("id") String id, @PathVariable("type") String typeName) {

    DataValidationUtils.validateObjectId(new ObjectId(id), validator);
    BaseDO folderDO = service.findById(id, getCommonParams());
    return folderDO;
  }

  /**
   * Finds folder childrens
   * 
   * @param id folder id
   * @return {@link InstanceCollection} of folder childrens
   */
  @RequestMapping(value = "/folders/{type}/" + folderIdRegEx + "/objects", method = RequestMethod.GET)
  @ResponseBody
  public InstanceCollection findFolderChildrens(@PathVariable("id") String id,
      @PathVariable("type") String typeName) {
    DataValidationUtils.validateObjectId(new ObjectId(id, true), validator);
    Page<BaseDO> result = service.findFolderChildrens(id, getCommonParams());
    return new InstanceCollection(typeName, result);
  }

  /**
   * Finds folder by path
   * 
   * @param path folder path
   * @return {@link BaseDO} folder object of the path
   */
  @RequestMapping(value = "/folders/{type}", method = RequestMethod.GET, params = {"path"})
  @ResponseBody
  public BaseDO findFolderByPath(@RequestParam("path") String path,
      @PathVariable("type") String typeName) {
    // Only the attribute view from the common params is used; the type path variable is ignored.
    return service.findByPath(path, getCommonParams().getAttributeView());
  }

  /**
   * Delete folder by id
   * 
   * @param id folder id
   */
  @RequestMapping(value = "/folders/{type}/" + folderIdRegEx, method = RequestMethod.DELETE)
  @ResponseBody
  public void deleteFolder(@PathVariable("id") String id, @PathVariable("type") String typeName,
      HttpServletRequest request) {
    DataValidationUtils.validateObjectId(new ObjectId(id, true), validator);
    BaseDO folderDO = service.findById(id, getCommonParams());
    // The delete is refused when the path type differs from the stored type of the folder, so a
    // folder cannot be removed through the wrong type URL.
    if (!typeName.equals(folderDO.getTypeName())) {
      String msg =
          messages.getMessage("E_PATH_AND_TYPE_UNMATHCED",
              new String[] {typeName, folderDO.getTypeName()});
      throw new ValidationException("E_PATH_AND_TYPE_UNMATHCED", msg, folderDO.getTypeName(), null);
    }
    service.deleteFolder(id);
  }

  /**
   * Gets breadcrumb of the hierarchy till the required folderId with metadata. Used by clients to
   * create breadcrumb navigation UI component
   * 
   * @param id folder id to get breadcrumbs for
   * @param request servlet request
   * @return {@link InstanceCollection} with all traversed folder nodes
   */
  @RequestMapping(value = "/folders/{type}/{id}/breadcrumb", method = RequestMethod.GET)
  @ResponseBody
  public InstanceCollection getBreadcrumb(@PathVariable("id") String id, HttpServletRequest request) {
    DataValidationUtils.validateObjectId(new ObjectId(id, true), validator);
    // The ancestors are copied into a new list and labelled with the built-in folder type whatever
    // the path type is.
    return new InstanceCollection(BuiltInType.FOLDER.value(), new ArrayList<BaseDO>(
        service.getFolderAncestors(id, getCommonParams().getAttributeView())));
  }

  /**
   * Gets an existing folder and returns defined fragment from the folder.
   * 
   * @param typeName
   * @param id
   * @param fragmentName
   * @return the fragment of the folder
   */
  @SuppressWarnings("unchecked")
  @RequestMapping(value = "/folders/{typeName}/{id}/fragments/{fragmentName}", method = RequestMethod.GET)
  @ResponseBody
  public BaseDO getFragmentFrom(@PathVariable("typeName") String typeName,
      @PathVariable("id") String id, @PathVariable("fragmentName") String fragmentName) {

    // This check uses the same single-argument ObjectId form as findFolderById.
    DataValidationUtils.validateObjectId(new ObjectId(id), validator);
    logger.info("GET aspect : {}, ID is {}", fragmentName, id);
    @SuppressWarnings("rawtypes")
    BaseDO businessDataDO =
        this.fragmentDataService.getFragmentByFolderID(id, typeName, fragmentName,
            this.getCommonParams());
    return businessDataDO;
  }



}
