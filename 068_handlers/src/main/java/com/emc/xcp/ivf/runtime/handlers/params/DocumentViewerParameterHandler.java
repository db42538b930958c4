/*
 * Supplies the viewer's custom parameter values. getCustomParameter matches the requested name
 * case-insensitively and replaces the default with one of these: a locale string, a JSON
 * description of the document, a search-info URL list, or a "true"/"false" flag. Each repository
 * lookup takes a session for the runtime context's docbase from its session manager, fetches the
 * object by id and releases the session in a finally block. The document JSON combines a page
 * rendition count with a page count read from a content attribute to report whether pages are
 * rendered, still rendering or unknown. A name that matches none of the checks returns the default
 * value unchanged.
 */
package com.emc.xcp.ivf.runtime.handlers.params;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.DocumentBean;
import com.emc.xcp.ivf.util.PageRenditionsUtil;

import java.io.IOException;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.web.servlet.support.RequestContext;

public class DocumentViewerParameterHandler extends DefaultParameterHandler {
    private static final String LOCALE_SEPARATOR = "_";
    private static final String URL_SEPARATOR = ",";
    private static final String DMC_TOPIC_ASPECT = "dmc_topic_aspect";
    private static final String IMAGE = "Image";
    private static final String TIFF = "tiff";
    private static final String DOCUMENT = "Document";
    private static final String JPEG_LRES = "jpeg_lres";
    /**
     * The threshold is in megabytes, because getXmlRenditionSize divides bytes by 1,000,000; a
     * 3,500,000-byte search xml rendition gives 3.5, which exceeds it.
     */
    private static final double SEARCH_XML_THRESHOLD_SIZE = 3.0d;

    @Override
    public String getCustomParameter(HttpServletRequest request,
            ViewerProfile viewerProfile,
            ViewerDesigntimeContext designtimeContext,
            ViewerRuntimeContext runtimeContext,
            String paramName,
            String defaultValue)
            throws ViewerFrameworkException
    {

        // The checks below are separate ifs, but each compares against a different name, so at
        // most one of them assigns paramValue.
        String paramValue = defaultValue;

        if ("language".equalsIgnoreCase(paramName)) {
            RequestContext rc = new RequestContext(request);
            // An English US locale yields "en_US"; a locale with no country still gets the
            // separator, giving "en_".
            paramValue = getLocaleString(rc);
        }

        if ("documentInfo".equalsIgnoreCase(paramName)) {
            paramValue = getDocumentInfoJSON(request, viewerProfile, runtimeContext);
        }

        if ("searchInfoUrl".equalsIgnoreCase(paramName)) {
            String assetClass = runtimeContext.getAssetClass();
            // Non-TIFF images get null instead of a URL; TIFF images and every other asset class
            // get the computed URL, a comma, then the default value.
            if (assetClass.equals(IMAGE) && !runtimeContext.getPrimaryFormat().equals(TIFF)) {
                paramValue = null;
            }
            else {
                paramValue = getSearchInfoUrl(request, viewerProfile, runtimeContext) + URL_SEPARATOR + defaultValue;
            }
        }

        if("isCommentingAllowed".equalsIgnoreCase(paramName)) {
            paramValue = isCommentingAllowed(runtimeContext);
        }

        if ("isServerSideSearch".equalsIgnoreCase(paramName)) {
        	paramValue = isServerSideSearch(runtimeContext);
        }

        return paramValue;
    }

    /**
     * Returns "true" only when the object's search xml rendition is larger than the threshold; a
     * DfException while fetching the object leaves the result "false".
     */
    private String isServerSideSearch(ViewerRuntimeContext runtimeContext){
    	IDfSessionManager sessionManager = null;
        IDfSession session = null;
    	IDfSysObject documentObj = null;
    	Boolean isServerSideSearch = false;

    	try {
    		sessionManager = runtimeContext.getSessionManager();
            session = sessionManager.getSession(runtimeContext.getDocbase());
            documentObj = (IDfSysObject)session.getObject(new DfId(runtimeContext.getObjectId()));
            if(getXmlRenditionSize(documentObj) > SEARCH_XML_THRESHOLD_SIZE)
                isServerSideSearch = true;
    	}
    	catch (DfException e) {
            DfLogger.error(this, "Unable to compare search xml rendition size", null, e);
        }
        finally {
            releaseResources(sessionManager, session, null);
        }

        return isServerSideSearch.toString();
    }

