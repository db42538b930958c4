/*
 * Turns a parsed viewer profile configuration into request handler objects. The constructor
 * indexes the configured handler specifications by name into one field per RequestHandlerNames
 * constant. Each getter later loads the class named in its specification through
 * getRequestHandlerClass, casts it to the expected interface and caches the instance in a matching
 * field. Getters are synchronized on the profile, so concurrent first calls create at most one
 * instance per handler, and every later caller shares it. Parameter and optional-data handlers
 * come straight from the environment settings instead of the specification list.
 */
package com.emc.xcp.ivf;

import com.emc.xcp.ivf.runtime.handlers.IViewerAnnotationHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerAuditTrailHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerAutomationHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerDocumentHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerOptionalDataHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerPageModificationHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerParameterHandler;
import com.emc.xcp.ivf.schema.HandlerSpecificationType;
import com.emc.xcp.ivf.schema.ViewerProfileType;
import com.emc.xcp.ivf.util.IvfServiceUtils;

import java.util.List;

public class ViewerProfile {
    /**
     * @param config The viewer profile configuration
     */
    public ViewerProfile(ViewerProfileType config) {
        // The config is also read later by the parameter and optional-data getters when they first
        // build their handlers.
        m_config = config;
        
        // Pick out the request handler specifications by name.
        List<HandlerSpecificationType> list = m_config.getEnvironmentSettings().getRequestHandlers().getHandlerSpecification();
        // Matching uses case-sensitive equals, unlike RequestHandlerNames.parse: an entry named
        // "DocumentDownload" is skipped here, though parse would map it to documentDownload. Names
        // that match no constant, including "unknown", are ignored. If a name appears twice the
        // later entry overwrites the earlier, so two "printAuditing" entries leave the second one
        // in m_printAudit.
        for(int i = 0; i < list.size(); i++) {
            HandlerSpecificationType item = list.get(i);
            
            if (RequestHandlerNames.documentDownload.toString().equals(item.getName())) {
                m_docDownload = item;
            } else if (RequestHandlerNames.documentUpload.toString().equals(item.getName())) {
		m_docUpload = item;
	    } else if (RequestHandlerNames.annotationDownload.toString().equals(item.getName())) {
                m_annoDownload = item;
	    } else if (RequestHandlerNames.annotationUpload.toString().equals(item.getName())) {
		m_annoUpload = item;
	    } else if (RequestHandlerNames.printAuditing.toString().equals(item.getName())) {
                m_printAudit = item;
	    } else if (RequestHandlerNames.exportAuditing.toString().equals(item.getName())) {
                m_exportAudit = item;
	    } else if (RequestHandlerNames.pageDeletion.toString().equals(item.getName())) {
                m_pageDelete = item;
	    } else if (RequestHandlerNames.pageReorder.toString().equals(item.getName())) {
		m_pageReorder = item;
	    } else if (RequestHandlerNames.pageInsertion.toString().equals(item.getName())) {
                m_pageInsert = item;
	    } else if (RequestHandlerNames.pageExtraction.toString().equals(item.getName())) {
                m_pageExtract = item;
	    } else if (RequestHandlerNames.controlReuse.toString().equals(item.getName())) {
		m_controlReuse = item;
	    }
        }
    }

    /**
     * Returns the configuration object given to the constructor itself; the handler specifications
     * were already indexed from it at construction.
     */
    public ViewerProfileType getConfig() {
        return(m_config);
    }

