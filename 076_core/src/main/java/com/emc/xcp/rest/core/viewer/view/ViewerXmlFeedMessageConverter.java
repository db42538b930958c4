/*
 * Builds an XML feed for an InstanceCollection with dom4j and writes it as UTF-8 to the response
 * body. getInstanceFeed creates a feed root, and the first setElementValues overload adds id,
 * title, updated, author and a self link taken from the current servlet request URL. That id is
 * then read back to prefix each entry's self link. Every collection item becomes an entry element
 * under one entries wrapper, filled by the second overload. Like the JSON converter, it accepts
 * only the exact InstanceCollection class and needs a request bound to the calling thread.
 */
package com.emc.xcp.rest.core.viewer.view;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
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
 * in XML format.
 */
public class ViewerXmlFeedMessageConverter extends AbstractHttpMessageConverter<Object> {

    private static final Logger logger = LoggerFactory
            .getLogger(ViewerXmlFeedMessageConverter.class);

    @Override
    protected boolean supports(Class<?> clazz) {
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

        String response = new String();
        response = getInstanceFeed((InstanceCollection) data);      

        outputMessage.getBody().write(response.getBytes(Charset.forName("UTF-8")));

    }

    /**
     * Deal with the page feed
     * 
     * @param items
     * @return the feed as an XML string
     */
    protected String getInstanceFeed(InstanceCollection items) {

        String jsonString = null;
        String collectionType = items.getTypeName();
        logger.debug("Creating feed for {}.", collectionType);

        // The root is created inside a new document, so asXML below serializes the whole document,
        // including the XML declaration.
        Element root = DocumentHelper.createDocument().addElement("feed");
        this.setElementValues(root, collectionType, "TO DO");
        
        // Finds the first child named id. That child exists only after setElementValues has run,
        // so the two steps must stay in this order.
        Node node = root.selectSingleNode("child::node()[name()='id']");
        // The id has no trailing slash, so one is added before each item id. A feed id ending in
        // "items" and an item "42" give an href ending in "items/42".
        String url = node.getText().concat("/");
        // Added after the header children, so entries follows link in document order.
        Element entries = root.addElement("entries");       
        
        Element entry = null;
        for (BaseDO item : items.getBaseDoList()) {
            logger.debug("Creating entry for annotation: {}.", item.getId());
            // Each item gets its own entry element, in the order of getBaseDoList.
            entry = entries.addElement("entry");
            this.setElementValues(entry, item, url.concat(item.getId()));
        }

        jsonString = root.getDocument().asXML();

        logger.debug("Feed created successfully: {}.", jsonString);

        return jsonString;
    }

    /**
     * Deal with the feed itself
     * 
     * @param root
     * @param title
     * @param author
     */
    protected void setElementValues(Element root, String title, String author) {

        // Throws IllegalStateException when no request is bound to the current thread. The cast
        // assumes a servlet request.
        ServletRequestAttributes reqAttrs = (ServletRequestAttributes) RequestContextHolder
                .currentRequestAttributes();
        HttpServletRequest request = reqAttrs.getRequest();
        String url = request.getRequestURL().toString();
        
        // remove trailing '/' if exists
        if (url.endsWith("/")) {
        	// Strips only the last slash. For example, "a/b//" becomes "a/b/".
        	url = url.substring(0, url.lastIndexOf("/"));
        }

        root.addElement("id").setText(url);
        root.addElement("title").setText(title);
        root.addElement("updated").setText(Utils.dateToString(new Date()));
        root.addElement("author").setText(author);
        
        // href and rel are written as attributes of link, not as child elements.
        Element link = root.addElement("link");
        link.addAttribute("href", url);
        link.addAttribute("rel", "self");        

    }

    /**
     * Deal with entries
     * 
     * @param root
     * @param item
     * @param url
     */
    protected void setElementValues(Element root, BaseDO item, String url) {

        root.addElement("id").setText(item.getId());
        root.addElement("title").setText(item.getObjectName());
        root.addElement("updated").setText(item.getLastUpdated());
        // The entry author comes from the owner name, and the title comes from the object name.
        root.addElement("author").setText(item.getOwnerName());
        
        Element link = root.addElement("link");
        link.addAttribute("href", url);
        link.addAttribute("rel", "self");

    }

}
