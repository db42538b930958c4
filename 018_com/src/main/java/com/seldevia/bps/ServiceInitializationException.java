/*
 * Checked exception raised when a service cannot be initialized, with a message and optionally the
 * underlying cause.
 */
package com.seldevia.bps;

public class ServiceInitializationException extends Exception {

  public ServiceInitializationException( String message, Throwable cause ) {
    super( message, cause );
  }

  public ServiceInitializationException( String message ) {
    super( message );
  }
}
