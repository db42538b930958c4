package com.emc.xcp.ivf.runtime.context.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfObjectPath;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVersionPolicy;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.services.imaging.pagemodification.CheckinDirections;
import com.emc.xcp.ivf.InsufficientUserPermissionException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.context.DctmContentStore;
import com.emc.xcp.ivf.runtime.context.DocumentContext;
import com.emc.xcp.ivf.runtime.dto.AttributeBean;
import com.emc.xcp.ivf.util.DctmContentHelper;
import com.emc.xcp.ivf.util.IvfServiceUtils;
import com.emc.xcp.ivf.util.IvfUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * An implementation of a DocumentContext.
 */
public class DctmDocumentContext extends DocumentContext {
    /**
     * The logger uses the base class's category name, so trace output from this class appears
     * under DocumentContext.
     */
    private static Logger Trace = Logger.getLogger("com.emc.xcp.ivf.runtime.context.impl.DocumentContext");

    public DctmDocumentContext(ViewerRuntimeContext viewerContext, String objectUri, String objectId,
            String contentType, long contentSize, String renditionFormat, int pageNum, String pageModifier) {
        super(viewerContext, objectUri, objectId, contentType, contentSize, renditionFormat, pageNum, pageModifier);
    }

    public DctmDocumentContext(ViewerRuntimeContext viewerContext, String objectId, String contentType,
            long contentSize, String renditionFormat, int pageNum, String pageModifier) {
        super(viewerContext, objectId, contentType, contentSize, renditionFormat, pageNum, pageModifier);
    }

    public DctmDocumentContext(ViewerRuntimeContext viewerContext, String objectUri, String objectId, String objectType) {
        super(viewerContext, objectUri, objectId, objectType);
    }

    public DctmDocumentContext(ViewerRuntimeContext viewerContext, String objectId) {
        super(viewerContext, objectId);
    }

    public DctmDocumentContext(ViewerRuntimeContext viewerContext, String localFilepath, String contentType) {
        super(viewerContext, localFilepath, contentType);
    }

    /**
     * Verify whether the given rendition exists or not.
     * 
     * @param rendition
     *            the format of the rendition.
     * @return true if the rendition exists; false otherwise.
     * @throws ViewerFrameworkException
     */
    public boolean isRenditionPresent(String rendition) throws ViewerFrameworkException {
        boolean result = false;
        // A null or empty format returns false without a repository lookup.
        if (rendition != null && !rendition.isEmpty()) {
            if (DctmContentHelper.hasRendition(this, rendition))
                result = true;
        }
        return result;
    }

    /**
     * Verify whether the user can annotate the document or not.
     * 
     * @Return true if the user is allowed to annotate the document; false otherwise.
     * @throws ViewerFrameworkException
     */
    public boolean allowUserAnnotation() throws ViewerFrameworkException {
        // Permission not loaded yet
        if (m_userPermission == -1)
            getDocumentAttributes(m_objectId);

        // Annotation requires a permit of 4 or higher. The load above throws if it fails, so this
        // comparison never sees the -1 placeholder.
        boolean bAllowed = false;
        if (m_userPermission >= 4) {
            bAllowed = true;
        }
        return bAllowed;
    }

    /**
     * Verify whether the user can version the document or not.
     * 
     * @return true if the user is allowed to version the document; false otherwise.
     */
    public boolean allowDocumentVersioning() throws ViewerFrameworkException {
        // Permission not loaded yet
        if (m_userPermission == -1)
            getDocumentAttributes(m_objectId);

        // Versioning requires a permit of 5 or higher; -1 never reaches this check because a
        // failed load throws.
        boolean bAllowed = false;
        if (m_userPermission >= 5) {
            bAllowed = true;
        }
        return bAllowed;
    }

    /**
     * Verify whether the user can write to a document or not.
     * 
     * @return true if the user is allowed to write to a document; false otherwise.
     */
    public boolean allowDocumentWriting() throws ViewerFrameworkException {
        // -1 means the permit is not loaded yet. A failed load throws, so the check below only
        // runs on a loaded value.
        if (m_userPermission == -1)
            getDocumentAttributes(m_objectId);

        // Writing requires a permit of 6 or higher.
        boolean bAllowed = false;
        if (m_userPermission >= 6) {
            bAllowed = true;
        }
        return bAllowed;
    }

