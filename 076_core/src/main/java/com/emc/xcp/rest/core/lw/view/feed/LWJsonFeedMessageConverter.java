/*
 * Turns a page of light-weight objects into a JSON feed, but only for LWInstanceCollection
 * responses. getInstancesFeed builds a root node with the feed id, title, time, author, pagination
 * details and links. It then adds one entry per item, each with a category/type/id path, a title,
 * an update time, a summary, content and a self link. The content either embeds the object as
 * produced by serialize or points to it by path, depending on the request's inline flag. Any
 * exception while building the feed is logged and makes the method return null.
 */
package com.emc.xcp.rest.core.lw.view.feed;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.LWInstanceCollection;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.JsonPaginationGenerator;
import com.emc.xcp.rest.core.commons.view.feed.JsonFeedMessageConverter;
import com.emc.xcp.rest.core.lw.service.impl.LWSerializerServiceImpl;
import com.emc.xcp.rest.core.security.domain.Link;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class will be used for marshalling lw business objects
 * lw content objects and other components to json feed formats
 */

public class LWJsonFeedMessageConverter extends JsonFeedMessageConverter {


  /**
   *  This field is autowired from the application configuration file.
   *  Its of the type LWSerializerServiceImpl which is used for serailizing
   *  and de serailizing the light weight business objects
   */
  @Autowired
  protected LWSerializerServiceImpl lwSerializerService = null;

  /**
   * The logger is created for the parent class, so errors from this class are logged under the
   * parent's logger name.
   */
  private static final Logger logger = LoggerFactory.getLogger(JsonFeedMessageConverter.class);

  @Override
  protected boolean supports(final Class<?> clazz) {
    // The match is exact, so subclasses of LWInstanceCollection are not handled by this converter.
    return clazz.equals(LWInstanceCollection.class);
  }

  /**
   * Contains the business logic for serializing to json for lw objects
   * @param baseDO the base business object
   * @return the serialized string
   */
  @Override
  protected String serialize(final BaseDO baseDO) {
    String result = "";
    // A null object yields an empty string instead of throwing.
    if (baseDO != null) {
      // Whether permissions appear in the output depends on the current request's common params.
      result =  lwSerializerService.serializeJson(baseDO, Utils.getCommonParams().shouldShowPermissions());
    }
    return result;
  }

  /**
   * Contains the business logic for marshalling to feed format
   * @param businessDataCollectionWrapper the wrapper object containing the pages details
   * @return returns the marshalled response string
   */
  @Override
  protected String getInstancesFeed(final InstanceCollection businessDataCollectionWrapper) {
    // This stays null when any step below throws, so callers can receive null instead of a feed.
    String jsonStr = null;
    BaseTypeDefinitionDO definition = null;
    Link link = null;
    try {

      ObjectMapper objectMapper = new ObjectMapper();
      ObjectNode rootNode = objectMapper.createObjectNode();
      String url = getSelfURI();
      // The request's own URI is both the feed id and, below, its self link.
      rootNode.put("id", url);

      String typeName = businessDataCollectionWrapper.getTypeName();
      rootNode.put("title", typeName);
      rootNode.put("updated", Utils.dateToString(new Date()));
      rootNode.put("author", this.configuration.getFeedAuthor());

      JsonPaginationGenerator.addPaginationDetails(rootNode, businessDataCollectionWrapper.getPage());


      ArrayNode linksNode = objectMapper.createArrayNode();
      // Jackson stores a reference to the array node, so links added to linksNode later still
      // appear in the output.
      rootNode.put("links", linksNode);
      ObjectNode urlNode = objectMapper.createObjectNode();
      urlNode.put("rel", "self");
      urlNode.put("href", url);

      linksNode.add(urlNode);

      ArrayNode entriesNode = objectMapper.createArrayNode();
      rootNode.put("entries", entriesNode);

      List<? extends BaseDO> baseDoList = null;

      // The paging relations are appended after the self link, so the self link stays first in the
      // array.
      JsonPaginationGenerator.generatePagingLinkRelations(objectMapper, url, linksNode, businessDataCollectionWrapper.getPage());

      baseDoList = businessDataCollectionWrapper.getPage().items();
      businessDataCollectionWrapper.getTotalCollectionSize();


      for (BaseDO baseDO : baseDoList) {
        String self = "";
        String category  = ResourceRuntimeCategory.LW_BUSINESS_OBJECTS.value();
        String objectId = baseDO.getId();
        String objectName = baseDO.getObjectName();

        ObjectNode entryNode = objectMapper.createObjectNode();
        // The entry is attached before it is filled; later puts on entryNode still show up because
        // the array holds the same node.
        entriesNode.add(entryNode);
        // Whether the type is a light-weight content type decides the path prefix, for example
        // LW_CONTENTS' value + "/invoice/abc" for a content type named invoice with id abc.
        if (definitionDao.isLightWeightContentType(baseDO.getTypeName())) {
          category = ResourceRuntimeCategory.LW_CONTENTS.value();
        }
        self = category+ "/"
                    + baseDO.getTypeName()+"/"+ objectId;
        entryNode.put("id", self);

        // fall back to type name and id when the object has no name
        String entryTitle = (objectName != null && !objectName.equals("")) ? objectName : typeName + "-" + objectId;
        // For example, with a null or empty name, type invoice and id abc, the title becomes
        // "invoice-abc".
        entryNode.put("title", entryTitle);


        String lastUpdatedStr = baseDO.getLastUpdated();

        // A stored last-updated string is copied as is; the catch only covers a failure while
        // formatting the current time.
        try {
          if (lastUpdatedStr == null) {
            entryNode.put("updated", Utils.dateToString(new Date()));
          } else {
            entryNode.put("updated", lastUpdatedStr);
          }
        } catch (Exception e) {
          entryNode.put("updated", Utils.dateToString(new Date()));
        }

        entryNode.put("title", entryTitle);
        entryNode.put("summary", entryTitle);

        ObjectNode contentNode = null;
        // In inline mode the serialized JSON is parsed back into a node so it nests as an object,
        // not a quoted string; output that is not a JSON object makes readValue throw and the
        // whole feed becomes null.
        if (Utils.getCommonParams().isInline()) {
          contentNode = objectMapper.readValue(serialize(baseDO), ObjectNode.class);
          contentNode.put("content-type", "application/vnd.emc.xcp+json");
        } else {
          // Without inline, the content holds only the entry path as src, and the client fetches
          // the object separately.
          contentNode = objectMapper.createObjectNode();
          contentNode.put("src", self);
          contentNode.put("content-type", "application/vnd.emc.xcp+json");
        }
        entryNode.put("content", contentNode);

        ArrayNode entryLinksNode = objectMapper.createArrayNode();
        entryNode.put("links", entryLinksNode);
        ObjectNode entryUrlNode = objectMapper.createObjectNode();
        entryUrlNode.put("rel", "self");
        entryUrlNode.put("href", self);
        entryLinksNode.add(entryUrlNode);

      }

      // The whole tree, including all the entries, is written out in one step.
      jsonStr = objectMapper.writeValueAsString(rootNode);

    } catch (Exception e) {
      // The error is only logged, so the method returns null and the caller gets no exception.
      logger.error(e.getMessage(), e);
    }

    return jsonStr;
  }
}
