/*
 * Answers naming questions for a task list search by delegating to a TasklistMappingGenerator
 * built in the constructor. The constructor calls no generate step. Both field-name lookups go to
 * the generator rather than FieldFormatter. Only the two selection-based methods reject null here,
 * throwing IllegalArgumentException before delegating.
 */
package com.emc.xcp.artifact.search.generator;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;

/**
 * {@link DataSourceAttributeNamer} for TaskLists
 * 
 */
public class TaskListAttributeNamer implements DataSourceAttributeNamer {
  private TasklistMappingGenerator mappingGenerator;

  public TaskListAttributeNamer(IArtifact searchArtifact) {
    this.mappingGenerator = new TasklistMappingGenerator(searchArtifact);

  }

  @Override
  public String getAttributeContextSelectionAsString(ContextSelection contextSelection) {
    if (contextSelection == null) {
      throw new IllegalArgumentException("context selection cannot be null");
    }
    return mappingGenerator.getAttributeMapping(contextSelection);

  }

  @Override
  public boolean isManyCardinality(ContextSelection contextSelection) {
    if (contextSelection == null) {
      throw new IllegalArgumentException("context selection cannot be null");
    }
    return mappingGenerator.isManyCardinality(contextSelection);
  }
  
  @Override
  public String getAttributeFieldName(ContextSelection contextSelection) {
    // Unlike the data type namer, the generator decides the field name here, not FieldFormatter.
    return mappingGenerator.getAttributeFieldName(contextSelection);
  }

  @Override
  public String getAttributeFieldName(Attribute attribute) {
    return mappingGenerator.getTaskAttributeFieldName(attribute);
  }

  /**
   * Looks up a mapping by a plain attribute name instead of a context selection.
   */
  public String getTaskAttributeMappingName(String name) {
    return mappingGenerator.getTaskAttributeMapping(name);
  }
}
