/*
 * Carries an error code and an optional HTTP status along with the message and cause.
 * ExceptionUtil matches this code when it walks cause chains, and its getHttpStatus returns a
 * non-null status directly.
 */
package com.emc.xcp.services.framework.util;

import org.springframework.http.HttpStatus;

public class ServiceException extends RuntimeException {

  private final String errorCode;
  private final HttpStatus httpStatus;

  public ServiceException(String errorCode, String message, Throwable e, HttpStatus httpStatus) {
    super(message, e);
    this.errorCode = errorCode;
    this.httpStatus = httpStatus;
  }

  /**
   * With a null status, ExceptionUtil.getHttpStatus works out 403, 404 or 500 from the causes.
   */
  public ServiceException(String errorCode, String message, Throwable e) {
    this(errorCode, message, e, null);
  }

  /**
   * @return the errorCode
   */
  public String getErrorCode() {
    return errorCode;
  }

  /**
   * @return the httpStatus
   */
  public HttpStatus getHttpStatus() {
    return httpStatus;
  }
}
