/*
 * Response body for the category listing in TypesController, pairing the requested category name
 * with the type definitions found for it; both fields stay null until set.
 */
package com.emc.xcp.rest.core.feed.domain;

import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;

import java.util.List;

public class TypeCollection {

  private String typeCategory = null;
  /**
   * Stores the list reference it is given, and the getter returns that same list.
   */
  private List<BaseTypeDefinitionDO> definitionsList = null;

  public String getTypeCategory() {
    return typeCategory;
  }

  /**
   * sets typeCategory
   * 
   * @param typeCategory
   */
  public void setTypeCategory(String typeCategory) {
    this.typeCategory = typeCategory;
  }

  public List<BaseTypeDefinitionDO> getDefinitionsList() {
    return definitionsList;
  }

  /**
   * sets definitionsList
   * 
   * @param definitionsList
   */
  public void setDefinitionsList(List<BaseTypeDefinitionDO> definitionsList) {
    this.definitionsList = definitionsList;
  }
}
