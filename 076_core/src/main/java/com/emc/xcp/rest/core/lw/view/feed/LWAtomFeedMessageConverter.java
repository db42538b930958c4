package com.emc.xcp.rest.core.lw.view.feed;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.LWInstanceCollection;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.XmlPaginationGenerator;
import com.emc.xcp.rest.core.commons.view.feed.AtomFeedMessageConverter;
import com.emc.xcp.rest.core.lw.service.impl.LWSerializerServiceImpl;

import java.util.Date;
import java.util.List;

import org.apache.abdera.Abdera;
import org.apache.abdera.factory.Factory;
import org.apache.abdera.model.Content;
import org.apache.abdera.model.Entry;
import org.apache.abdera.model.Feed;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class will be used for marshalling lw business objects
 * lw content objects and other components to atom feed formats
 */
public class LWAtomFeedMessageConverter extends AtomFeedMessageConverter{


  /**
   *  This field is autowired from the application configuration file.
   *  Its of the type LWSerializerServiceImpl which is used for serailizing
   *  and de serailizing the light weight business objects
   */
  @Autowired
  protected LWSerializerServiceImpl lwSerializerService = null;

  @Override
  protected boolean supports(final Class<?> clazz) {
    // This converter handles only collections of light weight objects, matched by exact class.
    return clazz.equals(LWInstanceCollection.class);
  }

  /**
   * Contains the business logic for serializing to xml for lw objects
   * @param baseDO the base business object
   * @return the serialized string
   */
  @Override
  protected String serialize(final BaseDO baseDO) {
    String result = "";
    // A null object serializes to an empty string rather than failing.
    if (baseDO != null) {
      result = lwSerializerService.serializeXml(baseDO, Utils.getCommonParams().shouldShowPermissions());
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

    Abdera adbera = new Abdera();
    Factory factory = adbera.getFactory();

    // create the feed
    Feed feed = factory.newFeed();
    String typeName = businessDataCollectionWrapper.getTypeName();
    String url = getSelfURI();
    feed.setId(url);
    feed.setTitle(typeName);
    feed.setUpdated(Utils.dateToString(new Date()));
    feed.addLink(url, "self");
    feed.addAuthor(this.configuration.getFeedAuthor());

    List<? extends BaseDO> baseDoList = null;

    // Paging details and links come from the same page object that supplies the entries, so they
    // always agree.
    XmlPaginationGenerator.addPaginationDetails(feed, businessDataCollectionWrapper.getPage());
    // Add paging related links
    XmlPaginationGenerator.generatePagingLinkRelations(feed, url, businessDataCollectionWrapper.getPage());

    baseDoList = businessDataCollectionWrapper.getPage().items();

    for (BaseDO baseDO : baseDoList) {
      Entry entry = factory.newEntry();
      String objectId = baseDO.getId();
      String objectName = baseDO.getObjectName();
      String entryUrl = "";
      // Entries default to the business object category and switch to contents only when the
      // definition says the type is light weight content.
      String category = ResourceRuntimeCategory.LW_BUSINESS_OBJECTS.value();

      if (definitionDao.isLightWeightContentType(baseDO.getTypeName())) {
        category = ResourceRuntimeCategory.LW_CONTENTS.value();
      }
      // The entry id and link are relative, as category/type/id, for example "x/T/9" when the
      // category value is "x", the type is "T" and the id is "9".
      entryUrl = category + "/"
                 + baseDO.getTypeName() + "/"
                 + objectId;
      entry.setId(entryUrl);

      // fall back to type name and id when the object has no name
      String entryTitle = objectName != null && !objectName.equals("") ? objectName : typeName + "-"
                                                                                      + objectId;
      entry.setTitle(entryTitle);

      String lastUpdatedStr = baseDO.getLastUpdated();
      // A timestamp that cannot be parsed falls back to the current time instead of failing the
      // whole feed.
      try {
        if (lastUpdatedStr == null) {
          entry.setUpdated(Utils.dateToString(new Date()));
        } else {
          entry.setUpdated(Utils.stringToDate(lastUpdatedStr));
        }
      } catch (Exception e) {
        entry.setUpdated(new Date());
      }

      entry.addLink(entryUrl, "self");

      entry.setSummary(entryTitle, null);

      // Inline mode embeds the serialized XML, otherwise the entry only points at its own URL
      // through src.
      if (Utils.getCommonParams().isInline()) {
        entry.setContent(serialize(baseDO), Content.Type.XML);
      } else {
        entry.setContent("");
        entry.getContentElement().setSrc(entryUrl);
      }
      entry.getContentElement().setMimeType("application/vnd.emc.xcp+xml");
      feed.addEntry(entry);

    }

    String feedString = feed.toString();
    return feedString;

  }
}
