/*
 * Turns the data of one context node into a business event XML string and puts it on a named event
 * queue. The constructor copies the caller's map of context node to data paths. execute reads one
 * entry of that map and builds a data tree from its paths. It then asks the data provider whose
 * context node has the same name for the matching values, and passes them to
 * EventXMLUtil.convertMapToXML, which fills a map of converters keyed by name. The converter under
 * "event" supplies the root element, every other converter's elements are appended under it, and
 * the XML is queued with the session taken from the service context.
 */
package com.emc.xcp.runtime.model.impl.action;

import com.seldevia.bpm.utils.EventQueueUtils;
import com.seldevia.bps.utils.XMLUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.DataTreeBuilder;
import com.emc.xcp.runtime.expression.impl.ContextTreeConverter;
import com.emc.xcp.runtime.model.Action;
import com.emc.xcp.runtime.model.impl.action.bam.EventXMLConverter;
import com.emc.xcp.runtime.model.impl.action.bam.EventXMLUtil;
import com.emc.xcp.runtime.model.impl.action.bam.XMLConverter;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;
import com.emc.xcp.runtime.service.ServiceContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * BAMAction class. Handles sending events to BAM.
 */
public class BAMAction implements Action {
    /**
     * Copy of the constructor argument, so later changes to the caller's map do not reach this
     * action; execute uses a single entry of it.
     */
    private Map<ContextNode, List<String>> dataNodesMap = new HashMap<ContextNode, List<String>>();

    private String eventFQN;

    private String eventQueueName;

    public BAMAction(final String eventFQN, final String eventQueueName, final Map<ContextNode, List<String>> dataNodesMap) {
        this.eventFQN = eventFQN;
        this.dataNodesMap.putAll(dataNodesMap);
        this.eventQueueName = eventQueueName;
    }

    @Override
    public Map<ContextNode, List<String>> getDataNodesMap() {
        // Read-only view, so callers cannot add nodes to the action through it.
        return Collections.unmodifiableMap(dataNodesMap);
    }

    @Override
    public void execute(final ServiceContext context, final DataProvider... dataProviders) throws Exception {
        DfLogger.debug(this, "Executing BAM Action with ServiceContext: {0}", new String[] {context.getMap()},
                null);
        // make sure the action is always triggered with a data source node
        if (dataNodesMap.isEmpty()) {
            // With no node there is nothing to read data for, so the action ends without sending
            // anything.
            return;
        }
        // retrieve session from service context
        IDfSession session = (IDfSession) context.getContextValue("session");
        // get the data source hint
        List<String> dataNodes = ((List<String>[]) dataNodesMap.values().toArray(new List[0]))[0];
        ContextNode contextNode = dataNodesMap.keySet().toArray(new ContextNode[0])[0];
        // build data model tree from context
        ContextTreeConverter contextTreeConverter = new ContextTreeConverter(contextNode);
        // apply data hints on data model tree
        if (dataNodes != null && !dataNodes.isEmpty()) {
            // Only reached when paths exist; with null or empty paths execute returns without
            // sending or throwing. The tree limits what the provider returns to the listed paths.
            DataTreeBuilder builder = new DataTreeBuilder((CompositeNode) contextNode);
            builder.addNode(dataNodes.toArray(new String[dataNodes.size()]));
            DataTree dataTree = builder.getRootDataTrees();

            Map<String, Object> dataMap = null;

            // find the matching data provider
            for (DataProvider dataProvider : dataProviders) {
                // Providers are matched by context node name, not identity, and the first match
                // wins; if none matches, dataMap stays null and the else branch throws.
                if (dataProvider.getContextNode().getName().equals(contextNode.getName())) {
                    dataMap = DataProviderUtils.getDataMap(dataProvider, dataTree);
                    break;
                }
            }

            // convert data map to XML
            if (dataMap != null && !dataMap.isEmpty()) {
                Map<String, XMLConverter> xmlConverterMap = new HashMap<String, XMLConverter>();
                Document doc = XMLUtils.newDocument();
                // Fills xmlConverterMap with converters keyed by name; the lines below rely on an
                // entry keyed "event".
                EventXMLUtil.convertMapToXML(context, session, dataMap, null, contextTreeConverter, xmlConverterMap, doc);
                EventXMLConverter xmlConverter = (EventXMLConverter) xmlConverterMap.get("event");
                xmlConverter.addEventFQN(eventFQN);
                List<Element> rootElements = xmlConverter.getElement();
                Element rootElement = rootElements.get(0);
                // Removed so the loop below does not try to append the event root into itself,
                // which DOM rejects.
                xmlConverterMap.remove("event");

                // append all data elements to event root element
                for (XMLConverter converter : xmlConverterMap.values()) {
                    List<Element> elementList = converter.getElement();
                    for (Element element : elementList) {
                        rootElement.appendChild(element);
                    }
                }
                // convert root element to XML string
                String eventXML = EventXMLUtil.convertElementToXML(rootElement);
                System.out.println(eventXML);
                DfLogger.debug(this, "XML Generated to send to BAM.\n{0}\n", new String[] {eventXML}, null);
                // The session comes from the "session" entry of the service context read at the
                // start of execute.
                EventQueueUtils.createMessageInEventQueue(session, eventQueueName, eventXML);
                DfLogger.debug(this, "Successfully sent data to BAM.", null, null);
            } else {
                // Data was requested but none came back, so the failure is logged and raised
                // instead of sending an event without data.
                DfLogger.error(this, "Unable to retrieve data for tree: {0}", new String[] {dataTree.toString()}, null);
                throw new IllegalStateException("Unable to retrieve data for tree " + dataTree.toString());
            }
        }
    }
}
