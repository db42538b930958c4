package com.emc.xcp.runtime.provider;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.DataTreeBuilder;

/**
 * Factory that creates relevant DataProviders
 */
public enum DataProviderFactory {
    /**
     * Single enum constant, so the factory is a stateless singleton.
     */
    INSTANCE;

    /**
     * Creates an EventDataProvider
     *
     * @param session              IDfSession
     * @param rootNode             CompositeNode of root data tree
     * @param dataLoaderFactory    Data loader factory
     * @param primaryObjectId      Primary object id
     * @param secondaryObjectId    Secondary object id
     * @param nodes                Nodes in data model path
     * @return                     Event data provider
     * @throws DfException         If there is an error in processing
     */
    public EventDataProvider createEventDataProvider(IDfSession session, CompositeNode rootNode,
                                                     DataLoaderFactory dataLoaderFactory, IDfId primaryObjectId,
                                                     IDfId secondaryObjectId, String... nodes) throws DfException {
        // The cast holds because the Builder returns an EventDataProvider whenever the root node
        // is named "event".
        return (EventDataProvider) new Builder(session, rootNode, primaryObjectId).setSecondaryObjectId(secondaryObjectId)
                .setNodes(nodes).setDataLoaderFactory(dataLoaderFactory).build();
    }

    /**
     * Creates an EventDataProvider without a data loader factory
     *
     * @param session           IDfSession
     * @param rootNode          CompositeNode of root data tree
     * @param primaryObjectId   Primary object id
     * @param secondaryObjectId Secondary object id
     * @param nodes             Nodes in data model path
     * @return                  Event data provider
     * @throws DfException      If there is an error in processing
     */
    public EventDataProvider createEventDataProvider(IDfSession session, CompositeNode rootNode, IDfId primaryObjectId,
                                                     IDfId secondaryObjectId, String... nodes) throws DfException {
        // No loader factory is set, so persistence children get a null DataLoaderFactory.
        return (EventDataProvider) new Builder(session, rootNode, primaryObjectId).setSecondaryObjectId(secondaryObjectId)
                .setNodes(nodes).build();
    }

    /**
     * Creates an ProcessDataProvider
     *
     * @param rootNode  CompositeNode of root data tree
     * @param context   ExecutionContext
     * @param nodes     Nodes in data model path
     * @return          Process data provider
     * @throws DfException If there is an error in processing
     */
    public ProcessDataProvider createProcessProvider(CompositeNode rootNode, ExecutionContext context,
                                                     String... nodes) throws DfException {
        // If nodes is null or empty, the tree is null and it is up to ProcessDataProvider to
        // handle that.
        return new ProcessDataProvider(context, getDataTreeFromNodes(rootNode, nodes));
    }

    /**
     * Creates an PersistenceDataProvider
     *
     * @param session IDfSession
     * @param rootNode CompositeNode of root data tree
     * @param dataLoaderFactory Data loader factory
     * @param primaryObjectId Primary object id
     * @param nodes Nodes in data model path
     * @return Data type provider
     * @throws DfException If there is an error in processing
     */
    public DataProvider createDataTypeDataProvider(IDfSession session, CompositeNode rootNode,
                                                   DataLoaderFactory dataLoaderFactory, IDfId primaryObjectId,
                                                   String... nodes)
            throws DfException {
        // Builds through the Builder, so the provider type follows the root node's model data: a
        // DataType or Relation gives a PersistenceDataProvider.
        return new Builder(session, rootNode, primaryObjectId).setNodes(nodes).setDataLoaderFactory(dataLoaderFactory).build();
    }

    /**
     * Creates an AppParameterDataProvider
     *
     * @param session       IDfSession
     * @param rootNode      CompositeNode of root data tree
     * @param nodes         Nodes in data model path
     * @return              App parameter data provider
     * @throws DfException  If there is an error in processing
     */
    public DataProvider createAppParameterDataProvider(IDfSession session, CompositeNode rootNode,
                                                       String... nodes) throws DfException {
        // With no nodes, a null tree is passed, and the constructor fails when it reads the tree's
        // root node.
        return new AppParameterDataProvider(session, getDataTreeFromNodes(rootNode, nodes));
    }

    /**
     * Creates an PersistenceDataProvider
     *
     * @param session       IDfSession
     * @param rootTree      Data tree
     * @param id            Object id
     * @return              Persistence data provider
     * @throws DfException  If there is an error in processing
     */
    public DataProvider createPersistenceDataProvider(IDfSession session, DataTree rootTree, IDfId id) throws DfException {
        // The given tree takes precedence over building one from nodes; its root must be a
        // CompositeNode.
        return new Builder(session, (CompositeNode) rootTree.getContextNode(), id).setDataTree(rootTree).build();
    }

    /**
     * Creates an SessionContextDataProvider
     *
     * @param session       IDfSession
     * @param rootNode      CompositeNode of root data tree
     * @param nodes         Nodes in data model path
     * @return              Session data provider
     * @throws DfException  If there is an error in processing
     */
    public DataProvider createSessionDataProvider(IDfSession session, CompositeNode rootNode,
                                                  String... nodes) throws DfException {
        // The tree is built from nodes exactly as for app parameters.
        return new SessionContextDataProvider(session, getDataTreeFromNodes(rootNode, nodes));
    }

