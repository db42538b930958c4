/*
 * Base controller with exception handlers that turn failures into ServiceError bodies carrying an
 * error code, a localized message from the injected message source, a detailed message from
 * ExceptionUtil and an HTTP status. Transaction, persistence and service exceptions are first
 * searched along their cause chain for a validation exception; when one is found, the response
 * becomes a 422 validation failure whose error map comes from ValidationUtils. JSON read errors do
 * the same for a context-carrying JSON processing exception and otherwise give 400. Access denial
 * gives 409, and any remaining runtime exception gives 500.
 */
package com.emc.xcp.services.framework.rs;

import com.seldevia.fc.client.DfAttributeValueException;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.emc.xcp.services.framework.domain.ServiceError;
import com.emc.xcp.services.framework.rs.json.JsonProcessingExceptionWithContext;
import com.emc.xcp.services.framework.util.ExceptionUtil;
import com.emc.xcp.services.framework.util.OperationException;
import com.emc.xcp.services.framework.util.ServiceException;
import com.emc.xcp.services.framework.util.ValidationUtils;

import java.util.Map;

import javax.inject.Inject;
import javax.servlet.http.HttpServletResponse;
import javax.validation.ConstraintViolationException;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.codehaus.jackson.map.JsonMappingException;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.orm.jpa.JpaSystemException;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.transaction.TransactionSystemException;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

public class AbstractController {

  /**
   * Resolves codes such as E_CORE_SERVICE_ERROR to the localized text placed in each ServiceError
   * message.
   */
  @Inject
  protected MessageSourceAccessor messageSource;
  /**
   * Supplies the detailed message for every error body and the HTTP status for service exceptions.
   */
  @Inject
  protected ExceptionUtil exceptionUtil;

  /**
   * Catch-all for runtime exceptions; Spring picks the handler whose declared exception type is
   * closest, so this one runs only when no more specific handler below fits.
   */
  @ResponseBody
  @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
  @ExceptionHandler(value = {RuntimeException.class})
  public ServiceError onUnhandledError(Exception e) {
    ServiceError errorObj = new ServiceError();
    errorObj.setErrorCode("E_CORE_SERVICE_ERROR");
    errorObj.setMessage(messageSource
        .getMessage("E_CORE_SERVICE_ERROR"));
    errorObj.setDetailedMessage(exceptionUtil.getDetailedMessage(e));
    return errorObj;
  }
  
  @ResponseBody
  @ExceptionHandler(value = { TransactionSystemException.class,
      JpaSystemException.class })
  public ServiceError onUnhandledError(NestedRuntimeException e,
      HttpServletResponse response) {

    // A validation failure buried in the cause chain, for example a commit that failed because an
    // entity did not validate, is reported as 422 instead of a generic 500.
    int valEx;
    if ((valEx = indexOfValidationException(e)) != -1) {
      return createValidationError(e, valEx, response);
    }

    ServiceError errorObj = new ServiceError();
    errorObj.setErrorCode("E_CORE_SERVICE_ERROR");
    errorObj.setMessage(messageSource
        .getMessage("E_CORE_SERVICE_ERROR"));
    errorObj.setDetailedMessage(exceptionUtil.getDetailedMessage(e));
    // The status is set on the response here rather than by annotation because the validation
    // branch above needs a different status.
    response.setStatus(HttpStatus.INTERNAL_SERVER_ERROR.value());
    return errorObj;
  }

  @SuppressWarnings("unchecked")
  @ResponseBody
  @ExceptionHandler(value = { ServiceException.class })
  public ServiceError onUnhandledServiceError(ServiceException e,
      HttpServletResponse response) {
    ServiceError errorObj = new ServiceError();
    Throwable cause = e.getCause();

    int valEx;
    // Checked before the cause-type branches, so a validation failure anywhere in the chain wins
    // over an OperationException cause.
    if ((valEx = indexOfValidationException(e)) != -1) {
      return createValidationError(e, valEx, response);
    }

    // An OperationException cause supplies a list of operation failures, which is returned in
    // place of a detailed message; the status is fixed at 500.
    if (cause instanceof OperationException) {
      errorObj.setErrorCode(e.getErrorCode());
      errorObj.setMessage(e.getMessage());

      errorObj.setOperationErrors(((OperationException) cause)
          .getOperationFailures());
      response.setStatus(HttpStatus.INTERNAL_SERVER_ERROR.value());
    } else {
      // Otherwise ExceptionUtil chooses the status for this exception, and the detail is built
      // from the cause, not from the service exception itself.
      errorObj.setErrorCode(e.getErrorCode());
      errorObj.setMessage(e.getLocalizedMessage());
      errorObj.setDetailedMessage(exceptionUtil.getDetailedMessage(e
          .getCause()));
      response.setStatus(exceptionUtil.getHttpStatus(e).value());
    }
    return errorObj;
  }

