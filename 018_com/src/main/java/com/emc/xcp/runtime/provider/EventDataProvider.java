package com.emc.xcp.runtime.provider;

import com.seldevia.bps.services.ExecutionContextCreator;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.composite.Composite;
import com.emc.xcp.runtime.composite.EventComposite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DataProvider for event
 */
public class EventDataProvider implements DataProvider {
    private DataTree dataTree;
    private ContextNode rootContextNode;
    private EventComposite thisDataComposite;
    private List<DataProvider> eventChildNodes;

    /**
     * C'tor
     *
     * @param session           IDfSession
     * @param dataTree          Data tree
     * @param primaryObjectId   Primary object id
     * @param secondaryObjectId Secondary object id
     * @param dataLoaderFactory Data loader factory
     * @throws DfException      If there is an error in processing
     */
    public EventDataProvider(IDfSession session, DataTree dataTree, IDfId primaryObjectId,
                             IDfId secondaryObjectId, DataLoaderFactory dataLoaderFactory) throws DfException {
        this.dataTree = dataTree;
        this.rootContextNode = dataTree.getContextNode();
        // The composite is created before the children so each child's composite can be attached
        // to it.
        this.thisDataComposite = new EventComposite(session, dataTree);
        this.eventChildNodes = new ArrayList<DataProvider>();

        for (DataTree childDataTree : dataTree.getChildNodes()) {
            ContextNode contextNode = childDataTree.getContextNode();
            // Only composite children get providers; attribute children are served by the
            // EventComposite itself.
            if (contextNode instanceof CompositeNode) {
                // Names are checked first: a name starting with "process" wins over an Aspect
                // type.
                boolean processNode = isProcessNode(contextNode);
                DataProvider dataProvider;
                if (processNode) {
                    dataProvider = createProcessDataProvider(session, primaryObjectId, childDataTree);
                } else if (contextNode.getData() instanceof Aspect) {
                    //This is a composite node for Aspect
                    dataProvider = new AspectDataProvider(session, childDataTree, primaryObjectId, null);
                } else {
                    IDfId dataObjectId = primaryObjectId;
                    // Related and attachment children are read from the secondary object; all
                    // others are read from the primary one.
                    if (!isPrimaryContextNode(contextNode)) {
                        dataObjectId = secondaryObjectId;
                    }

                    dataProvider = createPersistentDataProvider(session, childDataTree, dataObjectId,
                            dataLoaderFactory);
                }

                eventChildNodes.add(dataProvider);
                // Child composites are attached in the tree's child order.
                this.thisDataComposite.addChildComposite(dataProvider.getComposite());
            }
        }
    }

    private boolean isProcessNode(ContextNode contextNode) {
        String contextNodeName = contextNode.getName();
        // A prefix test, so both "process" and "processFoo" match.
        return contextNodeName.startsWith("process");
    }

    private boolean isPrimaryContextNode(ContextNode contextNode) {
        String contextNodeName = contextNode.getName();

        // e.g. "related_doc" or "old_related_x" are secondary, while "document" is primary.
        return !(contextNodeName.startsWith("related_")
                || contextNodeName.startsWith("attached_")
                || contextNodeName.startsWith("unattached_")
                || contextNodeName.startsWith("old_related_"));
    }

    private ProcessDataProvider createProcessDataProvider(IDfSession session, IDfId primaryObjectId,
                                                          DataTree childDataTree) throws DfException {
        return new ProcessDataProvider(ExecutionContextCreator.createExecutionContext(session, primaryObjectId),
                childDataTree);
    }

    /**
     * Creates a new PersistenceDataProvider
     *
     * @param session              IDfSession
     * @param dataTree             Data tree
     * @param objectId             Object id
     * @param dataLoaderFactory    Data loader factory
     * @return                     Data provider
     */
    protected DataProvider createPersistentDataProvider(IDfSession session, DataTree dataTree, IDfId objectId,
                                                        DataLoaderFactory dataLoaderFactory) {
        return new PersistenceDataProvider(session, dataTree, objectId, null, dataLoaderFactory);
    }

    /**
     * Get data value
     *
     * @param node Node name
     * @return     Data value of given node
     */
    public Object getData(String node) {
        return this.thisDataComposite.getData(node);
    }

    /**
     * Checks if given node is an attribute node
     *
     * @param node Node name
     * @return     true if node is an attribute node, false otherwise
     */
    public boolean isAttributeNode(String node) {
        return this.thisDataComposite.isAttributeNode(node);
    }

    /**
     * Set data value
     *
     * @param node Node name
     * @param data Data value of the node
     */
    public void setData(String node, Object data) {
        this.thisDataComposite.setData(node, data);
    }

    /**
     * Get data map of this provider, keyed by the root node name
     *
     * @return Data map
     */
    public Map<String, Object> getData() {
        if (this.dataTree == null) {
            throw new IllegalStateException("Cannot get data map when data tree is null");
        }

        Map<String, Object> rtnMap = new HashMap<>();
        rtnMap.put(this.dataTree.getContextNode().getName(), this.thisDataComposite.getDataMap(dataTree));
        return rtnMap;
    }

    /**
     * Get the context node associated with this data provider
     */
    public ContextNode getContextNode() {
        return this.rootContextNode;
    }

    /**
     * Get composite created by the data provider.
     */
    public Composite getComposite() {
        return this.thisDataComposite;
    }

    /**
     * Set event name
     *
     * @param eventName Event name
     */
    public void setEventName(String eventName) {
        this.thisDataComposite.setEventName(eventName);

    }
}
