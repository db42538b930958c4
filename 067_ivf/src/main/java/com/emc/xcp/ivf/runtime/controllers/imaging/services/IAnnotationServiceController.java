package com.emc.xcp.ivf.runtime.controllers.imaging.services;

import com.seldevia.services.imaging.annotationservice.AnnotationServiceException;
import com.emc.xcp.ivf.ViewerFrameworkException;

import java.io.File;

/**
 * Provides functionality required for controlling
 * AnnotationService access.
 * 
 */
public interface IAnnotationServiceController {

	/**
	 * Finds the annotations of the given document and returns URLs that can be used to download these annotation files
	 * 
	 * @param docObjectId
	 * @return String[] : annotation URLs
	 * @throws com.emc.xcp.ivf.ViewerFrameworkException
	 * @throws AnnotationServiceException
	 */

	public String[] getAnnotationUrls(String docObjectId) throws ViewerFrameworkException, AnnotationServiceException;

	/**
	 * Returns aggregated annotations for the given document.
	 * If multiple users had previously saved annotations, all of them would be aggregated in the annotations returned by this method.
	 * 
	 * @param docObjectId
	 * @return File : aggregated annotations for the document
	 * @throws com.emc.xcp.ivf.ViewerFrameworkException
	 * @throws AnnotationServiceException
	 */

	public File getAggregatedAnnotations(String docObjectId) throws ViewerFrameworkException,
			AnnotationServiceException;

	/**
	 * Finds the annotations of the given document for the given user name and returns a URL that can be used
	 * to download this annotation file
	 * 
	 * @param docObjectId
	 * @param userName
	 * @return a URL that points to the annotation associated with the document and user name.
	 * @throws com.emc.xcp.ivf.ViewerFrameworkException
	 * @throws AnnotationServiceException
	 */

	public String getAnnotationForUser(String docObjectId, String userName) throws ViewerFrameworkException,
			AnnotationServiceException;

	/**
	 * Saves an annotation file
	 * 
	 * @param file
	 * @param docObjectId
	 * @param userName
	 * @param clipboard
	 * @param createVersion
	 * @throws ViewerFrameworkException
	 * @throws AnnotationServiceException
	 */
	public void saveAnnotation(File file, String docObjectId, String userName, String clipboard, boolean createVersion)
			throws ViewerFrameworkException, AnnotationServiceException;
}
