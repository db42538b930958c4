/*
 * Builds the property-to-attribute lookup for realtime queries. The constructor loads the
 * mapping's root type with an `ObjectTypeMappingLoader` and keeps that loader's path-to-descriptor
 * map, and each later lookup wraps the property string in an `AbstractPath`. When the query
 * carries an all-version flag, it overrides the root type's versionable setting. Value mapping is
 * switched off: `requiresValueMapping` returns false and `getValueMapping` throws.
 */
package com.emc.xcp.rest.search.realtime.common;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.commons.QueryMapper;
import com.emc.xcp.rest.search.domain.RealTimeQuery;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * Implementation of the interface
 * 
 */
public class AttributeMapperImpl implements AttributeMapper {
  private IFactory dataListFactory;
  /**
   * This empty map is replaced by the loader's map during construction, so lookups only ever see
   * the loaded paths.
   */
  private Map<AbstractPath, IAttrDescriptor> attrDescriptorMap = new HashMap<>(10);

  public AttributeMapperImpl(RealTimeMapping realTimeMapping, RealTimeQuery query,
      IFactory dataListFactory) {
    // The assert runs only when assertions are enabled; otherwise a null mapping fails with
    // `NullPointerException` at `getRootType`.
    assert (realTimeMapping != null);
    this.dataListFactory = dataListFactory;
    IObjectType rootDataListType = loadMapping(realTimeMapping.getRootType());
    // A null flag leaves the root type's versionable setting as the loader built it.
    if (query.getAllVersion() != null) {
      LoggerFactory.getLogger(QueryMapper.class).debug(
          "return all version: " + query.getAllVersion());
      rootDataListType.setIsVersionable(query.getAllVersion());
    }
  }

  /**
   * Recursively convert the external object type into a data list object type, including nested and
   * inherited attributes
   * 
   * @param rootType
   */
  private IObjectType loadMapping(ObjectType rootType) {
    ObjectTypeMappingLoader loader = new ObjectTypeMappingLoader(dataListFactory);
    // The empty `AbstractPath` prefix makes top-level attribute paths plain names with no leading
    // dot, so `"name"` and not `".name"` is the key.
    IObjectType rootObjectType = loader.loadMapping(rootType, true, new AbstractPath());
    attrDescriptorMap = loader.getAttrDescriptorMap();
    return rootObjectType;
  }

  @Override
  public IAttrDescriptor getAttributeDescriptor(String property) {
    // Returns null for an unknown property. The adapter then reads no value, and `mapAttributes`
    // skips the column.
    IAttrDescriptor attribute = attrDescriptorMap.get(new AbstractPath(property));
    return attribute;
  }

  @Override
  public boolean requiresValueMapping(String property) {
    return false;
  }

  @Override
  public Object getValueMapping(String property, Object value) {
    // Callers check `requiresValueMapping` first, so with this class this throw is not reached
    // from `DataListBuilder`.
    throw new DataServiceException("Realtime query does not use value mapping. property="
        + property + " value=" + value);
  }
}
