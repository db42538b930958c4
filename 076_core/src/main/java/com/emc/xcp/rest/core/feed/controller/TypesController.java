/*
 * Serves GET requests under /types that return type metadata. Each endpoint taking a category
 * first checks it against a fixed list and throws an E_RESOURCE_NOT_FOUND ValidationException on a
 * mismatch. Category listings come from TypesDao. Single definitions come from DefinitionDao as
 * raw text, keyed by Utils.getTypeKey and the Accept header. Defaults come from
 * DefaultValuesService.
 */
package com.emc.xcp.rest.core.feed.controller;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.TypesDao;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.BaseDmlDO;
import com.emc.xcp.rest.core.feed.domain.TypeCollection;
import com.emc.xcp.rest.core.template.service.DefaultValuesService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/types")
public class TypesController extends BaseController {

  private static final Logger logger = LoggerFactory.getLogger(TypesController.class);
  /**
   * String.matches must match the whole input, so the alternation accepts only these exact names;
   * for example "contents" passes, but "content" and "contents2" fail.
   */
  private static final String CATEGORY_REGEX =
      "bases|business-objects|folders|cabinets|templates|contents|relationships|picklists|historical-queries|fulltext-queries|realtime-queries|alert-queries|tasklist-queries|application-configurations|projects|members|products|processes|preferences|users|comments|repositories|formats|alerts|casenodes|fragments|network-locations|dql-queries|viewers|lw-business-objects|lw-contents";
  /**
   * A narrower list than CATEGORY_REGEX; for example "picklists" can be listed but is rejected at
   * /defaults.
   */
  private static final String DEFAULT_VALUES_REGEX =
      "business-objects|folders|cabinets|templates|contents|relationships|fragments";

  @Autowired
  private TypesDao dao;

  @Autowired
  private DefinitionDao definitionDao = null;

  @Autowired
  private DefaultValuesService defaultValuesService = null;

  /**
   * Finds all type definitions of a given category.
   * 
   * @param typeCategory category to retrieve
   * @return {@link TypeCollection} holding the type definitions of this category
   */
  @RequestMapping(value = "/{typeCategory}", method = RequestMethod.GET)
  @ResponseBody
  public TypeCollection findByCategory(@PathVariable("typeCategory") String typeCategory) {

    // quick and dirty validation mechanism
    if (!typeCategory.matches(CATEGORY_REGEX)) {
      // Unlike the other checks, passes typeCategory as an extra third argument to getMessage.
      throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage(
          "E_RESOURCE_NOT_FOUND", new Object[] {typeCategory}, typeCategory));
    }
    TypeCollection typesDataWrapper = new TypeCollection();
    typesDataWrapper.setTypeCategory(typeCategory);
    // getCommonParams carries the request-wide parameters from BaseController into the DAO query.
    typesDataWrapper.setDefinitionsList(dao.findByCategory(typeCategory, getCommonParams()));
    return typesDataWrapper;
  }

  /**
   * Finds a specific type by its unique key.
   * 
   * @param typeCategory type category
   * @param name type name
   * @param accept requested media type
   * @return {@link BaseDmlDO} holding the raw type definition
   */
  @RequestMapping(value = "/{typeCategory}/{name}", method = RequestMethod.GET)
  @ResponseBody
  public BaseDmlDO findByTypeName(@PathVariable String typeCategory, @PathVariable String name,
      @RequestHeader("Accept") String accept) {
    // quick and dirty validation mechanism
    if (!typeCategory.matches(CATEGORY_REGEX)) {
      throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage(
          "E_RESOURCE_NOT_FOUND", new Object[] {typeCategory}));
    }
    // The key combines category and name, and the Accept value is passed on, so the lookup can
    // vary with the requested media type.
    String key = Utils.getTypeKey(typeCategory, name);
    String resource = definitionDao.findResource(key, accept);
    if (resource == null) {
      // A lookup miss is reported with the category in the message, not the type name.
      throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage(
          "E_RESOURCE_NOT_FOUND", new Object[] {typeCategory}));
    }
    // The resource text is wrapped without parsing, so the stored definition is returned verbatim.
    BaseDmlDO bd = new BaseDmlDO();
    bd.setRawString(resource);
    return bd;
  }

  @RequestMapping(value = "/{typeCategory}/{name}/defaults", method = RequestMethod.GET)
  @ResponseBody
  public BaseDO findTypeDefaults(@PathVariable String typeCategory, @PathVariable String name) {
    // validation mechanism
    if (!typeCategory.matches(DEFAULT_VALUES_REGEX)) {
      throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage(
          "E_RESOURCE_NOT_FOUND", new Object[] {typeCategory}));
    }
    logger.debug("Getting defaults type={}", name);
    // Only the name reaches the service, so one name under two allowed categories yields the same
    // defaults.
    BaseDO baseDO = defaultValuesService.getDefaults(name);
    return baseDO;
  }


  @RequestMapping(value = "/processes/{processName}/tasks/{taskName}", method = RequestMethod.GET)
  @ResponseBody
  public BaseDmlDO findProcessTask(@PathVariable String processName, @PathVariable String taskName,
      @RequestHeader("Accept") String accept) {
    // processName is only logged here; neither it nor taskName takes part in the lookup below.
    logger.info("Called GET for type {}", processName);

    // looks the resource up under the default type key
    String resource = definitionDao.findResource(Utils.getTypeKey(), accept);
    // The resource is not checked for null, so a lookup miss returns a BaseDmlDO whose raw string
    // is null.
    BaseDmlDO bd = new BaseDmlDO();
    bd.setRawString(resource);
    return bd;
  }

}
