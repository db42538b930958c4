package com.emc.xcp.runtime.model;

/**
 * The Interface Convertor is used to convert one type to another type.
 *
 * @param <T> the generic type of model element to which the source model element is to be converted.
 */
public interface Convertor<T> {

  /**
   * Converts and return the destination model element.
   *
   * @return T the destination model element.
   */
  T convert();
}
