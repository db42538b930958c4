package com.emc.xcp.artifact.search.generator;

import com.emc.xcp.model.common.ContextSelection;

import java.util.List;

public interface DataSourceMappingGenerator {
  /**
   * 
   * Returns Mapping Bean of rootNode from search Input tree... 
   */
  public Object getMappingBean();

  /**
   * 
   * Return Mapping Name from given Context Selection
   */
  public String getAttributeMapping(ContextSelection contextSelection);

  /**
   * Return isManyRelation End point
   * 
   */
  public boolean isManyCardinality(ContextSelection contextSelection);

  /**
   * Used to pass extra selections, such as additional form inputs, that must be part of the
   * mapping; in the shown generator it has to be called before the tree is generated to have any
   * effect.
   */
  public void setRequiredContextSelections(List<ContextSelection> input);
}