    /**
     * Get the request handler for downloading annotations
     * @return Returns the handler for downloading annotations
     */
    public synchronized IViewerAnnotationHandler getAnnotationDownloadHandler() throws ViewerProfileException {
        // Lazy load: the first call that finds a specification with a class name creates the
        // handler, and every later call returns the cached instance. While the cache is null this
        // check runs again on each call, so a missing specification costs a repeat lookup but
        // raises no exception.
        if (m_annoDownloadHandler == null) {
            try {
                // A missing annotationDownload entry or an empty class name is not an error; the
                // getter then returns null, which callers get as "not configured".
                if (m_annoDownload != null && !IvfServiceUtils.isEmptyString(m_annoDownload.getHandler())) {
                    m_annoDownloadHandler = (IViewerAnnotationHandler) 
                        getRequestHandlerClass(m_annoDownload.getHandler());
                }
            } catch (ClassCastException e) {
                // A class that loads but does not implement IViewerAnnotationHandler fails the
                // cast before the field is assigned. It is rethrown as ViewerProfileException with
                // the cast error as cause, and the cache stays null, so the next call loads the
                // class again.
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_annoDownloadHandler);
    }
    
        /**
     * Get the request handler for uploading annotations
     * @return Returns the handler for uploading annotations
     */
    public synchronized IViewerAnnotationHandler getAnnotationUploadHandler() throws ViewerProfileException {
        // Same lazy, cached pattern as the annotation download getter, driven by the
        // annotationUpload specification; returns null when that entry or its class name is
        // absent.
        if (m_annoUploadHandler == null) {
            try {
                if (m_annoUpload != null && !IvfServiceUtils.isEmptyString(m_annoUpload.getHandler())) {
                    m_annoUploadHandler = (IViewerAnnotationHandler) 
                        getRequestHandlerClass(m_annoUpload.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_annoUploadHandler);
    }
    
    /**
     * Get the request handler for printing audit trailing.
     * @return Returns the handler for print audit trailing, or
     * null if no handler was defined.
     */
    public synchronized IViewerAuditTrailHandler getPrintAuditHandler() throws ViewerProfileException {
        // Same pattern, driven by the printAuditing specification.
        if (m_printAuditHandler == null) {
            try {
                if (m_printAudit != null && !IvfServiceUtils.isEmptyString(m_printAudit.getHandler())) {
                    m_printAuditHandler = (IViewerAuditTrailHandler) 
                        getRequestHandlerClass(m_printAudit.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_printAuditHandler);
    }
    
    /**
     * Get the request handler for exporting audit trailing.
     * @return Returns the handler for exporting audit trailing, or
     * null if no handler was defined.
     */
    public synchronized IViewerAuditTrailHandler getExportAuditHandler() throws ViewerProfileException {
        // Same pattern, driven by the exportAuditing specification; its instance is separate from
        // the print audit handler even when both name the same class.
        if (m_exportAuditHandler == null) {
            try {
                if (m_exportAudit != null && !IvfServiceUtils.isEmptyString(m_exportAudit.getHandler())) {
                    m_exportAuditHandler = (IViewerAuditTrailHandler) 
                        getRequestHandlerClass(m_exportAudit.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_exportAuditHandler);
    }
    
    /**
     * Get the request handler for control reuse.
     * @return Returns the handler for control reuse, or
     * null if no handler was defined.
     */
    public synchronized IViewerAutomationHandler getControlReuseHandler() throws ViewerProfileException {
        // Same pattern, driven by the controlReuse specification and cast to
        // IViewerAutomationHandler.
        if (m_controlReuseHandler == null) {
            try {
                if (m_controlReuse != null && !IvfServiceUtils.isEmptyString(m_controlReuse.getHandler())) {
                    m_controlReuseHandler = (IViewerAutomationHandler) 
                        getRequestHandlerClass(m_controlReuse.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_controlReuseHandler);
    }
    
    /**
     * Get the request handler for downloading documents
     * @return Returns the handler for downloading documents
     */
    public synchronized IViewerDocumentHandler getDocumentDownloadHandler() throws ViewerProfileException {
        // Same pattern, driven by the documentDownload specification.
        if (m_docDownloadHandler == null) {
            try {
                if (m_docDownload != null && !IvfServiceUtils.isEmptyString(m_docDownload.getHandler())) {
                    m_docDownloadHandler = (IViewerDocumentHandler) 
                        getRequestHandlerClass(m_docDownload.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_docDownloadHandler);
    }
    
        /**
     * Get the request handler for uploading documents
     * @return Returns the handler for uploading documents
     */
    public synchronized IViewerDocumentHandler getDocumentUploadHandler() throws ViewerProfileException {
        // Same pattern, driven by the documentUpload specification.
        if (m_docUploadHandler == null) {
            try {
                if (m_docUpload != null && !IvfServiceUtils.isEmptyString(m_docUpload.getHandler())) {
                    m_docUploadHandler = (IViewerDocumentHandler) 
                        getRequestHandlerClass(m_docUpload.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_docUploadHandler);
    }
    /**
     * Get the parameter handler
     * @return Returns the parameter handler configured in the environment settings
     */
    public synchronized IViewerParameterHandler getParameterHandler() throws ViewerProfileException {
        // Unlike the specification-based getters there is no guard here. A class name rejected by
        // isEmptyString makes getRequestHandlerClass throw, and Class.forName and newInstance
        // never return null, so this getter either returns a handler or throws, never null.
        if (m_parameterHandler == null) {
            try {
                m_parameterHandler = (IViewerParameterHandler) getRequestHandlerClass(m_config.getEnvironmentSettings().getParameterHandler());
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
            
        }
        
        return(m_parameterHandler);
    }
    
    /**
     * Get the optional data handler
     * @return Returns the optional data handler configured in the environment settings
     */
    public synchronized IViewerOptionalDataHandler getOptionalDataHandler() throws ViewerProfileException {
        if (m_dataHandler == null) {
            try {
                // Same contract as getParameterHandler, reading the optional data handler class
                // name from the environment settings.
                m_dataHandler = (IViewerOptionalDataHandler) getRequestHandlerClass(m_config.getEnvironmentSettings().getOptionalDataHandler());
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
            
        }
        
        return(m_dataHandler);
    }
    
        /**
     * Get the request handler for deleting page
     * @return Returns the handler for deleting a page.
     */
    public synchronized IViewerPageModificationHandler getPageDeletionHandler() throws ViewerProfileException {
        // The four page-modification getters share one interface type but each caches its own
        // instance, so deletion, reorder, insertion and extraction may name the same class and
        // still get four separate objects.
        if (m_pageDeleteHandler == null) {
            try {
                if (m_pageDelete != null && !IvfServiceUtils.isEmptyString(m_pageDelete.getHandler())) {
                    m_pageDeleteHandler = (IViewerPageModificationHandler) 
                        getRequestHandlerClass(m_pageDelete.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_pageDeleteHandler);
    }
    
        /**
     * Get the request handler for reordering pages
     * @return Returns the handler for reordering page.
     */
    public synchronized IViewerPageModificationHandler getPageReorderHandler() throws ViewerProfileException {
        // Same pattern, driven by the pageReorder specification.
        if (m_pageReorderHandler == null) {
            try {
                if (m_pageReorder != null && !IvfServiceUtils.isEmptyString(m_pageReorder.getHandler())) {
                    m_pageReorderHandler = (IViewerPageModificationHandler) 
                        getRequestHandlerClass(m_pageReorder.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_pageReorderHandler);
    }
    
    /**
     * Get the request handler for inserting pages
     * @return Returns the handler for inserting a page.
     */
    public synchronized IViewerPageModificationHandler getPageInsertHandler() throws ViewerProfileException {
        // Same pattern, driven by the pageInsertion specification.
        if (m_pageInsertHandler == null) {
            try {
                if (m_pageInsert != null && !IvfServiceUtils.isEmptyString(m_pageInsert.getHandler())) {
                    m_pageInsertHandler = (IViewerPageModificationHandler) 
                        getRequestHandlerClass(m_pageInsert.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_pageInsertHandler);
    }
    
    /**
     * Get the request handler for extracting pages
     * @return Returns the handler for extracting pages.
     */
    public synchronized IViewerPageModificationHandler getPageExtractionHandler() throws ViewerProfileException {
        // Same pattern, driven by the pageExtraction specification.
        if (m_pageExtractHandler == null) {
            try {
                if (m_pageExtract != null && !IvfServiceUtils.isEmptyString(m_pageExtract.getHandler())) {
                    m_pageExtractHandler = (IViewerPageModificationHandler) 
                        getRequestHandlerClass(m_pageExtract.getHandler());
                }
            } catch (ClassCastException e) {
                throw new ViewerProfileException(e);
	    } 
        }

        return(m_pageExtractHandler);
    }
    
    /**
     * Looks up the specification indexed by the constructor, using the same case-sensitive names.
     * It returns null both for names outside RequestHandlerNames, including "unknown", and for
     * known names that had no entry in the configuration.
     */
    public HandlerSpecificationType getHandlerSpecification(String handlerName) {
        if (RequestHandlerNames.documentDownload.toString().equals(handlerName)) {
	    return m_docDownload;
	} else if (RequestHandlerNames.documentUpload.toString().equals(handlerName)) {
	    return m_docUpload;
	} else if (RequestHandlerNames.annotationDownload.toString().equals(handlerName)) {
	    return m_annoDownload;
	} else if (RequestHandlerNames.annotationUpload.toString().equals(handlerName)) {
	    return m_annoUpload;
	} else if (RequestHandlerNames.pageDeletion.toString().equals(handlerName)) {
	    return m_pageDelete;
	} else if (RequestHandlerNames.pageReorder.toString().equals(handlerName)) {
	    return m_pageReorder;
	} else if (RequestHandlerNames.pageInsertion.toString().equals(handlerName)) {
	    return m_pageInsert;
	} else if (RequestHandlerNames.pageExtraction.toString().equals(handlerName)) {
	    return m_pageExtract;
	} else if (RequestHandlerNames.printAuditing.toString().equals(handlerName)) {
	    return m_printAudit;
	} else if (RequestHandlerNames.exportAuditing.toString().equals(handlerName)) {
	    return m_exportAudit;
	} else if (RequestHandlerNames.controlReuse.toString().equals(handlerName)) {
	    return m_controlReuse;
	}
        
        return null;
    }

    /**
     * Loads className with Class.forName, which also initializes the class, and creates an
     * instance through its no-argument constructor via Class.newInstance. The result is a plain
     * Object; each getter casts it to its handler interface and turns a ClassCastException into
     * ViewerProfileException.
     */
    protected Object getRequestHandlerClass(String className) throws ViewerProfileException {
        Object requestHandler = null;
        
        // Checked up front so callers get a ViewerProfileException with a clear message instead of
        // an exception from Class.forName.
        if (IvfServiceUtils.isEmptyString(className)) {
            throw new ViewerProfileException("Argument must not be {null} or empty");
        }
        
        try {
            Class handlerClass = Class.forName(className);
            
            if (handlerClass != null) {
                // Needs an accessible no-argument constructor on a concrete class. An abstract
                // class or interface gives InstantiationException, and an inaccessible constructor
                // gives IllegalAccessException. Class.newInstance passes on any exception the
                // constructor itself throws, checked ones included, without wrapping, so those are
                // not caught here.
                requestHandler = handlerClass.newInstance();
            }
            
        } catch (ClassNotFoundException e) {
            // Each reflective failure is wrapped with the original exception as cause, so the
            // reason, such as the class name that could not be found, stays in the stack trace.
            throw new ViewerProfileException(e);
        } catch (InstantiationException e) {
            throw new ViewerProfileException(e);
        } catch (IllegalAccessException e) {
            throw new ViewerProfileException(e);
        }
        
        return(requestHandler);
    }
    
    // The profile configuration
    private ViewerProfileType m_config = null;
    /**
     * Handler specifications indexed by the constructor, one per RequestHandlerNames constant
     * other than Unknown; each stays null when the configuration has no entry of that name.
     */
    private HandlerSpecificationType m_docDownload = null;
    private HandlerSpecificationType m_docUpload = null;
    private HandlerSpecificationType m_annoDownload = null;
    private HandlerSpecificationType m_annoUpload = null;
    private HandlerSpecificationType m_pageDelete = null;
    private HandlerSpecificationType m_pageReorder = null;
    private HandlerSpecificationType m_pageInsert = null;
    private HandlerSpecificationType m_pageExtract = null;
    private HandlerSpecificationType m_printAudit = null;
    private HandlerSpecificationType m_exportAudit = null;
    private HandlerSpecificationType m_controlReuse = null;
    
    /**
     * Lazily created handler instances, each filled by its synchronized getter on the first
     * successful load and reused afterwards.
     */
    private IViewerDocumentHandler m_docDownloadHandler = null;
    private IViewerDocumentHandler m_docUploadHandler = null;
    private IViewerAnnotationHandler m_annoDownloadHandler = null;
    private IViewerAnnotationHandler m_annoUploadHandler = null;
    private IViewerPageModificationHandler m_pageDeleteHandler = null;
    private IViewerPageModificationHandler m_pageReorderHandler = null;
    private IViewerPageModificationHandler m_pageInsertHandler = null;
    private IViewerPageModificationHandler m_pageExtractHandler = null;
    private IViewerAuditTrailHandler m_printAuditHandler = null;
    private IViewerAuditTrailHandler m_exportAuditHandler = null;
    private IViewerAutomationHandler m_controlReuseHandler = null;
    /**
     * These two are built from class names in the environment settings rather than from the
     * specification fields above.
     */
    private IViewerParameterHandler m_parameterHandler = null;
    private IViewerOptionalDataHandler m_dataHandler = null;
    
}
