/*
 * Adapts the annotation service to the viewer's controller interface for the current document.
 * Each operation comes in two forms: one reads the object id from the document context and
 * forwards it to the form that takes an explicit objectId, and that form does the work. Every
 * working method gets a newly created and initialized annotation service through
 * getImagingService, which builds it with ImagingServicesFactory from the content store and the
 * runtime context's network location. DfExceptions from the service are rethrown as
 * ViewerFrameworkException with only the message kept.
 */
package com.emc.xcp.ivf.runtime.controllers.imaging.services.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.services.imaging.annotationservice.AnnotationServiceException;
import com.seldevia.services.imaging.annotationservice.IAnnotationService;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.ContentStore;
import com.emc.xcp.ivf.runtime.context.DocumentContext;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ImagingServiceController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ImagingServicesFactory;

import java.io.File;

public class DctmAnnotationService extends ImagingServiceController implements
        IAnnotationServiceController
{

    /**
     * Constructor
     */
    public DctmAnnotationService(ContentStore store, DocumentContext ctxt)
    {
        // Store and context go to ImagingServiceController and are read back later through
        // getContentStore and getDocumentContext.
        super(store, ctxt);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController
     * #getAnnotationUrls (java.lang.String)
     */
    public String[] getAnnotationUrls(String annoFormat)
            throws ViewerFrameworkException, AnnotationServiceException
    {
        // Shorthand for the current document: the object id comes from the document context, so
        // the result is the same as calling the two-argument form with that id.
        return getAnnotationUrls(getDocumentContext().getObjectId(), 
                annoFormat);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController
     * #getAnnotationUrls (java.lang.String, java.lang.String)
     */
    public String[] getAnnotationUrls(String objectId, String annoFormat)
            throws ViewerFrameworkException, AnnotationServiceException
    {
        String urls[] = null;
        // A new annotation service is created and initialized on every call; nothing is cached in
        // this class between calls.
        IAnnotationService annoSvc = getImagingService();
        try {
            // get all URLs of annotations file for a specific object
            urls = annoSvc.getAnnotationUrls(objectId, annoFormat);
        } catch (DfException e) {
            throw new ViewerFrameworkException(e.getMessage());
        }        
        return urls;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController
     * #getAnnotationForUser (java.lang.String, java.lang.String)
     */
    public String getAnnotationForUser(String annoFormat, String user) 
        throws ViewerFrameworkException, AnnotationServiceException
    {
        // Same delegation pattern: the document context supplies the object id, while format and
        // user pass through unchanged.
        return getAnnotationForUser(getDocumentContext().getObjectId(), 
                annoFormat, user);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController
     * #getAnnotationForUser (java.lang.String, java.lang.String, java.lang.String)
     */
    public String getAnnotationForUser(String objectId, 
        String annoFormat, String user) throws ViewerFrameworkException, AnnotationServiceException
    {
        String anno = null;
        IAnnotationService annoSvc = getImagingService();
        // The annotation string is returned as the service gives it for this object, format and
        // user, with no null check.
        try {
            // get an annotation for a specific object for a specific user
            anno = annoSvc.getAnnotationForUser(objectId, annoFormat, user);
        } catch (DfException e) {
            throw new ViewerFrameworkException(e.getMessage());
        }
        return anno;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController
     * #getAggregatedAnnotations(java.lang.String)
     */
    public File getAggregatedAnnotations(String annoFormat) 
        throws ViewerFrameworkException, AnnotationServiceException
    {
        // Delegates with the current document's object id; the File returned comes from the
        // service's extended aggregation call.
        return getAggregatedAnnotations(getDocumentContext().getObjectId(), 
                annoFormat);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController
     * #getAggregatedAnnotations(java.lang.String, java.lang.String)
     */
    public File getAggregatedAnnotations(String objectId, String annoFormat) 
        throws ViewerFrameworkException, AnnotationServiceException
    {
        File annoFile = null;
        IAnnotationService annoSvc = getImagingService();
        // Aggregation goes through getAggregatedAnnotationsEx, whose result is a File, so the
        // caller gets a file rather than a string.
        try {
            // get an aggregated annotation for a specific object
            annoFile = annoSvc.getAggregatedAnnotationsEx(objectId, annoFormat);
        } catch (DfException e) {
            throw new ViewerFrameworkException(e.getMessage());
        }
        return annoFile;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController
     * #saveAnnotation(java.io.File, java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    public void saveAnnotation(
        File tempAnnoFile, 
        String annoFormat,
        String repoLocationPath,
        String annoRepoName,
        boolean newRevision) 
        throws ViewerFrameworkException, AnnotationServiceException
    {
        // Saves against the current document; repository path, repository name and the newRevision
        // flag are forwarded unchanged.
        saveAnnotation(tempAnnoFile, getDocumentContext().getObjectId(),
            annoFormat, repoLocationPath, annoRepoName, newRevision);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController
     * #saveAnnotation(java.io.File, java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    public void saveAnnotation(
        File tempAnnoFile,
        String objectId, 
        String annoFormat, 
        String repoLocationPath,        
        String annoRepoName, 
        boolean newRevision)
    throws ViewerFrameworkException, AnnotationServiceException
    {
        IAnnotationService annoSvc = getImagingService();
        // The temporary file and all placement arguments go to the service in one call; this class
        // does not create, check or delete tempAnnoFile.
        try {
            // save an annotation for a specific object
            annoSvc.saveAnnotation(tempAnnoFile, objectId, annoFormat, 
                repoLocationPath, annoRepoName, newRevision);
        } catch (DfException e) {
            throw new ViewerFrameworkException(e.getMessage());
        }
    }
    
    /**
     * Supplies the annotation service used by every working method of this class.
     */
    @Override
    public IAnnotationService getImagingService()
        throws ViewerFrameworkException
    {
        IAnnotationService annoSvc = null;
        try
        {
            // The network location id is read from the viewer runtime context on each call, so
            // each service is bound to the location that is current when the call is made.
            annoSvc =
                ImagingServicesFactory.getAnnotationService(getContentStore(),
                    getDocumentContext().getViewerRuntimeContext()
                        .getNetworkLocationId());
        }
        catch (AnnotationServiceException e)
        {
            // An AnnotationServiceException raised while creating or initializing the service is
            // rethrown as ViewerFrameworkException, keeping only its message.
            throw new ViewerFrameworkException(e.getMessage());
        }
        
        return annoSvc;
    }

}