    /**
     * Verify whether the user can view the document in the viewer or not.
     * 
     * @return true if the user is allowed to view the document; false otherwise.
     * @throws ViewerFrameworkException
     */
    @Override
    public boolean allowDocumentViewing() throws ViewerFrameworkException {
        if (m_userPermission == -1)
            getDocumentAttributes(m_objectId);
        // Viewing requires a permit of 2 or higher, the lowest of the four checks in this class.
        boolean bAllowViewing = false;
        if (m_userPermission >= 2) { // for browse
            bAllowViewing = true;
        }
        return bAllowViewing;
    }

    /**
     * Is a comment attached to the document.
     * 
     * @returns true if a comment is attached to the document; otherwise false.
     */
    public boolean hasCommentsAttached() {
        return DctmContentHelper.hasCommentsAttached(this);
    }

    /**
     * Get the current version label of the document.
     * 
     * @returns the current version label of the document, i.e 1.0 ...
     * @throws DfException
     */
    public String getCurrentVersion() throws DfException {
        try {
            return DctmContentHelper.getCurrentVersion(this);
        } catch (ViewerFrameworkException e) {
            // Only the message is carried into the DfException; the original exception and its
            // stack trace are logged here.
            DfLogger.error(this, e.getMessage(), null, e);
            throw new DfException(e.getMessage());
        }
    }

    /**
     * Audit the document action, e.g. document viewing and printing etc.
     * 
     * @param eventName
     *            Audit the action being performed in the viewer.
     * @param attr1
     *            argument that contains audit data based on the action.
     * @param attr2
     *            argument that contains audit data based on the action.
     * @param attr3
     *            argument that contains audit data based on the action.
     * @param attr4
     *            argument that contains audit data based on the action.
     * @param attr5
     *            argument that contains audit data based on the action.
     * @throws ViewerFrameworkException
     */
    public void saveAuditRecord(String eventName, String attr1, String attr2, String attr3, String attr4, String attr5)
            throws ViewerFrameworkException {
        DctmContentHelper.saveAuditRecord(this, eventName, attr1, attr2, attr3, attr4, attr5);
    }

    /**
     * Save the given content to the document, either in place or checked in
     * as a new version depending on the checkin direction.
     */
    public String saveDocument(InputStream is, String contentType, int checkinDirection, String checkinComment)
            throws ViewerFrameworkException {
        IDfSession session = null;
        String newId = "";

        // The store must be a DctmContentStore, otherwise this cast throws ClassCastException.
        DctmContentStore store = (DctmContentStore) getViewerRuntimeContext().getContentStore();
        IDfSessionManager manager = store.getDfcSessionManager();
        try {
            // The session is released in the finally block on every path, including a permission
            // failure or the checked-out-by-other error.
            session = manager.getSession(store.getStoreName());
            IDfSysObject sysObj = (IDfSysObject) session.getObject(new DfId(m_objectId));

            String loginUser = session.getLoginUserName();
            // Check user permissions for the operation to be done.
            CheckinDirections checkinOption = getCheckinDirections(checkinDirection);
            // If this check throws, it does so before the checkout below, so the rejected call
            // never changes the document's lock state.
            checkUserPermissions(checkinOption);

            // Check if document is already checked out by other user?
            if (sysObj.isCheckedOut() && !sysObj.isCheckedOutBy(loginUser)) {
                throw new ViewerFrameworkException("Document is currently checked out by other user!");
            }

            // Checkout if document is not checked out by user.
            if (!sysObj.isCheckedOut()) {
                sysObj.checkout();
            }

            // The whole upload is buffered in memory before setContent. The caller's input stream
            // is not closed here.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            IOUtils.copy(is, os);
            os.flush();

            // Set the content and content type.
            sysObj.setContentType(contentType);
            if (!IvfUtils.isEmptyString(checkinComment)) {
                sysObj.setLogEntry(checkinComment);
            }

            sysObj.setContent(os);
            IDfId newObjId;
            IDfSysObject newObj;
            // Direction 0 saves the content into the existing object and returns its current id.
            // Direction 1 checks in with no extra labels, and 2 checks in with the next major
            // label. Any other value matches no case, so nothing is saved or checked in and the
            // empty id is returned.
            switch (checkinDirection) {
            case 0:
                sysObj.save();
                newId = getObjectId();
                break;
            case 1: // Check in as current version
                newObjId = sysObj.checkin(false, null);
                newObj = (IDfSysObject) session.getObject(newObjId);
                // Remove the annotation
                newObj.removeChildRelative("DM_ANNOTATE", null, null);
                newObj.save();
                newId = newObjId.getId();
                break;
            case 2: // Check in as next major version
            {
                String majorVersionLabel = getMajorVersionLabel(sysObj);
                // CURRENT is passed along with the new number so the new version carries both
                // labels; implicit label "1.3" gives "CURRENT,2.0".
                String newVersionLabel = "CURRENT," + majorVersionLabel;

                newObjId = sysObj.checkin(false, newVersionLabel);
                newObj = (IDfSysObject) session.getObject(newObjId);
                // Remove the annotation
                newObj.removeChildRelative("DM_ANNOTATE", null, null);
                newObj.save();
                newId = newObjId.getId();
            }
                break;
            }
        } catch (IOException e) {
            throw new ViewerFrameworkException(e);
        } catch (DfException e) {
            throw new ViewerFrameworkException(e);
        } finally {
            if (session != null) {
                manager.release(session);
            }
        }
        return newId;
    }

