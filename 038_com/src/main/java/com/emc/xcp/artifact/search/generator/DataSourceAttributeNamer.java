package com.emc.xcp.artifact.search.generator;

import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;

/**
 * Exposes the ability be support attribute name mapping for different types of
 * data sources
 * 
 */
public interface DataSourceAttributeNamer {

  /**
   * Returns the attribute contextSelection as String name for a given data
   * source.
   * 
   * For example DataTypeyName.attributeName 
   * TaskListyName.attributeName format for e4x
   * 
   * @param contextSelection context selection default cannot be null and throw
   *          IllegalArgumentException
   * @return attribute name for the contextSelection
   */
  public String getAttributeContextSelectionAsString(ContextSelection contextSelection);

  /**
   * Verifies whether the contextSelection endpoint has many cardinality.
   * 
   * 
   * Cardinality might be many if any of the transaction relationship linked to
   * the contextSelection endpoint is For each or in Any.
   * 
   * @param contextSelection context selection default cannot be null and throw
   *          IllegalArgumentException
   * @return true when endpoint has many cardinality
   */
  public boolean isManyCardinality(ContextSelection contextSelection);

  /**
   * Returns attribute name of a ContextSelection endPoint
   * @param contextSelection
   * @return attribute name (does not contain datatype name)
   */
  public String getAttributeFieldName(ContextSelection contextSelection);
  

  /**
   * Returns attribute name of a attribute 
   * @param attribute
   * @return attribute name (does not contain datatype name)
   */
  public String getAttributeFieldName(Attribute attribute);
  
  
}
