/*
 * Serializes an InstanceCollection into a JSON feed for Spring MVC responses. writeInternal passes
 * the collection to getInstanceFeed, which builds a Jackson tree and writes its text to the
 * response body. The feed header comes from the first createNode overload, which reads the current
 * servlet request URL through RequestContextHolder, so calls must run on a thread bound to a
 * request. The header id, with a slash appended, is the prefix of every entry's self link, which
 * the second createNode overload builds.
 */
package com.emc.xcp.rest.core.viewer.view;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Message converter writing an instance collection as a feed
 * in JSON format.
 */
public class ViewerJsonFeedMessageConverter extends AbstractHttpMessageConverter<Object> {

    private static final Logger logger = LoggerFactory
            .getLogger(ViewerJsonFeedMessageConverter.class);

    @Override
    protected boolean supports(Class<?> clazz) {
        // equals, not isAssignableFrom, so only the exact InstanceCollection class is written by
        // this converter and subclasses are passed over.
        return clazz.equals(InstanceCollection.class);
    }

    @Override
    protected Object readInternal(Class<? extends Object> clazz, HttpInputMessage inputMessage)
            throws IOException, HttpMessageNotReadableException {
        return null;
    }

    @Override
    protected void writeInternal(Object data, HttpOutputMessage outputMessage) throws IOException,
            HttpMessageNotWritableException {

        String response = null;
        // The cast holds because supports admits only InstanceCollection.
        response = getInstanceFeed((InstanceCollection) data);      

        // The bytes are always UTF-8, whatever the platform default charset is.
        outputMessage.getBody().write(response.getBytes(Charset.forName("UTF-8")));

    }

    /**
     * Deal with the page feed
     * 
     * @param items
     * @return the feed as a JSON string, or null if serialization failed
     */
    protected String getInstanceFeed(InstanceCollection items) {

        String jsonString = null;
        String collectionType = items.getTypeName();
        logger.debug("Creating feed for: {}.", collectionType);

        try {

            // A fresh mapper per call, so no Jackson state is shared between requests.
            ObjectMapper objectMapper = new ObjectMapper();

            ObjectNode rootNode = this.createNode(objectMapper, collectionType,
                    "TO DO");

            ArrayNode entriesNode = objectMapper.createArrayNode();
            // The array is attached by reference before it is filled, so entries added in the loop
            // below still appear in the output.
            rootNode.put("entries", entriesNode);

            // Reuses the header id, the request URL without its trailing slash, and adds one slash
            // back. A request URL ending in "items/" gives an id ending in "items", and an entry
            // with id "42" gets an href ending in "items/42".
            String url = rootNode.get("id").asText().concat("/");
            ObjectNode entryNode = null;
            for (BaseDO entry : items.getBaseDoList()) {
                logger.debug("Creating entry for rendition: {}.", entry.getId());
                // Entries keep the order of getBaseDoList.
                entryNode = this.createNode(objectMapper, entry, url.concat(entry.getId()));
                entriesNode.add(entryNode);
            }

            // Use the ObjectMapper to represent the feed as a String
            jsonString = objectMapper.writeValueAsString(rootNode);

        } catch (JsonGenerationException e) {
            logger.error(e.getMessage(), e);
        } catch (JsonMappingException e) {
            logger.error(e.getMessage(), e);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }

        // jsonString is still null here if one of the catches above ran.
        logger.debug("Feed created successfully: {}.", jsonString);

        return jsonString;
    }

    /**
     * Deal with the feed itself
     * 
     * @param objectMapper
     * @param title
     * @param author
     * @return
     */
    protected ObjectNode createNode(ObjectMapper objectMapper, String title, String author) {

        ObjectNode rootNode = objectMapper.createObjectNode();
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread. The cast assumes a servlet request.
        ServletRequestAttributes reqAttrs = (ServletRequestAttributes) RequestContextHolder
                .currentRequestAttributes();
        HttpServletRequest request = reqAttrs.getRequest();
        String url = request.getRequestURL().toString();

        // remove trailing '/' if exists
        if (url.endsWith("/")) {
        	// Only one slash is removed, because lastIndexOf finds the final character. For
        	// example, "a/b//" becomes "a/b/".
        	url = url.substring(0, url.lastIndexOf("/"));
        }
        
        rootNode.put("id", url);
        rootNode.put("title", title);
        // The feed timestamp is the time the feed is built, formatted by Utils.dateToString.
        rootNode.put("updated", Utils.dateToString(new Date()));
        rootNode.put("author", "TO DO");

        // The links array holds a single self link whose href is the same trimmed URL as the id.
        ArrayNode linksNode = objectMapper.createArrayNode();
        rootNode.put("links", linksNode);

        ObjectNode urlNode = objectMapper.createObjectNode();
        urlNode.put("rel", "self");
        urlNode.put("href", url);
        linksNode.add(urlNode);

        return rootNode;
    }

    /**
     * Deal with entries
     * 
     * @param objectMapper
     * @param entry
     * @param url
     * @return
     */
    protected ObjectNode createNode(ObjectMapper objectMapper, BaseDO entry, String url) {

        // The id holds the raw entry id, while the full URL goes only into the self link. Title,
        // author and summary all take the object name.
        ObjectNode rootNode = objectMapper.createObjectNode();
        rootNode.put("id", entry.getId());
        rootNode.put("title", entry.getObjectName());
        rootNode.put("updated", entry.getLastUpdated());
        rootNode.put("author", entry.getObjectName());
        rootNode.put("summary", entry.getObjectName());

        ArrayNode linksNode = objectMapper.createArrayNode();
        rootNode.put("links", linksNode);

        ObjectNode urlNode = objectMapper.createObjectNode();
        urlNode.put("rel", "self");
        urlNode.put("href", url);
        linksNode.add(urlNode);

        return rootNode;
    }

}
