/*
 * Turns event data into DOM XML and back into text. It formats values as text, builds child
 * elements, and serialises an element to a UTF-8 string. convertMapToXML walks a nested map
 * alongside a context tree, looking nodes up by dotted paths. It hands each composite node's map
 * to a converter that getXMLConverter takes from a cache the caller supplies, so all maps of one
 * kind collect in the same converter. Aspect nodes are skipped entirely. Nodes whose runtime model
 * is a ProcessRuntime are given to their converter but not descended into.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.bps.utils.XMLUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.runtime.expression.impl.ContextTreeConverter;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.service.ServiceContext;
import com.emc.xcp.runtime.util.DataTypeUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EventXMLUtil {
    /**
     * The 'Z' is a literal, not a zone pattern letter, so the text is only correct because
     * getDateString sets the formatter's zone to UTC.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    
    public static final String ASPECTS_NODE = "aspects";
        
    /**
     * creates xml string
     * @param eventElt
     * @return xml string
     */
    public static String convertElementToXML(Element eventElt) throws DfException
    {
        try 
        {
        	// Output is gathered in memory, and its bytes are then decoded as UTF-8.
        	ByteArrayOutputStream os = new ByteArrayOutputStream();
        	XMLUtils.saveElement(os, eventElt);
        	return os.toString("UTF-8");
        }
        catch (IOException e) {
            // An IOException from saving or decoding is wrapped, so DfException is the only
            // checked exception callers handle.
            throw new DfException(e);
        }
    } // End convertElementToXML
    
    /**
     * 
     * @param dateValue
     * @return formatted date string
     */
    public static String getDateString(Date dateValue){
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe, so a shared static instance could corrupt output under concurrent
        // calls.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(DATE_FORMAT);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormatter.format(dateValue);
    }
    
    /**
     * 
     * @param obj
     * @return string representation of type object
     */
    public static String getStringValue(Object obj){
        // Booleans become "1" or "0", dates become the UTC string, and anything else goes through
        // String.valueOf, so a null value becomes the text "null".
        if ( obj instanceof Boolean )
            return ((boolean) (Boolean) obj) ? "1" : "0";
        if ( obj instanceof Date )
            return getDateString((Date)obj);
        else 
            return String.valueOf(obj);
    }

    /**
     * create a simple XML element with name and value
     * @param doc
     * @param parentElement
     * @param elementName
     * @param elementValue
     * @return the new element
     */
    public static Element createSimpleElement(Document doc, Element parentElement, String elementName, String elementValue, boolean isCData)    {
        Element newElement;
        newElement = doc.createElement(elementName);
        
        // A CDATA section keeps the value as raw character data, while a text node has its markup
        // characters escaped when serialised.
        if (isCData){
            newElement.appendChild(doc.createCDATASection(elementValue));
        }
        else{
            newElement.appendChild(doc.createTextNode(elementValue));
        }
        // The element is attached before it is returned, so callers that only add attributes to it
        // (such as the index on variable values) need not append it themselves.
        parentElement.appendChild(newElement);
        return newElement;
    } // End createSimpleElement
    
    /**
     * convert map to xml
     * @param session
     * @param dataMap
     * @param path
     * @param contextTreeConverter
     * @param xmlConverterMap
     * @param doc
     */
    public static void convertMapToXML(ServiceContext svcContext, IDfSession session, Map<String, Object> dataMap, String path, ContextTreeConverter contextTreeConverter, Map<String, XMLConverter> xmlConverterMap, Document doc){
        // An empty or null map ends the recursion.
        if (dataMap == null || dataMap.isEmpty())
            return;
        for(String key : dataMap.keySet()){
            // Paths are dotted joins: with path "process.Packages" and key "invoice" the lookup is
            // "process.Packages.invoice", and an empty path uses the key alone.
            String currentPath = StringUtils.isEmpty(path) ? key : path +"."+key;
            ContextNode contextNode = contextTreeConverter.getContextNode(currentPath);
            // Keys whose node is not composite, or that have no node, are not handled at this
            // level; they stay inside the map given to the enclosing node's converter.
            if (contextNode instanceof CompositeNode){
                // aspect nodes are not converted
                if ( isAspectNode(contextNode))
                    continue;
                DataModel dataModel  = (DataModel)contextNode.getData();
                // A node without data gets a null runtime model, which is passed on to the
                // converter as is.
                RuntimeModel runtimeModel = contextNode.getData() != null ? RuntimeModelFactory.INSTANCE.getRuntimeModel(session, dataModel) : null;
                boolean skipDigging = false;
                if (runtimeModel instanceof ProcessRuntime)
                	skipDigging = true;
                // The converter is fetched once, before branching, so single and repeating values
                // of this node go to the same converter.
                XMLConverter xmlConverter = getXMLConverter(svcContext, session, contextNode, xmlConverterMap, doc); 
                Object childData = dataMap.get(key);
                // A repeating node must hold a List of maps. Each item is added and recursed
                // separately, but with the same path, since list positions are not part of the
                // path.
                if (contextNode.isRepeating()){
                    List<Map<String, Object>> listChildData = (List<Map<String, Object>>)childData;
                    for(Map<String, Object> listItem : listChildData){
                        xmlConverter.add(runtimeModel, listItem);
                        if (!skipDigging)
                        	convertMapToXML(svcContext, session, listItem, currentPath, contextTreeConverter, xmlConverterMap, doc);
                    }
                }
                else{
                    // A non-repeating node must hold a single map; a different type fails the
                    // cast.
                    Map<String, Object> mapData = (Map<String, Object>)childData;
                    xmlConverter.add(runtimeModel, mapData);
                    if (!skipDigging)
                    	convertMapToXML(svcContext, session, mapData, currentPath, contextTreeConverter, xmlConverterMap, doc);
                }
            }
        }
    }
    
    /**
     * The cache key is "event" for the event node and otherwise the class name of the node's data.
     * Different nodes whose data share a class therefore share one converter, and a non-event node
     * must carry data.
     */
    private static XMLConverter getXMLConverter(ServiceContext svcContext, IDfSession session, ContextNode contextNode, Map<String, XMLConverter> xmlConverterMap, Document doc){
        String canonicalName;
        if (contextNode.getName().equals("event"))
            canonicalName = "event";
        else
            canonicalName = contextNode.getData().getClass().getCanonicalName();
        XMLConverter xmlConverter = xmlConverterMap.get(canonicalName);
        // On a cache miss a converter is created by the factory and stored, so later nodes with
        // the same key reuse it.
        if (xmlConverter==null){
            xmlConverter = XMLConverterFactory.getXMLConverter(svcContext, session, contextNode, doc);
            xmlConverterMap.put(canonicalName, xmlConverter);
        }
        return xmlConverter;
    }
    /**
     * Returns true both for the container named as an aspects node and for a node whose data is an
     * Aspect.
     */
    private static boolean isAspectNode(ContextNode contextNode){
    	// aspects node
    	if (DataTypeUtil.isAspectsNode(contextNode.getName()))
    		return true;
    	// aspect node
    	if (contextNode.getData() != null && contextNode.getData() instanceof Aspect)
    		return true;
    	return false;
    }
}
