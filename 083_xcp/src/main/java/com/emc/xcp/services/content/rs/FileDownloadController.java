/*
 * Serves downloads over GET: a repository document's content at its latest version, and
 * application or server log files produced by LogFileUtil. A document request takes a session from
 * the injected provider, resolves the object and its format, sets Last-Modified, Content-Type,
 * Content-Disposition and Content-Length, and then copies the content stream into the response.
 * The session and stream are released in a finally block. Each endpoint turns any exception into a
 * bare 500 status, and document errors are logged before that happens.
 */
package com.emc.xcp.services.content.rs;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.content.impl.ContentInputStream;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.content.util.LogFileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;
import javax.mail.internet.MimeUtility;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/*
 * Controller to download document content and log files. The document content stream is
 * copied directly to the response output stream.
 */
@Controller
public class FileDownloadController {

    @Inject
    private SessionManagerProvider sessionMgrProvider;

    private static final Log log = LogFactory.getLog(FileDownloadController.class);

    /**
     * If part of the content was already flushed, the response is committed and the 500 status can
     * no longer take effect.
     */
    @RequestMapping(value = "/application/document/{id}", method = RequestMethod.GET)
    public void getDocument(HttpServletRequest request, HttpServletResponse response, @PathVariable("id") String objId) {
        try {
             streamContent(request, response, objId);
        } catch (Exception e) {
            response.setStatus(500);// INTERNAL_SERVER_ERROR
        }
    }

    /**
     * Any non-zero zip value asks for a zipped file, so zip=2 gives true; a missing parameter
     * defaults to 0, which sends the plain file.
     */
    @RequestMapping(value = "/log", method = RequestMethod.GET)
    public void getAppLogFile(HttpServletRequest request, HttpServletResponse response, @RequestParam(value = "zip", defaultValue = "0") Integer zip) {
        try {
            boolean asZipFile = (zip.intValue() == 0) ? false : true;
            LogFileUtil.sendAppLogFile(request, response, asZipFile);
        } catch (Exception e) {
            response.setStatus(500);// INTERNAL_SERVER_ERROR
        }
    }

    /**
     * The since value is passed through unchanged, defaulting to 0; LogFileUtil decides what it
     * selects.
     */
    @RequestMapping(value = "/logs", method = RequestMethod.GET)
    public void getServerLogFiles(HttpServletRequest request, HttpServletResponse response, @RequestParam(value = "since", defaultValue = "0") Integer since) {
        try {
            LogFileUtil.sendServerLogFiles(request, response, since);
        } catch (Exception e) {
            response.setStatus(500);// INTERNAL_SERVER_ERROR
        }
    }

