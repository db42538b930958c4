package com.emc.xcp.ivf.runtime.handlers;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.AttributeBean;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/************************************************************************************************************
 *  PageModification (Page Modification) Handler interface 
 *  This class has 4 API definition.
 *  - pageDeletionRequestHandler()
 *  - pageReorderRequestHandler() 
 *  - pageInsertionRequestHandler()
 *  - pageExtractionRequestHandler()
 *  
 *  It is the responsibility of callback methods which framework 
 *  	calls the same in different instances as required.
 ************************************************************************************************************ */
public interface IViewerPageModificationHandler {

	/**
	 * Audit event names for the four page operations. An implementation can pass them as the
	 * auditEvent argument of IViewerAuditTrailHandler.auditingRequestHandler so each operation
	 * gets its own entry. These values may already be stored in audit records or matched by
	 * consumers of the audit trail. Renaming one separates new entries from old ones under the
	 * same operation, so treat them as fixed identifiers.
	 */
	public static final String IVF_PAGE_EXTRACTION_AUDIT_EVENT = "ivf_page_extraction";
	/**
	 * Audit event for page insertion, which merges the pages of newObjectId into oldObjectId at
	 * pagePosition.
	 */
	public static final String IVF_PAGE_INSERTION_AUDIT_EVENT = "ivf_page_insertion";
	/**
	 * Audit event for page reorder, where a full new order is applied in one call instead of a
	 * series of single page moves.
	 */
	public static final String IVF_PAGE_REORDER_AUDIT_EVENT = "ivf_page_reorder";
	/**
	 * Audit event for page deletion. The deletion handler also takes a reason that can be passed
	 * on to the audit entry.
	 */
	public static final String IVF_PAGE_DELETION_AUDIT_EVENT = "ivf_page_deletion";
	
	
	/*******************************************************************************************************************
	 * This callback might be invoked at distinct times within the lifecycle of a session when the user wants to 
	 * extract the pages from the image..
	 *
	 * @param request HttpServletRequest object which stores the content object ID being viewed
	 * @param response
	 * @param runtime context	this specifies the HttpRequest object. 
								this is used implicitly as in filter we have this object,this is used to retrieve the 
								ipaddress , the viewer might request this as both of these will be available only here.
	 * @param objectId 			Object Id of the image which needs to be extracted.
	 * @param pageCount			This specifies the pageCount of the original image.
	 * @param includeAnno		Whether to include and anno or not.
	 * @param selectedPages		selected pages for the output.
	 * @param title				This specifies the title of the image.
	 * @param description		This specifies the description of the image.
	 * @param attributes		This specifies the attributes of the image.
	 * @return new Object Id for the 
	 * @throws ViewerFrameworkException 
	 ************************************************************************************************************************/
	
	public String pageExtractionRequestHandler(HttpServletRequest request, HttpServletResponse response,ViewerRuntimeContext runtimeContext, 
								String objectId,int pageCount, boolean includeAnnotation, int selectedPages, 
								String title, String description, List<AttributeBean> attributes,String userName) throws ViewerFrameworkException;

	/***********************************************************************************************************************
	 * This callback might be invoked at distinct times within the lifecycle of a session when the user wants to 
	 * insert a certain new image to the image.
	 * 
	 * @param request HttpServletRequest object which stores the content object ID being viewed
	 * @param response
	 * @param runtime context	this specifies the HttpRequest object. 
								this is used implicitly as in filter we have this object,this is used to retrieve the 
								ipaddress , the viewer might request this as both of these will be available only here.
	 * @param oldObjectId 		Object Id of the image on which operation needs to be done.
	 * @param newObjectId 		Object Id of the image which needs to be inserted in the system.
	 * @param pageCountOldObject Page count of the object on which operation is to be performed.
	 * @param newPageCountOldObject page count of the object which needs to be added to the oldObject.
	 * @param pagePosition		This specifies at which position the new image needs to be inserted.
	 * @return
	 * @throws ViewerFrameworkException 
	 ************************************************************************************************************************/
	public String pageInsertionRequestHandler(HttpServletRequest request, HttpServletResponse response,ViewerRuntimeContext runtimeContext, 
			                                String oldObjectId,int pageCountOldObject, int pageCountNewObject, int pagePosition, String newObjectId)throws ViewerFrameworkException;

	/***********************************************************************************************************************
	 * This callback might be invoked at distinct times within the lifecycle of a session when the user wants to 
	 * reorder the image[One time a complete reorder into new ordering is returned.].
	 * 
	 * @param request HttpServletRequest object which stores the content object ID being viewed
	 * @param response
	 * @param runtime context	this specifies the HttpRequest object. 
								this is used implicitly as in filter we have this object,this is used to retrieve the 
								ipaddress , the viewer might request this as both of these will be available only here.
	 * @param objectId 			Object ID of the image to on which reorder operation has to happen.
	 * @param pageCount 		Page Count or no of pages in the image.
	 * @param newPageOrder		New page order , which might have to be applied to the object.
	 * @return
	 * @throws ViewerFrameworkException 
	 ************************************************************************************************************************/
	public String pageReorderRequestHandler(HttpServletRequest request, HttpServletResponse response,ViewerRuntimeContext runtimeContext, 
			String objectId,int pageCount,String newPageOrder)throws ViewerFrameworkException;
	
	/***********************************************************************************************************************
	 * This callback might be invoked at distinct times within the lifecycle of a session when the user wants to 
	 * delete certain pages[including start and end] from the object.
	 * 
	 * @param request HttpServletRequest object which stores the content object ID being viewed
	 * @param response
	 * @param runtime context	this specifies the HttpRequest object. 
								this is used implicitly as in filter we have this object,this is used to retrieve the 
								ipaddress , the viewer might request this as both of these will be available only here.
	 * @param objectId 		Object ID of the image from which pages need to be deleted.
	 * @param startPage		Start Page form where document needs to be deleted.
	 * @param endPage		End Page till which document needs to be deleted.
	 * @return String		0 if function is successful otherwise anonther value.
	 * @throws ViewerFrameworkException 
	 ************************************************************************************************************************/
	public String pageDeletionRequestHandler(HttpServletRequest request, HttpServletResponse response,ViewerRuntimeContext runtimeContext, 
			String objectId,int startPage,int endPage,String reason) throws ViewerFrameworkException;

	
	
}
