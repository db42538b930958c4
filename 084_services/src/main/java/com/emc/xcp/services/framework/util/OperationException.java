package com.emc.xcp.services.framework.util;

import com.emc.xcp.services.framework.domain.OperationError;

import java.util.ArrayList;
import java.util.List;

/**
 * Exception that contains {@link OperationError}s.
 */
public class OperationException extends RuntimeException {

  /**
   * The setter and constructor accept null; the getter then swaps in an empty list so callers
   * never see null.
   */
  private List<OperationError> operationFailures = new ArrayList<OperationError>();

  /**
   * @return the operationFailures
   */
  public List<OperationError> getOperationFailures() {
    if (operationFailures == null) {
      operationFailures = new ArrayList<OperationError>();
    }
    return operationFailures;
  }

  /**
   * @param operationFailures
   *          the operationFailures to set
   */
  public void setOperationFailures(List<OperationError> operationFailures) {
    this.operationFailures = operationFailures;
  }

  /**
   * Constructs an instance of this object with the specified operation errors.
   * 
   * @param operationErrors
   *          the operation errors
   */
  public OperationException(List<OperationError> operationErrors) {
    // The caller's list is kept as given, not copied, so later changes to it show through this
    // exception.
    this.operationFailures = operationErrors;
  }

}