    /**
     * Build a data tree from string node data
     *
     * @param rootNode      CompositeNode of root data tree
     * @param nodes         Nodes in data model path
     * @return              Data tree
     * @throws DfException  If there is an error in processing
     */
    private static DataTree getDataTreeFromNodes(CompositeNode rootNode, String... nodes)
            throws DfException {
        // Returns null, not an empty tree, when nodes is null or has no elements; callers must
        // allow for this.
        DataTreeBuilder treeBuilder;
        DataTree rootDataTree = null;

        if (nodes != null && nodes.length > 0) {
            treeBuilder = new DataTreeBuilder(rootNode);
            // All path strings are added in a single call, and the combined root tree is read back
            // afterwards.
            treeBuilder.addNode(nodes);
            rootDataTree = treeBuilder.getRootDataTrees();
        }

        return rootDataTree;
    }

    /**
     * Builder to build a data provider
     */
    public static class Builder {
        private DataTree rootTree;
        private CompositeNode rootNode;
        private String[] nodes;
        private IDfId primaryObjectId;
        private IDfId secondaryObjectId;
        private IDfSession session;
        private DataLoaderFactory dataLoaderFactory;

        /**
         * C'tor
         *
         * @param session IDfSession
         * @param rootNode CompositeNode of root data tree
         * @param primaryObjectId Primary object id
         */
        public Builder(IDfSession session, CompositeNode rootNode, IDfId primaryObjectId) {
            assert primaryObjectId != null || !DfId.DF_NULLID.equals(primaryObjectId);

            this.rootNode = rootNode;
            this.primaryObjectId = primaryObjectId;
            this.session = session;
        }


        /**
         * Nodes to be added to data tree
         *
         * @param nodes Nodes in data model path
         * @return Builder
         */
        public Builder setNodes(String... nodes) {
            this.nodes = nodes;
            return this;
        }

        /**
         * Set secondary object id
         *
         * @param secondaryObjectId Secondary object id
         * @return Builder
         */
        public Builder setSecondaryObjectId(IDfId secondaryObjectId) {
            this.secondaryObjectId = secondaryObjectId;
            return this;
        }

        /**
         * Set data tree
         *
         * @param rootTree Data tree
         * @return Builder
         */
        public Builder setDataTree(DataTree rootTree) {
            this.rootTree = rootTree;
            return this;
        }

        /**
         * Set data loader factory
         *
         * @param dataLoaderFactory Data loader factory
         * @return Builder
         */
        public Builder setDataLoaderFactory(DataLoaderFactory dataLoaderFactory) {
            this.dataLoaderFactory = dataLoaderFactory;
            return this;
        }

        /**
         * Build the data provider
         *
         * @return Data provider
         * @throws DfException If there is an error in processing
         */
        public DataProvider build() throws DfException {
            // rootNode is read for its name and its data, so it must be non-null.
            assert rootNode != null;

            try {
                // An explicitly set tree wins; otherwise the tree comes from nodes and may be
                // null.
                DataTree dataTree = rootTree == null ? getDataTreeFromNodes() : rootTree;

                DataProvider rtnProvider;
                // The name check comes first, so an "event" node becomes an EventDataProvider
                // whatever its model data is.
                if (rootNode.getName().equals("event")) {
                    // EventDataProvider reads the tree's root and children, so a null tree cannot
                    // be used here.
                    assert dataTree != null;
                    rtnProvider = new EventDataProvider(session, dataTree, primaryObjectId,
                            secondaryObjectId, dataLoaderFactory);
                } else if (rootNode.getData() instanceof DataType ||
                        rootNode.getData() instanceof Relation) {
                    rtnProvider = new PersistenceDataProvider(session, dataTree, primaryObjectId,
                            null, dataLoaderFactory);
                } else if (rootNode.getData() instanceof Aspect) {
                    //This is a composite node for Aspects
                    rtnProvider = new AspectDataProvider(session, dataTree, primaryObjectId, null);
                } else {
                    // Any other model data is rejected; the catch below wraps this in a
                    // DfException.
                    throw new IllegalStateException("Unable to build a data provider");
                }

                return rtnProvider;
            } catch (Exception e) {
                throw new DfException("Error occurred while creating data provider for contextNode \"" +
                        rootNode.getName() + "\" with primary objId: \"" + primaryObjectId.getId() + "\" and secondary objId: \"" +
                        secondaryObjectId + "\"", e);
            }
        }

        /**
         * Build a data tree from given nodes
         *
         * @return                  Data tree
         * @throws Exception        If there is an error in processing
         */
        private DataTree getDataTreeFromNodes() throws Exception {
            // Same rule as the static helper: null when no nodes were set.
            DataTreeBuilder treeBuilder;
            DataTree rootDataTree = null;

            if (nodes != null && nodes.length > 0) {
                treeBuilder = new DataTreeBuilder(rootNode);
                treeBuilder.addNode(nodes);
                rootDataTree = treeBuilder.getRootDataTrees();
            }
            return rootDataTree;
        }
    }
}
