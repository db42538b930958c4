/*
 * Abstract per-document state whose constructors seed an id, URI, format, size or rendition
 * options. Getters for name, extension, asset class, size, format, version label and checkout
 * state call the abstract getDocumentAttributes(m_objectId) while their field still holds its
 * sentinel (null, a size of zero or less, or -1), and they expect the subclass to fill the
 * protected fields. Page count, image URLs and annotation URLs come from controllers obtained
 * through the owning ViewerRuntimeContext, are cached once found, and on failure are only logged,
 * so the next call retries. Integer check-in options map to CheckinDirections, and
 * checkUserPermissions picks the write or versioning check by direction.
 */
package com.emc.xcp.ivf.runtime.context;

import com.seldevia.fc.common.DfException;
import com.seldevia.services.imaging.annotationservice.AnnotationServiceException;
import com.seldevia.services.imaging.pageaccess.PageAccessException;
import com.seldevia.services.imaging.pagemodification.CheckinDirections;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController;
import com.emc.xcp.ivf.runtime.dto.AttributeBean;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DocumentContext {
  private static final Logger logger = LoggerFactory.getLogger(DocumentContext.class);
  /**
   * Back reference used to obtain the page access and annotation controllers; it is final, so
   * every constructor must supply it.
   */
  private final ViewerRuntimeContext viewerRuntimeContext;

  // Attributes of primary content
  protected String m_objectUri = null;
  protected String m_objectId = null;
  protected String m_objectName = null;
  protected String m_objectType = null;
  /**
   * -1 means unknown; getContentSize reloads attributes while the value is zero or below.
   */
  protected long m_contentSize = -1;
  protected String m_primaryFormat = null;
  protected String m_dosExtension = null;
  protected String m_versionLabel = null;
  protected String m_localFilepath = null;
  // Client rendering options
  protected String m_renditionFormat = null;
  protected String m_pageModifier = null;
  protected int m_pageNum = 0;

  /**
   * -1 means not yet fetched; getPageCount leaves it at -1 when the controller fails.
   */
  protected long m_pageCount = -1;
  protected String m_assetClass = null;
  protected boolean m_checkoutByOther = false;
  /**
   * Only tested against -1 in isCheckedOutByOther, so a subclass that never sets it during
   * getDocumentAttributes causes a reload on every call.
   */
  protected int m_userPermission = -1;

  /**
   * List for image file URLs
   */
  protected List<String> m_docUrls;
  /**
   * Cached annotation URLs, filled once by getAnnotationUrls regardless of the format requested
   * later.
   */
  protected String[] m_annoUrls;

  public DocumentContext(ViewerRuntimeContext viewerContext, String objectUri, String objectId, String contentType,
      long contentSize, String renditionFormat, int pageNum, String pageModifier) {
    this.viewerRuntimeContext = viewerContext;
    this.m_objectUri = objectUri;
    this.m_objectId = objectId;
    this.m_primaryFormat = contentType;
    this.m_contentSize = contentSize;
    this.m_renditionFormat = renditionFormat;
    this.m_pageNum = pageNum;
    this.m_pageModifier = pageModifier;
  }

  public DocumentContext(ViewerRuntimeContext viewerContext, String objectId, String contentType,
                         long contentSize, String renditionFormat, int pageNum, String pageModifier) {
    this.viewerRuntimeContext = viewerContext;
    this.m_objectId = objectId;
    // With no separate URI supplied, the id doubles as the URI, as in the two-argument constructor
    // below.
    this.m_objectUri = objectId; // objectUri is same objectId in this case
    this.m_primaryFormat = contentType;
    this.m_contentSize = contentSize;
    this.m_renditionFormat = renditionFormat;
    this.m_pageNum = pageNum;
    this.m_pageModifier = pageModifier;
  }

  public DocumentContext(ViewerRuntimeContext viewerContext, String objectUri, String objectId, String objectType) {
    this.viewerRuntimeContext = viewerContext;
    this.m_objectUri = objectUri;
    this.m_objectId = objectId;
    this.m_objectType = objectType;
  }

  public DocumentContext(ViewerRuntimeContext viewerContext, String objectId) {
    this.viewerRuntimeContext = viewerContext;
    this.m_objectId = objectId;
    this.m_objectUri = objectId;
  }

  /**
   * This variant leaves m_objectId null, so lazy getters here call getDocumentAttributes(null) and
   * getDocumentUrls returns null.
   */
  public DocumentContext(ViewerRuntimeContext viewerContext, String localFilepath, String contentType) {
    this.viewerRuntimeContext = viewerContext;
    this.m_localFilepath = localFilepath;
    this.m_primaryFormat = contentType;
  }

  /**
   * @return the viewerRuntimeContext
   */
  public ViewerRuntimeContext getViewerRuntimeContext() {
    return viewerRuntimeContext;
  }

  public String getObjectId() {
    return m_objectId;
  }

  public void setObjectId(String objectId) {
    m_objectId = objectId;
  }

  public String getObjectUri() { return m_objectUri; }

  public void setObjectUri(String objectUri) { this.m_objectUri = objectUri;}

  public String getVersionLabel() throws ViewerFrameworkException {
    if (m_versionLabel == null) {
      getDocumentAttributes(m_objectId);
    }
    return m_versionLabel;
  }

  public String getRenditionFormat() {
    return m_renditionFormat;
  }

  public void setRenditionFormat(String rendition) {
    m_renditionFormat = rendition;
  }

  public String getPageModifier() {
    return m_pageModifier;
  }

  public void setPageModifier(String pageModifier) {
    m_pageModifier = pageModifier;
  }

  public String getObjectName() throws ViewerFrameworkException {
    if (m_objectName == null) {
      getDocumentAttributes(m_objectId);
    }
    return m_objectName;
  }

  public void setObjectName(String objectName) {
    m_objectName = objectName;
  }

  public String getDOSExtension() throws ViewerFrameworkException {
    if (m_dosExtension == null) {
      getDocumentAttributes(m_objectId);
    }
    // Falls back to the text after the last dot of the object name, e.g. "scan.final.tif" gives
    // "tif"; a name like ".profile" has the dot at index 0 and is skipped.
    if ((m_dosExtension == null || m_dosExtension.length() == 0) &&
        m_objectName != null && m_objectName.length() > 0) {
      int index = m_objectName.lastIndexOf(".");
      if (index > 0) {
        m_dosExtension = m_objectName.substring(index + 1);
      }
    }
    // When neither attributes nor the name yield an extension, the primary format is used and
    // stored, so later calls skip the attribute lookup.
    if (m_dosExtension == null || m_dosExtension.length() == 0) {
      m_dosExtension = m_primaryFormat;
    }

    return m_dosExtension;
  }

  public void setDOSExtension(String dosExtension) {
    m_dosExtension = dosExtension;
  }

  public String getAssetClass() throws ViewerFrameworkException {
    if (m_assetClass == null) {
      getDocumentAttributes(m_objectId);
    }
    return m_assetClass;
  }

  public long getContentSize() throws ViewerFrameworkException {
    // A genuinely empty document keeps size 0, so each call repeats the attribute lookup.
    if (m_contentSize <= 0) {
      getDocumentAttributes(m_objectId);
    }
    return m_contentSize;
  }

  public void setContentSize(int contentSize) {
    m_contentSize = contentSize;
  }

  public String getPrimaryFormat() throws ViewerFrameworkException {
    if (m_primaryFormat == null) {
      getDocumentAttributes(m_objectId);
    }
    return m_primaryFormat;
  }

  public void setPrimaryFormat(String formatName) {
    m_primaryFormat = formatName;
  }

  public long getPageCount() {
    logger.debug("Getting page count for object with id: {}", getObjectId());

    // The -1 sentinel makes the controller call happen only until one succeeds.
    if (m_pageCount == -1) {
      try {
        IPageAccessController accessor = getViewerRuntimeContext().getPageAccessController();
        m_pageCount = accessor.getPageCount();
      } catch (PageAccessException e) {
        logger.error("Failed to get page count for: " + getObjectId(), e);
      } catch (ViewerFrameworkException e) {
        logger.error("Failed to get page count for: " + getObjectId(), e);
      }
    }

    return m_pageCount;
  }

  public List<String> getDocumentUrls(boolean pageServing) {
    logger.debug("Getting document URLs for object with id: {}", getObjectId());

    // Returns null without logging a stack trace when no object id is known.
    if (m_objectId == null) {
      logger.error("Failed to get document URLs due to null object id.");
      return null;
    }

    if (m_docUrls == null) {
      try {
        IPageAccessController accessor = getViewerRuntimeContext().getPageAccessController();
        String[] urls = accessor.getImageFileUrls(pageServing);
        // Arrays.asList gives a fixed-size list backed by the controller's array; it is cached, so
        // pageServing only influences the first successful call.
        m_docUrls = Arrays.asList(urls);
      } catch (PageAccessException e) {
        logger.error("Failed at querying document URLs for: " + m_objectId, e);
      } catch (ViewerFrameworkException e) {
        logger.error("Failed at querying document URLs for: " + m_objectId, e);
      }
    }
    return m_docUrls;
  }

  public String[] getAnnotationUrls(String annotationFormat) {
    logger.debug("Getting annotation URLs for object with id: {}", getObjectId());

    // The early null return needs both a null object id and a non-empty format; a null id with a
    // null or empty format still queries the controller.
    if (m_objectId == null && annotationFormat != null && annotationFormat.length() > 0) {
      logger.error("Failed to get document URLs due to invalid object id or annotation format.");
      return null;
    }

    if (m_annoUrls == null) {
      try {
        IAnnotationServiceController accessor = getViewerRuntimeContext().getAnnotationServiceController();
        // A subclass may return no annotation controller, in which case the cache stays null and
        // null is returned.
        if (accessor != null) {
          m_annoUrls = accessor.getAnnotationUrls(annotationFormat);
        }
      } catch (ViewerFrameworkException e) {
        logger.error("Failed at querying annotation URLs for: " + m_objectId + ", with the format of "
            + annotationFormat, e);
      } catch (AnnotationServiceException e) {
        logger.error("Failed at querying annotation URLs for: " + m_objectId + ", with the format of "
            + annotationFormat, e);
      }
    }

    return m_annoUrls;
  }

  public abstract boolean allowUserAnnotation() throws ViewerFrameworkException;

  public abstract boolean allowDocumentVersioning() throws ViewerFrameworkException;

  public abstract boolean allowDocumentWriting() throws ViewerFrameworkException;

  public abstract boolean allowDocumentViewing() throws ViewerFrameworkException;

  public abstract boolean isRenditionPresent(String rendition) throws ViewerFrameworkException;

  /**
   * Checkout state is filled by getDocumentAttributes, which is triggered only while
   * m_userPermission is still -1.
   */
  public boolean isCheckedOutByOther() throws ViewerFrameworkException {
    if (m_userPermission == -1) {
      getDocumentAttributes(m_objectId);
    }
    return m_checkoutByOther;
  }

  public abstract boolean hasCommentsAttached();

  public abstract String getCurrentVersion() throws DfException;

  public abstract void saveAuditRecord(String eventName, String userName, String docId, String docName, String path,
      String description) throws ViewerFrameworkException;

  /**
   * Saves the given content as the content of the document.
   * 
   * @param is the stream with the new content.
   * @param contentType the content type of the new content.
   * @param checkinOption whether to save the content as the current version or as a new minor/major version.
   * @param versionLabel the comment or label to associate with the version.
   * @return the object id of the saved document.
   */
  public abstract String saveDocument(InputStream is, String contentType, int checkinOption, String versionLabel)
      throws ViewerFrameworkException;

  public abstract void streamContent(HttpServletResponse response) throws ViewerFrameworkException;

  public abstract void streamContent(HttpServletRequest request, HttpServletResponse response, String filePath)
      throws ViewerFrameworkException;

  public abstract void getDocumentAttributes(String id) throws ViewerFrameworkException;

  protected abstract void setDocumentAttributes(String id, List<AttributeBean> attrList) throws ViewerFrameworkException;

  public abstract String getPrimaryFolderPath() throws ViewerFrameworkException;

  public void checkUserPermissions(CheckinDirections checkinOption) throws ViewerFrameworkException {
    logger.debug("Checking user permissions for checkin option: {}", checkinOption);

    String errorMsg = "Current login user does not have the version privilege on the target document";
    // Overwriting the current version needs write permission; any other direction, minor or major,
    // needs versioning permission, and each failure is logged and thrown.
    if (checkinOption == CheckinDirections.SaveAsCurrentVersion) {
      // Allow current version update by users with document write privileges
      if (!allowDocumentWriting()) {
        errorMsg = "Current login user does not have the write privilege on the target document";
        logger.error(errorMsg);
        throw new ViewerFrameworkException(errorMsg);
      }
    } else {
      // Allow minor or major version save by users with document versioning privileges
      if (!allowDocumentVersioning()) {
        logger.error(errorMsg);
        throw new ViewerFrameworkException(errorMsg);
      }
    }
  }

  /**
   * Maps 1 to a minor version and 2 to a major version; any other value, e.g. 0, -1 or 3, keeps
   * SaveAsCurrentVersion.
   */
  public CheckinDirections getCheckinDirections(int checkinOption) {
    CheckinDirections checkinDir = CheckinDirections.SaveAsCurrentVersion;
    switch (checkinOption) {
      case 1: // minor version
        checkinDir = CheckinDirections.CreateMinorVersion;
        break;
      case 2: // major version
        checkinDir = CheckinDirections.CreateMajorVersion;
        break;

      default:
        break;
    }

    logger.debug("Check-in direction: {}", checkinDir);

    return checkinDir;
  }

  public String getObjectType() {
    return m_objectType;
  }

  public void setObjectType(String m_objectType) {
    this.m_objectType = m_objectType;
  }
}
