package com.emc.xcp.rest.search.realtime.common;

import com.emc.xcp.datalist.common.IAttrDescriptor;

/**
 * Interface declaring the capabilities of the mapper is charge of converting unified model object
 * into datalist impl.
 * 
 */
public interface AttributeMapper {

  /**
   * Returns null for an unmapped property; callers differ in whether they check.
   */
  public IAttrDescriptor getAttributeDescriptor(String property);

  /**
   * When true, callers must translate raw values through getValueMapping before filtering.
   */
  public boolean requiresValueMapping(String property);

  public Object getValueMapping(String property, Object value);

}
