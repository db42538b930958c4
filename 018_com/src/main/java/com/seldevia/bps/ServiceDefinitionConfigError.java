/*
 * A checked exception that holds a message and, through the first constructor, an underlying
 * cause.
 */
package com.seldevia.bps;

public class ServiceDefinitionConfigError extends Exception {

  /**
   * Constructor.
   */
  public ServiceDefinitionConfigError( String message, Throwable cause ) {
    super( message, cause );
    return;
  }

  /**
   * Constructor.
   */
  public ServiceDefinitionConfigError( String message ) {
    super( message );
    return;
  }
}
