/*
 * Builds the JSON form of a feed of type definitions as a string, which the base converter's
 * writeInternal writes out as UTF-8. The self URI becomes the feed id and self link, and each
 * entry id and link is that URI plus "/" plus the type name. The full definition list is cut to
 * one page using the request's paging parameters, and only that page becomes entries. With the
 * request's inline flag set, each entry embeds the stored JSON definition; otherwise its content
 * only points to the entry URL.
 */
package com.emc.xcp.rest.core.commons.view.typesfeed;

import com.emc.documentum.rest.paging.Page;
import com.emc.documentum.rest.paging.Paginator;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.utils.JsonPaginationGenerator;
import com.emc.xcp.rest.core.commons.utils.SerializerUtils;
import com.emc.xcp.rest.core.feed.domain.TypeCollection;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonTypeFeedMessageConverter extends BaseTypeFeedMessageConverter {
    /** Logger for the class */
    private static final Logger logger = LoggerFactory.getLogger(JsonTypeFeedMessageConverter.class);

    @Override
    protected String getTypesFeed(TypeCollection typesDataWrapper) {
        String jsonStr = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            ObjectNode rootNode = objectMapper.createObjectNode();

            String url = getSelfURI();

            List<BaseTypeDefinitionDO> dmlList = typesDataWrapper.getDefinitionsList();
            String typeCategory = typesDataWrapper.getTypeCategory();
            // Hyphens become spaces and each word is capitalized, so a category of
            // "business-objects" gives the title "Business Objects".
            typeCategory = getCapitalizedName(typeCategory);

            // Feed - headers
            rootNode.put("author", configuration.getFeedAuthor());
            // getSelfURI drops one trailing slash, so context path "/app" with request path
            // "/types/" gives "/app/types", and entry ids below become "/app/types/<name>" with a
            // single slash.
            rootNode.put("id", url);
            rootNode.put("title", typeCategory);
            rootNode.put("updated", Utils.dateToString(new Date()));

            // Feed - relations resources
            ArrayNode linksNode = objectMapper.createArrayNode();
            // The array is attached before it is filled; later additions, including the paging
            // links, still appear in the output because the root holds the same node.
            rootNode.put("links", linksNode);
            ObjectNode urlNode = objectMapper.createObjectNode();
            urlNode.put("rel", "self");
            urlNode.put("href", url);
            linksNode.add(urlNode);

            // Feed - Relations - link relations - paging
            Page<BaseTypeDefinitionDO> pagedItems = new Paginator(dmlList, dmlList.size()).paginate(
                    Utils.getCommonParams().getPagingParam().getPage(), Utils.getCommonParams().getPagingParam().getItemsPerPage());
            JsonPaginationGenerator.generatePagingLinkRelations(objectMapper, url, linksNode, pagedItems);

            // Feed - Custom Extension - paging
            JsonPaginationGenerator.addPaginationDetails(rootNode, pagedItems);

            // Feed - entries
            ArrayNode entriesNode = objectMapper.createArrayNode();
            rootNode.put("entries", entriesNode);

            // Only the items of the selected page are written as entries, in the order the page
            // returns them.
            for (BaseTypeDefinitionDO currTypeDefinitionDO : pagedItems.items()) {
                ObjectNode entryNode = objectMapper.createObjectNode();
                entriesNode.add(entryNode);
                entryNode.put("id", url + "/" + currTypeDefinitionDO.getName());
                entryNode.put("title", currTypeDefinitionDO.getName());
                entryNode.put("summary", currTypeDefinitionDO.getLabel());
                entryNode.put("updated", Utils.dateToString(new Date()));

                ObjectNode contentNode = objectMapper.createObjectNode();
                boolean inline = Utils.getCommonParams().isInline();
                if (inline) {
                    // Inline content is the stored JSON definition found by a key built from
                    // category and name, rewritten by the two SerializerUtils calls, then parsed
                    // into a new node that replaces the empty one; a lookup or parse failure ends
                    // the whole feed.
                    String key = Utils.getTypeKey(currTypeDefinitionDO.getCategory(), currTypeDefinitionDO.getName());
                    String value = definitionDao.findResource(key, "application/json");
                    value = SerializerUtils.resolveHostPort(value,configuration.getContextPath());
                	value = SerializerUtils.resolveParent(value);
                    contentNode = objectMapper.readValue(value, ObjectNode.class);
                	
                    // The content type is added onto the parsed definition object itself, next to
                    // its own fields.
                    contentNode.put("content-type", "application/vnd.emc.xcp+json");
                } else {
                    // Without inline, content carries only the type and a src pointing at the
                    // entry's own URL.
                    contentNode.put("content-type", "application/vnd.emc.xcp+json");
                    contentNode.put("src", url + "/" + currTypeDefinitionDO.getName());
                }
                entryNode.put("content", contentNode);

                // Feed -> Entries - link relations
                ArrayNode entryLinksNode = objectMapper.createArrayNode();
                entryNode.put("links", entryLinksNode);
                ObjectNode entryUrlNode = objectMapper.createObjectNode();
                entryUrlNode.put("rel", "self");
                entryUrlNode.put("href", url + "/" + currTypeDefinitionDO.getName());
                entryLinksNode.add(entryUrlNode);
            }

            jsonStr = objectMapper.writeValueAsString(rootNode);
        } catch (Exception e) {
            // Any failure in building, lookup or parsing is logged with its stack trace, and
            // jsonStr stays null.
            logger.error(e.getMessage(), e);
        }
        return jsonStr;
    }

}