    private void streamContent(HttpServletRequest request, HttpServletResponse response, String objId) throws Exception {

        IDfSessionManager dfSessionManager = sessionMgrProvider.get();
        String repository = sessionMgrProvider.getRepository();

        ContentInputStream stream = null;
        IDfSession dfSession = null;
        try {
            // The output stream is fetched first, but nothing is written to it until the final
            // copy, so the headers below can still be set.
            OutputStream outputStream = response.getOutputStream();

            dfSession = dfSessionManager.getSession(repository);
            IDfSysObject sysObj = (IDfSysObject) dfSession.getObjectWithCaching(DfId.valueOf(objId), null, null, "check_first_access", false, false);

            // Resolve to the current version when an older version was requested
            if (!sysObj.getLatestFlag()) {
                // The replacement is looked up as the dm_document sharing this object's chronicle
                // id.
                sysObj = (IDfSysObject) dfSession.getObjectByQualification("dm_document where i_chronicle_id='" + sysObj.getChronicleId() + "'");
            }

            // The modify date in epoch milliseconds, which setDateHeader formats as an HTTP date.
            long lastModified = sysObj.getModifyDate().getDate().getTime();

            String objectName = sysObj.getObjectName();
            String contentType = null;
            // Content is always read from page 0 with no page modifier, in the object's own format
            // name.
            int pageNum = 0;
            String pageModifier = null;
            IDfFormat format;
            format = format = sysObj.getFormat();
            contentType = format.getName();
            String mimeType = format.getMIMEType();
            // A null or empty MIME type falls back to application/octet-stream.
            if ((mimeType == null) || mimeType.length() <= 0) {
                mimeType = "application/octet-stream";
            }

            // If the object is not an ISysObject, the cast throws ClassCastException, which the
            // generic catch logs and rethrows.
            ContentManager contentManager = ((ISysObject) sysObj).getContentManager();

            stream = contentManager.getStream(contentType, pageNum, pageModifier, false);

            // The size is queried with the same format, page and modifier as the stream, so
            // Content-Length matches the bytes copied.
            long contentSize = contentManager.getContentSize(contentType, pageNum, pageModifier);
            // A servlet rule requires setBufferSize before any body is written, or it throws
            // IllegalStateException.
            response.setBufferSize(32 * 1024);

            response.setDateHeader("Last-Modified", lastModified);
            response.setContentType(mimeType);
            String userAgent = request.getHeader("User-Agent");
            // The file name is quoted inside the header, and a null object name yields a bare
            // "attachment" with no file name.
            String contentDisposition = objectName != null ? String.format("attachment; filename=\"%s\"", encodeFileName(userAgent, objectName, false)) : "attachment";
            response.setHeader("Content-Disposition", contentDisposition);
            response.setHeader("Content-Length", Long.toString(contentSize));

            // Spring's FileCopyUtils.copy closes both the content stream and the response output
            // stream when it finishes.
            FileCopyUtils.copy((InputStream) stream, outputStream);
        } catch (DfException e) {
            // Each catch logs only the message and rethrows the same exception, which makes
            // getDocument set status 500.
            log.error(e.getMessage());
            throw e;
        } catch (IOException e) {
            log.error(e.getMessage());
            throw e;
        } catch (Exception e) {
            log.error(e.getMessage());
            throw e;
        } finally {
            // The session goes back to its manager whether the copy succeeded or failed; stream
            // close errors are ignored so they cannot replace an earlier exception.
            if (dfSession != null) {
                dfSessionManager.release(dfSession);
            }
            if (stream != null) {
                try {
                    ((InputStream) stream).close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * For MSIE or Opera user agents, the name is URL-encoded with spaces as %20 instead of '+'. "a
     * b" becomes "a%20b", URLEncoder turns that into "a%2520b", and key1 then maps it back to
     * "a%20b".
     */
    private String encodeFileName(String userAgent, String fileName, boolean urlEncode) throws UnsupportedEncodingException {
        String encodedFileName = "";

        if (userAgent.contains("MSIE") || userAgent.contains("Opera")) {
            // Pick a space placeholder that does not already occur in the file name
            String key0 = "%20";
            String key1 = "%2520";

            // If the name already contains "%20", the keys grow to "%%20" and "%25%2520". Then
            // "x%20 y" becomes "x%20%%20y", encodes to "x%2520%25%2520y", and ends as
            // "x%2520%20y", so the literal %20 stays encoded.
            while (fileName.indexOf(key0) != -1) {
                key0 = "%" + key0;
                key1 = "%25" + key1;
            }

            fileName = fileName.replaceAll(" ", key0);
            encodedFileName = URLEncoder.encode(fileName, "UTF-8");
            encodedFileName = encodedFileName.replaceAll(key1, "%20");
        } else {
            // Other agents get an RFC 2047 encoded word in UTF-8, and JavaMail picks the B or Q
            // encoding.
            encodedFileName = MimeUtility.encodeWord(fileName, "UTF-8", null);
        }

        // When true, a second URL encoding runs, so each '%' from the first pass becomes '%25';
        // streamContent passes false.
        if (urlEncode) {
            encodedFileName = URLEncoder.encode(encodedFileName, "UTF-8");
        }

        return encodedFileName;
    }
}
