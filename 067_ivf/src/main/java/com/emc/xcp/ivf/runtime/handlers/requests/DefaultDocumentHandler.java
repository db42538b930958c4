package com.emc.xcp.ivf.runtime.handlers.requests;

import com.emc.xcp.ivf.RequestHandlerNames;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.handlers.IViewerDocumentHandler;
import com.emc.xcp.ivf.schema.HandlerSpecificationType;
import com.emc.xcp.ivf.schema.ViewerFormatType;
import com.emc.xcp.ivf.util.IvfServiceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * This class implements the handler for Document streaming
 * and upload using the default Document context and one of its
 * implementation
 */
public class DefaultDocumentHandler implements IViewerDocumentHandler {

	private static final Logger logger = LoggerFactory.getLogger(DefaultDocumentHandler.class);

	@Override
	public void documentRetrievalRequestHandler(HttpServletRequest request,
			HttpServletResponse response, ViewerRuntimeContext runtimeContext)
			throws ViewerFrameworkException {

		// Streams whatever object and rendition the document context currently points at.
		runtimeContext.getDocumentContext().streamContent(response);
	}

	@Override
	public String documentUploadRequestHandler(HttpServletRequest request, List<ViewerFormatType> supportedFormats,
			ViewerRuntimeContext runtimeContext, String contentType,
			int checkinDirection, String checkinComments)
			throws ViewerFrameworkException {
		
		InputStream is = null;
		String newObjectId = null;
		
		try {
		
			// Only the first multipart file is used. A non-multipart request saves the raw request
			// body.
			if (request instanceof MultipartHttpServletRequest) {
				MultipartHttpServletRequest springRequest = (MultipartHttpServletRequest) request;
				Map<String, MultipartFile> files = springRequest.getFileMap();
				Iterator<MultipartFile> fileIterator = files.values().iterator();
				if (fileIterator.hasNext()) {
					MultipartFile file = fileIterator.next();
					is = file.getInputStream();
					
				    // set contentType (format) based on the file extension
					String filename = file.getOriginalFilename();
					// Only the text after the last dot counts, so "scan.tar.gz" gives the
					// extension "gz". A name with no dot keeps the caller's contentType.
					int pos = filename.lastIndexOf(".");
					if (pos > -1) {
						String fileExtension = filename.substring(pos + 1);
						// If the extension matches no supported format, contentType becomes null,
						// and the primary format below is used instead.
						contentType = getContentTypeFromExtension(supportedFormats,fileExtension);
					}				
				}
			} else {
				is = request.getInputStream();
			}
			
			// fall back to the registered primary format if no content type is known
			if (IvfServiceUtils.isEmptyString(contentType)) {
				// The document's registered primary format is the last resort when neither the
				// caller nor the file extension gives a type.
				contentType = runtimeContext.getDocumentContext().getPrimaryFormat();
			}
			logger.debug("Parameters passed for saveDocument contentType = {}. checkInDirection = {}, checkinComments = {}",
					new Object[] { contentType, checkinDirection, checkinComments });
			
			//save the document
			newObjectId = runtimeContext.getDocumentContext().saveDocument(is, contentType, checkinDirection, checkinComments);		
									
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			throw new ViewerFrameworkException(e);
		} finally {
			// Closing the stream here covers both the multipart and the raw body cases; an error
			// while closing is rethrown.
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
				throw new ViewerFrameworkException(ex);
			}
		}

		logger.debug("New object Id after saveDocument: {}", new Object[] { newObjectId });		
		return newObjectId;
		
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.ivf.runtime.handlers.IViewerDocumentHandler#isDocumentFallbackUrl(com.emc.xcp.ivf.ViewerProfile, java.lang.String)
	 */
	@Override
	public boolean isDocumentFallbackUrl(ViewerProfile viewerProfile,
			String docUrl) {
		
		// check docUrl is fallback url
		HandlerSpecificationType handler = viewerProfile
			.getHandlerSpecification(RequestHandlerNames.documentDownload
					.toString());
		String fallbackUrl = handler.getBaseurl();
		// A substring match, the same rule used for annotation fallback URLs.
		return (docUrl.indexOf(fallbackUrl) >= 0);
	}

	/**
	 * Search the file extension in the dosExtensions of the ViewerFormatTypes
	 * and return the corresponding content type.
	 * @param fileFormats - List of ViewerFormatType obtained from ViewerProfile
	 * @param fileExtension - the file extension to be searched in the ViewerFormatType
	 * @return content type (formats) corresponding to this fileExtension as specified in the viewer profile
	 * return null if no match 
	 */
	protected String getContentTypeFromExtension(List<ViewerFormatType> fileFormats,String fileExtension)  {
 
		String contentType = null;
		
		// The first format in list order whose extension list contains the value wins. The
		// comparison ignores case, so "TIF" matches "tif".
		for (int i=0; i < fileFormats.size(); i++) {

			// for a formatType item search its DosExtension list and if match then return the content type
			ViewerFormatType item = fileFormats.get(i);
			List<String> dosExtensions = item.getDosExtensions().getExt();
			for (int j=0; j < dosExtensions.size(); j++) {
				String dosExt  = dosExtensions.get(j);

				if (fileExtension.equalsIgnoreCase(dosExt)){
					contentType = item.getName();
					break;
				}
			}
			
			if (contentType != null)
				break; // break out of main for loop
		}
		
		logger.debug("Content type from file extension:{}",new Object[] { contentType });				
		return contentType;
    }

}