    /**
     * Scans the renditions for the first one with full_format "xml" and page_modifier
     * "search_xml_info" and takes its content_size. With no match or on an error the size stays
     * 0.0, so the caller reports client-side search.
     */
    private double getXmlRenditionSize(IDfSysObject sysObject) {
        String format = "xml";
        String pageModifier = "search_xml_info";
        double contentSize = 0.0;
        IDfCollection collection = null;
        String renditionFormat;
        String renditionPageModifier;
        try {
            collection = sysObject.getRenditions("full_format, page_modifier, content_size");
            while(collection.next()) {
                renditionFormat = collection.getString("full_format");
                renditionPageModifier = collection.getString("page_modifier");
                if(StringUtils.equals(format, renditionFormat) && StringUtils.equals(pageModifier, renditionPageModifier)) {
                    contentSize = collection.getDouble("content_size");
                    break;
                }
            }
        }

        catch(DfException e) {
            DfLogger.error(this, "Unable to get search xml rendition size", null, e);
        }
        finally {
            releaseResources(null, null, collection);
        }

        // For example, a content_size of 2,400,000 becomes 2.4.
        return (contentSize/1000000.0d);
    }

    /**
     * Closes the collection first, then releases the session in finally, so the session goes back
     * to the manager even if closing fails. A non-null session implies a non-null manager here,
     * because every caller assigns the session only after obtaining the manager.
     */
    private static void releaseResources(IDfSessionManager sessionManager, IDfSession session, IDfCollection collection) {
        try {
            if (collection != null) {
                collection.close();
            }
        } catch(DfException dfe) {
            DfLogger.error(PageRenditionsUtil.class, dfe.getMessage(), null, null);
            return;
        } finally {
            if (session != null) {
                sessionManager.release(session);
            }
        }
    }

    /**
     * Commenting is allowed exactly when dmc_topic_aspect is attached to the object; any
     * DfException yields "false". This method releases its session itself rather than through
     * releaseResources.
     */
    private String isCommentingAllowed(ViewerRuntimeContext runtimeContext) {
        IDfSessionManager sessionManager = null;
        IDfSession session = null;
        IDfSysObject documentObj = null;
        Boolean isCommentingAllowed = false;

        try {
            sessionManager = runtimeContext.getSessionManager();
            session = sessionManager.getSession(runtimeContext.getDocbase());
            documentObj = (IDfSysObject)session.getObject(new DfId(runtimeContext.getObjectId()));

            isCommentingAllowed = isAspectAttached(documentObj, DMC_TOPIC_ASPECT);
        }
        catch (DfException e) {
            e.printStackTrace();
            DfLogger.error(this, "Unable to check for Topic aspect", null, e);
        }
        finally {
            if (session != null) {
                sessionManager.release(session);
            }
        }

        return isCommentingAllowed.toString();
    }

    /**
     * Casts the object to IDfAspects and compares each attached aspect name exactly
     * (case-sensitive), stopping at the first match; an empty aspect list gives false.
     */
    private boolean isAspectAttached(IDfSysObject sysObject, String aspectName) throws DfException {
        boolean isAspectAttached = false;
        IDfList attachedAspects = ((IDfAspects)sysObject).getAspects();
        for(int i=0; i < attachedAspects.getCount(); i++){
            String anAspectName = (String)attachedAspects.get(i);
            if(anAspectName.equals(aspectName)){
                isAspectAttached = true;
                break;
            }
        }
        return isAspectAttached;
    }

    private String getLocaleString(RequestContext rc) {
        return rc.getLocale().getLanguage() + LOCALE_SEPARATOR + rc.getLocale().getCountry();
    }

