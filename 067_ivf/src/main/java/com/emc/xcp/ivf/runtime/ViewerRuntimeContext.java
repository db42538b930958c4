/*
 * Abstract per-session context that a viewer uses to reach one document and the imaging services
 * around it. Document-level calls are forwarded to getDocumentContext(), and repository-level
 * calls (login user, docbase, session manager) go to the abstract getContentStore(). The
 * page-editing operations each obtain a page modification controller from the subclass and rethrow
 * its PageModificationException as a ViewerFrameworkException that carries only the message. The
 * documentContext field is assigned by neither constructor, so a subclass must set it (or override
 * getDocumentContext) before any delegating method is called, or those calls fail with a
 * NullPointerException.
 */
package com.emc.xcp.ivf.runtime;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.services.imaging.pagemodification.PageModificationException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.ContentStore;
import com.emc.xcp.ivf.runtime.context.DocumentContext;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ICommentModificationController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageModificationController;
import com.emc.xcp.ivf.runtime.controllers.renditions.IPageRenditionController;
import com.emc.xcp.ivf.runtime.controllers.search.ISearchServiceController;
import com.emc.xcp.ivf.runtime.dto.AttributeBean;

import java.io.InputStream;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * The <code>ViewerRuntimeContext</code> class contains session-level information required to access document and
 * imaging services. It provides access to the content store, the document context and the
 * {@link IPageRenditionController}, {@link IPageAccessController}, {@link ISearchServiceController}, and
 * {@link IAnnotationServiceController} controllers.
 *
 */
public abstract class ViewerRuntimeContext {

  /**
   * User name given at construction and returned unchanged by getContextUserName; getLoginUserName
   * does not read it and asks the content store instead.
   */
  protected String m_contextUserName = null;

  /**
   * Stays null when the one-argument constructor is used, until setNetworkLocationId assigns it.
   */
  protected String m_networkLocationId = null;

  /**
   *
   * @param contextUser the user credentials required to establish a session with repository.
   * @param networkLocationId the default network location on repository that can be used to override the default
   *        content transfer profile
   */
  public ViewerRuntimeContext(String contextUser, String networkLocationId) {
    this.m_contextUserName = contextUser;
    this.m_networkLocationId = networkLocationId;
  }

  /**
   *
   * @param contextUser the user credentials required to establish a session with repository.
   */
  public ViewerRuntimeContext(String contextUser) {
    // The network location id is left null here.
    this.m_contextUserName = contextUser;
  }

  /**
   * Null until a subclass assigns it; every getter and setter below that reaches document state
   * dereferences it through getDocumentContext().
   */
  protected DocumentContext documentContext;

  /**
   * Used by getSessionManager, getLoginUserName and getDocbase.
   */
  public abstract ContentStore getContentStore();

  public DocumentContext getDocumentContext() {
    return documentContext;
  }

  public String getContextUserName() {
    return m_contextUserName;
  }

  public String getNetworkLocationId() {
    return m_networkLocationId;
  }

  public void setNetworkLocationId(String locationId) {
    m_networkLocationId = locationId;
  }

  public abstract IAnnotationServiceController getAnnotationServiceController() throws ViewerFrameworkException;

  public abstract ICommentModificationController getCommentModificationController() throws ViewerFrameworkException;

  public abstract IPageAccessController getPageAccessController() throws ViewerFrameworkException;

  public abstract IPageModificationController getPageModificationController() throws ViewerFrameworkException;

  public abstract IPageRenditionController getPageRenditionController();

  public abstract ISearchServiceController getSearchServiceController();

  /**
   * The caller's assignment target picks T, so no type check happens at this call site and a
   * mismatch surfaces later as a ClassCastException.
   */
  public abstract <T> T getSessionManagerEx();

  public IDfSessionManager getSessionManager() {
    // The store's generic session manager is cast to IDfSessionManager, which throws
    // ClassCastException if the subclass's store holds some other type.
    return (IDfSessionManager) getContentStore().getSessionManager();
  }

  public String getObjectUri() { return getDocumentContext().getObjectUri(); }

  public void setObjectUri(String objectUri) { getDocumentContext().setObjectUri(objectUri); }

  public String getObjectId() {
    return getDocumentContext().getObjectId();
  }

  public void setObjectId(String objectId) {
    getDocumentContext().setObjectId(objectId);
  }

  /**
   * May trigger a lazy attribute load in the document context when no label has been cached yet.
   */
  public String getVersionLabel() throws ViewerFrameworkException {
    return getDocumentContext().getVersionLabel();
  }

  public String getRenditionFormat() {
    return getDocumentContext().getRenditionFormat();
  }

  public void setRenditionFormat(String rendition) {
    getDocumentContext().setRenditionFormat(rendition);
  }

  public String getPageModifier() {
    return getDocumentContext().getPageModifier();
  }

  public void setPageModifier(String pageModifier) {
    getDocumentContext().setPageModifier(pageModifier);
  }

  /**
   * Asks the content store for the logged-in user rather than returning m_contextUserName, so the
   * two may differ.
   */
  public String getLoginUserName() throws ViewerFrameworkException {
    return getContentStore().getCurrentLoggedInUser();
  }

  /**
   * The docbase name is the content store's store name and is null if the store was built without
   * one.
   */
  public String getDocbase() {
    return getContentStore().getStoreName();
  }

  public String getObjectName() throws ViewerFrameworkException {
    return getDocumentContext().getObjectName();
  }

  public void setObjectName(String objectName) {
    getDocumentContext().setObjectName(objectName);
  }

