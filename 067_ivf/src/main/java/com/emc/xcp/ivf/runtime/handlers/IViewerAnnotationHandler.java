package com.emc.xcp.ivf.runtime.handlers;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This interface defines a set of callbacks to retrieve annotations for a given
 * object
 * 
 */
public interface IViewerAnnotationHandler {
	/**
	 * This callback will be invoked by an IVF-enabled viewer every time it needs to retrieve an annotation
	 * for the content object displayed in the current viewing session. The
	 * following URL will be used to communicate with this handler implentation:
	 * <ViewerServiceAddress>/<ViewerService>/annotation?objectId=<ObjectId>
	 * 
	 * Using the given request handler context content repsoitory APIs such as
	 * dsclient or fnetcp is used to communicate with the content repsoitory to
	 * retrieve the annotation. This annotation will then be sent back via the
	 * ServletOutputStream object residing in the response parameter.
	 * 
	 * @param request
	 *            HttpServletRequest object which stores the content object ID
	 *            being viewed, current authentication info etc.
	 * @param response
	 *            HttpServletResponse object to retrieved annotation will be
	 *            sent back to the requester via this object
	 * @param viewerProfile
	 *            Object representing a viewer profile a.k.a. viewer
	 *            configuration data
	 * @param runtimeContext
	 * 			  runtime context object passed on by the calling viewer runtime
	 * @param confinedFrameworkPath
	 *            path to the confined framework which holds the whole viewer
	 *            configuration data inside an in-memory zip directory.
	 * @throws ViewerFrameworkException
	 */
	public void annotationRetrievalRequestHandler(final HttpServletRequest request, 
												  final HttpServletResponse response,
												  final ViewerProfile viewerProfile, 
												  final ViewerRuntimeContext runtimeContext,
												  final String confinedFrameworkPath) 
												  throws ViewerFrameworkException;
		
	/**
	 * This callback will be invoked by an IVF-enabled viewer every time it needs to upload an annotation
	 * to the server completely transparently to the use and is ideally called
	 * during session save or session termination. The
	 * following URL will be used to communicate with this handler implentation:
	 * <ViewerServiceAddress>/<ViewerService>/save-annotation?objectId=<ObjectId>
	 * 
	 * In case of an external content repsoitory the stream residing in the
	 * request parameter object should be transferred to the content repsoitory with
	 * the help of the given request handler context object by using APIs such
	 * as dsclient or fnetcp. The objectId paramter identifies the object to
	 * which the given annotation should be associated with.
	 * 
	 * @param request
	 *            HttpServletRequest object which stores the content object ID
	 *            being viewed
	 * @param response
	 *            HttpServletResponse object which can be used to write out a
	 *            success code 200 on successfull insert etc
	 * @param objectId
	 *            ID of the content object for which teh annotation stream needs to be uploaded
	 * @param runtimeContext
	 * 			  runtime context object passed on by the calling viewer runtime
	 * @throws ViewerFrameworkException
	 */
	 void annotationUploadRequestHandler(final HttpServletRequest request, 
										  final HttpServletResponse response,
										  final String objectId,
										  final ViewerRuntimeContext runtimeContext)throws ViewerFrameworkException;

	/**
	 * Tells whether the given URL is an annotation retrieval URL for this viewer profile. It is
	 * the annotation counterpart of isDocumentFallbackUrl in the document handler. The caller can
	 * use it to route a URL that a viewer sends back to the annotation path rather than the
	 * document path, so an implementation should answer true only for URLs built from its own
	 * annotation download pattern.
	 */
	boolean isAnnotationFallbackUrl(ViewerProfile viewerProfile, String url);
	
}
