/*
 * Builds, once after dependency injection, an in-memory list of simplified type records and
 * answers category and per-category type lookups from it. The records come from the definition
 * DAO's type map plus four fixed query-category entries. init reads that map straight from
 * DefinitionDaoImpl, so the injected DefinitionDao must be that class and its map must already be
 * filled when init runs. findCategories returns one placeholder definition per category in an
 * allowed set that has at least one record passing the request filter. findByCategory returns the
 * stored type copies for one category, except that "data-services" goes through the category path
 * over the four query categories.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.TypesDao;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicatable;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TypesDaoImpl implements TypesDao {

  private static final Logger logger = LoggerFactory.getLogger(TypesDaoImpl.class);

  @Autowired
  private DefinitionDao definitionDao;

  /**
   * Filled only by init and then only read by both finders; holds one entry per non-core type in
   * the map plus the four query-category entries.
   */
  private final List<SimpleTypeInfo> typeInfoList = new ArrayList<SimpleTypeInfo>();

  private final Set<String> categoryName = new HashSet<String>();

  /**
   * The four query categories used for "data-services"; init also puts a record for each into
   * typeInfoList, so each can appear when its record passes the filter.
   */
  private final Set<String> dateServiceCategoryName = new HashSet<String>();

  @PostConstruct
  public void init() {
    logger.debug("init TypesDaoImpl");
    // Clearing keeps a repeated init from duplicating records; the two name sets need no clearing
    // because HashSet ignores repeated adds.
    typeInfoList.clear();
    // Direct field access through a cast, so any other DefinitionDao implementation makes init
    // throw ClassCastException.
    Map<String, BaseTypeDefinitionDO> map = ((DefinitionDaoImpl) definitionDao).typeDefinitionsMap;
    if (map != null) {
      for (BaseTypeDefinitionDO typeDo : map.values()) {
        if (typeDo != null) {
          // The four built-in root lightweight and shared types are left out, so no lookup can
          // return them.
          if (!isLWSOCoreType(typeDo)) {
            typeInfoList.add(new SimpleTypeInfo(typeDo));
          }
        }
      }
      // Added only when the map exists, so with a null map "data-services" returns an empty list.
      typeInfoList.add(new SimpleTypeInfo(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY.toString()));
      typeInfoList.add(new SimpleTypeInfo(ResourceRuntimeCategory.FULLTEXT_QUERY_CATEGORY.toString()));
      typeInfoList.add(new SimpleTypeInfo(ResourceRuntimeCategory.HISTORICAL_QUERY_CATEGORY.toString()));
      typeInfoList.add(new SimpleTypeInfo(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY.toString()));
    }

    if (logger.isDebugEnabled()) {
      logger.debug(typeInfoList.size() + " types initialized");
    }

    // category names returned by findCategories(CommonParams)
    categoryName.add(ResourceRuntimeCategory.BUSINESS_OBJECTS_CATEGORY.toString());
    categoryName.add(ResourceRuntimeCategory.CONTENTS_CATEGORY.toString());
    categoryName.add(ResourceRuntimeCategory.FOLDERS_CATEGORY.toString());
    categoryName.add(ResourceRuntimeCategory.CABINETS_CATEGORY.toString());
    categoryName.add(ResourceRuntimeCategory.PICKLISTS_CATEGORY.toString());
    categoryName.add(ResourceRuntimeCategory.RELATIONSHIPS_CATEGORY.toString());

    dateServiceCategoryName.add(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY.toString());
    dateServiceCategoryName.add(ResourceRuntimeCategory.FULLTEXT_QUERY_CATEGORY.toString());
    dateServiceCategoryName.add(ResourceRuntimeCategory.HISTORICAL_QUERY_CATEGORY.toString());
    dateServiceCategoryName.add(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY.toString());
  }

  @Override
  public List<BaseTypeDefinitionDO> findCategories(CommonParams commonParams) {
    return findCategories(categoryName, commonParams);
  }

  /**
   * The parameter shadows the field of the same name, so this works for either allowed set; result
   * order follows HashSet iteration and is not fixed.
   */
  private List<BaseTypeDefinitionDO> findCategories(Set<String> categoryName, CommonParams commonParams) {
    List<BaseTypeDefinitionDO> list = new ArrayList<BaseTypeDefinitionDO>();
    // eliminating duplications..
    Set<String> set = new HashSet<String>();

    FilterPredicator predicator = null;
    if (StringUtils.isNotBlank(commonParams.getFilter())) {
      predicator = commonParams.getFilterPredicator();
    }

    for (SimpleTypeInfo typeInfo : typeInfoList) {
      if (categoryName.contains(typeInfo.category)) {
        // The filter runs per record, so a category is listed if any one of its records passes;
        // for the query-category records name, type and label are null.
        if ((predicator == null) || (predicator != null && predicator.predicate(typeInfo))) {
          set.add(typeInfo.category);
        }
      }
    }

    // Each distinct category becomes a fresh definition whose name and label are both the category
    // string.
    for (String category : set) {
      list.add(toCategoryDO(category));
    }

    return list;
  }

  @Override
  public List<BaseTypeDefinitionDO> findByCategory(String typeCategory, CommonParams commonParams) {
    List<BaseTypeDefinitionDO> list = null;
    if (StringUtils.equalsIgnoreCase(typeCategory, "data-services")) {
      list = findCategories(dateServiceCategoryName, commonParams);
    } else {
      list = new ArrayList<BaseTypeDefinitionDO>();
      FilterPredicator predicator = null;
      if (StringUtils.isNotBlank(commonParams.getFilter())) {
        predicator = commonParams.getFilterPredicator();
      }

      for (SimpleTypeInfo typeInfo : typeInfoList) {
        if (typeCategory.equals(typeInfo.category)) {
          if ((predicator == null) || (predicator != null && predicator.predicate(typeInfo))) {
            // Adds the stored instance itself, so a caller that changes it changes what later
            // calls return.
            list.add(typeInfo.simpleTypeDO);
          }
        }
      }
    }
    return list;
  }

  private static BaseTypeDefinitionDO toCategoryDO(String category) {
    BaseTypeDefinitionDO typeDO = new BaseTypeDefinitionDO();
    typeDO.setName(category);
    typeDO.setLabel(category);
    return typeDO;
  }

  private static class SimpleTypeInfo implements FilterPredicatable {
    final String category;
    final String name;
    final String type;
    final String label;
    final BaseTypeDefinitionDO simpleTypeDO;

    /**
     * Category-only record: name, type and label stay null, and the definition carries the
     * category as name and label.
     */
    SimpleTypeInfo(String category) {
      this.category = category;
      this.name = null;
      this.type = null;
      this.label = null;
      this.simpleTypeDO = new BaseTypeDefinitionDO();
      this.simpleTypeDO.setName(category);
      this.simpleTypeDO.setLabel(category);
    }

    /**
     * The copied definition keeps name, type and label but not the category.
     */
    SimpleTypeInfo(BaseTypeDefinitionDO baseType) {
      this.category = baseType.getCategory();
      this.name = baseType.getName();
      this.type = baseType.getType();
      this.label = baseType.getLabel();
      this.simpleTypeDO = new BaseTypeDefinitionDO();
      this.simpleTypeDO.setName(name);
      this.simpleTypeDO.setType(type);
      this.simpleTypeDO.setLabel(label);
    }

    @Override
    public Object getProperty(String property) {
      Object value = null;
      if ("category".equals(property))
        value = category;
      else if ("name".equals(property))
        value = name;
      else if ("type".equals(property))
        value = type;
      else if ("label".equals(property))
        value = label;
      else
        throw new IllegalArgumentException(property);
      return value;
    }

    @Override
    public String getType() {
      return type;
    }
  }

  private boolean isLWSOCoreType(BaseTypeDefinitionDO typeDo) {
    // Exact, case-sensitive match against the four built-in root type names.
    if (typeDo.getName().equals(BuiltInType.ROOTSHAREDBO.value()) || typeDo.getName().equals(BuiltInType.ROOTLWBO.value())
        || typeDo.getName().equals(BuiltInType.ROOTLWCONTENT.value()) || typeDo.getName().equals(BuiltInType.ROOTSHAREDCONTENT.value())) {
      return true;
    }
    return false;
  }

}