    private String getDocumentInfoJSON(HttpServletRequest request, ViewerProfile viewerProfile, ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {
        String assetClass = runtimeContext.getAssetClass();
        int currentRenditionsCount, pageCount;

        // Non-TIFF images are treated as one page with one rendition and need no repository
        // lookup; everything else is reported with asset class "Document".
        if (assetClass.equals(IMAGE) && !runtimeContext.getPrimaryFormat().equals(TIFF)) {
            // Non Multiformat object
            currentRenditionsCount = 1;
            pageCount = 1;
        }
        else {

            // Multiformat object assuming it is for document
            assetClass = DOCUMENT;
            // Counts the jpeg_lres page renditions, which createDocumentInfoJson compares against
            // the page count read next; that page count may be -1 when it is not known.
            currentRenditionsCount = PageRenditionsUtil.getDocPageRenditionsCount(runtimeContext.getObjectId(),
                    JPEG_LRES, runtimeContext.getSessionManager(), runtimeContext.getDocbase());

            pageCount = PageRenditionsUtil.getPageCountFromContentAttribute(runtimeContext.getObjectId(),
                    runtimeContext.getSessionManager(), runtimeContext.getDocbase());
        }

        return createDocumentInfoJson(runtimeContext, pageCount, currentRenditionsCount, assetClass);
    }

    private String getSearchInfoUrl(HttpServletRequest request, ViewerProfile viewerProfile, ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {
        PageRenditionsUtil documentPageUtil = new PageRenditionsUtil();
        return documentPageUtil.getSearchInfoUrl(request, viewerProfile, runtimeContext);
    }

    /**
     * Decision table. pageCount -1 with 0 renditions means not rendering and not rendered, and the
     * page count may come from the aspect. pageCount -1 with renditions means rendered, using the
     * rendition count as page count. A positive pageCount that differs from the rendition count,
     * such as 10 and 4, means rendering. Anything else, such as 10 and 10 or a pageCount of 0,
     * means rendered.
     */
    private String createDocumentInfoJson(ViewerRuntimeContext runtimeContext, int pageCount, int renditionCount, String assetClass) throws ViewerFrameworkException {
        DocumentBean documentInfo = new DocumentBean();
        documentInfo.setObjectName(runtimeContext.getObjectName());
        documentInfo.setObjectId(runtimeContext.getObjectId());
        documentInfo.setPageCount(pageCount);
        if (pageCount == -1 && renditionCount == 0) {
            // Following are situations when page count is -1 and no page
            // renditions are available
            // 1. Non multiformat object 2. Pages are not calculated yet, so it's
            // not possible to identify number of pages in document
            documentInfo.setRendering(false);
            documentInfo.setRendered(false);

            // Checking aspect dmc_viewer_pagemod_aspect
            int modifiedPageCount = getModifiedPageCount(runtimeContext);
            // getModifiedPageCount returns -1 when the aspect is absent or the lookup fails, so
            // the page count then stays -1.
            if (modifiedPageCount > 0){
                documentInfo.setPageCount(modifiedPageCount);
            }
        }
        else if (pageCount == -1 && renditionCount > 0) {
            // Page count is unknown but one or more page renditions are
            // available, so the rendition count is used as page count
            documentInfo.setPageCount(renditionCount);
            documentInfo.setRendering(false);
            documentInfo.setRendered(true);
        }
        else if (pageCount > 0 && pageCount != renditionCount) {
            // Determining rendering here depending on page count and
            // each page's metadata existence
            documentInfo.setRendering(true);
            documentInfo.setRendered(false);
        }
        else {
            // It could be that page count != -1 but it is still not the right
            // number of pages
            documentInfo.setRendering(false);
            documentInfo.setRendered(true);
        }
        documentInfo.setAssetClass(assetClass);

        ObjectMapper mapper = new ObjectMapper();

        StringWriter writer = new StringWriter();

        try {
            // On an IOException the error is only logged, and whatever the writer holds, possibly
            // an empty string, is returned.
            mapper.writeValue(writer, documentInfo);
        } catch (IOException e) {
            DfLogger.error(this, e.getMessage(), null, e);
        }

        return writer.toString();
    }

    /**
     * Reads dmc_viewer_pagemod_aspect.page_count when that aspect is attached, otherwise returns
     * -1; errors are logged and also give -1.
     */
    private int getModifiedPageCount(ViewerRuntimeContext runtimeContext) {
        IDfSessionManager sessionManager = null;
        IDfSession session = null;
        IDfSysObject documentObj = null;
        int pageCount = -1;

        try {
            sessionManager = runtimeContext.getSessionManager();
            session = sessionManager.getSession(runtimeContext.getDocbase());
            documentObj = (IDfSysObject)session.getObject(new DfId(runtimeContext.getObjectId()));
            if(isAspectAttached(documentObj, "dmc_viewer_pagemod_aspect")){
                pageCount = documentObj.getInt("dmc_viewer_pagemod_aspect.page_count");
            }
        }
        catch (DfException e) {
            DfLogger.error(this, "Unable to check for aspect:dmc_viewer_pagemod_aspect", null, e);
        }
        finally {
            releaseResources(sessionManager, session, null);
        }

        return pageCount;
    }
}
