package com.emc.xcp.ivf.runtime.handlers;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.schema.ViewerFormatType;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/************************************************************************************************************
 *  Document Handler interface
 *  This class has 3 API definition.
 *  - isDocumentFallbackUrl()
 *  - documentRetrievalRequestHandler()  
 *  - documentUploadRequestHandler()
 *  
 *  It is the responsibility of callback methods which framework 
 *  	calls the same in different instances as required.
 ************************************************************************************************************ */
public interface IViewerDocumentHandler {
	/******************************************************************************************************************
	 * Some viewers, particularly server-side applications need to decide whether a provided URL is for them or not.
	 * Moreover in both cases they need to know if this URL is for document retrieval or annotation retrieval cases
	 * In order to do that this callback has been implemented.
	 * 
	 * 
	 * @param viewerProfile
	 * @param url
	 * @return true if this URL is for document retrieval false otherwise.
	 ******************************************************************************************************************/
	public boolean isDocumentFallbackUrl(final ViewerProfile viewerProfile, final String url);
	/*******************************************************************************************************************
	 * This callback might be invoked by an IVF-enabled viewer every time it needs to retrieve a document to display 
	 * for viewing.
	 * The following URL will be used for IVF viewer to communicate with this handler:
	 * <ViewerServiceAddress>/<ViewerService>/document?objectId=<ObjectId>
	 * 
	 * The optional parameter "userName" might be provided by viewers which might need to lock down the documents for a
	 * a particular user update it and then release it by uploading it with the same identifier.
	 * 
	 * optional parameter ("firstPage" and "lastPage") are provided only when document page serving is
	 * requested by an IVF viewer. In this case the document must be transcoded in a format supported 
	 * by the viewer and its respective pages must be returned. viewerHints parameter will hold some
	 * additional information supported by the viewer for transcoding purposes. Always assume the following viewer
	 * hints being provided by the viewer.
	 * 		viewerhints.extention=<selectedFileExtension>
	 * 		viewerhints.encoding=<selectedFileEncoding>    i.e. binary, text etc.
	 * In case the viewer supports advanced MIME type, a viewer internal "mimetype:subtype" will be provided too.
	 * 
	 * Using the given request handler context content repsoitory APIs such as dsclient or fnetcp is used to communicate 
	 * with the content repsoitory to retrieve the document. This document will then be sent back via the
	 * ServletOutputStream object residing in the response parameter.
	 * 
	 * Note: This callback will be invoked for both initial document requests as well as refreshing of the document 
	 * including all possible annotations to the viewer. Existing parameter "userName" identifies the user which opened
	 * a certain document so to support a locking scheme during viewing and committing activities.
	 * 
	 * @param request            HttpServletRequest object which stores the content object ID be viewed, current authentication info etc.
	 * @param response           HttpServletResponse object to store the retrieved document pointed out by the object ID
	 *                           param.
	 * @param runtimeContext     runtime context object passed on by the calling viewer runtime
	 *                           e.g. ada source context, fncp, dsclient connection handler, content size etc.
	 * @throws ViewerFrameworkException
	 */
	public void documentRetrievalRequestHandler(
												  final HttpServletRequest request, 
												  final HttpServletResponse response,
												  final ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException;
	
	/*******************************************************************************************************************
	 * This callback will be invoked by an IVF-enabled viewer every time it needs to commit back to the server a modified
	 * document which is ideally called during session save or session termination. The
	 * following URL will be used to communicate with this handler implentation:
	 * <ViewerServiceAddress>/<ViewerService>/save-document?objectId=<ObjectId>
	 * 
	 * Optional parameter ("firstPage" and "lastPage") are provided only when page serving is supported by the viewer.
	 * In this case all pages of the document can be removed from the object other than what is provided in this call. 
	 * 
	 * In case of a page serving viewer the full document might need to be reconstructed from the several partially 
	 * modified parts, the viewer has retrieved.
	 * 
	 * In case of an external content repsoitory the stream residing in the
	 * request parameter object should be transferred to the content repsoitory with
	 * the help of the given request handler context object by using APIs such
	 * as dsclient or fnetcp. The objectId paramter identifies the object to
	 * which the given document should be associated with.
	 * 
	 * @param request            HttpServletRequest object which stores the content object ID
	 *                           being viewed as well as the changed document posted to this service.
	 * @param viewerFormats 
	 * @param runtimeContext    runtime context object passed on by the calling viewer runtime
	 *                          e.g. ada source context, fncp, dsclient connection handler, content size etc.
	 * @return    String    With the selected Document Format, First Page and Last Page
	 * @throws ViewerFrameworkException
	 */
	public String documentUploadRequestHandler(
											   final HttpServletRequest request, 
											   final List<ViewerFormatType> viewerFormats,
											   final ViewerRuntimeContext runtimeContext,
											   final String demarcator,
											   final int firstPage, 
											   final String selectedPages
											   )throws ViewerFrameworkException;


}
