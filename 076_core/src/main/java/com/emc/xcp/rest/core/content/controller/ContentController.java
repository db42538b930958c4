/*
 * Exposes content objects and uploaded files over HTTP: it lists, creates, reads, updates,
 * deletes, locks, versions and downloads stored content, and takes file uploads into a temporary
 * area. Uploads arrive either as whole multipart files, which are stored at once, or as resumable
 * uploads. A resumable upload first registers file metadata and then receives byte ranges through
 * the ranges endpoint, which writes them into a staging file named by the file id. Most handlers
 * delegate to ContentService and turn its ids into Location headers under the request context
 * path. The common request parameters from BaseController decide paging, lock retention and
 * whether created resources are echoed back.
 */
package com.emc.xcp.rest.core.content.controller;

import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.bo.service.FragmentDataService;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.commons.utils.HtmlAndRichTextSanitizer;
import com.emc.xcp.rest.core.commons.utils.KeyGenerationUtils;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.content.service.ContentService;
import com.emc.xcp.rest.core.content.upload.ByteRange;
import com.emc.xcp.rest.core.content.upload.RangeFormatException;
import com.emc.xcp.rest.core.content.upload.ResumableInfo;
import com.emc.xcp.rest.core.content.upload.ResumableInfoStorage;
import com.emc.xcp.rest.core.validation.ObjectId;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Validator;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.lang.StringUtils;
import org.cyberneko.html.parsers.DOMParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

@Controller
public class ContentController extends BaseController
{
    private static final Logger logger = LoggerFactory
            .getLogger(ContentController.class);

    /**
     * The regular expression ".+" in this path variable makes Spring capture the whole id,
     * including any dots, instead of cutting off a trailing part as a file extension.
     */
    private static final String contentIdRegEx = "{rObjectId:.+}";

    /**
     * Uses the same ".+" capture as contentIdRegEx, so a file uuid containing dots reaches the
     * handlers unchanged.
     */
    private static final String uuidRegEx = "{uuid:.+}";

    /**
     * Property names under which each upload's original file name and MIME type are stored on the
     * temporary content object.
     */
    private static final String FILE_ORIGINAL_NAME = "file.original.name";

    private static final String FILE_CONTENT_TYPE = "file.mime.type";

    /**
     * Compared as a prefix, so a multipart part typed "text/html; charset=ISO-8859-1" still counts
     * as HTML.
     */
    private static final String HTML_CONTENT_TYPE = "text/html";

    /**
     * Header that each chunk request to the ranges endpoint must carry; without it the request is
     * rejected with a validation error.
     */
    private static final String CONTENT_RANGE_HEADER = "Content-Range";

    @Autowired
    private ContentService service;

    @Autowired
    Validator validator;

    @Autowired
    protected ServerConfigurationService serverConfig;

    @Autowired
    private FragmentDataService fragmentDataService = null;

    /**
     * Keeps per-file resumable upload state across requests: file info saved at registration,
     * ranges added per chunk, and removal once the upload is complete.
     */
    @Autowired
    ResumableInfoStorage resumableInfoStorage;

    @Autowired
    private DefinitionDao dao;

    @RequestMapping(value = "/contents/{typeName}", method = RequestMethod.GET)
    public @ResponseBody
    InstanceCollection findTypeInstances (@PathVariable("typeName") String typeName,
            HttpServletRequest request)
    {
        // The common parameters from the base controller carry the paging settings that shape the
        // returned page.
        Page<BaseDO> result = service.findTypeInstances(typeName,
                getCommonParams());
        return new InstanceCollection(typeName, result);
    }

