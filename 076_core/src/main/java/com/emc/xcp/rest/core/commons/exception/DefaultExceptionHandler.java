/*
 * Turns exceptions thrown from Spring MVC handler methods into a RestError holding an HTTP status,
 * code, message and details, and writes it as the response body. doResolveHandlerMethodException
 * logs the exception, asks resolveException for a RestError, sets the response status from it,
 * then hands it to handleResponseBody. resolveException picks a convert overload by exception
 * type, falls back to a generic 500 error when none applies, and attaches the causal chain only to
 * non-500 errors. The injected message accessor supplies localized texts, and the injected
 * exceptionsHandler is called only for authentication failures. The converter array comes from a
 * setter, and while it is unset no body is written.
 */
package com.emc.xcp.rest.core.commons.exception;

import com.seldevia.fc.client.DfDocbrokerException;
import com.emc.xcp.rest.core.commons.BaseException;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.utils.HttpClientErrorMapper;
import com.emc.xcp.rest.core.security.exception.ExceptionHandler;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.google.common.base.Throwables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.core.convert.ConversionFailedException;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServletServerHttpResponse;
import org.springframework.security.core.AuthenticationException;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.multipart.MaxUploadSizeExceededException;
import org.springframework.web.multipart.MultipartException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.AbstractHandlerMethodExceptionResolver;

/** Maps any uncaught exception to a REST exception. */
public class DefaultExceptionHandler extends AbstractHandlerMethodExceptionResolver {

    private static final Logger   logger                 = LoggerFactory
                                                                 .getLogger(DefaultExceptionHandler.class);

    /**
     * Key in a property-to-messages validation map that marks an error not tied to one property;
     * when present it replaces the whole property map in the response.
     */
    private static final String   GENERAL_EXCEPTION      = "general_exception";

    /** Content-lenght header. */
    private static final String   CONTENT_LENGTH         = "Content-Length";

    /** Injected by spring. */
    @Autowired
    protected MessageSourceAccessor messages;

    /**
     * Converters are tried in array order for each accepted media type, and element 0 is also the
     * fallback writer when none reports it can write; while null, handleResponseBody writes
     * nothing and returns null.
     */
    private HttpMessageConverter<RestError> messageConverters[];

    /**
     * Used only on the 401 path of the AuthenticationException conversion, which passes it the
     * live request and response.
     */
    @Autowired
    private ExceptionHandler exceptionsHandler;


    @Override
    public int getOrder() {
        return Integer.MAX_VALUE; // make sure other exception resolvers have
        // higher prio
    }

    /**
     * Sets the HttpMessageConverters to use for writing the error to the
     * response, DI style.
     * 
     * @param messageConvertersIn A list of converters.
     */
    public void setMessageConverters(final HttpMessageConverter<RestError>[] messageConvertersIn) {
        this.messageConverters = messageConvertersIn;
    }

    private ModelAndView handleResponseBody(final RestError error, final HttpServletRequest request,
            final HttpServletResponse response) throws IOException {

        if (messageConverters != null) {
            // A missing or empty Accept header parses to an empty list, which the next step turns
            // into a wildcard so some converter can still match.
            List<MediaType> acceptedMediaTypes = MediaType.parseMediaTypes(request
                    .getHeader("Accept"));

            if (acceptedMediaTypes.isEmpty()) {
                acceptedMediaTypes = Collections.singletonList(MediaType.ALL);
            }

            // Highest quality first, so "application/xml;q=0.5, application/json" tries JSON
            // before XML.
            MediaType.sortByQualityValue(acceptedMediaTypes);
            ServletServerHttpResponse serverResponse = new ServletServerHttpResponse(response);
            // The runtime class is used, so a ValidationError subclass returned for validation
            // failures is matched against converters as that subclass.
            Class<?> returnValueType = error.getClass();

            for (MediaType acceptedMediaType : acceptedMediaTypes) {
                for (@SuppressWarnings("rawtypes")
                HttpMessageConverter messageConverter : messageConverters) {
                    if (messageConverter.canWrite(returnValueType, acceptedMediaType)) {
                        messageConverter.write(error, acceptedMediaType, serverResponse);
                        // An empty ModelAndView tells Spring the response is fully handled and no
                        // view should be rendered.
                        return new ModelAndView();
                    }
                }
            }

            // Reached when no converter claims the class and media type pair: the first converter
            // writes with the first, highest-ranked accepted type, and the accepted types are
            // echoed back in an Accept header.
            messageConverters[0].write(error, acceptedMediaTypes.iterator().next(), serverResponse);
            response.setHeader("Accept", MediaType.toString(acceptedMediaTypes));
            return new ModelAndView();
        }

        // Null means unresolved, so Spring carries on as if this resolver had not handled the
        // exception, although the status was already set by the caller.
        return null;
    }

