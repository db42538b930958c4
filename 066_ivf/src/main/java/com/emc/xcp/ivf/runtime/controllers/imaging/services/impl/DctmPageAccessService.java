/*
 * Answers page-level questions about a document's content: whether page serving is enabled, how
 * many pages there are, and which URLs deliver its image files. Methods without an object id read
 * it from the document context and forward it to a working method. Every working method first
 * builds a new page access service through getImagingService, which uses ImagingServicesFactory
 * with the content store and the runtime context's network location. Image URL lookups turn the
 * service's enumeration of IDfAcsRequest objects into a String array through makeURL.
 */
package com.emc.xcp.ivf.runtime.controllers.imaging.services.impl;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.services.imaging.pageaccess.IPageAccess;
import com.seldevia.services.imaging.pageaccess.PageAccessException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.ContentStore;
import com.emc.xcp.ivf.runtime.context.DocumentContext;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ImagingServiceController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ImagingServicesFactory;

import java.util.ArrayList;

public class DctmPageAccessService extends ImagingServiceController implements
        IPageAccessController
{

    /**
     * Constructor
     */
    public DctmPageAccessService(ContentStore store, DocumentContext ctxt)
    {
        super(store, ctxt);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController#isPageServingEnabled
     * ()
     */
    public boolean isPageServingEnabled()
            throws ViewerFrameworkException, PageAccessException
    {
        // Passes null as the rendition format; isPageServingEnabledEx below passes a format chosen
        // by the caller instead.
        return innerIsPageServingEnabled(
            getDocumentContext().getObjectId(),
            null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController#isPageServingEnabledEx
     * (java.lang.String)
     */
    public boolean isPageServingEnabledEx(String renditionFormat)
            throws ViewerFrameworkException, PageAccessException
    {
        return innerIsPageServingEnabled(
            getDocumentContext().getObjectId(),
            renditionFormat);
    }

    /**
     * Return whether page serving is enabled for a specified object ID
     * @param objectId
     * @param renditionFormat
     * @return boolean
     * @throws ViewerFrameworkException
     * @throws PageAccessException
     */
    protected boolean innerIsPageServingEnabled(
        String objectId,
        String renditionFormat) throws ViewerFrameworkException,
        PageAccessException
    {
        // Both public checks end here, always through the Ex service call, and renditionFormat may
        // be null.
        IPageAccess pageAccess = getImagingService();
        return pageAccess.isPageServingEnabledEx(objectId, renditionFormat);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController#getImageFileUrls
     * (boolean)
     */
    public String[] getImageFileUrls(boolean isPageServingEnabled)
            throws ViewerFrameworkException, PageAccessException
    {
        // Uses the current document's object id; the overload called also takes the rendition
        // format and page modifier from the document context.
        return getImageFileUrls(
            getDocumentContext().getObjectId(),
            isPageServingEnabled);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController#getImageFileUrls
     * (java.lang.String, boolean)
     */
    public String[] getImageFileUrls(
        String objectId,
        boolean isPageServingEnabled)
            throws ViewerFrameworkException, PageAccessException
    {
        ArrayList<String> urls = new ArrayList<String>();
        IPageAccess pageAccess = getImagingService();

        // When the caller asks for page serving, the flag stays true only if the service also
        // reports it enabled for this object; for example, true from the caller and false from the
        // service gives false. A false flag skips the check and stays false.
        if (isPageServingEnabled)
        {
            // Determine whether page serving is available
            isPageServingEnabled = 
                (isPageServingEnabled & pageAccess.isPageServingEnabled(objectId));

        }

        // Get one or more ACS URLs for a specific object ID
        IDfEnumeration list =
            pageAccess.getImageFileUrlsEx(objectId, getDocumentContext()
                    .getRenditionFormat(),
                    getDocumentContext().getPageModifier(), 
                    isPageServingEnabled);
        
        // A null enumeration gives an empty array rather than an error.
        if (null != list)
        {
            while (list.hasMoreElements())
            {
                // Each element is cast to IDfAcsRequest and turned into a URL with makeURL,
                // keeping the enumeration's order; two requests give a two-element array.
                IDfAcsRequest acsRequest = (IDfAcsRequest) list.nextElement();
                urls.add(acsRequest.makeURL());
            }
        }

        // Convert to a string array
        String[] retUrls = new String[urls.size()];
        urls.toArray(retUrls);

        return retUrls;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController#getImageFileUrls
     * (java.lang.String, java.lang.String, boolean)
     */
    public String[] getImageFileUrls(
        String renditionFormat,
        String pageModifier,
        boolean isPageServingEnabled)
            throws ViewerFrameworkException, PageAccessException
    {
        // Delegates with the current document's object id; here the caller, not the document
        // context, chooses the rendition format and page modifier.
        return getImageFileUrls(getDocumentContext().getObjectId(),
                renditionFormat, pageModifier, isPageServingEnabled);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController#getImageFileUrls
     * (java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    public String[] getImageFileUrls(
        String objectId,
        String renditionFormat,
        String pageModifier,
        boolean isPageServingEnabled)
            throws ViewerFrameworkException, PageAccessException
    {
        ArrayList<String> urls = new ArrayList<String>();
        // All four arguments go straight to getImageFileUrlsEx; unlike the two-argument overload,
        // the page serving flag is not first checked against the service.
        IPageAccess pageAccess = getImagingService();

        // Get the image file URLs for a specific object ID
        IDfEnumeration list =
            pageAccess.getImageFileUrlsEx(objectId, renditionFormat,
                    pageModifier, isPageServingEnabled);

        // Here the enumeration is not checked for null, and each element is an IDfAcsRequest,
        // as in the overload above.
        while (list.hasMoreElements())
        {
            IDfAcsRequest acsRequest = (IDfAcsRequest) list.nextElement();
            urls.add(acsRequest.makeURL());
        }

        // Convert to a string array
        String[] retUrls = new String[urls.size()];
        // toArray fills the presized array, so its length equals the number of requests returned.
        urls.toArray(retUrls);

        return retUrls;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController#getPageCount()
     */
    public long getPageCount() throws ViewerFrameworkException,
            PageAccessException
    {
        // Passes null as the rendition format; getPageCountEx passes a format chosen by the caller
        // instead.
        return innerGetPageCount(getDocumentContext().getObjectId(), null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController#getPageCountEx
     * (java.lang.String)
     */
    public long getPageCountEx(String renditionFormat)
            throws ViewerFrameworkException, PageAccessException
    {
        return innerGetPageCount(getDocumentContext().getObjectId(),
            renditionFormat);
    }

    /**
     * Returns the page count for a specific object ID and rendition format
     * @param objectId
     * @param renditionFormat
     * @return long
     * @throws ViewerFrameworkException, PageAccessException
     */
    public long innerGetPageCount(
        String objectId,
        String renditionFormat) throws ViewerFrameworkException,
        PageAccessException
    {
        // Public, unlike innerIsPageServingEnabled, so callers can count pages for any object id;
        // a new page access service is created for each count.
        IPageAccess pageAccess = getImagingService();
        return pageAccess.getPageCountEx(objectId, renditionFormat);
    }
    
    /**
     * Supplies the page access service used by every working method of this class.
     */
    @Override
    public IPageAccess getImagingService()
        throws ViewerFrameworkException
    {
        IPageAccess pageAccess = null;
        try
        {
            // The network location id is read from the viewer runtime context each time, so each
            // service is bound to the location that is current at call time.
            pageAccess =
                ImagingServicesFactory.getPageAccess(getContentStore(),
                    getDocumentContext().getViewerRuntimeContext()
                        .getNetworkLocationId());
        }
        catch (PageAccessException e)
        {
            // A PageAccessException from creating or initializing the service becomes a
            // ViewerFrameworkException with only its message kept; the working methods still
            // declare PageAccessException for calls on the service itself.
            throw new ViewerFrameworkException(e.getMessage());
        }
        
        return pageAccess;
    }

}