    @RequestMapping(value = "/files", method = RequestMethod.POST, consumes = "multipart/form-data")
    public @ResponseBody
    ResponseEntity<InstanceCollection> upload (
            MultipartHttpServletRequest request) throws Exception
    {
        // Picks the handler: resumable requests only register file metadata and return ids, while
        // ordinary requests store each part's bytes immediately.
        boolean isResumableUploadRequest = Utils.isResumableFileUploadRequest();

        LinkedList<BaseDO> result = null;

        if (!isResumableUploadRequest)
        {
            result = handleMultipartRequestWithContent(request);
        }
        else
        {
            result = handleResumableUploadRequest(request);
        }

        StringBuilder buffer = new StringBuilder();
        // Builds a comma-joined list of file URLs, for example "ctx/files/a,ctx/files/b" for ids a
        // and b; only the single-file case uses it.
        for (BaseDO baseDO : result)
        {
            buffer.append(Utils.getRequestContextPath());
            buffer.append("/files/");
            buffer.append(baseDO.getId());
            buffer.append(",");
        }

        if (buffer.length() > 0)
        {
            // remove last comma
            buffer.replace(buffer.length() - 1, buffer.length(), "");
        }

        HttpStatus status = HttpStatus.ACCEPTED;
        HttpHeaders responseHeaders = new HttpHeaders();
        // Exactly one stored file gives 201 Created with a Location header. Zero files, or two or
        // more, give 202 Accepted with no Location, even though the body still lists every entry.
        if (result.size() == 1)
        {
            responseHeaders.set("Location", buffer.toString());
            status = HttpStatus.CREATED;
        }

        // Turns off the inline flag on the shared request parameters before the collection is
        // serialized.
        Utils.getCommonParams().setInline(false);

        return new ResponseEntity<InstanceCollection>(new InstanceCollection(
                "", result), responseHeaders, status);
    }

