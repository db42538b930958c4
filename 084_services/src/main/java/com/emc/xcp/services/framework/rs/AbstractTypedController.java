package com.emc.xcp.services.framework.rs;

/**
 * Base of the controllers that serve one domain type; the type names the objects to find, list or
 * create and appears in error messages.
 */
public class AbstractTypedController<T> extends AbstractController {

  /**
   * Fixed at construction; each subclass passes its domain class once.
   */
  private final Class<T> type;

  public AbstractTypedController(Class<T> type) {
    this.type = type;
  }

  public Class<T> getType() {
    return type;
  }
}
