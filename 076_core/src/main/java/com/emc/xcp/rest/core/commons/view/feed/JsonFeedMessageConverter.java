/*
 * Builds the JSON feed text for a collection of business objects: a root object with id, title,
 * timestamps and author, pagination data, a links array, optional search facets and one entry per
 * object. getInstancesFeed drives everything: it reads the wrapper, the request's paging
 * parameters and the type definition, then picks either the historical-query helpers in this class
 * or JsonPaginationGenerator for paging. Each entry's self href comes from the first matching
 * branch of a chain keyed on feed kind and object class, and later steps use it for the entry id,
 * content src and entry links. Any exception is logged and yields a null result.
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
import com.emc.xcp.rest.core.commons.utils.JsonPaginationGenerator;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.rest.core.security.domain.Link;
import com.emc.xcp.rest.search.model.SearchFacet;
import com.emc.xcp.rest.search.model.SearchFacetValue;
import com.emc.xcp.rest.search.model.SearchResultRow;

import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.commons.collections.CollectionUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonFeedMessageConverter extends BaseFeedMessageConverter {

    private static final Logger logger = LoggerFactory.getLogger(JsonFeedMessageConverter.class);

    /**
     * Used only for query types; total is written only when the request asked for it, while page
     * and items-per-page are echoed only when the current page holds at least one object and that
     * parameter was explicitly requested.
     */
    private void addHistoricalQueryPaginationDetails(ObjectNode rootNode, InstanceCollection businessDataCollectionWrapper) {
        if (Utils.getCommonParams().getPagingParam().isIncludeTotal()) {
            rootNode.put("total", businessDataCollectionWrapper.getTotalCollectionSize());
        }

        if (businessDataCollectionWrapper.getBaseDoList() != null && businessDataCollectionWrapper.getBaseDoList().size() > 0) {
            if (Utils.isPageNoRequested()) {
                rootNode.put("page", Utils.getCommonParams().getPagingParam().getPage());
            }
            if (Utils.isItemsPerPageRequested()) {
                rootNode.put("items-per-page", Utils.getCommonParams().getPagingParam().getItemsPerPage());
            }
        }
    }

    /**
     * Recursive: each facet becomes {name, values[]}, and each value carries name, count,
     * constraint and, when it has nested facets, a "facets" array filled by the same method, so
     * the JSON nesting mirrors the facet tree to any depth.
     */
    private void addFacets(List<SearchFacet> facets, ArrayNode nodes, ObjectMapper objectMapper) {
        ObjectNode t = null;
        ObjectNode facet = null;
        ArrayNode values = null;
        for (SearchFacet f : facets) {
            facet = objectMapper.createObjectNode();
            // Nodes are attached to their parent before being filled; since Jackson nodes are held
            // by reference, the later puts still appear in the output.
            nodes.add(facet);
            facet.put("name", f.getId());
            // A facet with null values gets no "values" key at all rather than an empty array.
            if (f.getFacetValues() != null) {
                values = objectMapper.createArrayNode();
                facet.put("values", values);
                for (SearchFacetValue v : f.getFacetValues()) {
                    t = objectMapper.createObjectNode();
                    values.add(t);
                    t.put("name", v.getId());
                    t.put("count", v.getCount());
                    t.put("constraint", v.getConstraint());
                    if (v.getFacets() != null) {
                        ArrayNode subFacets = objectMapper.createArrayNode();
                        t.put("facets", subFacets);
                        this.addFacets(v.getFacets(), subFacets, objectMapper);
                    }
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.emc.xcp.rest.core.commons.view.feed.BaseFeedMessageConverter#getInstancesFeed
     * (com.emc.xcp.rest.core.commons.domain.InstanceCollection)
     */
    @Override
    protected String getInstancesFeed(InstanceCollection businessDataCollectionWrapper) {
        // Stays null if anything below throws, so callers receive null instead of a partial feed.
        String jsonStr = null;

        BaseTypeDefinitionDO definition = null;
        Link link = null;


        try {

            ObjectMapper objectMapper = new ObjectMapper();

            ObjectNode rootNode = objectMapper.createObjectNode();

            String typeName = businessDataCollectionWrapper.getTypeName();
            boolean isProjectType = false;
            // The project type is reported under the plural title, and its entries are later
            // reshaped from namespace and name properties.
            if (typeName.equals("xcp-project")) {
                isProjectType = true;
            }
            String url = getSelfURI();
            // Decided once from the request URL; attachments entries then get hrefs built from the
            // context path instead of this URL.
            boolean isAttachmentsFeed = this.isAttachmentsFeed(url);
            rootNode.put("id", url);
            if (isProjectType) {
                rootNode.put("title", "xcp-projects");
            } else {
                rootNode.put("title", typeName);
            }

            rootNode.put("updated", Utils.dateToString(new Date()));
            rootNode.put("author", configuration.getFeedAuthor());

            // The definition may be null; every category test below guards for that, so a missing
            // definition falls through to the generic branches.
            BaseTypeDefinitionDO baseTypeDefinitionDO = definitionDao.find(Utils.getTypeKey());
            boolean isQueryType = isQueryType(baseTypeDefinitionDO);
            boolean isDqlQueryType = baseTypeDefinitionDO != null && baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.DQL_QUERY_CATEGORY.value());

            // Generate pagination details
            if (isQueryType) {
                addHistoricalQueryPaginationDetails(rootNode, businessDataCollectionWrapper);
            } else {
                JsonPaginationGenerator.addPaginationDetails(rootNode, businessDataCollectionWrapper.getPage());
            }

            // The root "self" link goes first; paging links and the optional markread link are
            // appended to the same array afterwards.
            ArrayNode linksNode = objectMapper.createArrayNode();
            rootNode.put("links", linksNode);

            ObjectNode urlNode = objectMapper.createObjectNode(); // Reuse for multiple links
            urlNode.put("rel", "self");
            urlNode.put("href", url);
            linksNode.add(urlNode);

            ArrayNode entriesNode = objectMapper.createArrayNode();
            rootNode.put("entries", entriesNode);

            List<? extends BaseDO> baseDoList = null;
            // Generate paging links and get list of base DOs
            if (isQueryType) {
                generateHistoricalQueryPagingLinkRelations(objectMapper, url, linksNode, businessDataCollectionWrapper);
                baseDoList = businessDataCollectionWrapper.getBaseDoList();
            } else {
                JsonPaginationGenerator.generatePagingLinkRelations(objectMapper, url, linksNode, businessDataCollectionWrapper.getPage());
                baseDoList = businessDataCollectionWrapper.getPage().items();
            }
            // Facets are emitted only for search results with at least one facet.
            if (businessDataCollectionWrapper.getSearchResult() != null && CollectionUtils.isNotEmpty(businessDataCollectionWrapper.getSearchResult().getSearchFacets())) {
                ArrayNode facets = objectMapper.createArrayNode();
                rootNode.put("facets", facets);
                this.addFacets(businessDataCollectionWrapper.getSearchResult().getSearchFacets(), facets, objectMapper);
            }
            int total = businessDataCollectionWrapper.getTotalCollectionSize();
            // For search results this replaces any total written during pagination, and a negative
            // size suppresses it.
            if (businessDataCollectionWrapper.getSearchResult() != null && total >= 0) {
                rootNode.put("total", total);
            }
            boolean commentsMarkReadFlag = false;
            Random rndm = new Random();// Random ids for search result rows and DQL query results
            // Only the first object decides the markread link: the flag is set after the first
            // iteration whether or not it was a comment, so a comment appearing later adds
            // nothing.
            for (BaseDO baseDO : baseDoList) {
                // If comment hits markread link should be added
                if (!commentsMarkReadFlag) {
                    if (baseDO instanceof CommentDO) {
                        urlNode = objectMapper.createObjectNode();
                        linksNode.add(urlNode);
                        urlNode.put("rel", "http://identifiers.emc.com/linkrel/markread");
                        urlNode.put("href", url + "/markread");
                    }
                    commentsMarkReadFlag = true;
                }

                String objectId = baseDO.getId();
                String objectName = baseDO.getObjectName();

                // For projects, objects whose type property is "application" produce no entry; the
                // others use namespace as id and name as title, so these properties must exist.
                if (isProjectType) {
                    if (baseDO.getProperty("type").getValue().equals("application")) {
                        continue;
                    }
                    objectId = baseDO.getProperty("namespace").getValue();
                    objectName = baseDO.getProperty("name").getValue();
                }

                ObjectNode entryNode = objectMapper.createObjectNode();
                entriesNode.add(entryNode);

                // Depends only on the feed's definition, so it has the same value for every entry;
                // cabinets count as folders, making isCabinetType a subset of isFolderType.
                final boolean isProcessType = baseTypeDefinitionDO != null && baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.PROCESSES_CATEGORY.value());
                final boolean isFolderType = baseTypeDefinitionDO != null && (baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.FOLDERS_CATEGORY.value())
                        || baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.CABINETS_CATEGORY.value()));
                final boolean isCabinetType = isFolderType && (baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.CABINETS_CATEGORY.value()));
                // The marker used to cut the request URL back to its prefix before appending the
                // target collection in the folder branch.
                String uri = "folders/";

                if (isCabinetType) {
                    uri = "cabinets/";
                }

                // The branch order matters: task entries in a process feed, attachments and folder
                // feeds are checked before the object's class, case nodes and content history, so
                // an object matching several conditions takes the first one.
                String self = "";
                if (isProcessType && baseDO instanceof TaskDO) {
                    self = url + "/" + baseDO.getTypeName() + "/" + objectId;
                } else if (isAttachmentsFeed) {
                    // Resolves the entry's own type to find its category, so the href does not
                    // depend on which process the request URL names.
                    self = configuration.getContextPath() + definitionDao.locateTypeByTypeName(baseDO.getTypeName()).getCategory() + "/" + baseDO.getTypeName() + "/" + objectId;
                } else if (isFolderType) {
                    if (baseDO.getTypeName() != null) {
                        DfId id = new DfId(baseDO.getId());
                        // The type part of the object id picks the collection: 9 maps to contents,
                        // IDfId.DM_FOLDER to folders and 12 to cabinets, each appended to the
                        // request URL's prefix before the folders or cabinets segment.
                        switch (id.getTypePart()) {
                            case 9:
                                self = url.substring(0, url.indexOf(uri)) + "contents/" + baseDO.getTypeName() + "/" + objectId;
                                break;
                            case IDfId.DM_FOLDER:
                                self = url.substring(0, url.indexOf(uri)) + "folders/" + baseDO.getTypeName() + "/" + objectId;
                                break;
                            case 12:
                                self = url.substring(0, url.indexOf(uri)) + "cabinets/" + baseDO.getTypeName() + "/" + objectId;
                                break;
                            default:
                                // Any other type part yields a path starting at the category,
                                // without the request URL's prefix.
                                BaseTypeDefinitionDO instanceDefinition = definitionDao.locateTypeByTypeName(baseDO.getTypeName());
                                self = instanceDefinition.getCategory() + "/" + baseDO.getTypeName() + "/" + objectId;
                                break;
                        }
                    } else {
                        // Objects without a type name are simply addressed under the request URL.
                        self = url + "/" + objectId;
                    }

                } else if (baseDO instanceof SearchResultRow) {
                    // Search rows have no usable id here, so each gets a random non-negative int
                    // below Integer.MAX_VALUE; the same row gets a different href on each request.
                    self = url + "/" + rndm.nextInt(Integer.MAX_VALUE);
                } else if (CaseUtils.isCaseNode()) {
                    // In the case-node and content-history branches, definition and link are
                    // declared outside the loop; here link is cleared before the lookup. In the
                    // content-history branch, when a lookup returns null, the previous entry's link
                    // can supply self.
                    definition = definitionDao.find(CaseUtils.getCaseNodeTypeKey(definitionDao, baseDO.getTypeName()));
                    link = null;
                    if (definition != null) {
                        link = linkRelationService.getSelfLink(definition, baseDO);
                    }
                    if (link != null) {
                        self = link.getHref();
                    }
                } else if (isContentVersionHistoryUrl(url, baseTypeDefinitionDO)) {
                    // Looks up the contents definition for the feed's type name, not the entry's
                    // type.
                    definition = definitionDao.find(Utils.getTypeKey(ResourceRuntimeCategory.CONTENTS_CATEGORY.value(), typeName));
                    if (definition != null) {
                        link = linkRelationService.getSelfLink(definition, baseDO);
                    }
                    if (link != null) {
                        self = link.getHref();
                    }
                } else if (isDqlQueryType) {
                    // DQL results also get random ids, as search rows do.
                    self = url + "/" + rndm.nextInt(Integer.MAX_VALUE);
                } else {
                    self = url + "/" + objectId;
                }

                entryNode.put("id", self);

                // Falls back to type and id when the name is null or empty; for example a null
                // name with type "invoice" and id "42" gives "invoice-42".
                String entryTitle = (objectName != null && !objectName.equals("")) ? objectName : typeName + "-" + objectId;
                entryNode.put("title", entryTitle);
                // A missing last-updated value is replaced by the current time, the same format
                // used for the feed's own updated field.
                String lastUpdatedStr = baseDO.getLastUpdated();
                try {
                    if (lastUpdatedStr == null) {
                        entryNode.put("updated", Utils.dateToString(new Date()));
                    } else {
                        entryNode.put("updated", lastUpdatedStr);
                    }
                } catch (Exception e) {
                    entryNode.put("updated", Utils.dateToString(new Date()));
                }
                // The title is fixed at this point; the overrides below change only the summary.
                entryNode.put("title", entryTitle);
                // Members and formats take the summary from their label and description
                // properties, which must be present; cabinets use title only when it exists.
                if (typeName.equals("members")) {
                    entryTitle = baseDO.getProperty("label").getValue().toString();
                }
                if (typeName.equals("formats")) {
                    entryTitle = baseDO.getProperty("description").getValue().toString();
                }
                if (isCabinetType && baseDO.getProperty("title") != null) {
                    entryTitle = baseDO.getProperty("title").getValue().toString();
                }
                entryNode.put("summary", entryTitle);

                ObjectNode contentNode = null;

                // Inline mode embeds the full serialized object, parsed back into a node so
                // content-type can be added; otherwise content only points at the entry's self
                // href.
                if (Utils.getCommonParams().isInline()) {
                    contentNode = objectMapper.readValue(serialize(baseDO), ObjectNode.class);
                    contentNode.put("content-type", "application/vnd.emc.xcp+json");
                } else {
                    contentNode = objectMapper.createObjectNode();
                    contentNode.put("src", self);
                    contentNode.put("content-type", "application/vnd.emc.xcp+json");
                }
                entryNode.put("content", contentNode);

                // Historical and DQL query entries have no edit links.
                if (!isQueryType && !isDqlQueryType) {
                    // Add 'edit' or 'self' relation link.
                    ArrayNode entryLinksNode = objectMapper.createArrayNode();
                    entryNode.put("links", entryLinksNode);
                    ObjectNode entryUrlNode = objectMapper.createObjectNode();
                    // "self" marks entries to be treated as read-only: no type name, member types,
                    // repository, template, cabinet feeds, hrefs containing "/xcp_basetype/", or
                    // alerts; everything else gets "edit".
                    String rel = (baseDO.getTypeName() == null || Utils.isMemberType(baseDO.getTypeName()) || baseDO.getTypeName().equals(BuiltInType.REPOSITORY.value())
                            || baseDO.getTypeName().equals(BuiltInType.TEMPLATE.value()) || (isFolderType && baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.CABINETS_CATEGORY
                            .value())) || self.contains("/xcp_basetype/") || (baseTypeDefinitionDO != null && baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.ALERTS_CATEGORY.value()))) ? "self" : "edit";
                    entryUrlNode.put("rel", rel);
                    entryUrlNode.put("href", self);
                    entryLinksNode.add(entryUrlNode);

                    // Resumable uploads add a ranges link next to the self or edit link, derived
                    // from the same href.
                    if (Utils.isResumableFileUploadRequest()) {
                        ObjectNode rangesUrlNode = objectMapper.createObjectNode();
                        rangesUrlNode.put("rel", "ranges");
                        rangesUrlNode.put("href", self + "/ranges");
                        entryLinksNode.add(rangesUrlNode);
                    }
                }
            }

            // Serialized once at the end, so the links appended during the entry loop (such as
            // markread) end up in the output.
            jsonStr = objectMapper.writeValueAsString(rootNode);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        return jsonStr;
    }

    /**
     * A null object serializes to an empty string; permissions are included when the request asks
     * to show them.
     */
    protected String serialize(BaseDO baseDO) {
        String result = "";
        if (baseDO != null) {
            result = businessDataSerializerService.serializeJson(baseDO, Utils.getCommonParams().shouldShowPermissions());
        }
        return result;
    }

    /**
     * Paging links for query types are built from the request's page and items-per-page parameters
     * and the size of the current list, not from a page object.
     */
    private void generateHistoricalQueryPagingLinkRelations(ObjectMapper objectMapper, String url, ArrayNode linksNode, InstanceCollection businessDataCollectionWrapper) {
        int pageNumber = Utils.getCommonParams().getPagingParam().getPage();
        int itemsPerPage = Utils.getCommonParams().getPagingParam().getItemsPerPage();
        int totalCollectionSize = businessDataCollectionWrapper.getTotalCollectionSize();
        // First and previous appear only beyond page one and only when the current page is
        // non-empty; for page 3 with 10 per page they point to page 1 and page 2.
        if (pageNumber > 1 && businessDataCollectionWrapper.getBaseDoList().size() > 0) {

            ObjectNode pagingNode = objectMapper.createObjectNode();
            pagingNode.put("rel", "first");
            String pageURI = String.format("%s?%s=%s&%s=%s", url, "items-per-page", itemsPerPage, "page", 1);
            pagingNode.put("href", pageURI);
            linksNode.add(pagingNode);

            pagingNode = objectMapper.createObjectNode();
            pagingNode.put("rel", "previous");
            pageURI = String.format("%s?%s=%s&%s=%s", url, "items-per-page", itemsPerPage, "page", pageNumber - 1);
            pagingNode.put("href", pageURI);
            linksNode.add(pagingNode);
        }

        // Next and last appear only when the page is exactly full, so a full final page still gets
        // a next link.
        if (itemsPerPage == businessDataCollectionWrapper.getBaseDoList().size()) {
            ObjectNode pagingNode = objectMapper.createObjectNode();
            pagingNode.put("rel", "next");
            String pageURI = String.format("%s?%s=%s&%s=%s", url, "items-per-page", itemsPerPage, "page", pageNumber + 1);
            pagingNode.put("href", pageURI);
            linksNode.add(pagingNode);

            pagingNode = objectMapper.createObjectNode();
            pagingNode.put("rel", "last");
            // Last page is the total divided by page size, rounded up: 25 items at 10 per page
            // gives ceil(2.5) = 3.
            pageURI = String.format("%s?%s=%s&%s=%s", url, "items-per-page", itemsPerPage, "page", (int) Math.ceil(totalCollectionSize*1.0/ itemsPerPage));
            pagingNode.put("href", pageURI);
            linksNode.add(pagingNode);
        }
    }

    /**
     * Checks if is attachments feed.
     *
     * @param url the url
     * @return true, if is attachments feed
     */
    private boolean isAttachmentsFeed(String url) {
        // Both substrings may appear anywhere in the URL, for example
        // ".../processes/p1/attachments" matches.
        boolean isAttachments = false;
        if (url.contains("processes/") && url.contains("/attachments")) {
            isAttachments = true;
        }
        return isAttachments;
    }
}
