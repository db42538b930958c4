package com.seldevia.bps;

/**
 * Thrown when a temporary file for an execution cannot be created or written.
 */
public class CreateOrWriteToTempFileFailedException extends RuntimeException {

  /**
   * This is unchecked. The cause holds the failure that stopped creating or writing the file.
   */
  public CreateOrWriteToTempFileFailedException( String message, Throwable cause ) {
    super( message, cause );
  }
}