    @RequestMapping(value = "/files/{fileId}/ranges", method = RequestMethod.POST, consumes = "application/octet-stream")
    public @ResponseBody
    ResponseEntity<String> uploadFileChunks (
            @PathVariable("fileId") String fileId,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {

        String contentRange = request.getHeader(CONTENT_RANGE_HEADER);

        // A missing header and a header that ByteRange cannot parse both produce the same
        // validation error, with the raw header value as the message argument.
        if (contentRange == null)
        {
            throw new ValidationException("E_INAVALID_CONTENT_RANGE_HEADER",
                    messages.getMessage("E_INAVALID_CONTENT_RANGE_HEADER",
                            new Object[] { contentRange }));
        }
        ByteRange byteRange = null;
        try
        {
            byteRange = ByteRange.parseContentRange(contentRange);
        }
        catch (RangeFormatException rangeException)
        {
            throw new ValidationException("E_INAVALID_CONTENT_RANGE_HEADER",
                    messages.getMessage("E_INAVALID_CONTENT_RANGE_HEADER",
                            new Object[] { contentRange }));
        }

        logger.debug("Content range header value: " + contentRange + " for "
                + fileId);

        // The range bounds are narrowed to int for the stored chunk info. The file seek below uses
        // the original long start instead.
        int start = (int) byteRange.getStart();

        int end = (int) byteRange.getEnd();

        // The chunk size is the plain difference of the parsed bounds; for example, start 1000 and
        // end 2000 give a chunk size of 1000.
        int chunkSize = end - start;

        logger.debug("Start: " + start + " end: " + end + " for " + fileId);

        ResumableInfo resumableInfo = new ResumableInfo();

        resumableInfo.setStartPosition(start);
        resumableInfo.setChunkSize(chunkSize);
        resumableInfo.setIdentifier(fileId);
        resumableInfo.setEndPosition(end);
        resumableInfo.setTotalSize(byteRange.getTotalFileSize());

        // The id becomes a file name under the staging directory, so it is checked before any path
        // is built. Ids with separators or dot names never reach the file system.
        if (!isSingleFileName(fileId))
        {
            throw new IllegalArgumentException("Invalid file id: " + fileId);
        }

        String fileTempPath = new File(serverConfig.getContentStagingLocation()
                + fileId).getAbsolutePath();

        // Mode "rw" creates the staging file on the first chunk and reopens it for later chunks,
        // so chunks can arrive in any order and each lands at its own offset.
        RandomAccessFile raf = new RandomAccessFile(fileTempPath, "rw");

        try
        {
            logger.debug("Start( file seek position): " + start + " end: "
                    + end + " for " + fileId);

            // Positions the write at the range start so that out-of-order chunks fill the correct
            // region of the file.
            raf.seek(byteRange.getStart());

            saveChunkToFile(request, raf);
        }
        finally
        {
            raf.close();
        }

        // The chunk is recorded only after its bytes are written and the file is closed, so the
        // reported ranges never include a failed write.
        resumableInfoStorage.addUploadedChunks(resumableInfo);

        HttpHeaders resposneHeaders = new HttpHeaders();

        // The Range response header tells the client which ranges the storage now holds for this
        // identifier, letting it resume from the gaps.
        resposneHeaders.add("Range",
                resumableInfoStorage.getUploadRangesAsString(resumableInfo));

        // Once the storage reports that the staged file is complete, the tracking entry is
        // dropped. The staged file itself is not touched here.
        if (resumableInfoStorage.checkIfUploadFinished(resumableInfo,
                serverConfig.getContentStagingLocation()))
        {
            resumableInfoStorage.remove(resumableInfo.getIdentifier());
        }
        return new ResponseEntity<String>("", resposneHeaders,
                HttpStatus.NO_CONTENT);

    }

    @RequestMapping(value = "/files/" + uuidRegEx, method = RequestMethod.GET)
    public @ResponseBody
    void download (@PathVariable("uuid") String uuid,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // Downloads from temporary content, which skips ETag handling and always streams the raw
        // bytes.
        download(null, uuid, request, response, true, null, false);
    }

    @RequestMapping(value = "/files/" + uuidRegEx, method = RequestMethod.DELETE)
    public @ResponseBody
    void delete (@PathVariable("uuid") String uuid, HttpServletRequest request,
            HttpServletResponse response) throws IOException
    {
        // Removes the temporary upload; the all-versions flag plays no part on the temporary path.
        deletePO(null, uuid, true, true);
    }

    @RequestMapping(value = "/contents/{typeName}", method = RequestMethod.POST)
    public @ResponseBody
    ResponseEntity<ContentDO> create (
            @PathVariable("typeName") String typeName,
            @RequestBody ContentDO content, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {
        // Any location sent by the client is discarded; only the first value of the i_folder_id
        // property can set it.
        content.setLocationId(null);
        content.setTypeName(typeName);
        String id = null;
        BaseTypeDefinitionDO definitionDO = dao
                .locateTypeByTypeName(content.getTypeName());
        PropertyDO folder = content.getProperty("i_folder_id");
        if (folder != null && folder.getValues() != null
                && folder.getValues().size() > 0)
        {
            content.setLocationId((String) folder.getValues().get(0));
        }
        // A shareable type whose request has no source is created without content. Every other
        // case goes through the normal create, and the request's content stream is closed
        // afterwards.
        if (definitionDO.isShareable() && content.getSource() == null)
        {
            id = service.createContentlessObject(content);
        }
        else
        {
            id = service.create(content);
            if (content.getContent() != null)
            {
                content.getContent().close();
            }
        }
        // The Location is built from the path type name and the new id, for example
        // "ctx/contents/my_doc/0900abc".
        StringBuffer location = new StringBuffer(Utils.getRequestContextPath());
        location.append("/contents");
        location.append("/");
        location.append(typeName);
        location.append("/");
        location.append(id);
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.set("Location", location.toString());
        // The created object is fetched again and returned only when the common parameters ask for
        // it; otherwise the body is null and the client follows Location.
        return new ResponseEntity<ContentDO>(
                shouldShowCreatedResourceInResponse() ? service.findById(id,
                        getCommonParams()) : null, responseHeaders,
                HttpStatus.CREATED);
    }

    @RequestMapping(value = "/contents/{typeName}/" + contentIdRegEx, method = RequestMethod.GET)
    public @ResponseBody
    ResponseEntity<ContentDO> findById (
            @PathVariable("typeName") String typeName,
            @PathVariable("rObjectId") String rObjectId,
            HttpServletRequest request)
    {

        ContentDO result = service.findById(rObjectId, getCommonParams());

        return new ResponseEntity<ContentDO>(result, HttpStatus.OK);
    }

    /**
     * Shared by all download endpoints. Temporary content is fetched directly. Stored content gets
     * a weak ETag first, and when the ETag matches If-None-Match the handler answers 304 with no
     * body. The bytes are then sent either raw as an attachment or as a base64 data URI in plain
     * text.
     */
    private void download (String type, String uri,
            HttpServletRequest request, HttpServletResponse response,
            boolean fromTempContent, String eTagString, boolean base64Encoded)
            throws IOException
    {
        ContentDO content = null;

        if (fromTempContent)
        {
            content = service.downloadTemporaryContent(uri);
        }
        else
        {
            // The ETag digest is computed from the service's ETag object. A digest "abc" becomes
            // the token W/"abc", and the If-None-Match value must equal this exact string to count
            // as a match.
            Object[] eTag = service.getETagObject(uri);
            String digest = KeyGenerationUtils.makeDigest(eTag);
            String newToken = String.format("W/\"%s\"", digest);

            // The ETag header is set before the comparison, so a 304 response also carries the
            // current token.
            response.setHeader("ETag", newToken);

            if (!StringUtils.isEmpty(eTagString) && eTagString.equals(newToken))
            {
                response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
                return;
            }
            content = service.download(uri);
        }

        if (!base64Encoded)
        {
            // Raw download: the response uses a 32 KB buffer, and a blank stored content type
            // falls back to application/octet-stream.
            response.setBufferSize(32 * 1024);
            if (StringUtils.isBlank(content.getContentType()))
            {
                response.setContentType("application/octet-stream");
            }
            else
            {
                response.setContentType(content.getContentType());
            }
            try
            {
                String contentDisposition = null;
                if (content.getFileName() != null)
                {
                    // The file name is encoded according to the User-Agent before it is quoted
                    // into the header. Content without a file name gets a bare "attachment".
                    contentDisposition = String.format(
                            "attachment; filename=\"%s\"",
                            Utils.encodeFileName(
                                    request.getHeader("User-Agent"),
                                    content.getFileName(), false));
                }
                else
                {
                    contentDisposition = "attachment";
                }
                response.setHeader("Content-Disposition",
                        contentDisposition);
            }
            catch (UnsupportedEncodingException e)
            {
            }

            try
            {

                IOUtils.copy(content.getContent(), response.getOutputStream());

            }
            finally
            {
                // The content stream is closed whether or not the copy succeeds.
                if (content.getContent() != null)
                {
                    content.getContent().close();
                }
            }
        }
        else
        {
            try
            {
                // Base64 mode reads the whole content into memory and writes "data:" + type +
                // ";base64," followed by the encoded bytes; for example, a PNG yields
                // "data:image/png;base64,iVBOR...".
                response.setContentType("text/plain");
                String prefix = "data:" + content.getContentType()
                        + ";base64,";
                byte[] prefixBytes = prefix.getBytes(Charset.forName("UTF-8"));
                byte[] bytes = IOUtils.toByteArray(content.getContent());
                byte[] encoded = Base64.encodeBase64(bytes);
                response.getOutputStream().write(prefixBytes);
                response.getOutputStream().write(encoded);
            }
            finally
            {
                if (content.getContent() != null)
                {
                    content.getContent().close();
                }
            }
        }
    }

    @RequestMapping(value = { "/contents/{typeName}/" + contentIdRegEx + "/media",
            "/lw-contents/{typeName}/" + contentIdRegEx + "/media" }, method = RequestMethod.GET)
    public @ResponseBody
    void download (@PathVariable("typeName") String typeName,
            @PathVariable("rObjectId") String rObjectId,
            @RequestHeader(value = "If-None-Match", required = false) String noneMatchStr,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // Raw media download of stored content, honouring If-None-Match.
        download(typeName, rObjectId, request, response, false, noneMatchStr,
                false);
    }

    @RequestMapping(value = { "/contents/{typeName}/" + contentIdRegEx + "/base64",
            "/lw-contents/{typeName}/" + contentIdRegEx + "/base64" }, method = RequestMethod.GET)
    public @ResponseBody
    void downloadbase64 (@PathVariable("typeName") String typeName,
            @PathVariable("rObjectId") String rObjectId,
            @RequestHeader(value = "If-None-Match", required = false) String noneMatchStr,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // Same as the media endpoint, but the body is a base64 data URI instead of an attachment.
        download(typeName, rObjectId, request, response, false, noneMatchStr,
                true);
    }

    @RequestMapping(value = "/contents/{typeName}/" + contentIdRegEx, method = RequestMethod.POST)
    public @ResponseBody
    ResponseEntity<ContentDO> update (
            @PathVariable("typeName") String typeName,
            @PathVariable("rObjectId") String id,
            @RequestBody ContentDO content) throws Exception
    {
        // The id from the path overrides any id in the request body, so the update targets the
        // URL's object.
        content.setId(id);

        service.update(content);

        return new ResponseEntity<ContentDO>(
                shouldShowCreatedResourceInResponse() ? service.findById(id,
                        getCommonParams()) : null, new HttpHeaders(),
                HttpStatus.OK);
    }

    @RequestMapping(value = {
            "/contents/{type}/" + contentIdRegEx + "/lock",
            "/lw-contents/{type}/" + contentIdRegEx + "/lock" }, method = RequestMethod.POST)
    public @ResponseBody
    ResponseEntity<ContentDO> checkOut (
            @PathVariable("rObjectId") String rObjectId,
            @PathVariable("type") String type, HttpServletRequest request,
            HttpServletResponse response)
    {
        // Get Resource Type
        String category = (String) request.getAttribute("type-category");
        // The request attribute "type-category" decides whether the re-read object is looked up as
        // lw-contents or as ordinary contents. Any value other than "lw-contents" selects the
        // contents category.
        ResourceRuntimeCategory cat = ResourceRuntimeCategory.CONTENTS_CATEGORY;
        if (category.equals("lw-contents"))
        {
            cat = ResourceRuntimeCategory.LW_CONTENTS;
        }
        // The object is locked first and read afterwards, so the response reflects the lock state.
        service.checkout(rObjectId);
        return new ResponseEntity<ContentDO>(service.findById(rObjectId,
                getCommonParams(), cat), HttpStatus.OK);
    }

    @RequestMapping(value = {
            "/contents/{type}/" + contentIdRegEx + "/lock",
            "/lw-contents/{type}/" + contentIdRegEx + "/lock" }, method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseEntity<ContentDO> cancelCheckOut (
            @PathVariable("rObjectId") String rObjectId,
            @PathVariable("type") String type)
    {
        // Unlocks the object and answers 200 with an empty body.
        service.cancelCheckout(rObjectId);
        return new ResponseEntity<ContentDO>(HttpStatus.OK);
    }

    @RequestMapping(value = {
            "/contents/{type}/" + contentIdRegEx + "/versions",
            "/lw-contents/{type}/" + contentIdRegEx + "/versions" }, method = RequestMethod.GET)
    public @ResponseBody
    InstanceCollection getAllVersions (
            @PathVariable("type") String type,
            @PathVariable("rObjectId") String rObjectId,
            HttpServletRequest request)
    {
        Page<BaseDO> results = service.getVersionHistory(rObjectId,
                getCommonParams());
        return new InstanceCollection(type, results);
    }

    @RequestMapping(value = "/contents/{typeName}/" + contentIdRegEx + "/versions", method = RequestMethod.POST)
    public @ResponseBody
    ResponseEntity<ContentDO> checkIn (
            @PathVariable("typeName") String typeName,
            @PathVariable("rObjectId") String rObjectId,
            @RequestParam(value = "version-policy", defaultValue = "none") String versionPolicy,
            @RequestBody ContentDO content) throws Exception
    {
        CheckinPolicy policy = null;
        // The policy is matched without regard to case against four names. The default "none", and
        // any other value, is rejected with a validation error, so a check-in must always name a
        // policy.
        if (StringUtils.equalsIgnoreCase("current-version",
                versionPolicy))
        {
            policy = CheckinPolicy.SAME_VERSION;
        }
        else if (StringUtils
                .equalsIgnoreCase("next-minor", versionPolicy))
        {
            policy = CheckinPolicy.NEXT_MINOR;
        }
        else if (StringUtils
                .equalsIgnoreCase("next-major", versionPolicy))
        {
            policy = CheckinPolicy.NEXT_MAJOR;
        }
        else if (StringUtils.equalsIgnoreCase("branch-version",
                versionPolicy))
        {
            policy = CheckinPolicy.BRANCH_VERSION;
        }
        else
        {
            throw new ValidationException(
                    "E_ILLEGAL_VERSION_POLICY_EXPRESSION",
                    messages.getMessage(
                            "E_ILLEGAL_VERSION_POLICY_EXPRESSION",
                            new Object[] { versionPolicy }));
        }

        content.setId(rObjectId);
        content.setTypeName(typeName);
        // When the body carries a content type property, its value is used as the content format
        // for the check-in.
        PropertyDO property = content.getProperty(CommonFields.CONTENT_TYPE
                .getName());
        if (property != null)
        {
            content.setContentFormat(property.getValue());
        }
        // The service returns the id of the checked-in object, which can differ from rObjectId
        // when a new version is created. Location and the echoed body both use the returned id.
        String id = service.checkIn(content, policy, getCommonParams()
                .shouldRetainLock());

        if (content.getContent() != null)
        {
            content.getContent().close();
        }

        StringBuffer location = new StringBuffer(Utils.getRequestContextPath());
        location.append("/contents");
        location.append("/");
        location.append(typeName);
        location.append("/");
        location.append(id);
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.set("Location", location.toString());
        return new ResponseEntity<ContentDO>(
                shouldShowCreatedResourceInResponse() ? service.findById(id,
                        getCommonParams()) : null, responseHeaders,
                HttpStatus.CREATED);
    }

    private void deletePO (String typeName, String uri,
            boolean fromTempContent, boolean allVersions)
    {
        // Temporary uploads and stored content are deleted through different service calls;
        // allVersions applies only to stored content.
        if (fromTempContent)
        {
            service.deleteTemporaryContent(uri);
        }
        else
        {
            service.delete(uri, allVersions);
        }
    }

    /**
     * Reads the whole stream into a string using the given encoding, then closes the stream. A
     * null stream is not closed.
     */
    public String convertStreamToString (InputStream is, String encoding)
            throws IOException
    {
        StringWriter writer = new StringWriter();
        IOUtils.copy(is, writer, encoding);
        if (is != null)
        {
            is.close();
        }
        return writer.toString();
    }

    /**
     * Buffers all of the content in memory and returns a new stream over that copy. The original
     * stream is left consumed but open.
     */
    private InputStream cloneInputStream (ContentDO contentDO)
            throws IOException
    {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        IOUtils.copy(contentDO.getContent(), byteStream);
        InputStream clonedContentStream = new ByteArrayInputStream(byteStream
                .toByteArray());
        return clonedContentStream;
    }

    @RequestMapping(value = "/contents/{typeName}/" + contentIdRegEx, method = RequestMethod.DELETE)
    public @ResponseBody
    void delete (@PathVariable("typeName") String typeName,
            @PathVariable("rObjectId") String rObjectId,
            @RequestParam(value = "all-versions", required = false) Boolean allVersions)
    {
        // When the all-versions parameter is omitted, the server configuration supplies the
        // default.
        if (allVersions == null)
        {
            allVersions = serverConfig.deleteAllVersions();
        }
        deletePO(typeName, rObjectId, false, allVersions);
    }

    @RequestMapping(value = { "/contents/{typeName}/{id}/fragments/{fragmentName}" }, method = RequestMethod.GET)
    public @ResponseBody
    BaseDO getFragmentFrom (@PathVariable("typeName") String typeName,
            @PathVariable("id") String id,
            @PathVariable("fragmentName") String fragmentName)
    {
        // The id is validated before the fragment is looked up, so a malformed id fails with a
        // validation error instead of reaching the service.
        DataValidationUtils.validateObjectId(new ObjectId(id), validator);

        logger.info("GET aspect : {}, ID is {}", fragmentName, id);
        BaseDO businessDataDO = fragmentDataService.getFragmentByContentID(id,
                typeName, fragmentName, getCommonParams());

        return businessDataDO;
    }

    /**
     * Accepts only a bare file name: it must be non-null and non-empty, must not be "." or "..",
     * must contain no '/' or '\\', and File.getName must return it unchanged. For example,
     * "abc123" passes while "../x" and "a/b" fail.
     */
    private static boolean isSingleFileName (String name)
    {
        return name != null && name.length() > 0 && !".".equals(name)
                && !"..".equals(name) && name.indexOf('/') < 0
                && name.indexOf('\\') < 0
                && new File(name).getName().equals(name);
    }

    private void saveChunkToFile (HttpServletRequest request,
            RandomAccessFile raf) throws IOException
    {
        ServletInputStream inputStream = request.getInputStream();

        int bytesRead = 0;

        // getContentLength returns -1 when the length is unknown; in that case the loop reads
        // until end of stream.
        long content_length = request.getContentLength();

        byte[] bytes = new byte[32 * 1024];

        long readed = 0L;

        // With a known length, the loop stops once that many bytes are written or the stream ends
        // early. For example, 70000 bytes could arrive as reads of 32768, 32768 and 4464.
        while (content_length < 0 || readed < content_length)
        {

            bytesRead = inputStream.read(bytes);

            if (bytesRead < 0)
            {
                break;
            }
            raf.write(bytes, 0, bytesRead);

            readed += bytesRead;

        }

        // Closes the file here as well, so the caller's finally block runs on an already closed
        // file.
        raf.close();
    }

    /**
     * Registration step of a resumable upload. Each part creates a temporary content entry that
     * holds only the name and MIME type properties, with no bytes. The id is stored in
     * resumableInfoStorage so that chunks posted to the ranges endpoint under that id can be
     * matched to the entry.
     */
    private LinkedList<BaseDO> handleResumableUploadRequest (
            MultipartHttpServletRequest request) throws IOException
    {

        LinkedList<BaseDO> result = new LinkedList<BaseDO>();

        // A request with no file parts yields an empty list, which upload answers with 202.
        if (request.getMultiFileMap() == null
                || request.getMultiFileMap().isEmpty())
        {
            return result;
        }
        List<MultipartFile> files = null;

        // Iterates every form field name and every file under it, so several files per field each
        // get their own entry.
        for (String key : request.getMultiFileMap().keySet())
        {
            files = request.getFiles(key);

            for (MultipartFile multipartFile : files)
            {
                logger.debug("Uploaded file {} "
                        + multipartFile.getOriginalFilename());

                ContentDO contentDO = new ContentDO();
                contentDO.setTypeName("");

                // Saving content type and original filename as properties

                contentDO.addProperty(FILE_ORIGINAL_NAME).setValue(
                        multipartFile.getOriginalFilename());

                contentDO.addProperty(FILE_CONTENT_TYPE).setValue(
                        multipartFile.getContentType());

                // The temporary entry is created before the id and object name are set; those
                // fields are filled only for the response.
                String id = service.createTemporaryContent(contentDO);

                contentDO.setId(id);
                contentDO.setObjectName(multipartFile.getOriginalFilename());

                result.add(contentDO);

                if (multipartFile.getInputStream() != null)
                {
                    multipartFile.getInputStream().close();
                }

                resumableInfoStorage.saveFileInfo(id,
                        multipartFile.getOriginalFilename(),
                        multipartFile.getContentType());

            }
        }
        return result;
    }

    /**
     * Stores each multipart file's bytes as temporary content. HTML parts are sanitized first;
     * every other type is stored as received.
     */
    private LinkedList<BaseDO> handleMultipartRequestWithContent (
            MultipartHttpServletRequest request) throws IOException
    {

        LinkedList<BaseDO> result = new LinkedList<BaseDO>();

        if (request.getMultiFileMap() == null
                || request.getMultiFileMap().isEmpty())
        {
            return result;
        }
        List<MultipartFile> files = null;

        for (String key : request.getMultiFileMap().keySet())
        {
            files = request.getFiles(key);

            for (MultipartFile multipartFile : files)
            {
                logger.debug("Uploaded file {} "
                        + multipartFile.getOriginalFilename());

                ContentDO contentDO = new ContentDO();
                contentDO.setTypeName("");

                if (StringUtils.isNotEmpty(multipartFile.getContentType())
                        && StringUtils.startsWith(
                                multipartFile.getContentType(),
                                HTML_CONTENT_TYPE))
                {
                    // Detecting the charset parses and closes the stream it is given, so the
                    // sanitizing pass calls getInputStream again to get its text.
                    String charEncoding = getHTMLCharEncoding(multipartFile
                            .getInputStream());
                    String sanitizedHtml = HtmlAndRichTextSanitizer
                            .sanitizeHtmlContent(convertStreamToString(
                                    multipartFile.getInputStream(),
                                    charEncoding));
                    // The sanitized HTML is encoded back with the detected charset, so the stored
                    // bytes keep the encoding the document declares.
                    contentDO.setContent(IOUtils.toInputStream(sanitizedHtml,
                            charEncoding));
                }
                else
                {
                    contentDO.setContent(multipartFile.getInputStream());
                }

                // Saving content type and original filename as properties

                contentDO.addProperty(FILE_ORIGINAL_NAME).setValue(
                        multipartFile.getOriginalFilename());

                contentDO.addProperty(FILE_CONTENT_TYPE).setValue(
                        multipartFile.getContentType());

                String id = service.createTemporaryContent(contentDO);

                // Once the temporary entry is created, the stream is closed and cleared, so the DO
                // returned to the client carries only id, name and properties.
                if (contentDO.getContent() != null) contentDO.getContent().close();

                contentDO.setContent(null);

                contentDO.setId(id);
                contentDO.setObjectName(multipartFile.getOriginalFilename());

                result.add(contentDO);

                if (multipartFile.getInputStream() != null)
                {
                    multipartFile.getInputStream().close();
                }
            }
        }
        return result;
    }

    /**
     * Parses the HTML and looks for a charset on each META element under HTML/HEAD. A charset
     * attribute is used directly; otherwise the content attribute is split on ';' and '='. Any
     * failure, or an unsupported or blank result, falls back to UTF-8. The input stream is always
     * closed.
     */
    private static String getHTMLCharEncoding (InputStream inputStream)
            throws IOException
    {
        DOMParser parser = new DOMParser();
        String charEncoding = null;
        try
        {
            parser.parse(new InputSource(inputStream));
            Document document = parser.getDocument();
            XPath xPath = XPathFactory.newInstance().newXPath();
            // The XPath matches upper-case element names, because the NekoHTML parser reports
            // element names in upper case by default.
            NodeList nodelist = (NodeList) xPath.compile(
                    "/*[name()='HTML']/*[name()='HEAD']/*[name()='META']")
                    .evaluate(document, XPathConstants.NODESET);
            for (int i = 0; i < nodelist.getLength(); i++)
            {
                Node node = nodelist.item(i);
                NamedNodeMap nodeAttributes = node.getAttributes();
                Node charNode = nodeAttributes.getNamedItem("charset");
                if (charNode != null)
                {
                    charEncoding = charNode.getNodeValue();
                    // A charset attribute ends the search. A break inside the content-attribute
                    // branch leaves only the inner loop, so a later META can still replace the
                    // value found there.
                    break;
                }
                charNode = nodeAttributes.getNamedItem("content");
                if (charNode != null)
                {
                    String contentAttribute = charNode.getNodeValue();
                    String[] attributes = contentAttribute.split(";");
                    for (String attribute : attributes)
                    {
                        if (attribute.contains("charset="))
                        {
                            // For content "text/html; charset=ISO-8859-1", the second piece "
                            // charset=ISO-8859-1" is split on '=' and yields "ISO-8859-1".
                            charEncoding = attribute.split("=")[1];
                            break;
                        }
                    }
                }
            }
            // Blank, missing or unsupported names all become "UTF-8", so callers always receive a
            // charset that Java can encode with.
            charEncoding = charEncoding != null
                    && charEncoding.trim().length() > 0
                    && Charset.isSupported(charEncoding) ? charEncoding
                    : "UTF-8";
        }
        catch (Exception exception)
        {
            charEncoding = "UTF-8";
            exception.printStackTrace();
        }
        finally
        {
            if (inputStream != null) inputStream.close();
        }
        return charEncoding;
    }
}