  @ResponseBody
  @ExceptionHandler(value = { ConstraintViolationException.class,
      BindException.class })
  public ServiceError onValidationError(Throwable cse, HttpServletResponse response) {

    // BindException implements BindingResult, so it takes the first branch; the other type this
    // handler is registered for is ConstraintViolationException.
    Map<String, String> messageToValueMap = (cse instanceof BindingResult) ? ValidationUtils
        .createErrorMap((BindingResult) cse) : ValidationUtils
        .createErrorMap((ConstraintViolationException) cse);
    return createValidationError(cse, messageToValueMap, response);

  }

  /**
   * Access denial is answered with 409 CONFLICT, as set by the annotation.
   */
  @ResponseBody
  @ResponseStatus(value = HttpStatus.CONFLICT)
  @ExceptionHandler(value = { AccessDeniedException.class })
  public ServiceError onSecurityError(AccessDeniedException ade) {
    ServiceError errorObj = new ServiceError();
    errorObj.setErrorCode("E_CORE_ACCESS_DENIED");
    errorObj.setMessage(messageSource
        .getMessage("E_CORE_ACCESS_DENIED"));
    errorObj.setDetailedMessage(exceptionUtil.getDetailedMessage(ade));
    return errorObj;
  }

  @ResponseBody
  @ExceptionHandler(value = { JsonMappingException.class,
      HttpMessageNotReadableException.class })
  public ServiceError onError(Exception jmEx, HttpServletResponse response) {

    int jex;
    // indexOfType walks the cause chain and returns the position of the first
    // JsonProcessingExceptionWithContext, which is the index into getThrowables used on the next
    // line; -1 means there is none.
    if ((jex = ExceptionUtils.indexOfType(jmEx,
        JsonProcessingExceptionWithContext.class)) != -1) {
      Throwable t = ExceptionUtils.getThrowables(jmEx)[jex];
      Map<String, String> messageToValueMap = ValidationUtils.createErrorMap(
          (JsonProcessingExceptionWithContext) t, messageSource);
      return createValidationError(jmEx, messageToValueMap, response);
    }

    // Without that context the error is a plain 400 with code E_JSON_MAPPING_ERROR.
    ServiceError errorObj = new ServiceError();
    errorObj.setErrorCode("E_JSON_MAPPING_ERROR");
    errorObj.setMessage(messageSource
        .getMessage("E_JSON_MAPPING_ERROR"));
    errorObj.setDetailedMessage(exceptionUtil.getDetailedMessage(jmEx));

    response.setStatus(HttpStatus.BAD_REQUEST.value());
    return errorObj;
  }

  /**
   * Returns the cause-chain index of the first ValidationException, failing that of the first
   * DfAttributeValueException, or else -1. Example: a JpaSystemException caused by a
   * ValidationException yields 1, because index 0 is the outer exception itself.
   * ValidationException is searched first, so it wins even if a DfAttributeValueException sits
   * nearer the top.
   */
  private int indexOfValidationException(Throwable t) {
    int index = ExceptionUtils.indexOfType(t, ValidationException.class);
    if (index != -1) {
      return index;
    }
    index = ExceptionUtils.indexOfType(t, DfAttributeValueException.class);
    if (index != -1) {
      return index;
    }
    return -1;
  }

  /**
   * Expects jex to come from indexOfValidationException, so the throwable at that index is one of
   * the two types the conditional casts to.
   */
  private ServiceError createValidationError(Throwable jmEx, int jex,
      HttpServletResponse response) {
    Throwable t = ExceptionUtils.getThrowables(jmEx)[jex];
    Map<String, String> messageToValueMap = (t instanceof ValidationException) ? ValidationUtils
        .createErrorMap((ValidationException) t) : ValidationUtils
        .createErrorMap((DfAttributeValueException) t);
    return createValidationError(jmEx, messageToValueMap, response);
  }

  /**
   * Shared builder for every validation response: fixed code E_CORE_VALIDATION_FAILED, the given
   * error map and status 422, with the detailed message built from the outer exception e rather
   * than from the validation cause.
   */
  private ServiceError createValidationError(Throwable e,
      Map<String, String> messageToValueMap, HttpServletResponse response) {
    ServiceError errorObj = new ServiceError();
    errorObj.setErrorCode("E_CORE_VALIDATION_FAILED");
    errorObj.setMessage(messageSource
        .getMessage("E_CORE_VALIDATION_FAILED"));
    errorObj.setDetailedMessage(exceptionUtil.getDetailedMessage(e));
    errorObj.setValidationErrors(messageToValueMap);
    response.setStatus(HttpStatus.UNPROCESSABLE_ENTITY.value());
    return errorObj;
  }

}
