package com.emc.xcp.runtime.model;

import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;

import java.util.List;

/**
 * <p>
 * This interface is reference to DataType runtime model. DataType runtime model
 * is used for representing the runtime data for a data type.
 * </p>
 */
public interface DTRuntimeModel extends RuntimeModel {

  /**
   *Returns a list of AttributeRuntime model for all the attributes for this runtime model including base type
   *
   * @return list of {@link AttributeRuntime}
   */
  List<AttributeRuntime> getAttributes();

  /**
   * Returns null when neither this type nor any ancestor type defines the attribute.
   */
  AttributeRuntime getAttribute(String attributeName);
}
