/*
 * Answers naming questions for a data type search by building a DataTypeMappingGenerator once and
 * delegating to it. Null context selections are rejected before delegation. Field names are the
 * mapped or attribute names with every dot removed by FieldFormatter.
 */
package com.emc.xcp.artifact.search.generator;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;

/**
 * Generate attribute names for DataTypes.
 */
public class DataTypeAttributeNamer implements DataSourceAttributeNamer {
  private DataTypeMappingGenerator mappingGenerator;

  /**
   * generate() must run here, because the later lookups read the visitor it stores and would
   * otherwise hit a null visitor.
   */
  public DataTypeAttributeNamer(IArtifact searchArtifact) {
    mappingGenerator = new DataTypeMappingGenerator(searchArtifact);
    mappingGenerator.generate();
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
    // A mapped name such as a.b becomes ab; a null selection still fails first with
    // IllegalArgumentException.
    return FieldFormatter.getAttributeName(getAttributeContextSelectionAsString(contextSelection));
  }

  @Override
  public String getAttributeFieldName(Attribute attribute) {
    // Uses the attribute's own name, not the generated mapping.
    return FieldFormatter.getAttributeName(attribute.getName());
  }
}