    @Override
    protected ModelAndView doResolveHandlerMethodException(final HttpServletRequest request,
            final HttpServletResponse response, final HandlerMethod handlerMethod, final Exception exception) {

        // Every exception reaching this resolver is logged with its stack trace before mapping,
        // whatever status it ends up with.
        logger.error("Global exception handler caught exception: ", exception);
        RestError error = resolveException(exception, request, response);
        // The status must be set before the body is written, because writing through a converter
        // may commit the response and freeze its status.
        response.setStatus(error.getStatus());

        try {
            return handleResponseBody(error, request, response);
        } catch (IOException ioExcp) {
            // A failed body write returns null, which Spring treats as not resolved by this
            // resolver.
            return null;
        }
    }

    /**
     * Resolves an exception to a REST exception.
     * 
     * @param exception The exception.
     * @param activeRequest Current HTTP request.
     * @param activeResponse Current HTTP response.
     * @return RestException describing the given exception, never null.
     */
    private RestError resolveException(final Throwable exception, final HttpServletRequest activeRequest,
            final HttpServletResponse activeResponse) {

        RestError error = null;

        // Order matters: the aspect validation check runs first because it applies to
        // DaoException, which would otherwise take the DAO branch. A BaseException of any other
        // subclass leaves error null and becomes a 500.
        if (exception instanceof BaseException) {
            BaseException baseException = (BaseException) exception;
            // validation exceptions from the AOP layer
            if (hasAspectValidationCause(baseException)) {
                error = convert((ValidationException) getAspectValidationCause(baseException));
            } else if (baseException instanceof DaoException) {
                error = convert((DaoException) baseException);
            } else if (baseException instanceof com.emc.xcp.rest.core.commons.ValidationException) {
                error = convert((com.emc.xcp.rest.core.commons.ValidationException) baseException);
            } else if (baseException instanceof MessageConversionException) {
                error = convert((MessageConversionException) baseException, activeRequest);
            } else if (baseException instanceof NotImplementedException) {
                error = convert((NotImplementedException) baseException);
            }
        } else if (exception instanceof ConversionFailedException) {
            error = convert((ConversionFailedException) exception);
        } else if (exception.getCause() != null
                && exception.getCause() instanceof ConversionFailedException) {
            error = convert((ConversionFailedException) exception.getCause());
        } else if (exception instanceof IllegalArgumentException) {
            error = convert((IllegalArgumentException) exception);
        } else if (exception instanceof AuthenticationException) {
            error = convert((AuthenticationException) exception, activeRequest, activeResponse);
        } else if (exception instanceof HttpClientErrorException) {
            error = convert((HttpClientErrorException) exception);
        } else if (exception instanceof MultipartException) {
            error = convert((MultipartException) exception);
        }

        // default: generic 500 error
        if (error == null) {
            error = new RestError();
            error.setStatus(HttpStatus.INTERNAL_SERVER_ERROR.value());
            error.setMessage(messages.getMessage("E_ECM_SERVICE_ERROR"));
        }

        // Runs for every outcome except internal server errors, so the body lists each exception
        // in the causal chain only for client-facing errors.
        if (error.getStatus() != HttpStatus.INTERNAL_SERVER_ERROR.value()) {
            // Example: a DaoException whose code contains "NOT_FOUND" and that wraps an
            // SQLException gets a 404 and a two-entry list, one per exception in the chain.
            error.setErrorList(getErrorList(exception));
        }

        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The base exception.
     * @return REST exception, never null.
     */
    private RestError convert(final BaseException exception) {
        // Copies code, message and details as they are; the HTTP status is left for the calling
        // overload to set.
        RestError error = new RestError();
        error.setCode(exception.getCode());
        error.setMessage(exception.getMessage());
        error.setDetails(exception.getDetails());

        // Details fall back to the trimmed message of the direct cause; a cause with a null
        // message yields an empty string rather than null.
        if (StringUtils.isBlank(error.getDetails()) && exception.getCause() != null) {
            error.setDetails(StringUtils.trimToEmpty(exception.getCause().getMessage()));
        }

        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The conversion-failed exception.
     * @return REST exception, never null.
     */
    private RestError convert(final ConversionFailedException exception) {
        RestError error = new RestError();
        error.setCode(String.valueOf(HttpStatus.BAD_REQUEST.value()));
        error.setStatus(HttpStatus.BAD_REQUEST.value());
        // The failing value becomes argument 0 of the localized message; a null value becomes an
        // empty string, and " abc " becomes "abc". Code is the status as text, "400".
        error.setMessage(messages.getMessage("E_ECM_INVALID_VALUE",
                new String[] {StringUtils.trimToEmpty(ObjectUtils.toString(exception.getValue()))}));
        error.setDetails(error.getMessage());

        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The authentication exception.
     * @param activeRequest Current HTTP request.
     * @param activeResponse Current HTTP response.
     * @return REST exception, never null.
     */
    private RestError convert(final AuthenticationException exception,
                              final HttpServletRequest activeRequest,
                              final HttpServletResponse activeResponse) {
        RestError error = new RestError();

        // A docbroker failure under authentication becomes 503 using the cause's own message and
        // skips the unauthorized handler; any other cause gives 401 and also passes the live
        // request and response to exceptionsHandler.
        if (exception.getCause() instanceof DfDocbrokerException) {
            error.setCode(String.valueOf(HttpStatus.SERVICE_UNAVAILABLE.value()));
            error.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
            error.setMessage(exception.getCause().getMessage());
            error.setDetails(exception.getCause().getMessage());
        } else {
            error.setCode(String.valueOf(HttpStatus.UNAUTHORIZED.value()));
            error.setStatus(HttpStatus.UNAUTHORIZED.value());
            error.setMessage(exception.getMessage());
            error.setDetails(error.getMessage());
            exceptionsHandler.handleUnauthorizedException(exception, activeRequest, activeResponse);
        }

        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The spring http client exception.
     * @return REST exception, never null.
     */
    private RestError convert(final HttpClientErrorException exception) {
        RestError error = new RestError();

        error.setStatus(exception.getStatusCode().value());

        // The code is a message id rather than a numeric status, while the status is copied from
        // the client error itself.
        String messageId = HttpClientErrorMapper.getMessageIdForHttpClientError(exception);
        error.setCode(messageId);
        error.setMessage(messages.getMessage(messageId));

        // Only these two generic ids carry details parsed from the client error; other ids leave
        // details unset.
        if (messageId.equals("E_ECM_SERVICE_ERROR") || messageId.equals("E_BAD_REQUEST")) {
            error.setDetails(HttpClientErrorMapper.parseMessage(exception));
        }

        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The illegal argument exception.
     * @return REST exception, never null.
     */
    private RestError convert(final IllegalArgumentException exception) {
        RestError error = new RestError();
        error.setCode(String.valueOf(HttpStatus.BAD_REQUEST.value()));
        error.setStatus(HttpStatus.BAD_REQUEST.value());
        error.setMessage(exception.getMessage());
        error.setDetails(error.getMessage());
        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The message conversion exception.
     * @param request HttpServletRequest object.
     * @return REST exception, never null.
     */
    private RestError convert(final MessageConversionException exception, final HttpServletRequest request) {
        RestError error = null;

        String contentLength = request.getHeader(CONTENT_LENGTH);

        // A missing header or the literal "0" is read as an empty body and gives 411 with no code
        // or message; any other value, including "00", takes the BaseException mapping with status
        // 400.
        if ((contentLength == null) || contentLength.equals("0")) {
            error = new RestError();
            error.setStatus(HttpStatus.LENGTH_REQUIRED.value());
        } else {
            error = convert(exception);
            error.setStatus(HttpStatus.BAD_REQUEST.value());
        }

        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The not implemented exception.
     * @return REST exception, never null.
     */
    private RestError convert(final NotImplementedException exception) {
        RestError error = new RestError();
        error.setCode(String.valueOf(HttpStatus.NOT_IMPLEMENTED.value()));
        error.setStatus(HttpStatus.NOT_IMPLEMENTED.value());
        error.setMessage(exception.getMessage());
        error.setDetails(error.getMessage());
        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The Multipart exception.
     * @return REST exception, never null.
     */
    private RestError convert(final MultipartException exception) {
        String errorId = "E_ECM_UPLOAD_MULTIPART_FAILED";
        int httpStatusCode = HttpStatus.BAD_REQUEST.value();

        // Upload size violations are a subclass of MultipartException, so they are checked first
        // and get 413 instead of 400.
        if (exception instanceof MaxUploadSizeExceededException) {
            errorId = "E_ECM_UPLOAD_MULTIPART_REQUEST_TOO_LARGE";
            httpStatusCode = HttpStatus.REQUEST_ENTITY_TOO_LARGE.value();
        }

        String errorMsg;
        // If the message lookup throws, for example because the key is absent from the message
        // source, the error id itself is used as the message.
        try {
            errorMsg = messages.getMessage(errorId);
        } catch (Exception e) {
            errorMsg = errorId;
        }

        RestError error = new RestError();
        // The code is the numeric status as text, "400" or "413", not the message id.
        error.setCode(String.valueOf(httpStatusCode));
        error.setStatus(httpStatusCode);
        error.setMessage(errorMsg);
        error.setDetails(error.getMessage());

        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The dao exception.
     * @return REST exception, never null.
     */
    private RestError convert(final DaoException exception) {
        RestError error = convert((BaseException) exception);
        error.setStatus(HttpStatus.BAD_REQUEST.value());

        // The code is matched by substring, and the first match in this chain wins: "X_NOT_FOUND"
        // gives 404, while a code containing both "DATATYPE_VALIDATION" and "NOT_FOUND" gives 400.
        // A null or unmatched code gives 500, so resolveException then attaches no error list.
        if (StringUtils.contains(exception.getCode(), "DATATYPE_VALIDATION")
                || StringUtils.contains(exception.getCode(), "ECM_FOLDER_E_PATH_EXISTS")) {
            error.setStatus(HttpStatus.BAD_REQUEST.value());
        } else if (StringUtils.contains(exception.getCode(), "NOT_FOUND")) {
            error.setStatus(HttpStatus.NOT_FOUND.value());
        } else if (StringUtils.contains(exception.getCode(), "E_ECM_SERVICE_UNAVAILABLE")) {
            error.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        } else if (StringUtils.contains(exception.getCode(), "E_ILLEGAL_ACCESS")) {
            error.setStatus(HttpStatus.UNAUTHORIZED.value());
        } else if (StringUtils.contains(exception.getCode(), "IVF_INSUFFICIENT_USER_PERMISSION")) {
            error.setStatus(HttpStatus.FORBIDDEN.value());
        } else {
            error.setStatus(HttpStatus.INTERNAL_SERVER_ERROR.value());
        }

        return error;
    }

    /**
     * Convert exception.
     * 
     * @param exception The validation exception.
     * @return REST exception, never null.
     */
    private RestError convert(final com.emc.xcp.rest.core.commons.ValidationException exception) {
        RestError error = new RestError();
        error.setStatus(HttpStatus.BAD_REQUEST.value());
        error.setCode(exception.getCode());
        error.setMessage(exception.getMessage());
        error.setDetails(exception.getDetails());

        // A code containing "NOT_FOUND" turns the validation failure into a 404; other codes stay
        // 400.
        if (StringUtils.contains(exception.getCode(), "NOT_FOUND")) {
            error.setStatus(HttpStatus.NOT_FOUND.value());
        }
        
        // With per-field errors present, a ValidationError built from the error above is returned
        // with the raw errors attached and details replaced by their JSON form; if JSON writing
        // fails, the failure is logged and details are not replaced.
        if ( !(exception.getAllErrors()==null) && !exception.getAllErrors().isEmpty() ) {
            ValidationError valError = new ValidationError(error);
            valError.setErrorDetails(exception.getAllErrors());
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                String errorDetails = objectMapper.writeValueAsString(exception.getAllErrors());
                valError.setDetails(errorDetails);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }    
            return valError;
        }
        
        return error;
    }
    
    /**
     * Convert validation exception.
     * 
     * @param validationException The validation exception.
     * @return REST exception, never null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private RestError convert(final ValidationException validationException) {
        // The code and the message key differ here; the code changes to "E_ECM_VALIDATION_FAILED"
        // only on the general error path below.
        RestError error = new RestError();
        error.setStatus(HttpStatus.BAD_REQUEST.value());
        error.setCode("E_ECM_DATA_VALIDATION_FAILED");
        error.setMessage(messages.getMessage("E_ECM_VALIDATION_FAILED"));

        ObjectMapper objectMapper = new ObjectMapper();
        String errorDetails = "";
        Map<String, List<String>> validationErrors = null;
        // After the loop, validationErrors holds the map of the last key in iteration order; the
        // unchecked raw cast assumes each value is a map from property to message list.
        for (String key : validationException.getValidationErrors().keySet()) {
        	validationErrors = (Map) validationException.getValidationErrors().get(key);
		}
        
        // Only the validation errors of a single property are reported
        if (!(validationErrors == null)) {
        	Map<String, String> validationErrorsCorrectMap = new HashMap<String, String>();
        	// Each property keeps only its first message: {"name":["required","too long"]} becomes
        	// the details {"name":"required"}.
        	for (Map.Entry<String, List<String>> entry : validationErrors.entrySet()) {
				String key = entry.getKey();
				String details = entry.getValue().get(0);
				// A general error entry returns at once with its first message as details,
				// dropping any property entries seen before or after it.
				if (key.equals(GENERAL_EXCEPTION)) {
				    error.setCode("E_ECM_VALIDATION_FAILED");
				    error.setDetails(details);
				    return error;
				}
				validationErrorsCorrectMap.put(key, details);
			}
        	try {
                errorDetails = objectMapper.writeValueAsString(validationErrorsCorrectMap);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        } 

        // When no validation map was found, or JSON writing failed, details end up as an empty
        // string.
        error.setDetails(errorDetails);

        return error;
    }

    /**
     * Checks if a validation exception is the cause somewhere in the hierarchy.
     * 
     * @param exception The exception to check.
     * @return True if the cause or the cause's cause is a ValidationException.
     */
    private boolean hasAspectValidationCause(final Throwable exception) {
        boolean result = false;

        // Only a DaoException is examined, and only its cause and the cause's cause; must match
        // getAspectValidationCause, since resolveException casts its result without a null check.
        if (exception instanceof DaoException && exception.getCause() != null) {
            if (exception.getCause() instanceof ValidationException) {
                result = true;
            } else if (exception.getCause().getCause() != null
                    && exception.getCause().getCause() instanceof ValidationException) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Gets a validation exception if found somewhere in the hierarchy. If not found, returns null.
     * 
     * @param exception The exception to check.
     * @return The validation exception.
     */
    private Throwable getAspectValidationCause(final Throwable exception) {
        Throwable result = null;

        // Walks the same two levels in the same order as hasAspectValidationCause, returning the
        // nearer ValidationException when both levels hold one.
        if (exception instanceof DaoException && exception.getCause() != null) {
            if (exception.getCause() instanceof ValidationException) {
                result = exception.getCause();
            } else if (exception.getCause().getCause() != null
                    && exception.getCause().getCause() instanceof ValidationException) {
                result = exception.getCause().getCause();
            }
        }

        return result;
    }
    
    private List<String> getErrorList(Throwable cause) {
        // The chain starts with the exception itself and follows getCause down to the root, so a
        // lone exception yields a one-entry list.
        List<Throwable> causes = Throwables.getCausalChain(cause);
        List<String> errors = new ArrayList<String>();
        for (Throwable ex : causes) {
         errors.add(formatMessage(ex));
        }
        return errors;
    }
    
    private static String formatMessage(Throwable cause) {
        String message = null;
        // Throwable.toString gives the class name, followed by ": message" when a message exists,
        // so the class fallback applies only to subclasses whose toString returns null.
        message = cause.toString();
        message = (message == null) ? cause.getClass().toString(): message;
        return message;
    }
}
