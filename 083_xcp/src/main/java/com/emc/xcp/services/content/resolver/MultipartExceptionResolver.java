package com.emc.xcp.services.content.resolver;

import com.emc.xcp.services.content.domain.FileUploadResponse;

import java.io.IOException;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MaxUploadSizeExceededException;
import org.springframework.web.multipart.MultipartException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.DefaultHandlerExceptionResolver;

@Component
public class MultipartExceptionResolver extends DefaultHandlerExceptionResolver {

	
	@Inject
	private MessageSourceAccessor messageSource;

	/**
	 * Returning null lets other resolvers handle non-multipart exceptions.
	 */
	@Override
	public ModelAndView doResolveException(HttpServletRequest request,
			HttpServletResponse response, Object handler,
			Exception exception) {
		// If this is not a multipart exception, 
		// we can't handle it, so return
		if (!(exception instanceof MultipartException)) {
			return null;
		}
		
		// Handle the exception. The response should contain
		// a message to be displayed to the user.
		
		String errorId = "E_ECM_UPLOAD_MULTIPART_FAILED";
		int httpStatusCode = HttpStatus.BAD_REQUEST.value();
		 
		logger.warn("Could not upload file: " + exception.getMessage());

		// If the exception was caused by an upload file size limit, 
		// set the error status to 413 (Request Entity Too Large).
		
		if (exception instanceof MaxUploadSizeExceededException) {
			errorId = "E_ECM_UPLOAD_MULTIPART_REQUEST_TOO_LARGE";
			// An upload over the size limit gives 413. Every other multipart failure stays at 400.
			httpStatusCode = HttpStatus.REQUEST_ENTITY_TOO_LARGE.value();
		}

		response.setStatus(httpStatusCode);

		// Convert the error Id to a message. If we can't resolve
		// the error Id, use the messageId itself.
		String errorMsg;

		// A missing message id must not break the error response, so the id itself becomes the
		// message text.
		try {
			errorMsg = messageSource.getMessage(errorId);
		}  catch (Exception e) {
			errorMsg = errorId;
			logger.error("Could not resolve error message id: " + errorId);
		}
		
		// Return the FileUploadResponse object converted to JSON
		
		FileUploadResponse uploadResponse = new FileUploadResponse();
		uploadResponse.setSuccess(false);
		uploadResponse.setErrorId(errorId);
		uploadResponse.setErrorMsg(errorMsg);
		
		// The JSON body is sent as text/html, not application/json.
		response.setContentType("text/html; charset=UTF-8");

		try {
			JsonGenerator jsonGenerator = s_jsonFactory.createJsonGenerator(response.getWriter());
			s_objectMapper.writeValue(jsonGenerator, uploadResponse);
		}
		catch (IOException e) {
			logger.error("IOException trying to convert FileUploadResponse to JSON");
		}

		// An empty ModelAndView marks the exception as handled without rendering a view, since the
		// body is already written.
		return new ModelAndView((String)null);
	}
    
    private static ObjectMapper s_objectMapper = new ObjectMapper();
    
	private static JsonFactory s_jsonFactory = new JsonFactory();
    
	private static final Log logger = LogFactory.getLog(MultipartExceptionResolver.class);


}
