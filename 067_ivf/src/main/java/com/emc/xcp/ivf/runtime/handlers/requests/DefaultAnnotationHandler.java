/*
 * Serves viewer annotation requests: retrieval streams either one aggregated annotation file or a
 * single user's annotation object, and upload copies the request body into a temporary file and
 * hands it to the annotation service controller. Both paths get that controller from the runtime
 * context and skip the service call when it is null. Annotation service, servlet and I/O failures
 * are logged and rethrown wrapped in ViewerFrameworkException. The fallback check compares a URL
 * against the base URL configured for the annotationDownload handler.
 */
package com.emc.xcp.ivf.runtime.handlers.requests;

import com.seldevia.services.imaging.annotationservice.AnnotationServiceException;
import com.emc.xcp.ivf.RequestHandlerNames;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController;
import com.emc.xcp.ivf.runtime.handlers.IViewerAnnotationHandler;
import com.emc.xcp.ivf.schema.HandlerSpecificationType;
import com.emc.xcp.ivf.util.ContentStreamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class DefaultAnnotationHandler implements IViewerAnnotationHandler {

	private static final Logger logger = LoggerFactory.getLogger(DefaultAnnotationHandler.class);
	/**
	 * Name of the request parameter whose value is passed to saveAnnotation as the repository
	 * location path; a missing parameter passes null.
	 */
	public static final String ANNO_FILE_PATH = "annoFilePath";

	@Override
	public void annotationRetrievalRequestHandler(HttpServletRequest request, HttpServletResponse response,
			ViewerProfile profile, ViewerRuntimeContext runtimeContext, String forUser) throws ViewerFrameworkException {

		logger.debug("User whose annotation is to be retrieved:{}", forUser);
		try {
			IAnnotationServiceController annoService = runtimeContext
					.getAnnotationServiceController();
			if (annoService != null) {
				// A null or empty user selects the aggregated path; any other string, even one
				// made only of spaces, is treated as a user name.
				if (forUser == null || forUser.length() <= 0) {
					// no user given: stream the aggregated annotations
					logger.debug("Retrieving all annotations by getAggregatedAnnotationsEx invocation");
					File annoFile = annoService.getAggregatedAnnotations(
							profile.getConfig().getEnvironmentSettings().getAnnotationFormat());
					// A null file from the service leaves the response untouched and raises no
					// error.
					if (annoFile != null) {
						ContentStreamUtil util = new ContentStreamUtil();
						util.streamContent(request, response, annoFile);
					} 
				} 
				// stream the annotation of the given user
				else {
					logger.debug("Retrieving annotation for the user by getAnnotationForUser invocation");
					String noteId = annoService.getAnnotationForUser(
							profile.getConfig().getEnvironmentSettings()
							.getAnnotationFormat(), forUser);
					// The returned id replaces the document context's object id and clears its
					// rendition format, so streamContent sends the annotation object instead of
					// the viewed document; the change stays on the document context after this
					// call returns.
					if (noteId != null && noteId.length() > 0) {
						runtimeContext.getDocumentContext()
						.setObjectId(noteId);
						runtimeContext.getDocumentContext()
						.setRenditionFormat(null);
						runtimeContext.getDocumentContext().streamContent(
								response);
					}
				}
			}
		} catch (AnnotationServiceException e) {
			logger.error(e.getMessage(), e);
			throw new ViewerFrameworkException(e);
		} catch (ServletException e) {
			logger.error(e.getMessage(), e);
			throw new ViewerFrameworkException(e);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			throw new ViewerFrameworkException(e);
		}
	}

	@Override
	public void annotationUploadRequestHandler(HttpServletRequest request,
			HttpServletResponse response, String annotationFormat, 
			ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {

		InputStream is = null;
		OutputStream os = null;
		String id = runtimeContext.getObjectId();
		File tempAnnoFile = null;

		try {
			// The object id is embedded in the temp file name; the file is deleted in the finally
			// block whatever the outcome.
			tempAnnoFile = File.createTempFile("xcpivf." + id + ",", 
			".ant");
			String tempAnnoFilename = tempAnnoFile.getCanonicalPath();
			int fileLength = 0;
			int totalRead = 0;
			if (request instanceof MultipartHttpServletRequest) {
				MultipartHttpServletRequest springRequest = (MultipartHttpServletRequest) request;
				Map<String, MultipartFile> files = springRequest
						.getFileMap();
				Iterator<MultipartFile> fileIterator = files.values()
						.iterator();
				// Only the first uploaded part is read and any others are ignored; with no parts,
				// the stream stays null and the length stays 0, so the empty-data check below
				// rejects the request.
				if (fileIterator.hasNext()) {
					MultipartFile file = fileIterator
							.next();
					is = file.getInputStream();
					fileLength = (int) file.getSize();
				}
			} else {
				is = request.getInputStream();
				// getContentLength returns -1 when the length is unknown, so a body sent without
				// Content-Length is rejected as empty below.
				fileLength = request.getContentLength();
			}

			// This exception is not caught by the catch blocks below, but the finally block still
			// closes streams and deletes the temp file.
			if (fileLength <= 0) {
				logger.debug("No annotation data");
				throw new ViewerFrameworkException("No annotation data");
			}
			if (tempAnnoFilename == null) {

				logger.debug("Temp file missing for annotation data");
				throw new ViewerFrameworkException(
						"Temp file missing for annotation data");
			}

			os = new FileOutputStream(tempAnnoFilename);
			// The byte count copied must equal the declared length; for example, a declared length
			// of 500 with a body ending after 320 bytes fails with "320 of 500" and nothing is
			// saved.
			totalRead = IOUtils.copy(is, os);
			os.flush();
			if (fileLength != totalRead) {
				logger
						.debug(
								"Not enough annotation data to read:{} of {}",
								new Object[] { Integer.valueOf(totalRead),
										Integer.valueOf(fileLength) });
				throw new ViewerFrameworkException(
						"Not enough annotation data to read: " + totalRead
								+ " of " + fileLength);
			}

			// Always null here, so saveAnnotation never receives a markup name from this handler.
			String markupName = null;
			String repoLocationPath = request
						.getParameter(ANNO_FILE_PATH);

			IAnnotationServiceController annoService = runtimeContext
					.getAnnotationServiceController();
			if (annoService != null) {
				logger
						.debug(
								"Parameters passed for saveAnnotation annotationFormat = {}. repoLocationPath = {}, markupName = {}",
								new Object[] { annotationFormat,
										repoLocationPath, markupName });
				annoService.saveAnnotation(tempAnnoFile, annotationFormat,
						repoLocationPath, markupName, false);
			}
		} catch (AnnotationServiceException e) {
			logger.error(e.getMessage(), e);
			throw new ViewerFrameworkException(e);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			throw new ViewerFrameworkException(e);
		} finally {
			// Streams are closed before the temp file is deleted, and the delete result is
			// ignored; any cleanup failure is rethrown and replaces an exception already
			// propagating from the try block.
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
				if (tempAnnoFile != null) {
					tempAnnoFile.delete();
				}
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
				throw new ViewerFrameworkException(ex);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.ivf.runtime.handlers.IViewerAnnotationHandler#isAnnotationFallbackUrl(com.emc.xcp.ivf.ViewerProfile, java.lang.String)
	 */
	@Override
	public boolean isAnnotationFallbackUrl(ViewerProfile viewerProfile, String annoUrl) {

		// check annoUrl is fallback url
		HandlerSpecificationType handler = viewerProfile.getHandlerSpecification(RequestHandlerNames.annotationDownload.toString());
		String fallbackUrl = handler.getBaseurl();
		// Plain substring match anywhere in the URL: a base URL of "/ivf/anno" matches
		// "/app/ivf/anno?id=1".
		return (annoUrl.indexOf(fallbackUrl) >= 0);
	}

}
