package com.emc.xcp.rest.core.viewer.service;

import com.emc.xcp.ivf.runtime.dto.ViewerControlBean;

import javax.servlet.http.HttpServletRequest;

/**
 * Interface class to handle all viewer layout/navigation operations.
 */
public interface ViewerViewService {

    /**
     * Generates the configuration of the viewer for the specified object type, object id and content type.
	 * 
     * @param request HttpServletRequest
     * @param typeName type name
     * @param objectId Object identifier
     * @param contentType MIME type of document to be consumed by the viewer
     * @param annotation flag for enabling annotations
     * @param modAnno flag for enabling annotation modification
     * @param enablePrn flag for enabling print
     * @param thumbnail flag for displaying thumbnails
     * @param modContent flag for saving document modification
     * @param networkLocationHeader network location header
     * @param profileName name of the viewer profile
     * @return viewer control bean with the configuration for the viewer
	 */	
	ViewerControlBean initializeViewer(HttpServletRequest request, String typeName,
			String objectId, String contentType, boolean annotation,
            boolean modAnno, boolean enablePrn, boolean thumbnail,
            boolean modContent, String networkLocationHeader, String profileName);

}