    /**
     * Stream the document Content.
     * 
     * @param response
     *            The http servlet response object
     * @throws ViewerFrameworkException
     */
    public void streamContent(HttpServletResponse response) throws ViewerFrameworkException {
        streamContent(null, response, null);
    }

    /**
     * Stream the document Content.
     * 
     * @param response
     *            The http servlet response object
     * @throws ViewerFrameworkException
     */
    public void streamContent(HttpServletRequest request, HttpServletResponse response, String filePath)
            throws ViewerFrameworkException {
        InputStream is = null;
        IDfSession session = null;

        DctmContentStore store = (DctmContentStore) getViewerRuntimeContext().getContentStore();
        IDfSessionManager manager = store.getDfcSessionManager();

        try {
            OutputStream os = response.getOutputStream();
            session = manager.getSession(store.getStoreName());
            IDfSysObject sysObj = (IDfSysObject) session.getObject(new DfId(m_objectId));
            // Only a permit exactly equal to 2 is rejected here. The message is written to the
            // response body before the exception, and before any headers are set.
            if (sysObj.getPermit() == 2) {
                IOUtils.write("Insufficient permissions on document ", os);
                throw new InsufficientUserPermissionException("Insufficient permissions to view document");
            }
            
            // Last-Modified comes from the repository modify date, in epoch milliseconds.
            long lastModified = sysObj.getModifyDate().getDate().getTime();
            String objectName = sysObj.getObjectName();
            String contentType = null;
            int pageNum = 0;
            String pageModifier = null;

            IDfFormat format = null;
            DfLogger.debug(this, "Rendition format:{0}", new Object[] { m_renditionFormat }, null);
            // With no rendition format, the primary content is streamed from page 0 with no page
            // modifier. With a rendition format, this context's page number and modifier pick the
            // page.
            if (IvfUtils.isEmptyString(m_renditionFormat)) {
                // Get content using object's primary format.
                format = sysObj.getFormat();
                contentType = format.getName();
            } else {
                // Get content using rendition's format.
                format = session.getFormat(m_renditionFormat);
                contentType = m_renditionFormat;
                pageNum = m_pageNum;
                pageModifier = m_pageModifier;
            }
            String mimeType = format.getMIMEType();
            // Set default MIME Type
            if (IvfUtils.isEmptyString(mimeType)) {
                mimeType = "application/octet-stream";
            }

            ContentManager contentManager = ((ISysObject) sysObj).getContentManager();

            // decrypt file path
            filePath = IvfServiceUtils.decryptFilePath(filePath, request);

            // A non-empty decrypted path streams that local file instead of repository content.
            // The file name, MIME type and Last-Modified still come from the repository object,
            // but the length comes from the file.
            if (filePath != null && !filePath.equals("")) {
                File file = new File(filePath);
                is = new FileInputStream(file);
            } else {
                is = contentManager.getStream(contentType, pageNum, pageModifier, false);
            }

            // compose the filename with the format's extension if it is missing
            String ext = format.getDOSExtension();

            String fileName = objectName;

            if (fileName != null && ext != null && !ext.equals("")) {
                // When the name has no dot, lastIndexOf returns -1 and the whole name is compared
                // with the extension. So "report" with extension "pdf" becomes "report.pdf",
                // "report.PDF" stays as is, and an object named just "pdf" also stays as is.
                String fileExt = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());

                if (!fileExt.equalsIgnoreCase(ext)) {
                    fileName = fileName + "." + ext;
                }
            }
                        
            long contentSize = (filePath != null && !filePath.equals("")) ? new File(filePath).length()
                    : contentManager.getContentSize(contentType, pageNum, pageModifier);

            DfLogger.debug(this, "format:{0},contentType:{1},pageNum:{2},pageModifier:{3},mimeType:{4}", new Object[] {format, contentType, pageNum, pageModifier, mimeType}, null);
            
            // The servlet API requires the buffer size to be set before any body bytes are
            // written.
            response.setBufferSize(32768);
            response.setDateHeader("Last-Modified", lastModified);

            response.setContentType(mimeType);
            response.setHeader("Content-Disposition", "inline;" + "filename=\"" + fileName + "\"");
            // setContentLength takes an int, so a size of Integer.MAX_VALUE or more is sent as a
            // plain header value instead.
            if (contentSize < Integer.MAX_VALUE) {
                response.setContentLength((int) contentSize);
            } else {
                response.setHeader("Content-Length", "" + contentSize);
            }

            IOUtils.copy(is, os);
            // Flush buffer or anything not written may become corrupt.
            os.flush();
        } catch (DfException e) {
            DfLogger.error(this, e.getMessage(), null, e);
            throw new ViewerFrameworkException(e);
        } catch (IOException e) {
            DfLogger.error(this, e.getMessage(), null, e);
            throw new ViewerFrameworkException(e);
        } finally {
            // Only the input stream is closed; the response output stream is left to the
            // container. A close failure is logged and never replaces an exception already in
            // flight.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    DfLogger.error(this, "Failed to close the input stream for the content of : {0}",
                            new Object[] { getObjectId() }, e);
                    Trace.trace("Failed to close the input stream for the content of : " + getObjectId(), e);
                }
            }
            if (session != null) {
                manager.release(session);
            }
        }
    }

    /**
     * Load the document attributes from the repository object.
     * 
     * @throws ViewerFrameworkException
     */
    public void getDocumentAttributes(String objectId) throws ViewerFrameworkException {
        IDfSession session = null;

        DctmContentStore store = (DctmContentStore) getViewerRuntimeContext().getContentStore();
        IDfSessionManager manager = store.getDfcSessionManager();

        try {
            session = manager.getSession(store.getStoreName());
            IDfSysObject sysObj = (IDfSysObject) session.getObject(new DfId(objectId));
            // Each field is filled only while it still holds its unset value (null, a size of 0 or
            // less, or -1). Values passed to the constructor or loaded earlier are kept. The
            // checkout flag below is recomputed on every call.
            if (m_objectName == null) {
                m_objectName = sysObj.getObjectName();
            }
            if (m_contentSize <= 0) {
                m_contentSize = sysObj.getContentSize();
            }
            if (m_primaryFormat == null) {
                m_primaryFormat = sysObj.getContentType();
            }
            if (m_versionLabel == null) {
                m_versionLabel = getVersionLabel(session, sysObj);
            }
            if (m_dosExtension == null) {
                m_dosExtension = sysObj.getFormat().getDOSExtension();
            }
            if (m_userPermission == -1) {
                m_userPermission = sysObj.getPermit();
            }
            if (m_assetClass == null) {
                IDfFormat dfFormat = sysObj.getFormat();
                m_assetClass = dfFormat.getAssetClass();
            }
            m_checkoutByOther = sysObj.isCheckedOut() && !sysObj.isCheckedOutBy(store.getCurrentLoggedInUser());
        } catch (DfException e) {
            // On failure the cached fields go back to their unset values, so a later call retries
            // the load. The version label and asset class are not reset.
            m_objectName = null;
            m_contentSize = -1L;
            m_primaryFormat = null;
            m_dosExtension = null;
            m_userPermission = -1;
            m_checkoutByOther = false;
            DfLogger.error(this, "Failed to retrieve document attributes for:{0}", new Object[] { getObjectId() }, e);
            Trace.trace("Failed at retrieving document attributes for: " + getObjectId(), e);
            throw new ViewerFrameworkException("Failed to retrieve document and its attribute for: " + getObjectId(), e);
        } finally {
            if (session != null) {
                manager.release(session);
            }
        }
    }

    /**
     * Set the given attributes on the document and save it if any changed.
     * 
     * @throws ViewerFrameworkException
     */
    public void setDocumentAttributes(String newObjectId, List<AttributeBean> attributeList)
            throws ViewerFrameworkException {
        IDfSession session = null;

        DctmContentStore store = (DctmContentStore) getViewerRuntimeContext().getContentStore();
        IDfSessionManager manager = store.getDfcSessionManager();
        try {
            session = manager.getSession(store.getStoreName());
            IDfSysObject sysObj = (IDfSysObject) session.getObject(new DfId(newObjectId));
            boolean objectModified = false;
            for (int i = 0; i < attributeList.size(); i++) {
                AttributeBean item = attributeList.get(i);
                // The name is trimmed before matching, so " title " matches the attribute "title".
                // A null name throws NullPointerException.
                String attrName = item.getName().trim();

                // Filter out the read-only system attributes
                if (attrName.startsWith("r_")) {
                    continue;
                }
                // Make sure that we send only attributes which the sysObj
                // has.
                if (sysObj.hasAttr(attrName)) {
                    String[] repVals = item.getValues();

                    // Attribute is repeating.
                    if (sysObj.isAttrRepeating(attrName)) {
                        // Every supplied value is converted and replaces all old values, so an
                        // empty array clears the attribute.
                        Collection col = new ArrayList();

                        for (int j = 0; j < repVals.length; j++) {
                            String repValue = repVals[j];
                            col.add(convertAttributeValue(sysObj, attrName, repValue));
                        }
                        setCustomAttribute(sysObj, attrName, col);
                        // The flag is set for every attribute the object has, even when its data
                        // type is unhandled and nothing is written.
                        objectModified = true;

                    } else {
                        // A single-valued attribute takes only the first value and ignores the
                        // rest. An empty array throws ArrayIndexOutOfBoundsException.
                        String attrValue = repVals[0];
                        setCustomAttribute(sysObj, attrName, convertAttributeValue(sysObj, attrName, attrValue));
                        objectModified = true;
                    }
                }
            }

            // Should save only if object has been modified.
            if (objectModified) {
                // All changes are stored in one save, and no save happens when no supplied name
                // matched an attribute.
                sysObj.save();
            }
        } catch (DfException e) {
            DfLogger.error(this, "Failed to set document attributes for:{0}", new Object[] { getObjectId() }, e);
            Trace.trace("Failed at setting document attributes for: " + getObjectId(), e);
            throw new ViewerFrameworkException(e.getMessage());
        } finally {
            if (session != null) {
                manager.release(session);
            }
        }
    }

    /**
     * Get document's primary folder path.
     */
    public String getPrimaryFolderPath() throws ViewerFrameworkException {
        String folderPath = null;
        IDfSession session = null;
        DctmContentStore store = (DctmContentStore) getViewerRuntimeContext().getContentStore();
        IDfSessionManager manager = store.getDfcSessionManager();

        try {
            IDfObjectPath primaryFolderPath = null;
            IDfObjectPath partialFolderPath = null;

            session = manager.getSession(store.getStoreName());
            // Paths are taken in enumeration order. The first non-partial path wins, otherwise the
            // first path of any kind. Null is returned when the object has no paths.
            IDfEnumeration enumObjectPaths = session.getObjectPaths(new DfId(m_objectId));
            while (enumObjectPaths.hasMoreElements()) {
                IDfObjectPath objectPath = (IDfObjectPath) enumObjectPaths.nextElement();
                if (primaryFolderPath == null && !objectPath.isPartial()) {
                    primaryFolderPath = objectPath;
                }
                if (partialFolderPath == null) {
                    partialFolderPath = objectPath;
                }
            }

            // prefer primary path over partial path.
            if (primaryFolderPath == null) {
                primaryFolderPath = partialFolderPath;
            }

            if (primaryFolderPath != null) {
                folderPath = primaryFolderPath.getFullPath();
            }
        } catch (DfException e) {
            throw new ViewerFrameworkException(e);
        } finally {
            if (session != null) {
                manager.release(session);
            }
        }
        return folderPath;
    }

    // ///////////////////////////////////
    // Utility methods
    // ///////////////////////////////////
    /**
     * Get version label for this sysObject.
     * 
     * @param session
     * @param sysObj
     * @throws DfException
     */
    protected String getVersionLabel(IDfSession session, IDfSysObject sysObj) throws DfException {
        String versionLabel = null;
        IDfCollection col = null;
        try {
            String objectId = sysObj.getObjectId().getId();
            col = sysObj.getVersions("r_object_id");
            // Find this object among its versions.
            for (; col.next();) {
                String versionObjectId = col.getString("r_object_id");
                if (objectId.equalsIgnoreCase(versionObjectId)) {
                    IDfSysObject versionObj = (IDfSysObject) session.getObject(new DfId(versionObjectId));
                    IDfVersionPolicy versionPolicy = versionObj.getVersionPolicy();
                    versionLabel = versionPolicy.getVersionSummary(",");
                    break;
                }
            }
        } finally {
            if (col != null) {
                try {
                    col.close();
                } catch (DfException e) {
                    // Close errors are only traced, so they never hide the label or an earlier
                    // exception.
                    Trace.trace("Failed at closing version collection", e);
                }
            }
        }
        return versionLabel;
    }

    /**
     * Get the next major version label.
     */
    protected String getMajorVersionLabel(IDfSysObject sysObj) throws DfException {
        String currentLabel = sysObj.getImplicitVersionLabel();
        StringTokenizer tokens = new StringTokenizer(currentLabel, ".");

        // Only the part before the first dot is used, so "1.3" and "1.3.1" both give "2.0". A
        // non-numeric major part throws NumberFormatException and an empty label throws
        // NoSuchElementException. Neither is a DfException, so saveDocument does not wrap them.
        String majorPart = (String) tokens.nextElement();
        String newMajorPart = Integer.valueOf(Integer.parseInt(majorPart) + 1).toString();
        String newMajorVersion = newMajorPart + "." + "0";
        return newMajorVersion;
    }

    protected Object convertAttributeValue(IDfSysObject sysObj, String attrName, String attrValue) throws DfException {
        Object objValue = null;
        int attrType = sysObj.getAttrDataType(attrName);
        switch (attrType) {
        case IDfAttr.DM_BOOLEAN: // boolean
            // parseBoolean gives true only for "true" in any letter case; anything else, including
            // null, gives false.
            objValue = Boolean.parseBoolean(attrValue);
            break;
        case IDfAttr.DM_INTEGER: // integer
            // The value must be a whole number: "3.0" throws NumberFormatException, which is not
            // wrapped as a DfException.
            objValue = Integer.parseInt(attrValue);
            break;
        case IDfAttr.DM_STRING: // string
            objValue = attrValue;
            break;
        case IDfAttr.DM_ID: // id
            objValue = new DfId(attrValue);
            break;
        case IDfAttr.DM_TIME: // time
            try {
                // Date format: "yyyy-MM-dd'T'HH:mm:ss"
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date thisDate = dateFormat.parse(attrValue);
                objValue = new DfTime(thisDate);
            } catch (ParseException e) {
                throw new DfException("Failed to parse time value: '" + attrValue + "'", e);
            }
            break;
        case IDfAttr.DM_DOUBLE: // double
            objValue = Double.parseDouble(attrValue);
            break;

        // Other datatypes are not handled
        default:
            // Unhandled data types give null.
            break;
        }
        return objValue;
    }

    protected void setCustomAttribute(IDfSysObject obj, String attrName, Object attrValue) throws DfException {
        int attrType = obj.getAttrDataType(attrName);
        if (obj.isAttrRepeating(attrName)) {
            // Remove all values since we are doing set operation.
            obj.removeAll(attrName);
            // For a repeating attribute the value must be a Collection, otherwise this cast throws
            // ClassCastException.
            Collection col = (Collection) attrValue;
            Iterator it = col.iterator();
            // Append the values
            while (it.hasNext()) {
                Object val = it.next();
                // Does value need to be converted to correct type?
                val = ensureCorrectType(attrType, val);
                switch (attrType) {
                case IDfAttr.DM_BOOLEAN:
                    obj.appendBoolean(attrName, (Boolean) val);
                    break;
                case IDfAttr.DM_INTEGER:
                    obj.appendInt(attrName, (Integer) val);
                    break;
                case IDfAttr.DM_STRING:
                    obj.appendString(attrName, (String) val);
                    break;
                case IDfAttr.DM_ID:
                    obj.appendId(attrName, (IDfId) val);
                    break;
                case IDfAttr.DM_TIME:
                    obj.appendTime(attrName, (IDfTime) val);
                    break;
                case IDfAttr.DM_DOUBLE:
                    obj.appendDouble(attrName, (Double) val);
                    break;

                // Other datatypes are not handled
                default:
                    break;
                }
            } // while
        } else {

            // Does value need to be converted to correct type?
            Object val = ensureCorrectType(attrType, attrValue);
            switch (attrType) {
            case IDfAttr.DM_BOOLEAN:
                obj.setBoolean(attrName, (Boolean) val);
                break;
            case IDfAttr.DM_INTEGER:
                obj.setInt(attrName, (Integer) val);
                break;
            case IDfAttr.DM_STRING:
                obj.setString(attrName, (String) val);
                break;
            case IDfAttr.DM_ID:
                obj.setId(attrName, (IDfId) val);
                break;
            case IDfAttr.DM_TIME:
                obj.setTime(attrName, (IDfTime) val);
                break;
            case IDfAttr.DM_DOUBLE:
                obj.setDouble(attrName, (Double) val);
                break;

            // Other datatypes are not handled
            default:
                break;
            }

        }
    }

    protected Object ensureCorrectType(int attrType, Object value) {
        Object convertedVal = value;
        switch (attrType) {
        case IDfAttr.DM_BOOLEAN:
            // If the value is null or of not correct type, then convert to
            // Boolean.
            if (!(value instanceof Boolean)) {
                // Null becomes FALSE; any other object is judged by its string form.
                convertedVal = (value == null) ? Boolean.FALSE : (DfUtil.toBoolean(value.toString()) ? Boolean.TRUE
                        : Boolean.FALSE);
            }
            break;
        case IDfAttr.DM_INTEGER:
            // If the value is not of correct type, then convert to
            // Integer.
            if (!(value instanceof Integer)) {
                // A non-Integer is parsed as a double and truncated toward zero, so "3.7" becomes
                // 3 and "-3.7" becomes -3. Null stays null.
                convertedVal = (value == null) ? null : Integer.valueOf((int) Double.parseDouble(value.toString()));
            }
            break;
        case IDfAttr.DM_STRING:
            // If the value is null or of not correct type, then convert to
            // String.
            if (!(value instanceof String)) {
                // Null becomes the empty string rather than staying null.
                convertedVal = (value == null) ? "" : value.toString();
            }
            break;
        case IDfAttr.DM_ID:
            // If the value is null or of not correct type, then convert to
            // DfId.
            if (!(value instanceof IDfId)) {
                // Null becomes DF_NULLID rather than staying null.
                convertedVal = (value == null) ? DfId.DF_NULLID : new DfId(value.toString());
            }
            break;
        case IDfAttr.DM_TIME:
            // If the value is null or of not correct type, then convert to
            // DfTime.
            if (!(value instanceof IDfTime)) {
                // A Date is wrapped directly, and any other object is parsed from its string form.
                if (value instanceof Date) {
                    convertedVal = new DfTime((Date) value);
                } else {
                    convertedVal = (value == null) ? DfTime.DF_NULLDATE : new DfTime(value.toString());
                }
            }
            break;
        case IDfAttr.DM_DOUBLE:
            // If the value is not of correct type, then convert to
            // Double.
            if (!(value instanceof Double)) {
                // Null stays null; other values are parsed from their string form with
                // Double.parseDouble.
                convertedVal = (value == null) ? null : Double.parseDouble(value.toString());
            }
            break;

        // Other datatypes are not handled
        default:
            break;
        }
        return convertedVal;
    }

}
