package com.emc.xcp.services.framework.util;

import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.common.DfException;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

@Component
public class ExceptionUtil {

  private static final Log logger = LogFactory.getLog(ExceptionUtil.class);
  @Inject
  private MessageSourceAccessor messageSource;

  /**
   * Logs the message resolved from the supplied id and throwable as an error,
   * and returns a service-specific exception.
   * 
   * @param messageId
   *          the id of the error message
   * @param args
   *          the message arguments
   * @param e
   *          the throwable
   * @return the service exception that to be thrown
   */
  public ServiceException buildException(String messageId, Object[] args, Throwable e) {
    return buildException(messageId, args, e, null);
  }

  /**
   * Logs the message resolved from the supplied id and throwable as an error,
   * and returns a service-specific exception.
   * 
   * @param messageId
   *          the id of the error message
   * @param args
   *          the message arguments
   * @param e
   *          the throwable
   * @param httpStatus
   *          the http status, may be <code>null</code>
   * @return the service exception that to be thrown
   */
  public ServiceException buildException(String messageId, Object[] args, Throwable e, HttpStatus httpStatus) {
    // The message is resolved and logged once here so callers need only throw the result.
    String errorMsg = messageSource.getMessage(messageId, args);
    if (logger.isErrorEnabled()) {
      logger.error(errorMsg, e);
    }
    return new ServiceException(messageId, errorMsg, e, httpStatus);
  }

  public String getDetailedMessage(Throwable e) {
    // extract detailed message by drilling down the exceptions that may be
    // obscuring the details
    StringBuffer strBuf = new StringBuffer();
    // Messages from every cause in the chain are concatenated without separators, each cause
    // appearing once.
    Throwable cause = e;
    while (cause != null) {
      strBuf.append(cause.getLocalizedMessage());
      if (cause instanceof NestedRuntimeException) {
        // extract any DfcExceptions or other specific types known to contain
        // useful information
        extractSpecificDfcExceptions(strBuf, (NestedRuntimeException) cause);
        // Walking stops at the first nested Spring exception, which already reports its most
        // specific cause itself.
        cause = null;
      } else {
        cause = cause.getCause();
      }
    }

    return strBuf.toString();
  }

  private void extractSpecificDfcExceptions(StringBuffer strBuf, NestedRuntimeException cause) {
    if (cause.getMostSpecificCause() instanceof DfException) {
      DfException dfExc = (DfException) cause.getMostSpecificCause();
      // This DFC message replaces everything gathered so far, as it alone says why the save
      // failed.
      if (dfExc.getMessageId().equals("DM_SYSOBJECT_E_CANT_SAVE_IMMUTABLE")) {
        // this is a detailed enough message that we only want to display this
        // message, and not the other chained exceptions
        strBuf.setLength(0);
        strBuf.append(dfExc.getMessage());
      }
    }
  }

  /**
   * Returns the {@link HttpStatus} to be used based on properties of the
   * supplied {@link Throwable}.
   * 
   * @param e
   *          the error
   * @return the http status
   */
  public HttpStatus getHttpStatus(Throwable e) {
    // An explicit status on a ServiceException takes precedence over classifying the error by
    // message id.
    if ((e instanceof ServiceException) && (((ServiceException) e).getHttpStatus() != null)) {
      return ((ServiceException) e).getHttpStatus();
    }

    HttpStatus status = HttpStatus.INTERNAL_SERVER_ERROR;
    // Permission errors are checked before not-found ones, so a chain matching both gives 403;
    // anything unmatched gives 500.
    if (isPermissionRelated(e)) {
      status = HttpStatus.FORBIDDEN;
    } else if (isObjectNotFound(e)) {
      status = HttpStatus.NOT_FOUND;
    }
    return status;
  }

  /**
   * Returns <code>true</code> if the error is permission related.
   * 
   * @param e
   *          the error
   * @return <code>true</code> if the error is permission related
   */
  private boolean isPermissionRelated(Throwable e) {
    return containsMessageId(e, "DM_SYSOBJECT_E_NO_DELETE_ACCESS")
        || containsMessageId(e, "DM_SYSOBJECT_E_NO_WRITE_ACCESS")
        || containsMessageId(e, "DM_SYSOBJECT_E_NO_VERSION_ACCESS")
        || containsMessageId(e, "E_ECM_NO_WRITE_PERMISSION_ON_DESTINATION_FOLDER")
        || containsMessageId(e, "DM_SYSOBJECT_E_NO_READ_ACCESS");
  }

  /**
   * Returns <code>true</code> if the exception indicates that the object was
   * not found.
   * 
   * @param e
   *          the error
   * @return <code>true</code> if the object was not found
   */
  private boolean isObjectNotFound(Throwable e) {
    return containsException(e, DfIdNotFoundException.class) || containsMessageId(e, "DM_API_E_BADID")
        || containsMessageId(e, "E_CORE_GET_OBJECT_FAILED")
        || containsMessageId(e, "E_PROCESS_NEXT_TASK_NOT_FOUND_ERROR");
  }

  /**
   * Returns <code>true</code> if the {@link Throwable} is of the supplied
   * exception class or contains a cause that is of the supplied exception
   * class.
   * 
   * @param e
   *          the error
   * @param exceptionClass
   *          the exception class to look for
   * @return <code>true</code> if the error or one of its causes is of the
   *         supplied class
   */
  private boolean containsException(Throwable e, Class<?> exceptionClass) {
    if ((e == null) || (exceptionClass == null)) {
      return false;
    }

    Throwable cause = e;
    while (cause != null) {
      if (exceptionClass.isAssignableFrom(cause.getClass())) {
        return true;
      }
      // A chain where a cause refers back to an earlier one would loop here forever.
      cause = cause.getCause();
    }
    return false;
  }

  /**
   * Returns <code>true</code> if the {@link Throwable} contains a cause with
   * the supplied message id.
   * 
   * @param e
   *          the error
   * @param messageId
   *          the message id
   * @return <code>true</code> if the error contains a cause with the supplied
   *         message id
   */
  private boolean containsMessageId(Throwable e, String messageId) {
    if ((e == null) || (messageId == null)) {
      return false;
    }
    Throwable cause = e;
    while (cause != null) {
      // Only DFC exceptions and ServiceExceptions carry ids; other exceptions in the chain are
      // passed over but still walked.
      if (cause instanceof DfException) {
        if (messageId.equals(((DfException) cause).getMessageId())) {
          return true;
        }
      } else if (cause instanceof ServiceException) {
        if (messageId.equals(((ServiceException) cause).getErrorCode())) {
          return true;
        }
      }
      cause = cause.getCause();
    }
    return false;
  }
}
