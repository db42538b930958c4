/*
 * Renders an InstanceCollection as an Atom feed string with Abdera, for the write path of
 * BaseFeedMessageConverter. getInstancesFeed builds the feed header from the request's self URI,
 * then adds paging data: query categories use the local helpers, which read the request's paging
 * parameters, and other types use XmlPaginationGenerator with the collection's page. It then adds
 * search facets and the total, and turns each item into an entry. Each entry's URL, title, updated
 * time, link relation and content depend on the type definition's category and on per-request
 * parameters read through Utils.
 */
package com.emc.xcp.rest.core.commons.view.feed;

import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.rest.core.casenode.CaseUtils;
import com.emc.xcp.rest.core.comments.domain.CommentDO;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.XmlPaginationGenerator;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.rest.core.security.domain.Link;
import com.emc.xcp.rest.search.model.SearchFacet;
import com.emc.xcp.rest.search.model.SearchFacetValue;
import com.emc.xcp.rest.search.model.SearchResultRow;

import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.abdera.Abdera;
import org.apache.abdera.factory.Factory;
import org.apache.abdera.model.Content;
import org.apache.abdera.model.Entry;
import org.apache.abdera.model.ExtensibleElement;
import org.apache.abdera.model.Feed;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AtomFeedMessageConverter extends BaseFeedMessageConverter {

    private static final Logger logger = LoggerFactory.getLogger(AtomFeedMessageConverter.class);

    /**
     * Echoes the request's paging parameters as dm extensions rather than computing them. page and
     * items-per-page are written only when the item list is non-empty and the caller asked for
     * that parameter; total depends only on the includeTotal flag.
     */
    private void addHistoricalQueryPaginationDetails(Feed feed,
                                                     InstanceCollection businessDataCollectionWrapper) {
        int collectionSize = businessDataCollectionWrapper.getTotalCollectionSize();

        // Add the total only if &includeTotal=true exists in query string parameter
        if (Utils.getCommonParams().getPagingParam().isIncludeTotal()) {
            feed.addExtension("http://identifiers.emc.com/vocab/xcp", "total", "dm")
                    .setText(String.valueOf(collectionSize));

        }

        // Add page details only if the result is not empty
        if (businessDataCollectionWrapper.getBaseDoList() != null
                && businessDataCollectionWrapper.getBaseDoList().size() > 0) {
            // Add only 'page' param if exists
            if (Utils.isPageNoRequested()) {
                feed.addExtension("http://identifiers.emc.com/vocab/xcp", "page", "dm")
                        .setText(String.valueOf(Utils.getCommonParams().getPagingParam().getPage()));

            }

            // Add only 'itemsPerPage' param if exists
            if (Utils.isItemsPerPageRequested()) {
                feed.addExtension("http://identifiers.emc.com/vocab/xcp", "items-per-page", "dm")
                        .setText(String.valueOf(Utils.getCommonParams().getPagingParam().getItemsPerPage()));
            }
        }


    }

    /**
     * Adds one facet element per SearchFacet, and for each of its values a value element (name and
     * count attributes) and a constraint element. Sub-facets of a value are added by recursion
     * onto the same facet element p, so they end up beside the value and constraint elements
     * rather than inside the value. A facet with null values gets only its name attribute.
     */
    private void addFacets(List<SearchFacet> sfs, ExtensibleElement e) {
        for (SearchFacet f : sfs) {
            ExtensibleElement p = e.addExtension("http://identifiers.emc.com/vocab/xcp", "facet", null);
            p.setAttributeValue("name", f.getId());
            if (f.getFacetValues() != null)
                for (SearchFacetValue v : f.getFacetValues()) {
                    ExtensibleElement t = p.addExtension("http://identifiers.emc.com/vocab/xcp", "value", null);
                    t.setParentElement(p);
                    t.setAttributeValue("name", v.getId());
                    t.setAttributeValue("count", String.valueOf(v.getCount()));
                    t = p.addExtension("http://identifiers.emc.com/vocab/xcp", "constraint", null);
                    t.setParentElement(p);
                    t.setText(v.getConstraint());
                    if (v.getFacets() != null) {
                        addFacets(v.getFacets(), p);
                    }
                }
        }
    }

    /**
     * Builds the whole feed in memory. The type definition found for the request's type key
     * decides the paging style, the entry URL scheme and whether entry links are added. Items
     * whose URL cannot be resolved are dropped, so a feed can hold fewer entries than the page has
     * items.
     */
    @Override
    protected String getInstancesFeed(InstanceCollection businessDataCollectionWrapper) {

        Link link = null;

        Abdera adbera = new Abdera();
        Factory factory = adbera.getFactory();

        Feed feed = factory.newFeed();

        String typeName = businessDataCollectionWrapper.getTypeName(); //just type name. not type key
        // For "xcp-project" the feed is titled "xcp-projects", and entries take their id and name
        // from the namespace and name properties.
        boolean isProjectType = false;
        if (typeName.equals("xcp-project")) {
            isProjectType = true;
        }

        String url = getSelfURI();

        // Add id and title to feed
        feed.setId(url);
        if (isProjectType) {
            feed.setTitle("xcp-projects");
        } else {
            feed.setTitle(typeName);
        }
        feed.setUpdated(Utils.dateToString(new Date()));

        feed.addLink(url, "self");

        // May be null when no definition matches; every category test below guards against null,
        // so an unknown type still yields entries through the later branches.
        BaseTypeDefinitionDO baseTypeDefinitionDO = definitionDao.find(Utils.getTypeKey());
        boolean isQueryType = isQueryType(baseTypeDefinitionDO);
        boolean isDqlQueryType = (baseTypeDefinitionDO != null && baseTypeDefinitionDO.getCategory().equals(
                ResourceRuntimeCategory.DQL_QUERY_CATEGORY.value()));

        feed.addAuthor(this.configuration.getFeedAuthor());
        List<? extends BaseDO> baseDoList = null;

        // Get paging details
        if (isQueryType) {
            addHistoricalQueryPaginationDetails(feed, businessDataCollectionWrapper);
            generateHistoricalQueryPagingLinkRelations(feed, url,
                    businessDataCollectionWrapper);
            baseDoList = businessDataCollectionWrapper.getBaseDoList();
        } else {
            XmlPaginationGenerator.addPaginationDetails(feed, businessDataCollectionWrapper.getPage());
            XmlPaginationGenerator.generatePagingLinkRelations(feed, url, businessDataCollectionWrapper.getPage());
            baseDoList = businessDataCollectionWrapper.getPage().items();
        }

        if (businessDataCollectionWrapper.getSearchResult() != null) {
            if (CollectionUtils.isNotEmpty(businessDataCollectionWrapper.getSearchResult().getSearchFacets())) {
                ExtensibleElement facets = feed.addExtension("http://identifiers.emc.com/vocab/xcp", "facets", null);
                addFacets(businessDataCollectionWrapper.getSearchResult().getSearchFacets(), facets);
            }
        }

        // Written here only for search results and only when non-negative.
        int total = businessDataCollectionWrapper.getTotalCollectionSize();
        boolean commentsMarkReadFlag = false;
        if (businessDataCollectionWrapper.getSearchResult() != null) {
            if (total >= 0) {
                feed.addExtension("http://identifiers.emc.com/vocab/xcp", "total", "dm").
                        setText(String.valueOf(total));
            }
        }

        // Supplies synthetic entry ids (0 to Integer.MAX_VALUE - 1) for search rows and DQL query
        // rows, which have no object URL of their own; the ids differ on each request.
        Random rndm = new Random();

        for (BaseDO baseDO : baseDoList) {

            // Only the first item is inspected: if it is a CommentDO the feed gets a single
            // markread link, and the flag is set either way so later items are not checked.
            if (!commentsMarkReadFlag) {
                if ((Object) baseDO instanceof CommentDO) {
                    feed.addLink(this.getSelfURI() + "/markread", "http://identifiers.emc.com/linkrel/markread");
                }
                commentsMarkReadFlag = true;
            }

            Entry entry = factory.newEntry();

            String objectId = baseDO.getId();
            String objectName = baseDO.getObjectName();

            // Project rows whose type property is "application" are skipped; in the default branch
            // a project with namespace "p1" gets the entry URL url + "/p1".
            if (isProjectType) {
                if (baseDO.getProperty("type").getValue().equals("application")) {
                    continue;
                }
                objectId = baseDO.getProperty("namespace").getValue();
                objectName = baseDO.getProperty("name").getValue();
            }

            String entryUrl = null;

            // These flags depend only on the type definition, so they have the same value for
            // every item.
            boolean isProcessType = (baseTypeDefinitionDO != null &&
                    baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.PROCESSES_CATEGORY.value()));

            boolean isFolderType = (baseTypeDefinitionDO != null &&
                    (baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.FOLDERS_CATEGORY.value()) || baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.CABINETS_CATEGORY.value())));

            boolean isCabinetType = (isFolderType && baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.CABINETS_CATEGORY.value()));


            // uri is the segment where the request URL is cut to reach sibling collections, e.g.
            // url "/ctx/folders/T/X" keeps the prefix "/ctx/".
            String uri = "folders/";
            if (isCabinetType) {
                uri = "cabinets/";
            }

            // Tasks in a process feed are addressed under the feed URL by their own type name,
            // e.g. url + "/T/ID".
            if (isProcessType && baseDO instanceof TaskDO) {
                entryUrl = url + "/" + baseDO.getTypeName() + "/" + objectId;
            } else if (isFolderType) {
                if (baseDO.getTypeName() != null) {
                    DfId id = new DfId(baseDO.getId());
                    // pick the resource path from the type tag of the object id
                    switch (id.getTypePart()) {
                        // Type part 9 maps to contents/, IDfId.DM_FOLDER to folders/ and 12 to
                        // cabinets/, each under the prefix in front of uri. Any other type part
                        // looks up the definition by type name and builds a relative path from its
                        // category, with no prefix.
                        case 9:
                            entryUrl = url.substring(0, url.indexOf(uri)) + "contents/" + baseDO.getTypeName() + "/" + objectId;
                            break;
                        case IDfId.DM_FOLDER:
                            entryUrl = url.substring(0, url.indexOf(uri)) + "folders/" + baseDO.getTypeName() + "/" + objectId;
                            break;
                        case 12:
                            entryUrl = url.substring(0, url.indexOf(uri)) + "cabinets/" + baseDO.getTypeName() + "/" + objectId;
                            break;
                        default:
                            BaseTypeDefinitionDO instanceDefinition = this.definitionDao.locateTypeByTypeName(baseDO.getTypeName());
                            entryUrl = instanceDefinition.getCategory() + "/" + baseDO.getTypeName() + "/" + objectId;
                    }
                } else {
                    entryUrl = url + "/" + objectId;
                }
            } else if (baseDO instanceof SearchResultRow) {
                entryUrl = url + "/" + rndm.nextInt(Integer.MAX_VALUE);
            } else if (isDqlQueryType) {
                entryUrl = url + "/" + rndm.nextInt(Integer.MAX_VALUE);
            } else if (CaseUtils.isCaseNode()) {
                // link is declared outside the loop, so it is cleared here before a definition is
                // looked up for this item.
                BaseTypeDefinitionDO definition = this.definitionDao.find(CaseUtils.getCaseNodeTypeKey(this.definitionDao, baseDO.getTypeName()));
                link = null;
                if (definition != null)
                    link = this.linkRelationService.getSelfLink(definition, baseDO);
                if (link != null)
                    entryUrl = link.getHref();
            } else if (isContentVersionHistoryUrl(url, baseTypeDefinitionDO)) {
                // Version-history feeds address each item through the self link of the
                // contents-category definition for the feed's type name.
                BaseTypeDefinitionDO definition = this.definitionDao.find(Utils.getTypeKey(ResourceRuntimeCategory.CONTENTS_CATEGORY.value(), typeName));
                if (definition != null)
                    link = this.linkRelationService.getSelfLink(definition, baseDO);
                if (link != null)
                    entryUrl = link.getHref();
            } else {
                entryUrl = url + "/" + objectId;
            }

            // skip entries without a resolvable URL
            if (entryUrl == null) {
                continue;
            }

            entry.setId(entryUrl);

            // A non-blank object name wins. Otherwise process items use the activity name, e.g.
            // feed type "loan" with task type "loan_review" and id 42 gives "review-42", and other
            // items give typeName + "-" + id.
            String entryTitle;
            if (StringUtils.isNotBlank(objectName)) {
                entryTitle = objectName;
            } else if (isProcessType) {
                entryTitle = getActivitySystemName(typeName, baseDO) + "-" + objectId;
            } else {
                entryTitle = typeName + "-" + objectId;
            }

            entry.setTitle(entryTitle);


            // A null timestamp, or one that fails to parse, falls back to the current time.
            String lastUpdatedStr = baseDO.getLastUpdated();
            try {
                if (lastUpdatedStr == null) {
                    entry.setUpdated(Utils.dateToString(new Date()));
                } else {
                    entry.setUpdated(Utils.stringToDate(lastUpdatedStr));
                }
            } catch (Exception e) {
                // set time to current time
                entry.setUpdated(new Date());

            }

            // "edit" requires a non-null type name that is not a member type, not the repository
            // or template built-in, not in a cabinet feed, and a URL without "/xcp_basetype/". For
            // example, ".../xcp_basetype/42" always gets "self".
            String rel = ((baseDO.getTypeName() != null &&
                    !Utils.isMemberType(baseDO.getTypeName()) &&
                    !baseDO.getTypeName().equals(BuiltInType.REPOSITORY.value()) &&
                    !baseDO.getTypeName().equals(BuiltInType.TEMPLATE.value()) && !isCabinetType)
                    && !entryUrl.contains("/xcp_basetype/")) ? "edit" : "self";

            // Query and DQL query entries carry no link at all; their id alone identifies them.
            if (!isQueryType && !isDqlQueryType) {
                entry.addLink(entryUrl, rel);
            }

            // These overrides change only the summary, because the entry title has already been
            // set above.
            if (typeName.equals("members")) {
                entryTitle = baseDO.getProperty("label").getValue().toString();
            }

            if (typeName.equals("formats")) {
                entryTitle = baseDO.getProperty("description").getValue().toString();
            }

            if (isCabinetType && baseDO.getProperty("title") != null) {
                entryTitle = baseDO.getProperty("title").getValue().toString();
            }

            entry.setSummary(entryTitle, null);

            // Inline requests embed the serialized XML. Otherwise the content is empty and its src
            // points at the entry URL; the mime type is set in both cases.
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

    /**
     * A null item yields an empty string; whether permissions are serialized follows the request's
     * common parameters.
     */
    protected String serialize(BaseDO baseDO) {
        String result = "";
        if (baseDO != null) {
            result = this.businessDataSerializerService.serializeXml(baseDO, Utils.getCommonParams().shouldShowPermissions());
        }

        return result;
    }


    /**
     * Generate paging links for query
     */
    private void generateHistoricalQueryPagingLinkRelations(Feed feed, String url,
                                                            InstanceCollection businessDataCollectionWrapper) {
        int pageNumber = Utils.getCommonParams().getPagingParam().getPage();
        int itemsPerPage = Utils.getCommonParams().getPagingParam().getItemsPerPage();
        String pageURI = null;
        int totalCollectionSize = businessDataCollectionWrapper.getTotalCollectionSize();
        // first
        if (pageNumber > 1 && businessDataCollectionWrapper.getBaseDoList().size() > 0) {
            pageURI = String.format("%s?%s=%s&%s=%s",
                    url, "items-per-page", itemsPerPage, "page", 1);
            feed.addLink(pageURI, "first");
            // previous
            pageURI = String.format("%s?%s=%s&%s=%s",
                    url, "items-per-page", itemsPerPage, "page", pageNumber - 1);
            feed.addLink(pageURI, "previous");
        }

        // next and last are emitted while the total reaches itemsPerPage * pageNumber, with last =
        // ceil(total / itemsPerPage). For example, with total 45, 20 per page and page 2, 45 >= 40
        // gives next=3 and last=ceil(2.25)=3.
        if (totalCollectionSize >= itemsPerPage * pageNumber) {
            // next
            pageURI = String.format("%s?%s=%s&%s=%s",
                    url, "items-per-page", itemsPerPage, "page", pageNumber + 1);
            feed.addLink(pageURI, "next");
            // last
            pageURI = String.format("%s?%s=%s&%s=%s",
                    url, "items-per-page", itemsPerPage,
                    "page", (int) Math.ceil(totalCollectionSize * 1.0 / itemsPerPage));
            feed.addLink(pageURI, "last");
        }

    }

}