  public String getDOSExtension() throws ViewerFrameworkException {
    return getDocumentContext().getDOSExtension();
  }

  public void setDOSExtension(String dosExtension) {
    getDocumentContext().setDOSExtension(dosExtension);
  }

  public String getAssetClass() throws ViewerFrameworkException {
    return getDocumentContext().getAssetClass();
  }

  /**
   * The document context reloads attributes whenever its cached size is zero or negative.
   */
  public long getContentSize() throws ViewerFrameworkException {
    return getDocumentContext().getContentSize();
  }

  /**
   * The int is widened to the long size field, so sizes above Integer.MAX_VALUE cannot be set
   * through this method.
   */
  public void setContentSize(int contentSize) {
    getDocumentContext().setContentSize(contentSize);
  }

  public String getPrimaryFormat() throws ViewerFrameworkException {
    return getDocumentContext().getPrimaryFormat();
  }

  public void setPrimaryFormat(String formatName) {
    getDocumentContext().setPrimaryFormat(formatName);
  }

  /**
   * Returns -1 when the page access controller could not be obtained or failed; the failure is
   * only logged.
   */
  public long getPageCount() {
    return getDocumentContext().getPageCount();
  }

  /**
   * The URL list is cached on the first successful call, so pageServing only affects that first
   * call; returns null if the object id is null.
   */
  public List<String> getDocumentUrls(boolean pageServing) {
    return getDocumentContext().getDocumentUrls(pageServing);
  }

  /**
   * The first successful result is cached, and later calls return it even when given a different
   * annotationFormat.
   */
  public String[] getAnnotationUrls(String annotationFormat) {
    return getDocumentContext().getAnnotationUrls(annotationFormat);
  }

  public boolean allowUserAnnotation() throws ViewerFrameworkException {
    return getDocumentContext().allowUserAnnotation();
  }

  public boolean allowDocumentVersioning() throws ViewerFrameworkException {
    return getDocumentContext().allowDocumentVersioning();
  }

  public boolean allowDocumentWriting() throws ViewerFrameworkException {
    return getDocumentContext().allowDocumentWriting();
  }

  public boolean isCheckedOutByOther() throws ViewerFrameworkException {
    return getDocumentContext().isCheckedOutByOther();
  }

  public boolean hasCommentsAttached(String objectId) {
    return getDocumentContext().hasCommentsAttached();
  }

  /**
   * Unlike the other accessors, the repository DfException is passed through without being
   * wrapped.
   */
  public String getCurrentVersion() throws DfException {
    return getDocumentContext().getCurrentVersion();
  }

  public void saveAuditRecord(String eventName, String userName, String docId, String docName, String path,
      String description) throws ViewerFrameworkException {
    getDocumentContext().saveAuditRecord(eventName, userName, docId, docName, path, description);
  }

  public String saveDocument(InputStream is, String contentType, int checkinOption, String versionLabel)
      throws ViewerFrameworkException {
    return getDocumentContext().saveDocument(is, contentType, checkinOption, versionLabel);
  }

  public String deletePages(String pageNumList, int optionalOption, int checkinOption, String versionLabel)
      throws ViewerFrameworkException {
    // A controller is fetched on each call; a ViewerFrameworkException raised while obtaining it
    // propagates as is.
    IPageModificationController editor = getPageModificationController();
    
    try {
      return editor.deletePages(pageNumList, optionalOption, checkinOption, versionLabel);
    } catch (PageModificationException e) {
      // Only the message is carried over, so the original exception is not attached as a cause.
      throw new ViewerFrameworkException(e.getMessage());
    }
  }

  public String reorderPages(String pageNumList, int optionalOption, String versionLabel)
      throws ViewerFrameworkException {
    // pageNumList and versionLabel are passed through untouched; their format is interpreted by
    // the controller.
    IPageModificationController editor = getPageModificationController();
    
    try {
      return editor.reorderPages(pageNumList, optionalOption, versionLabel);
    } catch (PageModificationException e) {
      throw new ViewerFrameworkException(e.getMessage());
    }
  }

  /**
   * sourceObjectId names the document whose pages are inserted, and pageNumber is the insertion
   * position handed to the controller.
   */
  public String insertPages(String sourceObjectId, int sourceOption, int pageNumber, int checkinOption,
      String versionLabel) throws ViewerFrameworkException {
    IPageModificationController editor = getPageModificationController();
    
    try {
      return editor.insertPages(sourceObjectId, sourceOption, pageNumber, checkinOption, versionLabel);
    } catch (PageModificationException e) {
      throw new ViewerFrameworkException(e.getMessage());
    }
  }

  public String extractPages(String pageNumList, int optionalOption, boolean deleteAfter, int checkinOption,
      String versionLabel, String targetType, List<AttributeBean> attributes, String targetFolder)
      throws ViewerFrameworkException {
    // Extraction can create a new object of targetType in targetFolder with the given attributes,
    // and can also delete the pages from the source when deleteAfter is true.
    IPageModificationController editor = getPageModificationController();
    
    try {
      return editor.extractPages(pageNumList, optionalOption, deleteAfter, checkinOption, versionLabel, targetType,
          attributes, targetFolder);
    } catch (PageModificationException e) {
      throw new ViewerFrameworkException(e.getMessage());
    }
  }
  
  public String getPrimaryFolderPath() throws ViewerFrameworkException {
    return getDocumentContext().getPrimaryFolderPath();
  }

  /**
   * Writes the document content to the servlet response through the document context's
   * implementation.
   */
  public void streamContent(HttpServletResponse response) throws ViewerFrameworkException {
    getDocumentContext().streamContent(response);
  }
}
