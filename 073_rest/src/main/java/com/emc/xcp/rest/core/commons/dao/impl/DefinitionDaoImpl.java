/*
 * Builds an in-memory registry of type definitions at startup and answers lookups against it. Each
 * XML definition file (DML) on the classpath is paired with a JSON file of the same name and path,
 * parsed into a definition object and stored in one map by its key. Loading runs in layers so
 * later files can refer to types loaded earlier. The layers are base types, then parent links and
 * inherited properties, then processes and searches, then alerts and alert queries, with
 * link-typed properties resolved between layers. After all layers, each pluggable
 * TypeDefinitionDao gets a postLoad pass over the map, and the query methods read the map from
 * then on.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.TypeDefinitionDao;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeResourceDO;
import com.emc.xcp.rest.core.commons.domain.definition.CardinalityDO;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.domain.definition.FragmentTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.FullTextSearchDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.HistoricalSearchDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PackageDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.ProcessTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.ProcessVariableDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.RealTimeSearchDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.RelationTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.TaskListSearchDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.TaskTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.ResourceDefinitionType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.xml.XCPDocumentHelper;
import com.emc.xcp.rest.core.utils.xml.Dom4JXmlUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;
import org.dom4j.tree.DefaultElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.stereotype.Repository;

@Repository
public class DefinitionDaoImpl implements DefinitionDao {

  private static final Logger logger = LoggerFactory.getLogger(DefinitionDaoImpl.class);
  @Autowired
  protected MessageSourceAccessor messages;
  @Autowired
  private ResourcePatternResolver resourceLoader = null;
  @Autowired(required = false)
  List<TypeDefinitionDao> typeDefinitionDaoList;
  private final String CLASSPATH_CORE_REST_DML_EXPRESSION = "classpath*:types/dml/xcp-*/**.*";
  private final String CLASSPATH_DML_EXPRESSION = "classpath*:types/dml/%s/**.*";
  private final String CLASSPATH_ALERTS_DML_EXPRESSION = "classpath*:types/dml/alerts/**.*";
  private final String CLASSPATH_RTQ_SEARCH_DML_EXPRESSION = "classpath*:types/dml/searches/realtime-query/**.*";
  private final String CLASSPATH_FTQ_SEARCH_DML_EXPRESSION = "classpath*:types/dml/searches/fulltext-query/**.*";
  private final String CLASSPATH_HQ_SEARCH_DML_EXPRESSION = "classpath*:types/dml/searches/historical-query/**.*";
  private final String CLASSPATH_TLQ_SEARCH_DML_EXPRESSION = "classpath*:types/dml/searches/tasklist-query/**.*";
  private final String CLASSPATH_AQ_SEARCH_DML_EXPRESSION = "classpath*:types/dml/searches/alert-query/**.*";
  private final String CLASSPATH_DQL_SEARCH_DML_EXPRESSION = "classpath*:types/dml/searches/dql-query/**.*";

  private final String CLASSPATH_PROCESSES_DML_EXPRESSION = "classpath*:types/dml/processes/**/**.*";

  /**
   * Categories loaded in the first layer through CLASSPATH_DML_EXPRESSION, one pattern per entry
   * and in this order.
   */
  private final ResourceRuntimeCategory[] INSTALLED_TYPES_CATEGORY = new ResourceRuntimeCategory[]{
      ResourceRuntimeCategory.BUSINESS_OBJECTS_CATEGORY,
      ResourceRuntimeCategory.CONTENTS_CATEGORY,
      ResourceRuntimeCategory.FOLDERS_CATEGORY,
      ResourceRuntimeCategory.CABINETS_CATEGORY,
      ResourceRuntimeCategory.RELATIONSHIPS_CATEGORY,
      ResourceRuntimeCategory.PICKLISTS_CATEGORY,
      ResourceRuntimeCategory.FRAGMENTS};

  /**
   * Keyed by BaseTypeDefinitionDO.getKey(); the lookups below build the same key with
   * Utils.getTypeKey(category, name). Null until initTypeDefinitions runs, after which every
   * loading step and query shares this one instance.
   */
  Map<String, BaseTypeDefinitionDO> typeDefinitionsMap = null;

  Map<String, BaseTypeResourceDO> resourceDefinitionMap = null;

  /**
   * Runs once after injection. Any exception from any layer or postLoad hook is logged and
   * rethrown as IllegalStateException, so bean creation fails instead of the service starting with
   * a partly filled map.
   */
  @PostConstruct
  public void initTypeDefinitions() {
    try {

      // The map is created before loading because every loading step writes straight into this
      // field.
      typeDefinitionsMap = new HashMap<String, BaseTypeDefinitionDO>();
      initLayeredLoadingMechanism();
      // postLoad hooks run only after all three layers, so they see every definition with parents
      // and complex properties already resolved.
      if (typeDefinitionDaoList != null) {
        for (TypeDefinitionDao dmlLoader : typeDefinitionDaoList) {
          dmlLoader.postLoad(typeDefinitionsMap);
        }
      }
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /**
   * The call order is a dependency chain. Required properties are copied from the base type and
   * folder entries, so those must be loaded first. Searches resolve link properties against types
   * from layer 1, and alerts resolve against historical queries from layer 2. Alert queries come
   * last so they can find alerts. Moving a load call past the step that depends on it breaks that
   * lookup.
   */
  private void initLayeredLoadingMechanism() {
    //loading of basic DMLS from classpath expression
    loadTypeDefinitionsFromClasspath(CLASSPATH_CORE_REST_DML_EXPRESSION);
    // One load pass per entry of INSTALLED_TYPES_CATEGORY, after the core definitions and before
    // any pluggable patterns.
    loadTypeDefinitionsFromClasspath(CLASSPATH_DML_EXPRESSION, INSTALLED_TYPES_CATEGORY);
    if (typeDefinitionDaoList != null) {
      for (TypeDefinitionDao typeDefinitionDao : typeDefinitionDaoList) {
        loadTypeDefinitionsFromClasspath(typeDefinitionDao.getPattern());
      }
    }
    //layer 1: add required properties for basic types
    updateParentInfo();
    // Parent placeholders were replaced just before this call, and the base type definitions
    // needed for copying are already in the map from the loads above.
    addTypesRequiredProperties();

    //layer 2: loading of process and search dmls according to basic types from layer 1
    //reading process dml definitions
    loadTypeDefinitionsFromClasspath(CLASSPATH_PROCESSES_DML_EXPRESSION);
    //reading search dml definitions
    loadTypeDefinitionsFromClasspath(CLASSPATH_RTQ_SEARCH_DML_EXPRESSION);
    // Each search category is loaded before resolveComplexProperties runs, since resolution looks
    // up other entries of the map by type name.
    loadTypeDefinitionsFromClasspath(CLASSPATH_FTQ_SEARCH_DML_EXPRESSION);
    loadTypeDefinitionsFromClasspath(CLASSPATH_TLQ_SEARCH_DML_EXPRESSION);
    loadTypeDefinitionsFromClasspath(CLASSPATH_HQ_SEARCH_DML_EXPRESSION);
    loadTypeDefinitionsFromClasspath(CLASSPATH_DQL_SEARCH_DML_EXPRESSION);
    // call to resolve complex properties of the loaded searches
    resolveComplexProperties();

    //layer 3: loading of alert dml , aq dml according to (process, hq dmls from layer 2)
    //reading alert dmls
    loadTypeDefinitionsFromClasspath(CLASSPATH_ALERTS_DML_EXPRESSION);
    // Runs again so the newly loaded alerts get their name-only parent placeholders replaced by
    // map entries; entries resolved earlier are looked up again with the same key.
    updateParentInfo();
    // Resolves alert link properties against the historical queries loaded in layer 2; the pass
    // walks the whole map again, not just the new alerts.
    resolveComplexProperties();
    //reading aq dmls
    loadTypeDefinitionsFromClasspath(CLASSPATH_AQ_SEARCH_DML_EXPRESSION);
    // Alert queries are resolved through locateTypeByTypeName, which also searches the alerts
    // category filled just above.
    resolveComplexProperties();
  }

  /**
   * Loads & initialize types from locations defined with a classpath pattern, once per category
   */
  private void loadTypeDefinitionsFromClasspath(String classpathExpression,
                                                ResourceRuntimeCategory[] resourceRuntimeCategories) {
    // Categories are substituted and loaded one after another, so a later category can replace an
    // earlier entry that has the same key.
    for (ResourceRuntimeCategory r : resourceRuntimeCategories) {
      String classpathExpressionForCategory = String.format(classpathExpression, r.value());
      loadTypeDefinitionsFromClasspath(classpathExpressionForCategory);
    }
  }

  /**
   * Loads the DML and Json resources from a classpath expression
   * @param classpathExpressionForCategory classpath expression
   * @return a list of BaseTypeResourceDO that contain the DML
   * and JSON resources.
   */
  private List<BaseTypeResourceDO> loadResourcesFromClasspath(String classpathExpressionForCategory) {
    List<BaseTypeResourceDO> list = new LinkedList<BaseTypeResourceDO>();
    String jsonClasspathExpression = StringUtils.replace(classpathExpressionForCategory, "/dml/", "/json/");
    try {
      Resource[] dmlResources = resourceLoader.getResources(classpathExpressionForCategory);
      Resource[] jsonResources = resourceLoader.getResources(jsonClasspathExpression);
      // When either side finds nothing, the list stays empty, so a DML file is never loaded
      // without a JSON counterpart.
      if (dmlResources != null && dmlResources.length > 0 && jsonResources != null && jsonResources.length > 0){
          // Each DML resource is compared with every JSON resource, n times m comparisons. A JSON
          // URL ending in /types/json/alerts/a.json is rewritten to /types/dml/alerts/a.dml, so it
          // pairs only with the a.dml in the same root and folder. The base names must also be
          // equal.
          for(int i = 0; i < dmlResources.length; i++){
              Resource dmlResource = dmlResources[i];
              String dmlFileName = FilenameUtils.removeExtension(dmlResource.getFilename());
              String dmlResourceUrl = dmlResource.getURL().toString();
              for (int j=0; j < jsonResources.length; j++){
                  Resource jsonResource =  jsonResources[j];
                  String jsonFileName = FilenameUtils.removeExtension(jsonResource.getFilename());
                  String jsonResourceUrl = jsonResource.getURL().toString();
                  String jsonResourceUrlToDmlUrl = jsonResourceUrl.replace("/json/", "/dml/");
                  jsonResourceUrlToDmlUrl = jsonResourceUrlToDmlUrl.replace(".json", ".dml");
                  if (dmlFileName.equals(jsonFileName) && dmlResourceUrl.equals(jsonResourceUrlToDmlUrl)){
                      // Both files are read fully as UTF-8 text; the stored strings, not the
                      // resources, serve later findResource calls.
                      String dml = IOUtils.toString(dmlResources[i].getInputStream(), "UTF-8");
                      String json = IOUtils.toString(jsonResources[j].getInputStream(), "UTF-8");
                      BaseTypeResourceDO b = new BaseTypeResourceDO();
                      b.setXmlResource(dml);
                      b.setJsonResource(json);
                      list.add(b);
                  }
              }
          }
      }

    } catch (IOException e) {
      // An I/O failure is logged and the pairs collected so far are returned, so one bad location
      // yields a partial list instead of stopping initialization.
      logger.error(e.getMessage(), e);
    }
    return list;
  }

  /**
   * Loads & initialize types from locations defined with a classpath pattern
   *
   * @param classpathExpressionForCategory Spring classpath pattern to load types from classpath
   */
  private void loadTypeDefinitionsFromClasspath(String classpathExpressionForCategory) {
    logger.info("attempting to load from {} ", classpathExpressionForCategory);
    List<BaseTypeResourceDO> resourcesFromClasspath = loadResourcesFromClasspath(classpathExpressionForCategory);
    //initialize types definition map
    for (BaseTypeResourceDO resource: resourcesFromClasspath) {
        // If a document fails to parse, getDocFromResource returns null, and the resource is
        // skipped.
        Document doc = getDocFromResource(resource.getXmlResource());
        if (doc == null) {
          continue;
        }
        // The builder is chosen from the document's root element name.
        BaseTypeDefinitionDO baseTypeDefinitionDO = getTypeDefinition(doc);
        if(baseTypeDefinitionDO!=null){
          baseTypeDefinitionDO.setRepresentation(resource);
          // A later definition with the same key replaces the earlier one, so files loaded in
          // later patterns or layers win.
          typeDefinitionsMap.put(baseTypeDefinitionDO.getKey(), baseTypeDefinitionDO);
          logger.info("loaded {} type definition",baseTypeDefinitionDO.getKey() );
        }
    }
    // The count is of JSON and DML pairs found, including any skipped because they failed to
    // parse.
    logger.info("loaded {} from  {}",resourcesFromClasspath.size(),classpathExpressionForCategory);
  }

  /**
   * Resolve complex properties for loaded types families
   */
  private void resolveComplexProperties() {
    //loop over typeDefinitionsMap to find complex properties
    // and resolve them from Definition types
    for (String typeName : typeDefinitionsMap.keySet()) {
      // Every entry is visited on every call, including definitions resolved by earlier calls.
      if (typeName != null) {
        BaseTypeDefinitionDO baseTypeDefinitionDO = typeDefinitionsMap.get(typeName);
        Set<PropertyDefinitionDO> allProperties = baseTypeDefinitionDO.getAllProperties();
        Iterator<PropertyDefinitionDO> iterator = allProperties.iterator();
        while (iterator.hasNext()) {
          PropertyDefinitionDO property = iterator.next();
          String rawType = property.getRawType();
          // A raw type that DataType does not recognise is taken as a link to another type, named
          // by its last path segment; a raw type a/b/loan gives loan. Without a slash,
          // substringAfterLast yields an empty name.
          if (DataType.getDataType(rawType).equals(DataType.UNDEFINED)) {
            String actualTypeName = StringUtils.substringAfterLast(rawType, "/");
            BaseTypeDefinitionDO typeDefinition = null;
            // Alerts look for the linked type only in the historical-query category; the five
            // search categories search across categories through locateTypeByTypeName.
            if (baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.ALERTS_CATEGORY.value())){
              //in case of alert dml, search for related type (complex link property) in historical-query category
              typeDefinition = typeDefinitionsMap.get(Utils.getTypeKey(ResourceRuntimeCategory.HISTORICAL_QUERY_CATEGORY.value(), actualTypeName));
            } else if(baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY.value())||
                    baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.ALERT_QUERY_CATEGORY.value())||
                    baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.FULLTEXT_QUERY_CATEGORY.value())||
                    baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.HISTORICAL_QUERY_CATEGORY.value())||
                    baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY.value())) {
              //in case of search dml, search for related type (complex link property) in all categories
              typeDefinition=locateTypeByTypeName(actualTypeName);
            }
            // The linked type's property with the same name supplies the data type and repeating
            // flag, so the property reports the real type instead of the link.
            DataType type = typeDefinition.getProperty(property.getName()).getType();
            property.setType(type.getValue());
            property.setRepeating(typeDefinition.getProperty(property.getName()).isRepeating());
          }
        }
      }
    }
  }


  @Override
  public BaseTypeDefinitionDO find(String name) {
    // Takes a full map key, not a bare type name; null or blank input is trimmed to the empty key,
    // which finds nothing unless such a key was stored.
    return typeDefinitionsMap.get(StringUtils.trimToEmpty(name));
  }




  @Override
  public List<BaseTypeDefinitionDO>findByTypesCategory(ResourceRuntimeCategory category){
    List<BaseTypeDefinitionDO> types = new LinkedList<BaseTypeDefinitionDO>();
    String type=getTypeByTypeCategory(category);
    for(String currTypeName:typeDefinitionsMap.keySet()){
      if(typeDefinitionsMap.get(currTypeName).getType().equals(type)){
        types.add(typeDefinitionsMap.get(currTypeName));
      }
    }
    return types;
  }

  @Override
  public String findResource(String resourceName, String contentType) {
    String value = null;
      if (typeDefinitionsMap.get(resourceName) != null) {
          if (isJson(contentType)) {
              value = typeDefinitionsMap.get(resourceName).getRepresentation().getJsonResource();
          } else {
              value = typeDefinitionsMap.get(resourceName).getRepresentation().getXmlResource();
          }

      }
    return value;
  }

  /**
   * Replaces each name-only parent placeholder with the real map entry. The key normally pairs the
   * child's own category with the parent name, but the built-in base type and document parents are
   * looked up in their fixed categories. A parent that is not in the map leaves the child with a
   * null parent.
   */
  private void updateParentInfo() {
    if (typeDefinitionsMap != null && typeDefinitionsMap.values() != null) {
      for (BaseTypeDefinitionDO baseTypeDefinitionDO : typeDefinitionsMap.values()) {
        // Definitions without a parent attribute have no placeholder and stay as they are.
        if (baseTypeDefinitionDO.getParent() == null) {
          continue;
        }
        String category =
                Utils.getTypeKey(baseTypeDefinitionDO.getCategory(), baseTypeDefinitionDO.getParent().getName());
        // Both checks run in turn; a parent name matches at most one of the two built-in names, so
        // at most one override applies.
        if (baseTypeDefinitionDO.getParent().getName().equals(BuiltInType.BASE_TYPE.value())) {
          // if it is the primitive base type then change the category
          category =
                  Utils.getTypeKey(ResourceRuntimeCategory.BASETYPE_CATEGORY.value(),
                          baseTypeDefinitionDO.getParent().getName());
        }
        if (baseTypeDefinitionDO.getParent().getName().equals(BuiltInType.DOCUMENT.value())) {
          // if it is the built-in document type then change the category
          category =
                  Utils.getTypeKey(ResourceRuntimeCategory.CONTENTS_CATEGORY.value(),
                          baseTypeDefinitionDO.getParent().getName());
        }
        BaseTypeDefinitionDO parent = typeDefinitionsMap.get(category);
        baseTypeDefinitionDO.setParent(parent);
      }
    }
  }

  private void addTypesRequiredProperties() {
    if (typeDefinitionsMap != null && typeDefinitionsMap.values() != null) {
      for (BaseTypeDefinitionDO baseTypeDefinitionDO : typeDefinitionsMap.values()) {
        // Run once in layer 1, only over definitions loaded by then.
        addRequiredProperties(baseTypeDefinitionDO);
      }
    }
  }

  /**
   * Root element names not matched by any branch, including plain business objects, folders and
   * other installed types, fall through to the business-data builder.
   */
  private BaseTypeDefinitionDO getTypeDefinition(Document doc) {
    BaseTypeDefinitionDO baseTypeDefinitionDO;
    String businessDataType = doc.getRootElement().getName();
    ResourceDefinitionType resourceCategoryType = ResourceDefinitionType.parse(businessDataType);
    if (resourceCategoryType.equals(ResourceDefinitionType.RELATIONSHIP_TYPE)) {
      baseTypeDefinitionDO = getRelationDefFromDmlDoc(doc);
    } else if (resourceCategoryType.equals(ResourceDefinitionType.PROCESS_TYPE)) {
      baseTypeDefinitionDO = getProcessDefFromDmlDoc(doc);
    } else if (resourceCategoryType.equals(ResourceDefinitionType.TASK_TYPE)) {
      baseTypeDefinitionDO = getTaskDefFromDmlDoc(doc);
    } else if (resourceCategoryType.equals(ResourceDefinitionType.REALTTIME_QUERY_TYPE) || resourceCategoryType.equals(ResourceDefinitionType.ALERT_QUERY_TYPE)) {
      baseTypeDefinitionDO = getRealTimeSearchDefFromDmlDoc(doc);
    } else if (resourceCategoryType.equals(ResourceDefinitionType.HISTORICAL_QUERY_TYPE)) {
      baseTypeDefinitionDO = getHistoricalSearchDefFromDmlDoc(doc);
    } else if (resourceCategoryType.equals(ResourceDefinitionType.FULLTEST_QUERY_TYPE)) {
      baseTypeDefinitionDO = getFullTextSearchDefFromDmlDoc(doc);
    } else if (resourceCategoryType.equals(ResourceDefinitionType.TASKLIST_QUERY_TYPE)) {
      baseTypeDefinitionDO = getTaskListSearchDefFromDmlDoc(doc);
    } else if (resourceCategoryType.equals(ResourceDefinitionType.FRAGMENT_TYPE)) {
      baseTypeDefinitionDO = getFragmentDefFromDmlDoc(doc);
    } else {
      baseTypeDefinitionDO = getBusinessDataDefFromDmlDoc(doc);
    }
    return baseTypeDefinitionDO;
  }

  private BaseTypeDefinitionDO getFragmentDefFromDmlDoc(Document doc) {
    FragmentTypeDefinitionDO fragmentDefinitionDO = new FragmentTypeDefinitionDO();
    setTypeDefinitionBasicInfo(fragmentDefinitionDO, doc);
    return fragmentDefinitionDO;
  }

  /**
   * Only the first source and first target element are read, each giving a one-element list. Any
   * exception is logged and the partly filled definition is still returned.
   */
  private BaseTypeDefinitionDO getRelationDefFromDmlDoc(Document doc) {
    RelationTypeDefinitionDO relationTypeDO = new RelationTypeDefinitionDO();
    try {
      setTypeDefinitionBasicInfo(relationTypeDO, doc);

      // The XPath searches the whole document, not only direct children of the root.
      List<Element> sourceRelatives = createXpath("//dm:source").selectNodes(doc);
      if (sourceRelatives != null && sourceRelatives.size() > 0) {
        List<String> sourceRelativesList = new LinkedList<String>();
        sourceRelativesList.add(sourceRelatives.get(0).attributeValue("name"));
        relationTypeDO.setSourceRelatives(sourceRelativesList);

        CardinalityDO sourceCardinalityDO = new CardinalityDO();
        sourceCardinalityDO.setMaxOccurs(sourceRelatives.get(0).attributeValue("maxOccurs"));
        sourceCardinalityDO.setMinOccurs(sourceRelatives.get(0).attributeValue("minOccurs"));
        relationTypeDO.setSourceCardinality(sourceCardinalityDO);

        // Role name and label come from the same first source element as the cardinality.
        relationTypeDO.setSourceRoleName(sourceRelatives.get(0).attributeValue("role-name"));

        relationTypeDO.setSourceRoleLabel(sourceRelatives.get(0).attributeValue("role-label"));

      }

      List<Element> targetRelatives =
              createXpath("//dm:target").selectNodes(doc);
      if (targetRelatives != null && targetRelatives.size() > 0) {
        List<String> targetRelativesList = new LinkedList<String>();
        targetRelativesList.add(targetRelatives.get(0).attributeValue("name"));
        relationTypeDO.setTargetRelatives(targetRelativesList);

        CardinalityDO targetCardinalityDO = new CardinalityDO();
        targetCardinalityDO.setMaxOccurs(targetRelatives.get(0).attributeValue("maxOccurs"));
        targetCardinalityDO.setMinOccurs(targetRelatives.get(0).attributeValue("minOccurs"));
        relationTypeDO.setTargetCardinality(targetCardinalityDO);
        relationTypeDO.setTargetRoleName(targetRelatives.get(0).attributeValue("role-name"));
        relationTypeDO.setTargetRoleLabel(targetRelatives.get(0).attributeValue("role-label"));
      }

    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return relationTypeDO;
  }

  /**
   * Collects the names of all source and target elements and the fragments referenced by type
   * elements. Errors are logged and the definition is returned as filled so far.
   */
  @SuppressWarnings("unchecked")
  private BaseTypeDefinitionDO getBusinessDataDefFromDmlDoc(Document doc) {
    BaseTypeDefinitionDO baseTypeDefinitionDO = new BaseTypeDefinitionDO();
    try {
      setTypeDefinitionBasicInfo(baseTypeDefinitionDO, doc);

      List<DefaultElement> sourceRelatives =
              createXpath("//dm:source").selectNodes(doc);
      List<String> sourceRelativesList = new LinkedList<String>();
      for (DefaultElement elem : sourceRelatives) {
        sourceRelativesList.add(elem.attributeValue("name"));
      }
      baseTypeDefinitionDO.setSourceRelatives(sourceRelativesList);

      List<DefaultElement> targetRelatives = createXpath("//dm:target").selectNodes(doc);
      List<String> targetRelativesList = new LinkedList<String>();
      for (DefaultElement elem : targetRelatives) {
        targetRelativesList.add(elem.attributeValue("name"));
      }
      baseTypeDefinitionDO.setTargetRelatives(targetRelativesList);

      List<DefaultElement> fragments = createXpath("//dm:type").selectNodes(doc);
      for (DefaultElement elem : fragments) {
        String href = elem.attributeValue("href");
        if (href != null) {
          // A fragment is named by the last path segment of href; an href of a/b/frag1 adds frag1.
          // Type elements without href are ignored.
          String[] urlParts = href.split("/");
          String typeName = urlParts[urlParts.length - 1];
          logger.debug("fragment typename = " + typeName);
          baseTypeDefinitionDO.addFragement(typeName);
        }
      }
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return baseTypeDefinitionDO;
  }

  /**
   * Process-specific data is read on top of the common basic info. Exceptions are not caught here,
   * so they propagate to initTypeDefinitions and stop startup.
   */
  private BaseTypeDefinitionDO getProcessDefFromDmlDoc(Document doc) {
    ProcessTypeDefinitionDO processTypeDefinitionDO = new ProcessTypeDefinitionDO();
    setTypeDefinitionBasicInfo(processTypeDefinitionDO, doc);
    Element rootElem = doc.getRootElement();
    //get runnable stateless attribute info
    String isStateless = rootElem.attributeValue("runnable-stateless");
    if (StringUtils.isNotBlank(isStateless)) {
      // Only the exact lowercase string true sets the flag; other values make no setter call.
      if (isStateless.equals("true")) {
        processTypeDefinitionDO.setRunnableStateless(true);
      }
    }
    //get process urn entry
    Node urn = createXpath("//dm:urn").selectSingleNode(doc);
    if (urn != null && StringUtils.isNotBlank(urn.getText())) {
      processTypeDefinitionDO.setUrn(urn.getText());
    }
    //get process variables info
    Map<String, ProcessVariableDefinitionDO> variablesMap = getProcessVariablesInfo(doc);
    processTypeDefinitionDO.setVariablesMap(variablesMap);
    //get process packages info
    Map<String, PackageDefinitionDO> packagesMap = getPackagesInfo(doc);
    processTypeDefinitionDO.setPackagesMap(packagesMap);

    return processTypeDefinitionDO;
  }

  /**
   * Keyed by variable name, so a later variable element with a duplicate name replaces the earlier
   * one. A missing repeating attribute parses as false.
   */
  private Map<String, ProcessVariableDefinitionDO> getProcessVariablesInfo(Document doc) {
    List<Element> variables = createXpath("//dm:variable").selectNodes(doc);
    Map<String, ProcessVariableDefinitionDO> variablesMap = new HashMap<String, ProcessVariableDefinitionDO>();
    if (variables != null && variables.size() > 0) {
      for (Element elem : variables) {
        ProcessVariableDefinitionDO currVariable = new ProcessVariableDefinitionDO();
        currVariable.setName(elem.attributeValue("name"));
        currVariable.setType(elem.attributeValue("type"));
        currVariable.setLabel(
                elem.attributeValue("label"));
        currVariable.setRepeating(Boolean.parseBoolean(
                elem.attributeValue("repeating")));
        //input/output flags are only set when the input attribute is present
        String input = elem.attributeValue
                ("input");
        // When input is present, a missing output attribute parses as false; when input is absent,
        // neither setter is called.
        if (input != null) {
          currVariable.setInput(Boolean.parseBoolean(input));
          currVariable.setOutput(Boolean.parseBoolean(elem.attributeValue(
                  "output")));
        }

        variablesMap
                .put(currVariable.getName(),
                        currVariable);
      }
    }
    return variablesMap;
  }

  private Map<String, PackageDefinitionDO> getPackagesInfo(Document doc) {
    List<Element> packages = createXpath("//dm:package").selectNodes(doc);
    Map<String, PackageDefinitionDO> packagesMap = new HashMap<String, PackageDefinitionDO>();
    if (packages != null && packages.size() > 0) {
      for (Element elem : packages) {
        PackageDefinitionDO currPackage = new PackageDefinitionDO();
        currPackage.setName(elem.attributeValue("name"));
        currPackage.setLabel(elem.attributeValue("label"));
        currPackage.setMandatory(Boolean.parseBoolean(elem.attributeValue
                ("mandatory")));
        currPackage.setVisible(Boolean.parseBoolean(elem.attributeValue
                ("visible")));
        currPackage.setVersionLabel(elem.attributeValue
                ("version-label"));
        String type = elem.attributeValue
                ("type");
        // The type attribute must be present and contain at least one slash. The last segment is
        // the type name, and the one before it with its final character dropped is the category;
        // x/folders/f1 gives type f1 and category folder.
        String[] urlParts = type.split("/");
        String typeName = urlParts[urlParts.length - 1];
        currPackage.setTypeName(typeName);
        String category = urlParts[urlParts.length - 2];
        currPackage.setCategory(category.substring(0, category.length() - 1));
        //input/output flags are only set when the input attribute is present
        if (elem.attributeValue("input") != null) {
          currPackage.setInput(Boolean.parseBoolean(elem.
                  attributeValue("input")));
          currPackage.setOutput(Boolean.parseBoolean(elem.
                  attributeValue("output")));
        }
        // As with variables, a duplicate package name replaces the earlier entry.
        packagesMap.put(currPackage.getName(), currPackage);
      }
    }
    return packagesMap;
  }

  private BaseTypeDefinitionDO getTaskDefFromDmlDoc(Document doc) {
    TaskTypeDefinitionDO taskTypeDefinitionDO = new TaskTypeDefinitionDO();
    Element rootElem = doc.getRootElement();
    //get task parent process type
    String processName = rootElem.attributeValue("process-type");
    // The process name is taken from the root attribute before the common info is read; a blank
    // attribute leaves it unset.
    if (StringUtils.isNotBlank(processName)) {
      taskTypeDefinitionDO.setProcessName(processName);
    }
    //get common base info
    setTypeDefinitionBasicInfo(taskTypeDefinitionDO, doc);
    //get process variables info
    Map<String, ProcessVariableDefinitionDO> variablesMap = getProcessVariablesInfo(doc);
    taskTypeDefinitionDO.setVariablesMap(variablesMap);
    //get process packages info
    Map<String, PackageDefinitionDO> packagesMap = getPackagesInfo(doc);
    taskTypeDefinitionDO.setPackagesMap(packagesMap);
    return taskTypeDefinitionDO;
  }

  private BaseTypeDefinitionDO getHistoricalSearchDefFromDmlDoc(Document doc) {
    HistoricalSearchDefinitionDO historicalSearchDefinitionDO = new HistoricalSearchDefinitionDO();
    setTypeDefinitionBasicInfo(historicalSearchDefinitionDO, doc);

    return historicalSearchDefinitionDO;
  }

  private BaseTypeDefinitionDO getRealTimeSearchDefFromDmlDoc(Document doc) {
    RealTimeSearchDefinitionDO realTimeSearchDefinitionDO = new RealTimeSearchDefinitionDO();
    setTypeDefinitionBasicInfo(realTimeSearchDefinitionDO, doc);

    return realTimeSearchDefinitionDO;
  }

  private BaseTypeDefinitionDO getFullTextSearchDefFromDmlDoc(Document doc) {
    FullTextSearchDefinitionDO fullTextSearchDefinitionDO = new FullTextSearchDefinitionDO();
    setTypeDefinitionBasicInfo(fullTextSearchDefinitionDO, doc);
    // add default summary and matching terms properties
    PropertyDefinitionDO summary = new PropertyDefinitionDO();
    summary.setName("summary");
    summary.setType(DataType.STRING.getValue());
    summary.setLabel("summary");
    summary.setRepeating(false);
    summary.setOutputName("summary");
    fullTextSearchDefinitionDO.getProperties().add(summary);
    PropertyDefinitionDO matchingTerms = new PropertyDefinitionDO();
    matchingTerms.setName("matchingterms");
    matchingTerms.setType(DataType.STRING.getValue());
    matchingTerms.setLabel("matchingterms");
    matchingTerms.setRepeating(true);
    matchingTerms.setOutputName("matchingterms");
    fullTextSearchDefinitionDO.getProperties().add(matchingTerms);

    return fullTextSearchDefinitionDO;
  }

  private BaseTypeDefinitionDO getTaskListSearchDefFromDmlDoc(Document doc) {
    TaskListSearchDefinitionDO taskListSearchDefinitionDO = new TaskListSearchDefinitionDO();
    setTypeDefinitionBasicInfo(taskListSearchDefinitionDO, doc);

    return taskListSearchDefinitionDO;
  }

  /**
   * Fills the fields shared by every definition from the root element and the whole document. The
   * name comes from the type attribute, and the type comes from a non-blank category attribute or
   * else the root element name. The parent is a placeholder holding only the last path segment of
   * the parent attribute, resolved later by updateParentInfo.
   */
  private void setTypeDefinitionBasicInfo(BaseTypeDefinitionDO businessDataTypeDO, Document doc) {
    Element rootElem = doc.getRootElement();
    String defName = rootElem.attributeValue("type");
    String defType = rootElem.getName();
    // A root element named resources has no type attribute to use, so it gets the built-in home
    // document name.
    if (defType.equals("resources")) {
      defName = BuiltInType.HOME_DOCUMENT.value();
    }
    String label = rootElem.attributeValue("label");
    String category = rootElem.attributeValue("category");
    String dataType = (rootElem.attribute("data-type") != null ? rootElem.attributeValue("data-type") : null);
    if (businessDataTypeDO instanceof FragmentTypeDefinitionDO) {
      String fragmentName = rootElem.attributeValue("name");
      ((FragmentTypeDefinitionDO) businessDataTypeDO).setFragmentName(fragmentName);
    }
    BaseTypeDefinitionDO parent = null;
    String parentName = rootElem.attributeValue("parent");
    // The placeholder holds only a name so the parent can be replaced once all types of its layer
    // are loaded.
    if (!StringUtils.isEmpty(parentName)) {
        String[] urlParts = parentName.split("/");
        parentName = urlParts[urlParts.length - 1];
        parent = new BaseTypeDefinitionDO();
        parent.setName(parentName);
    }
    businessDataTypeDO.setName(defName);
    if (StringUtils.isNotBlank(category)) {
      businessDataTypeDO.setType(category);
    } else {
      businessDataTypeDO.setType(defType);
    }
    businessDataTypeDO.setLabel(label);
    businessDataTypeDO.setDataType(dataType);
    businessDataTypeDO.setParent(parent);
    businessDataTypeDO.setCaseModelName(StringUtils.trimToEmpty(rootElem.attributeValue("casemodel_name")));
    businessDataTypeDO.setCaseNodeName(StringUtils.trimToEmpty(rootElem.attributeValue("casenode_name")));

    Node description = createXpath("//dm:description").selectSingleNode(doc);
    // The first description found anywhere is used only when its parent element has the root's
    // name, which keeps nested descriptions from becoming the type's description.
    if (description != null && description.getParent().getName().equals(rootElem.getName())) {
      businessDataTypeDO.setDescription(description.getText());
    }

    List<Element> properties = null;
    // For historical searches, properties come from the calculation step with the highest order.
    // Ties go to the later step because of >=, so orders 1, 3, 3 pick the second step with order
    // 3. A non-numeric order attribute throws NumberFormatException.
    if (businessDataTypeDO instanceof HistoricalSearchDefinitionDO) {
      // properties come from the calculation step with the highest order
      List<Element> calculations = createXpath("//dm:calculation").selectNodes(doc);
      Element lastStep = null;
      int maxOrder = 0;
      for (Element currStep : calculations) {
        int currOrder = Integer.parseInt(currStep.attributeValue("order"));
        if (currOrder >= maxOrder) {
          maxOrder = currOrder;
          lastStep = currStep;
        }
      }
      properties = lastStep.elements("property");
    } else {
      // //dm:property matches at any depth, so nested property elements are collected here as well
      // as being attached as children below.
      properties = createXpath("//dm:property").selectNodes(doc);
    }

    // A HashSet keeps no document order, and duplicates collapse according to
    // PropertyDefinitionDO's equals.
    Set<PropertyDefinitionDO> fieldsList = new HashSet<PropertyDefinitionDO>();
    for (Element elem : properties) {
      PropertyDefinitionDO currField = new PropertyDefinitionDO();
      currField.setName(elem.attributeValue("name"));
      currField.setType(elem.attributeValue("type"));
      currField.setLabel(elem.attributeValue("label"));
      currField.setRepeating(
              Boolean.parseBoolean(elem.attributeValue("repeating")));
      currField.setReadOnly(
              Boolean.parseBoolean(
                      elem.attributeValue("readOnly")));
      // output-name and discovered-metadata are set only when present; a missing readOnly or
      // repeating attribute parses as false.
      if (elem.attribute("output-name") != null) {
        currField.setOutputName(elem.attribute
                ("output-name").getText());
      }
      if (elem.attribute("discovered-metadata") != null) {
        boolean isDiscoveredMetadata = Boolean.parseBoolean(elem.attribute
                ("discovered-metadata").getText());
        currField.setDiscoveredMetadata
                (isDiscoveredMetadata);
      }
      // Direct child property elements become children carrying only name and type.
      for (Element child : (List<Element>) elem.elements("property")) {
        PropertyDefinitionDO childField = new PropertyDefinitionDO();
        childField.setName(child.attributeValue("name"));
        childField.setType(child.attributeValue("type"));
        currField.getChildren().add(childField);
      }

      fieldsList.add(currField);
    }

    businessDataTypeDO.setProperties(fieldsList);

    // Every link element in the document contributes its rel value, whatever its depth.
    List<Element> links = createXpath("//dm:link").selectNodes(doc);
    for (Element elem : links) {
      businessDataTypeDO.addLinkRelation(elem.attributeValue("rel"));
    }
  }

  /**
   * Dispatch is on getType(), set from the category attribute or root element name. Types that
   * match no branch, such as picklists or fragments, get nothing added. Base type properties come
   * from the base type entry, which must already be in the map.
   */
  private void addRequiredProperties(BaseTypeDefinitionDO businessDataTypeDO) {

    String dataType = businessDataTypeDO.getType();
    ResourceDefinitionType rct = ResourceDefinitionType.parse(dataType);
    if (rct.equals(ResourceDefinitionType.BUSINESS_OBJECT_TYPE)) {
      addBaseTypeRequiredProperties(businessDataTypeDO);
    } else if (rct.equals(ResourceDefinitionType.RELATIONSHIP_TYPE)) {
      addRelationRequiredProperties(businessDataTypeDO);
    } else if (rct.equals(ResourceDefinitionType.CONTENT_TYPE)) {
      addBaseTypeRequiredProperties(businessDataTypeDO);
      // addContentRequiredProperties adds the base type properties again before adding
      // a_content_type, so content types pass through addPropertyDef for them twice.
      addContentRequiredProperties(businessDataTypeDO);
    } else if (rct.equals(ResourceDefinitionType.FOLDER_TYPE)) {
      addFolderRequiredAttributes(businessDataTypeDO);
    } else if (rct.equals(ResourceDefinitionType.CABINET_TYPE)) {
      addCabinetRequiredAttributes(businessDataTypeDO);
    } else if (rct.equals(ResourceDefinitionType.APPLICATION_CONFIGURATION_TYPE)) {
      addBaseTypeRequiredProperties(businessDataTypeDO);
    } else if (rct.equals(ResourceDefinitionType.PREFERENCE_TYPE)) {
      addBaseTypeRequiredProperties(businessDataTypeDO);
    } else if (rct.equals(ResourceDefinitionType.TEMPLATE_TYPE)) {
      addTemplateRequiredAttributes(businessDataTypeDO);
    }
  }

  private void addTemplateRequiredAttributes(BaseTypeDefinitionDO businessDataTypeDO) {
    addBaseTypeRequiredProperties(businessDataTypeDO);
  }

  private void addCabinetRequiredAttributes(BaseTypeDefinitionDO businessDataTypeDO) {
    // Needs the built-in folder definition in the folders category; its properties are added
    // before the base type properties that the folder step adds.
    BaseTypeDefinitionDO xcpFolderType =
            typeDefinitionsMap.get(Utils.getTypeKey(ResourceRuntimeCategory.FOLDERS_CATEGORY.value(),
                    BuiltInType.FOLDER.value()));
    for (PropertyDefinitionDO property : xcpFolderType.getProperties()) {
      businessDataTypeDO.addPropertyDef(property);
    }
    addFolderRequiredAttributes(businessDataTypeDO);
  }

  private void addFolderRequiredAttributes(BaseTypeDefinitionDO businessDataTypeDO) {
    addBaseTypeRequiredProperties(businessDataTypeDO);
  }

  private void addContentRequiredProperties(BaseTypeDefinitionDO businessDataTypeDO) {
    addBaseTypeRequiredProperties(businessDataTypeDO);
    // The a_content_type definition is taken from the type's own extended property definitions, as
    // returned by getExtendedPropertyDef.
    businessDataTypeDO.addPropertyDef(businessDataTypeDO
            .getExtendedPropertyDef("a_content_type"));
  }

  private void addBaseTypeRequiredProperties(BaseTypeDefinitionDO businessDataTypeDO) {
    // Each property of the built-in base type, looked up under the base-type category, is passed
    // to this definition's addPropertyDef.
    BaseTypeDefinitionDO xcpBaseType =
            typeDefinitionsMap.get(Utils.getTypeKey(ResourceRuntimeCategory.BASETYPE_CATEGORY.value(),
                    BuiltInType.BASE_TYPE.value()));
    for (PropertyDefinitionDO property : xcpBaseType
            .getProperties()) {
      businessDataTypeDO
              .addPropertyDef(property);
    }
  }

  //TODO : implement
  private void addRelationRequiredProperties(BaseTypeDefinitionDO businessDataTypeDO) {

  }

  private XPath createXpath(String xpathQuery) {
    // A new XPath is built on each call; the dm prefix used by the queries is handled by
    // Dom4JXmlUtils.
    return Dom4JXmlUtils.createXpath(xpathQuery);
  }

  private Document getDocFromResource(String resource) {
    Document doc = null;
    try {
      // A parse failure is logged and null is returned, which makes the caller skip that resource.
      doc = XCPDocumentHelper.parseText(resource);
    } catch (DocumentException e) {
      logger.error(e.getMessage(), e);
    }
    return doc;
  }

  private boolean isJson(String contentType) {
    // Substring matching accepts parameters, so application/json; charset=UTF-8 counts as JSON,
    // and a null content type defaults to JSON.
    return contentType == null || contentType.contains("application/json") || contentType.contains("application/vnd" +
        ".emc.xcp+json");
  }


  /**
   * Maps a runtime category to the value of its definition type, which findByTypesCategory
   * compares with getType(). The search, process and task categories map to their own query or
   * process types here.
   */
  private String getTypeByTypeCategory(ResourceRuntimeCategory typeCategory) {
    ResourceDefinitionType type = null;
    if (typeCategory.equals(ResourceRuntimeCategory.BUSINESS_OBJECTS_CATEGORY)) {
      type = (ResourceDefinitionType.BUSINESS_OBJECT_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.CONTENTS_CATEGORY)) {
      type = (ResourceDefinitionType.CONTENT_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.RELATIONSHIPS_CATEGORY)) {
      type = (ResourceDefinitionType.RELATIONSHIP_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.PICKLISTS_CATEGORY)) {
      type = (ResourceDefinitionType.PICKLIST_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.FOLDERS_CATEGORY)) {
      type = (ResourceDefinitionType.FOLDER_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.CABINETS_CATEGORY)) {
      type = (ResourceDefinitionType.CABINET_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.APPLICATION_CONFIGURATIONS_CATEGORY)) {
      type = (ResourceDefinitionType.APPLICATION_CONFIGURATION_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.PROJECTS_CATEGORY)) {
      type = (ResourceDefinitionType.PROJECT_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.PROCESSES_CATEGORY)) {
      type = (ResourceDefinitionType.PROCESS_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.TASKS_CATEGORY)) {
      type = (ResourceDefinitionType.TASK_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.COMMENTS_CATEGORY)) {
      type = (ResourceDefinitionType.COMMENT_TYPE);
    } else if (typeCategory.equals(ResourceRuntimeCategory.REALTTIME_QUERY_CATEGORY)) {
      type = ResourceDefinitionType.REALTTIME_QUERY_TYPE;
    } else if (typeCategory.equals(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY)) {
      type = ResourceDefinitionType.TASKLIST_QUERY_TYPE;
    } else if (typeCategory.equals(ResourceRuntimeCategory.HISTORICAL_QUERY_CATEGORY)) {
      type = ResourceDefinitionType.HISTORICAL_QUERY_TYPE;
    } else if (typeCategory.equals(ResourceRuntimeCategory.FULLTEXT_QUERY_CATEGORY)) {
      type = ResourceDefinitionType.FULLTEST_QUERY_TYPE;
    } else if (typeCategory.equals(ResourceRuntimeCategory.CASENODES_CATEGORY)) {
      type = ResourceDefinitionType.CASENODE_TYPE;
    } else if (typeCategory.equals(ResourceRuntimeCategory.VIEWERS_CATEGORY)) {
      type = ResourceDefinitionType.VIEWER_TYPE;
    } else if (typeCategory.equals(ResourceRuntimeCategory.TEMPLATE_CATEGORY)) {
      type = ResourceDefinitionType.TEMPLATE_TYPE;
    } else if (typeCategory.equals(ResourceRuntimeCategory.ALERT_QUERY_CATEGORY)) {
      type = ResourceDefinitionType.ALERT_QUERY_TYPE;
    } else if (typeCategory.equals(ResourceRuntimeCategory.DQL_QUERY_CATEGORY)) {
      type = ResourceDefinitionType.DQL_QUERY_TYPE;
    }

    return type.value();
  }

  @Override
  public boolean isContentType(String typeName) {

    if (StringUtils.isNotBlank(typeName)) {
      // Searches by bare type name across categories, unlike isRelationshipType below, which needs
      // a full map key.
      BaseTypeDefinitionDO definition = locateTypeByTypeName(typeName);

      // An unknown type name leaves definition null.
      if (definition != null && StringUtils.equalsIgnoreCase(definition.getType(), "content-type")) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isRelationshipType(String typeName) {

    if (StringUtils.isNotBlank(typeName)) {
      // find expects a full key, so a bare type name returns false here even when a relationship
      // of that name is loaded.
      BaseTypeDefinitionDO definition = find(typeName);

      if (definition != null && StringUtils.equalsIgnoreCase(definition.getType(), "relationship-type")) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isLightWeightContentType(String typeName) {
    // A blank name skips the lookup; the category must equal the lightweight contents value
    // exactly.
    BaseTypeDefinitionDO definition = StringUtils.isNotBlank(typeName) ? locateTypeByTypeName(typeName) : null;
    return definition != null
            && ResourceRuntimeCategory.LW_CONTENTS.value().equals(definition.getCategory());
  }

  @Override
  public boolean isCabinetType(String docbaseTypeName) {
    // The repository name is first mapped to a definition name, and any name outside the
    // recognised list becomes the base type name before the lookup.
    BaseTypeDefinitionDO definition = StringUtils.isNotBlank(docbaseTypeName)
            ? locateTypeByTypeName(getDMLBaseTypeName(docbaseTypeName)) : null;
    return definition != null
            && ResourceRuntimeCategory.CABINETS_CATEGORY.value().equals(definition.getCategory());
  }

  /**
   * Tries categories in a fixed order: business objects, base type, application configurations,
   * contents, folders, alerts, cabinets, relationships, templates, fragments, case nodes, then the
   * two lightweight categories. The first hit wins, so a name defined in two categories resolves
   * to the earlier one. Search, process, task and picklist categories are not searched, and a miss
   * in every category returns null.
   */
  @Override
  public BaseTypeDefinitionDO locateTypeByTypeName(String typeName) {
    BaseTypeDefinitionDO baseTypeDefinitionDO = null;
    //objects
    baseTypeDefinitionDO = typeDefinitionsMap
            .get(Utils.getTypeKey(ResourceRuntimeCategory.BUSINESS_OBJECTS_CATEGORY.value(), typeName));
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.BASETYPE_CATEGORY.value(), typeName));
    }
    //application configuration
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.APPLICATION_CONFIGURATIONS_CATEGORY.value(), typeName));
    }
    //object contents
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.CONTENTS_CATEGORY.value(), typeName));
    }
    //object folders
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.FOLDERS_CATEGORY.value(), typeName));
    }
    //alerts
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.ALERTS_CATEGORY.value(), typeName));
    }
    //object cabinets
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.CABINETS_CATEGORY.value(), typeName));
    }
    //object relationships
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.RELATIONSHIPS_CATEGORY.value(), typeName));
    }
    //templates
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.TEMPLATE_CATEGORY.value(), typeName));
    }
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.FRAGMENTS.value(), typeName));
    }
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.CASENODES_CATEGORY.value(), typeName));
    }
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.LW_BUSINESS_OBJECTS.value(), typeName));
    }
    if (baseTypeDefinitionDO == null) {
      baseTypeDefinitionDO = typeDefinitionsMap
              .get(Utils.getTypeKey(ResourceRuntimeCategory.LW_CONTENTS.value(), typeName));
    }
    return baseTypeDefinitionDO;
  }

    @Override
    public String getDocBaseTypeName(String typeName) {
        // if folder, document, cabinet or alert get the repository equivalent
        if (typeName.equals(BuiltInType.FOLDER.value())) {
            typeName = "dm_folder";
        } else if (typeName.equals(BuiltInType.DOCUMENT.value())) {
            typeName = "dm_document";
        } else if (typeName.equals(BuiltInType.CABINET.value())) {
            typeName = "dm_cabinet";
        } else if (typeName.equals(BuiltInType.ALERT.value())) {
            typeName = "dmc_xcp_alert";
        }
        return typeName;
    }

    @Override
    public String getDMLBaseTypeName(String typeName) {
        // if DM based type get REST equivalent
        if (typeName.equals("dm_folder")) {
            typeName = BuiltInType.FOLDER.value();
        } else if (typeName.equals("dm_document")) {
            typeName = BuiltInType.DOCUMENT.value();
        } else if (typeName.equals("dm_cabinet")) {
            typeName = BuiltInType.CABINET.value();
        } else if (typeName.equals("dmc_xcp_alert")) {
            typeName = BuiltInType.ALERT.value();
        } else if (typeName.equals("dmc_xcp_app_config")) {
            typeName = BuiltInType.APPLICATION_CONFIGURATION.value();
        } else
            typeName = BuiltInType.BASE_TYPE.value();
        return typeName;
    }

  }
